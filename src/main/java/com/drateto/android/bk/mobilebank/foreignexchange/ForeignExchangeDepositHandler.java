/*
 * Routes messages for the deposit screen. An empty message triggers loadNextPage, an F2000201
 * response for which handleError returns false is handed to handleResult on the UI thread, and any
 * other object is dropped.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F2000201;

class ForeignExchangeDepositHandler extends Handler {
	final ForeignExchangeDeposit deposit;

	ForeignExchangeDepositHandler(ForeignExchangeDeposit deposit) {
		super();
		this.deposit = deposit;
	}

	@Override
	public void handleMessage(Message message) {
		if(message.obj == null) {
			deposit.loadNextPage();
		} else {
			if(!deposit.handleError(message.obj)) {
				if((message.obj instanceof F2000201)) {
					deposit.runOnUiThread(new DepositMessageTask(this, message));
				}
			}
		}

	}
}
