/*
 * Opens the detail for a tapped preview list row by passing its position to openDetail; the row id
 * is not used.
 */
package com.drateto.android.bk.mobilebank.funds.forwardsearch;

import android.view.View;
import android.widget.AdapterView;

class PreviewItemClickListener implements AdapterView.OnItemClickListener {

    final FundForwardPreview activity;

    PreviewItemClickListener(FundForwardPreview activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.openDetail(i);
    }
}
