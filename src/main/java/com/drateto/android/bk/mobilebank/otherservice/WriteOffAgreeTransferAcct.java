/*
 * Screen that lists accounts in rows, each with a write-off button, plus an add button. On push-in
 * it sets up the nav bar, shows progress and binds an empty accountList to a DataAdapter whose
 * rows AcctItemAdapter builds. It then sends an FG000401 request. onResponse posts each response
 * to the handler with a message code chosen by response type. handleResponse deals with return
 * code -1 by closing progress and showing an error. launchActivity sets the static action to
 * Delete before starting the next screen, and canProceedTransfer gates the next security step on
 * the session auth code and the selected security type.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.FG000401;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.menu.function.others.OtherServiceBaseActivity;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes.SecurityType;
import com.drateto.android.bk.tcb.ui.BankUtils;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class WriteOffAgreeTransferAcct
    extends OtherServiceBaseActivity implements ResponseListener {
    /**
     * Static, so the value is shared across instances and outlives this activity; launchActivity
     * sets it to Delete on each call.
     */
    public static Action action = Action.Null ;

    DataAdapter adapter;

    private ListView listView;

    /**
     * Created fresh in onPushInStart and given to adapter.setData; its items must be
     * TransferAcctInfo, since createView casts each row item to that type.
     */
    ArrayList accountList;

    private ProgressDialog progressDialog;

    /**
     * Created with this activity and receives every message onResponse posts.
     */
    Handler handler = new WriteOffAgreeTransferAcctHandler(this);

    public enum Action {
        Null, Add, Delete;
    }

    /**
     * Holder for one row's values, read through the getters when the row is built.
     */
    class TransferAcctInfo {
        final String getBankName() {
            return bankName;
        }

        final void setBankName(String bankName) {
            this.bankName = bankName;
        }

        final String getAccountNo() {
            return accountNo;
        }

        final void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        final String getDate() {
            return date;
        }

        final void setDate(String date) {
            this.date = date;
        }

        final String getAccountName() {
            return accountName;
        }

        final void setAccountName(String accountName) {
            this.accountName = accountName;
        }
        String bankName;
        String accountNo;
        String date;
        String accountName;
        String accountNickName;
        String setType;

        final String getAccountNickName() {
            return accountNickName;
        }

        final void setAccountNickName(String accountNickName) {
            this.accountNickName = accountNickName;
        }

        final String getSetType() {
            return setType;
        }

        final void setSetType(String setType) {
            this.setType = setType;
        }
    }

    class AcctItemAdapter
        extends BaseViewProvider {

        final WriteOffAgreeTransferAcct outer = WriteOffAgreeTransferAcct.this;

        private AcctItemAdapter() {}

        /**
         * A new row layout is inflated on every call and convertView is overwritten, so no row
         * view is reused.
         */
        @Override
        protected View createView(Context context, View convertView,
                                  Object item, int position) {
            // Casting a null item succeeds in Java, so this line is safe before the null check
            // below.
            TransferAcctInfo acctInfo = (TransferAcctInfo) item;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.
                LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(
                R.layout.bktcb_writeoff_agreetransfer_acct_inner, null);
            TextView applyAgreeTransferDate;
            TextView applyAgreeTransferToBank;
            TextView applyAgreeTransferToAccount;
            TextView applyAgreeTransferToAccountName;
            TextView applyAgreeTransferInSetType;
            // For a null item the texts keep their layout defaults, but the write-off button still
            // gets a listener for this position.
            if (item != null) {
                applyAgreeTransferDate = (TextView) convertView.findViewById(
                    R.id.applyAgreeTransferDate);
                applyAgreeTransferToBank = (TextView) convertView.findViewById(
                    R.id.applyAgreeTransferToBank);
                applyAgreeTransferToAccount = (TextView) convertView.
                    findViewById(R.id.applyAgreeTransferToAccount);
                applyAgreeTransferToAccountName = (TextView) convertView.
                    findViewById(R.id.applyAgreeTransferToAccountName);
                applyAgreeTransferDate.setText(DateFormatter.formatRocSlashTrimmed(acctInfo.getDate()));

                applyAgreeTransferToBank.setText(acctInfo.getBankName());
                applyAgreeTransferToAccount.setText(acctInfo.getAccountNo());
                // This masked value is replaced below by the holder-or-nickname choice.
                applyAgreeTransferToAccountName.setText(BankUtils.
                    maskFirstChar(acctInfo.getAccountName()));
                String accountHolderName = acctInfo.getAccountName();
                // Uses the masked, trimmed holder name when it is non-empty; otherwise falls back
                // to the trimmed nickname, or "" if that is null. Example: holder "" and nickname
                // " Mom " shows "Mom".
                accountHolderName = accountHolderName != null &&
                    !"".equals(accountHolderName) ?
                    BankUtils.maskFirstChar(accountHolderName).trim() :
                    acctInfo.getAccountNickName() == null ? "" :
                    acctInfo.getAccountNickName().trim();
                applyAgreeTransferToAccountName.setText(accountHolderName);
                applyAgreeTransferInSetType = (TextView) convertView.findViewById
                    (
                            R.id.applyAgreeTransferInSetType);
                applyAgreeTransferInSetType.setText(BankUtils.getAgreementType(
                        acctInfo.getSetType()));
            }
            Button writeOffAccountButton = (Button) convertView.findViewById(
                R.id.writeOffAccountButton);
            // The row position travels with the listener so a tap can be mapped back to its entry.
            writeOffAccountButton.setOnClickListener(new
                WriteOffAgreeTransferAcctRowClickListener(this, position));
            return convertView;
        }

    }

    /**
     * A Bundle is attached only when both list and key are non-null; with the update check flag
     * on, it also carries the selected security type and otpData. action becomes Delete whatever
     * the arguments are.
     */
    void launchActivity(Class classToLaunch, ArrayList list,
                                String key) {
        Intent intent = new Intent();
        intent.setClass(this, classToLaunch);

        if (list != null && key != null) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList(key, list);
            if (AppConfig.getUpdateCheck()) {
                bundle.putSerializable(
                    "VC_TRANSFER_NOW_SECURITY_TYPE",
                    this.getSelectedAuthType());
                bundle.putSerializable(
                    "VC_TRANSFER_OTP_DATA",
                    this.otpData);
            }

            intent.putExtras(bundle);
        }
        WriteOffAgreeTransferAcct.action = Action.Delete;
        startActivity(intent);
    }

    /**
     * 處理回應訊息
     */
    boolean handleResponse(Object response) {
        // Returns true only for return code -1, after closing progress.
        // SessionInfo.showErrorDialog gets the first chance to report the error, and the local
        // confirm dialog appears only when it returns false. Other codes return false and leave
        // progress showing.
        boolean result = false;

        IData data = (IData) response;
        if (data.getReturnCode() == -1) {
            result = true;
            dismissProgress();
            if (!SessionInfo.getInstance().showErrorDialog(this,
                data.getReturnMsg(), data.getErrCode())) {
                DialogHelper.showConfirmDialog(this, "", data.getReturnMsg(),
                        new WriteOffAgreeTransferAcctDialogListener(this));
            }
        }
        return result;
    }

    private void showProgress() {
        // A new dialog is created only when none exists or the old one is not showing, so repeated
        // calls do not stack dialogs.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = DialogHelper.createProgressDialog(this, "", false);
        }
    }

    final void dismissProgress() {
        // Safe to call before any dialog exists; the reference is kept after dismissing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 是否可以往下一步安控進行
     */
    final boolean canProceedTransfer() {
        // The session auth code must be "1", or an alert is shown and false is returned. Then SSL
        // defers to checkGreeAuthorization, OTP shows an alert and returns false, and any other
        // security type returns true.
        boolean result = false;
        if (!"1".equals(SessionInfo.getInstance().getAuthCode())){
            DialogHelper.showAlertDialog(this,
                this.getResources().getString(R.string.message_title),
                this.getResources().getString(R.string.add_gree_check_msg_1));

        } else if (SecurityType.SSL.getValue().equals(this.
            getSelectedAuthType().getValue())) {
            result = this.checkGreeAuthorization();
        } else if (SecurityType.OTP.getValue().equals(this.
            getSelectedAuthType().getValue())) {
            DialogHelper.showAlertDialog(this,
                this.getResources().getString(R.string.message_title),
                this.getResources().getString(R.string.add_gree_check_msg_6));
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Each response becomes a handler message, with one code for FG000602, another for F1000105
     * and 0 for any other type, so handling runs on the handler's looper rather than the caller's
     * thread.
     */
    @Override
    public void onResponse(IData data) {
        if (data instanceof FG000602) {
            handler.sendMessage(handler.obtainMessage(8888602, data));
        } else if (data instanceof F1000105) {
            handler.sendMessage(handler.obtainMessage(8888105, data));
        } else {
            handler.sendMessage(handler.obtainMessage(0, data));
        }
    }

    @Override
    protected void setupViews() {
        this.setContentView(R.layout.bktcb_writeoff_agreetransfer_acct_title);
        // Registers this activity with the base class both as the activity and as the connection
        // request target.
        activity = this;
        connRequest = this;
    }

    @Override
    public void onPushInStart() {
        super.onPushInStart();

        // The nav bar text and left button extras are put on the intent before
        // NavBarHelper.setupNavBar is called.
        this.getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "");
        this.getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "");
        NavBarHelper.setupNavBar(this);
        ((Button) (this.findViewById(R.id.phone_tab_navbar_left_button))).
 setOnClickListener(new WriteOffAgreeTransferAcctFinishListener(this));

        Button addAgreeTransferAcctButton = (Button) findViewById(R.id.
            addAgreeTransferAcctButton);
        addAgreeTransferAcctButton.setOnClickListener(new
            WriteOffAgreeTransferAcctAddListener(this));

        // Shown before the list request goes out and closed through dismissProgress, as
        // handleResponse does on an error.
        this.showProgress();

        this.accountList = new ArrayList();
        this.adapter = new DataAdapter(this, new AcctItemAdapter());

        this.listView = (ListView) findViewById(R.id.bktcb_list);
        this.listView.setBackgroundColor(Color.WHITE);
        this.listView.setCacheColorHint(Color.WHITE);
        try {
            // An UnsupportedTypeException is only logged; the adapter is still attached to the
            // list view below.
            this.adapter.setData(accountList);
        } catch (UnsupportedTypeException ex) {
            Debuk.WriteLine(VerifyConstants.verifyCode, ex.getMessage());
        }

        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(new
            WriteOffAgreeTransferAcctItemClickListener(this));
        // Sent last, after the adapter and click listeners are in place.
        SessionInfo.getInstance().sendTelegram(this, new FG000401());
    }
}
