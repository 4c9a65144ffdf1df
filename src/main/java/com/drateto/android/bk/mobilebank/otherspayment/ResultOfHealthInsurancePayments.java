/*
 * Shows the result of a health insurance fee payment inside the tabbed child-activity flow.
 * onPushInStart reads the row values, the result code and the host message from the launching
 * intent's extras. It then sets up the nav bar and headings and binds the values to the list
 * through DataAdapter, with ItemAdapter building each row. ItemAdapter pairs the value at each
 * position with the caption at the same index in labels. The back key refreshes the current tab
 * instead of closing the screen.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.Context;
import android.graphics.Color;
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

public class ResultOfHealthInsurancePayments extends ChildActivity {

	/**
	 * Row captions in display order. Index i captions the i-th value of the "healthFeeTransfer"
	 * list, so both lists must keep the same order, and the value list may hold at most these nine
	 * entries.
	 */
	private ArrayList labels;

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.result_of_health_fee_transfer);

		// Both texts are put into this activity's own intent before NavBarHelper.setupNavBar(this)
		// runs, so they are already present when it is called.
		getIntent().putExtra(NavBarKeys.CENTER_TEXT, "交易結果");
		getIntent().putExtra(NavBarKeys.LEFT_BUTTON, "行動網銀");

		NavBarHelper.setupNavBar(this);
		NavBarHelper2.hideLeftButton(this);
		NavBarHelper2.setReturnIndexButton(this);

		TextView transResultTitle = (TextView) findViewById(R.id.transResultTitle);
		transResultTitle.setText("健保費繳款");

		labels = new ArrayList();

		labels.add("交易序號 : ");
		labels.add("交易時間 : ");
		labels.add("記帳日期 : ");
		labels.add("轉出帳號 : ");
		labels.add("條碼一 : ");
		labels.add("條碼二 : ");
		labels.add("條碼三 : ");
		labels.add("應繳總金額 : ");
		labels.add("扣款帳號餘額 : ");

		ListView listView = (ListView) this.findViewById(R.id.bktcb_index_listView);
		DataAdapter adapter = new DataAdapter(this, new ItemAdapter());
		listView.setBackgroundColor(Color.WHITE);
		listView.setCacheColorHint(Color.WHITE);

		// getExtras() must not be null here, so the launching intent has to carry these keys.
		ArrayList<String> arrayList = getIntent().getExtras().getStringArrayList("healthFeeTransfer");
		String message = getIntent().getExtras().getString("healthFeeTransferMessage");
		String status = getIntent().getExtras().getString("trnsRsltCode");

		TextView resultTitle = (TextView) findViewById(R.id.resultTitle);
		TextView transRsltMsg = (TextView) findViewById(R.id.transResult);

		UiHelper.setFormattedDate(status, resultTitle);
		UiHelper.setVisibleText(status, transRsltMsg, message);

		try {
			adapter.setData(arrayList);
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}

		listView.setAdapter(adapter);

	}

	private class ItemAdapter extends BaseViewProvider {
		@Override
		protected View createView(Context context, View view, Object item, int position) {

			new LinearLayout(context).setOrientation(LinearLayout.VERTICAL);
			View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.result_of_transfer_inner, null);

			TextView resultTitle = (TextView) v.findViewById(R.id.resultTitle);
			TextView resultContent = (TextView) v.findViewById(R.id.resultContent);

			// Position 0 (serial number) is red, positions 1 and 2 (time and booking date) are
			// black, and position 3 onward is blue; for example, position 7, the total amount due,
			// is blue.
			if (position == 0) {
				resultContent.setTextColor(getResources().getColor(R.color.bktcb_Red));
			} else if (position > 2) {
				resultContent.setTextColor(getResources().getColor(R.color.bktcb_Blue));
			} else {
				resultContent.setTextColor(getResources().getColor(R.color.bktcb_Black));
			}

			// A null value keeps the colour chosen above but leaves the layout's own texts.
			if (item == null) {
				return v;
			} else {

				resultContent.setText(item.toString());
				// Throws IndexOutOfBoundsException if a value has no caption, for example a tenth
				// value at position 9.
				resultTitle.setText(labels.get(position).toString());

			}

			return v;
		}
	}

	/**
	 * Back is consumed by returning true after refreshing the current tab, so the superclass never
	 * sees it; other keys fall through to super.onKeyDown.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			TabNavigator.refreshCurrentTab();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
