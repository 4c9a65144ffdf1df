/*
 * Opens DetailOfCurrentAndSaves with a true flag. It holds the CurrentAcctHandler that created it
 * and reaches the activity through that handler's owner field.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.view.View;
import android.view.View.OnClickListener;

// 到總覽明細
class ToTotalCollectClickListener implements OnClickListener {

    final CurrentAcctHandler owner;
    
    ToTotalCollectClickListener(CurrentAcctHandler owner) {
        
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        owner.owner.startAccountActivity(
                DetailOfCurrentAndSaves.class, true);
    }
}
