/*
 * Click listener for the result page: confirm and back both return to the fund list.
 */
package com.drateto.android.bk.mobilebank.funds.risktest;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;

class RiskTestResultListener extends ViewClickListener {

	final RiskTestResult page;

	RiskTestResultListener(RiskTestResult page, Context context) {
		super(context);
		this.page = page;
	}

	@Override
	protected boolean onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.confirm:
		case R.id.phone_tab_navbar_left_button:
			page.returnToFundList();
			break;
		}
		// Returns false for every id, unlike the other listeners here, which return true.
		return false;
	}

}
