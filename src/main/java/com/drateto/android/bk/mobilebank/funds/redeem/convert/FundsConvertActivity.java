/*
 * Drives a fund redemption form. On screen start it reads the preview parcel, builds FI000503 and
 * FI000505 requests, queries transfer accounts with FI000502, binds views and listeners, and fills
 * the form. The subclass's redeem type decides the visible sections, the account query type, and
 * whether the FI000503 or the FI000505 request is sent. Submitting validates the form, copies the
 * amount and continue option into the requests, and sends one telegram. Responses reach onResponse
 * and are posted to replyHandler with MessageType ids that onDataReceived decodes; it stores
 * accounts or swaps in the response and opens the confirm page.
 */
package com.drateto.android.bk.mobilebank.funds.redeem.convert;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.DialogContainerFactory;
import com.drateto.android.bk.genview.DateChangeListener;
import com.drateto.android.bk.genview.RestrictFundDatePicker;
import com.drateto.android.bk.genview.ServiceViewProvider;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.FI000502;
import com.drateto.android.bk.object.FI000503;
import com.drateto.android.bk.object.FI000505;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.FundsConvertPreivewData;
import com.drateto.android.bk.parcel.FundsRedeemData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.screen.common.WaitingScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.tcb.ui.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;

import vc.android.security.component.diagnostics.Debuk;

/**
 * Base activity for the funds redeem workflow. Holds the view references,
 * request objects, listeners, and shared handler logic.
 *
 * <p>Concrete subclasses define:
 * <ul>
 * <li>{@link #getRedeemType()} — which redeem type the subclass represents</li>
 * <li>{@link #startConfirmActivity()} — opens the confirm page after a redeem response arrives</li>
 * </ul>
 *
 * <p>This class extends the WaitingScreen so subclasses inherit the waiting screen
 * behavior.
 */
public abstract class FundsConvertActivity extends WaitingScreen {

    /**
     * Parcel handed to this screen. Its invenAmount string is parsed as the principal when the
     * amount is checked, and its fields seed both requests.
     */
    protected FundsConvertPreivewData previewData;
    /**
     * Last FI000502 response, which stays null until one arrives. showDatePicker uses its
     * nextWorkDay as the earliest date when present.
     */
    private FI000502 accountInfo;
    /**
     * Reused for every account query; queryTrustAccounts overwrites its custId, currency and
     * trnsType before each send.
     */
    protected FI000502 accountQuery = new FI000502();
    /**
     * Transfer accounts from the latest FI000502 response, cleared and refilled in onDataReceived.
     */
    protected ArrayList<String> accounts = new ArrayList<String>();

    protected TextView fundCodeView;
    protected TextView fundNameView;
    protected TextView transCodeView;
    protected TextView trustAcntView;
    protected TextView invenAmountCurrencyView;
    protected TextView invenAmountView;
    protected TextView unitView;
    protected TextView convertWayIntroView;
    protected ImageView convertWayLinkIcon;
    protected RadioGroup convertWayGroup;
    protected RadioButton convertToAllButton;
    protected RadioButton convertToPartButton;
    protected LinearLayout continueInvestContainer;
    protected RadioGroup continueInvestGroup;
    protected RadioButton continueInvestButton;
    protected RadioButton notContinueInvestButton;
    protected TextView forceContinueInvestText;
    protected TextView convertToAmountCurrencyView;
    protected EditText convertToAmountInput;
    protected TextView amountAccountView;
    protected TextView spendAmountDateView;
    protected TextView describeLinkView;
    protected ViewGroup forwardConvertDateContainer;
    /**
     * Shared list adapter; handleResponse and buildAccountAdapter replace its data and return this
     * same instance.
     */
    protected DataAdapter adapter = new DataAdapter(this,
            new ServiceViewProvider());
    protected String fund07Url = "";
    protected String fund06Url = "";
    protected RestrictFundDatePicker datePicker;

