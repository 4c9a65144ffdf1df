/*
 * When a dialog is cancelled, makes the given view clickable again and dismisses the dialog;
 * unlike CancelResetListener, it leaves the picked flags and the fixed codes untouched.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;
import android.widget.TextView;

class TransferCancelListener implements DialogInterface.OnCancelListener
{
    final ForeignDepositTransfer transfer;
    private final TextView button;

    TransferCancelListener( ForeignDepositTransfer transfer, TextView button )
    {
        this.transfer = transfer;
        this.button = button;
    }

    @Override
    public void onCancel( DialogInterface dialog )
    {
        button.setClickable( true );
        dialog.dismiss();
    }
}
