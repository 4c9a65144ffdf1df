/*
 * Closes the ForeignDeposit screen from a dialog button. Any button press first dismisses the
 * dialog and then finishes the activity.
 */
package com.drateto.android.bk.finacnceinfo;

import android.content.DialogInterface;

/**
 * 外幣存款利率 --  Dialog 的 OnClick 函式
 *
 */
class ForeignDepositDialogClickListener implements DialogInterface.OnClickListener
{
    final ForeignDeposit deposit;

    ForeignDepositDialogClickListener(ForeignDeposit deposit)
    {
		this.deposit = deposit;
	}

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();

        deposit.finish();
    }
}
