/*
 * Builds and runs the single-transfer form. onPushInStart shows a loading dialog and sends an
 * F4000101 request, and onResponse posts each reply to responseHandler with a code chosen by the
 * reply's type. verifyAgreement reads accountData and flattens its from/to detail arrays into
 * parallel lists and " : "-joined strings. It then binds every form view to listener objects that
 * receive this activity and those lists. The selection dialogs (agreed accounts, transfer-out
 * accounts, bank search) are opened with these values, and their listeners write the choices back
 * into the form views.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drateto.android.bk.tcb.sslotp.authselect.BaseAccountAuthActivity;
import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.F4000101;
import com.drateto.android.bk.object.F4000103;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.CommonDialog;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.account.AccountAgreementScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.BankUtils;
import com.drateto.android.bk.tcb.ui.FormData;
import com.drateto.android.bk.tcb.ui.InputFilters;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.tcb.ui.StringPair;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.DialogUtils;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

/**
 * Screen for a single agreed transfer. It requests the account lists with F4000101, builds the
 * form from the reply, and routes every reply through responseHandler.
 */
public class AgreeTransfer extends AccountAgreementScreen implements ResponseListener {

    int mode = 0;
    boolean isBusy = false;
    String lastInput = "";
    String lastFilter = "";
    boolean isSearching = false;
    /** The agreed flag of the confirm data (kept in items) while the OTP step runs. */
    boolean pendingFlag;
    /**
     * Reset to a new empty list on every onPushInStart.
     */
    ArrayList dataList;
    /**
     * Filled by searchBank, which only appends to it; nothing in this class clears it.
     */
    ArrayList searchResults = new ArrayList();

    /**
     * Replaced on each showOtherBankSearchDialog call and stays null until the first bank search
     * dialog opens.
     */
    DataAdapter bankAdapter;
    F4000103 accountDetail;
    /**
     * Both verifyAgreement and updateRadioVisibility dereference this, so it has to hold a reply
     * before either runs.
     */
    public F4000101 accountData;
    Handler responseHandler = new AgreeTransferHandler(this);
    /**
     * showLoadingDialog replaces this only when it is absent or not showing; hideLoading dismisses
     * it but keeps the reference.
     */
    private ProgressDialog progressDialog;

    /**
     * A single watcher instance is attached to both transfer-in account fields in verifyAgreement,
     * so edits in either field reach the same object.
     */
    private TextWatcher textWatcher = new AmountTextWatcher(this);

    /**
     * Shows the dialog and inserts a hint line below its title.
     */
    private void addSelectHint(Dialog inputDialog) {
        // The dialog is shown before the lookup, so its content tree is in place to be found and
        // changed.
        DialogUtils.show(inputDialog);

        ViewGroup contents = (ViewGroup) inputDialog.findViewById(android.R.id.content);
        // Assumes the content frame has at least one child, the dialog's root layout; the hint is
        // inserted inside that root.
        ViewGroup contentRoot = (ViewGroup) contents.getChildAt(0);

        TextView thirdLine = new TextView(this);

        thirdLine.setText("請選擇常用帳號");
        thirdLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        thirdLine.setTextColor(Color.WHITE);
        thirdLine.setGravity(Gravity.CENTER_HORIZONTAL);

        // Index 1 places the hint directly after the root's first child, which the javadoc takes
        // to be the title, and shifts every later child down by one.
        contentRoot.addView(thirdLine, 1);
    }
    /**
     * Shows or hides the account type options according to the session settings.
     */
    private void updateRadioVisibility(RadioButton rbQuickAccount, RadioButton rbOtherAccount) {
        // Each option is decided on its own: the first follows only the OTP setting, and the
        // second needs biometrics enabled and an allow flag of exactly "Y". The match is
        // case-sensitive, so "y" hides it.
        if (!SessionInfo.getInstance().isOtpRequired()) {
            rbQuickAccount.setVisibility(View.GONE);
        } else {
            rbQuickAccount.setVisibility(View.VISIBLE);
        }
        if (SessionInfo.getInstance().isBiometricEnabled() && 
                accountData.getAllowNonAgreeAcctFlag().equals("Y")) {
            rbOtherAccount.setVisibility(View.VISIBLE);
        } else {
            // Unchecking before hiding means a hidden option never stays selected, and the
            // isChecked test at the end of verifyAgreement depends on that.
            rbOtherAccount.setChecked(false); // reset radio button states
            rbOtherAccount.setVisibility(View.GONE);
        }
    }

