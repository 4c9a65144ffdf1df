/*
 * Stores the item picked in a selection dialog on the ForeignToTwTransfer activity and shows it in
 * selectionView. dialogType chooses what is stored: 0 resets the currency choice and records
 * selectedType and selectedIndex, 1 records selectedAmountType, 2 records selectedRateType, and 3
 * records selectedBank, whose label comes from BankUtils.incomeNames. After any case the view is
 * made clickable and the dialog is dismissed.
 */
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
    private final TextView currencyTypeView;
    private final RadioButton fixTwRadio;
    private final TextView selectionView;
    private final RadioButton fixForeignRadio;
    private final TextView amountTitleView;
    private final EditText decimalInput;
    private final EditText integerInput;
    private final TextView decimalPointLabel;

    CurrencyChoiceDialogListener(ForeignToTwTransfer transfer, String[] names, int dialogType, TextView currencyTypeView, RadioButton fixTwRadio, TextView selectionView, RadioButton fixForeignRadio, TextView amountTitleView, EditText decimalInput, EditText integerInput, TextView decimalPointLabel) {
        this.transfer = transfer;
        this.names = names;
        this.dialogType = dialogType;
        this.currencyTypeView = currencyTypeView;
        this.fixTwRadio = fixTwRadio;
        this.selectionView = selectionView;
        this.fixForeignRadio = fixForeignRadio;
        this.amountTitleView = amountTitleView;
        this.decimalInput = decimalInput;
        this.integerInput = integerInput;
        this.decimalPointLabel = decimalPointLabel;
    }

    final ForeignToTwTransfer transfer;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null names array returns before selectionView is re-enabled and before the dialog is
        // dismissed.
        if (names == null) {
            return;
        }

        switch (dialogType) {
            case 0:
                currencyTypeView.setText("");
                // The earlier currency pick is dropped here; InCurrencyDialogListener sets
                // transfer.currency again when a new currency is chosen.
                transfer.currency = "";
                // which is the tapped position in names. submitted becomes true, so
                // SelectOutCurrencyListener reads selectedType; selectedIndex holds the same value
                // for when a cancel later clears submitted.
                transfer.selectedType = which;
                transfer.submitted = true;
                transfer.selectedIndex = transfer.selectedType;
                // The first radio's label goes back to the generic text; InCurrencyDialogListener
                // later replaces it with 固定 plus the currency code.
                fixTwRadio.setText("轉出幣");
                // The picked name is passed through AmountFormatter.formatDateOrEmpty before
                // display; an index outside names throws ArrayIndexOutOfBoundsException.
                selectionView.setText(AmountFormatter
                        .formatDateOrEmpty(names[transfer.selectedType]));
                currencyTypeView.setText("");
                // amountTitleView shows "TWD" only when the second radio alone is checked. In every other
                // combination it is cleared.
                if (!fixTwRadio.isChecked() && fixForeignRadio.isChecked()) {
                    amountTitleView.setText("TWD");
                } else if (fixTwRadio.isChecked() && !fixForeignRadio.isChecked()) {
                    amountTitleView.setText("");
                } else if (!fixTwRadio.isChecked() && !fixForeignRadio.isChecked()) {
                    amountTitleView.setText("");
                } else {
                    amountTitleView.setText("");
                }
                // transfer.currency was cleared above, so updateFieldVisibility always receives ""
                // here.
                transfer.updateFieldVisibility(transfer.currency, fixTwRadio, fixForeignRadio, decimalInput, integerInput,
                        decimalPointLabel);
                break;
            case 1:
                // Case 1 only records the index and shows the formatted name; currency, radios and
                // inputs are left alone.
                transfer.selectedAmountType = which;
                selectionView.setText(AmountFormatter
                        .formatDateOrEmpty(names[transfer.selectedAmountType]));
                break;

            case 2:
                // The picked name is shown with -->TWD appended, so USD becomes USD-->TWD, the
                // same form InCurrencyDialogListener writes.
                transfer.selectedRateType = which;
                selectionView.setText(names[transfer.selectedRateType]
                        + "-->TWD");
                break;
            case 3:
                // The label is taken from BankUtils.incomeNames rather than names, so which must
                // also be a valid index into that array.
                transfer.selectedBank = which;
                selectionView
                        .setText(BankUtils.incomeNames[transfer.selectedBank]);
                break;
            // Any other dialogType stores nothing but still reaches the re-enable and dismiss
            // steps below.
            default:
                break;
        }
        // This runs after every case, so the view can be tapped again to reopen the choice.
        selectionView.setClickable(true);
        dialog.dismiss();
    }
}
