/*
 * Carries one Message to the deposit screen's handleResult, so the handler can pass a response on
 * through runOnUiThread.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Message;

class DepositMessageTask implements Runnable {
	private final Message message;
	final ForeignExchangeDepositHandler handler;

	DepositMessageTask(ForeignExchangeDepositHandler handler, Message message) {
		super();
		this.handler = handler;
		this.message = message;
	}

	@Override
	public void run() {
		handler.deposit.handleResult(message);
	}
}
