/*
 * Lists the user's scheduled transfers one page at a time and gives each row a write-off button.
 * On each push-in, onPushInStart shows a progress dialog and binds a fresh, empty records list to
 * a DataAdapter driven by ForwardTransListAdapter. It then resets pageNumber and calls
 * requestNextPage, which sends an F4000501 telegram and marks pageRequested. Server replies reach
 * onResponse on a background thread and are posted to messageHandler, a SearchResultHandler built
 * around this screen; the adapter's loading row at the end of the list also posts to it.
 * handleResponse is the shared error check, and startDetailActivity opens the next screen with the
 * chosen row, its token and, when enabled, OTP extras.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import com.drateto.android.bk.object.F4000501;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneTabScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

/**
 * 預約轉帳查詢及註銷
 */
public class ForwardTransSearchAndWriteOff extends PhoneTabScreen implements ResponseListener {
    private ProgressDialog progressDialog;
    /**
     * Row data behind the adapter. It is replaced by a new empty list on every push-in, so rows
     * from an earlier visit are dropped.
     */
    ArrayList records;
    /**
     * Wraps ForwardTransListAdapter. It is created anew on each push-in and attached to the list
     * view.
     */
    DataAdapter adapter;
    /**
     * Next page to request. It is reset to 1 on every push-in, and requestNextPage increments
     * it after building each request, so the first request asks for page 1 and the next for page
     * 2.
     */
    int pageNumber = 1;
    int pageSize = 10; // 每頁資料筆數
    boolean pageRequested = false;  // 連線動作時設為true,連線回應之後設為false
    String searchKey = "";
    /** The key of the row (kept in certInfo) chosen while the OTP step runs. */
    String selectedKey;

    /**
     * Takes every server reply posted by onResponse, plus the empty message posted by the loading
     * row. It is constructed with this screen.
     */
    Handler messageHandler=new SearchResultHandler(this);
    
    /**
     * Sets the list layout and stores this screen in both the activity and connRequest fields
     * inherited from PhoneTabScreen.
     */
    @Override
    protected void setupViews() {
        this.setContentView(R.layout.forward_trans_search_and_writeoff_title);
        activity = this;
        connRequest = this;
    }
    
    public void showProgress() {
        // A new dialog is created only when none exists or the last one is no longer showing, so
        // repeated calls do not stack dialogs.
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
     * 發出連線後處理結果的基本動作
     * 
     * @param data 連線回應資料
     * @return 是否為連線錯誤
     */
    boolean handleResponse(Object data) {
        final IData response = (IData) data;

        // A return code of -1 marks a failed request; the progress dialog is closed first so it
        // does not stay up over the error message.
        if (response.getReturnCode() == -1) {
            dismissProgress();

            // When SessionInfo.showErrorDialog returns false, a generic confirm dialog with the
            // server message is shown as a fallback, closed through ResultCancelClickListener.
            if (!SessionInfo.getInstance().showErrorDialog(this,
                    response.getReturnMsg(), response.getErrCode())) {

                final ResultCancelClickListener resultCancelClickListener = new ResultCancelClickListener(this);
                DialogHelper.showConfirmDialog(this, "訊息通知",
                        response.getReturnMsg(), resultCancelClickListener);
            }
            // True tells the caller the reply was an error and has already been reported. Any
            // other return code gives false, and the caller goes on with the data.
            return true;
        }
        return false;
    }

    /**
     * 畫面推入時初始化,ui執行緒
     */
    @Override
    public void onPushInStart() {
         super.onPushInStart();

        // The title and left-button text are put in the intent before NavBarHelper.setupNavBar
        // runs on this screen.
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "預約轉帳查詢及註銷");
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "返回");
        NavBarHelper.setupNavBar(this);
        
        // The dialog stays up until dismissProgress is called; in this class that happens in
        // handleResponse on an error reply.
        showProgress();

        records = new ArrayList();
        // Building a fresh list and adapter on every push-in makes a return to this screen start
        // from an empty list.
        adapter = new DataAdapter(this, new ForwardTransListAdapter()); // 宣告 DataAdapter
        final ListView listView = (ListView) this.findViewById(R.id.bktcb_index_listView);

        listView.setBackgroundColor(Color.WHITE);
        listView.setCacheColorHint(Color.WHITE);
        // Taps on a whole row go to RecordItemClickListener; the write-off button inside each row
        // has its own listener.
        listView.setOnItemClickListener(new RecordItemClickListener(this));
        try {
            adapter.setData(records);
        } catch (final UnsupportedTypeException ex) {
            // The failure is only logged; the adapter is still attached below.
            Debuk.WriteLine(VerifyConstants.verifyCode, ex.getMessage());
        }

        listView.setAdapter(adapter);
        // Must be reset before requestNextPage, which reads this value and then advances it.
        pageNumber = 1;

