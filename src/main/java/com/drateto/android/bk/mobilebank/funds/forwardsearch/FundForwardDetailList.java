/*
 * Shows the details of one fund reservation, passed in as a FundsForwardListData parcel: a header
 * with fund code, name and risk, above a list of rows for the fields in
 * TransactionStatusField.first(). The first row is highlighted red and offers a cancel button when
 * the status is "C". The nav-bar back button and the cancel button share one
 * DetailListClickListener. Server responses come in through onResponse and are passed to
 * DetailListHandler as messages tagged by response type. goToCancelConfirm opens
 * FundForwardCancelConfirm and adds auth data when AppConfig.getUpdateCheck() is true.
 */
package com.drateto.android.bk.mobilebank.funds.forwardsearch;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.field.TransactionStatusField;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.FundsForwardListData;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.ReflectionUtils;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.tcb.sslotp.screen.common.WaitingScreen;
import com.drateto.android.bk.navigation.ActivityLauncher;

import java.util.ArrayList;
import java.util.HashMap;

import vc.android.security.component.diagnostics.Debuk;

public class FundForwardDetailList extends WaitingScreen {
	public static String pageTitle = "查詢/取消基金預約";
	private TextView fundCodeView;
	private TextView fundNameView;
	private TextView riskRankView;
	private ListView detailList;
	private DataAdapter adapter = new DataAdapter(this, new DetailItemAdapter());
	private ArrayList items = new ArrayList();
	/**
	 * Assigned in loadData; DetailItemAdapter reads currency, transTypeDesc, statusDesc and status
	 * from it, so rows can only be drawn after loadData has run.
	 */
	FundsForwardListData listData;

	/**
	 * One listener instance handles both the nav-bar left button and the cancel button on the
	 * first row.
	 */
	private ViewClickListener clickListener = new DetailListClickListener(this, this);

