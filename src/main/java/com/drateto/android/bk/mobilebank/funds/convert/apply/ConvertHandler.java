/*
 * Handles network messages for FundConvertPage. A message goes on only if the page's own
 * handleMessage accepts it, and it reaches handleResponse only when FundErrorHandler did not
 * handle its return code.
 */
package com.drateto.android.bk.mobilebank.funds.convert.apply;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.mobilebank.funds.FundErrorHandler;

class ConvertHandler extends Handler {
	
	final FundConvertPage owner;
	
	 ConvertHandler(FundConvertPage fundConvertPage){
		this.owner = fundConvertPage;
	}


	@Override
	public void handleMessage(Message msg) {
		if (owner.handleMessage(owner.handler, msg)) {

			// This message code skips return-code checks and goes straight to the apply page.
			if (msg.what == 88881051) {
				owner.startApplyActivity();
			} else if (!FundErrorHandler.handleReturnCodeForActivity(msg.obj, owner)) {
				owner.handleResponse(msg.what, msg.obj);
			}
		}
	}
}
