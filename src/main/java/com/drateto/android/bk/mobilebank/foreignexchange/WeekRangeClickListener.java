/*
 * Handles the week preset the same way as the other range buttons. The start is now minus a fixed
 * offset in seconds and the end is today; both are written to the date views as yyyy/MM/dd,
 * converted into the shared criteria by toWesternDateNumber, and used to open the detail screen
 * chosen by isSynthesis.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

class WeekRangeClickListener implements View.OnClickListener {

	private final TextView startDateView;
	private final TextView endDateView;
	private final DepositSearchData criteria;
	private final boolean isSynthesis;
	
	final SearchPeriodForeignDeposit screen;

	WeekRangeClickListener(SearchPeriodForeignDeposit screen,
			TextView startDateView, TextView endDateView, DepositSearchData criteria, boolean isSynthesis) {
		this.screen = screen;

		this.startDateView = startDateView;
		this.endDateView = endDateView;
		this.criteria = criteria;
		this.isSynthesis = isSynthesis;
	}

	@Override
	public void onClick(View v) {
		//先將資料填入起始結束的地方...
		long startMillis = System.currentTimeMillis()/1000 - 0x93A80;
		startMillis = startMillis * 1000;
		SimpleDateFormat startRangeFormat = new SimpleDateFormat("yyyy/MM/dd");
		String start = startRangeFormat.format(new Date(startMillis));
		
		long endMillis = System.currentTimeMillis();
		
		SimpleDateFormat endRangeFormat = new SimpleDateFormat("yyyy/MM/dd");
		String end = endRangeFormat.format(new Date(endMillis));
		
		startDateView.setText("" + start);
		endDateView.setText("" + end);
		
		//查詢起迄的值...
		criteria.startDate = screen.toWesternDateNumber( start );
		criteria.endDate = screen.toWesternDateNumber( end );
		
		//依照所選的種類進行查詢...
		if (isSynthesis) {
			screen.launchDepositActivity(ForeignSynthesisDepositDetail.class, criteria);
		} else {
			screen.launchDepositActivity(ForeignDeferralDepositDetail.class, criteria);
		}
	}

}
