/*
 * Validates the new e-mail address when confirm is tapped and then hands it to one of two submit
 * paths. The button is made unclickable at the start and re-enabled whenever the input is blank or
 * fails UiHelper.isValidEmail, so a rejected tap can be retried. A value passing the
 * special-character check goes either to the OTP confirmation screen, when
 * AppConfig.getUpdateCheck() is set, or to revise.bindEmailButton.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.AccountChangeType;
import com.drateto.android.bk.tcb.sslotp.menu.function.others.SSLOTPatOthersConfirm;

import java.util.ArrayList;

class EmailConfirmClickListener implements View.OnClickListener {
    private final EditText[] texts;
    private final EditText newEmail;

    private final Button button;
    final EmailReviseHandler handler;

    EmailConfirmClickListener(EmailReviseHandler handler, EditText[] texts, Button button, EditText newEmail) {
        this.handler = handler;
        this.texts = texts;
        this.button = button;
        this.newEmail = newEmail;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(handler.revise, texts);
        button.setClickable(false);
        String newEmailString = newEmail.getText().toString();
        if (newEmailString.equals("")) {
            button.setClickable(true);
            DialogHelper.showError(handler.revise, "輸入錯誤", "請輸入電子郵件");
        } else if (!UiHelper.isValidEmail(newEmailString)) {
            button.setClickable(true);
            DialogHelper.showError(handler.revise, "輸入錯誤", "電子郵件格式錯誤");
        } else {
            String[] inputArray = new String[] {
                    newEmailString, // 新EMail
            };
            if (UiHelper.validateNoSpecialCharsWithButton(handler.revise, inputArray, button)) {
                if(AppConfig.getUpdateCheck()){
                    ArrayList<String> list = new ArrayList<String>();
                    TextView bktcbOldEmail = (TextView) handler.revise.findViewById(R.id.bktcbOldEmail);
                    // The old address is read back from the view EmailReviseHandler filled from
                    // the server reply, with surrounding spaces trimmed.
                    String oldEmail = bktcbOldEmail.getText().toString().trim();

                    list.add(String.format("%s,%s", "原電子郵件信箱", oldEmail));
                    list.add(String.format("%s,%s", "新電子郵件信箱", newEmailString));

                    // Kept on the activity so EmailReviseHandler can reopen the confirmation
                    // screen with this list when it gets message code 88881051.
                    handler.revise.forwardListB = list;

                    // The confirmation screen opens only when sendRequest returns true.
                    if (handler.revise.sendRequest(handler.revise)) {
                        // 轉至 SSL OTP 確認頁
                        handler.revise.startServiceActivity(SSLOTPatOthersConfirm.class, list, AccountChangeType.EMailChange, 0);
                    }
                }else{
                    handler.revise.bindEmailButton(newEmailString, button);
                }
            }
        }
    }
}