    /**
     * Holds both requests, but only the one matching the redeem type is sent, and onDataReceived
     * replaces that one with the response.
     */
    protected FundsRedeemData pageRedeemData = new FundsRedeemData();

    protected int pageIndex3=0;

    protected String pendingText = "";
    /**
     * While true, the next afterTextChanged is ignored and the flag is reset, so a setText done by
     * this class does not re-run the principal check. Because it starts true, the first change the
     * watcher sees is skipped unless something clears the flag first.
     */
    boolean skipTextWatch = true;

    // -- state tracking --
    private FI000503 cachedRequest503 = null;
    /**
     * Once a request has been sent, sendRequest resends this same object, carrying over the amount,
     * continue option, redeem type and account chosen since. onCreate clears both caches.
     */
    private FI000505 cachedRequest505 = null;

    // receives the responses posted by onResponse
    protected Handler replyHandler = new RedeemHandler(this);

    // message ids for the telegram responses
    private enum MessageType {
        /**
         * The ordinals double as Handler message ids, so reordering these constants changes the
         * ids posted by onResponse and the ones decoded by onDataReceived. They are 0, 1
         * and 2, and 0 is also the id used for unknown responses.
         */
        FI000502, FI000503, FI000505;
        public static MessageType fromOrdinal(int ordinal) {
            return MessageType.values()[ordinal];
        }
    }

    // listeners
    private TextWatcher amountWatcher = new AmountTextWatcher(this);

    protected RadioGroup.OnCheckedChangeListener checkedListener = new RedeemRadioListener(this);

    /**
     * One click listener serves every clickable view wired in bindListeners.
     */
    protected ViewClickListener clickListener = new RedeemViewClickListener(this, this);

    private DateChangeListener datePickerListener = new RedeemDateChangeListener(this);

    // -- abstract methods for subclass differentiation --
    protected abstract void startConfirmActivity();


    // -- submit logic (shared validation, type-branched send) --
    final void submitRedeem() {
        // amount validation
        String amountText = this.convertToAmountInput.getText().toString()
                .replace(",", "").trim();
        // Stays 0 when parsing fails, so empty or non-numeric text gets the same prompt as a zero
        // amount.
        double amount = 0;
        try {
            // Grouping commas were already removed, so "1,234.50" parses as 1234.5.
            amount = Double.parseDouble(amountText);
        } catch (Exception ex) {
            // ignore
        }
        if (amount == 0) {
            DialogHelper.showAcknowledgeDialog(this, "請輸入「贖回金額」。");
            return;
        }
        // An amount equal to the principal passes this check; only a larger one is rejected.
        if (amount > Double.parseDouble(this.previewData.invenAmount)) {
            DialogHelper.showAcknowledgeDialog(this,
                    "贖回金額必須小於信託本金。");
            return;
        }
        // Empty account text means no account has been picked yet.
        if (this.amountAccountView.getText().toString().equals("")) {
            DialogHelper.showAcknowledgeDialog(this,
                    "請選擇「約定扣款帳號」。");
            return;
        }
        // type 3, 4: validate future date
        if (getRedeemType()== RedeemType.Forward || getRedeemType()== RedeemType.ForwardSmall) {
            // Only the forward types show the date row, so only they need an effective date.
            if (this.spendAmountDateView.getText().toString().equals("")) {
                DialogHelper.showAcknowledgeDialog(this, "請選擇「生效日期」。");
                return;
            }
        }

        // set the amount on both requests
        this.pageRedeemData.requestFI000503.redeemAmnt = amountText;
        // Both requests get the comma-free text, so whichever one sendRequest picks already
        // carries the amount.
        this.pageRedeemData.requestFI000505.redeemAmnt = amountText;

        // set continue setting
        switch(getRedeemType()){
            // Once and Forward send an empty continue flag. Small and ForwardSmall send Y or N
            // from the continue button, matching the preselection made in bindPreviewData.
            case Once:
                this.pageRedeemData.requestFI000503.isContinue = "";
                break;
            case Small:
                this.pageRedeemData.requestFI000503.isContinue = this.continueInvestButton.isChecked() ? "Y" : "N";
                break;
            case Forward:
                this.pageRedeemData.requestFI000505.isContinue = "";
                break;
            case ForwardSmall:
                this.pageRedeemData.requestFI000505.isContinue = this.continueInvestButton.isChecked() ? "Y" : "N";
                break;
        }

        // check security
        if (AppConfig.getUpdateCheck()) {
            // With the update check on, the page data is handed over as redeemData, and the
            // one-argument sendRequest(this) must return true for the submit to go on.
            redeemData = pageRedeemData ;
            if (!sendRequest(this)) {
                return;
            }
        }
        // Reached when the check is off or when sendRequest(this) returned true.
        sendRequest();
    }

