/*
 * Handles TaipeiWaterFee replies once the activity's handleMessage accepts them. Code 88881051
 * goes to confirm. Any other message is an F7000104 reply; if it has no error, it is stored in
 * queryRequest, the loading view hides, and the next-day remind dialog shows for its businessType.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F7000104;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

class WaterFeeHandler extends Handler {
	final TaipeiWaterFee owner;

	WaterFeeHandler(TaipeiWaterFee owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		
	if (owner.handleMessage(owner.messageHandler, msg)) {
		
	if (msg.what == 88881051) {
		owner.goToConfirm();
	}
	else
	{	
		boolean isError = owner.showErrorIfFailed(msg.obj);

		if (!isError) {
			owner.queryRequest = (F7000104) msg.obj;
			owner.hideLoading();

			String businessType = owner.queryRequest.businessType;

			DialogHelper.showNextDayRemindDialog(owner, businessType);
		}
	}
	}
	}
}
