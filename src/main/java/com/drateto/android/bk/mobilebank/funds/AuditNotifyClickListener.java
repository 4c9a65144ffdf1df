/*
 * Dialog button handler that opens the FundBalanceAuditNotify screen from the FundList activity it
 * holds, whichever button was pressed, without dismissing the dialog itself.
 */
package com.drateto.android.bk.mobilebank.funds;

import android.content.DialogInterface;

import com.drateto.android.bk.navigation.ActivityLauncher;

class AuditNotifyClickListener implements DialogInterface.OnClickListener {
    final FundList list;

    AuditNotifyClickListener(FundList l) {
        list = l;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityLauncher.startActivity(list, FundBalanceAuditNotify.class);
    }
}
