/*
 * Shows the outcome of a water-fee payment as a list of labelled rows. When the screen is pushed
 * in, it reads the result title, result code, result message and a list of result strings from its
 * intent extras. It pairs each string with the label at the same position in resultLabels, through
 * a DataAdapter whose rows are built by the inner ResultItemView. The Back key refreshes the
 * current tab instead of taking the default action.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.NavBarHelper2;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class ResultOfWaterFeePayments extends ChildActivity {
	/**
	 * Labels in the order the values arrive in "resultTransFer"; ResultItemView picks a label by
	 * row position, so a row past the seventh would make get throw IndexOutOfBoundsException.
	 */
	private ArrayList resultLabels;

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		// The layout has to be in place before any findViewById call below, or those calls return
		// null.
		setContentView(R.layout.result_of_waterfee_transfer_payments);
		
		//設定導覽列的圖片與文字
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "交易結果");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "行動網銀");
		NavBarHelper.setupNavBar(this);
		NavBarHelper2.hideLeftButton(this);	
		
		//設置導覽列的功能的按鈕
		NavBarHelper2.setReturnIndexButton(this);

		// getExtras() must be non-null here and in the reads below; an intent without extras
		// throws NullPointerException.
		String transTitle = getIntent().getExtras().getString("resultTitle");
		((TextView)findViewById(R.id.transTitle)).setText(transTitle);
		
		// A new list replaces any earlier one, so a repeated push-in does not append a second set
		// of seven labels.
		this.resultLabels = new ArrayList();
		this.resultLabels.add("交易序號 : ");
		this.resultLabels.add("交易時間 : ");
		this.resultLabels.add("記帳日期 : ");
		this.resultLabels.add("轉出帳號 : ");
		this.resultLabels.add("銷帳編號 : ");
		this.resultLabels.add("應繳總金額 : ");
		this.resultLabels.add("扣款帳號餘額 : ");
		
		
		ListView mListView = (ListView)findViewById(R.id.bktcb_index_listView);
		DataAdapter mAdapter = new DataAdapter(this,new ResultItemView());
		mListView.setBackgroundColor(Color.WHITE);
		mListView.setCacheColorHint(Color.WHITE);
		// One string per row, in label order; row 0 pairs with "交易序號 : ".
		ArrayList result = getIntent().getExtras().getStringArrayList("resultTransFer");	
		String trnsRsltMsg = getIntent().getExtras().getString("transferhostCodeMsg");
		String trnsRsltCode = getIntent().getExtras().getString("trnsRsltCode");
		//設置交易結果抬頭和訊息
		TextView transResultTitle = (TextView)findViewById(R.id.transResultTitle);
		TextView transResult = (TextView)findViewById(R.id.transResult);
		// Both the result title and the result text are driven by the same result code.
		UiHelper.setFormattedDate(trnsRsltCode, transResultTitle);
		UiHelper.setVisibleText(trnsRsltCode,transResult,trnsRsltMsg);
		// If the adapter rejects the data type, the error is only logged and the adapter is still
		// attached below, so the list shows no usable rows.
		try {
			mAdapter.setData(result);
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		mListView.setAdapter(mAdapter);
	}
	
	/**
	 * Builds one row view per data item for the DataAdapter, reading resultLabels from the
	 * enclosing activity.
	 */
	private class ResultItemView extends BaseViewProvider{

		@Override
		protected View createView(Context context, View convertView, Object data,
				int pos) {
			View v = convertView;
			
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A fresh row is inflated on every call; the incoming convertView is overwritten and
			// never reused.
			v = inflater.inflate(R.layout.result_of_transfer_inner, null);
			TextView resultTitle = (TextView)v.findViewById(R.id.resultTitle);
			TextView resultContent = (TextView)v.findViewById(R.id.resultContent);
			
			
			// All three branches apply bktcb_Blue, so the content of every row is blue whatever
			// its position.
			if (pos == 0) {
				resultContent.setTextColor(getResources().getColor(
						R.color.bktcb_Blue));
			} else if (pos > 2) {
				resultContent.setTextColor(getResources().getColor(
						R.color.bktcb_Blue));
			} else {
				resultContent.setTextColor(getResources().getColor(
						R.color.bktcb_Blue));
			}
			
			// A null item leaves both text views as the layout defines them; the label is set only
			// when there is a value.
			if(data!=null){
				resultContent.setText(data.toString());
				resultTitle.setText(resultLabels.get(pos).toString());
			}
			
			return v;
		}
		
	}
	
	/**
	 * Back refreshes the current tab; other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes Back, so the default handling that would close the activity does
		// not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			TabNavigator.refreshCurrentTab();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
