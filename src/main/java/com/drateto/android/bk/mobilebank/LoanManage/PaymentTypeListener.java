/*
 * Radio-group listener for the repayment option on the login payment screen. It first passes the
 * screen and its fields to KeyboardUtils.bindAllFields, then updates the two buttons, the amount
 * field and the screen's statusText. Choosing principal and interest locks the amount field and,
 * for pay type "2", fills it in. Choosing principal only unlocks the field for free entry.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.drateto.android.bk.object.F9000302;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class PaymentTypeListener implements RadioGroup.OnCheckedChangeListener {
    final PayLoginHandler activity;

    private final EditText[] inputs;
    private final RadioButton principalAndInterestButton;
    private final RadioButton principalOnlyButton;
    private final EditText amountInput;
    private final F9000302 detailData;

    PaymentTypeListener(PayLoginHandler activity, EditText[] inputs,
            RadioButton principalAndInterestButton, RadioButton principalOnlyButton,
            EditText amountInput, F9000302 detailData) {
        this.activity = activity;
        this.inputs = inputs;
        this.principalAndInterestButton = principalAndInterestButton;
        this.principalOnlyButton = principalOnlyButton;
        this.amountInput = amountInput;
        this.detailData = detailData;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        KeyboardUtils.bindAllFields(activity.loginScreen, inputs);

        switch (checkedId) {
            case R.id.payPrincipalAndInterest: {
                principalAndInterestButton.setChecked(true);
                principalOnlyButton.setChecked(false);
                // The confirm step later copies statusText into the payment's trxType.
                activity.loginScreen.statusText = "1";
                // Reads index 3 of the "wantToPayBrrowAccout" extra, the same pay type that
                // ConfirmPayListener branches on, so that list needs at least four entries.
                String payType = activity.loginScreen.getIntent().getExtras().getStringArrayList("wantToPayBrrowAccout").get(3);
                // Locked so the amount cannot be edited. For pay types other than "2", the field
                // keeps whatever text it already had.
                amountInput.setEnabled(false);
                amountInput.setClickable(false);

                // Only for pay type "2" is the amount prefilled, taken from the last detail entry;
                // with no entry it is left as it is.
                if (payType.equals("2") && detailData.detailCount > 0) {
                    // For example, with detailCount 3 the field gets the string in totalAmount[2],
                    // unformatted.
                    amountInput.setText(detailData.totalAmount[detailData.detailCount - 1]);
                }

                break;
            }
            case R.id.payPrincipal: {
                principalAndInterestButton.setChecked(false);
                principalOnlyButton.setChecked(true);
                // The field is unlocked but not cleared, so a filled-in total stays until the user
                // edits it.
                amountInput.setEnabled(true);
                amountInput.setClickable(true);
                activity.loginScreen.statusText = "2";
                break;
            }
        }
    }
}
