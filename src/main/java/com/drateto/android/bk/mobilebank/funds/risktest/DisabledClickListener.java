/*
 * Click listener built around a risk-test choice adapter, which it stores; on a click it only
 * checks whether the clicked view is enabled.
 */
package com.drateto.android.bk.mobilebank.funds.risktest;

import android.view.View;

class DisabledClickListener implements View.OnClickListener {

	final FundRiskTest.RiskTestChoiceAdapter target;

	DisabledClickListener(FundRiskTest.RiskTestChoiceAdapter adapter) {
		this.target = adapter;
	}

	@Override
	public void onClick(View v) {
		if (!v.isEnabled()) {
			// clicks on disabled choices are ignored
		}

	}

}
