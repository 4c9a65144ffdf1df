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
    private final TextView resultView;
    private final TextView clickableView;
    private final String[] currencies;
    private final TextView labelView;
    private final EditText amountEdit;
    private final EditText rateEdit;
    private final RadioButton firstRadio;
    private final RadioButton secondRadio;

    CurrencySelectDialogListener(TwToForeignTransfer parent, TextView result, TextView clickable,
	            String[] currencyList, TextView label, EditText amount, EditText rate, RadioButton firstRadio, RadioButton secondRadio) {
        owner = parent;
        resultView = result;
        clickableView = clickable;
        currencies = currencyList;
        labelView = label;
        amountEdit = amount;
        rateEdit = rate;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		resultView.setText("");
		clickableView.setClickable(true);

		// A null or empty currency list leaves the dialog open and changes nothing but the cleared
		// result.
		if ((currencies != null)
				&& (currencies.length > 0)) {
			owner.currencyIndex = which;

			// Choosing TWD is rejected with a message. The dialog stays open and foreignInMode is
			// not changed.
			if (currencies[owner.currencyIndex]
					.equals("TWD")) {
				DialogHelper.showDefaultMessageDialog(owner,
						"選取錯誤", "本功能僅支援台幣轉帳外幣");
			} else {
				owner.foreignInMode = true;
				labelView.setVisibility(View.VISIBLE);
				amountEdit
						.setVisibility(View.VISIBLE);
				rateEdit
						.setVisibility(View.VISIBLE);

				// The result currency follows the radios: fixed TWD shows TWD, fixed foreign shows
				// the chosen code, and any other state shows blank.
				if (firstRadio.isChecked()
						&& (!secondRadio
								.isChecked())) {
					resultView.setText("TWD");
				} else if ((!firstRadio
						.isChecked())
						&& secondRadio
								.isChecked()) {
					resultView.setText(currencies[owner.currencyIndex]);
				} else if ((!firstRadio
						.isChecked())
						&& (!secondRadio
								.isChecked())) {
					resultView.setText("");
				} else if ((!firstRadio
						.isChecked())
						&& secondRadio
								.isChecked()) {
					resultView.setText("");
				}

				// selectedCurrency must be set before updateFieldVisibility, which reads it.
				owner.selectedCurrency = currencies[owner.currencyIndex];

				clickableView.setText("TWD-->"
						+ currencies[owner.currencyIndex]);

				secondRadio.setText("固定"
						+ currencies[owner.currencyIndex]);

				owner.updateFieldVisibility(
						owner.selectedCurrency,
						firstRadio,
						secondRadio,
						amountEdit,
						rateEdit, labelView);

				dialog.dismiss();
			}
		}

	}
}
