/*
 * Reacts to a change in the in-account type radio group by setting the account input mode through
 * setAccountInputMode, then calls onResumeSetup whatever the id. freeTextInputOpen is set to true
 * first; while it stays true, AccountInputKeyListener leaves the input alone on key presses. The
 * common-account case checks transferData's non-agreed list flag and common account array before
 * switching.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class TransferTypeListener implements RadioGroup.OnCheckedChangeListener {
    final ForwardAgreeTransfer transfer;
    private final EditText[] texts;
    private final TextView labelView;
    private final EditText accountInput;
    private final TextView hintView;
    private final EditText clearableInput;
    private final RadioButton radio;

    TransferTypeListener(ForwardAgreeTransfer transfer, EditText[] edits, TextView label, EditText accountInput, TextView hintView, EditText clearableInput, RadioButton radio) {
        this.transfer = transfer;
        this.texts = edits;
        this.labelView = label;
        this.accountInput = accountInput;
        this.hintView = hintView;
        this.clearableInput = clearableInput;
        this.radio = radio;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        KeyboardUtils.bindAllFields(this.transfer, this.texts);
        this.transfer.freeTextInputOpen = true;
        switch (id) {
            case R.id.choseInAgreeAccount: // 「選擇約定帳號」。
                this.transfer.setAccountInputMode(this.labelView, this.accountInput,
                        this.hintView, "請選擇約定轉入帳號", false);
                break;
            case R.id.usuallyUseAccount: // 「選擇常用帳號」。
                // Refused only when the flag is "N" and there is no first common account (empty
                // array or null first entry); "N" with a common account present proceeds like any
                // other value.
                boolean invalid = "N".equals(this.transfer.transferData.getNonAgreeAcctListFlag()) && (this.transfer.transferData.commonacctNo.length == 0 || this.transfer.transferData.commonacctNo[0] == null);
                if (invalid) {
                    // On dismissal the listener checks the radio supplied at construction, which
                    // can fire this listener again with that radio's id.
                    DialogHelper.showConfirmDialog(this.transfer, "訊息通知",
                            this.transfer.getResources().getString(R.string.nonagreeacctlistflag_message_n),
                            new RadioCheckListener(this, this.radio));
                    // Leaves the switch without changing the input mode, but onResumeSetup still
                    // runs.
                    break;
                }
                // With "Y" a notice is shown, but the mode is still switched, because showing the
                // dialog does not stop this method.
                if ("Y".equals(this.transfer.transferData.getNonAgreeAcctListFlag())) {
                    DialogHelper.showConfirmDialog(this.transfer, "訊息通知",
                            this.transfer.getResources().getString(R.string.nonagreeacctlistflag_message_y),
                            new DismissListener(this));
                }
                this.transfer.setAccountInputMode(this.labelView, this.accountInput,
                        this.hintView, "請選擇轉入帳號", false);
                break;
            case R.id.othersAccount: // 「指定他行/非約定帳號」。
                // Only this case passes true as the last argument, and it also clears focus from
                // clearableInput.
                this.transfer.setAccountInputMode(this.labelView, this.accountInput,
                        this.hintView, "請選擇轉入帳號", true);
                this.clearableInput.clearFocus();
                break;
        }
        // Runs for every id, including unmatched ones and the refused common case.
        this.transfer.onResumeSetup();
    }
}
