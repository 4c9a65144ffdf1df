/*
 * Shows fund items in a paged ListView, requesting each page with an FI000605 telegram through the
 * session. onPushInStart sets the layout, builds the nav bar, binds an empty adapter and sends the
 * first request, in that order. Replies arrive in onResponse and are posted to AuditResultHandler.
 * Results pass through FundErrorHandler. For a null item the adapter draws a progress row, and
 * when requested is false that row calls the handler directly.
 */
package com.drateto.android.bk.mobilebank.funds;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.object.FI000605;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class FundBalanceAuditNotify extends LoadingActivity
{
	/**
	 * Wraps AuditAdapter, which builds one row per item from items.
	 */
	DataAdapter adapter = new DataAdapter(this, new AuditAdapter());
	int pageIndex = 0;
	int pageSize = 20;
	/**
	 * Zero means the total is not yet known, so requestPage does not limit sending.
	 */
	int totalRecords = 0;
	/**
	 * Set once a telegram is sent. The progress row reads it before calling the handler.
	 */
	boolean requested = false;
	ListView list;
	ArrayList items = new ArrayList();

	/**
	 * One request object is reused, and each requestPage overwrites its paging and sort fields.
	 */
	private FI000605 req = new FI000605();
	private Handler handler = new AuditResultHandler(this);

	public static String title = "停損停利點通知";

	/**
	 * Clears items before binding them, so the list starts empty. If setData throws, the error is
	 * logged and no adapter is set.
	 */
	private void loadList()
	{
		list = (ListView)findViewById(R.id.list);

		items.clear();
		try {
			adapter.setData(items);
			list.setAdapter(adapter);
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
	}

	private void refresh()
	{
		this.showLoading();
		this.requestPage();
	}

	/**
	 * Sends only when the total is unknown, the list is empty, or fewer items are held than the
	 * total. With totalRecords 45 and 40 items it sends; with 45 items it does not, yet pageIndex
	 * still advances.
	 */
	final void requestPage()
	{
		req.pageSize = pageSize + "";
		req.pageNumber = pageIndex + "";
		req.sortColName = "";
		req.sortDirection = "DESC";

		if (totalRecords == 0 || items.size() == 0 || items.size() < totalRecords)
		{
			SessionInfo.getInstance().sendTelegram(this, req);
			requested = true;
		}
		// Page numbers run 0, then 2, 3, and so on. After the first call pageIndex goes 0 to 1,
		// and the check below bumps it to 2.
		pageIndex++;
		if (pageIndex == 1)//防止從第一頁開始查詢
			pageIndex++;
	}

	private void initView()
	{
		// The extras are put on the intent before setupNavBar is called.
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, title);
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "基金業務");
		NavBarHelper.setupNavBar(this);
		findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(new NavbarBackListener(this, this));
	}

	@Override
	public void onResponse(IData data)
	{
		// Replies are queued with what 0 and the data as obj, so they are handled on the handler's
		// looper, not the caller's thread.
		Message msg = handler.obtainMessage(0, data);
		handler.sendMessage(msg);
	}

	@Override
	public boolean handleResult(final Object msg)
	{
		return FundErrorHandler.handleReturnCodeForActivity(msg, this);
	}

	public void close()
	{
		this.finish();
	}

	@Override
	public void onPushInStart()
	{
		super.onPushInStart();
		// The layout must be set first, because initView and loadList look up views in it.
		this.setContentView(R.layout.funds_balance_audit_notify_preview);

		this.initView();
		this.loadList();
		this.refresh();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back closes the screen and consumes the key; other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK || event.getAction() == KeyEvent.KEYCODE_BACK)
		{
			this.close();
			return true;
		}
		else
			return super.onKeyDown(keyCode, event);
	}

	private class AuditAdapter extends BaseViewProvider
	{
		@Override
		protected View createView(Context context, View v, Object o, int position)
		{
			View convertView = v;
			ItemViewHolder itemViewHolder;

			if (o != null)
			{				
				// A view is reused only if its tag is an ItemViewHolder. Any other view, such as a
				// progress row, is inflated anew.
				if (convertView != null && convertView.getTag() instanceof ItemViewHolder)
					itemViewHolder = (ItemViewHolder)convertView.getTag();
				else
				{			
					convertView = getLayoutInflater().inflate(R.layout.fund_balance_audit_notify_inner, null);

					itemViewHolder = new ItemViewHolder();

					itemViewHolder.fundName = (TextView)convertView.findViewById(R.id.fundName);
					itemViewHolder.trustAccount = (TextView)convertView.findViewById(R.id.trustAcnt);
					itemViewHolder.currency = (TextView)convertView.findViewById(R.id.currency);
					itemViewHolder.tradeNo = (TextView)convertView.findViewById(R.id.tradeNo);
					itemViewHolder.capital = (TextView)convertView.findViewById(R.id.capital);
					itemViewHolder.incomeState = (TextView)convertView.findViewById(R.id.incomeState);
					itemViewHolder.reward = (TextView)convertView.findViewById(R.id.reward);

					convertView.setTag(itemViewHolder);
				}

				if (itemViewHolder != null)
				{
					AuditItem item = (AuditItem)o;

					itemViewHolder.fundName.setText(item.fundName + item.fundNameSuffix);
					itemViewHolder.trustAccount.setText(AmountFormatter.formatDateSeparated(item.trustAccount));
					itemViewHolder.tradeNo.setText(item.tradeNo);
					itemViewHolder.currency.setText(item.currency);
					AmountFormatter.displayDecimalsColored(item.reward+ "%",itemViewHolder.reward);

					// currency must not be null, since equals is called on it. NTD and JPY capital
					// is shown as an integer amount; other currencies use formatAmountOrZero.
					if(item.currency.equals("NTD") || item.currency.equals("JPY")){
						itemViewHolder.capital.setText(AmountFormatter.formatIntegerAmount(item.capital));
						AmountFormatter.displayChange(item.incomeState, itemViewHolder.incomeState);
					}
					else {
						itemViewHolder.capital.setText(AmountFormatter.formatAmountOrZero(item.capital));
						AmountFormatter.displayChange(item.incomeState, itemViewHolder.incomeState);	
					}
				}
			}
			else
			{
				// A null item stands for the row past the loaded data and is drawn as a progress
				// bar.
				convertView = getLayoutInflater().inflate(R.layout.progress_bar, null);
				convertView.setBackgroundColor(getResources().getColor(R.color.bktcb_Second_theme));
				
				if (!requested)
				{
					// handleMessage is called directly, so it runs at once inside createView with
					// a null obj instead of being queued.
					Message msg = Message.obtain();
					msg.what = 0;
					handler.handleMessage(msg);
				}
			}

			return convertView;
		}

	}

	/**
	 * Holds the row's text views in the row's tag, so reused rows skip findViewById.
	 */
	private class ItemViewHolder
	{
		public TextView fundName;
		public TextView trustAccount;
		public TextView tradeNo;
		public TextView currency;
		public TextView capital;
		public TextView incomeState;
		public TextView reward;
	}

	/**
	 * Holds one row's values as strings.
	 */
	class AuditItem
	{
		public String fundName;
		public String fundNameSuffix;
		public String trustAccount;
		public String tradeNo;
		public String currency;
		public String capital;
		public String incomeState;
		public String reward;		
	}
}
