/*
 * Close-button handler that ends the CurrentAndSavesAcct activity by calling finish whenever the
 * view is clicked.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.view.View;
import android.view.View.OnClickListener;

class CloseClickListener implements OnClickListener {

    final CurrentAndSavesAcct owner;
    
    CloseClickListener(CurrentAndSavesAcct owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
