/*
 * Lets the user pick the period for a fund transaction search and records it as ROC date numbers
 * in the static dateRange. Dates from the pickers arrive in onDateSelected. The three quick
 * buttons fill both ends from a DateFormatter range, show them in the date views and close the
 * screen. doSearch closes the screen and keeps whatever the pickers stored.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import com.drateto.android.bk.mobilebank.base.PeriodSearchActivity;
import com.drateto.android.bk.tcb.ui.DateFormatter;

import java.util.Calendar;
import java.util.Date;

public class SearchFundsTrans extends PeriodSearchActivity {
	/**
	 * Static, so the chosen range stays on the class after the screen finishes and is shared by
	 * every instance.
	 */
	public static DateRange dateRange = new DateRange();

	@Override
	protected void onDateSelected(final DateType dateType, final Calendar date) {
		// Each pick overwrites only its own end of the range, so the other end keeps its earlier
		// value.
		switch (dateType) {
		case begin:
			dateRange.beginText = DateFormatter.toRocDateNumber(date.getTime());
			break;

		case end:
			dateRange.endText = DateFormatter.toRocDateNumber(date.getTime());
			break;
		}
	}

	@Override
	public String getPageTitle() {
		return "基金交易明細";
	}

	@Override
	public String getLeftButtonText() {
		return "最近一週";
	}

	@Override
	public String getMiddleButtonText() {
		return "最近一個月";
	}

	@Override
	public String getRightButtonText() {
		return "最近一年";
	}

	@Override
	public Calendar getBeginDate() {
		// By default the period starts one year before now and ends now.
		final Calendar oneYearAgo = Calendar.getInstance();
		oneYearAgo.add(Calendar.YEAR, -1);
		return oneYearAgo;
	}

	@Override
	public Calendar getEndDate() {
		return Calendar.getInstance();
	}

	@Override
	protected void onLeftClick() {
		// dates[0] is the start and dates[1] the end; each is stored as an ROC date number and
		// also shown in short form.
		final Date[] dates = DateFormatter.getLastWeekRange();

		final Calendar start = Calendar.getInstance();
		start.clear();
		start.setTime(dates[0]);
		dateRange.beginText = DateFormatter.toRocDateNumber(dates[0]);

		final Calendar end = Calendar.getInstance();
		end.clear();
		end.setTime(dates[1]);
		dateRange.endText = DateFormatter.toRocDateNumber(dates[1]);

		beginDateView.setText(DateFormatter.formatRocShortDate(DateFormatter.toRocDateNumber(dates[0])));
		endDateView.setText(DateFormatter.formatRocShortDate(DateFormatter.toRocDateNumber(dates[1])));

		finish();
	}

	@Override
	protected void onMiddleClick() {
		// Same flow as the left button, but the range comes from getDateRangeFromOffset.
		final Date[] dates = DateFormatter.getDateRangeFromOffset(0, -1);

		final Calendar start = Calendar.getInstance();
		start.clear();
		start.setTime(dates[0]);
		dateRange.beginText = DateFormatter.toRocDateNumber(dates[0]);

		final Calendar end = Calendar.getInstance();
		end.clear();
		end.setTime(dates[1]);
		dateRange.endText = DateFormatter.toRocDateNumber(dates[1]);

		beginDateView.setText(DateFormatter.formatRocShortDate(DateFormatter.toRocDateNumber(dates[0])));
		endDateView.setText(DateFormatter.formatRocShortDate(DateFormatter.toRocDateNumber(dates[1])));

		finish();
	}

	@Override
	protected void onRightClick() {
		// Same flow again, with the range this button passes to getDateRangeFromOffset.
		final Date[] dates = DateFormatter.getDateRangeFromOffset(-1, 0);

		final Calendar start = Calendar.getInstance();
		start.clear();
		start.setTime(dates[0]);
		dateRange.beginText = DateFormatter.toRocDateNumber(dates[0]);

		final Calendar end = Calendar.getInstance();
		end.clear();
		end.setTime(dates[1]);
		dateRange.endText = DateFormatter.toRocDateNumber(dates[1]);

		beginDateView.setText(DateFormatter.formatRocShortDate(DateFormatter.toRocDateNumber(dates[0])));
		endDateView.setText(DateFormatter.formatRocShortDate(DateFormatter.toRocDateNumber(dates[1])));

		finish();
	}

	@Override
	protected void doSearch() {
		// Searching only closes the screen, because onDateSelected or a button has already written
		// the range.
		finish();
	}
}