    /**
     * Sends the telegram for the current redeem type after restoring any cached request, then
     * caches what was sent. The loading dialog shown here is closed when onDataReceived calls
     * hideLoading for the reply.
     */
    final void sendRequest(){
        showLoadingDialog();


        // restore cached request if available
        switch (getRedeemType()){
            case Once:
            case Small:
                // From the second send onward the cached object replaces the one just filled,
                // after taking over the amount, continue option, redeem type and account set on
                // the form.
                if (this.cachedRequest503!=null) {
                    this.cachedRequest503.redeemAmnt = this.pageRedeemData.requestFI000503.redeemAmnt;
                    this.cachedRequest503.isContinue = this.pageRedeemData.requestFI000503.isContinue;
                    this.cachedRequest503.redeemType = this.pageRedeemData.requestFI000503.redeemType;
                    this.cachedRequest503.redeemAcnt = this.pageRedeemData.requestFI000503.redeemAcnt;
                    this.pageRedeemData.requestFI000503 = this.cachedRequest503;
                }
                break;
            case Forward:
            case ForwardSmall:
                if (this.cachedRequest505!=null) {
                    // Same carry-over for FI000505: only these four fields come from the freshly
                    // filled request.
                    this.cachedRequest505.redeemAmnt = this.pageRedeemData.requestFI000505.redeemAmnt;
                    this.cachedRequest505.isContinue = this.pageRedeemData.requestFI000505.isContinue;
                    this.cachedRequest505.redeemType = this.pageRedeemData.requestFI000505.redeemType;
                    this.cachedRequest505.redeemAcnt = this.pageRedeemData.requestFI000505.redeemAcnt;
                    this.pageRedeemData.requestFI000505 = this.cachedRequest505;
                }
                break;
        }

        // send the request for the current type
        switch (getRedeemType()){
            case Once:
                // The response comes back through onResponse and is posted to replyHandler.
                SessionInfo.getInstance().sendTelegram(this, this.pageRedeemData.requestFI000503);
                break;
            case Small:
                SessionInfo.getInstance().sendTelegram(this, this.pageRedeemData.requestFI000503);
                break;
            case Forward:
                SessionInfo.getInstance().sendTelegram(this, this.pageRedeemData.requestFI000505);
                break;
            case ForwardSmall:
                SessionInfo.getInstance().sendTelegram(this, this.pageRedeemData.requestFI000505);
                break;
        }

        // cache the sent request
        switch (getRedeemType()){
            // The object just sent, which the next send will reuse. onDataReceived later replaces
            // pageRedeemData's copy with the response but leaves this cache alone.
            case Once:
            case Small:
                this.cachedRequest503 = pageRedeemData.requestFI000503;
                break;
            case Forward:
            case ForwardSmall:
                this.cachedRequest505 = pageRedeemData.requestFI000505;
                break;
        }

    }

    // -- helper methods --
    private void clearAccounts() {
        accounts.clear();
    }

