/*
 * Shows one of several certificate dialogs on a CertificateInfo screen, picked by an integer
 * action code given at construction, when run() is executed. Each branch passes CertificateInfo's
 * own message fields and listeners to DialogHelper. AppConfig.getShowHeader() decides which
 * listener or button layout is used.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.depositsearch.MobileBank;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.CertificateHelper;

/**
 * Runnable for certificate action dialogs
 */
class CertificateActionTask implements Runnable {
    
    /**
     * The screen that hosts the dialogs and supplies their messages and listeners; the action code
     * selects the branch and message becomes the dialog title.
     */
    final CertificateInfo certificateInfo;
    private final int actionType;
    private final String message;
    
    CertificateActionTask(CertificateInfo certificateInfo, int actionType, String message) {
        this.certificateInfo = certificateInfo;
        this.actionType = actionType;
        this.message = message;
    }
    
    @Override
    public void run() {
        // Code 0 shows upgradeSuccessMessage, code 1 shows upgradeFailMessage and 5043 shows a
        // text from CertificateHelper; any other code shows nothing.
        switch (actionType) {
            case 0: {
                if (AppConfig.getShowHeader())
                    DialogHelper.showConfirmDialog(certificateInfo, message, certificateInfo.upgradeSuccessMessage, certificateInfo.okListener);
                else
                    DialogHelper.showConfirmDialog(certificateInfo, message, certificateInfo.upgradeSuccessMessage, certificateInfo.negativeListener);
                
                // The transaction type is cleared only in header mode and only when authState is
                // UserCode or Button; with other auth states it is kept.
                if (AppConfig.getShowHeader() && (certificateInfo.authState == AppConfig.ControlType.UserCode || certificateInfo.authState == AppConfig.ControlType.Button)) {
                    SessionInfo.getInstance().setTransactionType("");
                }
                
                MobileBank.doNothing();
                break;
            }
            
            case 1: {
                // In header mode the failure offers two buttons, wired to cancelListener and
                // retryListener; otherwise a single confirm dialog uses positiveListener.
                if (AppConfig.getShowHeader())
                    DialogHelper.showCustomButtonsDialog(certificateInfo, message, certificateInfo.upgradeFailMessage, 
                            certificateInfo.getResources().getString(R.string.upgrade_update_now),
                            certificateInfo.getResources().getString(R.string.upgrade_update_wait), 
                            certificateInfo.cancelListener, certificateInfo.retryListener);
                else
                    DialogHelper.showConfirmDialog(certificateInfo, message, certificateInfo.upgradeFailMessage, certificateInfo.positiveListener);
                break;
            }
            
            case 5043: {
                // With the header off this code shows no dialog at all.
                if (AppConfig.getShowHeader()) {
                    DialogHelper.showConfirmDialog(certificateInfo, message, CertificateHelper.getErrorMessage(certificateInfo, actionType), certificateInfo.retryListener);
                }
                break;
            }
        }
    }
}
