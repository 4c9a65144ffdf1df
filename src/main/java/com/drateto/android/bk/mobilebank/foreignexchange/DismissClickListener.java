/*
 * Closes a dialog on a button press and makes the given view clickable again, leaving the shared
 * transfer state unchanged.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;
import android.widget.TextView;

class DismissClickListener implements DialogInterface.OnClickListener
{
    final ForeignDepositTransfer transfer;
    private final TextView button;

    DismissClickListener( ForeignDepositTransfer transfer, TextView button )
    {
        this.transfer = transfer;
        this.button = button;
    }

    @Override
    public void onClick( DialogInterface dialog, int which )
    {
        button.setClickable( true );
        dialog.dismiss();
    }
}
