/*
 * Lists fund reservations page by page for an FI000601 query parcel read in onPushInStart. After
 * the nav bar is set, an empty items list is bound to the adapter and the first page request is
 * sent through SessionInfo. Each response is passed to PreviewResultHandler as a what=0 message,
 * and handleResult leaves return-code checks to FundErrorHandler. Rows carry their position on a
 * trigger view that is handled by the shared PreviewClickListener, and openDetail starts
 * FundForwardDetailList with the chosen item. A null item in the list shows a progress row, which
 * can prompt the handler while no request is in flight.
 */
package com.drateto.android.bk.mobilebank.funds.forwardsearch;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.FundErrorHandler;
import com.drateto.android.bk.object.FI000601;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.FundsForwardListData;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.navigation.ActivityLauncher;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class FundForwardPreview extends LoadingActivity {
	public static String pageTitle = "查詢/取消基金預約";
	ListView listView;
	DataAdapter adapter = new DataAdapter(this, new PreviewItemAdapter());
	/**
	 * pageNumber is the next page to ask for, with 20 rows per page; totalCount stops further
	 * requests once items reaches it, and loading is set when a request is sent.
	 */
	int pageNumber = 0;
	int pageSize = 20;
	int totalCount = 0;
	boolean loading = false;
	ArrayList items = new ArrayList();
	private FI000601 queryData;

	private ViewClickListener clickListener = new PreviewClickListener(this, this);

	/**
	 * Does nothing if the list is empty, if the position is out of range or if the item is null;
	 * for example, with 3 items, position 3 is ignored.
	 */
	void openDetail(int position) {
		if (this.items.size() > 0)
			if (position < this.items.size()) {
				Object item = this.items.get(position);
				if (item != null)
					ActivityLauncher.startActivityWithParcelable(this, FundForwardDetailList.class, (Parcelable) item);
			}
	}

	private void initList() {
		this.listView = ((ListView) findViewById(R.id.list));
		this.items.clear();
		try {
			// The adapter is given the items list itself, cleared first; a rejected type is only
			// logged.
			this.adapter.setData(this.items);
			this.listView.setAdapter(this.adapter);
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}

		this.listView.setOnItemClickListener(new PreviewItemClickListener(this));
	}

	private void initData() {
		showLoading();
		requestPage();
	}

	/**
	 * Fills the paging and sort fields, sorting by reserveTransCode ascending, before the query is
	 * sent.
	 */
	final void requestPage() {
		this.queryData.pageSize = ("" + this.pageSize);
		this.queryData.pageNumber = ("" + this.pageNumber);
		this.queryData.sortColName = "reserveTransCode";
		this.queryData.sortDirection = "ASC";

		// Sends a request only while the total is unknown, nothing is loaded, or fewer items than
		// totalCount are loaded; for example, 40 of 45 sends, 45 of 45 does not, and pageNumber
		// still advances.
		if ((this.totalCount == 0) || (this.items.size() == 0) || (this.items.size() < this.totalCount)) {
			SessionInfo.getInstance().sendTelegram(this, this.queryData);
			this.loading = true;
		}
		// After the first call pageNumber goes from 0 to 1 and then to 2, so the next request asks
		// for page 2; later calls add one each (2 to 3).
		this.pageNumber += 1;
		if (this.pageNumber == 1)
			this.pageNumber += 1;
	}

	private void initNavBar() {
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, pageTitle);
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, getResources().getString(R.string.backText));
		NavBarHelper.setupNavBar(this);
		findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(this.clickListener);
	}

	@Override
	public void onResponse(IData data) {
		// Every response, whatever its type, is queued as a what=0 message carrying the data.
		this.handler.sendMessage(this.handler.obtainMessage(0, data));
	}

	private Handler handler = new PreviewResultHandler(this);

	@Override
	public boolean handleResult(Object results) {
		return FundErrorHandler.handleReturnCodeForActivity(results, this);
	}

	public void close() {
		finish();
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.funds_forward_preview);
		queryData = (FI000601) ActivityLauncher.getParcelable(this);

		initNavBar();
		initList();
		initData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) || (event.getAction() == KeyEvent.KEYCODE_BACK)) {
			close();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private class ViewHolder {
		public TextView fundNameView;
		public TextView enrollDateView;
		public TextView reserveTransCodeView;
		public TextView transTypeDescView;
		public TextView effectDateView;
		public TextView purchAmntView;
		public TextView statusDescView;
		public TextView triggerView;
	}

	private class PreviewItemAdapter extends BaseViewProvider {
		@Override
		protected View createView(Context context, View convertView, Object item, int position) {
			// A non-null item always gets a newly inflated row, without reusing convertView; the
			// trigger view is tagged with its position so the shared clickListener can tell the
			// rows apart.
			View view = convertView;

			if (item != null) {
				view = FundForwardPreview.this.getLayoutInflater().inflate(R.layout.funds_forward_preview_inner, null);
				FundForwardPreview.ViewHolder holder = new FundForwardPreview.ViewHolder();
				holder.fundNameView = ((TextView) view.findViewById(R.id.fundName));
				holder.enrollDateView = ((TextView) view.findViewById(R.id.enrollDate));
				holder.reserveTransCodeView = ((TextView) view.findViewById(R.id.reserveTransCode));
				holder.transTypeDescView = ((TextView) view.findViewById(R.id.transTypeDesc));
				holder.effectDateView = ((TextView) view.findViewById(R.id.effectDate));
				holder.purchAmntView = ((TextView) view.findViewById(R.id.purchAmnt));
				holder.statusDescView = ((TextView) view.findViewById(R.id.statusDesc));
				holder.triggerView = ((TextView) view.findViewById(R.id.trigger));
				holder.triggerView.setTag(Integer.valueOf(position));
				holder.triggerView.setOnClickListener(FundForwardPreview.this.clickListener);
				view.setTag(holder);

				if (holder != null) {
					FundsForwardListData forwardData = (FundsForwardListData) item;
					holder.fundNameView.setText("" + forwardData.fundCode + " " + forwardData.fundName);
					holder.enrollDateView.setText(DateFormatter.formatRocShortDate(forwardData.enrollDate));
					holder.reserveTransCodeView.setText(forwardData.reserveTransCode);
					holder.transTypeDescView.setText(forwardData.transTypeDesc);
					holder.effectDateView.setText(DateFormatter.formatRocShortDate(forwardData.effectDate));
					holder.statusDescView.setText(forwardData.statusDesc);
					// Here the currency and the amount are joined with no space between them.
					if ((forwardData.currency.equals("NTD")) || (forwardData.currency.equals("JPY")))
						holder.purchAmntView.setText(""
								+ forwardData.currency
								+ AmountFormatter.formatIntegerAmount(forwardData.purchAmnt));
					else
						holder.purchAmntView.setText("" + forwardData.currency
								+ AmountFormatter.formatAmountOrZero(forwardData.purchAmnt));
				}

			} else {
				// A null item stands for a progress row with the second theme background.
				view = FundForwardPreview.this.getLayoutInflater().inflate(R.layout.progress_bar, null);
				view.setBackgroundColor(FundForwardPreview.this.getResources().getColor(R.color.bktcb_Second_theme));
				// Only when no request is in flight: a what=0 message with no object is passed to
				// handleMessage directly, on this thread, rather than queued.
				if (!FundForwardPreview.this.loading) {
					Message message = Message.obtain();
					message.what = 0;
					FundForwardPreview.this.handler.handleMessage(message);
				}

			}

			return view;
		}
	}
}
