/*
 * Passes a click on a selectable text view to SearchPeriodTrans.handleViewSelect, together with
 * the transaction code fixed at construction.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

class ViewSelectClickListener implements OnClickListener {
    
    final SearchPeriodTrans owner;
    private final String transCode;
    
    ViewSelectClickListener(SearchPeriodTrans owner, 
            String transCode) {
        this.owner = owner;
        this.transCode = transCode;
    }

    @Override
    public void onClick(View view) {
        // The clicked view must be a TextView; any other view makes this cast throw
        // ClassCastException.
        TextView textView = (TextView) view;
        owner.handleViewSelect(transCode, textView);
    }
}
