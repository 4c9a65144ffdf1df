/*
 * Validates and submits the transfer form. It reads amount, confirmation, bank code, bank name,
 * account and memo from the views, strips dashes from the bank code and account, and sets
 * owner.isSearching from whichever radio is checked. If UiHelper.validateTransferInput accepts the
 * input, ten values are packed into a list in fixed slot order and TransferConfirm opens with that
 * list and the flag. When AppConfig's update check is on, the list and flag are first stored on
 * the owner, and owner.sendRequest must return true before the next screen starts.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.tcb.ui.UiHelper;

import java.util.ArrayList;

class AgreeTransferSubmitClickListener implements View.OnClickListener {

    final AgreeTransfer owner;
    private final Button submitButton;
    private final EditText[] inputs;
    private final EditText accountInput;
    private final EditText confirmInput;
    private final TextView bankCodeView;
    private final TextView bankNameView;
    private final TextView accountView;
    private final EditText nicknameInput;
    private final EditText memoInput;
    private final ArrayList codes;
    private final ArrayList names;
    private final RadioButton radioOne;
    private final RadioButton radioTwo;
    private final RadioButton radioThree;
    private final String bankCode;
    private final String accountNumberText;

    AgreeTransferSubmitClickListener(AgreeTransfer agreeTransfer, Button button, EditText[] editTextArr, EditText amountInput, EditText confirmInput, TextView bankCodeInput, TextView otherAccountView, TextView focusView, EditText inputEdtFocus, EditText loginPassword, ArrayList codes, ArrayList focusStartList, RadioButton amountView, RadioButton accountView, RadioButton focusEndList, String bankCodeView, String accountNumberView) {
        this.owner = agreeTransfer;
        this.submitButton = button;
        this.inputs = editTextArr;
        this.accountInput = amountInput;
        this.confirmInput = confirmInput;
        this.bankCodeView = bankCodeInput;
        this.bankNameView = otherAccountView;
        this.accountView = focusView;
        this.nicknameInput = inputEdtFocus;
        this.memoInput = loginPassword;
        this.codes = codes;
        this.names = focusStartList;
        this.radioOne = amountView;
        this.radioTwo = accountView;
        this.radioThree = focusEndList;
        this.bankCode = bankCodeView;
        this.accountNumberText = accountNumberView;
    }

    @Override
    public void onClick(View v) {
        // Disabled at the start, made clickable again below only after validation passes, and also
        // handed to the validator.
        this.submitButton.setClickable(false);
        KeyboardUtils.bindAllFields(this.owner, this.inputs);
        String amount = this.accountInput.getText().toString();
        String confirmAmount = this.confirmInput.getText().toString();
        // Dashes are removed, so "12-345" becomes "12345".
        String bankCode = this.bankCodeView.getText().toString().replace("-", "");
        String bankName = this.bankNameView.getText().toString();
        String account;
        // Taken from the read-only view when it is visible, otherwise from the typed field; e.g. a
        // visible view showing 1234-5678 gives 12345678.
        if (this.accountView.getVisibility() == View.VISIBLE) {
            account = this.accountView.getText().toString().replace("-","");
        } else {
            account = this.nicknameInput.getText().toString().replace("-","");
        }
        String memo = this.memoInput.getText().toString();
        // Default from containsBoth; each checked radio below overrides it, so it stands only when
        // none is checked.
        this.owner.isSearching = UiHelper.containsBoth(account, this.owner.lastInput, this.codes, this.names);
        if (this.radioOne.isChecked()) {
            this.owner.isSearching = true;
        } else if (this.radioTwo.isChecked()) {
            this.owner.isSearching = this.owner.isTrnsInAccount(this.owner.accountData, account);
        } else if (this.radioThree.isChecked()) {
            this.owner.isSearching = false;
            // The third radio also forces lastFilter to "3" before validation reads it.
            this.owner.lastFilter = "3";
        }
        // When this returns false, the method ends with nothing more done.
        if (UiHelper.validateTransferInput(this.submitButton, this.owner, bankCode, bankName, account, memo, amount, confirmAmount, this.owner.isSearching, this.bankCode, this.codes, this.names, null, this.owner.lastFilter)) {
            this.submitButton.setClickable(true);
            ArrayList resultList = new ArrayList();
            String businessType = "";
            // Each explicit index equals the list size at that point, so moving a line makes add
            // throw IndexOutOfBoundsException, e.g. adding at 2 to a list of size 1; slots run 0
            // bank code, 1 bank name, 2 business type, 3 account, 4 memo, 5 amount, 6
            // confirmation, 7 accountNumberText, 8 bankCode field, 9 lastFilter.
            resultList.add(0, bankCode);
            if (this.radioOne.isChecked()) {
                // Radio one takes the name at the index the type dialog stored in owner.mode; the
                // other two use lastInput, and with none checked it stays "".
                businessType = (String) this.names.get(this.owner.mode);
            } else if (this.radioTwo.isChecked()) {
                businessType = this.owner.lastInput;
            } else if (this.radioThree.isChecked()) {
                businessType = this.owner.lastInput;
            }
            resultList.add(1, this.bankNameView.getText().toString());
            resultList.add(2, businessType);
            resultList.add(3, account);
            resultList.add(4, memo);
            resultList.add(5, amount);
            resultList.add(6, confirmAmount);
            resultList.add(7, this.accountNumberText);
            resultList.add(8, this.bankCode);
            resultList.add(9, this.owner.lastFilter);
            if (AppConfig.getUpdateCheck()) {
                this.owner.items = resultList;
                // Stored on the owner for sendRequest; a false return stops here without opening
                // the confirmation screen.
                this.owner.pendingFlag = this.owner.isSearching;
                if (!this.owner.sendRequest(this.owner)) {
                    return;
                }
            }
            this.owner.startNextActivity(TransferConfirm.class, resultList, this.owner.isSearching);
            return;
        }
    }
}
