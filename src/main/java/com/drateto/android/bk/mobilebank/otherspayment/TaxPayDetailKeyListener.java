/*
 * Dialog key listener: any key dismisses the dialog and makes taxTypeView clickable again. Only a
 * non-repeated back press is consumed.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;
import android.view.KeyEvent;

class TaxPayDetailKeyListener implements DialogInterface.OnKeyListener {
	final TaxPayDetail owner;

	TaxPayDetailKeyListener(TaxPayDetail owner) {
		this.owner = owner;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		dialog.dismiss();
		if (owner.taxTypeView != null)
			owner.taxTypeView.setClickable(true);

		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			return true;
		}

		return false;
	}
}
