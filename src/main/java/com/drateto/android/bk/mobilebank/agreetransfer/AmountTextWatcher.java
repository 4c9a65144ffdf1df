package com.drateto.android.bk.mobilebank.agreetransfer;

import android.text.Editable;
import android.text.TextWatcher;

import com.drateto.android.bk.mobilebank.base.AppConfig;

/**
 * Watches the transfer-in account fields of AgreeTransfer: a changed account may change which confirm
 * methods (SSL, CA, OTP) the transfer allows, so the security block is set up again.
 */
class AmountTextWatcher implements TextWatcher {
	final AgreeTransfer owner;

	AmountTextWatcher(AgreeTransfer owner) {
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Called after each change to the watched text; with getUpdateCheck() false, edits leave
		// the security block as it was.
		if (AppConfig.getUpdateCheck()) {
			owner.onResumeSetup();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
	}
}
