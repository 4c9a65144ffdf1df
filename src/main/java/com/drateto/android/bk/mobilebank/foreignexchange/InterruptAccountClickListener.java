/*
 * Handles a click on one interrupt-list row: it shows the outer screen's loading dialog and sends
 * an F6000402 request for that row's account through SessionInfo, passing the outer screen.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.F6000402;

class InterruptAccountClickListener implements View.OnClickListener {
	private final ForeignInterruptCurrentAndSaves.InterruptRecord account;
	final ForeignInterruptCurrentAndSaves.InterruptAdapter owner;

	InterruptAccountClickListener(ForeignInterruptCurrentAndSaves.InterruptAdapter owner,
								  ForeignInterruptCurrentAndSaves.InterruptRecord account) {
		super();
		this.owner = owner;
		this.account = account;
	}

	@Override
	public void onClick(View view) {
		this.owner.outer.showLoadingDialog();
		F6000402 request = new F6000402();
		request.account = this.account.account;
		// mBAccNo comes from the record's maturityDate, which InterruptSavesHandler filled from
		// the list response's mBAccNo.
		request.mBAccNo = this.account.maturityDate;
		SessionInfo.getInstance().sendTelegram(this.owner.outer, request);
	}
}
