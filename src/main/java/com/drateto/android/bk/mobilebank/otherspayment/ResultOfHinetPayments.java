/*
 * Shows the result of a telecom bill payment as a labelled list. onPushInStart takes the row
 * values, the screen heading, the result code and the host message from the intent extras. It
 * fills the nav bar and headings, then hands the values to a DataAdapter whose ItemAdapter pairs
 * each value with the caption at the same index in labels. Unlike the fixed captions, the heading
 * text comes from the caller through the "resultTitle" extra.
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

public class ResultOfHinetPayments extends ChildActivity {
	/**
	 * Five captions, indexed like the "resultTransFer" values; a sixth value would have no caption
	 * and labels.get would throw IndexOutOfBoundsException.
	 */
	private ArrayList labels;

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.result_of_hinet_fee_transfer);

		// These are written to this activity's intent ahead of NavBarHelper.setupNavBar(this), so
		// the nav bar helper is called with them already in place.
		getIntent().putExtra(NavBarKeys.CENTER_TEXT, "交易結果");
		getIntent().putExtra(NavBarKeys.LEFT_BUTTON, "行動網銀");

		NavBarHelper.setupNavBar(this);
		NavBarHelper2.hideLeftButton(this);
		NavBarHelper2.setReturnIndexButton(this);

		// getExtras() is dereferenced directly, so the launching intent must carry extras.
		ArrayList<String> arrayList = getIntent().getExtras().getStringArrayList("resultTransFer");
		String status = getIntent().getExtras().getString("resultTitle");

		((TextView) findViewById(R.id.transResultTitle)).setText(status);

		labels = new ArrayList();
		labels.add("交易時間 : ");
		labels.add("轉出帳號 : ");
		labels.add("電信(號 )號碼 : ");
		labels.add("繳費期限 : ");
		labels.add("應繳總金額 : ");

		ListView listView = (ListView) this.findViewById(R.id.bktcb_index_listView);
		DataAdapter adapter = new DataAdapter(this, new ItemAdapter());
		listView.setBackgroundColor(Color.WHITE);
		listView.setCacheColorHint(Color.WHITE);

		String transRsltCode = getIntent().getExtras().getString("trnsRsltCode");
		String transMsg = getIntent().getExtras().getString("transferhostCodeMsg");

		TextView resultTitle = (TextView) findViewById(R.id.resultTitle);
		TextView transRsltMsg = (TextView) findViewById(R.id.transResult);

		// The same result code goes to both helpers: once with the heading view, and once with the
		// message view and the host message.
		UiHelper.setFormattedDate(transRsltCode, resultTitle);
		UiHelper.setVisibleText(transRsltCode, transRsltMsg, transMsg);

		// A list the adapter rejects is only logged, and the adapter is still attached below.
		try {
			adapter.setData(arrayList);
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}

		listView.setAdapter(adapter);
	}

	@SuppressWarnings("unchecked")
	private class ItemAdapter extends BaseViewProvider {
		@Override
		protected android.view.View createView(Context context, View view, Object item, int position) {

			new LinearLayout(context).setOrientation(LinearLayout.VERTICAL);
			View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.result_of_transfer_inner, null);

			TextView resultTitle = (TextView) v.findViewById(R.id.resultTitle);
			TextView resultContent = (TextView) v.findViewById(R.id.resultContent);

			// Only the first row (transaction time) is black; every later row, such as position 4
			// (total amount due), is blue.
			if (position == 0) {
				resultContent.setTextColor(ResultOfHinetPayments.this.getResources().getColor(R.color.bktcb_Black));
			} else {
				resultContent.setTextColor(ResultOfHinetPayments.this.getResources().getColor(R.color.bktcb_Blue));
			}

			// When the value is null, the row keeps its colour but gets neither caption nor value.
			if (item != null) {

				String content = item.toString();
				resultContent.setText(content);
				String title = (String) labels.get(position);
				resultTitle.setText(title.toString());
			}
			return v;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Refreshes the current tab and returns true, so back never reaches the superclass; other
		// keys go to super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			TabNavigator.refreshCurrentTab();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
