/*
 * Routes taps on the redeem confirmation screen to the activity: confirm submits and cancel backs
 * out, each after a fade animation. The nav bar's left button cancels without animating, and every
 * click reports true.
 */
package com.drateto.android.bk.mobilebank.funds.redeem.convert;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;

class ConfirmClickListener extends ViewClickListener
{
	final FundRedeemConfirmActivity activity;
	ConfirmClickListener(FundRedeemConfirmActivity fundRedeemConfirmActivity, Context context) {
		super(context); activity = fundRedeemConfirmActivity;
	}
	@Override
	protected boolean onViewClicked(View view)
	{
		switch(view.getId()) {
			case R.id.confirm:
				playFadeAnimation(view);
				activity.onConfirm();
				break;
			case R.id.cancel:
				playFadeAnimation(view);
				activity.onCancel();
				break;
			case R.id.phone_tab_navbar_left_button:
				activity.onCancel();
				break;
		}
		return true;
	}
}
