/*
 * Click listener for the submit page that sends the answers, restarts the test or closes the page.
 */
package com.drateto.android.bk.mobilebank.funds.risktest;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;

class RiskTestSubmitListener extends ViewClickListener {

	final RiskTestResonseSubmit page;

	RiskTestSubmitListener(RiskTestResonseSubmit page, Context context) {
		super(context);
		this.page = page;
	}

	@Override
	protected boolean onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.submit:
			page.submitAnswers();
			break;
		case R.id.reset:
			// The current pages are closed first, and then the risk test starts again from the
			// beginning.
			page.closeByVipFlag();
			page.startActivity(new Intent(page, FundRiskTest.class));
			break;
		case R.id.phone_tab_navbar_left_button:
			page.onBackKey();
			break;
		}
		return true;
	}

}
