/*
 * Dialog button handler for CurrentAndSavesAcct: it closes the dialog, then ends the activity
 * through owner.finishBySystem instead of finish.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class DialogRetryListener implements OnClickListener {
    
    final CurrentAndSavesAcct owner;
    
    DialogRetryListener(CurrentAndSavesAcct owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        
        dialog.dismiss();
        owner.finishBySystem();
    }
}
