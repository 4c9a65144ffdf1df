/*
 * Confirms a currency pair chosen in a dialog with two scrolling pickers, whose positions
 * fromIndex and toIndex are kept current by OutIndexHandler and InIndexHandler. When neither
 * picker is scrolling and the choice does not pair the same account with the same currency, it
 * stores the pair as the fixed codes and the current currencies. It then labels both radios, shows
 * the pair in resultView, refreshes the currency display and dismisses the dialog.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.genview.Switcher;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

class ConfirmSelectionListener implements DialogInterface.OnClickListener
{
    final ForeignDepositTransfer transfer;
    private final TextView resultView;
    private final TextView outCodeView;
    private final TextView inCodeView;
    private final Switcher outSwitcher;
    private final String[] outCodes;
    private final Switcher inSwitcher;
    private final String[] inCodes;
    private final RadioButton outRadio;
    private final RadioButton inRadio;
    private final TextView outLabel;
    private final TextView inLabel;
    private final EditText outEdit;
    private final EditText inEdit;

    ConfirmSelectionListener( ForeignDepositTransfer transfer,
        TextView resultView, TextView outCodeView, TextView inCodeView,
        Switcher outSwitcher, String[] outCodes, Switcher inSwitcher,
        String[] inCodes, RadioButton outRadio, RadioButton inRadio,
        TextView outLabel, TextView inLabel, EditText outEdit, EditText inEdit )
    {
        this.transfer = transfer;
        this.resultView = resultView;
        this.outCodeView = outCodeView;
        this.inCodeView = inCodeView;
        this.outSwitcher = outSwitcher;
        this.outCodes = outCodes;
        this.inSwitcher = inSwitcher;
        this.inCodes = inCodes;
        this.outRadio = outRadio;
        this.inRadio = inRadio;
        this.outLabel = outLabel;
        this.inLabel = inLabel;
        this.outEdit = outEdit;
        this.inEdit = inEdit;
    }

    @Override
    public void onClick( DialogInterface dialog, int which )
    {
        // With a null resultView nothing happens and the dialog stays open.
        if ( resultView != null )
        {
            resultView.setClickable( true );
            String outAccount = outCodeView.getText()
                .toString().replace( "-","" );
            String inAccount = inCodeView.getText()
                .toString().replace( "-","" );
            // While either picker is still scrolling its index may not be final, so the tap is
            // ignored and the dialog stays open until the user taps again.
            if ( !outSwitcher.scrolling && outCodes != null
                && !inSwitcher.scrolling && inCodes != null )
            {
                // Only an identical account with an identical currency is rejected; the same
                // account with different currencies passes, as do different accounts.
                if ( outAccount.equals( inAccount )
                    && outCodes[transfer.fromIndex]
                        .equals( inCodes[transfer.toIndex] ) )
                {
                    DialogHelper.showDefaultMessageDialog(
                        transfer, "選取錯誤", "本功能不支援同帳號同幣別之間轉帳" );
                }
                else
                {
                    transfer.fixOutCode = outCodes[transfer.fromIndex];
                    transfer.fixInCode = inCodes[transfer.toIndex];
                    // Labels read "固定" plus the code, for example "固定USD", and resultView shows
                    // "USD-->JPY" for out USD and in JPY.
                    outRadio.setText( "固定"
                        + outCodes[transfer.fromIndex] );
                    inRadio.setText( "固定"
                        + inCodes[transfer.toIndex] );
                    resultView
                        .setText( outCodes[transfer.fromIndex]
                            + "-->"
                            + inCodes[transfer.toIndex] );
                    transfer.fromCurrency = outCodes[transfer.fromIndex];
                    transfer.toCurrency = inCodes[transfer.toIndex];
                    // updateCurrencyDisplay runs after fromCurrency and toCurrency are set, so it
                    // sees the new pair.
                    transfer.updateCurrencyDisplay( outRadio, inRadio, outLabel,
                        inLabel, outEdit, inEdit );
                    dialog.dismiss();
                }
            }
        }
    }
}
