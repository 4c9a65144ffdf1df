/*
 * Shows the details of a chosen fund reservation and lets the user confirm cancelling it.
 * onPushInStart reads the passed FundsForwardListData, merges its two accounts, and copies the
 * reservation code and token into the FI000602 request. It then builds the title bar, the views
 * and the detail list. The confirm path submits that request through handler and callback. When
 * the update check is on, an OTP timer is started and input must validate before sending.
 */
package com.drateto.android.bk.mobilebank.funds.forwardsearch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.conn.ConnectionTask;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.FundList;
import com.drateto.android.bk.mobilebank.funds.field.ReserveTransField;
import com.drateto.android.bk.object.FI000602;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.FundsForwardListData;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.sslotp.screen.common.ProgressScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DataLoader;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.ReflectionUtils;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.tcb.ui.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

import vc.android.security.component.diagnostics.Debuk;

public class FundForwardCancelConfirm extends ProgressScreen {

	protected TextView timeView;
	protected ListView listView;
	private Button confirmButton;
	private Button cancelButton;
	private FundsForwardListData forwardData;
	/**
	 * joinAccounts returns intentData itself, so after onPushInStart this field and forwardData
	 * point to the same object.
	 */
	private FundsForwardListData intentData;
	private DataAdapter listAdapter = new DataAdapter(this, new DetailAdapter());
	private FI000602 request = new FI000602();

	protected Handler handler;
	{ this.handler = new CancelConfirmHandler(this); }
	private DataLoader.Callback callback = new CancelConfirmCallback(this);

	private ViewClickListener clickListener = new CancelConfirmClickListener(this, this);

	/**
	 * Builds one read-only row per detail field and picks a format by field name. Rows read
	 * currency, codes and names from forwardData, which must be set before the list is shown.
	 */
	protected class DetailAdapter extends BaseViewProvider {
		@Override
		protected View createView(Context context, View convertView,
				Object itemData, int position) {
			ListWithTwoItem item = (ListWithTwoItem) itemData;

			View v = getLayoutInflater().inflate(
					R.layout.funds_balance_report_details_inner, null);

			TextView titleView = (TextView) v.findViewById(R.id.title);
			TextView valuesView = (TextView) v.findViewById(R.id.values);

			titleView.setText(item.title);
			// Name rows ignore item.values and show code then name: code F1 and name X give "F1
			// X".
			if (item.field.equals("fundName")) {
				valuesView.setText(forwardData.fundCode + " "
						+ forwardData.fundName);
			} else if (item.field.equals("inFundName")) {
				valuesView.setText(forwardData.inFundCode + " "
						+ forwardData.inFundName);
			} else if (item.field.equals("enrollDate")
					|| item.field.equals("effectDate")) {
				valuesView.setText(DateFormatter.formatRocShortDate(item.values));
			} else if (item.field.equals("purchAmnt")) {
				// NTD and JPY go through formatIntegerAmount, other currencies through
				// formatAmountOrZero, each prefixed by the currency code.
				if (forwardData.currency.equals("NTD")
						|| forwardData.currency.equals("JPY")) {
					// 台日幣 -> 小數點無條件捨去
						valuesView.setText(forwardData.currency + " "
						+ AmountFormatter.formatIntegerAmount(item.values));
				} else {
					valuesView.setText(forwardData.currency + " "
							+ AmountFormatter.formatAmountOrZero(item.values));
				}
			} else if (item.field.equals("redeemAccount")
					|| item.field.equals("payAccount")) {
				valuesView.setText(AmountFormatter.formatDateSeparated(item.values));
			} else if (item.field.equals("serviceFee")) {
				// For a transaction described as "轉換", the fee is always shown as an NTD integer,
				// whatever the currency; other types follow the purchAmnt rule.
				if(forwardData.transTypeDesc.equals("轉換")){
					valuesView.setText("NTD "
							+ AmountFormatter.formatIntegerAmount(item.values));					
				}else {
					if (forwardData.currency.equals("NTD")
							|| forwardData.currency.equals("JPY")) {
						
						valuesView.setText(forwardData.currency+ " "+ AmountFormatter.formatIntegerAmount(item.values));
					} else {
						valuesView.setText(forwardData.currency + " "+ AmountFormatter.formatAmountOrZero(item.values));
					}
				}

			} else {
				valuesView.setText(item.values);
			}

			v.findViewById(R.id.detail_button).setVisibility(View.GONE);

			// Even positions get the theme colour and odd ones white, which gives alternating
			// stripes.
			if (position % 2 == 0) {
				v.setBackgroundColor(getResources().getColor(
						R.color.bktcb_Acct_theme));
			} else {
				v.setBackgroundColor(getResources().getColor(
						R.color.bktcb_White));
			}
			return v;
		}
	}

