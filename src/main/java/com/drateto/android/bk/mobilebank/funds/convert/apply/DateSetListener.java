/*
 * Copies each date change from a picker into the shared DialogContainerFactory.selectedTimeView as
 * a slash-formatted date, ignoring viewId and the validity flag.
 */
package com.drateto.android.bk.mobilebank.funds.convert.apply;

import com.drateto.android.bk.genview.DateChangeListener;
import com.drateto.android.bk.genview.DialogContainerFactory;
import com.drateto.android.bk.tcb.ui.DateFormatter;

import java.util.Calendar;

class DateSetListener implements DateChangeListener {
	
	final FundConvertPage owner;
	
	DateSetListener(FundConvertPage fundConvertPage){
		this.owner = fundConvertPage;
	}

	@Override
	public void onDateChanged(int viewId, boolean isSelectionValid, Calendar selectedTime) {
		DialogContainerFactory.selectedTimeView.setText(DateFormatter.formatSlashDate(selectedTime));
	}
}