    /**
     * Creates fresh request objects tagged with the device id. bindPreviewData writes into them,
     * so this must run first.
     */
    private void initRequests() {
        pageRedeemData.requestFI000503 = new FI000503();
        pageRedeemData.requestFI000505 = new FI000505();
        pageRedeemData.requestFI000503.custId = SessionInfo.getInstance().getDeviceUuid();
        pageRedeemData.requestFI000505.custId = SessionInfo.getInstance().getDeviceUuid();
    }

    /**
     * Needs bindViews and previewData. It shows the sections for the redeem type and reads the two
     * URLs from the TcbTelData preferences, with SessionInfo values as defaults. It then fills the
     * summary views and copies the preview fields into both requests.
     */
    private void bindPreviewData() {

        SharedPreferences prefs = getSharedPreferences("TcbTelData", MODE_PRIVATE);

        // set continue invest visibility
        switch (getRedeemType()) {
            // Once hides both optional rows, Small shows the continue choice, Forward shows the
            // date row, and ForwardSmall shows both.
            case Once:
                continueInvestContainer.setVisibility(View.GONE);
                forwardConvertDateContainer.setVisibility(View.GONE);
                ViewUtils.setUnderlinedText(describeLinkView, "點選查看基金贖回說明");
                break;
            case Small:
                continueInvestContainer.setVisibility(View.VISIBLE);
                forwardConvertDateContainer.setVisibility(View.GONE);
                ViewUtils.setUnderlinedText(describeLinkView, "點選查看基金贖回說明");
                break;
            case Forward:
                continueInvestContainer.setVisibility(View.GONE);
                forwardConvertDateContainer.setVisibility(View.VISIBLE);
                ViewUtils.setUnderlinedText(describeLinkView, "點選查看基金預約贖回說明");
                break;
            case ForwardSmall:
                continueInvestContainer.setVisibility(View.VISIBLE);
                forwardConvertDateContainer.setVisibility(View.VISIBLE);
                ViewUtils.setUnderlinedText(describeLinkView, "點選查看基金預約贖回說明");
                break;
        }

        fund07Url = prefs.getString("FUND07_URL", SessionInfo.getInstance().dateText);
        fund06Url = prefs.getString("FUND06_URL", SessionInfo.getInstance().amountText);

        // default to convert all
        convertToAllButton.setChecked(true);

        // bind preview data fields
        this.fundCodeView.setText(previewData.fundCode);
        this.fundNameView.setText(previewData.fundName);
        this.transCodeView.setText(previewData.transCode);
        this.trustAcntView.setText(AmountFormatter
                .formatDateSeparated(previewData.trustAcnt));

        this.invenAmountCurrencyView.setText(previewData.iNCurrency);
        this.unitView.setText(AmountFormatter.formatDecimal(
                previewData.unit, 4));
        this.convertToAmountCurrencyView.setText(previewData.iNCurrency);

        // NTD, TWD and JPY principals are shown as whole amounts; other currencies go through
        // formatAmountOrZero.
        if (previewData.iNCurrency.equals("NTD")
                || previewData.iNCurrency.equals("TWD")
                || previewData.iNCurrency.equals("JPY")) {
            this.invenAmountView.setText(AmountFormatter
                    .formatIntegerAmount(previewData.invenAmount));
        } else {
            this.invenAmountView.setText(AmountFormatter
                    .formatAmountOrZero(previewData.invenAmount));
        }

        // bind request fields
        pageRedeemData.requestFI000503.trustAcnt = previewData.trustAcnt;
        pageRedeemData.requestFI000503.transCode = previewData.transCode;
        pageRedeemData.requestFI000503.fundCode = previewData.fundCode;
        pageRedeemData.requestFI000503.investType = previewData.investType;
        pageRedeemData.requestFI000503.inCurrency = previewData.iNCurrency;
        pageRedeemData.requestFI000503.amount = previewData.invenAmount;
        pageRedeemData.requestFI000503.unit = previewData.unit;
        // Both requests start with redeemType "1", and sendRequest carries this field over when it
        // reuses a cached request.
        pageRedeemData.requestFI000503.redeemType = "1";

        // set continue setting
        switch(getRedeemType()){
            case Once:
                pageRedeemData.requestFI000503.isContinue = "";
                break;
            case Small:
                // Small and ForwardSmall preselect continuing, matching the Y written to the
                // request; submitRedeem reads the button again at submit time.
                continueInvestButton.setChecked(true);
                pageRedeemData.requestFI000503.isContinue = "Y";
                break;
            case Forward:
                pageRedeemData.requestFI000505.isContinue = "";
                break;
            case ForwardSmall:
                continueInvestButton.setChecked(true);
                pageRedeemData.requestFI000505.isContinue = "Y";
                break;
        }

        pageRedeemData.requestFI000505.trustAcnt = previewData.trustAcnt;
        pageRedeemData.requestFI000505.transCode = previewData.transCode;
        pageRedeemData.requestFI000505.fundCode = previewData.fundCode;
        pageRedeemData.requestFI000505.investType = previewData.investType;
        pageRedeemData.requestFI000505.inCurrency = previewData.iNCurrency;
        pageRedeemData.requestFI000505.amount = previewData.invenAmount;
        pageRedeemData.requestFI000505.unit = previewData.unit;
        pageRedeemData.requestFI000505.redeemType = "1";
    }

