package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.BankUtils;

/**
 * DialogInterface.OnClickListener for the selection dialogs of the transfer
 * screen; the dialog type picks which choice is stored.
 */
class CurrencyChoiceDialogListener implements DialogInterface.OnClickListener {


    private final String[] names;
    private final int dialogType;
    private final TextView statusView;
    private final RadioButton radioFirst;
    private final TextView currencyView;
    private final RadioButton radioSecond;
    private final TextView rateView;
    private final EditText amountEdit;
    private final EditText noteEdit;
    private final TextView feeView;

    CurrencyChoiceDialogListener(ForeignToTwTransfer transfer, String[] names, int dialogType, TextView statusView, RadioButton radioFirst, TextView currencyView, RadioButton radioSecond, TextView rateView, EditText amountEdit, EditText noteEdit, TextView feeView) {
        this.transfer = transfer;
        this.names = names;
        this.dialogType = dialogType;
        this.statusView = statusView;
        this.radioFirst = radioFirst;
        this.currencyView = currencyView;
        this.radioSecond = radioSecond;
        this.rateView = rateView;
        this.amountEdit = amountEdit;
        this.noteEdit = noteEdit;
        this.feeView = feeView;
    }

    final ForeignToTwTransfer transfer;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null names array returns before currencyView is re-enabled and before the dialog is
        // dismissed.
        if (names == null) {
            return;
        }

        switch (dialogType) {
            // Type 0 resets the currency to empty and records the pick in both selectedType and
            // selectedIndex. It sets submitted so that SelectOutCurrencyListener reads
            // selectedType.
            case 0:
                statusView.setText("");
                transfer.currency = "";
                transfer.selectedType = which;
                transfer.submitted = true;
                transfer.selectedIndex = transfer.selectedType;
                radioFirst.setText("轉出幣");
                currencyView.setText(AmountFormatter
                        .formatDateOrEmpty(names[transfer.selectedType]));
                statusView.setText("");
                // rateView shows "TWD" only when the second radio alone is checked. In every other
                // combination it is cleared.
                if (!radioFirst.isChecked() && radioSecond.isChecked()) {
                    rateView.setText("TWD");
                } else if (radioFirst.isChecked() && !radioSecond.isChecked()) {
                    rateView.setText("");
                } else if (!radioFirst.isChecked() && !radioSecond.isChecked()) {
                    rateView.setText("");
                } else {
                    rateView.setText("");
                }
                // transfer.currency was cleared above, so setupAmountInputs always receives ""
                // here. Note that feeView is passed in the slot other callers use for rateView.
                transfer.updateFieldVisibility(transfer.currency, radioFirst, radioSecond, amountEdit, noteEdit,
                        feeView);
                break;
            case 1:
                transfer.selectedAmountType = which;
                currencyView.setText(AmountFormatter
                        .formatDateOrEmpty(names[transfer.selectedAmountType]));
                break;

            // Type 2 label example: "EUR" is shown as "EUR-->TWD".
            case 2:
                transfer.selectedRateType = which;
                currencyView.setText(names[transfer.selectedRateType]
                        + "-->TWD");
                break;
            // Type 3 takes its label from BankUtils.incomeNames at the chosen index rather than
            // from names, so the two arrays must be in the same order.
            case 3:
                transfer.selectedBank = which;
                currencyView
                        .setText(BankUtils.incomeNames[transfer.selectedBank]);
                break;
            default:
                break;
        }
        currencyView.setClickable(true);
        dialog.dismiss();
    }
}
