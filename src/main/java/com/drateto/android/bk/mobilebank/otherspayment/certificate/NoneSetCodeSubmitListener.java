/*
 * Checks the three password fields of NoneSetCodeRevise and, if all rules pass, encrypts the old
 * and new values and sends them as an FG000301 telegram. The checks run in a fixed order and stop
 * at the first failure, which shows a message dialog; every failure after the empty-field check
 * also clears the fields. On success the confirm button is locked and progress shown, and
 * NoneSetCodeReviseHandler undoes both when it handles a reply.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.conn.RsaKeyManager;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.FG000301;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.tcb.ui.UiHelper;

class NoneSetCodeSubmitListener implements View.OnClickListener {
    private final EditText[] texts;
    final NoneSetCodeRevise revise;

    NoneSetCodeSubmitListener(NoneSetCodeRevise revise, EditText[] texts) {
        this.revise = revise;
        this.texts = texts;
    }

    @Override
    public void onClick(View v) {
        // The fields are handed to KeyboardUtils before their text is read.
        KeyboardUtils.bindAllFields(this.revise, this.texts);
        String oldPwd = revise.recentPassword.getText().toString();
        String newPwd = revise.newPassword.getText().toString();
        String confirmPwd = revise.confirmPassword.getText().toString();
        if (oldPwd == null || newPwd == null || confirmPwd == null) {
            DialogHelper.showDefaultMessageDialog(revise, "\u5bc6\u78bc\u932f\u8aa4\u8a0a\u606f", "\u8cc7\u6599\u5c1a\u672a\u8f38\u5165\u5b8c\u5168");
        } else if (oldPwd.equals("") || newPwd.equals("") || confirmPwd.equals("")) {
            DialogHelper.showDefaultMessageDialog(revise, "\u5bc6\u78bc\u932f\u8aa4\u8a0a\u606f", "\u8cc7\u6599\u5c1a\u672a\u8f38\u5165\u5b8c\u5168");
        } else if (oldPwd.equals(newPwd)) {
            DialogHelper.showDefaultMessageDialog(revise, "\u5bc6\u78bc\u932f\u8aa4\u8a0a\u606f", "\u820a\u5bc6\u78bc\u8207\u65b0\u5bc6\u78bc\u76f8\u540c\uff0c\u7121\u9808\u8b8a\u66f4");
            revise.clearFields();
        } else if (!newPwd.equalsIgnoreCase(confirmPwd)) {
            DialogHelper.showDefaultMessageDialog(revise, "\u5bc6\u78bc\u932f\u8aa4\u8a0a\u606f", "\u65b0\u5bc6\u78bc\u8207\u78ba\u8a8d\u5bc6\u78bc\u4e0d\u540c");
            revise.clearFields();
        } else if (revise.isLengthOutOfRange(newPwd)) {
            DialogHelper.showDefaultMessageDialog(revise, "\u5bc6\u78bc\u932f\u8aa4\u8a0a\u606f", "\u5bc6\u78bc\u9577\u5ea6\u4e0d\u53ef\u5c11\u65bc6\u78bc\u6216\u591a\u65bc16\u78bc");
            revise.clearFields();
        } else if (revise.lacksLetters(newPwd)) {
            DialogHelper.showDefaultMessageDialog(revise, "\u5bc6\u78bc\u932f\u8aa4\u8a0a\u606f", "\u5bc6\u78bc\u81f3\u5c11\u9808\u5305\u542b2\u4f4d\u82f1\u6587\u5b57");
            revise.clearFields();
        } else if (revise.isCurrentPassword(newPwd)) {
            DialogHelper.showDefaultMessageDialog(revise, "\u5bc6\u78bc\u932f\u8aa4\u8a0a\u606f", "\u5bc6\u78bc\u4e0d\u53ef\u8a2d\u5b9a\u8207\u9023\u7dda\u4ee3\u865f\u76f8\u540c");
            revise.clearFields();
        } else if (UiHelper.isSingleCharRepeated(newPwd)) {
            DialogHelper.showDefaultMessageDialog(revise, "\u5bc6\u78bc\u932f\u8aa4\u8a0a\u606f", "\u5bc6\u78bc\u4e0d\u53ef\u8a2d\u5b9a\u70ba\u5168\u90e8\u76f8\u540c\u7684\u6587\u5b57");
            revise.clearFields();
        } else if (UiHelper.isAscendingSequence(newPwd)) {
            DialogHelper.showDefaultMessageDialog(revise, "\u5bc6\u78bc\u932f\u8aa4\u8a0a\u606f", "\u5bc6\u78bc\u4e0d\u53ef\u8a2d\u5b9a\u70ba\u9023\u7e8c\u6027\u6587\u5b57");
            revise.clearFields();
        } else {
            // The button is locked and progress shown before sending, so a second tap cannot send
            // a duplicate request while one is pending.
            if (revise.confirmButton != null) {
                revise.confirmButton.setClickable(false);
            }
            revise.showProgress();
            SessionInfo.getInstance().sendTelegram(revise, getRevisePasswordMessage(oldPwd, newPwd));
        }
    }

    /**
     * Builds the request. Each password is run through RsaKeyManager.CertEncrypt with the
     * session's push key and a mode argument of 0, so only the encrypted values are placed in the
     * message fields.
     */
    private FG000301 getRevisePasswordMessage(String oldPwd, String newPwd) {
        FG000301 fg000301 = new FG000301();
        fg000301.oldNonSetPswd = RsaKeyManager.getShared().CertEncrypt(SessionInfo.getInstance().getPushKey(), oldPwd, 0);
        fg000301.newNonSetPswd = RsaKeyManager.getShared().CertEncrypt(SessionInfo.getInstance().getPushKey(), newPwd, 0);
        return fg000301;
    }
}
