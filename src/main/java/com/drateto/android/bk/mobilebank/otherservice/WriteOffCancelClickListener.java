/*
 * When AppConfig.getUpdateCheck() is set, a cancel tap calls acct.showEmptyConfirm instead of
 * finishing; otherwise the ConfirmWriteOffAgreeTransferAcct activity is finished at once.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import android.view.View;


class WriteOffCancelClickListener implements View.OnClickListener {
    final ConfirmWriteOffAgreeTransferAcct acct;

    WriteOffCancelClickListener(ConfirmWriteOffAgreeTransferAcct acct) {
        this.acct = acct;
    }

    @Override
    public void onClick(View v) {
        if (AppConfig.getUpdateCheck()) {
            acct.showEmptyConfirm();
        } else {
            acct.finish();
        }
    }
}