	/**
	 * Writes "payAccount/redeemAccount" into intentData.redeemAccount. If either side is empty,
	 * every slash is removed: pay "A" with redeem "" gives "A/" and then "A", and both empty give
	 * "". Both present keep the slash, as in "A/B".
	 */
	private FundsForwardListData joinAccounts() {
		String ss = String.format("%s/%s", intentData.payAccount,
				intentData.redeemAccount);
		if (ss.startsWith("/") || ss.endsWith("/")) {
			ss = ss.replace("/", "");
		}
		intentData.redeemAccount = ss;
		return intentData;
	}

	private void initTitleBar() {
		// The extras go into this activity's intent before NavBarHelper.setupNavBar runs.
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "查詢/取消基金預約");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON,
				getResources().getString(R.string.backText));
		NavBarHelper.setupNavBar(this);

		// 調正navbar字體大小
		TextView centerText = (TextView) findViewById(R.id.phone_tab_navbar_center_text);
		centerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
	}

	private void findViews() {
		timeView = (TextView) findViewById(R.id.time);
		listView = (ListView) findViewById(R.id.list);
		listView.setCacheColorHint(Color.WHITE);
		listView.setClickable(false);

		confirmButton = (Button) findViewById(R.id.confirm);
		cancelButton = (Button) findViewById(R.id.cancel);

		// The shared layout's buttons are relabelled as "confirm cancel" and "leave", and they
		// share one listener with the nav-bar left button.
		confirmButton.setText("確定取消");
		cancelButton.setText("離開");

		confirmButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(
				clickListener);

		// 押日期
		timeView.setText("" + SessionInfo.getInstance().getRocDate());
	}

	private void populateList() {
		ArrayList<ListWithTwoItem> list = new ArrayList<ListWithTwoItem>();
		HashMap<String, String> map = ReflectionUtils.getStringFields(
				forwardData, ReserveTransField.first().names());
		// Builds one item per ReserveTransField.first() name, with its label, field name and value
		// read from forwardData by reflection; a name missing from the map gives a null value.
		for (int i = 0; i < ReserveTransField.first().names().length; i++) {
			ListWithTwoItem item = new ListWithTwoItem();
			item.title = ReserveTransField.first().labelAt(i);
			item.field = ReserveTransField.first().names()[i];
			item.values = map.get(ReserveTransField.first().names()[i]);

			list.add(item);
		}

		try {
			listAdapter.setData(list);
		} catch (UnsupportedTypeException e) {
			// A setData failure is only logged, and the adapter is still attached.
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		listView.setAdapter(listAdapter);
		// The list is sized to its full content, not scrolled.
		ViewUtils.setListViewHeightBasedOnChildren(listView);
	}

	@Override
	protected void setupViews() {
		setContentView(R.layout.funds_purchase_confrim);
		activity = this;
	}

	protected void onConfirm() {
		// With the update check off, the request is sent without validation; with it on,
		// validateInput must pass first.
		if (!AppConfig.getUpdateCheck() || validateInput()) {
			ConnectionTask.appContext = FundForwardCancelConfirm.this;
			submitWithCallback(confirmButton, request, handler, callback);
		}
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		// The parcel must be read before anything else here, because joinAccounts, the request
		// fields and populateList all depend on it.
		intentData = (FundsForwardListData) ActivityLauncher.getParcelable(this);
		forwardData = joinAccounts();
		// Only the reservation code and token go into the request, both taken from the merged
		// data.
		request.reserveTransCode = forwardData.reserveTransCode;
		request.trnsToken = forwardData.trnsToken;

		initTitleBar();
		findViews();
		populateList();

		if (AppConfig.getUpdateCheck()) {
			startOtpTimer();
		}
	}

	@Override
	public void onResponse(IData item) {

	}

	/**
	 * Back, the left nav button and the cancel button all end here. With the update check on,
	 * an empty confirm is shown; otherwise the tab is refreshed and FundList opens.
	 */
	protected void onBack() {
		if (AppConfig.getUpdateCheck()) {
			showEmptyConfirm();
		} else {
			TabNavigator.refreshCurrentTab();

			Intent intent = new Intent(this, FundList.class);
			startActivity(intent);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				|| (event.getAction() == KeyEvent.KEYCODE_BACK)) {
			onBack();
			// Back is consumed after onBack, so the system's default back handling does not run;
			// other keys go to the superclass.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
