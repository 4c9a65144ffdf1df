/*
 * A ViewClickListener subclass that calls owner.goBack() on each click and returns true from
 * onViewClicked.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;

class SmartReportBalanceLongClickListener extends ViewClickListener {

	final SmartReportBalance owner;

	SmartReportBalanceLongClickListener(SmartReportBalance owner,
			Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	protected boolean onViewClicked(View view) {
		owner.goBack();
		return true;
	}

}
