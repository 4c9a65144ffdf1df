/*
 * Lets the user choose a date range for one account's transaction details. onPushInStart reads
 * depositAccount, depositType and depositBankName from the intent extras and fills both date
 * fields with today's date. It then hands those fields and values to the week, month and search
 * button listeners. Tapping a date field opens a DatePickerView2 dialog through handleViewSelect,
 * whose picker also feeds a TimeUpdateHandler. startSearchResult opens CurrentAndSavesAcct with
 * the data list under "depositData".
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateto.android.bk.genview.DatePickerView2;
import com.drateto.android.bk.genview.DialogContainerFactory;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 輸入查詢期間
 */

public class SearchPeriodTrans extends ChildActivity 
{
	boolean ready = false;
	/** False while the date picker shows a day after today; its confirm button then does nothing. */
	boolean selectedTimeValid = true;
	


////////////////UI的method//////////////////////	
	private Handler createCallbackHandler(final DatePickerView2 picker) {
		// Each picker gets its own handler, bound to it and to this activity.
		return new TimeUpdateHandler(this, picker);
	}

	private View.OnClickListener createSelectListener(String title) {
		// Each date field gets its own listener carrying its title.
		return new ViewSelectClickListener(this, title);
	}

	private void startActivityWithList(Class type, ArrayList depositData, String arrayType) 
	{
		Intent intent = new Intent();
		intent.setClass(this, type);

		
		// With a null list, no extras are attached to the intent.
		if (null != depositData) 
		{
			Bundle bundle = new Bundle();
			// putStringArrayList needs an ArrayList of strings under the given key.
			bundle.putStringArrayList(arrayType, depositData);
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}
	
	/**
	 * 選擇日期
	 * @param title	標題
	 * @param text	顯示在哪裡
	 */
	void handleViewSelect(String title, final TextView text)
	{
		// A fresh picker is built for each dialog; text is passed to TimePickDialogListener as the
		// field for this pick.
		DatePickerView2 datePicker = new DatePickerView2(SearchPeriodTrans.this);
		LinearLayout dialogContainer = DialogContainerFactory.inflateDialogContainer(this, datePicker, title);
		
		/*處理各種事件*/
		datePicker.setCallback(createCallbackHandler(datePicker));
		DialogHelper.showViewConfirmDialog(this, dialogContainer, new TimePickDialogListener(this, datePicker, text), null);
	}
	
	/**
	 * 啟動交易明細
	 */
	void startSearchResult(String start, List<String> depositData) {
		// Starts nothing when start is empty or the list is null; start must not be null, since
		// equals is called on it. The list is copied into an ArrayList because the bundle call
		// needs one.
		if (!start.equals("")) 
			if (null != depositData) 
				startActivityWithList(CurrentAndSavesAcct.class, new ArrayList<String>(depositData), "depositData");
	}
	
	/**
	 * 啟動activity
	 */
	@Override
	public void onPushInStart() 
	{
		super.onPushInStart();
		setContentView(R.layout.search_deposit_period);
		
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "交易明細");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "返回");
		NavBarHelper.setupNavBar(this);
		
		// The pushing intent must carry extras with the three deposit values.
		Bundle b = getIntent().getExtras();
		final String depositAccount = b.getString("depositAccount");
		final String depositType = b.getString("depositType");
		final String depositBankName = b.getString("depositBankName");
		
		final TextView beginDate = (TextView) findViewById(R.id.depositBeginDate);
		final TextView endDate = (TextView) findViewById(R.id.depositEndDate);
		final Button lastWeek = (Button) findViewById(R.id.recentWeekDeposit);
		final Button lastMonth = (Button) findViewById(R.id.recentMonthDeposit);
		final Button execute = (Button) findViewById(R.id.depositBeginSearch);

	/*--------------查詢期間是當天到當天--------------------*/
		long current = System.currentTimeMillis();
		// Both fields start at today in yyyy/MM/dd form: a four-digit year, then a two-digit month
		// and day.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
		beginDate.setText(formatter.format(new Date(current)));
		
		current = System.currentTimeMillis();
		endDate.setText(formatter.format(new Date(current)));
		
		/*----輸入起始日---*/
		beginDate.setOnClickListener(createSelectListener("查詢起日："));
		
		/*----輸入迄日---*/
		endDate.setOnClickListener(createSelectListener("查詢迄日："));

		/*----查詢一週內的交易明細---*/
		lastWeek.setOnClickListener(new WeekRangeClickListener(this, beginDate, endDate, depositAccount, depositType, depositBankName));
		
		/*----查詢一個月內的交易明細---*/
		lastMonth.setOnClickListener(new MonthRangeClickListener(this, beginDate, endDate, depositAccount, depositType, depositBankName));
		
		/*----查詢日期指定的交易明細---*/
		execute.setOnClickListener(new DateRangeSearchListener(this, beginDate, endDate, depositAccount, depositType, depositBankName));

		/*----關閉---*/
		Button leftButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
		// The nav-bar left button is given FinishClickListener for this activity.
		leftButton.setOnClickListener(new FinishClickListener(this));		
	}
	

	
}
