/*
 * Handles a tap in a selection dialog: mode 0 records the tapped row as the account and mode 1
 * records it as the currency type, both as indexes into shared ForeignDepositTransfer state.
 * Either way it clears any fixed currency pair and its texts, resets both radio labels, shows the
 * formatted code of the pick in selectedText and dismisses the dialog. When accountCodes is null,
 * only the two edit fields are cleared and shown, and the dialog stays open.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.AmountFormatter;

class AccountSelectListener implements DialogInterface.OnClickListener
{
    final ForeignDepositTransfer transfer;
    private final EditText topEdit;
    private final EditText secondEdit;
    private final String[] accountCodes;
    /**
     * Expected to be 0 for the account list or 1 for the type list; any other value skips both
     * cases but still dismisses the dialog.
     */
    private final int mode;
    private final RadioButton outRadio;
    private final RadioButton inRadio;
    private final TextView outText;
    private final TextView inText;
    private final TextView rowView;
    private final TextView selectedText;
    private final RadioButton checkBox;
    private final EditText nameEdit;
    private final String[] names;

    AccountSelectListener( ForeignDepositTransfer transfer,
        EditText topEdit, EditText secondEdit, String[] accountCodes,
        int mode, RadioButton outRadio, RadioButton inRadio, TextView outText,
        TextView inText, TextView rowView, TextView selectedText,
        RadioButton checkBox, EditText nameEdit, String[] names )
    {
        this.transfer = transfer;
        this.topEdit = topEdit;
        this.secondEdit = secondEdit;
        this.accountCodes = accountCodes;
        this.mode = mode;
        this.outRadio = outRadio;
        this.inRadio = inRadio;
        this.outText = outText;
        this.inText = inText;
        this.rowView = rowView;
        this.selectedText = selectedText;
        this.checkBox = checkBox;
        this.nameEdit = nameEdit;
        this.names = names;
    }

    @Override
    public void onClick( DialogInterface dialog, int index )
    {
        topEdit.setText( "" );
        topEdit.setVisibility( View.VISIBLE );
        secondEdit.setText( "" );
        secondEdit.setVisibility( View.VISIBLE );
        if ( accountCodes != null )
        {
            switch ( mode )
            {
            case 0:
                outRadio.setText("轉出幣");
                inRadio.setText("轉入幣");
                // Clearing the fixed codes and their texts drops a currency pair chosen for the
                // previous selection, so the pair must be picked again.
                transfer.fixOutCode = "";
                transfer.fixInCode = "";
                outText.setText("");
                inText.setText("");
                transfer.accountPicked = true;
                transfer.accountIndex = index;
                // Both index fields end with the tapped position; for example, tapping the third
                // row stores 2 in each.
                transfer.accountIndexCopy = transfer.accountIndex;
                secondEdit.setVisibility( View.VISIBLE );
                rowView.setVisibility( View.VISIBLE );
                topEdit.setVisibility( View.VISIBLE );
                selectedText
                    .setText( AmountFormatter
                        .formatDateOrEmpty( accountCodes[transfer.accountIndex] ) );
                // Only when the account-name radio is checked does the name field switch to the
                // new account at once; in remark mode its text is left as typed.
                if ( checkBox.isChecked() )
                {
                    nameEdit.setText( ""
                        + names[transfer.accountIndex] );
                }
                break;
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
                // bankCode is replaced only when bankCodes has a non-null entry at this index;
                // otherwise the earlier bankCode stays.
                if ((transfer.bankCodes != null) && (index < transfer.bankCodes.length) && transfer.bankCodes[index] != null) {
                    transfer.bankCode = transfer.bankCodes[index];
                }
                secondEdit.setVisibility( View.VISIBLE );
                rowView.setVisibility( View.VISIBLE );
                topEdit.setVisibility( View.VISIBLE );
                // accountCodes is indexed by the same position as the dialog rows, so it must line
                // up with the items shown.
                selectedText
                    .setText( AmountFormatter
                        .formatDateOrEmpty( accountCodes[transfer.typeIndex] ) );
                break;
            }
            // selectedText becomes clickable again after a pick in either mode.
            selectedText.setClickable( true );
            dialog.dismiss();
        }
    }
}
