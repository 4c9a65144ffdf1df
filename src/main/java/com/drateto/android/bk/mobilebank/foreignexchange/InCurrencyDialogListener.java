/*
 * Applies the currency picked in the in-currency dialog to the transfer screen. A pick other than
 * TWD stores the index and code on the activity, shows the three amount inputs, relabels the first
 * radio and the currency view, and sets the amount title from the radio state.
 * updateFieldVisibility then adjusts the inputs before the dialog closes. Picking TWD leaves the
 * dialog open and shows an error message.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.tcb.dialog.DialogHelper;

/**
 * Handles the choice of the foreign currency that is converted to TWD.
 */
class InCurrencyDialogListener implements DialogInterface.OnClickListener {
    
    private final TextView amountTitleView;
    private final TextView currencyTypeView;
    private final String[] currencyNames;
    private final EditText decimalInput;
    private final TextView decimalPointLabel;
    private final EditText integerInput;
    private final RadioButton fixTwRadio;
    private final RadioButton fixForeignRadio;

    InCurrencyDialogListener(ForeignToTwTransfer transfer, TextView amountTitleView, TextView currencyTypeView, String[] currencyNames, EditText decimalInput, TextView decimalPointLabel, EditText integerInput, RadioButton fixTwRadio, RadioButton fixForeignRadio) {
        this.transfer = transfer;
        this.amountTitleView = amountTitleView;
        this.currencyTypeView = currencyTypeView;
        this.currencyNames = currencyNames;
        this.decimalInput = decimalInput;
        this.decimalPointLabel = decimalPointLabel;
        this.integerInput = integerInput;
        this.fixTwRadio = fixTwRadio;
        this.fixForeignRadio = fixForeignRadio;
    }

    final ForeignToTwTransfer transfer;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The title and clickability are reset before the empty check, so they change even when a
        // null or empty list makes the method return early.
        amountTitleView.setText("");
        currencyTypeView.setClickable(true);
        if (currencyNames == null || currencyNames.length <= 0) {
            return;
        }

        // which indexes currencyNames; a value beyond its length throws.
        transfer.selectedRateType = which;
        // Only TWD is refused, in line with the error text that this function supports foreign
        // currency to TWD only: picking USD continues, picking TWD shows 選取錯誤.
        if (!currencyNames[transfer.selectedRateType].equals("TWD")) {
            transfer.submitted = true;
            decimalInput.setVisibility(View.VISIBLE);
            decimalPointLabel.setVisibility(View.VISIBLE);
            integerInput.setVisibility(View.VISIBLE);
            // When both radios are checked, no branch runs and the title keeps the empty text set
            // at the top.
            if (fixTwRadio.isChecked() && !fixForeignRadio.isChecked()) {
                amountTitleView.setText(currencyNames[transfer.selectedRateType]);
            } else if (!fixTwRadio.isChecked() && fixForeignRadio.isChecked()) {
                amountTitleView.setText("TWD");
            } else if (!fixTwRadio.isChecked() && !fixForeignRadio.isChecked()) {
                amountTitleView.setText("");
            }
            // currency is set before updateFieldVisibility is called, so that call receives the
            // new code, such as USD, while the currency view shows USD-->TWD.
            transfer.currency = currencyNames[transfer.selectedRateType];
            currencyTypeView.setText(currencyNames[transfer.selectedRateType] + "-->TWD");
            fixTwRadio.setText("固定" + currencyNames[transfer.selectedRateType]);
            transfer.updateFieldVisibility(transfer.currency, fixTwRadio, fixForeignRadio, decimalInput, integerInput, decimalPointLabel);
            dialog.dismiss();
        } else {
            // The dialog is not dismissed here, so the user can pick again; selectedRateType
            // already holds the TWD index, while submitted and currency keep their earlier values.
            DialogHelper.showDefaultMessageDialog(transfer, "選取錯誤", "本功能僅支援外幣轉帳台幣");
        }
    }
}
