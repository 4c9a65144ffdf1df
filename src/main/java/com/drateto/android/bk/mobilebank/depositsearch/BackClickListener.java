/*
 * Back-button handler that ends the DeferralDetail activity by calling its finish method on each
 * click.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.view.View;
import android.view.View.OnClickListener;

class BackClickListener implements OnClickListener {

    final DeferralDetail owner;
    
    BackClickListener(DeferralDetail owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