    /**
     * Lists the agreed transfer-in accounts in a selection dialog.
     */
    final void showAgreedAccountDialog(RadioButton transferTypeOne, RadioButton transferTypeTwo,
            RadioButton transferTypeThree, final TextView tvTransferInAccount, TextView tvTransferInBank, 
            String[] inAcctBanks, ArrayList transInBankNameList, ArrayList tranInBankIdList, ArrayList transInAcctList, 
            ArrayList transInBusinessCodeList, TextView tvTransferInName, EditText tvTransferInAcctNo, 
            ArrayList transInNicknameList, String bankIdString) {
        // disable clicking on the bank field while choosing
        tvTransferInBank.setClickable(false);

        String[] inAccounts = new String[inAcctBanks.length];
        ArrayList accountList = new ArrayList();
        for (int i = 0; i < inAcctBanks.length; i++) {
            inAccounts[i] = inAcctBanks[i];
            FormData fd = new FormData();
            // Entries are expected in the form verifyAgreement builds: six fields joined by " : ".
            // Splitting on ":" and trimming gives the fields back, and an entry with fewer than
            // six parts throws ArrayIndexOutOfBoundsException.
            String[] inAccountInfo = inAcctBanks[i].split(":");
            // For "A : B : C : D : E : F" the row gets primary A, secondary B, tertiary C masked
            // by BankUtils.maskFirstChar, quaternary D and note E; F is used only when C is empty.
            fd.primary = inAccountInfo[0].trim();
            fd.secondary = inAccountInfo[1].trim();
            String tempAlias = inAccountInfo[2].trim();
            /** Masked account name, or the nickname when no name is given */
            tempAlias = (tempAlias != null && !"".equals(tempAlias)) ? BankUtils.maskFirstChar(tempAlias).trim() : 
                (((inAccountInfo[5] == null) ? "" : inAccountInfo[5].trim()));
            fd.tertiary = tempAlias;
            fd.quaternary = inAccountInfo[3].trim();
            fd.note = inAccountInfo[4].trim();
            accountList.add(fd);
        }
        // Rows are drawn by BaseAccountAuthActivity.AccountListAdapter. If setData throws, the
        // message is logged and the dialog is still built from the adapter as it stands.
        DataAdapter dataAdapter = new DataAdapter(this, new BaseAccountAuthActivity.AccountListAdapter());
        try {
            dataAdapter.setData(accountList);
        } catch (Exception e) {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }
        // Not cancelable. An item tap goes to AccountTypeDialogListener, and key events go to
        // DialogKeyResetListener, which also gets the bank field and the three radio buttons.
        AlertDialog dialog = new AlertDialog.Builder(this)
        .setCancelable(false)
        /** The same action when any item is touched. */
        .setAdapter(dataAdapter,
                new AccountTypeDialogListener(
                        this, tvTransferInAccount, transInBankNameList, tvTransferInBank, tranInBankIdList, 
                        transInAcctList, transferTypeOne, transferTypeTwo, transferTypeThree, 
                        transInNicknameList, tvTransferInAcctNo, tvTransferInName, bankIdString))
                .setOnKeyListener(new DialogKeyResetListener(this, tvTransferInBank, 
                        tvTransferInAccount, transferTypeOne, transferTypeTwo, transferTypeThree)).create();
        // The built dialog is handed to BankUtils.addDialogTitle with the title text; this method
        // never calls show itself.
        BankUtils.addDialogTitle(dialog, "請選擇約定轉入帳號", this);
    }

