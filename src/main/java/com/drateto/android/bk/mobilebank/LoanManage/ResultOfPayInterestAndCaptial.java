/*
 * Shows the outcome of a loan payment. The title and message rows are set from the trnsRsltCode
 * and resultOfPayLoansMessage extras. A list pairs each string from the resultOfPayLoans extra
 * with the label at the same position. ResultItemAdapter reads resultLabels while drawing rows, so
 * the labels are filled before the adapter is attached to the list.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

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

public class ResultOfPayInterestAndCaptial extends ChildActivity {
	/**
	 * Eleven labels in display order; the data item at position n is shown beside label n.
	 */
	private ArrayList resultLabels;
	
	@Override
	public void onPushInStart()
	{
		super.onPushInStart();
		setContentView(R.layout.result_of_transfer_loans);
		
		getIntent().putExtra(NavBarKeys.CENTER_TEXT, "交易結果");
		getIntent().putExtra(NavBarKeys.LEFT_BUTTON, "行動網銀");
		NavBarHelper.setupNavBar(this);

		// The left button set up by NavBarHelper is hidden again, and a return-to-index button is
		// set.
		NavBarHelper2.hideLeftButton(this);
		NavBarHelper2.setReturnIndexButton(this);
		
		resultLabels = new ArrayList();
		// 列表Layout設定
		ListView listView = (ListView) findViewById(R.id.bktcb_index_listView);

		DataAdapter adapter = new DataAdapter(this, new ResultItemAdapter());

		listView.setBackgroundColor(Color.WHITE);
		listView.setCacheColorHint(Color.WHITE);
		
		// The intent must carry extras, since getExtras() returns null otherwise and this call
		// would throw.
		ArrayList<String> data = getIntent().getExtras().getStringArrayList("resultOfPayLoans");
		
		resultLabels.add("交易序號 : ");
		resultLabels.add("交易時間 : ");
		resultLabels.add("記帳日期 : ");
		resultLabels.add("借款帳號 : ");
		resultLabels.add("原借款本金 : ");
		resultLabels.add("繳款後本金 : ");
		resultLabels.add("上次利息收訖日 : ");
		resultLabels.add("還款方式 : ");
		resultLabels.add("轉出帳號 : ");
		resultLabels.add("繳款金額 : ");
		resultLabels.add("轉出帳號餘額 : ");
		
		
		String trnsRsltCode = getIntent().getExtras().getString("trnsRsltCode");
		String resultOfPayLoansMessage = getIntent().getExtras().getString("resultOfPayLoansMessage");
		
		TextView titleRow = (TextView)findViewById(R.id.resultTitle);
		TextView messageRow = (TextView)findViewById(R.id.transResult);
		
		UiHelper.setFormattedDate(trnsRsltCode, titleRow);
		UiHelper.setVisibleText(trnsRsltCode, messageRow, resultOfPayLoansMessage);
		
		try {
			// If the data is rejected, the error is written through Debuk and the adapter is still
			// attached to the list below.
			adapter.setData(data);
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		listView.setAdapter(adapter);
	}
	
	private class ResultItemAdapter extends BaseViewProvider {

		@Override
		protected View createView(Context context, View convertView,
				Object item, int position) {
			LinearLayout row = new LinearLayout(context);
			row.setOrientation(LinearLayout.VERTICAL);
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// convertView is not reused; each call inflates a fresh row from
			// result_of_transfer_inner.
			View rowLayout = mInflater.inflate(R.layout.result_of_transfer_inner, null);
			TextView titleRowItem = (TextView) rowLayout.findViewById(R.id.resultTitle);
			TextView contextRowItem = (TextView) rowLayout.findViewById(R.id.resultContent);
			
			// Position 0 shows its value in red, positions 1 and 2 in black, and every later
			// position in blue.
			if(position == 0){
				contextRowItem.setTextColor(getResources().getColor(R.color.bktcb_Red));
			}else if(position > 2){
				contextRowItem.setTextColor(getResources().getColor(R.color.bktcb_Blue));
			}else{
				contextRowItem.setTextColor(getResources().getColor(R.color.bktcb_Black));
			}
			
			// A null item leaves both texts as the inflated layout has them.
			if (item != null) {
				titleRowItem.setText(resultLabels.get(position).toString());
				contextRowItem.setText(item.toString());
			}
			return rowLayout;
		}
	}
	
	/**
	 * Back refreshes the current tab and is consumed, so the result page cannot be left by it in
	 * any other way; other keys reach the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			TabNavigator.refreshCurrentTab();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
