/*
 * Cross-bank medical-fee payment screen built on ForeignDepositHost. initContent builds the
 * account list and the page sections, showAccountDialog confirms the chosen debit account, and
 * startPayConfirm opens PayConfrim with that account. When security checks apply, startPayConfirm
 * also passes the authentication choice and OTP data. Server replies arrive in onResponse, which
 * first passes each one to the base class and then forwards it to MedicalMessageHandler with a
 * message code chosen by response type.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.zaltanor.view.DialogUtil;
import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.hospital.pay.PayConfrim;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

import java.util.ArrayList;

/**
 * 跨行爲繳醫療費
 * 
 * @see PayConfrim 
 */
public class OutAcctToMedical extends ForeignDepositHost 
    implements ResponseListener {
    // members =================================================================
    // 接收Server響應的Handler
    Handler handler = new MedicalMessageHandler(this);

    // methods =================================================================
    // routines: 執行繳款程序
    final void startPayConfirm() {
        // 是否進行安控機制
        if (AppConfig.getUpdateCheck()) {
            // 進行轉帳認證交易作業
            Intent next = new Intent(this, PayConfrim.class);
            // The selected debit account is always passed on, and the security extras depend on
            // checkAccountReady.
            next.putExtra("account", selectedAccount);
            next.putExtra("NEED_SHOW_SECURITY", checkAccountReady);
            if (checkAccountReady) {
                // The auth type and OTP data are sent only when NEED_SHOW_SECURITY is true.
                next.putExtra("VC_TRANSFER_NOW_SECURITY_TYPE", getSelectedAuthType());
                next.putExtra("VC_TRANSFER_OTP_DATA", otpData);
            }
            startActivity(next);
        } 
        else {
            // 以下是無需進行安控的情況
            startActivity(new Intent(this, PayConfrim.class).
                    putExtra("account", selectedAccount));
        }
    }

    // implements callback for ResponseListener ================================
    // event: 接收Server響應的callback，獲得資料後通知Handler進行分送
    @Override
    public void onResponse(IData result) {
        // The base class handles the response first, and then it is routed by type.
        super.onResponse(result);
        if (result instanceof FG000602) {
            // Each known response type gets its own message code (8888602 for FG000602, 8888105
            // for F1000105), and any other result, including null, is sent with code 0.
            handler.sendMessage(handler.obtainMessage(8888602, result));
        }
        else if (result instanceof F1000105) {
            handler.sendMessage(handler.obtainMessage(8888105, result));
        } 
        else {
            handler.sendMessage(handler.obtainMessage(0, result));
        }
    }

    // overrides ForeignDepositHost ============================================
    // event: 預設布局
    @Override
    protected void setupLayout() {
        setContentView(R.layout.out_acct_to_medical_fee);
        // Registers this screen as both the host activity and the host context the base class
        // uses.
        hostActivity = this;
        hostContext = this; 
    }

    // event: 初始化內容
    @Override
    protected void initContent() {
        // The account list starts empty each time the content is initialized, before setupList
        // runs.
        accountList = new ArrayList<String>();        
        // 設定串列
        setupList();
        // 設定大標題
        setupTitle();
        // 設定底部資訊
        setupBottom();
        // 設定按鈕
        setupButtons();
        // onResumeSetup runs only when the update check is on and the account check is already
        // done.
        if ((AppConfig.getUpdateCheck() == true) && (true == checkAccountReady)) {
            onResumeSetup();
        }     
    }

    @Override
    public boolean isFromList() {
        // False marks this screen as not opened from a list.
        return false;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    // routines: 顯示扣款帳號選項設定Dialog
    @Override
    protected void showAccountDialog() {
        // A null or empty account shows an alert. Otherwise the chosen account is shown for
        // confirmation, and MedicalDismissListener handles the choice between keeping it and
        // choosing again.
        if (selectedAccount == null || "".equals(selectedAccount)) {
            DialogHelper.showAlertDialog(
                    (Context) getActivity(), "扣款帳號設定", "您尚未選取帳號");
        } else {
            DialogUtil.showCustomAlert(this, "確定使用",
                "重新選擇", "扣款帳號選擇", "您選擇的扣款帳號為\n" + selectedAccount,
                new MedicalDismissListener(this));
        }
    }
    
    // routines: 結束畫面
    @Override
    protected void goBack() {
        finish();
        finish();
        finish();
        finish();
        finish();
    }
}