    /**
     * Shows a selection dialog built from the given account arrays.
     */
    final void showAccountListDialog(RadioButton transferTypeOne, RadioButton transferTypeTwo,
            RadioButton transferTypeThree, final TextView accountOutMoney, TextView accountOutType, 
            String[] accountOutTypes, String[] accountOutMoneys, String[] totalMoneyTemp, String[] availableMoneyTemp, 
            String[] storeFlags, String[] accountOutBranchId, TextView tvBankName, final EditText tvIntoBankNameTemp, 
            String trnsOutAcctNameTemp, TextView tvTransOutBankName) {
        // kept records, in order, the original index of each entry that became a row, so adapter
        // row n came from index kept.get(n). For example, with the update check on and only
        // indices 1 and 3 passing validateAccount, kept is [1, 3] and row 0 shows entry 1.
        ArrayList accountList = new ArrayList();
        ArrayList kept = new ArrayList();
        // The loop runs to totalMoneyTemp.length, so every other array passed in must be at least
        // that long.
        for (int i = 0; i < totalMoneyTemp.length; i++) {
            // With AppConfig.getUpdateCheck() off, the condition short-circuits: every entry is
            // kept and validateAccount is never called.
            if (!AppConfig.getUpdateCheck() || validateAccount(totalMoneyTemp[i])) {
                kept.add(Integer.valueOf(i));
                FormData fd = new FormData();
                fd.primary = accountOutTypes[i];
                fd.secondary = accountOutMoneys[i];
                String tempAlias = availableMoneyTemp[i].trim();
                
                /** Fall back to the other name when the first one is empty */
                if (tempAlias == null || "".equals(tempAlias)) {
                    tempAlias = (accountOutBranchId[i] == null) ? "" : accountOutBranchId[i].trim();
                }
                fd.tertiary = tempAlias;
                // quaternary takes the same totalMoneyTemp value that validateAccount checks.
                fd.quaternary = totalMoneyTemp[i];
                fd.note = storeFlags[i];
                accountList.add(fd);
            }
        }
        DataAdapter dataAdapter = new DataAdapter(this, new BaseAccountAuthActivity.AccountListAdapter());
        try {
            dataAdapter.setData(accountList);
        } catch (Exception e) {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Four of the arrays pass through ForwardAgreeTransfer.pickKept with the kept index list
        // before reaching the listener; the views, radio buttons and name string go in unchanged.
        builder.setCancelable(false)
        /** The same action when any item is touched. */
        .setAdapter(dataAdapter, new AccountSelectDialogListener(
                        this, tvTransOutBankName, accountOutMoney, ForwardAgreeTransfer.pickKept(accountOutMoneys, kept), accountOutType,
                        ForwardAgreeTransfer.pickKept(totalMoneyTemp, kept), ForwardAgreeTransfer.pickKept(accountOutTypes, kept),
                        ForwardAgreeTransfer.pickKept(storeFlags, kept), transferTypeOne, transferTypeTwo, transferTypeThree, 
                        tvIntoBankNameTemp, tvBankName, trnsOutAcctNameTemp));
        AlertDialog alertDialog = builder.setOnKeyListener(new DialogKeyResetSimpleListener(
                        this, tvTransOutBankName, transferTypeOne, transferTypeTwo, transferTypeThree)).create();
        // addSelectHint shows the dialog and then adds the hint line, so this call is where the
        // dialog appears.
        addSelectHint(alertDialog);
    }

    /**
     * Shows a searchable dialog listing the given banks.
     */
    final void showOtherBankSearchDialog( RadioButton rbQuickAccount, RadioButton reserve, 
            RadioButton rbOtherAccount, final ArrayList bankArrList, TextView tvTransferInAccount, 
            TextView tvInputAccount, TextView tvTransferInBankNameTemp, final EditText tvTransoutAccount, 
            String transferTypeCode) {
        // 初始化Dialog內的View
        View v = getLayoutInflater().inflate(R.layout.bktcb_search_other_bank, null);
        final EditText searchContent = (EditText) v.findViewById(R.id.searchBankAccount);
        ImageButton searchAccount = (ImageButton) v.findViewById(R.id.searchAccountButton);
        final ListView searchList = (ListView) v.findViewById(R.id.bktcb_index_listView);
        searchList.setCacheColorHint(Color.GRAY);

        // 註冊BaseView轉成DataAdapter
        bankAdapter = new DataAdapter(this, new BankItemAdapter());
        // Every element of bankArrList must be a StringPair, because BankItemAdapter casts each
        // one. On UnsupportedTypeException the error is logged and the list still receives the
        // adapter.
        try {
            bankAdapter.setData(bankArrList);
        } catch (UnsupportedTypeException e) {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }
        bankAdapter.notifyDataSetChanged();
        searchList.setAdapter(bankAdapter);

        // Cancelable; a cancel runs CancelInputListener2 with the search field, the transfer-in
        // account view and the three radio buttons.
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(this);
        builder.setCancelable(true).setContentView(v)
        .setOnCancelListener(new CancelInputListener2(this, searchContent, tvTransferInAccount, 
                rbQuickAccount, reserve, rbOtherAccount));
        Dialog searchBankDialog = builder.create();
        searchBankDialog.show();

        // The search and item listeners are attached after show. Both get the full bankArrList,
        // and the item listener also gets the dialog itself and transferTypeCode.
        searchAccount.setOnClickListener(new SearchClickListener2(this, searchContent, 
                tvTransferInAccount, rbQuickAccount, reserve, rbOtherAccount, bankArrList));

        // 監聽單行Item Click事件
        searchList.setOnItemClickListener(new AccountItemClickListener(
                        this, tvTransferInAccount, bankArrList, 
                        tvInputAccount, rbQuickAccount, reserve, rbOtherAccount, tvTransoutAccount, 
                        tvTransferInBankNameTemp, searchBankDialog, transferTypeCode));
    }

    /**
     * Switches between the text field and the editable field and clears both.
     */
    final void toggleInputField(TextView clickedText, EditText autoUpdated, TextView connected, 
            String hint, boolean isEnabled) {
        // Both text views are emptied on every call, whichever field ends up visible.
        connected.setText("");
        clickedText.setText("");
        if (isEnabled) {
            autoUpdated.setVisibility(View.VISIBLE);
            clickedText.setVisibility(View.GONE);
        } else {
            autoUpdated.setVisibility(View.GONE);
            clickedText.setVisibility(View.VISIBLE);
        }

        // Clean up the previously input if it exists.
        if (autoUpdated.getVisibility() == View.VISIBLE) {
            autoUpdated.setText("");
        }

        clickedText.setHint(hint);
    }

    /**
     * Starts the given activity with the transfer data.
     */
    void startNextActivity(Class targetActivityClass, ArrayList sendingInputValues, boolean isAgreeTrans) {
        Intent intent = new Intent();
        intent.setClass(this, targetActivityClass);
        // With null values the activity starts with no extras at all, so neither isAgreeTrans nor
        // the OTP data is passed.
        if (sendingInputValues != null) {

            Bundle bundle = new Bundle();
            bundle.putStringArrayList("AgreeTransData", sendingInputValues);
            bundle.putBoolean("isAgreeTrans", isAgreeTrans);
            
            // Under the update check, the selected auth type and the inherited otpData are added
            // as serializable extras.
            if (AppConfig.getUpdateCheck()) {
                bundle.putSerializable("VC_TRANSFER_NOW_SECURITY_TYPE", getSelectedAuthType());
                bundle.putSerializable("VC_TRANSFER_OTP_DATA", otpData);
            }
            
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Needs accountData to hold an F4000101 reply. It reads fromDetailCount and toDetailCount,
     * indexes each detail array up to those counts, and then wires every form view.
     */
    final void verifyAgreement() {
        ArrayList transInBankNameList = new ArrayList();
        ArrayList tranInBankIdList = new ArrayList();
        ArrayList bankIdList = new ArrayList();
        ArrayList bankNameList = new ArrayList();
        ArrayList transInAcctList = new ArrayList();
        ArrayList transInSetTypeList = new ArrayList();
        ArrayList transInNicknameList = new ArrayList();
        
        // Holds fromDetailCount transfer-out accounts, each passed through
        // AmountFormatter.formatDateOrEmpty; the array goes to TransferSubmitClickListener.
        String[] myInAcctCodeList = new String[accountData.fromDetailCount];
        for (int i = 0; i < accountData.fromDetailCount; i++) {
            myInAcctCodeList[i] = AmountFormatter.formatDateOrEmpty(
                    accountData.trnsOutAcct[i]);
        }

        // When toDetailCount is 0 this stays a zero-length array, and every list above stays empty
        // as well.
        String[] inAcctBankNames = new String[accountData.toDetailCount];

        if (accountData.toDetailCount > 0) {
            // Only the first bank's name and id go into these two lists, at index 0.
            transInBankNameList.add(0, accountData.bankName[0]);
            tranInBankIdList.add(0, accountData.bankId[0]);
            for (int j = 0; j < accountData.toDetailCount; j++) {
                bankIdList.add(accountData.bankId[j]);
                bankNameList.add(accountData.bankName[j]);
                transInAcctList.add(accountData.trnsInAcct[j]);
                transInSetTypeList.add(accountData.trnsInSetType[j]);
                transInNicknameList.add(accountData.trnsAcctNickName[j]);
            }

            // 將串接好的Bank資訊，放進 Dialog內供選取用
            for (int k = 0; k < accountData.toDetailCount; k++) {
                // Six fields joined by " : ", the layout that showAgreedAccountDialog splits on
                // ":". A null field is written as the text "null" by string concatenation.
                inAcctBankNames[k] = ((accountData.bankId[k]) + " : " + 
                        (accountData.bankName[k]) + " : " + (accountData.trnsInAcctName[k]) + 
                        " : " + (accountData.trnsInAcct[k]) + " : " + 
                        (accountData.trnsInSetType[k]) + " : " + (accountData.trnsAcctNickName[k]));
            }
        }

        String businessType = accountData.getBusinessType();
        String trnsToken = accountData.getTrnsToken();

        // Bind to buttons or views
        final TextView tvTransoutAccount = (TextView) findViewById(R.id.agreeFromAccount);
        final TextView tvTransferInAccount = (TextView) findViewById(R.id.agreeToAccount);
        final EditText tvTransferInAccountTemp = (EditText) findViewById(R.id.agreeToAccountEdit);
        // setFilters replaces any filters set by the layout, leaving the card-number filter as the
        // only one.
        tvTransferInAccountTemp.setFilters(new InputFilter[] { InputFilters.createCardNumberFilter() });
        tvTransferInAccount.addTextChangedListener(textWatcher);
        tvTransferInAccountTemp.addTextChangedListener(textWatcher);
        final TextView tvTransferInBankNameTemp = (TextView) findViewById(R.id.transferBank);

        final EditText tvTransferAmount = (EditText) findViewById(R.id.agreeTransferMoney);
        tvTransferAmount.setFilters(new InputFilter[] { InputFilters.createYearMonthFilter() });
        final EditText tvHint = (EditText) findViewById(R.id.agreePayerNote);
        final EditText tvOutHint = (EditText) findViewById(R.id.agreeToReceiverMessage);
        final TextView tvOutHintTemp = (TextView) findViewById(R.id.agreeToReceiverMessageText);
        // This same array goes to the return, radio-group, bank, submit and cancel listeners, so
        // all of them act on the same four fields.
        EditText[] allRemove = new EditText[] { tvTransferInAccountTemp, tvTransferAmount, tvHint,
                tvOutHint };
        KeyboardUtils.bindSearchListeners(this, tvHint);
        KeyboardUtils.bindSearchListeners(this, tvOutHint);
        KeyboardUtils.bindAllFields(this, allRemove);
        KeyboardUtils.hideAndBindListeners(this, tvHint);
        final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.categoryAccountType);
        final RadioButton rbAgreeTransfer = (RadioButton) findViewById(R.id.choseInAgreeAccount);
        RadioButton rbQuickAccount = (RadioButton) findViewById(R.id.usuallyUseAccount);
        RadioButton rbOtherAccount = (RadioButton) findViewById(R.id.othersAccount);
        Button btnReturn = (Button) findViewById(R.id.phone_tab_navbar_left_button);
        btnReturn.setOnClickListener(new ClearAndFinishListener(this, allRemove));
        // The agreed-account button is passed as the first option, so its visibility follows the
        // OTP setting.
        updateRadioVisibility(rbAgreeTransfer, rbOtherAccount);
        
        final Button confirmButton = (Button) findViewById(R.id.agreeConfirmButton);
        final Button cancelButton = (Button) findViewById(R.id.agreeCancelButton);
        tvTransoutAccount.setOnClickListener(new TransferSubmitClickListener(this, allRemove, businessType, 
                tvTransoutAccount, myInAcctCodeList));
        radioGroup.setOnCheckedChangeListener(new AgreeTransferCheckedChangeListener(
                        this, allRemove, tvTransferInAccount, tvTransferInAccountTemp, 
                        tvTransferInBankNameTemp, tvTransferAmount, rbAgreeTransfer));
        // The bank field's listener receives inAcctBankNames and the parallel to-detail lists, all
        // built in toDetailCount order.
        tvTransferInBankNameTemp.setOnClickListener(new AgreeTransferNextClickListener(
                        this, allRemove, tvTransferInBankNameTemp, rbAgreeTransfer, tvTransferInAccount, 
                        tvTransferInAccountTemp, rbQuickAccount, rbOtherAccount, inAcctBankNames, 
                        bankNameList, transInAcctList, transInSetTypeList, transInNicknameList, 
                        tvOutHintTemp, tvOutHint, bankIdList));
        /** Actions depending on users' keyboard events. */
        tvTransferAmount.setOnKeyListener(new OtherAccountKeyListener(this, tvOutHint, tvOutHintTemp));
        tvHint.setOnKeyListener(new OtherAccountKeyResetListener(this, tvOutHint, tvOutHintTemp));
        // The confirm listener receives the trnsToken and businessType read from accountData
        // above, plus every input field and the three radio buttons.
        confirmButton.setOnClickListener(new AgreeTransferSubmitClickListener(
                        this, confirmButton, allRemove, tvHint, tvOutHint, tvTransoutAccount, 
                        tvTransferInBankNameTemp, tvTransferInAccount, tvTransferInAccountTemp, 
                        tvTransferAmount, transInAcctList, bankIdList, rbAgreeTransfer, 
                        rbQuickAccount, rbOtherAccount, trnsToken, businessType));
        cancelButton.setOnClickListener(new AgreeTransferCancelClickListener(this, allRemove, confirmButton));
        
        // updateRadioVisibility unchecks rbOtherAccount whenever it hides it, so onResumeSetup
        // runs here whenever the update check is on and that option is hidden.
        if (AppConfig.getUpdateCheck() && !rbOtherAccount.isChecked()) {
            onResumeSetup();
        }
    }

    @Override
    protected void setupViews() {
        // activity and connRequest are inherited fields; both are pointed at this screen.
        setContentView(R.layout.agree_transfer_acct);
        activity = this;
        connRequest = this;
    }
    
    /**
     * 打電文取得約定帳號清單
     */
    @Override
    public void onPushInStart() {
        // The nav-bar texts are put on this screen's own Intent before NavBarHelper.setupNavBar is
        // called.
        super.onPushInStart();
        // 設定NavBar標題及左鍵
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "單筆轉帳");
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "轉帳服務");
        NavBarHelper.setupNavBar(this);
        // 顯示Loading狀態
        showLoadingDialog();
        dataList = new ArrayList();

        // 先去取得可轉帳的約轉入、轉出帳號，之後動態產生畫面
        F4000101 request = new F4000101();
        // This activity is passed as the listener, so the F4000101 reply comes back through
        // onResponse.
        SessionInfo.getInstance().sendTelegram(this, request);
    }

