/*
 * Sends the interrupt request from the confirm page. Validation is skipped when the update-check
 * flag is off. The fixed-deposit account, balance and savings account come from the parcelled
 * CurrentAndSavesData in the intent extras, and trnsToken and businessType from plain extras. The
 * reply is handled by InterruptResultHandler.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;
import android.widget.Button;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F6000202;

class SubmitInterruptClickListener implements View.OnClickListener {
	final ConfirmInterruptCurrentAndSaves saves;
	private final Button button;

	SubmitInterruptClickListener(final ConfirmInterruptCurrentAndSaves saves, final Button button) {
		this.saves = saves;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		// When the flag is on, validateInput must pass, or nothing is sent.
		if (!AppConfig.getUpdateCheck() || saves.validateInput()) {
			CurrentAndSavesData data = saves.getIntent().getExtras().getParcelable("currentAndSavesData");
			String trnsToken = saves.getIntent().getExtras().getString("trnsToken");
			String businessType = saves.getIntent().getExtras().getString("businessType");
			F6000202 f6000202 = new F6000202();
			f6000202.fDAccount = data.account;
			f6000202.balance = data.balance;
			f6000202.mBAccount = data.savingsAccount;
			f6000202.businessType = businessType;
			f6000202.trnsToken = trnsToken;

			// The handler gets this listener so that it can reach the saves page when the reply
			// comes in.
			InterruptResultHandler handler = new InterruptResultHandler(this);

			saves.submitWithHandler(button, f6000202, handler);
		}

	}
}