        // Requests the first page; the list stays empty until a reply arrives.
        requestNextPage();

    }

    /**
     * 開始連線,ui執行緒
     */
    @SuppressWarnings("static-access")
	final void requestNextPage() {
        // Builds one page request from pageSize and pageNumber and sends it through SessionInfo
        // with this screen as the listener. It then advances the counter and flags the pending
        // request; the reply comes back through onResponse.
        SessionInfo sessionInfo = SessionInfo.getInstance();


        F4000501 data = new F4000501();

        // Both values are sent as decimal strings, for example "10" and "1" on the first call
        // after a push-in.
        data.pageSize = pageSize + "";
        data.pageNumber = pageNumber + "";
        pageNumber++;

        // Results are always requested sorted by account number, ascending.
        data.sortColName = "acctNo";
        data.sortDirection = "ASC";

        sessionInfo.sendTelegram(this, data);
        // Set only after the send. The footer row checks this flag so that it does not send a
        // second request while one is pending.
        pageRequested = true;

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

    /**
     * 依每一筆資料來產生View
     */
    class ForwardTransListAdapter extends BaseViewProvider {
        /**
         * Reference to the enclosing screen, reachable by listeners that are handed this adapter.
         */
        final ForwardTransSearchAndWriteOff owner = ForwardTransSearchAndWriteOff.this;
        /**
         * Private, so only the enclosing screen creates it, as onPushInStart does.
         */
        private ForwardTransListAdapter() {}

        @Override
        protected View createView(Context context, View convertView, Object item,
                final int position) {
            // A new view is inflated on every call; convertView is never reused.
            View view = null;

            // Casting null is legal in Java, so a null item passes here and is handled by the else
            // branch.
            final ForwardTransData data = (ForwardTransData) item;

            if (item != null) {

                view = getLayoutInflater().inflate(R.layout.forward_trans_search_and_writeoff_inner,
                        null);

                final TextView transferDate = (TextView) view
                        .findViewById(R.id.searchForwardTransDate);
			
                final TextView outAccount = (TextView) view
                        .findViewById(R.id.searchForwardTransOutAccount);
			
                final TextView status = (TextView) view
                        .findViewById(R.id.searchForwardTransStatus);

                final TextView inBank = (TextView) view
                        .findViewById(R.id.searchForwardInBank);
			
                final TextView inAccount = (TextView) view
                        .findViewById(R.id.searchForwardInAccount);
			
                final TextView amount = (TextView) view
                        .findViewById(R.id.searchForwardTransAmount);
			
                final TextView payerNote = (TextView) view
                        .findViewById(R.id.searchForwardPayerNote);

                final TextView reveiverNote = (TextView) view
                        .findViewById(R.id.searchForwardReceiverNote);
			
                // The date and amount go through the shared formatters; status, bank, account and
                // both notes are shown as received.
                transferDate.setText(DateFormatter.formatDisplayDate(data.trnsfrDate));
                outAccount.setText(AmountFormatter.formatDateOrEmpty(data.trnsfrOutAccnt));
                status.setText(data.status);
                inBank.setText(data.trnsfrInBank);
                inAccount.setText(data.trnsfrInAccnt);
                amount.setText(AmountFormatter.formatAmountNoCents(data.trnsfrAmount));
                payerNote.setText(data.notePayer);
                reveiverNote.setText(data.notePayee);

                final Button writeOffAccountBtn = (Button) view.findViewById(R.id.writeOffAccountButton);

                // Each button carries this adapter and the data of its own row, so a write-off
                // acts on the row the button sits in.
                writeOffAccountBtn.setOnClickListener(new ForwardTransItemClickListener(this, data));

            } else {
                // 列表末端顯示讀取中,並在尚未連線時要求下一頁
                view = getLayoutInflater().inflate(R.layout.progress_bar, null);
                view.setBackgroundColor(getResources().getColor(R.color.bktcb_Second_theme));
                // With no request in flight, an empty message (what 0, obj null) is posted to
                // messageHandler. While pageRequested is true nothing is posted, so redrawing the
                // footer does not repeat requests.
                if (pageRequested == false)
                    messageHandler.sendMessage(messageHandler.obtainMessage());
            }


            return view;

        }
    }


    /**
     * 開啟預約轉帳明細頁面
     */
    void startDetailActivity(Class activityClass,ForwardTransData data, String token) {
        final Intent intent = new Intent();
        intent.setClass(this, activityClass);

        final Bundle bundle = new Bundle();
        // Extras are added only when both data and token are non-null; otherwise the activity
        // starts with an intent that carries no extras.
        if (data != null && token != null) {
            bundle.putParcelable("forwardTransData", data);
            bundle.putString("trnsToken", token);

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
}
