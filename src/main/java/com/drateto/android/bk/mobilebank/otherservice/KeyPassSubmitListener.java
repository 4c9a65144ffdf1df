/*
 * Validates a new connection password on InternetKeyPassRevise and asks for confirmation before
 * KeyPassChangeConfirmListener sends it. The checks form one if-else chain, so only the first
 * failing rule shows its message dialog and nothing is sent. Most rules test both the new and the
 * confirm field, so the match check between them comes late in the chain.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.tcb.ui.UiHelper;

class KeyPassSubmitListener implements View.OnClickListener {
    KeyPassSubmitListener(InternetKeyPassRevise owner, EditText[] texts,
                          EditText oldPswdField,
                          EditText newPswdField,
                          EditText confirmPswdField) {
        this.owner = owner;
        this.texts = texts;
        this.oldPswdField = oldPswdField;
        this.newPswdField = newPswdField;
        this.confirmPswdField = confirmPswdField;
    }

    final InternetKeyPassRevise owner;
    private final EditText[] texts;
    private final EditText oldPswdField;
    private final EditText newPswdField;
    private final EditText confirmPswdField;

    @Override
    public void onClick(View v) {
        // This runs before validation, so it happens on every click, whether or not a rule fails.
        KeyboardUtils.bindAllFields(owner, texts);
        String oldPswd, newPswd, confirmPswd;
        //取出值
        oldPswd = oldPswdField.getText().toString();
        newPswd = newPswdField.getText().toString();
        confirmPswd = confirmPswdField.getText().toString();
        //身分證字號資訊
        String deviceUuid = SessionInfo.getInstance().getDeviceUuid();
        //連線代號
        String requestTime = SessionInfo.getInstance().getRequestTime();
        // If any of the three fields is empty, the chain stops here with an empty message under
        // the password error title.
        if (oldPswd.equals("") || oldPswd == null || newPswd.equals("") ||
                newPswd == null || confirmPswd.equals("") || confirmPswd == null) {
            DialogHelper.showDefaultMessageDialog(owner, owner.getString(R.string.internetPWErrorTitle), "");
        } else if (((newPswd.length() < 8 || newPswd.length() > 12) ||
                (confirmPswd.length() < 8 || confirmPswd.length() > 12))) {
            // Both the new and the confirm password must be 8 to 12 characters long, inclusive:
            // "abcd1234" (8) passes, while "abc1234" (7) and any 13-character entry are rejected.
            DialogHelper.showDefaultMessageDialog(owner, owner.getString(R.string.internetPWErrorTitle),
                    "\u65b0\u9023\u7dda\u5bc6\u78bc\u4e0d\u53ef\u5c11\u65bc8\u78bc\u6216\u591a\u65bc12\u78bc");
        } else if (newPswd.equals(oldPswd) || confirmPswd.equals(oldPswd)) {
            // This comparison is exact and case-sensitive, so "Abcd1234" is allowed when the old
            // password is "abcd1234".
            DialogHelper.showDefaultMessageDialog(owner, owner.getString(R.string.internetPWErrorTitle),
                    "\u65b0\u9023\u7dda\u5bc6\u78bc\u4e0d\u53ef\u8a2d\u5b9a\u8207\u820a\u5bc6\u78bc\u76f8\u540c");
        } else if (newPswd.equalsIgnoreCase(requestTime) || confirmPswd.equalsIgnoreCase(requestTime)) {
            // The comparison ignores case and uses the session request-time value, the same value
            // KeyPassChangeConfirmListener sends as connId.
            DialogHelper.showDefaultMessageDialog(owner, owner.getString(R.string.internetPWErrorTitle),
                    "\u65b0\u9023\u7dda\u5bc6\u78bc\u4e0d\u53ef\u8a2d\u5b9a\u8207\u9023\u7dda\u4ee3\u865f\u76f8\u540c");
        } else if (newPswd.equalsIgnoreCase(deviceUuid.substring(1, deviceUuid.length())) ||
                confirmPswd.equalsIgnoreCase(deviceUuid.substring(1, deviceUuid.length()))) {
            // Compares, ignoring case, against deviceUuid without its first character: for
            // "A12345678" the blocked value is "12345678". deviceUuid must be non-null and at
            // least one character long, or substring throws.
            DialogHelper.showDefaultMessageDialog(owner, owner.getString(R.string.internetPWErrorTitle),
                    "\u65b0\u9023\u7dda\u5bc6\u78bc\u4e0d\u53ef\u8a2d\u5b9a\u8207\u8eab\u5206\u8b49\u5b57\u865f\u5f8c9\u78bc\u76f8\u540c");
        } else if (newPswd.equalsIgnoreCase(deviceUuid) || confirmPswd.equalsIgnoreCase(deviceUuid)) {
            // The full deviceUuid is checked after the shortened form, so for "A12345678" both
            // "12345678" and "a12345678" are rejected.
            DialogHelper.showDefaultMessageDialog(owner, owner.getString(R.string.internetPWErrorTitle),
                    "\u65b0\u9023\u7dda\u5bc6\u78bc\u4e0d\u53ef\u8a2d\u5b9a\u8207\u8eab\u5206\u8b49\u5b57\u865f\u76f8\u540c");
        } else if (!newPswd.equals(confirmPswd)) {
            // Reached only after both fields have passed each rule above; here they must match
            // exactly, case included.
            DialogHelper.showDefaultMessageDialog(owner, owner.getString(R.string.internetPWErrorTitle),
                    "\u65b0\u9023\u7dda\u5bc6\u78bc\u8207\u78ba\u8a8d\u65b0\u5bc6\u78bc\u4e0d\u540c");
        } else if (owner.isWeakPassword(newPswd) ||
                owner.isWeakPassword(confirmPswd)) {
            DialogHelper.showDefaultMessageDialog(owner, owner.getString(R.string.internetPWErrorTitle), "");
        } else if (UiHelper.isSingleCharRepeated(newPswd) ||
                UiHelper.isSingleCharRepeated(confirmPswd)) {
            // The last two rules defer to UiHelper's isSingleCharRepeated and isAscendingSequence,
            // and each rule has its own message.
            DialogHelper.showDefaultMessageDialog(owner, owner.getString(R.string.internetPWErrorTitle),
                    "\u65b0\u9023\u7dda\u5bc6\u78bc\u4e0d\u53ef\u8a2d\u5b9a\u70ba\u5168\u90e8\u76f8\u540c\u7684\u82f1\u3001\u6578\u5b57");
        } else if (UiHelper.isAscendingSequence(newPswd) ||
                UiHelper.isAscendingSequence(confirmPswd)) {
            DialogHelper.showDefaultMessageDialog(owner, owner.getString(R.string.internetPWErrorTitle),
                    "\u65b0\u9023\u7dda\u5bc6\u78bc\u4e0d\u53ef\u8a2d\u5b9a\u70ba\u9023\u7e8c\u6027\u82f1\u3001\u6578\u5b57");
        } else {
            // Every rule has passed. Only the old and new fields go to
            // KeyPassChangeConfirmListener; the confirm field is not passed on.
            new AlertDialog.Builder(owner)
                    .setTitle(R.string.errorMessageTitle)
                    .setMessage("\u662f\u5426\u8981\u8b8a\u66f4\u7db2\u8def\u9023\u7dda\u5bc6\u78bc")
                    .setPositiveButton(R.string.confrim, new KeyPassChangeConfirmListener(this, oldPswdField, newPswdField)
                    )
                    .setNegativeButton(R.string.cancel, new KeyPassCancelListener(this)
                    )
                    .show();
        }
    }
}
