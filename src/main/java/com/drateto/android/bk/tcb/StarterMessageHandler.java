/*
 * Handler for the Starter activity that turns certificate error messages into confirm-or-cancel
 * prompts. Code 20110822 with String text offers renewal through the Renew listeners. Code
 * 20110823 offers deletion through the Delete listeners. Every message closes the progress
 * indicator first.
 */
package com.drateto.android.bk.tcb;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.tcb.dialog.DialogHelper;

class StarterMessageHandler extends Handler {
    final Starter activity;

    StarterMessageHandler(Starter activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 錯誤訊息，詢問是否重新申請憑證
        if (msg.what == 20110822 && msg.obj instanceof String) {
            // Reached only when the code is 20110822 and obj is a String.
            activity.dismissProgress();
            // The prompt text is the 訊息通知 title, a newline, then the obj string.
            DialogHelper.showConfirmCancelDialog(activity,
                    "訊息通知" + "\n" + msg.obj, "是否重新申請憑證",
                    new RenewConfirmListener(this), new RenewCancelListener(this));
        }
        // 錯誤訊息，詢問是否刪除憑證
        else if (msg.what == 20110823 && msg.obj instanceof String) {
            activity.dismissProgress();
            DialogHelper.showConfirmCancelDialog(activity, "訊息通知" + "\n" + msg.obj,
                    "是否要刪除憑證？", new DeleteConfirmListener(this), new DeleteCancelListener(this));
        } else {
            // Any other message, including a matching code with a non-String obj, only closes the
            // progress indicator.
            activity.dismissProgress();
        }
    }
}
