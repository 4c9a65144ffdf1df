/*
 * One dialog click listener serves several pick lists, chosen by mode. Mode 0 records bankIndex,
 * mode 1 a transfer-in account, mode 2 currencyIndex and mode 3 purposeIndex; each writes to the
 * TwToForeignTransfer owner and shows the pick in selectionView. Every mode, including an unknown
 * one, then makes selectionView clickable again and dismisses the dialog.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.BankUtils;

/**
 * 多選項對話框監聽器
 */
class MultiOptionDialogListener implements DialogInterface.OnClickListener {
    final TwToForeignTransfer owner;
    private final int mode;
    private final TextView selectionView;
    private final String[] options;
    private final TextView currencyTypeView;
    private final RadioButton fixForeignRadio;
    private final RadioButton fixTwRadio;
    private final TextView amountTitleView;
    private final EditText decimalInput;
    private final EditText integerInput;
    private final TextView decimalPointLabel;

    MultiOptionDialogListener(TwToForeignTransfer owner, int mode, TextView selectionView, String[] options, TextView currencyTypeView, RadioButton fixForeignRadio, RadioButton fixTwRadio, TextView amountTitleView, EditText decimalInput, EditText integerInput, TextView decimalPointLabel) {
        this.owner = owner;
        this.mode = mode;
        this.selectionView = selectionView;
        this.options = options;
        this.currencyTypeView = currencyTypeView;
        this.fixForeignRadio = fixForeignRadio;
        this.fixTwRadio = fixTwRadio;
        this.amountTitleView = amountTitleView;
        this.decimalInput = decimalInput;
        this.integerInput = integerInput;
        this.decimalPointLabel = decimalPointLabel;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {

        switch (mode) {

            case 0:

                // The position is stored as bankIndex, and the option text is shown through
                // AmountFormatter.formatDateOrEmpty.
                owner.bankIndex = which;

                selectionView.setText(AmountFormatter.formatDateOrEmpty(options[owner.bankIndex]));

                break;

            case 1:

                // This matches AccountSelectDialogListener mode 1, except that selectedInAccount
                // is not set here because this listener has no inSetTypes array.
                currencyTypeView.setText("");
                owner.selectedCurrency = "";
                owner.foreignInMode = true;
                owner.inCurrencyIndex = which;
                owner.inAccountIndex = owner.inCurrencyIndex;

                fixForeignRadio.setText("轉入幣");

                selectionView.setText(AmountFormatter.formatDateOrEmpty(options[owner.inCurrencyIndex]));
                currencyTypeView.setText("");

                if (fixTwRadio.isChecked() && (!fixForeignRadio.isChecked())) {
                    amountTitleView.setText("TWD");
                } else if ((!fixTwRadio.isChecked()) && fixForeignRadio.isChecked()) {
                    amountTitleView.setText("");
                } else {
                    amountTitleView.setText("");
                }

                owner.updateFieldVisibility(owner.selectedCurrency, fixTwRadio, fixForeignRadio, decimalInput, integerInput, decimalPointLabel);

                break;

            case 2:

                // Unlike CurrencySelectDialogListener, this branch does not reject TWD and does
                // not set selectedCurrency or foreignInMode; it only records the index and shows
                // "TWD-->" plus the option, for example "TWD-->EUR".
                owner.currencyIndex = which;

                selectionView.setText("TWD-->" + options[owner.currencyIndex]);

                break;

            case 3:

                owner.purposeIndex = which;

                // The label comes from BankUtils.txnExpenseNames, not from options, so which must
                // be a valid index into that array.
                selectionView.setText(BankUtils.txnExpenseNames[owner.purposeIndex]);

                break;

            default:
                break;
        }

        selectionView.setClickable(true);

        dialog.dismiss();

	}
}
