/*
 * Abstract base for fund redemption confirmation screens that lists the pending request's fields
 * and lets the user submit or cancel it. Subclasses supply the parcel data, which fields to show
 * and their labels, the request to send, how each value is bound and how replies are handled. When
 * the screen is pushed in, onPushInStart loads the parcel, sets up the nav bar and views, then
 * fills the list by reading named fields from the parcel. Confirming sends the request with
 * ConfirmHandler receiving replies and ConfirmCallback moving on to the fund list.
 */
package com.drateto.android.bk.mobilebank.funds.redeem.convert;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.ConnectionTask;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.FundList;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.sslotp.screen.common.ProgressScreen;
import com.drateto.android.bk.tcb.ui.DataLoader;
import com.drateto.android.bk.tcb.ui.ReflectionUtils;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.tcb.ui.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

import vc.android.security.component.diagnostics.Debuk;

public abstract class FundRedeemConfirmActivity extends ProgressScreen
{
	protected TextView timeText;
	protected ListView list;
	/**<p>確認*/
	private Button confirmButton;
	
	private DataAdapter adapter = new DataAdapter(this, new DetailRowAdapter());
	private ViewClickListener clickListener = new ConfirmClickListener(this, this);
	protected Handler handler = new ConfirmHandler(this);
	private DataLoader.Callback callback = new ConfirmCallback(this);
	
	protected abstract Parcelable getParcelData();
	protected abstract LabeledFields getFieldDescriptor();
	protected abstract void handleResponse(Object obj);
	protected abstract IData getRequestData();
	protected abstract void bindDetailRow(View view, ListWithTwoItem item, TextView valuesView, int position);

	protected abstract void loadParcelData();
	
	/**<p>設定左邊主選單項目*/
	private void setupBackNavigation() {
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, getNavTitle());
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, getResources().getString(R.string.backText));
		NavBarHelper.setupNavBar(this);
	}
	
	/**<p>取得導覽列標題文字*/
	public abstract String getNavTitle();
	
	/**<p>取得時間*/
	public abstract String getTimeValue();
	/**
	 * Inflates a fresh title/value row for every position and hides its detail button. Backgrounds
	 * alternate: even positions such as 0 and 2 get the theme colour, and odd ones get white.
	 * Setting the value text is left to the subclass's bindDetailRow.
	 */
	protected class DetailRowAdapter extends BaseViewProvider {
		@Override
		protected View createView(Context context, View convertView, Object data, int position) {
			ListWithTwoItem item = (ListWithTwoItem)data;
			View view = FundRedeemConfirmActivity.this.getLayoutInflater().inflate(R.layout.funds_balance_report_details_inner, null);
			TextView titleView = (TextView)view.findViewById(R.id.title);
			TextView valuesView = (TextView)view.findViewById(R.id.values);
			titleView.setText(item.title);
			view.findViewById(R.id.detail_button).setVisibility(View.GONE);
			
			if (position % 2 == 0) {
				view.setBackgroundColor(FundRedeemConfirmActivity.this.getResources().getColor(R.color.bktcb_Acct_theme));
			}
			else {
				view.setBackgroundColor(FundRedeemConfirmActivity.this.getResources().getColor(R.color.bktcb_White));
			}
			
			FundRedeemConfirmActivity.this.bindDetailRow(view, item, valuesView, position);
			
			return view;
		}
	}
	
	/**<p>初始化View物件*/
	private void findViews() {
		timeText = (TextView)findViewById(R.id.time);
		list = (ListView)findViewById(R.id.list);
		list.setCacheColorHint(Color.WHITE);
		list.setClickable(false);
		
		confirmButton = (Button)findViewById(R.id.confirm);
		confirmButton.setText("確定贖回");
		confirmButton.setOnClickListener(clickListener);
		findViewById(R.id.cancel).setOnClickListener(clickListener);
		findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(clickListener);

		timeText.setText(""+getTimeValue());
	}
	/**
	 * Needs the list field assigned by findViews. Values are read by field name from the parcel
	 * into a map, and one row is built per descriptor entry in descriptor order. An investType row
	 * appears only when its value is exactly "2", so any other value, including a missing one,
	 * drops it.
	 */
	private void loadDetailList() {
		/** add Reminder View */
        View reminderView = ViewUtils.createReminderFootView(this, getResources().getStringArray(R.array.funds_redeem_confirm_reminder));
		list.addFooterView(reminderView);
		
		final ArrayList<Object> items = new ArrayList<Object>();

		// 依欄位名稱取得資料值
		final HashMap<String, String> values = ReflectionUtils.getStringFields(getParcelData(), getFieldDescriptor().names());
		// getFieldDescriptor() is called for every label and name, so it must return the same field set
		// each time.
		for(int i=0;i<getFieldDescriptor().names().length;i++) {
			ListWithTwoItem item = new ListWithTwoItem();
			item.title = getFieldDescriptor().labelAt(i);
			item.field = getFieldDescriptor().names()[i];
			item.values = values.get(getFieldDescriptor().names()[i]);
			
			// investType特別處理
			if(item.field.equals("investType")) {
				// investType為"2"才顯示
				String investType = item.values;
				if("2".equals(investType))
					items.add(item);
			}
			else {
				items.add(item);
			}
		}
		// A rejected row type is only logged, and the list is still given the adapter afterwards.
		try {
			adapter.setData(items);
		}
		catch(UnsupportedTypeException ex) {
			Debuk.WriteLine(VerifyConstants.verifyCode, ex.getMessage());
		}
		list.setAdapter(adapter);
		// Runs after the adapter holds the rows, so the height is worked out with them and with
		// the reminder footer.
		ViewUtils.setListViewHeightWithFooter(list, reminderView);
	}
	
	@Override
	public void onResponse(IData request) {
	}
	
	/**
	 * Input is validated only when update checking is on; otherwise the request is sent without
	 * validation. ConnectionTask.appContext is a shared static, so it is pointed at this screen
	 * just before submitting.
	 */
	protected void onConfirm() {
		if (AppConfig.getUpdateCheck()) {
			// 沒錯誤才送出去
			if (!validateInput())
				return;
		}
		
		ConnectionTask.appContext = this;
		submitWithCallback(confirmButton, getRequestData(), handler, callback);
	}
	/**
	 * With update checking on, cancelling asks for confirmation through showEmptyConfirm;
	 * otherwise it refreshes the current tab and opens the fund list directly.
	 */
	protected void onCancel() {
		if (AppConfig.getUpdateCheck()) {
			showEmptyConfirm();
		}
		else {
			TabNavigator.refreshCurrentTab();
			startActivity(new Intent(this, FundList.class));
		}
	}
	
	/**<p>刷新OTP時間*/
	protected void refreshData() {
		if (AppConfig.getUpdateCheck()) {
			startOtpTimer();
		}
	}
	
	/**
	 * loadParcelData runs before every view step. findViews must come before loadDetailList, which
	 * uses the list field that findViews assigns.
	 */
	@Override
	public void onPushInStart() {
		super.onPushInStart();
		
		loadParcelData();

		// 設定左邊主選單
		setupBackNavigation();
		
		// 初始化View物件
		findViews();
		
		// 顯示詳細資訊
		loadDetailList();
		
		// 刷新數據
		refreshData();
	}

	/**
	 * The back key is consumed and handled like the cancel button, so it does not fall through to
	 * the default back behaviour.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK || event.getAction() == KeyEvent.KEYCODE_BACK) {
			onCancel();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
