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
    private final TextView view;
    private final String[] options;
    private final TextView view1;
    private final RadioButton radio;
    private final RadioButton radio1;
    private final TextView view2;
    private final EditText edit;
    private final EditText edit2;
    private final TextView view3;

    MultiOptionDialogListener(TwToForeignTransfer owner, int mode, TextView view, String[] options, TextView view1, RadioButton radio, RadioButton radio1, TextView view2, EditText edit, EditText edit2, TextView view3) {
        this.owner = owner;
        this.mode = mode;
        this.view = view;
        this.options = options;
        this.view1 = view1;
        this.radio = radio;
        this.radio1 = radio1;
        this.view2 = view2;
        this.edit = edit;
        this.edit2 = edit2;
        this.view3 = view3;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {

        // Each mode writes its own index on the owner. An unknown mode only restores clickability.
        switch (mode) {

            case 0:

                owner.bankIndex = which;

                view.setText(AmountFormatter.formatDateOrEmpty(options[owner.bankIndex]));

                break;

            case 1:

                view1.setText("");
                owner.selectedCurrency = "";
                owner.foreignInMode = true;
                owner.inCurrencyIndex = which;
                // This mirrors AccountSelectDialogListener mode 1, except that no incoming account
                // value is stored.
                owner.inAccountIndex = owner.inCurrencyIndex;

                radio.setText("轉入幣");

                view.setText(AmountFormatter.formatDateOrEmpty(options[owner.inCurrencyIndex]));
                view1.setText("");

                if (radio1.isChecked() && (!radio.isChecked())) {
                    view2.setText("TWD");
                } else if ((!radio1.isChecked()) && radio.isChecked()) {
                    view2.setText("");
                } else {
                    view2.setText("");
                }

                owner.updateFieldVisibility(owner.selectedCurrency, radio1, radio, edit, edit2, view3);

                break;

            case 2:

                owner.currencyIndex = which;

                view.setText("TWD-->" + options[owner.currencyIndex]);

                break;

            case 3:

                owner.purposeIndex = which;

                // The label is taken from txnExpenseNames, not from options, so both must share
                // the same order.
                view.setText(BankUtils.txnExpenseNames[owner.purposeIndex]);

                break;

            default:
                break;
        }

        // Runs for every mode so the trigger can be tapped again.
        view.setClickable(true);

        dialog.dismiss();

	}
}
