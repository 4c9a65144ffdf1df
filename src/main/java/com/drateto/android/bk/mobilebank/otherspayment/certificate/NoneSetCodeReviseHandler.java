/*
 * Handles the reply to the password change request from NoneSetCodeSubmitListener. It unlocks the
 * form and then shows a dialog chosen by the type and content of msg.obj.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.FG000301;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.object.ValidateReturn;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

class NoneSetCodeReviseHandler extends Handler {
    final NoneSetCodeRevise revise;

    NoneSetCodeReviseHandler(NoneSetCodeRevise revise) {
        this.revise = revise;
    }

    @Override
    public void handleMessage(Message msg) {
        // Progress is hidden and confirmButton re-enabled before any type check. Because of this,
        // every reply unlocks the form, even one whose obj matches neither branch.
        revise.hideProgress();
        if (revise.confirmButton != null) {
            revise.confirmButton.setClickable(true);
        }
        if (msg.obj instanceof FG000301) {
            // A result of "0" opens a confirm dialog whose button finishes the screen via
            // NoneSetCodeFinishListener. Any other result shows the failure message and leaves the
            // form open.
            if (((FG000301) msg.obj).result.equals("0")) {
                DialogHelper.showConfirmDialog(revise, "\u8a0a\u606f\u901a\u77e5\u7d50\u679c", "Non-Set\u5bc6\u78bc\u8b8a\u66f4\u6210\u529f!", new NoneSetCodeFinishListener(this));
            } else {
                DialogHelper.showDefaultMessageDialog(revise, "\u8a0a\u606f\u901a\u77e5\u7d50\u679c", "Non-Set\u5bc6\u78bc\u8b8a\u66f4\u5931\u6557");
            }
        } else if (msg.obj instanceof ValidateReturn) {
            // ValidateReturn is read through the IData interface for its return message and error
            // code.
            IData data = (IData) msg.obj;
            // The session's error dialog is tried first. When showErrorDialog returns false, the
            // generic failure dialog is shown instead.
            if (!SessionInfo.getInstance().showErrorDialog(revise, data.getReturnMsg(), data.getErrCode())) {
                DialogHelper.showDefaultMessageDialog(revise, "\u8a0a\u606f\u901a\u77e5\u7d50\u679c", "Non-Set\u5bc6\u78bc\u8b8a\u66f4\u5931\u6557");
            }
        }
    }
}
