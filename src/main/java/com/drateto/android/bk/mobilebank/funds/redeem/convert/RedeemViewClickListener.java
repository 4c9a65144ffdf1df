/*
 * Click handler for FundsConvertActivity's views, dispatching on view id. The description links
 * open WebIntroduce pages, the account field opens an account picker and the date field opens a
 * date picker. Confirm submits, while cancel and the nav bar left button ask whether to cancel.
 * The amount input's soft keyboard is hidden before any click is handled, and every click returns
 * true as handled.
 */
package com.drateto.android.bk.mobilebank.funds.redeem.convert;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.WebIntroduce;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.ViewUtils;

class RedeemViewClickListener extends ViewClickListener {

    @Override
    protected boolean onViewClicked(View v) {
        ViewUtils.hideSoftInputForView(this.activity, this.activity.convertToAmountInput);
        switch (v.getId()) {
            case R.id.describe_link_icon:
                playFadeAnimation(v);
                // falls through: the icon opens the same page as the text link
            case R.id.describe_link:
                ActivityLauncher.startActivityWithString(this.activity, WebIntroduce.class, this.activity.fund06Url);
                break;

            // describe_link opens fund06Url. The introduce text and link both open fund07Url, and
            // only the link plays the fade animation.
            case R.id.convet_way_introduce_text:
                ActivityLauncher.startActivityWithString(this.activity, WebIntroduce.class, this.activity.fund07Url);
                break;
            case R.id.convet_way_introduce_link:
                playFadeAnimation(v);
                ActivityLauncher.startActivityWithString(this.activity, WebIntroduce.class, this.activity.fund07Url);
                break;

            case R.id.amount_account:
                // With no accounts, a notice dialog is shown instead of the picker. The picker's
                // item listener comes from createDialogClickListener with this view's id.
                if (this.activity.accounts.size() > 0) {
                    DialogHelper.showListDialog(this.activity, this.activity.buildAccountAdapter(this.activity.accounts), "請選擇約定扣款帳號", this.activity.createDialogClickListener(v.getId()));
                } else {
                    DialogHelper.showAcknowledgeDialog(this.activity, "無約定扣款帳號。");
                }
                break;

            case R.id.spend_amount_date:
                activity.showDatePicker(activity.spendAmountDateView, "請選擇生效日期");
                break;

            case R.id.confirm:
                // playFadeAnimation runs before submitting, as for the other buttons that call it.
                playFadeAnimation(v);

                this.activity.submitRedeem();
                break;
            case R.id.cancel:
                playFadeAnimation(v);
                // Cancel and the nav bar left button both go through showCancelConfirm; only Cancel
                // calls playFadeAnimation.
                this.activity.showCancelConfirm();
                break;
            case R.id.phone_tab_navbar_left_button:
                this.activity.showCancelConfirm();
                break;
            default:
                break;
        }
        return true;
    }

    RedeemViewClickListener(FundsConvertActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Assigned in the constructor after super(context). onViewClicked reads the accounts, URLs and
     * views through it.
     */
    final FundsConvertActivity activity;


}
