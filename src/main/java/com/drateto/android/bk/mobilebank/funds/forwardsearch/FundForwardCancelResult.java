/*
 * Shows the outcome of cancelling a fund reservation from an FI000602 parcel read in
 * onPushInStart. After the layout is set, initTitleBar, initViews and loadItems run in that order,
 * because each one looks up views in that layout and loadItems also reads the parcel. loadItems
 * builds one label/value row per field named by ReserveTransField.first() and gives the rows to a
 * DataAdapter. That adapter's ResultItemAdapter formats each value by field name, partly from the
 * parcel itself. The back key calls goBack, which refreshes the current tab and starts FundList.
 */
package com.drateto.android.bk.mobilebank.funds.forwardsearch;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.funds.FundList;
import com.drateto.android.bk.mobilebank.funds.field.ReserveTransField;
import com.drateto.android.bk.object.FI000602;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.NavBarHelper2;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.ReflectionUtils;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.tcb.ui.ViewUtils;
import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;
import java.util.HashMap;

import vc.android.security.component.diagnostics.Debuk;

public class FundForwardCancelResult extends ChildActivity {
	/**
	 * Set in onPushInStart before loadItems runs; the row formatter reads fund codes, currency and
	 * transTypeDesc straight from it as well as from each row's value.
	 */
	private FI000602 data;
	/**
	 * Written into the transResultTitle view by initTitleBar.
	 */
	public String title = "查詢/取消基金預約";

	private TextView resultTextView;
	private TextView resultTitleView;

	private ListView itemList;

