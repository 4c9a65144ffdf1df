/*
 * Submit handler of the ProtectCodeRevise form. It reads the old, new and confirm fields, checks
 * them in a fixed order, and shows a message dialog on the first failed check without clearing the
 * fields. When every check passes, it requests certificate registration and hands both passwords
 * to ProtectCodeVerifyHandler, which later calls changePassword.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.Starter;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class ProtectCodeSubmitListener implements View.OnClickListener {
    private final EditText confirmCodeField;
    private final EditText newCodeField;
    private final EditText oldCodeField;
    final ProtectCodeRevise protectRevise;
    private final EditText[] texts;

    ProtectCodeSubmitListener(ProtectCodeRevise protectRevise, EditText[] texts, EditText oldCodeField, EditText newCodeField, EditText confirmCodeField) {
        this.protectRevise = protectRevise;
        this.texts = texts;
        this.oldCodeField = oldCodeField;
        this.newCodeField = newCodeField;
        this.confirmCodeField = confirmCodeField;
    }

    @Override
    public void onClick(View v) {
        // The fields are passed to KeyboardUtils before their text is read.
        KeyboardUtils.bindAllFields(this.protectRevise, this.texts);
        String oldPassword = oldCodeField.getText().toString();
        String newPassword = newCodeField.getText().toString();
        String confirmPassword = confirmCodeField.getText().toString();
        // Any one empty field stops here with a single message; the later checks need all three
        // values.
        if (oldPassword.equals("") || newPassword.equals("") || confirmPassword.equals("")) {
            DialogHelper.showDefaultMessageDialog(this.protectRevise, "\u5bc6\u78bc\u932f\u8aa4\u8a0a\u606f", "\u8cc7\u6599\u5c1a\u672a\u8f38\u5165\u5b8c\u5168");
        } else {
            // hideProgress runs before the local checks, so a failed check does not leave a
            // progress indicator on screen.
            this.protectRevise.hideProgress();
            // The old password is checked locally through verifyPassword before anything else is
            // compared or sent.
            if (!this.protectRevise.verifyPassword(oldPassword)) {
                DialogHelper.showDefaultMessageDialog(this.protectRevise, "\u5bc6\u78bc\u932f\u8aa4\u8a0a\u606f", "\u820a\u5bc6\u78bc\u932f\u8aa4");
            } else if (!newPassword.equals(confirmPassword)) {
                DialogHelper.showDefaultMessageDialog(this.protectRevise, "\u5bc6\u78bc\u932f\u8aa4\u8a0a\u606f", "\u65b0\u5bc6\u78bc\u8207\u78ba\u8a8d\u5bc6\u78bc\u4e0d\u540c");
            } else if (oldPassword.equals(newPassword)) {
                DialogHelper.showDefaultMessageDialog(this.protectRevise, "\u5bc6\u78bc\u932f\u8aa4\u8a0a\u606f", "\u65b0\u820a\u5bc6\u78bc\u4e0d\u5f97\u76f8\u540c");
            } else if (this.protectRevise.isValidLength(confirmPassword)) {
                // The session's transaction type and merchant code go with the request.
                // ProtectCodeVerifyHandler receives the outcome and carries both passwords
                // forward.
                Starter.getInstance().requestCertificateRegistration(SessionInfo.getInstance().getTransactionType(), SessionInfo.getInstance().getMerchantCode(), new ProtectCodeVerifyHandler(this, oldPassword, newPassword));
            } else {
                DialogHelper.showDefaultMessageDialog(this.protectRevise, "\u5bc6\u78bc\u932f\u8aa4\u8a0a\u606f", "\u65b0\u5bc6\u78bc\u9577\u5ea6\u4e0d\u53ef\u5c11\u65bc4\u78bc\u6216\u591a\u65bc12\u78bc");
            }
        }
    }
}
