/*
 * Fills both date fields with a range that ends today and starts 30 days earlier. It then asks
 * SearchPeriodBorrow to open the borrow list for the account, with both dates converted by
 * toRocCompactDate.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

class OneMonthRangeClickListener implements View.OnClickListener
{
	final SearchPeriodBorrow owner;
	private final TextView beginView;
	private final TextView endView;
	private final String accountNo;
	
	OneMonthRangeClickListener
	(
			SearchPeriodBorrow owner,
			TextView beginView,
			TextView endView,
			String accountNo
	)
	{
		this.owner = owner;
		this.beginView = beginView;
		this.endView = endView;
		this.accountNo = accountNo;
	}
	
	
	@Override
	public void onClick(View v)
	{
		String beginwrapper = "";
		String endwrapper = "";
		long currentTime = System.currentTimeMillis();
		// 2592000 seconds is 30 days. The time is cut to whole seconds before the subtraction and
		// turned back into milliseconds for Date.
		currentTime = currentTime / 1000;
		long benginTimeYear = currentTime - 2592000;
		benginTimeYear *= 1000;
		
		SimpleDateFormat dateTime = new SimpleDateFormat("yyyy/MM/dd");
		beginwrapper = dateTime.format(new Date(benginTimeYear));
		
		long currentTimeY = System.currentTimeMillis();
		endwrapper = dateTime.format(new Date(currentTimeY));
		beginView.setText(beginwrapper + "");
		endView.setText(endwrapper + "");
		// The list order is account, start date, end date.
		ArrayList beginEndData = new ArrayList();
		beginEndData.add(accountNo);
		beginEndData.add(owner.toRocCompactDate(beginwrapper));
		beginEndData.add(owner.toRocCompactDate(endwrapper));
		owner.openBorrowList(beginEndData);
	}
}
