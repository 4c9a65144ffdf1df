/*
 * Lets the user choose a date range for one loan account and open EachBorrows with it. Both date
 * fields start at today, and each opens a date picker dialog when tapped. The year and month
 * buttons fill both fields and search at once. The search button hands the fields and account to
 * DateRangeSearchListener.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateto.android.bk.genview.DatePickerView4;
import com.drateto.android.bk.genview.DialogContainerFactory;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SearchPeriodBorrow extends ChildActivity
{

	boolean busy = false;

	private Handler createHandler(final DatePickerView4 picker) {
		return new DatePickHandler(this, picker);
	}


	private View.OnClickListener createDateClickListener(String title) {
		return new DatePickerOpenListener(this, title);
	}


	/**
	 * When data is null, the activity starts with no extras. Otherwise the list is stored as a
	 * string list under key, so its items must be strings.
	 */
	private void openActivity(Class<?> activityClass, ArrayList data, String key) {
		Intent intent = new Intent();
		intent.setClass(this, activityClass);

		if (data != null) {
			Bundle loansData = new Bundle();
			loansData.putStringArrayList(key, data);
			intent.putExtras(loansData);
		}

		startActivity(intent);
	}


	/**
	 * The picker's callback is a DatePickHandler, and the confirm listener receives both the
	 * picker and the TextView it fills.
	 */
	final void pickDate(String title, TextView container) {
		DatePickerView4 picker = new DatePickerView4(this);
		LinearLayout view = DialogContainerFactory
				.inflateDialogContainer(this, picker, title);

		picker.setCallback(createHandler(picker));
		DialogHelper.showViewConfirmDialog(this, view, new DatePickConfirmListener(this, picker, container), null);
	}


	void openBorrowList(ArrayList dateRange) {
		if (dateRange != null) {
			openActivity(EachBorrows.class, dateRange, "borrowData");
		}
	}


	/**
	 * Slashes and spaces are removed, and the first four digits are read as the year and lowered
	 * by 1911. The rest is appended unchanged, so a year of 2000 becomes 89 followed by the month
	 * and day digits. Fewer than four characters after stripping make substring throw.
	 */
	String toRocDate(String date) {
		String formatedDate = date.replace("/", "").replace(" ", "");
		String rocDate = String.valueOf(Integer.parseInt(formatedDate.substring(0, 4)) - 1911);
		rocDate += formatedDate.substring(4, formatedDate.length());
		return rocDate;
	}


	/**
	 * Performs the same shift on the whole number: subtracting 19110000 from the eight-digit
	 * yyyyMMdd value lowers only the year part by 1911, so a year of 2000 again gives 89 ahead of
	 * the month and day.
	 */
	final String toRocCompactDate(String date) {
		long year = Integer.parseInt(date.replace("/", "").replace(" ", ""));
		return year - 19110000 + "";
	}

	@Override
	public void onPushInStart()
	{
		super.onPushInStart();
		setContentView(R.layout.search_loans_period);
		getIntent().putExtra(NavBarKeys.CENTER_TEXT, "請選擇查詢區間");
		getIntent().putExtra(NavBarKeys.LEFT_BUTTON, "借款查詢");
		NavBarHelper.setupNavBar(this);

		final TextView loansBeginDate = (TextView) findViewById(R.id.loansBeginDate);
		final TextView loansEndDate = (TextView) findViewById(R.id.loansEndDate);
		Button rececntYears = (Button) findViewById(R.id.rececntYearsLoans);
		Button rececntMonths = (Button) findViewById(R.id.rececntMonthLoans);
		Button beginSearch = (Button) findViewById(R.id.beginSearchLoans);
		
		loansBeginDate.setText(new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis())));
		loansEndDate.setText(new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis())));
		
		String loansAccount = getIntent().getExtras().getString("loansAccount");
		
		loansBeginDate.setOnClickListener(createDateClickListener("查詢起日："));
		loansEndDate.setOnClickListener(createDateClickListener("查詢迄日："));
		
		rececntYears.setOnClickListener(new OneYearRangeClickListener(this, loansBeginDate, loansEndDate, loansAccount));
		rececntMonths.setOnClickListener(new OneMonthRangeClickListener(this, loansBeginDate, loansEndDate, loansAccount));
		beginSearch.setOnClickListener(new DateRangeSearchListener(this, loansBeginDate, loansEndDate, loansAccount));
	}
	
}
