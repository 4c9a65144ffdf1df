/*
 * Dispatches clicks on the search form: the status and transaction-type fields open list dialogs,
 * and the two date fields open the date picker. Confirm runs the form checks, while cancel and the
 * nav bar back button finish the screen through onBackKey.
 */
package com.drateto.android.bk.mobilebank.funds.forwardsearch;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

class SearchClickListener extends ViewClickListener {
    final FundForwardSearch activity;

    SearchClickListener (FundForwardSearch activity,Context context){
        super(context);
        this.activity =activity;
    }
    @Override
    protected boolean onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.status:
                // setOptionsAdapter fills the activity's single shared adapter with the option
                // labels. The listener built for this view id writes the picked index back to the
                // matching field and request code.
                DialogHelper.showListDialog(activity,
                        activity.setOptionsAdapter(FundForwardSearch.StatusOption.labels()),
                        "請選擇交易狀況",
                        activity.createOptionListener(v.getId()));
                break;
            case R.id.transType:
                DialogHelper.showListDialog(activity,
                        activity.setOptionsAdapter(FundForwardSearch.TransTypeOption.labels()),
                        "請選擇交易項目",
                        activity.createOptionListener(v.getId()));
                break;
            case R.id.startDate:
                activity.showDatePicker(activity.startDateView, "請選擇查詢期間(起)");
                break;
            case R.id.endDate:
                activity.showDatePicker(activity.endDateView, "請選擇查詢期間(迄)");
                break;
            case R.id.cancel:
                // Cancel and the nav bar button both end in finish, but only cancel plays the
                // fade.
                playFadeAnimation(v);
                activity.onBackKey();
                break;
            case R.id.confirm:
                playFadeAnimation(v);
                activity.onConfirm();
                break;
            case R.id.phone_tab_navbar_left_button:
                activity.onBackKey();
                break;


        }
        return true;
    }


    }
