/*
 * Dialog button handler for DeferralDetail: it dismisses the dialog first, then ends the screen
 * through owner.finishBySystem rather than plain finish.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class DeferralDialogListener implements OnClickListener {

    final DeferralDetail owner;
    
    DeferralDialogListener(DeferralDetail owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        
        dialog.dismiss();
        owner.finishBySystem();
    }

}
