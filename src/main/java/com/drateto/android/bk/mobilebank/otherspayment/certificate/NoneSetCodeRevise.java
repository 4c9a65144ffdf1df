/*
 * Screen for changing the Non-Set password. onPushInStart lays out the screen, limits the three
 * password fields to 16 non-Chinese characters, and passes them as one array to the back, submit
 * and cancel listeners. Server replies come in through onResponse and are reposted as message 0 to
 * NoneSetCodeReviseHandler. The length, letter-count and current-password checks are
 * package-private helpers. A single progress dialog field is shared by showProgress, hideProgress
 * and onPause.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.InputFilters;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NoneSetCodeRevise extends ChildActivity implements ResponseListener {
    private ProgressDialog progressDialog = null;

    EditText recentPassword;
    EditText newPassword;
    EditText confirmPassword;
    /**
     * Gets each reply from onResponse as a message with what 0 and the IData as obj.
     */
    private Handler handler = new NoneSetCodeReviseHandler(this);
    Button confirmButton;

    /**
     * Valid passwords have 6 to 16 characters: a length of 5 or 17 returns true, while 6 or 16
     * returns false.
     */
    final boolean isLengthOutOfRange(String password) {
        return password.length() > 16 || password.length() < 6;
    }

    /**
     * Tests each character on its own against an ASCII letter pattern and returns true when fewer
     * than two match. So "a1234" gives true and "ab123" gives false; an empty string counts zero
     * and gives true.
     */
    boolean lacksLetters(String letters) {
        boolean chk = false;
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        Matcher matcher;
        int count = 0;
        if (letters.equals("") || letters.length() < 1) {
            count = 0;
        } else {
            for (int i = 0; i < letters.length(); ++i) {
                String chkLetters = String.valueOf(letters.charAt(i));
                matcher = pattern.matcher(chkLetters);
                if (matcher.find()) {
                    ++count;
                }
            }
        }
        if (count < 2) {
            chk = true;
        }
        return chk;
    }

    final void clearFields() {
        if (recentPassword != null &&
                newPassword != null && confirmPassword != null) {
            recentPassword.setText("");
            newPassword.setText("");
            confirmPassword.setText("");
        }
    }


    /**
     * Compares the entry, ignoring case, with the request time held in SessionInfo.
     */
    boolean isCurrentPassword(String password) {
        SessionInfo singleton = SessionInfo.getInstance();
        String reqTime = singleton.getRequestTime();
        return password.equalsIgnoreCase(reqTime);
    }

    @Override
    public void onPushInStart() {
        super.onPushInStart();
        setContentView(R.layout.certificate_noneset_code_revise_login);
        final Intent intent = getIntent();
        intent.putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "Non-Set密碼變更");
        intent.putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "憑證資訊");
        NavBarHelper.setupNavBar(this);
        recentPassword = (EditText) findViewById(R.id.recentNoneSetKeyPass);
        newPassword = (EditText) findViewById(R.id.newNoneSetKeyPass);
        confirmPassword = (EditText) findViewById(R.id.confirmNoneSetNewKeyPass);

        recentPassword.setFilters(InputFilters.createNonChineseFilter(16, false));
        newPassword.setFilters(InputFilters.createNonChineseFilter(16, false));
        confirmPassword.setFilters(InputFilters.createNonChineseFilter(16, false));
        // The same array reaches the keyboard helpers and all three button listeners, so they all
        // act on the same fields.
        final EditText[] editTexts = new EditText[]{this.recentPassword, this.newPassword, this.confirmPassword};
        KeyboardUtils.bindSearchListeners(this, confirmPassword);
        KeyboardUtils.bindAllFields(this, editTexts);
        Button backButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
        backButton.setOnClickListener(new NoneSetCodeResetListener(this, editTexts));
        confirmButton = (Button) findViewById(R.id.confirmButton);
        Button cancelButton = (Button) findViewById(R.id.cancelButton);

        confirmButton.setOnClickListener(new NoneSetCodeSubmitListener(this, editTexts));
        cancelButton.setOnClickListener(new NoneSetCodeCancelListener(this, editTexts));
    }


    /**
     * A new progress dialog is created only when none exists or the last one has stopped showing,
     * so repeated calls don't stack dialogs.
     */
    final void showProgress() {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....", false);
        }
    }

    final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideProgress();
    }

    @Override
    public void onResponse(IData data) {
        // Posting to the handler moves reply handling off the thread that called onResponse and
        // onto the handler's thread.
        handler.sendMessage(handler.obtainMessage(0, data));
    }


}
