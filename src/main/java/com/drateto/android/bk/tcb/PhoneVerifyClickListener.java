/*
 * Handles the confirm button of the login dialog. It checks that all three text fields are filled
 * and copies upper-cased values into the session. It then hands the fields and the switch to the
 * starter and runs either the customer query or saveLoginInput.
 */
package com.drateto.android.bk.tcb;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.MySwitch;
import com.drateto.android.bk.mobilebank.base.AppConfig;

class PhoneVerifyClickListener implements DialogInterface.OnClickListener {
    final Starter starter;
    private final EditText phoneField;
    private final EditText idField;
    private final EditText codeField;
    private final MySwitch switchView;

    PhoneVerifyClickListener(Starter starter, EditText phoneField, EditText idField, EditText codeField, MySwitch switchView) {
        this.starter = starter;
        this.phoneField = phoneField;
        this.idField = idField;
        this.codeField = codeField;
        this.switchView = switchView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A fresh phone_dialog layout is inflated only to take its positive button as the
        // starter's okButton, which stays disabled while the input is checked.
        View currentView = starter.getLayoutInflater().inflate(R.layout.phone_dialog, null);
        starter.okButton = (Button) currentView.findViewById(R.id.positiveButton);
        starter.okButton.setClickable(false);
        starter.okButton.setEnabled(false);
        InputMethodManager inputManager = (InputMethodManager) starter.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(this.phoneField.getWindowToken(), 0);
        inputManager.hideSoftInputFromWindow(this.idField.getWindowToken(), 0);
        inputManager.hideSoftInputFromWindow(this.codeField.getWindowToken(), 0);
        // Any empty field re-enables that button, shows input error 0 and returns without
        // dismissing the dialog, so nothing reaches the session.
        if (this.phoneField.getText().toString().equals("") || this.idField.getText().toString().equals("") || this.codeField.getText().toString().equals("")) {
            if (starter.okButton != null) {
                starter.okButton.setClickable(true);
                starter.okButton.setEnabled(true);
            }
            starter.showInputError(0);
            return;
        }
        dialog.dismiss();

        // Values are upper-cased before they are stored; for example, "a123" becomes "A123". The
        // phone field goes in as the device UUID and the ID field as the request time.
        com.drateto.android.bk.conn.SessionInfo.getInstance().setDeviceUuid(this.phoneField.getText().toString().toUpperCase());
        com.drateto.android.bk.conn.SessionInfo.getInstance().setRequestTime(this.idField.getText().toString().toUpperCase());

        starter.userIdEdit = this.phoneField;
        starter.userCodeEdit = this.idField;
        starter.userKeyPassEdit = this.codeField;
        starter.keepIdSwitch = this.switchView;
        // With the tab bar shown, the customer query receives the upper-cased user ID; otherwise
        // saveLoginInput runs instead.
        if (AppConfig.getShowTabBar()) {
            starter.queryCustomer(starter.userIdEdit.getText().toString().toUpperCase());
        } else {
            starter.saveLoginInput();
        }
    }
}
