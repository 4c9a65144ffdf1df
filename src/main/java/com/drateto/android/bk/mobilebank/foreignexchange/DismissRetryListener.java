/*
 * Closes a dialog on a button press and then dismisses the transfer screen's progress indicator,
 * in that order.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;

class DismissRetryListener implements DialogInterface.OnClickListener
{
    final ForeignDepositTransfer transfer;

    DismissRetryListener( ForeignDepositTransfer transfer )
    {
        this.transfer = transfer;
    }

    @Override
    public void onClick( DialogInterface dialog, int which )
    {
        dialog.dismiss();
        this.transfer.dismissProgress();
    }
}
