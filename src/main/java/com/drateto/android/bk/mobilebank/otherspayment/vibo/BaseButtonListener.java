/*
 * Routes clicks by view id for a confirm screen: confirm calls the screen's onConfirm, the nav-bar
 * left button calls onBack, and cancel refreshes the current tab. Unmatched ids fall through, and
 * the method still returns true.
 */
package com.drateto.android.bk.mobilebank.otherspayment.vibo;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;

class BaseButtonListener extends ViewClickListener {

	final PaymentConfirmBase parent;

	BaseButtonListener(PaymentConfirmBase parent, Context context) {
		super(context);
		this.parent = parent;
	}

	@Override
	protected boolean onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.confirmButton:
			parent.onConfirm();
			break;
		case R.id.cancelButton:
			TabNavigator.refreshCurrentTab();
			break;
		case R.id.phone_tab_navbar_left_button:
			parent.onBack();
			break;
		default:
			break;
		}
		return true;
	}
}
