/*
 * Validates the ID and phone entries of the login screen and, when both pass, opens the fee list
 * screen with them. The checks run in a fixed order: ID empty, phone empty, ID alphanumeric, phone
 * alphanumeric, then special characters. The first failure shows a message dialog and ends the
 * click, so one click reports at most one error.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.tcb.ui.UiHelper;

import java.util.ArrayList;

class HinetFeeLoginConfirmListener implements View.OnClickListener
{
    final HinetFeeLogin login;
    private final EditText[] texts;
    private final EditText idField;
    private final EditText phoneField;
    private final Button confirmButton;

    HinetFeeLoginConfirmListener(HinetFeeLogin login, EditText[] texts, EditText idField, EditText phoneField, Button confirmButton)
    {
        this.login = login;
        this.texts = texts;
        this.idField = idField;
        this.phoneField = phoneField;
        this.confirmButton = confirmButton;
    }

    @Override
    public void onClick(View v)
    {
        KeyboardUtils.bindAllFields(login, texts);

        // Both values are upper-cased before any check, so an ID typed as a123 is checked and sent
        // as A123.
        String id = idField.getText().toString().toUpperCase();
        String phone = phoneField.getText().toString().toUpperCase();

        // Empty checks come before format checks, so a blank field gets the not-entered message
        // rather than the format message.
        if (id.equals(""))
        {
            String title = "輸入錯誤";
            String msg = "統一編號 /身分證號尚未輸入";
            DialogHelper.showDefaultMessageDialog(login, title, msg);
            return;
        }

        if (phone.equals(""))
        {
            String title = "輸入錯誤";
            String msg = "電信(號)碼尚未輸入";
            DialogHelper.showDefaultMessageDialog(login, title, msg);
            return;
        }

        if (!UiHelper.isAlphanumeric(id))
        {
            String title = "輸入錯誤";
            String msg = "輸入統一編號 /身分證號格式不符";
            DialogHelper.showDefaultMessageDialog(login, title, msg);
            return;
        }

        if (!UiHelper.isAlphanumeric(phone))
        {
            String title = "輸入錯誤";
            String msg = "輸入電信(號)碼格式不符";
            DialogHelper.showDefaultMessageDialog(login, title, msg);
            return;
        }

        // The helper also receives the confirm button; a false result ends the click here with no
        // further dialog from this method.
        if (!UiHelper.validateNoSpecialCharsWithButton(login, new String[]
        {
            id, phone
        }, confirmButton))
            return;

        // Index 0 holds the ID and index 1 the phone; the list is passed along under the key
        // hinetFeeLogin.
        ArrayList<String> list = new ArrayList<String>();
        list.add(0, id);
        list.add(1, phone);
        login.startActivityWithList(HinetFeeList.class, list, "hinetFeeLogin");
    }
}
