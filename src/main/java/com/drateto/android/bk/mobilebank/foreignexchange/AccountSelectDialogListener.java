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
    private final TextView textView;
    private final RadioButton radio;
    private final TextView textView1;
    private final String[] accounts;
    private final RadioButton radio1;
    private final TextView textView2;
    private final EditText editText;
    private final EditText editText2;
    private final TextView textView3;
    private final String[] accounts2;

    AccountSelectDialogListener(TwToForeignTransfer owner, int mode, TextView textView, RadioButton radio, TextView textView1, String[] accounts, RadioButton radio1, TextView textView2, EditText editText, EditText editText2, TextView textView3, String[] accounts2) {
        this.owner = owner;
        this.mode = mode;
        this.textView = textView;
        this.radio = radio;
        this.textView1 = textView1;
        this.accounts = accounts;
        this.radio1 = radio1;
        this.textView2 = textView2;
        this.editText = editText;
        this.editText2 = editText2;
        this.textView3 = textView3;
        this.accounts2 = accounts2;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {

		switch (mode) {

			// Only mode 1 changes state. Every mode makes the view tappable again and dismisses
			// the dialog.
			case 1:
				textView.setText("");
				// The currency is cleared because each incoming account has its own currency set,
				// so it must be picked again.
				owner.selectedCurrency = "";
				owner.foreignInMode = true;
				owner.inCurrencyIndex = which;
				// Both indices hold the same position, so TransferInCurrencyListener finds the
				// same list in either mode.
				owner.inAccountIndex = owner.inCurrencyIndex;

				radio.setText("轉入幣");

				textView1.setText(AmountFormatter.formatDateOrEmpty(accounts[owner.inCurrencyIndex]));
				textView.setText("");

				if (radio1.isChecked()
						&& (!radio.isChecked())) {
					textView2.setText("TWD");
				} else if ((!radio1.isChecked())
						&& radio.isChecked()) {
					textView2.setText("");
				} else {
					textView2.setText("");
				}

				owner.updateFieldVisibility(
						owner.selectedCurrency,
						radio1, radio,
						editText, editText2,
						textView3);

				// accounts2 is indexed by the same position as accounts, so the two arrays must be
				// parallel.
				owner.selectedInAccount = accounts2[which];

				break;

			default:
				break;
		}

		textView1.setClickable(true);

		dialog.dismiss();

	}
}
