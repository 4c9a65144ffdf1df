package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F6000302;

/**
 * Turns the F6000302 reply into a ForeignTransferSummary item and moves on to the confirmation
 * screen.
 */
class TransferResponseHandler extends Handler {
	
	final SynthesisCurrentAcct activity;
	
	TransferResponseHandler(SynthesisCurrentAcct thiz) {
		activity = thiz;
	}

	@Override
	public void handleMessage(Message msg) {
		if(activity.handleResponse(msg.obj)) return;

		F6000302 response = (F6000302) msg.obj;
		ForeignTransferSummary item = new ForeignTransferSummary();
		item.trnsfrOutAccnt = activity.accountNo;
		item.trnsfrOutCurr = response.currency;
		item.transfrTimes = response.transfrTimes;
		item.transfrTimesDesc = response.transfrTimesDesc;
		item.intrstRate = response.intrstRate;
		// The swapped fields are reversed here: activity.currency holds the due-date arrangement
		// and activity.dueDate holds the interest type.
		item.dueDateMemo = activity.currency;
		item.interestType = activity.dueDate;
		item.transfrAmount = activity.amount;
		item.businessType = activity.businessType;
		item.trnsToken = activity.trnsToken;

		// A null check is needed because this reply may arrive when confirmButton was never
		// assigned.
		if (activity.confirmButton != null) {
			activity.confirmButton.setClickable(true);
			activity.confirmButton.setEnabled(true);
		}
		
		activity.hideLoadingDialog();

		// When the update check is on the item is stored first, so message 88881051 can open
		// confirmation later; when sendRequest returns false, this handler stops here instead of
		// opening it.
		if (AppConfig.getUpdateCheck()) {
			activity.fundRedeem = item;
			if(!activity.sendRequest(activity)){
				return;
			}
		}
		
		activity.startActivityWithData(ConfirmSynthesisCurrentAcct.class, item);
	}
}