    /**
     * Puts the nav bar title and the back label on this activity's intent. The title comes from
     * the redeem type's description. It then calls NavBarHelper.setupNavBar with this activity.
     */
    private void setupIntentExtras() {
        switch (getRedeemType()){
            case Once:
                getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, RedeemType.Once.description);
                break;
            case Small:
                getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, RedeemType.Small.description);
                break;
            case Forward:
                getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, RedeemType.Forward.description);
                break;
            case ForwardSmall:
                getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, RedeemType.ForwardSmall.description);
                break;
        }
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON,
                getResources().getString(R.string.backText));
        NavBarHelper.setupNavBar(this);
    }

    /**
     * Looks up every form view; bindListeners and bindPreviewData use these fields, so this runs
     * before them.
     */
    private void bindViews() {
        this.fundCodeView = (TextView) findViewById(R.id.fundCode);
        this.fundNameView = (TextView) findViewById(R.id.fundName);
        this.transCodeView = (TextView) findViewById(R.id.transCode);
        this.trustAcntView = (TextView) findViewById(R.id.trustAcnt);
        this.invenAmountCurrencyView = (TextView) findViewById(R.id.invenAmount_currency);
        this.invenAmountView = (TextView) findViewById(R.id.invenAmount);
        this.unitView = (TextView) findViewById(R.id.unit);
        this.convertWayIntroView = (TextView) findViewById(R.id.convet_way_introduce_text);
        this.convertWayLinkIcon = (ImageView) findViewById(R.id.convet_way_introduce_link);
        this.convertWayGroup = (RadioGroup) findViewById(R.id.convet_way_group);
        this.convertToAllButton = (RadioButton) findViewById(R.id.convert_to_all);
        this.convertToPartButton = (RadioButton) findViewById(R.id.convert_to_part);
        this.continueInvestContainer = (LinearLayout) findViewById(R.id.continue_invest_chose_container);
        this.continueInvestGroup = (RadioGroup) findViewById(R.id.continue_invest_chose_group);
        this.continueInvestButton = (RadioButton) findViewById(R.id.continue_invest);
        this.notContinueInvestButton = (RadioButton) findViewById(R.id.not_continue_invest);
        this.forceContinueInvestText = (TextView) findViewById(R.id.force_continue_invest_text);
        this.convertToAmountCurrencyView = (TextView) findViewById(R.id.convert_to_amount_currency);
        this.convertToAmountInput = (EditText) findViewById(R.id.convert_to_amount);
        this.amountAccountView = (TextView) findViewById(R.id.amount_account);
        this.forwardConvertDateContainer = (ViewGroup) findViewById(R.id.forward_convert_date_container);
        this.spendAmountDateView = (TextView) findViewById(R.id.spend_amount_date);
        this.describeLinkView = (TextView) findViewById(R.id.describe_link);
    }

    /**
     * Attaches the shared checked, click and text listeners. This runs before bindPreviewData, so
     * the radio checks made there already reach checkedListener.
     */
    private void bindListeners() {
        convertWayGroup.setOnCheckedChangeListener(checkedListener);
        convertWayGroup.setOnClickListener(clickListener);
        convertWayIntroView.setOnClickListener(clickListener);
        convertWayLinkIcon.setOnClickListener(clickListener);
        this.amountAccountView.setOnClickListener(clickListener);
        this.spendAmountDateView.setOnClickListener(clickListener);
        this.describeLinkView.setOnClickListener(clickListener);
        findViewById(R.id.describe_link_icon).setOnClickListener(clickListener);
        this.convertToAmountInput.addTextChangedListener(amountWatcher);
        findViewById(R.id.confirm).setOnClickListener(clickListener);
        findViewById(R.id.cancel).setOnClickListener(clickListener);
        findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(clickListener);

        // setup refresh click listener
        this.convertToAmountInput.setOnClickListener(new RedeemRefreshClickListener(this));
    }

    private void reserved(){

    }

    private void refreshIfLogged(){
        if (AppConfig.getUpdateCheck()) {
            onResumeSetup();
        }
    }

    /**
     * Asks for transfer accounts in the preview currency, with trnsType "1" for Once and Small and
     * "2" for the forward types. The reply lands in onDataReceived, which also closes the loading
     * dialog.
     */
    private void queryTrustAccounts(){
        // send FI000502
        showLoadingDialog();
        accountQuery.custId = SessionInfo.getInstance().getDeviceUuid();
        accountQuery.currency = ((FundsConvertPreivewData) ActivityLauncher.getParcelable(this)).iNCurrency;
        switch (getRedeemType()){
            case Once:
            case Small:
                accountQuery.trnsType = "1";
                break;
            case Forward:
            case ForwardSmall:
                accountQuery.trnsType = "2";
                break;
        }
        SessionInfo.getInstance().sendTelegram(this, accountQuery);
    }

    /**
     * Fills the amount field with the full principal. skipTextWatch is set before setText, so
     * AmountTextWatcher skips the principal check for this change.
     */
    final void resetAmountField() {
        convertToAmountCurrencyView.setText(previewData.iNCurrency);
        skipTextWatch = true;
        // Only NTD and JPY are formatted as whole amounts here; other currencies use
        // formatAmountOrZero.
        if (previewData.iNCurrency.equals("NTD")
                || previewData.iNCurrency.equals("JPY")) {
            convertToAmountInput
                    .setText(AmountFormatter
                            .formatIntegerAmount(previewData.invenAmount));
        } else {
            convertToAmountInput
                    .setText(AmountFormatter
                            .formatAmountOrZero(previewData.invenAmount));
        }
    }

    /**
     * Switches to a partial amount: it makes the field editable, empties it, checks the part
     * button, focuses the field and toggles the soft keyboard.
     */
    final void resetAmountInput() {
        convertToAmountInput.setFocusable(true);
        convertToAmountInput.setFocusableInTouchMode(true);
        // If skipTextWatch is false, the watcher sees this empty text, fails to parse it and
        // leaves the buttons as they are.
        convertToAmountInput.setText("");
        convertToPartButton.setChecked(true);
        convertToAmountInput.requestFocus();
        ViewUtils.toggleSoftInput(this);
    }

    // -- dialog listener factory --
    public DialogInterface.OnClickListener createDialogClickListener(
            int selectIndex) {
        // Each dialog listener carries the index it was created for.
        return new RedeemAccountDialogListener(this, selectIndex);
    }

    /**
     * Sets the adapter data and returns the adapter.
     */
    public BaseAdapter handleResponse(Object obj) {
        try {
            adapter.setData(obj);
            adapter.notifyDataSetChanged();
        } catch (UnsupportedTypeException e) {
            // On an unsupported data type the error is logged, and the adapter is still returned
            // with whatever data it held before.
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }
        return adapter;

    }


    /**
     * Formats each item with formatDateSeparated, the formatter also used for the trust account,
     * and loads the results into the shared adapter. Items must be Strings for the cast to
     * succeed, and an empty list passes an empty array.
     */
    public BaseAdapter buildAccountAdapter(ArrayList items) {
        String[] buff = new String[items.size()];
        for (int i = 0; i < items.size(); ++i) {
            buff[i] = AmountFormatter.formatDateSeparated((String) items.get(i));
        }
        return handleResponse(buff);
    }

    /**
     * messageType must be one of the MessageType ordinals. Both 503 and 505 replace the stored
     * request with the response before startConfirmActivity runs.
     */
    public void onDataReceived(int messageType, Object response) {
        switch (MessageType.fromOrdinal(messageType)) {
            case FI000502: {
                // Kept for showDatePicker, which reads its nextWorkDay.
                accountInfo = (FI000502)response;
                accounts.clear();
                // A null or empty trnsAcct leaves the list empty, since it was cleared just above.
                if (accountInfo.trnsAcct != null && accountInfo.trnsAcct.length > 0) {
                    for (int i = 0; i < accountInfo.trnsAcct.length; ++i) {
                        accounts.add(accountInfo.trnsAcct[i]);
                    }
                }
                break;
            }

            case FI000503: {
                FundsConvertActivity.this.pageRedeemData.requestFI000503 = (FI000503) response;
                hideLoading();
                // startConfirmActivity runs after the swap, so the subclass finds the response in
                // pageRedeemData.
                startConfirmActivity();
                break;
            }

            case FI000505: {
                FundsConvertActivity.this.pageRedeemData.requestFI000505 = (FI000505) response;
                hideLoading();
                startConfirmActivity();
                break;
            }
        }

        // Runs for every message type, including FI000502, so the dialog shown by
        // queryTrustAccounts is closed too.
        hideLoading();
    }

    /** 显示日期选择器 */
    protected void showDatePicker(View anchor, String title) {
        // A new picker is inflated on every call, replacing the previous one held in datePicker.
        datePicker = (RestrictFundDatePicker) getLayoutInflater().inflate(
                R.layout.funds_forward_purchase_date_picker, null);
        // The earliest selectable day is the nextWorkDay from FI000502 when a non-empty one has
        // arrived, otherwise tomorrow. In both branches the latest day is the end of next month.
        if (accountInfo != null && accountInfo.nextWorkDay != null && ! accountInfo.nextWorkDay.equals("")) {
            datePicker.setRange(DateFormatter.parseCalendar(accountInfo.nextWorkDay), getNextMonthEnd());
        } else {
            datePicker.setRange(getTomorrow(), getNextMonthEnd());
        }

        datePicker.setListener(anchor.getId(), datePickerListener);

        // Confirm goes to RedeemDateDialogListener, and the second listener is null.
        DialogHelper.showViewConfirmDialog(this,
                DialogContainerFactory.inflateDialogContainer(this, datePicker, title),
                new RedeemDateDialogListener(this), null);
    }

    protected abstract RedeemType getRedeemType();

    /** 获取下个月月底时间 */
    public Calendar getNextMonthEnd() {
        // Returns the last day of the month after the current one, keeping the current time of
        // day. From a day in December, nextMonth falls in January of the next year, so the year
        // goes up by one and the day becomes 31. From the 31st of January, add(MONTH, 1) clamps to
        // February's last day, and the result is that day, 28 or 29.
        Calendar today = Calendar.getInstance();
        Calendar nextMonth = Calendar.getInstance();
        Calendar ret = Calendar.getInstance();
        nextMonth.add(Calendar.MONTH, 1);
        // The year is set by hand because only the month and day are copied from nextMonth.
        if (nextMonth.get(Calendar.YEAR) > today.get(Calendar.YEAR)) {
            ret.set(Calendar.YEAR, today.get(Calendar.YEAR) + 1);
        } else {
            ret.set(Calendar.YEAR, today.get(Calendar.YEAR));
        }
        ret.set(Calendar.MONTH, nextMonth.get(Calendar.MONTH));
        ret.set(Calendar.DATE, nextMonth.getActualMaximum(Calendar.DATE));
        return ret;
    }

    /** 获取明天的时间 */
    public Calendar getTomorrow() {
        // Current time plus one day; on a month's last day the add rolls over into the next month.
        Calendar ret = Calendar.getInstance();
        ret.add(Calendar.DATE, 1);
        return ret;
    }

    /**
     * Called for the back key, Cancel and the nav bar left button. It asks the user to confirm
     * cancelling the transaction.
     */
    protected void showCancelConfirm() {
        // Confirming goes to RedeemExitDialogListener, while the close button only dismisses the
        // dialog.
        DialogHelper.showCustomButtonsDialog(
                this,
                "訊息",
                "是否確定取消本次交易",
                "確定取消", "關閉",
                new RedeemExitDialogListener(this),
                new DismissClickListener(this));
    }

    @Override
    public void onResponse(IData obj) {
        // FG000602 and F1000105 are posted with fixed ids far above the MessageType ordinals 0 to
        // 2, and MessageType.fromOrdinal would throw for them.
        if (obj instanceof FG000602) {
            replyHandler.sendMessage(replyHandler.obtainMessage(8888602, obj));
        }else if (obj instanceof F1000105) {
            replyHandler.sendMessage(replyHandler.obtainMessage(8888105, obj));
        } else if (obj instanceof FI000502) {
            replyHandler.sendMessage(replyHandler.obtainMessage(MessageType.FI000502.ordinal(), obj));
        } else if (obj instanceof FI000503) {
            replyHandler.sendMessage(replyHandler.obtainMessage(MessageType.FI000503.ordinal(), obj));
        } else if (obj instanceof FI000505) {
            replyHandler.sendMessage(replyHandler.obtainMessage(MessageType.FI000505.ordinal(), obj));
        } else {
            replyHandler.sendMessage(replyHandler.obtainMessage(0, obj));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only here are the caches set back to null; otherwise sendRequest keeps refilling them.
        cachedRequest503 = null;
        cachedRequest505 = null;
    }

    // -- lifecycle methods --
    @Override
    public void onPushInStart() {
        // Order matters here. initRequests must precede bindPreviewData, and bindViews must
        // precede bindListeners and bindPreviewData. The listeners are also in place before
        // bindPreviewData sets the radio buttons.
        super.onPushInStart();
        // read the preview data passed to this screen
        this.previewData = (FundsConvertPreivewData) ActivityLauncher
                .getParcelable(this);

        // init requests
        initRequests();

        // send FI000502
        queryTrustAccounts();

        reserved();

        // setup IntentExtras
        setupIntentExtras();

        // bind views
        bindViews();

        // clear accounts
        clearAccounts();

        // bind listeners
        bindListeners();

        // bind preview data
        bindPreviewData();

        // Last step: with the update check on, onResumeSetup runs after the form is filled.
        refreshIfLogged();
    }

    // -- onKeyDown override --
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back is intercepted here; every other key falls through to WaitingScreen.
        if (keyCode == KeyEvent.KEYCODE_BACK || event.getAction() == KeyEvent.KEYCODE_BACK) {
            showCancelConfirm();
            //  override default back behavior
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
