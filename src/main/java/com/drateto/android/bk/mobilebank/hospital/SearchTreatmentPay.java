/*
 * Lets the user pick a date range and search paid medical fees. Dates are kept as yyyy/MM/dd text
 * in two TextViews. The week and month presets, or a validated manual range, copy that text with
 * slashes removed into searchData and launch TreatmentPayList with it as a parcelable. Manual
 * dates come from a DatePickerView3 shown in a confirm dialog. onPushInStart binds the views first
 * and creates searchData afterward, filling it from the intent.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.genview.DatePickerView3;
import com.drateto.android.bk.genview.DialogContainerFactory;
import com.drateto.android.bk.parcel.SearchTreatmentPayData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import vc.android.security.component.diagnostics.Debuk;

public class SearchTreatmentPay extends ChildActivity {
	TextView beginDateView, endDateView;
	protected SearchTreatmentPayData searchData;
	boolean searching = false;
	
	
	/**
	 * Each picker gets its own DateSelectHandler, bound to this activity and to that picker.
	 */
	private Handler createCallbackHandler(final DatePickerView3 picker) {
		return new DateSelectHandler(this, picker);
	}
	
	
	/**
	 * The picker callback is set before the dialog opens. The confirm listener gets the picker and
	 * the target field, so one method serves both the begin and end dates.
	 */
	final void showDatePicker(String title, final TextView dateField) {
		DatePickerView3 dialogView = new DatePickerView3(this);
		LinearLayout container = DialogContainerFactory.inflateDialogContainer(this, dialogView, title);
        dialogView.setCallback(createCallbackHandler(dialogView));
		DialogHelper.showViewConfirmDialog(this, container, new DateDialogConfirmListener(this, dialogView, dateField), null);
	}
	
	
    private void setupHeader() {
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "已繳醫療費查詢");
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "返回");
        NavBarHelper.setupNavBar(this);
    }
    
    
    private void bindViews() {
        beginDateView = (TextView) findViewById(R.id.beginDate);
        endDateView = (TextView) findViewById(R.id.endDate);
        Button leftButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
        Button recentWeekButton = (Button) findViewById(R.id.recentWeek);
        Button recentMonthButton = (Button) findViewById(R.id.recentMonth);
        Button beginSearchButton = (Button) findViewById(R.id.beginSearch);
        
        beginDateView.setOnClickListener(clickListener);
        endDateView.setOnClickListener(clickListener);
        leftButton.setOnClickListener(clickListener);
        recentWeekButton.setOnClickListener(clickListener);
        recentMonthButton.setOnClickListener(clickListener);
        beginSearchButton.setOnClickListener(clickListener);
        
        // Both fields start at today's date in the device's default time zone, so an untouched
        // search covers a single day.
        long timeMillis = System.currentTimeMillis();
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
	    String currentTime = sdf.format(new Date(timeMillis));
	    beginDateView.setText(currentTime);
        endDateView.setText(currentTime);
    }
    
    
    final void setLastWeekRange() {
    	long timeMillis = System.currentTimeMillis();
    	// Drops the sub-second milliseconds, subtracts 7 × 86400 = 604,800 seconds and converts
    	// back; for example 1,000,000,500 ms becomes 395,200,000 ms. The end date reads the clock
    	// again afterward.
    	timeMillis = (timeMillis/1000 - 7 * 86400)*1000;
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
	    String begindate = sdf.format(new Date(timeMillis));
	    timeMillis = System.currentTimeMillis();
	    String enddate = sdf.format(new Date(timeMillis));
	    beginDateView.setText(begindate + "");
        endDateView.setText(enddate + "");
        // Stored without slashes, so yyyy/MM/dd becomes yyyyMMdd, the same form validateAndSearch
        // stores.
        searchData.startDate = begindate.replace("/", "");
        searchData.endDate = enddate.replace("/", "");
        openTreatmentList();
    }
    
    
    final void setLastMonthRange() {
    	long timeMillis = System.currentTimeMillis();
    	// Same steps as the week range, but with 30 × 86400 = 2,592,000 seconds, a fixed 30 days
    	// rather than a calendar month.
    	timeMillis = (timeMillis/1000 - 30 * 86400)*1000;
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
	    String begindate = sdf.format(new Date(timeMillis));
	    timeMillis = System.currentTimeMillis();
	    String enddate = sdf.format(new Date(timeMillis));
	    beginDateView.setText(begindate + "");
        endDateView.setText(enddate + "");
        searchData.startDate = begindate.replace("/", "");
        searchData.endDate = enddate.replace("/", "");        
        openTreatmentList();
    }
    
    
    final void validateAndSearch() {
    	String begin = beginDateView.getText().toString();
        String end = endDateView.getText().toString();

        Date nowTime = null;
        Date threeMonthsAgo = null;
        SimpleDateFormat datetimeFormat = new SimpleDateFormat("yyyy/MM/dd");
        // If begin fails to parse, end is never parsed and both stay null, so only the begin-date
        // alert appears; the exception itself is only logged.
        try {
            nowTime = datetimeFormat.parse(begin);
            threeMonthsAgo = datetimeFormat.parse(end);
        } catch (ParseException e) {
        	Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }
        
        if (nowTime == null) {
            DialogHelper.showAlertDialog(this, "輸入錯誤", "請先選取查詢起日");
        } else if (threeMonthsAgo == null) {
            DialogHelper.showAlertDialog(this, "輸入錯誤", "請先選取查詢迄日");
        } else if (nowTime != null && threeMonthsAgo != null) {        
            // A date that parses to second zero is replaced by the current time in seconds. Equal
            // begin and end dates pass; only a begin strictly later than end raises the alert.
            long nowSecs = (nowTime.getTime()/1000 == 0) ? System.currentTimeMillis() / 1000 : nowTime.getTime() / 1000;
            long threeMonthsSecs = (threeMonthsAgo.getTime()/1000 == 0) ? System.currentTimeMillis() / 1000 : threeMonthsAgo.getTime() / 1000;
            if (nowSecs > threeMonthsSecs) {
        	    DialogHelper.showAlertDialog(this, "輸入錯誤", "查詢起日應小於查詢迄日,且在一年之內");
            } else {
        	    // searchData must already exist here; onPushInStart creates it right after
        	    // bindViews.
        	    searchData.startDate = begin.replace("/", "");
                searchData.endDate = end.replace("/", "");
                openTreatmentList();
            }
        }
    }
	
	
	private View.OnClickListener clickListener = new SearchPayClickListener(this);
	
	
	protected void openTreatmentList() {
    	ActivityLauncher.startActivityWithParcelable(this, TreatmentPayList.class, searchData);
    }
	
	
	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.search_treatments_period);
		setupHeader();
		bindViews();
		
		// Created after bindViews. hospitalId and branchId overwrite its defaults only when the
		// intent carries them.
		searchData = new SearchTreatmentPayData();
		String hospitalId = getIntent().getStringExtra("hospitalId");
		String branchId = getIntent().getStringExtra("branchId");
		if (hospitalId != null) searchData.hospitalId = hospitalId;
		if (branchId != null) searchData.branchId = branchId;
	}
}
