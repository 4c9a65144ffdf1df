/*
 * Shows the outcome of an electricity fee payment. It reads a title, a result code, a host message
 * and a list of result values from the intent extras. Each value is listed beside the fixed
 * caption at the same position, with colours chosen by position. The nav bar hides its left button
 * in favour of a return-to-index button, and Back refreshes the current tab instead of closing the
 * screen.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.NavBarHelper2;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class ResultOfElectricityFeePayments extends ChildActivity {
	/**
	 * Seven row captions, in the same order as the values in the "electricityResultTransFer" list;
	 * ResultRowAdapter looks them up by row position.
	 */
	private ArrayList labels;

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.result_of_transfer_payments);
		getIntent().putExtra(NavBarKeys.CENTER_TEXT, "交易結果");
		getIntent().putExtra(NavBarKeys.LEFT_BUTTON, "行動網銀");
		NavBarHelper.setupNavBar(this);

		// The left button set up just above is hidden again, and a return-to-index button is
		// added.
		NavBarHelper2.hideLeftButton(this);
		NavBarHelper2.setReturnIndexButton(this);
		// The starting intent must carry extras; getExtras returns null otherwise, and the next
		// line would throw.
		Bundle extras = getIntent().getExtras();
		String resultTitle = extras.getString("resultTitle");
		final TextView transTitle = (TextView) findViewById(R.id.transTitle);
		transTitle.setText(resultTitle);
		labels = new ArrayList();
		labels.add("交易序號 : ");
		labels.add("交易時間 : ");
		labels.add("記帳日期 : ");
		labels.add("轉出帳號 : ");
		labels.add("電號 : ");
		labels.add("應繳總金額 : ");
		labels.add("扣款帳號餘額 : ");

		ListView controlController = (ListView) findViewById(R.id.bktcb_index_listView);
		DataAdapter adapter = new DataAdapter(this, new ResultRowAdapter());
		controlController.setBackgroundColor(Color.WHITE);
		controlController.setCacheColorHint(Color.WHITE);
		controlController.setFocusable(false);

		// Each value pairs with labels at the same index, so the list may hold at most seven
		// entries before labels.get throws IndexOutOfBoundsException.
		ArrayList<String> items = getIntent().getExtras().getStringArrayList("electricityResultTransFer");

		String trnsRsltCode = getIntent().getExtras().getString("trnsRsltCode");
		String hostCodeMsg = getIntent().getExtras().getString("electricityTransferhostCodeMsg");
		TextView transResultTitle = (TextView) findViewById(R.id.transResultTitle);
		TextView transResult = (TextView) findViewById(R.id.transResult);
		// The result code feeds both the result title and the visibility of the host message text.
		UiHelper.setFormattedDate(trnsRsltCode, transResultTitle);
		UiHelper.setVisibleText(trnsRsltCode, transResult, hostCodeMsg);
		try {
			adapter.setData(items);
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		controlController.setAdapter(adapter);
	}

	/**
	 * Back refreshes the current tab; other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key, so the default Back handling does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			TabNavigator.refreshCurrentTab();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	private class ResultRowAdapter extends BaseViewProvider {
		@Override
		protected View createView(Context context, View convertView,
				Object item, int position) {
			LinearLayout buttonView = new LinearLayout(context);
			buttonView.setOrientation(LinearLayout.VERTICAL);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new row is inflated on every call; convertView is not reused.
			final View view = inflater.inflate(
					R.layout.result_of_transfer_inner, null);
			final TextView resultTitle = (TextView) view
					.findViewById(R.id.resultTitle);
			final TextView resultContent = (TextView) view
					.findViewById(R.id.resultContent);
			// Row 0 (transaction number) is red, rows 1 to 2 (time and booking date) are black,
			// and rows 3 onward, from the debit account, are blue.
			if (position == 0) {
				resultContent.setTextColor(ResultOfElectricityFeePayments.this.getResources().getColor(
						R.color.bktcb_Red));
			} else if (position > 2) {
				resultContent.setTextColor(ResultOfElectricityFeePayments.this.getResources().getColor(
						R.color.bktcb_Blue));
			} else {
				resultContent.setTextColor(ResultOfElectricityFeePayments.this.getResources().getColor(
						R.color.bktcb_Black));
			}
			// A null item keeps the layout's default texts, but the colour above is still applied.
			if (item != null) {
				resultContent.setText(item.toString());
				resultTitle.setText(labels.get(position).toString());
			}
			return view;
		}
	}
}
