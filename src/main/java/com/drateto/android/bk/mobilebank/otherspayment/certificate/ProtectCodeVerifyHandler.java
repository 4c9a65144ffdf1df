/*
 * Receives the result of the certificate registration request made by ProtectCodeSubmitListener
 * and decides how the password change proceeds.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;

class ProtectCodeVerifyHandler extends Handler {
    final ProtectCodeSubmitListener listener;
    private final String newCode;
    private final String oldCode;

    ProtectCodeVerifyHandler(ProtectCodeSubmitListener listener, String oldCode, String newCode) {
        this.listener = listener;
        this.oldCode = oldCode;
        this.newCode = newCode;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Work is done only when isValidCode returns false for msg.what; any code it accepts is
        // left alone here.
        if (!TransactionMessages.isValidCode(msg.what)) {
            // When logged in, the password is changed at once. Otherwise loading is shown and the
            // certificate flow is started with the auth token, and ProtectCodeRetryHandler
            // performs the change when that flow answers.
            if (SessionInfo.getInstance().isLoggedIn()) {
                this.listener.protectRevise.changePassword(oldCode, newCode);
            } else {
                TabNavigator.getStarter().showLoading();
                TabNavigator.getStarter().startCertificateFlow(SessionInfo.getInstance().getAuthToken(), true, new ProtectCodeRetryHandler(this, oldCode, newCode));
            }
        }
    }
}
