/*
 * Receives replies to the confirmation request on the UI thread. Messages with no payload are
 * ignored; otherwise the progress indicator and dialog are closed before the subclass's
 * handleResponse sees the reply.
 */
package com.drateto.android.bk.mobilebank.funds.redeem.convert;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.tcb.ui.DataLoader;

class ConfirmHandler extends Handler
{
	final FundRedeemConfirmActivity activity;
	ConfirmHandler(FundRedeemConfirmActivity fundRedeemConfirmActivity) {
		activity = fundRedeemConfirmActivity;
	}
	@Override
	public void handleMessage(Message msg)
	{
		if (msg.obj == null)
			return;
		
		DataLoader.hideProgress();
		activity.dismissDialog();
		activity.handleResponse(msg.obj);
	}
}
