/*
 * Handles taps on the agreement screen. Agreeing opens the purchase screen that matches the
 * agreement's purchase type, while disagreeing and the top-left back button both call the
 * agreement's back handler.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;

class AgreementClickListener extends ViewClickListener {
	final FundPurchaseAgreement agreement;

	AgreementClickListener(FundPurchaseAgreement agreement, Context context) {
		super(context);
		this.agreement = agreement;
	}

	@Override
	protected boolean onViewClicked(View v) {
		switch (v.getId()) {
		// 我同意確認後開始申購
		case R.id.agree:
			playFadeAnimation(v);
			// Each of the three listed types starts its own purchase activity; a value not listed
			// here starts nothing.
			switch(agreement.purchaseType) {
			case Once:
				agreement.startActivity(new Intent(agreement, FundsOncePurchase.class));
				break;
			case SmallAmount:
				agreement.startActivity(new Intent(agreement, FundsSmallAmountPurchase.class));
				break;
			case ForwardAmount:
				agreement.startActivity(new Intent(agreement, FundsForwardAmountPurchase.class));
				break;
			}
			break;

		// 我不同意
		case R.id.reluct:
			playFadeAnimation(v);
			agreement.onBackKey();
			break;

		// 左上方返回按鈕
		case R.id.phone_tab_navbar_left_button:
			// Unlike the two buttons above, the back button plays no fade animation.
			agreement.onBackKey();
			break;
		}
		return true;
	}
}
