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
    
    private final TextView statusView;
    private final TextView currencyView;
    private final String[] currencyNames;
    private final EditText amountEdit;
    private final TextView rateView;
    private final EditText noteEdit;
    private final RadioButton radioFirst;
    private final RadioButton radioSecond;

    InCurrencyDialogListener(ForeignToTwTransfer transfer, TextView statusView, TextView currencyView, String[] currencyNames, EditText amountEdit, TextView rateView, EditText noteEdit, RadioButton radioFirst, RadioButton radioSecond) {
        this.transfer = transfer;
        this.statusView = statusView;
        this.currencyView = currencyView;
        this.currencyNames = currencyNames;
        this.amountEdit = amountEdit;
        this.rateView = rateView;
        this.noteEdit = noteEdit;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
    }

    final ForeignToTwTransfer transfer;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The status text is cleared and the view made clickable again before the empty check. A
        // null or empty list therefore still resets these, but the choice is not stored.
        statusView.setText("");
        currencyView.setClickable(true);
        if (currencyNames == null || currencyNames.length <= 0) {
            return;
        }

        transfer.selectedRateType = which;
        // Picking TWD is rejected with a message and the dialog stays open. Only a foreign
        // currency is stored and updates the screen.
        if (!currencyNames[transfer.selectedRateType].equals("TWD")) {
            transfer.submitted = true;
            amountEdit.setVisibility(View.VISIBLE);
            rateView.setVisibility(View.VISIBLE);
            noteEdit.setVisibility(View.VISIBLE);
            // Status shows the picked currency when the first radio alone is checked, and "TWD"
            // when the second alone is checked. It is cleared when neither is checked. If both are
            // checked, it keeps the empty text set above.
            if (radioFirst.isChecked() && !radioSecond.isChecked()) {
                statusView.setText(currencyNames[transfer.selectedRateType]);
            } else if (!radioFirst.isChecked() && radioSecond.isChecked()) {
                statusView.setText("TWD");
            } else if (!radioFirst.isChecked() && !radioSecond.isChecked()) {
                statusView.setText("");
            }
            transfer.currency = currencyNames[transfer.selectedRateType];
            // Label example: picking "USD" shows "USD-->TWD", and the first radio reads "固定USD".
            currencyView.setText(currencyNames[transfer.selectedRateType] + "-->TWD");
            radioFirst.setText("固定" + currencyNames[transfer.selectedRateType]);
            // transfer.currency must be assigned before this call, because it is passed as the
            // first argument.
            transfer.updateFieldVisibility(transfer.currency, radioFirst, radioSecond, amountEdit, noteEdit, rateView);
            dialog.dismiss();
        } else {
            DialogHelper.showDefaultMessageDialog(transfer, "選取錯誤", "本功能僅支援外幣轉帳台幣");
        }
    }
}
