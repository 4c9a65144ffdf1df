/*
 * Handles the reply for the conversion list screen: when FundErrorHandler does not treat the
 * reply's payload as an error, it hides the loading indicator and opens FundConvertAgreement,
 * passing the list's convertMode as a parcelable.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.funds.FundErrorHandler;

class ConvertListMessageHandler extends Handler {
	final FundsConvertList list;
	ConvertListMessageHandler(FundsConvertList list) { super(); this.list = list; }
	
	@Override
	public void handleMessage(Message msg) {
		if (!FundErrorHandler.handleReturnCodeForActivity(msg.obj, list)) {
			list.hideLoading();
			ActivityLauncher.startActivityWithParcelable(list,
											   FundConvertAgreement.class,
											   list.convertMode);
		}
	}
};
