/*
 * On dialog cancel, makes the opening view clickable again, clears both picked flags and dismisses
 * the dialog. The fixed currency codes are cleared only when textField is empty, so a pair already
 * shown survives the cancel.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;
import android.widget.TextView;

class CancelResetListener implements DialogInterface.OnCancelListener
{
    final ForeignDepositTransfer transfer;
    private final TextView textField;
    private final TextView button;

    CancelResetListener( ForeignDepositTransfer transfer,
        TextView textField, TextView button )
    {
        this.transfer = transfer;
        this.textField = textField;
        this.button = button;
    }

    @Override
    public void onCancel( DialogInterface dialog )
    {
        if ( textField.getText().toString().equals( "" ) )
        {
            transfer.fixOutCode = "";
            transfer.fixInCode = "";
        }
        button.setClickable( true );
        transfer.accountPicked = false;
        transfer.currencyPicked = false;
        dialog.dismiss();
    }
}
