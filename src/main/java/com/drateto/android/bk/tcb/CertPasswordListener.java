/*
 * Handles the positive click of the certificate-password dialog. It checks the typed password's
 * length, asks the Starter to generate a certificate signature with it, and branches on the result
 * code and the Starter's certErrorCount. On success it stores session values and either sends the
 * password to the Starter's resultHandler or starts the certificate flow. On failure it raises the
 * counter and shows an error dialog whose RetryListener may open a lock dialog. The Starter's
 * certOkButton is shared with ClearInputListener, RetryListener and ResetLoginListener, which
 * re-enable it.
 */
package com.drateto.android.bk.tcb;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.miterio.jpki.android.CGUtils;
import com.drateto.android.bk.certificate.CertificateDbHelper;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.CertificateHelper;

import java.util.ArrayList;

class CertPasswordListener implements DialogInterface.OnClickListener {
    private final EditText input;
    final Starter starter;

    CertPasswordListener(Starter certActivity, EditText input) {
        this.starter = certActivity;
        this.input = input;
    }

    public void onClick(DialogInterface dialog, int which) {
        int result;
        // The positive button of a freshly inflated phone_dialog is stored on the Starter and
        // disabled first, so a second tap cannot start another signing while this one runs.
        View dialogView = this.starter.getLayoutInflater().inflate(R.layout.phone_dialog, null);
        this.starter.certOkButton = (Button) dialogView.findViewById(R.id.positiveButton);
        this.starter.certOkButton.setClickable(false);
        this.starter.certOkButton.setEnabled(false);
        String etPassword = this.input.getText().toString();
        // Bounds are inclusive: a 3-character password is rejected, while 4 and 12 characters both
        // pass.
        if (!etPassword.equals("") && etPassword.length() >= 4 && etPassword.length() <= 12) {
            this.starter.showDefaultProgress();
            SessionInfo.getInstance().setUiHandler(this.starter.tcbHandler);
            result = this.starter.generateCertificateSign(etPassword);
        } else {
            // ClearInputListener empties the field and re-enables certOkButton once this dialog is
            // acknowledged.
            DialogHelper.showConfirmDialog(this.starter, "\u8f38\u5165\u932f\u8aa4", "\u6191\u8b49\u4fdd\u8b77\u5bc6\u78bc\u683c\u5f0f\u932f\u8aa4", new ClearInputListener(this, this.input));
            return;
        }
        String token = SessionInfo.getInstance().getAuthToken();
        String certSign = "";
        // Takes the first certificate_sign row stored for this device's UUID; with no rows,
        // certSign stays the empty string.
        ArrayList<String> certStr = new CertificateDbHelper(this.starter).queryList("dratetoEncryptCertificate", new String[]{"certificate_sign"}, " user_id='" + SessionInfo.getInstance().getDeviceUuid() + "' ", null, null, null, null, null);
        if (!(certStr == null || certStr.size() <= 0)) {
            certSign = certStr.get(0);
        }
        CGUtils cgUtils = new CGUtils();
        // Success needs both a zero result and a counter still below the maximum. For example,
        // with max 3 and count 3, a correct password still takes the failure branch and raises the
        // count to 4.
        if (result == 0 && this.starter.certErrorCount < this.starter.maxCertErrorCount) {
            if (etPassword.equals("") || etPassword.length() < 4 || etPassword.length() > 12) {
                this.starter.dismissProgress();
                if (this.starter.certOkButton != null) {
                    this.starter.certOkButton.setClickable(true);
                    this.starter.certOkButton.setEnabled(true);
                }
                this.starter.showInputError(1);
                return;
            }
            // Clearing and saving the counter on success means earlier failures no longer count
            // toward the lock.
            this.starter.certErrorCount = 0;
            this.starter.saveCertErrorCount(this.starter.certErrorCount);
            ((InputMethodManager) this.starter.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.input.getWindowToken(), 0);
            dialog.dismiss();
            SessionInfo.getInstance().setRegionCode(etPassword);
            String serialNumber = cgUtils.CertGetSerialNumber(certSign);
            SessionInfo.getInstance().setPinCode(serialNumber);
            this.starter.resultMessage = etPassword;
            if (SessionInfo.getInstance().isLoggedIn()) {
                // When a result is wanted and a handler exists, the password is sent back to the
                // caller as the message object instead of starting the certificate flow here.
                if (!this.starter.showResult || this.starter.resultHandler == null) {
                    this.starter.startCertificateFlow(token, this.starter.showResult, this.starter.resultHandler);
                } else {
                    this.starter.resultHandler.sendMessage(this.starter.resultHandler.obtainMessage(6666660, 0, 0, this.starter.resultMessage));
                    this.starter.dismissProgress();
                }
            } else {
                this.starter.startCertificateFlow(token, this.starter.showResult, this.starter.resultHandler);
            }
            dialog.dismiss();
            return;
        }
        this.starter.dismissProgress();
        this.input.setText("");
        if (this.starter.certOkButton != null) {
            this.starter.certOkButton.setClickable(true);
            this.starter.certOkButton.setEnabled(true);
        }
        Starter starter = this.starter;
        starter.certErrorCount = starter.certErrorCount + 1;
        // The new count is saved before RetryListener runs, and RetryListener compares it against
        // maxCertErrorCount.
        this.starter.saveCertErrorCount(this.starter.certErrorCount);
        String errorMsg = CertificateHelper.getErrorMessage(this.starter, result);
        DialogHelper.showConfirmDialog(this.starter, "\u8a0a\u606f\u901a\u77e5", errorMsg, new RetryListener(this, this.input));
    }
}
