/*
 * Handles a pick from the foreign-currency list. A TWD pick is rejected with a message and the
 * dialog stays open. Any other pick is stored on the owner as currencyIndex and selectedCurrency,
 * switches on foreignInMode, shows the amount inputs and relabels the views. The owner's
 * updateFieldVisibility then sets the final layout, and the dialog is dismissed.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.tcb.dialog.DialogHelper;

/**
 * 外幣選擇對話框監聽器
 */
class CurrencySelectDialogListener implements DialogInterface.OnClickListener {
    final TwToForeignTransfer owner;
    private final TextView amountTitleView;
    private final TextView currencyTypeView;
    private final String[] currencies;
    private final TextView decimalPointLabel;
    private final EditText decimalInput;
    private final EditText integerInput;
    private final RadioButton fixTwRadio;
    private final RadioButton fixForeignRadio;

    CurrencySelectDialogListener(TwToForeignTransfer parent, TextView amountTitleView, TextView currencyTypeView,
	            String[] currencyList, TextView decimalPointLabel, EditText decimalInput, EditText integerInput, RadioButton fixTwRadio, RadioButton fixForeignRadio) {
        owner = parent;
        this.amountTitleView = amountTitleView;
        this.currencyTypeView = currencyTypeView;
        currencies = currencyList;
        this.decimalPointLabel = decimalPointLabel;
        this.decimalInput = decimalInput;
        this.integerInput = integerInput;
        this.fixTwRadio = fixTwRadio;
        this.fixForeignRadio = fixForeignRadio;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// These two steps run before any check, so even a rejected or empty pick clears the title
		// and lets currencyTypeView be tapped again.
		amountTitleView.setText("");
		currencyTypeView.setClickable(true);

		// A null or empty currency list leaves the dialog open and changes nothing but the cleared
		// amountTitleView.
		if ((currencies != null)
				&& (currencies.length > 0)) {
			// currencyIndex is updated even when the pick turns out to be TWD.
			owner.currencyIndex = which;

			if (currencies[owner.currencyIndex]
					.equals("TWD")) {
				// The dialog is not dismissed on this path, so the user can pick again.
				DialogHelper.showDefaultMessageDialog(owner,
						"選取錯誤", "本功能僅支援台幣轉帳外幣");
			} else {
				owner.foreignInMode = true;
				// The inputs are shown first; updateFieldVisibility below may hide some of them
				// again.
				decimalPointLabel.setVisibility(View.VISIBLE);
				decimalInput
						.setVisibility(View.VISIBLE);
				integerInput
						.setVisibility(View.VISIBLE);

				// The currency in amountTitleView follows the radios: fixed TWD shows TWD, fixed foreign shows
				// the chosen code, and any other state shows blank.
				if (fixTwRadio.isChecked()
						&& (!fixForeignRadio
								.isChecked())) {
					amountTitleView.setText("TWD");
				} else if ((!fixTwRadio
						.isChecked())
						&& fixForeignRadio
								.isChecked()) {
					amountTitleView.setText(currencies[owner.currencyIndex]);
				} else if ((!fixTwRadio
						.isChecked())
						&& (!fixForeignRadio
								.isChecked())) {
					amountTitleView.setText("");
				} else if ((!fixTwRadio
						.isChecked())
						&& fixForeignRadio
								.isChecked()) {
					amountTitleView.setText("");
				}

				// This must be set before updateFieldVisibility, which takes selectedCurrency as
				// its first argument.
				owner.selectedCurrency = currencies[owner.currencyIndex];

				// For a pick of "USD", this view reads "TWD-->USD" and the foreign radio reads
				// "固定USD".
				currencyTypeView.setText("TWD-->"
						+ currencies[owner.currencyIndex]);

				fixForeignRadio.setText("固定"
						+ currencies[owner.currencyIndex]);

				owner.updateFieldVisibility(
						owner.selectedCurrency,
						fixTwRadio,
						fixForeignRadio,
						decimalInput,
						integerInput, decimalPointLabel);

				dialog.dismiss();
			}
		}

	}
}
