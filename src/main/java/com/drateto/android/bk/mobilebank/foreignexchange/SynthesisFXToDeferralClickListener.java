/*
 * Click handler for the synthesis-to-deferral transfer result screen; any click refreshes the
 * current tab through TabNavigator.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;

import com.drateto.android.bk.tcb.TabNavigator;

class SynthesisFXToDeferralClickListener implements View.OnClickListener {
	
	final ResultOfSynthesisFXToDeferral result;
	
	SynthesisFXToDeferralClickListener(ResultOfSynthesisFXToDeferral result) {
		this.result = result;
	}
	
	@Override
	public void onClick(View v) {
		TabNavigator.refreshCurrentTab();
	}
}
