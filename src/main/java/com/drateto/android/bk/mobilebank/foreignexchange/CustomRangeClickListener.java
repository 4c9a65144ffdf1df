/*
 * Checks a start and end date the user entered and, if both parse and are in order, stores them in
 * the shared search criteria and opens the synthesis or deferral deposit detail screen. Both texts
 * are read from the date views and parsed as yyyy/MM/dd, then converted with the screen's
 * toRocDate before launchDepositActivity is called.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.TextView;

import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import vc.android.security.component.diagnostics.Debuk;

class CustomRangeClickListener implements View.OnClickListener {

	private final TextView startDateView;
	private final TextView endDateView;
	private final DepositSearchData criteria;
	private final boolean isSynthesis;
	
	final SearchPeriodForeignDeposit screen;

	CustomRangeClickListener(SearchPeriodForeignDeposit screen,
			TextView startDateView, TextView endDateView, DepositSearchData criteria, boolean isSynthesis) {
		this.screen = screen;

		this.startDateView = startDateView;
		this.endDateView = endDateView;
		this.criteria = criteria;
		this.isSynthesis = isSynthesis;
	}
	
	@Override
	public void onClick(View v) {
		//檢查起迄是否正確...
		String startText = startDateView.getText().toString();
		String endText = endDateView.getText().toString();
		
		SimpleDateFormat SDF = new SimpleDateFormat("yyyy/MM/dd");
		Date start = null;
		Date end = null;

		// Both parses share one try block, so a bad start text also leaves end null; the start
		// check below runs first, so only the start-date message appears.
		try {
			start = SDF.parse(startText);
			end = SDF.parse(endText);
		} catch (ParseException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode,
					e.getMessage());
		}
		
		if (start == null) {
			DialogHelper.showDefaultMessageDialog(
					screen, "輸入錯誤", "請先選取查詢起日");
		} else if (end == null) {
			DialogHelper.showDefaultMessageDialog(
					screen, "輸入錯誤", "請先選取查詢迄日");
		} else if (start != null && end != null) {
			
			// Compares whole seconds, and a value of 0 is replaced with the current time. Equal
			// dates pass because only start > end is rejected: for example, the same day in both
			// fields opens the detail screen.
			long lStart = start.getTime() / 1000;
			long lEnd = end.getTime() / 1000;
			lStart = lStart == 0 ? System.currentTimeMillis() / 1000 : lStart;
			lEnd = lEnd == 0 ? System.currentTimeMillis() / 1000 : lEnd;

			if (lStart > lEnd) {
				DialogHelper.showDefaultMessageDialog(
						screen, "輸入錯誤", "查詢起日應小於查詢迄日,且在三個月之內");
			} else {
				
				// The custom range goes through toRocDate on the raw text, while the preset
				// buttons use toWesternDateNumber.
				String startDate = (screen.toRocDate(startText));
				String endDate = (screen.toRocDate(endText));
				
				criteria.startDate = startDate;
				criteria.endDate = endDate;
				
				//依照所選的種類進行查詢...
				if (isSynthesis) {
					screen.launchDepositActivity(ForeignSynthesisDepositDetail.class, criteria);
				} else {
					screen.launchDepositActivity(ForeignDeferralDepositDetail.class, criteria);
				}
			}

		}
	}

}
