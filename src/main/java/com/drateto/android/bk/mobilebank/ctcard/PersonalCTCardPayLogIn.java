/*
 * Starts paying the user's own credit card by loading the accounts that can pay it. onPushInStart
 * sends an F8000402 telegram and shows a loading dialog. onResponse sorts each reply by type and
 * passes it to PersonalCTCardPayLogInHandler with its own message code; an F8000402 with no
 * account numbers gets code 1 after loading is hidden. The other methods are the steps after that:
 * setAccountText wires an account field to a picker, showNextDayRemindDialog asks for confirmation
 * when businessType is "N", and startNextActivity moves the chosen data on, adding auth and OTP
 * data when AppConfig.getUpdateCheck() is true.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.F8000402;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.dialog.PhoneDialog;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneTabScreen;
import com.drateto.android.phone.app.DialogUtils;

import java.util.ArrayList;

public class PersonalCTCardPayLogIn extends PhoneTabScreen implements ResponseListener {
    TextView accountView;
    /**
     * Read by startNextActivity and showNextDayRemindDialog; it must be non-null before the remind
     * dialog is built, because equals is called on it.
     */
    String businessType;
    Handler responseHandler = new PersonalCTCardPayLogInHandler(this);

    /* 收到回應後執行 */
    @Override
    public void onResponse(IData telegram) {
        // The types are checked in order: FG000602 and F1000105 get fixed codes, then F8000402 is
        // split by whether acctNo is empty, and anything else gets code 0.
        if (telegram instanceof FG000602) {
            responseHandler.sendMessage(responseHandler.obtainMessage(8888602, telegram));
        } else if (telegram instanceof F1000105) {
            responseHandler.sendMessage(responseHandler.obtainMessage(8888105, telegram));
        } else {
            if (telegram instanceof F8000402) {
                if (((F8000402) telegram).acctNo.size() == 0) {
                    // Only this branch hides the loading dialog inside onResponse itself, before
                    // the empty-result message is posted.
                    hideLoadingDialog();
                    responseHandler.sendMessage(responseHandler.obtainMessage(1, telegram));
                } else {
                    responseHandler.sendMessage(responseHandler.obtainMessage(0, telegram));
                }
            } else {
                responseHandler.sendMessage(responseHandler.obtainMessage(0, telegram));
            }
        }
    }

    /* 彈跳畫面標題處理 */
    void addTitleToDialog(Dialog dialog) {
        // The dialog is shown first, so its content view tree exists when the title is inserted.
        DialogUtils.show(dialog);
        ViewGroup dialogRoot = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        TextView title = new TextView(PersonalCTCardPayLogIn.this);
        title.setText("請選擇轉出帳號");
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        // The title goes in at index 1 of the first child of the content root, so that child must
        // already hold at least one view or addView throws.
        dialogRoot.addView(title, 1);
    }

    /* 查無信用卡資料時提示，並設定帳號欄位點擊事件 */
    void setAccountText(TextView target, final ArrayList data, final String key) {
        // An empty list shows a notice, but the click listener is still attached below, so the
        // field stays tappable.
        if (data.size() == 0) {
            DialogHelper.showConfirmDialog(PersonalCTCardPayLogIn.this, "訊息通知", "查無信用卡資料。", new PersonalCTCardPayLogInDialogListener(this));
        }
        // The listener gets the data list and the field it will fill; key is not used in this
        // method.
        target.setOnClickListener(new PersonalCTCardPayLogInAccountListener(this, data, target));
    }

    /* 切換畫面處理 */
    void startNextActivity(Class<?> targetActivity, ArrayList data, String key) {
        Intent i = new Intent();
        i.setClass(this, targetActivity);
        // With null data the intent carries no bundle and no businessType; only the target class
        // is set.
        if (data != null) {
            Bundle bundle = new Bundle();
            // The caller picks the bundle key, so the receiving screen must read the list under
            // that same key.
            bundle.putStringArrayList(key, data);
            i.putExtra("businessType", businessType);
            if (AppConfig.getUpdateCheck()) {
                // The selected auth type and the OTP data go in only when the update-check flag is
                // on, matching the OTP timer handling on the confirm screen.
                bundle.putSerializable("VC_TRANSFER_NOW_SECURITY_TYPE", getSelectedAuthType());
                bundle.putSerializable("VC_TRANSFER_OTP_DATA", this.otpData);
            }
            i.putExtras(bundle);
        }
        startActivity(i);
    }

    /* 顯示次日轉帳提醒對話框 */
    void showNextDayRemindDialog(final ArrayList data, String remindMessage) {
        ViewGroup nextDayRemindView = (ViewGroup) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bktcb_nextday_trans_remind, null);
        ((TextView) nextDayRemindView.findViewById(R.id.nextDateTransRemind)).setText(getString(R.string.nextDayCTTransRemind));
        Dialog nextDayRemindDialog;
        PhoneDialog.PhoneDialogBuilder dialogBuilder = new PhoneDialog.PhoneDialogBuilder(this);
        // Not cancelable, so the user must press confirm or cancel to leave it.
        dialogBuilder.setCancelable(false).setContentView(nextDayRemindView);
        dialogBuilder.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialogBuilder.setPositiveButton(getString(R.string.confrim),
                new ConfirmCardPayClickListener(this, data));
        dialogBuilder.setNegativeButton(getString(R.string.cancel), new DismissClickListener(this));
        nextDayRemindDialog = dialogBuilder.create();
        // The dialog is built on every call but shown only when businessType is "N"; for any other
        // value nothing appears.
        if (businessType.equals("N")) {
            nextDayRemindDialog.show();
        }
    }

    /* 處理回應訊息狀態 */
    boolean handleResponse(Object response) {
        // Same rule as handleError on the other screens: true only for return code -1 after
        // closing loading and showing an error, with a confirm dialog as fallback when SessionInfo
        // does not show one.
        boolean handled = true;
        IData data = (IData) response;
        if (data.getReturnCode() == -1) {
            hideLoadingDialog();
            SessionInfo session = SessionInfo.getInstance();
            boolean shown = session.showErrorDialog(this, data.getReturnMsg(), data.getErrCode());
            if (!shown) {
                DialogHelper.showConfirmDialog(this, "訊息通知", data
                        .getReturnMsg(), new DismissClickListener(this));
            }
        } else {
            handled = false;
        }
        return handled;
    }

    /* 顯示讀取中訊息 */
    private void showLoadingDialog() {
        if (progressDialog == null || !progressDialog.isShowing()) {
            // A new dialog is made only when none is showing, and it cannot be cancelled by the
            // user.
            progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....", false);
            progressDialog.setCancelable(false);
        }
    }

    /* 關閉讀取中訊息 */
    final void hideLoadingDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private ProgressDialog progressDialog;

    @Override
    protected void setupViews() {
        setContentView(R.layout.ctcard_paymenets_login);
        activity = this;
        // Registers this screen as both activity and connRequest so the shared screen base can
        // reach it.
        connRequest = this;
    }

    @Override
    public void onPushInStart() {
        super.onPushInStart();
        getIntent().putExtra(NavBarKeys.CENTER_TEXT, "本人合庫信用卡款");
        getIntent().putExtra(NavBarKeys.LEFT_BUTTON, "行動網銀");
        NavBarHelper.setupNavBar(this);
        Button btnHomePage = (Button) findViewById(R.id.phone_tab_navbar_left_button);
        btnHomePage.setOnClickListener(new PersonalCTCardPayLogInHomeListener(this));
        // The account query goes out before loading is shown; its reply arrives through
        // onResponse.
        F8000402 IPB = new F8000402();
        SessionInfo.getInstance().sendTelegram(this, IPB);
        showLoadingDialog();
    }
}
