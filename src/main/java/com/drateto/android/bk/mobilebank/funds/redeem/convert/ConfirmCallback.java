/*
 * Once a confirmed redemption request completes, leaves the confirmation screen by starting the
 * fund list activity; FundRedeemConfirmActivity hands it to submitWithCallback alongside
 * ConfirmHandler.
 */
package com.drateto.android.bk.mobilebank.funds.redeem.convert;

import android.content.Intent;

import com.drateto.android.bk.mobilebank.funds.FundList;
import com.drateto.android.bk.tcb.ui.DataLoader;

class ConfirmCallback implements DataLoader.Callback
{
	final FundRedeemConfirmActivity activity;
	ConfirmCallback(FundRedeemConfirmActivity fundRedeemConfirmActivity) {
		activity = fundRedeemConfirmActivity;
	}
	@Override
	public void onCompleted()
	{
		activity.startActivity(new Intent(activity, FundList.class));
	}
}
