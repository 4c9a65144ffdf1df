/*
 * Closes the TWDepositRate screen from its dialog. Any button dismisses the dialog and then
 * finishes the activity.
 */
package com.drateto.android.bk.finacnceinfo;

import android.content.DialogInterface;

/**
 *
 * 利率概觀 -- Dailog 的對應 OnClick 擊發函式
 *
 */
class TWDepositRateDialogClickListener implements DialogInterface.OnClickListener
{
    final TWDepositRate rate;

    TWDepositRateDialogClickListener(TWDepositRate rate)
    {
		this.rate = rate;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		rate.finish();
	}
}
