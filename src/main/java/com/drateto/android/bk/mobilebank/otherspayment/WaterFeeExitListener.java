/*
 * Dialog button listener that dismisses the dialog and then finishes the TaipeiWaterFee activity.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;

class WaterFeeExitListener implements DialogInterface.OnClickListener {
	final TaipeiWaterFee owner;

	WaterFeeExitListener(TaipeiWaterFee owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.finish();
	}
}
