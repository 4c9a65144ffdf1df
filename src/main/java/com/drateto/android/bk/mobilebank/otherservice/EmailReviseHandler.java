/*
 * Handles results for the e-mail change screen in the same shape as the address handler. Each
 * message passes through revise.handleMessage first and stops there if that returns false; code
 * 88881051 reopens the OTP confirmation screen with forwardListB. What 0 shows the current address
 * from an FF000103 reply and wires the confirm, cancel and navbar buttons; what 1 shows a success
 * or failure alert from an FF000104 result. Other what values are ignored.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.object.FF000103;
import com.drateto.android.bk.object.FF000104;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.AccountChangeType;
import com.drateto.android.bk.tcb.sslotp.menu.function.others.SSLOTPatOthersConfirm;

class EmailReviseHandler extends Handler {

    final EmailRevise revise;

    EmailReviseHandler(EmailRevise revise) {
        this.revise = revise;
    }

    @Override
    public void handleMessage(Message msg) {
        if(!revise.handleMessage(revise.reviseHandler, msg)) {
            return;
        }
        if(msg.what == 88881051) {
            // 轉至 SSL OTP 確認頁
            revise.startServiceActivity(SSLOTPatOthersConfirm.class, revise.forwardListB, AccountChangeType.EMailChange,0);
            return;
        }

        switch (msg.what) {
            case 0 : // 获取客户EMail资料后返回结果
            {
                // If handleResponse consumes the reply, the form stays unwired and neither
                // dismissProgress nor onResumeSetup runs.
                if (revise.handleResponse(msg.obj)) {
                    return;
                }
                FF000103 reply = (FF000103) msg.obj;
                TextView originEMail = (TextView) revise.findViewById(R.id.bktcbOldEmail);
                // This text is what EmailConfirmClickListener later reads back as the old address
                // for its confirmation list.
                originEMail.setText(reply.email);
                EditText newEmail = (EditText) revise.findViewById(R.id.bktcbNewEmail);
                // A one-element array shared by all three listeners, so each hides the keyboard
                // for the new-address field.
                EditText[] texts = {newEmail};
                KeyboardUtils.bindSearchListeners(revise, newEmail);
                KeyboardUtils.hideKeyboard(revise, texts);

                Button confrimButton = (Button) revise.findViewById(R.id.confirmButton);
                Button cancelButton = (Button) revise.findViewById(R.id.cancelButton);
                Button phone_tab_navbar_left_button = (Button) revise.findViewById(R.id.phone_tab_navbar_left_button);
                phone_tab_navbar_left_button.setOnClickListener(new EmailClearAndCloseListener(this, texts));

                confrimButton.setOnClickListener(new EmailConfirmClickListener(this, texts, confrimButton, newEmail));
                cancelButton.setOnClickListener(new CancelEmailClickListener(this, texts));

                revise.dismissProgress();
                if (AppConfig.getUpdateCheck()) {
                    revise.onResumeSetup();
                }
            }
            break;

            case 1 : // 提交修改EMail后返回结果
            {
                if (revise.handleResponse(msg.obj)) {
                    return;
                }

                FF000104 reply = (FF000104) msg.obj;

                // Success is only the exact result "0"; every other value leads to the failure
                // alert, whose listener takes the same exit as the success one.
                if (reply.result.equals("0")) { // 修改成功
                    DialogHelper.showAlert(revise, "訊息通知", "更新EMail 成功", new EmailSuccessDialogListener(this));
                } else { // 修改失败
                    DialogHelper.showAlert(revise, "訊息通知", "更新EMail 失敗", new EmailFailureDialogListener(this));
                }
                revise.dismissProgress();
            }
            break;
        }
    }
}