	private void initNavBar() {
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, pageTitle);
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, getResources().getString(R.string.backText));
		NavBarHelper.setupNavBar(this);
		findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(this.clickListener);
	}

	private void bindViews() {
		this.fundCodeView = ((TextView) findViewById(R.id.fundCode));
		this.fundNameView = ((TextView) findViewById(R.id.fundName));
		this.riskRankView = ((TextView) findViewById(R.id.riskRank));
		this.detailList = ((ListView) findViewById(R.id.list));
		this.detailList.setCacheColorHint(Color.WHITE);
		this.detailList.setClickable(false);
	}

	/**
	 * The loading dialog is shown and hidden within this one synchronous call; the rows are built
	 * in a local list, not in items.
	 */
	private void loadData() {
		showLoadingDialog();
		this.items.clear();

		listData = (FundsForwardListData) ActivityLauncher.getParcelable(this);
		this.fundCodeView.setText(listData.fundCode);
		this.fundNameView.setText(listData.fundName);
		// The risk is wrapped in parentheses; for example, "RR3" is shown as "(RR3)".
		this.riskRankView.setText("(" + listData.fundRisk + ")");

		ArrayList list = new ArrayList();
		HashMap map = ReflectionUtils.getStringFields(listData, TransactionStatusField.first().names());
		for (int i = 0; i < TransactionStatusField.first().names().length; i++) {
			ListWithTwoItem item = new ListWithTwoItem();
			item.title = TransactionStatusField.first().labelAt(i);
			item.field = TransactionStatusField.first().names()[i];
			item.values = ((String) map.get(TransactionStatusField.first().names()[i]));
			list.add(item);
		}
		try {
			this.adapter.setData(list);
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		this.detailList.setAdapter(this.adapter);
		hideLoading();
	}

	/**
	 * With update checking on, the selected auth type and otpData go along with forwardListData;
	 * otherwise only the parcel is passed.
	 */
	final void goToCancelConfirm() {
		if (AppConfig.getUpdateCheck())
			ActivityLauncher.startActivityWithTransfer(this, FundForwardCancelConfirm.class, forwardListData,
					getSelectedAuthType(), otpData);
		else
			ActivityLauncher.startActivityWithParcelable(this, FundForwardCancelConfirm.class, forwardListData);
	}

	@Override
	public void onResponse(IData data) {
		// Tags each response with a message code for DetailListHandler: 8888602 for FG000602,
		// 8888105 for F1000105 and 0 for anything else, with the response as the message object.
		if (data instanceof FG000602)
			this.handler.sendMessage(this.handler.obtainMessage(8888602, data));
		else if (data instanceof F1000105)
			this.handler.sendMessage(this.handler.obtainMessage(8888105, data));
		else
			this.handler.sendMessage(this.handler.obtainMessage(0, data));
	}

	Handler handler = new DetailListHandler(this);

	@Override
	protected void setupViews() {
		// Stores this activity in the inherited activity and connRequest fields, so it serves as
		// both the screen and the request callback.
		setContentView(R.layout.funds_forward_detail_list);
		activity = this;
		connRequest = this;
	}

	public void goBack() {
		finish();
	}

	@Override
	public void onPushInStart() {
		// Runs after the base setup; the nav bar, views and data are set up in that order, and
		// onResumeSetup runs only when update checking is on.
		super.onPushInStart();
		initNavBar();

		bindViews();
		loadData();
		if (AppConfig.getUpdateCheck())
			onResumeSetup();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) || (event.getAction() == KeyEvent.KEYCODE_BACK)) {
			goBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	private class DetailItemAdapter extends BaseViewProvider {
		@Override
		protected View createView(Context context, View convertView, Object item, int position) {
			ListWithTwoItem row = (ListWithTwoItem) item;
			// Inflates a new view on every call without reusing convertView, so the cancel
			// button's visibility is set on each row.
			View view = FundForwardDetailList.this.getLayoutInflater().inflate(R.layout.funds_balance_report_details_inner, null);
			TextView titleView = (TextView) view.findViewById(R.id.title);
			TextView valueView = (TextView) view.findViewById(R.id.values);

			titleView.setText(row.title);

			// Three date fields use formatRocShortDate, and amounts follow the currency rule:
			// whole numbers for NTD or JPY, formatAmountOrZero otherwise, and NTD whole numbers
			// for the fee when transTypeDesc is "轉換". statusDesc and statusDesc2 both show
			// listData.statusDesc instead of the row's own value.
			if ((row.field.equals("enrollDate")) || (row.field.equals("effectDate"))
					|| (row.field.equals("lastChangeDate")))
				valueView.setText(DateFormatter.formatRocShortDate(row.values));
			else if (row.field.equals("purchAmnt"))
				if ((listData.currency.equals("NTD")) || (listData.currency.equals("JPY")))
					valueView.setText("" + listData.currency + " " + AmountFormatter.formatIntegerAmount(row.values));
				else
					valueView.setText("" + listData.currency + " " + AmountFormatter.formatAmountOrZero(row.values));
			else if (row.field.equals("serviceFee"))
				if (listData.transTypeDesc.equals("轉換"))
					valueView.setText("NTD " + AmountFormatter.formatIntegerAmount(row.values));
				else if ((listData.currency.equals("NTD")) || (listData.currency.equals("JPY")))
					valueView.setText("" + listData.currency + " "
							+ AmountFormatter.formatIntegerAmount(row.values));
				else
					valueView.setText("" + listData.currency + " "
							+ AmountFormatter.formatAmountOrZero(row.values));
			else if ((row.field.equals("payAccount")) || (row.field.equals("redeemAccount")))
				valueView.setText(AmountFormatter.formatDateSeparated(row.values));
			else if ((row.field.equals("statusDesc")) || (row.field.equals("statusDesc2")))
				valueView.setText(listData.statusDesc);
			else
				valueView.setText(row.values);

			Button cancelButton = (Button) view.findViewById(R.id.detail_button);
			// Only the first row is highlighted, and it shows the cancel button only when status
			// is "C"; every other row hides it.
			if (position == 0) {
				valueView.setTextColor(FundForwardDetailList.this.getResources().getColor(R.color.bktcb_Red));
				if (listData.status.equals("C")) {
					cancelButton.setVisibility(View.VISIBLE);
					cancelButton.setText("取消預約");
					cancelButton.setOnClickListener(FundForwardDetailList.this.clickListener);
				} else {
					cancelButton.setVisibility(View.GONE);
				}

			} else {
				cancelButton.setVisibility(View.GONE);
			}

			// Alternates the backgrounds: rows 0, 2 and 4 get the account theme color, and rows 1,
			// 3 and 5 get white.
			if (position % 2 == 0)
				view.setBackgroundColor(FundForwardDetailList.this.getResources().getColor(R.color.bktcb_Acct_theme));
			else
				view.setBackgroundColor(FundForwardDetailList.this.getResources().getColor(R.color.bktcb_White));

			return view;
		}
	}
}
