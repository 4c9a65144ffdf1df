/*
 * Handles responses for ReivseUsuallyUseAcct, with owner.handleMessage screening each message
 * first. A message whose what is 88881051 opens the SSLOTP confirm screen from the listB and
 * pageIndex stored on the owner. Any other message that owner.handleResult does not take is read
 * as an FG000404 and answered with a result dialog.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.FG000404;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.menu.function.others.SSLOTPatOthersConfirm;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.AccountChangeType;

class UsuallyAcctHandler extends Handler {
    UsuallyAcctHandler(ReivseUsuallyUseAcct owner){
        this.owner = owner;
    }
    final ReivseUsuallyUseAcct owner;

    @Override
    public void handleMessage(Message msg){
        // A false return here ends handling, so nothing further runs, dismissProgress included.
        if (!owner.handleMessage(owner.handler, msg))
            return;

        // 需經SSLOTP確認時開啟確認畫面
        if (msg.what == 88881051) {
            owner.startServiceActivity(
                    SSLOTPatOthersConfirm.class,
                    owner.listB,
                    AccountChangeType.UsuallyAcctSetting,
                    owner.pageIndex
            );
        } else if (owner.handleResult(msg.obj)) {
            // This branch returns before dismissProgress, leaving the progress state to
            // handleResult.
            return;
        } else {
            FG000404 fg000404 = (FG000404) msg.obj;
            // isSubmitted wins over isChanged. Result "0" picks the success dialog; any other
            // value picks the failure one. With neither flag set, no dialog appears.
            if (owner.isSubmitted) {
                if (fg000404.result.equals("0")) {
                    DialogHelper.showConfirmDialog(owner, "", "\u4fee\u6539\u5e33\u865f\u6210\u529f",
                            new UsuallyAcctSaveOkListener(this));
                } else {
                    DialogHelper.showConfirmDialog(owner, "", "", new UsuallyAcctSaveFailListener(this));
                }
            } else if (owner.isChanged) {
                if (fg000404.result.equals("0")) {
                    DialogHelper.showConfirmDialog(owner, "", "\u522a\u9664\u5e33\u865f\u6210\u529f",
                            new UsuallyAcctDeleteOkListener(this));
                } else {
                    DialogHelper.showConfirmDialog(owner, "", "", new UsuallyAcctDeleteFailListener(this));
                }
            }

            owner.dismissProgress();
        }
    }
}
