/*
 * Positive-button handler of the key-pass change prompt. It builds an FG000101 from the old and
 * new password fields and encrypts each password separately with the session push key. It sends
 * the request through SessionInfo with the InternetKeyPassRevise screen (owner.owner) passed
 * along.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.DialogInterface;
import android.widget.EditText;

import com.drateto.android.bk.conn.RsaKeyManager;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.FG000101;

class KeyPassChangeConfirmListener implements DialogInterface.OnClickListener {
    KeyPassChangeConfirmListener(KeyPassSubmitListener owner, EditText oldPswdField,
                                 EditText newPswdField) {
        this.owner = owner;
        this.oldPswdField = oldPswdField;
        this.newPswdField = newPswdField;
    }

    final KeyPassSubmitListener owner;
    private final EditText oldPswdField;
    private final EditText newPswdField;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Uses the same dismiss-then-show order as ConnIdChangeListener, and runs before any field
        // is read.
        owner.owner.dismissProgress();
        owner.owner.showProgress();
        SessionInfo instance = SessionInfo.getInstance();
        FG000101 fg000101 = new FG000101();
        // This is the same request-time value that KeyPassSubmitListener compares the new password
        // against.
        fg000101.connId = SessionInfo.getInstance().getRequestTime();
        RsaKeyManager rsaKeyManager = RsaKeyManager.getShared();
        String certPubKey = SessionInfo.getInstance().getPushKey();
        String oldPWD = oldPswdField.getText().toString();
        String newPWD = newPswdField.getText().toString();
        String oldPassWord = rsaKeyManager.CertEncrypt(certPubKey, oldPWD, 0);
        String newPassWord = rsaKeyManager.CertEncrypt(certPubKey, newPWD, 0);
        fg000101.oldConnPswd = oldPassWord;
        fg000101.newConnPswd = newPassWord;
        instance.sendTelegram(owner.owner, fg000101);
        // Unlike ConnIdChangeListener, the prompt is dismissed only after the request has been
        // handed to SessionInfo.
        dialog.dismiss();
    }
}
