/*
 * Reacts to a message whose code TransactionMessages.isValidCode rejects. It records the view that
 * created this handler as the screen's pendingViewId and starts TabNavigator's flow with a title
 * chosen for that view. The later result comes back to the screen's retryHandler.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;

/**
 * Handler that remembers the selected certificate action and starts it with a matching title
 */
class CertificateStatusHandler extends Handler {
    
    /**
     * The screen to update, and the id of the view whose action this handler stands for.
     */
    final CertificateInfo certificateInfo;
    private final int viewId;
    
    CertificateStatusHandler(CertificateInfo certificateInfo, int viewId) {
        super();
        this.certificateInfo = certificateInfo;
        this.viewId = viewId;
    }
    
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        
        // Codes accepted by isValidCode do nothing here beyond the base Handler call.
        if ((TransactionMessages.isValidCode(message.what)) == false) {
            boolean isLoggedIn = SessionInfo.getInstance().isLoggedIn();
            
            // pendingViewId is stored on the shared screen so later handling knows which action
            // was chosen.
            certificateInfo.pendingViewId = viewId;
            String dialogTitle = "";
            
            // Only the revise and rebuild views get a title; any other id leaves the title empty.
            switch (certificateInfo.pendingViewId) {
                case R.id.bktcb_certificateRevise:
                    dialogTitle = certificateInfo.getString(R.string.certificate_revise_text);
                    break;
                case R.id.bktcb_certificateRebuild:
                    dialogTitle = certificateInfo.getString(R.string.certificate_temp_forbid);
                    break;
            }
            
            // Both branches make the same call, so the login state does not change what is
            // started.
            if (isLoggedIn) {
                TabNavigator.getStarter().start(true, dialogTitle, certificateInfo.retryHandler);
            } else {
                TabNavigator.getStarter().start(true, dialogTitle, certificateInfo.retryHandler);
            }
        }
    }
}
