/*
 * Handles a pick in the transfer-in account list. In mode 1 it records the picked position on the
 * TwToForeignTransfer owner, clears any chosen currency, shows the picked account and its set
 * type, and asks the owner to re-lay out the amount fields. Every mode then makes selectionView
 * clickable again and closes the dialog. TransferInCurrencyListener later reads the owner fields
 * written here: inCurrencyIndex, inAccountIndex and foreignInMode.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.AmountFormatter;

/**
 * 帳號選擇對話框監聽器
 */
class AccountSelectDialogListener implements DialogInterface.OnClickListener {
    final TwToForeignTransfer owner;
    private final int mode;
    private final TextView currencyTypeView;
    private final RadioButton fixForeignRadio;
    private final TextView selectionView;
    private final String[] accounts;
    private final RadioButton fixTwRadio;
    private final TextView amountTitleView;
    private final EditText decimalInput;
    private final EditText integerInput;
    private final TextView decimalPointLabel;
    private final String[] inSetTypes;

    AccountSelectDialogListener(TwToForeignTransfer owner, int mode, TextView currencyTypeView, RadioButton fixForeignRadio, TextView selectionView, String[] accounts, RadioButton fixTwRadio, TextView amountTitleView, EditText decimalInput, EditText integerInput, TextView decimalPointLabel, String[] inSetTypes) {
        this.owner = owner;
        this.mode = mode;
        this.currencyTypeView = currencyTypeView;
        this.fixForeignRadio = fixForeignRadio;
        this.selectionView = selectionView;
        this.accounts = accounts;
        this.fixTwRadio = fixTwRadio;
        this.amountTitleView = amountTitleView;
        this.decimalInput = decimalInput;
        this.integerInput = integerInput;
        this.decimalPointLabel = decimalPointLabel;
        this.inSetTypes = inSetTypes;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {

		switch (mode) {

			case 1:
				currencyTypeView.setText("");
				// The selected currency is cleared because it belonged to the previous account;
				// updateFieldVisibility below receives this empty string.
				owner.selectedCurrency = "";
				owner.foreignInMode = true;
				owner.inCurrencyIndex = which;
				// Both indices get the same position, so TransferInCurrencyListener shows the same
				// list whether foreignInMode is true or false.
				owner.inAccountIndex = owner.inCurrencyIndex;

				fixForeignRadio.setText("轉入幣");

				selectionView.setText(AmountFormatter.formatDateOrEmpty(accounts[owner.inCurrencyIndex]));
				currencyTypeView.setText("");

				// No currency is chosen yet, so the amount title shows TWD only when fixed-TWD
				// alone is checked, and is blank in every other radio state.
				if (fixTwRadio.isChecked()
						&& (!fixForeignRadio.isChecked())) {
					amountTitleView.setText("TWD");
				} else if ((!fixTwRadio.isChecked())
						&& fixForeignRadio.isChecked()) {
					amountTitleView.setText("");
				} else {
					amountTitleView.setText("");
				}

				owner.updateFieldVisibility(
						owner.selectedCurrency,
						fixTwRadio, fixForeignRadio,
						decimalInput, integerInput,
						decimalPointLabel);

				// inSetTypes is indexed by the same position as accounts, so the two arrays must be
				// parallel.
				owner.selectedInAccount = inSetTypes[which];

				break;

			default:
				break;
		}

		// This runs for every mode, including an unknown mode that changes nothing else, so the
		// view can be tapped again.
		selectionView.setClickable(true);

		dialog.dismiss();

	}
}
