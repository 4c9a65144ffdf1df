/*
 * Search button for the loan period query. It reads the start and end dates from two views in
 * yyyy/MM/dd form. If either date is missing, or the start falls after the end, it shows an
 * input-error dialog. Otherwise it passes the account number and both dates, converted by
 * borrowScreen.toRocDate, to borrowScreen.openBorrowList.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.view.View;
import android.widget.TextView;

import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import vc.android.security.component.diagnostics.Debuk;

class DateRangeSearchListener
	implements
		View.OnClickListener {

	private final String accountNo;
	private final TextView endDateView;
	final SearchPeriodBorrow borrowScreen;

	private final TextView startDateView;

	DateRangeSearchListener(
		SearchPeriodBorrow a_,
		TextView startDateView_,
		TextView endDateView_, String accountNo_) {

		borrowScreen = a_;
		endDateView = endDateView_;
		startDateView = startDateView_;
		accountNo = accountNo_;

	}

	@Override
	public void onClick(View v) {

		ArrayList<String> sendList = new ArrayList<String>();
		String startDate = startDateView.getText().toString();
		String endDate = endDateView.getText().toString();

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		Date start = null;
		Date end = null;
		// Both parses share one try block. An unparsable start date therefore leaves end null as
		// well, and the start-date message is shown. Parse errors are only logged.
		try {
			start = dateFormat.parse(startDate);
			end = dateFormat.parse(endDate);
		} catch (ParseException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		if (start == null) {
			DialogHelper.showDefaultMessageDialog(borrowScreen,"輸入錯誤","請先選取查詢起日");
		} else if (end == null) {
			DialogHelper.showDefaultMessageDialog(borrowScreen, "輸入錯誤","請先選取查詢迄日");
		} else if (start != null && end != null) {

			long startDateTime = start.getTime() / 1000;
			long endTime = end.getTime() / 1000;
			startDateTime = (startDateTime == 0) ? (System
				.currentTimeMillis() / 1000 - 63072000)
				/ 1000
				: startDateTime;
			endTime =
				(endTime == 0) ? System.currentTimeMillis() / 1000 : endTime;

			// Equal start and end dates pass this check, so a one-day range is accepted.
			if (startDateTime > endTime) {
				DialogHelper.showDefaultMessageDialog(borrowScreen,"輸入錯誤",
					"查詢起日應小於查詢迄日,且在兩年之內");
			} else {
				// openBorrowList receives the list in this order: account, start date, end date.
				sendList.add(accountNo);
				sendList.add(borrowScreen.toRocDate(startDate));
				sendList.add(borrowScreen.toRocDate(endDate));
				borrowScreen.openBorrowList(sendList);
			}
			
		}

	}

}
