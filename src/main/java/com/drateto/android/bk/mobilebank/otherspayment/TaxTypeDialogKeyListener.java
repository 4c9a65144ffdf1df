package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Any key dismisses the dialog and unlocks the amount view; only the first back press consumes the
 * event.
 */
class TaxTypeDialogKeyListener implements DialogInterface.OnKeyListener {
	final TaxTypeDialogListener owner;

	TaxTypeDialogKeyListener(TaxTypeDialogListener owner) {
		this.owner = owner;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		dialog.dismiss();
		if (owner.owner.taxAmountView != null)
			owner.owner.taxAmountView.setClickable(true);

		// A repeat count of 0 keeps a held-down back key from being handled more than once.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			return true;
		}

		return false;
	}
}
