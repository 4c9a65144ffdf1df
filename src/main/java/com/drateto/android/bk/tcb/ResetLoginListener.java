/*
 * Closes the dialog, clears the progress indicator and re-enables certOkButton. It then either
 * logs the session out and navigates with TabNavigator, or shows a message through
 * CertificateHelper.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.ui.CertificateHelper;

class ResetLoginListener implements DialogInterface.OnClickListener {
        final Starter starter;

        ResetLoginListener(Starter certActivity) {
            this.starter = certActivity;
        }

        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            this.starter.dismissProgress();
            if (this.starter.certOkButton != null) {
                this.starter.certOkButton.setClickable(true);
                this.starter.certOkButton.setEnabled(true);
            }
            // When AppConfig.getShowHeader() is true, the method returns after navigating, so the
            // CertificateHelper message is never shown.
            if (AppConfig.getShowHeader()) {
                SessionInfo.getInstance().setLoggedIn(false);
                TabNavigator.getInstance().navigateService(this.starter.showResult);
                return;
            }
            CertificateHelper.showMessage(this.starter, new CancelListener3(this));
        }
    }
