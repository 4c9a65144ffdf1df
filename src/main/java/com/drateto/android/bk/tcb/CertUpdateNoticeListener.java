/*
 * Replaces the clicked dialog with a message dialog reminding the user that the mobile banking
 * certificate will soon expire and should be renewed under the certificate service function.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.dialog.DialogHelper;

class CertUpdateNoticeListener implements DialogInterface.OnClickListener {
    final Starter starter;

    CertUpdateNoticeListener(Starter starter) { this.starter = starter; }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        DialogHelper.showDefaultMessageDialog(starter, "更新資料訊息", "提醒你，行動網銀憑證即將到期，請至「憑證服務」功能中進行憑證更新作業");
    }
}
