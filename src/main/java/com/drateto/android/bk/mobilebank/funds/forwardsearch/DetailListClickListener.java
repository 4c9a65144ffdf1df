/*
 * Handles the detail list screen's buttons: the nav bar back button calls goBack, and the detail
 * button leads to the cancel-confirm screen.
 */
package com.drateto.android.bk.mobilebank.funds.forwardsearch;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;

class DetailListClickListener extends ViewClickListener {
    final FundForwardDetailList activity;

    DetailListClickListener(FundForwardDetailList activity, Context context) {
        super(context);
        this.activity= activity;
    }

    @Override
    protected boolean onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.detail_button:
                playFadeAnimation(v);
                // When AppConfig.getUpdateCheck() is true, listData is copied to forwardListData
                // and a request is sent first; if sendRequest returns false, the click ends here
                // without opening the cancel-confirm screen.
                if (AppConfig.getUpdateCheck()) {
                    activity.forwardListData = activity.listData;
                    if (!activity.sendRequest(activity)) {
                        return true;
                    }
                }
                // 進取消基金預約畫面
                activity.goToCancelConfirm();


                break;
            case R.id.phone_tab_navbar_left_button:
                activity.goBack();
                break;
            default:
                break;
        }
        return true;
    }
}
