/*
 * Routes clicks on the agreement screen. The decline button and the nav-bar left button leave the
 * screen. The agree button opens FundConvertPreview and passes the agreement's convertType as the
 * parcel. Only the two in-page buttons play the fade animation.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;

class AgreementClickListener
	extends ViewClickListener {
	
	final FundConvertAgreement agreement;

	AgreementClickListener(FundConvertAgreement agreement, Context context) {
		super(context);
		this.agreement = agreement;
	}

	@Override
	protected boolean onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.reluct:
			playFadeAnimation(view);
			agreement.goBack();
			break;
		case R.id.agree:
			playFadeAnimation(view);
			ActivityLauncher.startActivityWithParcelable(agreement, FundConvertPreview.class, agreement.convertType);
			break;
		case R.id.phone_tab_navbar_left_button:
			agreement.goBack();
			break;
		}
		
		// true is returned for every id, including ids that match no case.
		return true;
	}

}
