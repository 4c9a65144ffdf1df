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
    private final EditText amountEdit;
    private final TextView statusView;
    private final TextView currencyView;
    private final TextView rateView;
    private final EditText noteEdit;

    RateTypeCheckedListener(ForeignToTwTransferHandler owner, EditText[] inputFields, EditText amountEdit, TextView statusView, TextView currencyView, TextView rateView, EditText noteEdit) {
        this.owner = owner;
        this.inputFields = inputFields;
        this.amountEdit = amountEdit;
        this.statusView = statusView;
        this.currencyView = currencyView;
        this.rateView = rateView;
        this.noteEdit = noteEdit;
    }

    final ForeignToTwTransferHandler owner;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Runs on every change of the checked rate type, before the views are reset.
        KeyboardUtils.bindAllFields(owner.activity, inputFields);
        switch (checkedId) {
            // Fixed-TWD mode. Amount and note are always cleared. Both branches of the outer if do
            // the same thing: currencyView is cleared when statusView is empty and set to the
            // chosen currency otherwise.
            case R.id.foreignToTwFixTW:
                amountEdit.setText("");
                if (statusView.getText().toString().equals("")) {
                    if (statusView.getText().toString().equals("")) {
                        currencyView.setText("");
                    } else {
                        currencyView.setText(owner.activity.currency);
                    }
                } else {
                    if (statusView.getText().toString().equals("")) {
                        currencyView.setText("");
                    } else {
                        currencyView.setText(owner.activity.currency);
                    }
                }
                amountEdit.setText("");
                amountEdit.setVisibility(View.VISIBLE);
                rateView.setVisibility(View.VISIBLE);
                noteEdit.setText("");
                noteEdit.setVisibility(View.VISIBLE);
                // JPY hides the amount field and the rate view. Every other currency shows them.
                // The note stays visible in both cases.
                if (!owner.activity.currency.equalsIgnoreCase("JPY")) {
                    rateView.setVisibility(View.VISIBLE);
                    amountEdit.setText("");
                    amountEdit.setVisibility(View.VISIBLE);
                    noteEdit.setText("");
                    noteEdit.setVisibility(View.VISIBLE);
                } else {
                    amountEdit.setText("");
                    amountEdit.setVisibility(View.GONE);
                    rateView.setVisibility(View.GONE);
                    noteEdit.setText("");
                    noteEdit.setVisibility(View.VISIBLE);
                }
                // Focus is cleared only while the amount field is visible. After the JPY branch it
                // is hidden, so this step is skipped.
                if (amountEdit.getVisibility() == View.VISIBLE) {
                    amountEdit.clearFocus();
                }
                break;
            // Fixed-foreign mode shows TWD as the currency, hides the rate view and amount field,
            // and clears both inputs. Only the note remains.
            case R.id.foreignToTwFixForeign:
                rateView.setVisibility(View.GONE);
                currencyView.setText("TWD");
                amountEdit.setText("");
                amountEdit.setVisibility(View.GONE);
                noteEdit.setText("");
                noteEdit.setVisibility(View.VISIBLE);
                // The amount field was set to GONE just above, so this check is false here.
                if (amountEdit.getVisibility() == View.VISIBLE) {
                    amountEdit.clearFocus();
                }
                break;
            // An unknown checkedId, including the -1 a RadioGroup reports when cleared, leaves the
            // views unchanged.
            default:
                break;
        }
    }
}