	/**
	 * The center and left texts go into this activity's own intent as extras before setupNavBar is
	 * called; after that the left button is hidden, a return-to-index button is set, and the
	 * center text is shrunk to 15dip.
	 */
	private void initTitleBar() {
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "交易結果");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "行動網銀");
		NavBarHelper.setupNavBar(this);
		NavBarHelper2.hideLeftButton(this);
		NavBarHelper2.setReturnIndexButton(this);
		((TextView) findViewById(R.id.phone_tab_navbar_center_text)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		((TextView) findViewById(R.id.transResultTitle)).setText(title);
	}

	private void initViews() {
		itemList = (ListView) findViewById(R.id.list);

		resultTitleView = (TextView) findViewById(R.id.resultTitle);
		resultTextView = (TextView) findViewById(R.id.transResult);

		// Clicks on the return button go to CancelResultClickListener, which is given this
		// activity as both of its arguments.
		findViewById(R.id.returnIndexBtn).setOnClickListener(new CancelResultClickListener(this, this));
	}

	private void loadItems() {
		DataAdapter adapter = new DataAdapter(this, new ResultItemAdapter());

		ArrayList list = new ArrayList();
		// Maps each field name in ReserveTransField.first().names() to its string value in data;
		// the loop below looks values up by those same names.
		HashMap map = ReflectionUtils.getStringFields(data, ReserveTransField.first().names());

		String trnsRsltCode = ReflectionUtils.getStringField(data, "trnsRsltCode");
		String hostCodeMsg = ReflectionUtils.getStringField(data, "hostCodeMsg");

		// Both the result title and the result text are driven by trnsRsltCode, with hostCodeMsg
		// passed as the text for the result view.
		UiHelper.setJoinedText("取消", trnsRsltCode, resultTitleView);
		UiHelper.setVisibleText(trnsRsltCode, resultTextView, hostCodeMsg);

		// Builds one row per name, in names() order, so labelAt(i) must match names()[i]; a name
		// missing from the map leaves the row's values null.
		for (int i = 0; i < ReserveTransField.first().names().length; i++) {
			ListWithTwoItem item = new ListWithTwoItem();
			item.title = ReserveTransField.first().labelAt(i);
			item.field = ReserveTransField.first().names()[i];
			item.values = ((String) map.get(ReserveTransField.first().names()[i]));
			list.add(item);
		}
		// If the adapter rejects the list, the error is only logged and the list view still gets
		// the adapter.
		try {
			adapter.setData(list);
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		itemList.setAdapter(adapter);
		ViewUtils.setListViewHeightWithPadding(itemList, 40);
	}

	/**
	 * Rather than finishing this screen, goBack refreshes the current tab and starts FundList.
	 */
	protected void goBack() {
		TabNavigator.refreshCurrentTab();
		startActivity(new Intent(this, FundList.class));
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();

		setContentView(R.layout.payment_result_shower_layout);
		data = (FI000602) ActivityLauncher.getParcelable(this);

		initTitleBar();
		initViews();
		loadItems();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) || (event.getAction() == KeyEvent.KEYCODE_BACK)) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private class ViewHolder {
		public TextView titleView;
		public TextView valuesView;
	}

	private class ResultItemAdapter extends BaseViewProvider {
		@Override
		protected View createView(Context context, View convertView, Object item, int position) {
			// A recycled convertView already carries its ViewHolder as its tag, while a fresh
			// inflation creates a holder and tags the view with it; in both cases the text is
			// reset for this row below.
			View view = convertView;
			ViewHolder holder = null;

			if (convertView != null) {
				holder = (FundForwardCancelResult.ViewHolder) convertView.getTag();
			} else {
				view = FundForwardCancelResult.this.getLayoutInflater().inflate(R.layout.fund_payments_confirm_inner, null);
				holder = new FundForwardCancelResult.ViewHolder();
				holder.titleView = ((TextView) view.findViewById(R.id.title));
				holder.valuesView = ((TextView) view.findViewById(R.id.values));
				view.setTag(holder);
			}
			if (holder != null) {
				ListWithTwoItem row = (ListWithTwoItem) item;
				holder.titleView.setText(row.title);
				holder.valuesView.setTextColor(FundForwardCancelResult.this.getResources().getColor(R.color.bktcb_Blue));

				// Chooses the format by field name: fundName and inFundName show the code and name
				// from data, and the two dates go through formatRocShortDate. purchAmnt is shown
				// as a whole number for NTD or JPY and otherwise through formatAmountOrZero; for
				// example, currency "USD" gives "USD " plus the formatted value. serviceFee is
				// always shown as NTD whole numbers when transTypeDesc is "轉換". Any other field
				// shows its raw value.
				if (row.field.equals("fundName"))
					holder.valuesView.setText("" + data.fundCode + " " + data.fundName);
				else if (row.field.equals("inFundName"))
					holder.valuesView.setText("" + data.inFundCode + " " + data.inFundName);
				else if ((row.field.equals("enrollDate")) || (row.field.equals("effectDate")))
					holder.valuesView.setText(DateFormatter.formatRocShortDate(row.values));
				else if (row.field.equals("purchAmnt"))
					if ((data.currency.equals("NTD")) || (data.currency.equals("JPY")))
						holder.valuesView.setText("" + data.currency + " " + AmountFormatter.formatIntegerAmount(row.values));
					else
						holder.valuesView.setText("" + data.currency + " "
								+ AmountFormatter.formatAmountOrZero(row.values));
				else if (row.field.equals("redeemAccount"))
					holder.valuesView.setText(AmountFormatter.formatDateSeparated(row.values));
				else if (row.field.equals("serviceFee"))
					if (data.transTypeDesc.equals("轉換"))
						holder.valuesView.setText("NTD " + AmountFormatter.formatIntegerAmount(row.values));
					else if ((data.currency.equals("NTD")) || (data.currency.equals("JPY")))
						holder.valuesView.setText("" + data.currency + " "
								+ AmountFormatter.formatIntegerAmount(row.values));
					else
						holder.valuesView.setText("" + data.currency + " "
								+ AmountFormatter.formatAmountOrZero(row.values));
				else
					holder.valuesView.setText(row.values);
			}

			return view;
		}
	}
}
