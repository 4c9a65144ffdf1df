/*
 * Click handler that clears the screen's authState and shows a fixed message dialog on
 * CertificateInfo, instead of opening an editing screen like the sibling handlers do.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

class CertificateInfoNonSetListener implements View.OnClickListener {
    final CertificateInfo info;

    CertificateInfoNonSetListener(CertificateInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // authState is read by CertificateInfoReviseListener. Setting NULL here keeps the next
        // revise tap out of its UserCode branch, unless the header is hidden.
        info.authState = AppConfig.ControlType.NULL;
        DialogHelper.showDefaultMessageDialog(this.info, "\u672a\u7533\u8acbNON-SET\u5bc6\u78bc", "\u60a8\u672a\u7533\u8acbNON-SET\u8f49\u5e33\u529f\u80fd\uff0c\u5c1a\u7121\u6cd5\u8a2d\u5b9aNON-SET\u5bc6\u78bc\u3002\u8acb\u6d3d\u672c\u884c\u4efb\u4e00\u71df\u696d\u55ae\u4f4d\u7533\u8acb\u3002");
    }
}
