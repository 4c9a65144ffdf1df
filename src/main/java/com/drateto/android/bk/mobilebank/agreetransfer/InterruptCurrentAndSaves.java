/*
 * Lists combined time deposits that can be closed early and lets the user pick one to rescind.
 * onPushInStart shows a progress dialog and sends an F6000201 query through SessionInfo. Replies
 * arrive in onResponse on a background thread and are posted to messageHandler, an
 * InterruptCurrentAndSavesHandler built around this screen. The message's what is 8888602 for
 * FG000602, 8888105 for F1000105 and 0 otherwise. InterruptListAdapter renders each
 * CurrentAndSavesData row with a rescind button bound to DepositItemClickListener. handleResponse
 * is the shared error check, and startDetailActivity opens the next screen with the row, token,
 * business type and, when enabled, OTP extras.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.F6000201;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneTabScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

/**
 * 綜定存中途解約
 */
public class InterruptCurrentAndSaves extends PhoneTabScreen implements
    ResponseListener {

    private ProgressDialog progressDialog;

    String businessType;
    String pendingToken;
    /** The business type and token of the row (kept in agreeInfo) chosen while the OTP step runs. */
    String selectedBusinessType;
    String selectedPendingToken;

    /**
     * Takes every server reply posted by onResponse; it is constructed with this screen.
     */
    Handler messageHandler = new InterruptCurrentAndSavesHandler(this);

    //設定傳送的Data,TOKEN和業務類別
    void startDetailActivity(Class activityClass,CurrentAndSavesData data, String token, String businessType) {
        final Intent intent = new Intent();

        intent.setClass(this, activityClass);

        final Bundle bundle = new Bundle();

        // Only data and token are checked; businessType is stored as given, including null.
        if (data != null && token != null) {
            bundle.putParcelable("currentAndSavesData", data);
            bundle.putString("trnsToken", token);
            bundle.putString("businessType", businessType);

            // The selected auth type and otpData are added only when AppConfig.getUpdateCheck() is
            // true.
            if(AppConfig.getUpdateCheck()){
                bundle.putSerializable("VC_TRANSFER_NOW_SECURITY_TYPE", this.getSelectedAuthType());
                bundle.putSerializable("VC_TRANSFER_OTP_DATA", otpData);
            }

            intent.putExtras(bundle);
        }

        startActivity(intent);
    }
    @Override
    protected void setupViews() {
        // Sets the list layout and stores this screen in both the activity and connRequest fields
        // inherited from PhoneTabScreen.
        this.setContentView(R.layout.interrupt_currs_and_saves_title);
        activity = this;
        connRequest = this;
    }
    
    public void showProgress() {
        // A new dialog is created only when none exists or the last one has closed, so repeated
        // calls do not stack dialogs.
        if (progressDialog == null || !progressDialog.isShowing())
            progressDialog = DialogHelper.createProgressDialog(this,
                    "讀取資料中....", false);
    }
    
    public void dismissProgress() {
        // The null check covers a call made before showProgress ever ran.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * 畫面推入時初始化,ui執行緒
     */
    @Override
    public void onPushInStart() {
         super.onPushInStart();

        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "綜定存中途解約");
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "轉帳服務");
        NavBarHelper.setupNavBar(this);
        
        // The dialog stays up until dismissProgress is called; in this class that happens in
        // handleResponse on an error reply.
        showProgress();
        
        final SessionInfo session = SessionInfo.getInstance();
        // The query is sent with no fields set, and its reply comes back through onResponse.
        session.sendTelegram(this, new F6000201());//解約查詢
        
    }
    
    /**
     *
     * 綜合存款中途解約Data
     */
    class InterruptListAdapter extends BaseViewProvider {
        /**
         * Reference to the enclosing screen, reachable by listeners that are handed this adapter.
         */
        final InterruptCurrentAndSaves owner = InterruptCurrentAndSaves.this;
        @Override
        protected View createView( Context context,
             View convertView, Object item, int position) {
            // The inflater comes from the passed context; a new row view is built on every call
            // and convertView is not reused.
            final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated before the null check, so a null item still returns the bare row
            // layout with no text and no listener.
            final View view = inflater.inflate(
                R.layout.interrupt_currs_and_saves_inner, null);
             final CurrentAndSavesData data = (CurrentAndSavesData) item;

            if (item != null) {
             final TextView deferralAccount = (TextView) view
                        .findViewById(R.id.deferralAccount);
             final TextView rateType = (TextView) view
                        .findViewById(R.id.rateType);
             final TextView savesWay = (TextView) view
                        .findViewById(R.id.savesWay);
                final TextView setUpAccountDate = (TextView)view
                        .findViewById(R.id.setUpAccountDate);
             final TextView dueDate = (TextView) view
                        .findViewById(R.id.accountDueDate);
             final TextView bookValues = (TextView) view
                        .findViewById(R.id.bookVaules);

             // The account uses the shared formatter, both dates use formatDisplayDate and the
             // balance is shown without cents. The rate and transfer-code descriptions are shown
             // as received.
             deferralAccount.setText(AmountFormatter.formatDateOrEmpty(data.account));
             rateType.setText(data.rateTypeDesc);
             savesWay.setText(data.autoTransCodeDesc);
             setUpAccountDate.setText(DateFormatter.formatDisplayDate(data.startAccountDay));
             dueDate.setText(DateFormatter.formatDisplayDate(data.endAccountDay));
             bookValues.setText(AmountFormatter.formatAmountNoCents(data.balance));
             
             final Button confirmBtn = (Button) view.findViewById(R.id.rescindButton);
             
             // Each rescind button carries this adapter and its own row's data, so the action
             // applies to the row it sits in.
             confirmBtn.setOnClickListener(new DepositItemClickListener(this,data));
             
             }
            return view;
        }
    }
/**
 * 發出連線後處理結果的基本動作
 * 
 * @param data 連線回應資料
 * @return 是否為連線錯誤
 */
boolean handleResponse(Object data) {
    final IData response = (IData) data;

    // A return code of -1 marks a failed request; the progress dialog is closed before the error
    // is shown.
    if (response.getReturnCode() == -1) {
        dismissProgress();

        // When SessionInfo.showErrorDialog returns false, a generic confirm dialog with the server
        // message is shown as a fallback, closed through InterruptDialogCancelListener.
        if (!SessionInfo.getInstance().showErrorDialog(this,
                response.getReturnMsg(), response.getErrCode())) {

            final InterruptDialogCancelListener interruptDialogCancelListener = new InterruptDialogCancelListener(this);
            DialogHelper.showConfirmDialog(this, "訊息通知",
                    response.getReturnMsg(), interruptDialogCancelListener);
        }
        // True tells the caller the reply was an error and has already been reported; any other
        // return code gives false.
        return true;
    }
    return false;
}

    /**
     * 連線回應,背景執行緒
     */
    @Override
    public void onResponse(IData data) {
        // 依電文類型轉交給 Handler 處理
        if (data instanceof FG000602)
            messageHandler.sendMessage(messageHandler.obtainMessage(
                    8888602, data));
        else if (data instanceof F1000105)
            messageHandler.sendMessage(messageHandler.obtainMessage(
                    8888105, data));
        else
            messageHandler.sendMessage(messageHandler.obtainMessage(
                    0, data));

    }

}
