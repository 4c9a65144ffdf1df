/*
 * Checks the add-account form and, when it passes, either hands the entries to a confirm activity
 * or binds them to the confirm button. The button is made unclickable first, and each check before
 * the nickname test makes it clickable again when rejecting. The account number comes from
 * whichever of the label or the input is showing, with dashes removed. With the update check flag
 * on, the entries become "label,value" rows stored on the owner and passed to
 * SSLOTPatOthersConfirm when sendRequest succeeds. Otherwise owner.bindButton receives the bare
 * bank code, account and name.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;
import com.drateto.android.bk.tcb.sslotp.menu.function.others.SSLOTPatOthersConfirm;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.mobilebank.base.AppConfig;

import java.util.ArrayList;

class SubmitClickListener2 implements View.OnClickListener {
    final AddUsuallyUseAcct owner;
    private final Button confirmButton;
    private final EditText[] inputFields;
    private final TextView bankCodeView;
    private final TextView accountLabel;
    private final EditText accountInput;
    private final EditText nameInput;
    private final RadioButton transferInRadio;
    private final RadioButton transferOutRadio;

    SubmitClickListener2(AddUsuallyUseAcct owner, Button confirmButton, EditText[] inputFields, TextView bankCodeView, TextView accountLabel, EditText accountInput, EditText nameInput, RadioButton transferInRadio, RadioButton transferOutRadio) {
        this.owner = owner;
        this.confirmButton = confirmButton;
        this.inputFields = inputFields;
        this.bankCodeView = bankCodeView;
        this.accountLabel = accountLabel;
        this.accountInput = accountInput;
        this.nameInput = nameInput;
        this.transferInRadio = transferInRadio;
        this.transferOutRadio = transferOutRadio;
    }

    @Override
    public void onClick(View v) {
        // Blocks repeat taps while the form is being checked.
        confirmButton.setClickable(false);
        KeyboardUtils.hideKeyboard(owner, inputFields);

        String bankCode = bankCodeView.getText().toString();
        String accountNo = "";

        // If both views or neither view is showing, accountNo stays empty and the empty-account
        // check below rejects it.
        if (accountLabel.getVisibility() == View.GONE && accountInput.getVisibility() == View.VISIBLE) {
            accountNo = accountInput.getText().toString().replace("-", "");
        } else if (accountLabel.getVisibility() == View.VISIBLE && accountInput.getVisibility() == View.GONE) {
            accountNo = accountLabel.getText().toString().replace("-", "");
        }

        String accountName = nameInput.getText().toString();

        if (!transferInRadio.isChecked() && !transferOutRadio.isChecked()) {
            confirmButton.setClickable(true);
            DialogHelper.showDefaultMessageDialog(owner, "", "");
            return;
        }

        if (bankCode.equals("")) {
            confirmButton.setClickable(true);
            DialogHelper.showDefaultMessageDialog(owner, "", "銀行代碼尚未選取");
            return;
        }

        if (accountNo.equals("")) {
            confirmButton.setClickable(true);
            DialogHelper.showDefaultMessageDialog(owner, "", "請輸入常用帳號");
            return;
        }

        // Length is counted after removing dashes: "1234-5678-9012-3456-7" becomes 17 digits and
        // is rejected.
        if (accountNo.length() > 16) {
            confirmButton.setClickable(true);
            DialogHelper.showDefaultMessageDialog(owner, "", "帳號長度不可大於16碼");
            return;
        }

        // matches() tests the whole string, so even with the reluctant quantifier every character
        // must be a digit: "0123" passes and "12a3" fails.
        boolean idMatch = accountNo.matches("[0-9]+?");
        if (!idMatch) {
            confirmButton.setClickable(true);
            DialogHelper.showDefaultMessageDialog(owner, "", "");
            return;
        }

        if (accountName.equals("")) {
            confirmButton.setClickable(true);
            DialogHelper.showDefaultMessageDialog(owner, "", "好記名稱尚未輸入");
            return;
        }

        // The button is handed to the nickname check as well; when it returns false, this method
        // does nothing further.
        boolean validNickname = UiHelper.validateNoSpecialCharsWithButton(owner, new String[]{accountName}, confirmButton);
        if (validNickname) {
            idMatch = accountNo.matches("[0-9]+?");
            if (idMatch) {
                // Made clickable before leaving for the confirm screen or binding, so the button
                // works again when the user returns.
                confirmButton.setClickable(true);
                if (AppConfig.getUpdateCheck()) {
                    ArrayList list = new ArrayList();

                    // "label,value" rows, as the confirm screen splits them
                    String transferMsg = "銀行代碼," + bankCode;
                    list.add(transferMsg);

                    transferMsg = "帳號," + accountNo;
                    list.add(transferMsg);

                    transferMsg = "好記名稱," + accountName;
                    list.add(transferMsg);

                    owner.listA = list;
                    // listA holds the rows whether or not sendRequest returns true; the confirm
                    // activity starts only when it does.
                    if (owner.sendRequest(owner)) {
                        owner.startServiceActivity(SSLOTPatOthersConfirm.class, list, StarterHolder.AccountChangeType.UsuallyAcctSetting, 1);
                    }
                } else {
                    // For a bank view reading "006 - name", the text before the dash is "006 " and
                    // removing spaces leaves "006".
                    owner.bindButton(confirmButton, "1", bankCode.substring(0, bankCode.indexOf("-")).replace(" ", ""), accountNo, accountName);
                }
            } else {
                DialogHelper.showDefaultMessageDialog(owner, "", "");
            }
        }
    }
}
