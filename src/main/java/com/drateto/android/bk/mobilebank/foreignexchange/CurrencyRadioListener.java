/*
 * Responds to the fixed-TWD / fixed-foreign radio group by setting the currency label and choosing
 * which amount inputs are shown. For fixed TWD only rateEdit shows; for a fixed foreign currency,
 * amountEdit and its label are also shown, except for JPY. Every visible input is cleared, and
 * focus ends on rateEdit with the caret at position 0.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

/**
 * 幣別選擇單選按鈕監聽器
 */
class CurrencyRadioListener implements RadioGroup.OnCheckedChangeListener {
    final TwToForeignDataHandler owner;
    private final EditText[] inputs;
    private final TextView currencyView;
    private final EditText amountEdit;
    private final TextView labelView;
    private final EditText rateEdit;
    private final TextView feeView;

    CurrencyRadioListener(TwToForeignDataHandler parent, EditText[] editTexts, TextView currency,
                           EditText amount, TextView label, EditText rate,
                           TextView fee) {
        owner = parent;
        this.inputs = editTexts;
        this.currencyView = currency;
        this.amountEdit = amount;
        this.labelView = label;
        this.rateEdit = rate;
        this.feeView = fee;
    }

    // Called when a radio button is clicked
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // This runs on every radio change, before any input is cleared or hidden.
        KeyboardUtils.bindAllFields(owner.activity, inputs);

        switch (checkedId) {

            // Fixed TWD hides amountEdit and its label and leaves only rateEdit, cleared, for
            // input.
            case R.id.twToForeignFixTW:
                currencyView.setText("TWD");
                amountEdit.setText("");
                amountEdit.setVisibility(View.GONE);
                labelView.setVisibility(View.GONE);
                rateEdit.setText("");
                rateEdit.setVisibility(View.VISIBLE);
                rateEdit.setSelected(true);
                rateEdit.setSelection(0);

                break;

            case R.id.twToForeignFixForeign:
                amountEdit.setText("");
                // The nested checks all reduce to showing selectedCurrency. For example, fee ""
                // with currency "USD" shows USD; fee "" with currency "" shows blank; a non-empty
                // fee shows the currency as it is.
                if (feeView.getText().toString().equals("")) {

                    if (!owner.activity.selectedCurrency.equals("")) {
                        currencyView.setText(owner.activity.selectedCurrency);
                    } else {
                        if (feeView.getText().toString().equals("")) {
                            currencyView.setText("");
                        } else {
                            currencyView.setText(owner.activity.selectedCurrency);
                        }
                    }
                } else {
                    if (feeView.getText().toString().equals("")) {
                        currencyView.setText("");
                    } else {
                        currencyView.setText(owner.activity.selectedCurrency);
                    }
                }

                amountEdit.setText("");
                // These settings are only provisional; the JPY check below decides the final
                // visibility.
                amountEdit.setVisibility(View.VISIBLE);
                labelView.setVisibility(View.VISIBLE);
                rateEdit.setText("");
                rateEdit.setVisibility(View.GONE);

                // selectedCurrency must not be null here. JPY, in any letter case, gets the same
                // layout as fixed TWD; every other currency shows amountEdit, its label and
                // rateEdit together.
                if ((owner.activity.selectedCurrency).equalsIgnoreCase("JPY")) {
                    amountEdit.setText("");
                    amountEdit.setVisibility(View.GONE);
                    labelView.setVisibility(View.GONE);
                    rateEdit.setText("");
                    rateEdit.setVisibility(View.VISIBLE);
                } else {
                    amountEdit.setText("");
                    labelView.setVisibility(View.VISIBLE);
                    amountEdit.setVisibility(View.VISIBLE);
                    rateEdit.setText("");
                    rateEdit.setVisibility(View.VISIBLE);
                }

                // amountEdit is visible only in the non-JPY case, so focus is cleared from it only
                // then.
                if (amountEdit.getVisibility() == View.VISIBLE) {
                    amountEdit.clearFocus();
                }

                rateEdit.setSelected(true);
                rateEdit.setSelection(0);

                break;


            default:
                break;
        }
    }
}
