/*
 * Confirm-button handler that sends a connection-ID change request. It reads the password and the
 * old and new IDs from fields supplied by InternetAgentConfirmClickListener. It encrypts the
 * password with the session push key through RsaKeyManager, then sends an FG000201 through
 * SessionInfo with the InternetAgentRevise screen passed along.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.conn.RsaKeyManager;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.FG000201;

class ConnIdChangeListener implements DialogInterface.OnClickListener {
    ConnIdChangeListener(InternetAgentConfirmClickListener owner, EditText passwordField,
                         TextView oldConnIdField, EditText newConnIdField) {
        this.owner = owner;
        this.passwordField = passwordField;
        this.oldConnIdField = oldConnIdField;
        this.newConnIdField = newConnIdField;
    }

    final InternetAgentConfirmClickListener owner;
    private final EditText passwordField;
    private final TextView oldConnIdField;
    private final EditText newConnIdField;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Dismissing first clears any indicator left from an earlier step before a new one is
        // shown for this request.
        owner.revise.dismissProgress();
        owner.revise.showProgress();
        SessionInfo instance = SessionInfo.getInstance();
        FG000201 fg000201 = new FG000201();
        String password = passwordField.getText().toString();
        RsaKeyManager rsaKeyManager = RsaKeyManager.getShared();
        String certPubKey = SessionInfo.getInstance().getPushKey();
        fg000201.password = rsaKeyManager.CertEncrypt(certPubKey, password, 0);
        // Both IDs are upper-cased in the default locale, so "ab12c" is sent as "AB12C".
        fg000201.oldConnId = oldConnIdField.getText().toString().toUpperCase();
        fg000201.newConnId = newConnIdField.getText().toString().toUpperCase();
        // Kept on the screen before sending, so the screen holds the ID this request asks for.
        owner.revise.recentAgentCode = fg000201.newConnId;
        instance.sendTelegram(owner.revise, fg000201);
    }
}
