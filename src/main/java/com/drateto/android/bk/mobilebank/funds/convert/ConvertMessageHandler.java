package com.drateto.android.bk.mobilebank.funds.convert;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.mobilebank.funds.FundErrorHandler;

/**
 * Routes replies for the conversion screen; messages that fail the screen's validity check against
 * replyHandler are dropped.
 */
class ConvertMessageHandler extends Handler {
	final FundMultipleConvert convert;
	ConvertMessageHandler(FundMultipleConvert convert) { super(); this.convert = convert; }
	
	@Override
	public void handleMessage(Message msg){
		if(convert.handleMessage(convert.replyHandler, msg)){
			// This code means the step finished and the flow moves on to the apply page instead of
			// parsing a response.
			if(msg.what == 88881051)
			{
				convert.goToApply();
			}
			else	
			{
				// Response parsing runs only when the shared fund error handler did not consume
				// the return code.
				if(!FundErrorHandler.handleReturnCodeForActivity(msg.obj, convert))
					convert.handleResponse(msg.what, msg.obj);
			}
		}
	}
};
