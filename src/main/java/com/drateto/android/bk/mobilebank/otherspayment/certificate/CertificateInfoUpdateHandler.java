/*
 * Reacts only to messages whose obj is a String and ignores all others. When
 * AppConfig.getShowHeader() is true it asks the info screen to show dialog 1 on the UI. Otherwise
 * it shows a confirm dialog whose button, UpdateErrorListener, makes the revise button clickable
 * again.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

class CertificateInfoUpdateHandler extends Handler {

    final CertificateInfo info;

    CertificateInfoUpdateHandler(CertificateInfo certificateInfo) {
        this.info = certificateInfo;
    }

    @Override
    public void handleMessage(Message msg) {
        if ((msg.obj instanceof String)) {
            if (AppConfig.getShowHeader()) {
                info.showDialogOnUi(1);
            } else {
                DialogHelper.showConfirmDialog(info, "更新資料訊息",
                        "更新資料錯誤，無法以現有憑證更新金鑰",
                        new UpdateErrorListener(this));
            }
        }
    }
}
