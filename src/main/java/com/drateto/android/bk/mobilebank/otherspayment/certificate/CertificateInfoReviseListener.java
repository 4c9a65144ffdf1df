/*
 * Click handler for the certificate update button. It refuses the update while the certificate has
 * more than a set time left. Otherwise it opens one of two revise dialogs depending on the header
 * setting and authState, and it always records authState as Button afterwards.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.view.View;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

import java.util.Date;

class CertificateInfoReviseListener implements View.OnClickListener {
    final CertificateInfo info;

    CertificateInfoReviseListener(CertificateInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // With expiryDate null, the remaining-time check is skipped and the revise dialog opens
        // directly.
        if (!(info.expiryDate == null || "".equals(info.expiryDate))) {
            // The current time comes from SessionInfo's date-time value, not from the device
            // clock.
            Date now = new Date(SessionInfo.getInstance().getDateTime());
            // Milliseconds are divided down to seconds and compared with 2592000 s, which is 30
            // days. For example, an expiry 31 days ahead gives 2678400 > 2592000, so a message is
            // shown and nothing opens; 29 days ahead proceeds.
            if ((info.expiryDate.getTime() - now.getTime()) / 1000 > 2592000) {
                DialogHelper.showDefaultMessageDialog(this.info, "\u8a0a\u606f\u901a\u77e5", "\u6191\u8b49\u6548\u671f\u5c1a\u67091\u500b\u6708\u4ee5\u4e0a\uff0c\u7121\u6cd5\u9032\u884c\u6191\u8b49\u66f4\u65b0\u4f5c\u696d\u3002");
                return;
            }
        }
        // With the header hidden, or after a UserCode auth, the app-level certificate dialog is
        // shown and reports to retryHandler. Otherwise the screen's own revise dialog is shown.
        if (!AppConfig.getShowHeader() || this.info.authState == AppConfig.ControlType.UserCode) {
            TabNavigator.getStarter().showCertificateDialog(true, this.info.getString(R.string.certificate_revise_text), this.info.retryHandler);
        } else {
            this.info.showDialogOnUi(R.id.bktcb_certificateRevise);
        }
        // authState is set after either branch. The other CertificateInfo click handlers reset it
        // to NULL.
        this.info.authState = AppConfig.ControlType.Button;
    }
}
