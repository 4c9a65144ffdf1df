/*
 * Dialog button handler for CheckTotalDeposit: it dismisses the dialog before ending the activity
 * through owner.finishBySystem rather than finish.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class DismissRefreshListener implements OnClickListener {

    final CheckTotalDeposit owner;
    
    DismissRefreshListener(CheckTotalDeposit owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.finishBySystem();
    }

}
