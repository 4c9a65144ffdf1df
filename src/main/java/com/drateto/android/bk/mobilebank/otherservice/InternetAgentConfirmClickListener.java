/*
 * Checks a new agent code against a fixed sequence of rules and, if all of them pass, asks the
 * user to confirm the change. Only the first failing rule is reported, through
 * DialogHelper.showError with the internetAgentErrorTitle string, and nothing is sent. On success
 * an AlertDialog offers ConnIdChangeListener, which receives the three fields, or DismissListener.
 * The order of the rules matters: blank fields are reported before any length or pattern message.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

class InternetAgentConfirmClickListener implements View.OnClickListener {
    private final EditText[] texts;
    private final TextView oldAgentView;
    private final EditText newAgentField;
    private final EditText confirmAgentField;

    private final Button button;

    final InternetAgentRevise revise;

    InternetAgentConfirmClickListener(InternetAgentRevise revise, EditText[] texts, TextView oldAgentView, EditText newAgentField, EditText confirmAgentField, Button button) {
        this.revise = revise;
        this.texts = texts;
        this.oldAgentView = oldAgentView;
        this.newAgentField = newAgentField;
        this.confirmAgentField = confirmAgentField;
        this.button = button;
    }

    @Override
    public void onClick(final View v) {
        KeyboardUtils.hideKeyboard(revise, texts);

        String oldAgentWord = oldAgentView.getText().toString();
        final String newAgentWord = newAgentField.getText().toString();
        String confirmAgentWord = confirmAgentField.getText().toString();

        // Both values are read fresh from the SessionInfo singleton on every tap; sessionKey is
        // used only by the first rule, where it must be non-empty.
        String sessionKey = SessionInfo.getInstance().getRequestTime();
        String devUUID = SessionInfo.getInstance().getDeviceUuid();

        // Any empty value, the session value included, yields the forgot-input message before any
        // other rule runs.
        if (sessionKey.equals("") || newAgentWord.equals("") || newAgentWord == null || oldAgentWord.equals("") || oldAgentWord == null || confirmAgentWord.equals("") || confirmAgentWord == null) {
            DialogHelper.showError(revise, revise.getString(R.string.internetAgentErrorTitle), revise.getString(R.string.errorAgentForgetInput));
        } else if (newAgentWord.equalsIgnoreCase(oldAgentWord)) {
            // 新代號=舊代號
            DialogHelper.showError(revise, revise.getString(R.string.internetAgentErrorTitle), revise.getString(R.string.errorAgentIsSame));
        } else if (newAgentWord.length() < 6 || newAgentWord.length() > 16) {
            // 代號長度為6~16
            DialogHelper.showError(revise, revise.getString(R.string.internetAgentErrorTitle), revise.getString(R.string.errorAgentOutRange));
        } else if (newAgentWord.equalsIgnoreCase(devUUID.toUpperCase())) {
            // Both device-ID comparisons ignore case, so a lower-case entry of the ID still
            // matches.
            DialogHelper.showError(revise, revise.getString(R.string.internetAgentErrorTitle), revise.getString(R.string.errorAgentIsSameWithID));
        } else if (newAgentWord.equalsIgnoreCase(devUUID.substring(1, devUUID.length()).toUpperCase())) {
            // 比對去掉首字元後的部分
            DialogHelper.showError(revise, revise.getString(R.string.internetAgentErrorTitle), revise.getString(R.string.errorAgentIsSameWithIDLastNine));
        } else if (UiHelper.isSingleCharRepeated(newAgentWord)) {
            // 新代號 = 全部相同
            DialogHelper.showError(revise, revise.getString(R.string.internetAgentErrorTitle), revise.getString(R.string.errorAgentIsAllSame));
        } else if (UiHelper.isAscendingSequence(newAgentWord)) {
            // 新代號 = 全部順序
            DialogHelper.showError(revise, revise.getString(R.string.internetAgentErrorTitle), revise.getString(R.string.errorAgentIsAllSuccessive));
        } else if (newAgentWord.equalsIgnoreCase(confirmAgentWord)) {
            DialogHelper.showError(revise, revise.getString(R.string.internetAgentErrorTitle), revise.getString(R.string.errorAgentIsSameWithCode));
        } else {
            // The new code and the confirmation field are passed to checkInputs.
            String[] inputArray = new String[] {
                    newAgentWord, // 新代號
                    confirmAgentWord, // 網銀代號
            };
            // The confirmation dialog appears only if both strings pass the special-character
            // check.
            if (UiHelper.validateNoSpecialCharsWithButton(revise, inputArray, button)) {
                // 提示展示
                new AlertDialog.Builder(revise)
                        .setTitle(R.string.errorMessageTitle)
                        .setMessage(R.string.errorWantChangeAgent)
                        .setPositiveButton(R.string.confrim, new ConnIdChangeListener(this, confirmAgentField, oldAgentView, newAgentField))
                        .setNegativeButton(R.string.cancel, new DismissListener(this))
                        .show();
            }
        }
    }
}
