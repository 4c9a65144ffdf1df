/*
 * Click handler that ends the SearchPeriodTrans activity by calling its finish method whenever the
 * view is clicked.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.view.View;
import android.view.View.OnClickListener;

class FinishClickListener implements OnClickListener {

    final SearchPeriodTrans owner;
    
    FinishClickListener(SearchPeriodTrans owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
