/*
 * Reconfigures the amount inputs when the rate-type radio group changes. The foreignToTwFixTW case
 * clears both inputs, sets the amount title from the chosen currency and hides the decimal part
 * only for JPY. The foreignToTwFixForeign case always shows TWD as the title and leaves only the
 * integer input visible. Other ids change nothing beyond the keyboard binding done first.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

/**
 * OnCheckedChangeListener assigned to the rate-type radio group.
 */
class RateTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {

    private final EditText[] inputFields;
    private final EditText decimalInput;
    private final TextView currencyTypeView;
    private final TextView amountTitleView;
    private final TextView decimalPointLabel;
    private final EditText integerInput;

    RateTypeCheckedListener(ForeignToTwTransferHandler owner, EditText[] inputFields, EditText decimalInput, TextView currencyTypeView, TextView amountTitleView, TextView decimalPointLabel, EditText integerInput) {
        this.owner = owner;
        this.inputFields = inputFields;
        this.decimalInput = decimalInput;
        this.currencyTypeView = currencyTypeView;
        this.amountTitleView = amountTitleView;
        this.decimalPointLabel = decimalPointLabel;
        this.integerInput = integerInput;
    }

    final ForeignToTwTransferHandler owner;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        KeyboardUtils.bindAllFields(owner.activity, inputFields);
        switch (checkedId) {
            // Fixed-TWD mode. Amount and note are always cleared. Both branches of the outer if do
            // the same thing: amountTitleView is cleared when currencyTypeView is empty and set to the
            // chosen currency otherwise.
            case R.id.foreignToTwFixTW:
                decimalInput.setText("");
                if (currencyTypeView.getText().toString().equals("")) {
                    if (currencyTypeView.getText().toString().equals("")) {
                        amountTitleView.setText("");
                    } else {
                        amountTitleView.setText(owner.activity.currency);
                    }
                } else {
                    if (currencyTypeView.getText().toString().equals("")) {
                        amountTitleView.setText("");
                    } else {
                        amountTitleView.setText(owner.activity.currency);
                    }
                }
                // The inputs are first made visible, and then the currency check decides their
                // final state: for USD both parts stay visible, while for JPY the decimal field
                // and point label are hidden.
                decimalInput.setText("");
                decimalInput.setVisibility(View.VISIBLE);
                decimalPointLabel.setVisibility(View.VISIBLE);
                integerInput.setText("");
                integerInput.setVisibility(View.VISIBLE);
                // Because equalsIgnoreCase is used, jpy or Jpy also hide the decimal part;
                // currency must be non-null or this throws NullPointerException.
                if (!owner.activity.currency.equalsIgnoreCase("JPY")) {
                    decimalPointLabel.setVisibility(View.VISIBLE);
                    decimalInput.setText("");
                    decimalInput.setVisibility(View.VISIBLE);
                    integerInput.setText("");
                    integerInput.setVisibility(View.VISIBLE);
                } else {
                    decimalInput.setText("");
                    decimalInput.setVisibility(View.GONE);
                    decimalPointLabel.setVisibility(View.GONE);
                    integerInput.setText("");
                    integerInput.setVisibility(View.VISIBLE);
                }
                // Focus is cleared only when the decimal field ended up visible, which means for
                // any currency other than JPY.
                if (decimalInput.getVisibility() == View.VISIBLE) {
                    decimalInput.clearFocus();
                }
                break;
            case R.id.foreignToTwFixForeign:
                // In this mode the decimal field and point are always hidden and the title is
                // always TWD, whatever currency was chosen.
                decimalPointLabel.setVisibility(View.GONE);
                amountTitleView.setText("TWD");
                decimalInput.setText("");
                decimalInput.setVisibility(View.GONE);
                integerInput.setText("");
                integerInput.setVisibility(View.VISIBLE);
                if (decimalInput.getVisibility() == View.VISIBLE) {
                    decimalInput.clearFocus();
                }
                break;
            // An unknown id leaves the fields untouched after the keyboard binding.
            default:
                break;
        }
    }
}
