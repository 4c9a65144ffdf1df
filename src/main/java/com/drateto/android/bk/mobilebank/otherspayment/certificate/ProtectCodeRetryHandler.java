/*
 * Handler created by ProtectCodeVerifyHandler when no user is logged in. It holds the old and new
 * codes until the certificate flow reports back, so the change can run afterwards.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.os.Handler;
import android.os.Message;

class ProtectCodeRetryHandler extends Handler {
    final ProtectCodeVerifyHandler handler;
    private final String newCode;
    private final String oldCode;

    ProtectCodeRetryHandler(ProtectCodeVerifyHandler handler, String oldCode, String newCode) {
        this.handler = handler;
        this.oldCode = oldCode;
        this.newCode = newCode;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Only this what code triggers the change. It reaches the screen through
            // handler.listener.protectRevise and replays changePassword with the captured codes;
            // other codes are ignored.
            case 6666660:
                handler.listener.protectRevise.changePassword(oldCode, newCode);
                return;
            default:
            {
            }
        }
    }


}
