/*
 * Handles a tap in the currency-type dialog. In mode 1 it records the tapped index as the type and
 * resets the fixed currency pair and radio labels. It also takes the matching bank and transaction
 * codes, shows the formatted type code and makes the amount inputs visible. Whatever the mode, it
 * then makes secondText clickable and dismisses the dialog.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.AmountFormatter;

class TypeSelectListener implements DialogInterface.OnClickListener
{
    final ForeignDepositTransfer transfer;
    private final int mode;
    private final RadioButton outRadio;
    private final RadioButton inRadio;
    private final TextView outText;
    private final TextView inText;
    private final EditText firstEdit;
    private final TextView firstLabel;
    private final EditText secondEdit;
    private final TextView secondText;
    private final String[] currencyCodes;
    private final String[] txnCodes;

    TypeSelectListener( ForeignDepositTransfer transfer, int mode,
        RadioButton outRadio, RadioButton inRadio, TextView outText,
        TextView inText, EditText firstEdit, TextView firstLabel,
        EditText secondEdit, TextView secondText, String[] currencyCodes,
        String[] txnCodes )
    {
        this.transfer = transfer;
        this.mode = mode;
        this.outRadio = outRadio;
        this.inRadio = inRadio;
        this.outText = outText;
        this.inText = inText;
        this.firstEdit = firstEdit;
        this.firstLabel = firstLabel;
        this.secondEdit = secondEdit;
        this.secondText = secondText;
        this.currencyCodes = currencyCodes;
        this.txnCodes = txnCodes;
    }

    @Override
    public void onClick( DialogInterface dialog, int index )
    {
        // Only mode 1 is handled; any other mode goes straight to the dismissal below.
        switch ( mode )
        {
        case 1:
            outRadio.setText("轉出幣");
            inRadio.setText("轉入幣");
            transfer.fixOutCode = "";
            transfer.fixInCode = "";
            outText.setText("");
            inText.setText("");
            transfer.currencyPicked = true;
            transfer.typeIndex = index;
            transfer.typeIndexCopy = transfer.typeIndex;
            // bankCode changes only when bankCodes holds a non-null entry at index; otherwise the
            // earlier value stays.
            if ((transfer.bankCodes != null) && (index < transfer.bankCodes.length) && transfer.bankCodes[index] != null) {
                transfer.bankCode = transfer.bankCodes[index];
            }
            firstEdit.setVisibility( View.VISIBLE );
            firstLabel.setVisibility( View.VISIBLE );
            secondEdit.setVisibility( View.VISIBLE );
            secondText.setText( AmountFormatter
                .formatDateOrEmpty( currencyCodes[transfer.typeIndex] ) );
            // currencyCodes and txnCodes are indexed by the tapped row, so both must line up with
            // the dialog items; tapping row 2 uses currencyCodes[2] and txnCodes[2].
            transfer.transCode = txnCodes[index];
            break;

        }
        secondText.setClickable( true );
        dialog.dismiss();
    }
}