    /**
     * Collects the banks whose id or name contains the filter text.
     */
    void searchBank(String filterText, ArrayList tempQuestionLists) {
        boolean isFound = false;
        // An empty filter returns at once, adding nothing and showing no dialog.
        if (filterText.equals("")) {
            return;
        }
        // 找尋比對
        for (int i = 0; i < tempQuestionLists.size(); i++) {
            // Matching is a case-sensitive substring test on key or value. For example, filter
            // "12" matches a pair keyed "A12". Each match is appended to searchResults, so results
            // from earlier calls remain.
            if ((((StringPair) tempQuestionLists.get(i)).key).contains(filterText)
                    || (((StringPair) tempQuestionLists.get(i)).value).contains(filterText)) {
                searchResults.add((StringPair) tempQuestionLists.get(i));
                isFound = true;
            }
        }
        // The not-found dialog's ClearListClickListener receives the full list that was searched.
        if (!isFound) {
            DialogHelper.showConfirmDialog(this, "訊息通知", "查無此一銀行資料",
                    new ClearListClickListener(this, tempQuestionLists));
        }
    }

    /**
     * Each row is inflated fresh, without reusing convertView; a null item yields the row layout
     * with empty fields.
     */
    private class BankItemAdapter extends BaseViewProvider {
        @Override
        protected View createView(Context context, View convertView, Object dataObj,
                int currentPosition) {
            StringPair data = (StringPair) dataObj;
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.bktcb_search_other_bank_inner, null);
            if (data != null) {
                TextView tvBankId = (TextView) convertView.findViewById(R.id.bankId);
                TextView tvBankName = (TextView) convertView.findViewById(R.id.bankName);
                tvBankId.setText(data.key);
                tvBankName.setText(data.value);
            }
            return convertView;
        }

    }

    /**
     * @return <strong> true </strong> if the response carries an error | <strong> false
     *         </strong> otherwise.
     */
    boolean handleResponse(Object message) {
        // Expects an IData. The loading dialog is hidden first, whatever the outcome.
        IData data = (IData) message;
        boolean isHandled = true;
        hideLoading();

        // A return code of -1 marks an error. SessionInfo.showErrorDialog gets the first try, and
        // only if it returns false is a confirm dialog shown with AgreeTransferExitDialogListener.
        if (data.getReturnCode() == -1) {
            boolean handled = SessionInfo.getInstance().showErrorDialog(
                    this, data.getReturnMsg(), data.getErrCode());

            if (!handled) {
                DialogHelper.showConfirmDialog(this, "訊息通知", data.getReturnMsg(),
                        new AgreeTransferExitDialogListener(this));
            }
        } else {
            // Any other code, including 0, leaves the reply to the caller and returns false.
            isHandled = false;
        }
        return isHandled;
    }

    @Override
    public void onResponse(IData response) {
        // Dispatch codes are 1 for an F4000101 with no transfer-out details, 20110728 for
        // F4000103, 8888602 for FG000602 and 8888105 for F1000105. Everything else gets 0,
        // including an F4000101 with one or more transfer-out details.
        if ((response instanceof F4000101) && (((F4000101) response).fromDetailCount == 0)) {
            // Only this branch hides the loading dialog before posting.
            this.hideLoading();
            responseHandler.sendMessage(responseHandler.obtainMessage(1, response));

        }

        else if (response instanceof F4000103) {
            responseHandler.sendMessage(responseHandler.obtainMessage(20110728, response));
        }

        else if (response instanceof FG000602) {
            responseHandler.sendMessage(responseHandler.obtainMessage(8888602, response));
        }
        
        else if (response instanceof F1000105) {
            responseHandler.sendMessage(responseHandler.obtainMessage(8888105, response));
        } else {
            responseHandler.sendMessage(responseHandler.obtainMessage(0, response));
        }
    }

    /**
     * 顯示LoadingDialog.
     */
    final void showLoadingDialog() {
        // A new dialog is made only when none exists or the current one is not showing, so
        // repeated calls while it shows do nothing.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....", false);
            progressDialog.setCancelable(false);
        }
    }

    /**
     * 關閉LoadingDialog
     */
    final void hideLoading() {
        // The reference is kept after dismissal, so a later showLoadingDialog sees it as not
        // showing and makes a new one.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
