/*
 * Click handler for the payment result screen. The confirm button asks TabNavigator to refresh the
 * current tab, and the detail-info button calls openDetailInfo on the result activity. Every click
 * returns true, including ids it does not know.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;

class ResultPayClickListener extends ViewClickListener {
    final ResultOfTreatmentPay resultActivity;

    ResultPayClickListener(ResultOfTreatmentPay resultOfTreatmentPay, Context context) {
        super(context);
        this.resultActivity = resultOfTreatmentPay;
    }

    @Override // com.drateto.android.bk.mobilebank.base.ViewClickListener
    protected boolean onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirmButton:
                TabNavigator.refreshCurrentTab();
                return true;
            case R.id.detailInfoURLButton:
                this.resultActivity.openDetailInfo();
                return true;
            default:
                return true;
        }
    }
}
