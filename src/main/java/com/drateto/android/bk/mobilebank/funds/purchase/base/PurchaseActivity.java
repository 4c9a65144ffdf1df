/*
 * Runs a fund purchase form shared by three purchase types, which subclasses pick through
 * getPurchaseType: Once, SmallAmount and ForwardAmount. onPushInStart builds the request objects,
 * sends FI000401, binds views and listeners and sets the fields for the type. Replies go through
 * onResponse and dispatchData to replyHandler, and handleResponse turns FI000401 and FI000402
 * replies into account, trust, package, fund and company lists. getListItems and getAdapter render
 * those lists as strings on one shared DataAdapter for list dialogs. validateAndSubmit checks the
 * form, minimum amounts and risk level, fills the three order requests held by purchaseData and
 * calls startApplyActivity.
 */
package com.drateto.android.bk.mobilebank.funds.purchase.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.DateChangeListener;
import com.drateto.android.bk.genview.DialogContainerFactory;
import com.drateto.android.bk.genview.RestrictFundDatePicker;
import com.drateto.android.bk.genview.ServiceViewProvider;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.RadioCheckedListener;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.FundList;
import com.drateto.android.bk.mobilebank.funds.RiskLevel;
import com.drateto.android.bk.mobilebank.funds.purchase.model.PurchaseOption;
import com.drateto.android.bk.mobilebank.funds.purchase.model.PurchaseParams;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.FI000401;
import com.drateto.android.bk.object.FI000402;
import com.drateto.android.bk.object.FI000403;
import com.drateto.android.bk.object.FI000405;
import com.drateto.android.bk.object.FI000407;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.FundsPurchaseData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.screen.common.WaitingScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.tcb.ui.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import vc.android.security.component.diagnostics.Debuk;

/**
 * Abstract base activity for fund purchase flows:
 * Once (one-time), ForwardAmount (forward amount), SmallAmount (periodic small amount).
 */
public abstract class PurchaseActivity extends WaitingScreen {

    // --- Data nested classes ---
    public class ForeignAccount {
        /**
         * Holds the currencies for this account. handleResponse reads them from trnsOutForeignCurr
         * at the same index as the account number.
         */
        public String[] currencies;
        public String accountNo = "";
    }

    /**
     * Built from FI000401 parallel arrays at one index. salesNames and introNames keep the raw
     * "code-name" strings, and the Codes and Display arrays are split from them, so index j in all
     * three refers to the same entry. They stay null when the reply has no list for that account.
     */
    public class TrustAccount {
        public String trustAccountNo;
        public String branchName;
        public String[] salesNames;
        public String[] salesCodes;
        public String[] salesDisplay;
        public String[] introNames;
        public String[] introCodes;
        public String[] introDisplay;
    }

    /**
     * Built from pkgCode and pkgName at the same index. getListItems shows each item as
     * "code-name".
     */
    public class PackageItem {
        public String packageCode;
        public String packageName;
    }

    /** Composite key for per-selection caching of funds/companies */
    public class SelectionKey {
        /**
         * currentSelectionKey copies businessTypeRadio1's checked state into this field, so a key
         * only tells the two business types apart.
         */
        public boolean selected = false;

        /**
         * Equality depends only on selected, so two keys built at different times match whenever
         * the business type radio was in the same state.
         */
        @Override
        public boolean equals(Object other) {
            if (other instanceof PurchaseActivity.SelectionKey) {
                PurchaseActivity.SelectionKey key = (PurchaseActivity.SelectionKey) other;
                return this.selected == key.selected;
            }
            return false;
        }

        /**
         * Every key returns the same hash. This agrees with equals, because equal keys share a
         * hash, and HashMap then falls back on equals to tell keys apart.
         */
        @Override
        public int hashCode() {
            return 123456;
        }
    }

    /**
     * The ordinals double as Handler message codes: FI000401 is 0 through FI000407 as 4.
     * dispatchData sends the ordinal and handleResponse maps it back with fromIndex, so both sides
     * stay in step only while they use this one enum.
     */
    private enum ResponseType {
        FI000401,
        FI000402,
        FI000403,
        FI000405,
        FI000407;

        /**
         * values()[index] throws ArrayIndexOutOfBoundsException for any index outside 0 to 4.
         */
        public static ResponseType fromIndex(int index) {
            return values()[index];
        }
    }

    /**
     * Chooses which cached list getListItems turns into display strings for a list dialog.
     */
    enum ListType {
        FrgnOutAcnt, TrustAcnt, FundTarget, FundCompany, PkgList
    }

    // --- Views ---
    protected LinearLayout investWayContainer;
    protected RadioGroup investWayGroup;
    protected RadioButton periodFixedAmount;
    protected RadioButton periodAvailableAmount;
    protected RadioGroup currencyGroup;
    protected RadioButton twCurrency;
    protected RadioButton foreignCurrency;
    protected TextView creditAccount;
    protected TextView bankName;
    protected TextView salesPerson;
    protected RadioGroup businessTypeGroup;
    protected RadioButton businessTypeRadio1;
    protected RadioButton businessTypeRadio2;
    protected TextView businessTypeText;
    protected TextView riskType;
    protected RadioGroup fundsTargetGroup;
    protected RadioButton goodSelectTarget;
    protected RadioButton selfSelectTarget;
    protected LinearLayout periodFloatContainer;
    protected TextView periodFloatSolution;
    protected ImageView periodFloatLink;
    protected LinearLayout selectCompanyContainer;
    protected TextView selectFundsCompany;
    protected TextView selectFundsTarget;
    protected TextView investCurrency;
    protected EditText amountInput;
    protected TextView amountAccount;
    protected LinearLayout spendDateContainer;
    protected TextView spendDateTitle;
    protected TextView spendDate;
    protected TextView introducePerson;
    protected TextView describeLink;

    // --- Requests ---
    protected FI000401 baseRequest;
    /**
     * purchaseRequest is the inquiry that sendInquiry sends. The three order requests below all
     * receive the same amount, currency and account in validateAndSubmit, whatever the purchase
     * type.
     */
    protected FI000402 purchaseRequest;
    protected FI000403 onceOrderRequest;
    protected FI000405 forwardOrderRequest;
    protected FI000407 smallAmountOrderRequest;

    // --- Adapter + DataModel ---
    protected DataAdapter adapter = new DataAdapter(this,
            new ServiceViewProvider());
    /**
     * initRequests points this object's request fields at the three order request objects, so
     * later writes to those requests are visible through purchaseData.
     */
    protected FundsPurchaseData purchaseData = new FundsPurchaseData();

    // --- Account lists ---
    protected ArrayList<String> twAccounts = new ArrayList<String>();
    /**
     * Filled only from the FI000401 reply. handleResponse appends to it without clearing, so it
     * relies on clearLists having run first.
     */
    protected ArrayList<ForeignAccount> foreignAccounts = new ArrayList<ForeignAccount>();
    protected ArrayList<TrustAccount> trustAccounts = new ArrayList<TrustAccount>();
    protected ArrayList<PackageItem> packages = new ArrayList<PackageItem>();

    // --- Fund/company caches ---
    protected ArrayList<PurchaseParams> fundItems = new ArrayList<PurchaseParams>();
    /**
     * Both caches are cleared on every FI000402 reply before one key is stored. fundsByKey gets an
     * entry only when the good-select radio is checked, and companiesByKey only when the reply
     * lists at least one company.
     */
    protected HashMap<SelectionKey, ArrayList<PurchaseParams>> fundsByKey = new HashMap<SelectionKey, ArrayList<PurchaseParams>>();
    protected HashMap<SelectionKey, ArrayList<PurchaseOption>> companiesByKey = new HashMap<SelectionKey, ArrayList<PurchaseOption>>();

    // --- State ---
    public int trustAccountIndex = 0;
    /**
     * Starts at 0. validateAndSubmit blocks the order with a risk dialog when this is greater than
     * riskLevel.
     */
    protected int clientRiskLevel = 0;
    protected String dateText = "";
    protected String riskGradeText = "";
    protected String periodUrl = "";

    String pendingFlag = "";
    String pendingText = "";

    /**
     * When set, the FI000402 branch of handleResponse opens a follow-up dialog once the new lists
     * arrive. sendInquiry clears pendingCompanySelect just before it sends.
     */
    boolean pendingCompanySelect = false;
    boolean pendingFundSelect = false;
    /**
     * Gates only the SmallAmount minimums of 5000 and 3000 in validateAndSubmit.
     */
    boolean checkMinAmount = true;
    /**
     * For SmallAmount, picks investType "D" when true and "B" when false in initRequests and
     * sendInquiry. It also raises the minimum amount from 3000 to 5000.
     */
    boolean isPeriodic = false;

    // --- Response data ---
    FI000401 baseInfo;
    /**
     * Once both baseInfo and fundListInfo are non-null, handleResponse hides the loading dialog.
     */
    FI000402 fundListInfo;

    // --- Date picker ---
    RestrictFundDatePicker datePicker;

    // --- Risk level ---
    public int riskLevel;
    /**
     * Taken from the FI000401 reply. When non-empty, it is parsed as the date picker's lower bound
     * in place of tomorrow.
     */
    public String nextWorkDay;

    // --- Click listeners ---

    private View.OnClickListener amountClickListener = new FocusClickListener(this);

    /**
     * One listener instance serves all four radio groups, wired in bindListeners.
     */
    protected RadioCheckedListener radioListener = new PurchaseRadioListener(this, this);

    /**
     * Shared by every clickable field and by the confirm, cancel and nav bar buttons.
     */
    protected ViewClickListener clickListener = new PurchaseButtonClickListener(this, this);

    /**
     * Handed to each new date picker together with the id of the view that opened it.
     */
    private DateChangeListener datePickerCallback = new DateSelectListener(this);

    // --- Message handler ---
    protected Handler replyHandler = new PurchaseMessageHandler(this);

    // --- Abstract methods ---
    protected abstract void startApplyActivity();

    /** Purchase type of this screen */
    protected abstract FundPurchaseType getPurchaseType();

    // --- Implemented methods ---

    /** Minimum date: tomorrow */
    public Calendar getMinDate() {
        // Keeps the current time of day and adds one day, letting Calendar roll the month. Called
        // on 31 March, it returns 1 April.
        Calendar cal = Calendar.getInstance();
        cal.add(java.util.Calendar.DATE, 1);
        return cal;
    }

    /** Maximum date: end of +1 month */
    public Calendar getMaxDate() {
        // Returns the last day of the month one month ahead, keeping the current time of day. On
        // 10 March, limit is 10 April and the result is 30 April. On 31 January 2024, Calendar
        // clamps limit to 29 February, so the result is 29 February 2024.
        java.util.Calendar limit = java.util.Calendar.getInstance();
        java.util.Calendar now = java.util.Calendar.getInstance();
        java.util.Calendar maxDate = java.util.Calendar.getInstance();
        limit.add(java.util.Calendar.MONTH, 1);

        // limit crosses into the next year only when the current month is December. On 15
        // December, limit is 15 January of the next year, so the year is bumped and the result is
        // 31 January.
        if (limit.get(java.util.Calendar.YEAR) > now.get(java.util.Calendar.YEAR)) {
            maxDate.set(java.util.Calendar.YEAR, now.get(java.util.Calendar.YEAR) + 1);
        } else {
            maxDate.set(java.util.Calendar.YEAR, now.get(java.util.Calendar.YEAR));
        }

        maxDate.set(java.util.Calendar.MONTH, limit.get(java.util.Calendar.MONTH));
        // getActualMaximum is taken from limit, which already holds the target month and year, so
        // it accounts for leap years and month lengths.
        maxDate.set(java.util.Calendar.DAY_OF_MONTH,
                limit.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        return maxDate;
    }

    /** Back key = cancel confirm */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the activity does not close directly. The user
        // must go through the cancel dialog instead.
        if (keyCode == KeyEvent.KEYCODE_BACK || event.getAction() == KeyEvent.KEYCODE_BACK) {
            showCancelConfirm();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResponse(IData data) {
        // Every reply from sendTelegram lands here and is routed by its runtime type.
        dispatchData(data);
    }

    /** Dispatch IData responses to Handler */
    public void dispatchData(IData data) {
        // These two reply types get message codes of their own, which are distinct from the
        // ResponseType ordinals 0 to 4.
        if (data instanceof FG000602) {
            replyHandler.sendMessage(replyHandler.obtainMessage(8888602, data));
        } else if (data instanceof F1000105) {
            replyHandler.sendMessage(replyHandler.obtainMessage(8888105, data));
        } else {
            if (data instanceof FI000401) {
                // Each known reply type is sent with its ResponseType ordinal, so handleResponse
                // can map it back with fromIndex.
                replyHandler.sendMessage(replyHandler.obtainMessage(ResponseType.FI000401.ordinal(), data));
            } else if (data instanceof FI000402) {
                replyHandler.sendMessage(replyHandler.obtainMessage(ResponseType.FI000402.ordinal(), data));
            } else if (data instanceof FI000403) {
                replyHandler.sendMessage(replyHandler.obtainMessage(ResponseType.FI000403.ordinal(), data));
            } else if (data instanceof FI000405) {
                replyHandler.sendMessage(replyHandler.obtainMessage(ResponseType.FI000405.ordinal(), data));
            } else if (data instanceof FI000407) {
                replyHandler.sendMessage(replyHandler.obtainMessage(ResponseType.FI000407.ordinal(), data));
            } else {
                // Any other reply, such as a lost connection's ValidateReturn, still reaches the
                // handler, whose return-code check shows its error.
                replyHandler.sendMessage(replyHandler.obtainMessage(ResponseType.FI000402.ordinal(), data));
            }
        }
    }

    /** Lifecycle */
    @Override
    public void onPushInStart() {
        // bindListeners runs before applyVisibilityByType, so the default radio selections made
        // there already reach radioListener. requestBaseInfo runs before the views are bound; its
        // reply arrives later through replyHandler.
        super.onPushInStart();
        // initRequests must run before requestBaseInfo, which fills and sends baseRequest.
        initRequests();
        requestBaseInfo();
        // onSetup runs after initRequests, so an isPeriodic value set there does not reach the
        // investType set in initRequests. sendInquiry sets investType again before every send.
        onSetup();
        setActivityExtras();
        bindViews();
        // Must run before the FI000401 reply arrives. handleResponse appends to these lists and
        // clears only the trust list itself.
        clearLists();
        bindListeners();
        applyVisibilityByType();
        // Runs last, after the views and listeners it may depend on are in place.
        checkLoginState();
    }

    private void initRequests() {
        // New request objects are created on every onPushInStart, so values typed during an
        // earlier visit are dropped.
        baseRequest = new FI000401();
        purchaseRequest = new FI000402();
        onceOrderRequest = new FI000403();
        forwardOrderRequest = new FI000405();
        smallAmountOrderRequest = new FI000407();

        // 配對 DataModel
        purchaseData.requestFI000403 = onceOrderRequest;
        purchaseData.requestFI000405 = forwardOrderRequest;
        purchaseData.requestFI000407 = smallAmountOrderRequest;

        // Default fields
        purchaseRequest.fundType = "C";
        // These defaults match the radios that applyVisibilityByType checks: businessTypeRadio1
        // maps to "C" and goodSelectTarget maps to "Y", as in sendInquiry.
        purchaseRequest.selectfund = "Y";     // 精選
        // Uses the same investType mapping as sendInquiry: "A" for Once and ForwardAmount. For
        // SmallAmount it is "D" when isPeriodic and "B" otherwise.
        switch (getPurchaseType()) {
        case Once:
        case ForwardAmount:
            purchaseRequest.investType = "A";
            break;
        case SmallAmount:
            if (isPeriodic) {
                purchaseRequest.investType = "D";
            } else {
                purchaseRequest.investType = "B";
            }
            break;
        }

        // The customer id of each order request comes from the session's device UUID.
        onceOrderRequest.custId = SessionInfo.getInstance().getDeviceUuid();
        forwardOrderRequest.custId = SessionInfo.getInstance().getDeviceUuid();
        smallAmountOrderRequest.custId = SessionInfo.getInstance().getDeviceUuid();
    }

    /**
     * Reads businessTypeRadio1, so it needs bindViews to have run. Each call builds a new key that
     * equals any earlier key taken with the radio in the same state.
     */
    final SelectionKey currentSelectionKey() {
        SelectionKey key = new SelectionKey();
        key.selected = businessTypeRadio1.isChecked();
        return key;
    }

    /**
     * Once and SmallAmount close this activity. ForwardAmount refreshes the current tab and opens
     * FundList without calling finish.
     */
    final void leaveScreen() {
        switch (getPurchaseType()) {
        case Once:
        case SmallAmount:
            finish();
            finish();
            finish();
            break;
        case ForwardAmount:
            TabNavigator.refreshCurrentTab();
            startActivity(new Intent(this, FundList.class));
            break;
        }
    }

    protected void requestBaseInfo() {
        // The loading dialog stays up until handleResponse has both baseInfo and fundListInfo.
        showLoadingDialog();
        switch (getPurchaseType()) {
        case Once:
            baseRequest.trnsType = "1";      // 單筆
            break;
        case SmallAmount:
            baseRequest.trnsType = "2";   // 小額
            break;
        case ForwardAmount:
            baseRequest.trnsType = "3";   // 預約
            break;
        }

        baseRequest.custId = SessionInfo.getInstance().getDeviceUuid();
        // The reply comes back through onResponse, because this activity is passed as the
        // receiver.
        SessionInfo.getInstance().sendTelegram(this, baseRequest);
    }

    /**
     * Puts the nav bar title and left button text into the intent, then calls
     * NavBarHelper.setupNavBar, so the extras are set before that call.
     */
    protected void setActivityExtras() {
        switch (getPurchaseType()) {
        case Once:
            getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, FundPurchaseType.Once.label);
            break;
        case SmallAmount:
            getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, FundPurchaseType.SmallAmount.label);
            break;
        case ForwardAmount:
            getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, FundPurchaseType.ForwardAmount.label);
            break;
        }
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "基金申購");
        NavBarHelper.setupNavBar(this);
    }

    /**
     * Empties every list and cache that the FI000401 and FI000402 replies append to or store into.
     */
    protected void clearLists() {
        twAccounts.clear();
        foreignAccounts.clear();
        trustAccounts.clear();
        packages.clear();
        fundItems.clear();
        fundsByKey.clear();
        companiesByKey.clear();
    }

    /**
     * Returns the form to the good-select state. The company row is hidden because
     * validateAndSubmit requires a company only when self-select is checked.
     */
    protected void resetForm() {
        goodSelectTarget.setChecked(true);
        selfSelectTarget.setChecked(false);
        creditAccount.setText("");
        investCurrency.setText("");
        salesPerson.setText("");
        selectFundsTarget.setText("");
        selectFundsCompany.setText("");
        amountAccount.setText("");
        introducePerson.setText("");
        amountInput.setText("");

        // The inquiry defaults match the checked good-select radio. compCode and fundCode are
        // blanked so a later inquiry does not carry the old choice.
        purchaseRequest.fundType = "C";
        purchaseRequest.selectfund = "Y";
        purchaseRequest.compCode = "";
        purchaseRequest.fundCode = "";
        selectCompanyContainer.setVisibility(View.GONE);
    }

    // =====================================================
    // bindViews — look up the form views by R.id
    // =====================================================
    protected void bindViews() {
        // The casts must match the view types in the layout, or a ClassCastException is thrown.
        // Every method that touches these fields must run after this one.
        investWayContainer = (LinearLayout) findViewById(R.id.invest_way_group_container);
        investWayGroup = (RadioGroup) findViewById(R.id.invest_way_group);
        periodFixedAmount = (RadioButton) findViewById(R.id.period_fixed_amount);
        periodAvailableAmount = (RadioButton) findViewById(R.id.period_available_amount);
        currencyGroup = (RadioGroup) findViewById(R.id.currency_group);
        twCurrency = (RadioButton) findViewById(R.id.tw_currency);
        foreignCurrency = (RadioButton) findViewById(R.id.foreign_currency);
        creditAccount = (TextView) findViewById(R.id.credit_account);
        bankName = (TextView) findViewById(R.id.bank_name);
        salesPerson = (TextView) findViewById(R.id.sales_person);
        businessTypeGroup = (RadioGroup) findViewById(R.id.business_type_group);
        businessTypeRadio1 = (RadioButton) findViewById(R.id.business_type_radio1);
        businessTypeRadio2 = (RadioButton) findViewById(R.id.business_type_radio2);
        businessTypeText = (TextView) findViewById(R.id.business_type_text);
        riskType = (TextView) findViewById(R.id.risk_type);
        fundsTargetGroup = (RadioGroup) findViewById(R.id.funds_target_group);
        goodSelectTarget = (RadioButton) findViewById(R.id.good_select_target);
        selfSelectTarget = (RadioButton) findViewById(R.id.self_select_target);
        periodFloatContainer = (LinearLayout) findViewById(R.id.period_float_solution_container);
        periodFloatSolution = (TextView) findViewById(R.id.period_float_solution);
        periodFloatLink = (ImageView) findViewById(R.id.period_float_solution_link);
        selectCompanyContainer = (LinearLayout) findViewById(R.id.select_funds_company_container);
        selectFundsCompany = (TextView) findViewById(R.id.select_funds_company);
        selectFundsTarget = (TextView) findViewById(R.id.select_funds_target);
        investCurrency = (TextView) findViewById(R.id.invest_currency);
        amountInput = (EditText) findViewById(R.id.invest_amount);
        amountAccount = (TextView) findViewById(R.id.amount_account);
        spendDateContainer = (LinearLayout) findViewById(R.id.spend_amount_date_container);
        spendDateTitle = (TextView) findViewById(R.id.spend_amount_date_title);
        spendDate = (TextView) findViewById(R.id.spend_amount_date);
        introducePerson = (TextView) findViewById(R.id.introduce_person);
        describeLink = (TextView) findViewById(R.id.describe_link);
    }

    // =====================================================
    // bindListeners — set OnCheckedChange and OnClick listeners
    // =====================================================
    protected void bindListeners() {
        // All four radio groups share radioListener.
        investWayGroup.setOnCheckedChangeListener(radioListener);
        currencyGroup.setOnCheckedChangeListener(radioListener);
        businessTypeGroup.setOnCheckedChangeListener(radioListener);
        fundsTargetGroup.setOnCheckedChangeListener(radioListener);

        // The same clickListener handles all of these fields and buttons, including views looked
        // up only here by id.
        creditAccount.setOnClickListener(clickListener);
        salesPerson.setOnClickListener(clickListener);
        periodFloatSolution.setOnClickListener(clickListener);
        periodFloatLink.setOnClickListener(clickListener);
        selectFundsCompany.setOnClickListener(clickListener);
        selectFundsTarget.setOnClickListener(clickListener);
        amountAccount.setOnClickListener(clickListener);
        spendDate.setOnClickListener(clickListener);
        introducePerson.setOnClickListener(clickListener);
        describeLink.setOnClickListener(clickListener);
        findViewById(R.id.describe_link_icon).setOnClickListener(clickListener);
        findViewById(R.id.confirm).setOnClickListener(clickListener);
        findViewById(R.id.cancel).setOnClickListener(clickListener);
        findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(clickListener);

        // amountInput: prevent keyboard, handle input on click
        amountInput.setFocusable(false);
        amountInput.setFocusableInTouchMode(false);
        // The field cannot take focus, so a click goes to amountClickListener, which handles
        // amount entry.
        amountInput.setOnClickListener(amountClickListener);
    }

    // =====================================================
    // applyVisibilityByType — 依 getPurchaseType() 設定欄位可見性與預設值
    // =====================================================
    protected void applyVisibilityByType() {
        // These checks set the defaults that match fundType "C" and selectfund "Y" from
        // initRequests. The company row starts hidden because good-select is checked.
        twCurrency.setChecked(true);
        businessTypeRadio1.setChecked(true);
        goodSelectTarget.setChecked(true);
        selectCompanyContainer.setVisibility(View.GONE);


        // The help link URL for each type is read from this private preferences file, with a
        // session value as the default.
        SharedPreferences prefs = getSharedPreferences("TcbTelData", MODE_PRIVATE);

        switch (getPurchaseType()) {
        case Once:
            // A one-time purchase has no invest way choice, no deduction date and no package row.
            investWayContainer.setVisibility(View.GONE);
            spendDateContainer.setVisibility(View.GONE);
            periodFloatContainer.setVisibility(View.GONE);
            // 查看說明連結 → 從 SharedPreferences 讀 URL
            periodUrl = prefs.getString("FUND02_URL",
                    SessionInfo.getInstance().phoneNo);
            ViewUtils.setUnderlinedText(describeLink, "點選查看基金單筆申購說明");
            break;

        case SmallAmount:
            // SmallAmount shows every optional row and starts with the fixed amount option
            // checked.
            investWayContainer.setVisibility(View.VISIBLE);
            spendDateContainer.setVisibility(View.VISIBLE);
            spendDateTitle.setText("設定每月扣款日");
            periodFloatContainer.setVisibility(View.VISIBLE);
            periodFixedAmount.setChecked(true);
            // 查看說明連結 → 從 SharedPreferences 讀 URL
            periodUrl = prefs.getString("FUND03_URL",
                    SessionInfo.getInstance().idNumber);
            ViewUtils.setUnderlinedText(describeLink, "點選查看基金小額申購說明");
            break;

        case ForwardAmount:
            // ForwardAmount shows only the deduction date row among the optional ones.
            investWayContainer.setVisibility(View.GONE);
            spendDateContainer.setVisibility(View.VISIBLE);
            spendDateTitle.setText("設定扣款日期");
            periodFloatContainer.setVisibility(View.GONE);
            // 查看說明連結 → 從 SharedPreferences 讀 URL (FUND02)
            periodUrl = prefs.getString("FUND02_URL",
                    SessionInfo.getInstance().phoneNo);
            ViewUtils.setUnderlinedText(describeLink, "點選查看基金預約單筆申購說明");
            break;
        }
    }

    protected void checkLoginState() {
        // onResumeSetup runs only when AppConfig.getUpdateCheck is true.
        if (AppConfig.getUpdateCheck()) {
            onResumeSetup();
        }
    }

    /**
     * Called in onPushInStart after the requests are built and base info is requested, but before
     * the views are bound, so subclasses must not touch view fields here.
     */
    protected void onSetup() {
        // Hook for subclasses
    }

    /** sendInquiry — 依目前選項送出 FI000402（查詢可用基金）。 */
    protected void sendInquiry(String compCode) {

        // The customer id is refreshed on every send.
        purchaseRequest.custId = SessionInfo.getInstance().getDeviceUuid();

        switch (getPurchaseType()) {
        case Once:
        case ForwardAmount:
            purchaseRequest.investType = "A";
            break;
        case SmallAmount:
            if (isPeriodic) {
                purchaseRequest.investType = "D";
            } else {
                purchaseRequest.investType = "B";
            }
            break;
        }

        // fundType follows the business type radio: "C" for the first, "F" for the second. If
        // neither is checked, the previous value is kept.
        if (businessTypeRadio1.isChecked()) {
            purchaseRequest.fundType = "C";
        } else if (businessTypeRadio2.isChecked()) {
            purchaseRequest.fundType = "F";
        }

        // 精選 vs 自選
        if (goodSelectTarget.isChecked()) {
            purchaseRequest.selectfund = "Y";
        } else if (selfSelectTarget.isChecked()) {
            purchaseRequest.selectfund = "N";
        }

        // The caller's company code is sent as given. resetForm uses "" for no company.
        purchaseRequest.compCode = compCode;

        pendingCompanySelect = false;
        SessionInfo.getInstance().sendTelegram(this, purchaseRequest);
    }

    /**
     * Loads the array into the shared adapter and returns it. Every list dialog uses this one
     * adapter instance, so each call replaces the data shown by the last one.
     */
    public BaseAdapter setAdapterData(String[] data) {
        return handleResponse((Object) data);
    }

    public void handleResponse(int responseType, Object data) {
        // Unknown codes throw in fromIndex, so only the ordinals 0 to 4 reach the switch.
        switch (ResponseType.fromIndex(responseType)) {
        case FI000401: {
            baseInfo = (FI000401) data;
            // Integer.parseInt throws NumberFormatException when rtType is null or not a whole
            // number.
            riskLevel = Integer.parseInt(baseInfo.rtType);
            nextWorkDay = baseInfo.nextWorkDay;
            riskType.setText(RiskLevel.describeLevel(riskLevel));

            // A null array means the reply has no entries of that kind, and the list is left as
            // clearLists left it.
            if (baseInfo.twAcntNo != null) {
                for (int i = 0; i < baseInfo.twAcntNo.length; i++) {
                    twAccounts.add(baseInfo.twAcntNo[i]);
                }
            }

            if (baseInfo.frgnAcntNo != null) {
                for (int i = 0; i < baseInfo.frgnAcntNo.length; i++) {
                    ForeignAccount foreignAccount = new ForeignAccount();
                    foreignAccount.accountNo = baseInfo.frgnAcntNo[i];
                    // trnsOutForeignCurr is read at the same index i, so it needs an entry for
                    // every foreign account number.
                    foreignAccount.currencies = (String[]) baseInfo.trnsOutForeignCurr.get(i);
                    foreignAccounts.add(foreignAccount);
                }
            }

            if (baseInfo.trustAcntNo != null) {
                // Only the trust list is cleared here. The other lists rely on clearLists
                // having emptied them before this reply.
                trustAccounts.clear();
                for (int i = 0; i < baseInfo.trustAcntNo.length; i++) {
                    TrustAccount trustAccount = new TrustAccount();

                    trustAccount.trustAccountNo = baseInfo.trustAcntNo[i];
                    // branchName, sales and intro are read at the same index as trustAcntNo. Each
                    // must be at least as long as trustAcntNo.
                    trustAccount.branchName = baseInfo.branchName[i];
                    trustAccount.salesNames = (String[]) baseInfo.sales.get(i);
                    trustAccount.introNames = (String[]) baseInfo.intro.get(i);

                    // Entries are "code-name"
                    if (trustAccount.salesNames != null) {
                        trustAccount.salesCodes = new String[trustAccount.salesNames.length];
                        trustAccount.salesDisplay = new String[trustAccount.salesNames.length];
                        for (int j = 0; j < trustAccount.salesNames.length; j++) {
                            // Splits at the first "-": "S01-ALPHA" gives code "S01" and display
                            // "ALPHA", and "S01-A-B" gives "S01" and "A-B". An entry with no "-"
                            // makes indexOf return -1, and substring then throws
                            // StringIndexOutOfBoundsException.
                            trustAccount.salesCodes[j] = trustAccount.salesNames[j].substring(0, trustAccount.salesNames[j].indexOf("-"));
                            trustAccount.salesDisplay[j] = trustAccount.salesNames[j].substring(trustAccount.salesNames[j].indexOf("-") + 1);
                        }
                    }

                    if (trustAccount.introNames != null) {
                        trustAccount.introCodes = new String[trustAccount.introNames.length];
                        trustAccount.introDisplay = new String[trustAccount.introNames.length];
                        for (int k = 0; k < trustAccount.introNames.length; k++) {
                            // Uses the same "code-name" split as the sales entries, at the first
                            // "-".
                            trustAccount.introCodes[k] = trustAccount.introNames[k].substring(0, trustAccount.introNames[k].indexOf("-"));
                            trustAccount.introDisplay[k] = trustAccount.introNames[k].substring(trustAccount.introNames[k].indexOf("-") + 1);
                        }
                    }
                    trustAccounts.add(trustAccount);
                }
            }

            // pkgName is read at the same index as pkgCode, so it must be at least as long.
            if (baseInfo.pkgCode != null) {
                for (int i = 0; i < baseInfo.pkgCode.length; i++) {
                    PackageItem packageItem = new PackageItem();
                    packageItem.packageCode = baseInfo.pkgCode[i];
                    packageItem.packageName = baseInfo.pkgName[i];
                    packages.add(packageItem);
                }
            }
            break;
        }

        case FI000402: {
            // 基金選項列表 + 公司列表快取
            fundListInfo = (com.drateto.android.bk.object.FI000402)data;

            // The fund text is cleared because the new list may not contain the previous choice.
            selectFundsTarget.setText("");

            // 清空所有快取
            fundItems.clear();
            fundsByKey.clear();
            companiesByKey.clear();

            // fundListForKey is allocated only when good-select is checked. The same check guards
            // each add and the put, so the null value is never used.
            if (fundListInfo.fundListSize > 0) {
                ArrayList fundListForKey = null;
                // 精選基金標的: 另外寫入 fundsByKey
                if (goodSelectTarget.isChecked()) {
                    fundListForKey = new ArrayList();
                }

                for (int i = 0; i < fundListInfo.fundListSize; i++) {
                    PurchaseParams goodSelectFund = new PurchaseParams();
                    // PurchaseParams fields are reused: amount holds the fund's risk, date its
                    // currency, channel hiIncome and status ourFund. getListItems shows amount in
                    // parentheses, so the dialog shows the risk.
                    goodSelectFund.fundCode  = fundListInfo.fundCodeArray[i];
                    goodSelectFund.fundName = fundListInfo.fundName[i];
                    goodSelectFund.amount       = fundListInfo.risk[i];
                    goodSelectFund.date   = fundListInfo.currency[i];
                    goodSelectFund.channel   = fundListInfo.hiIncome[i];
                    goodSelectFund.status       = fundListInfo.ourFund[i];


                    fundItems.add(goodSelectFund);

                    if (goodSelectTarget.isChecked()) {
                        fundListForKey.add(goodSelectFund);
                    }
                }

                if (goodSelectTarget.isChecked()) {
                    // The key reflects the business type radio at the moment the reply arrives,
                    // not when the inquiry was sent.
                    fundsByKey.put(currentSelectionKey(), fundListForKey);
                }
            }

            // 基金公司列表: title = code, value = name
            ArrayList companyListForKey = new ArrayList();
            // Nothing is stored when the reply has no companies. A later FundCompany lookup then
            // gets null, and getListItems catches the failure and shows an info dialog.
            if (fundListInfo.companyListSize > 0) {
                for (int i = 0; i < fundListInfo.companyListSize; i++) {
                    PurchaseOption companyOption = new PurchaseOption();
                    companyOption.title  = fundListInfo.compCodeArray[i];
                    companyOption.value  = fundListInfo.compNameArray[i];
                    companyListForKey.add(companyOption);
                }

                companiesByKey.put(currentSelectionKey(), companyListForKey);
            }

            // With self-select checked and no company chosen, asks for a company first. Otherwise
            // it opens the fund target list, whose adapter is null when getListItems has no items.
            if (pendingCompanySelect) {
                pendingCompanySelect = true;

                if (selfSelectTarget.isChecked() && selectFundsCompany.getText().toString().equals("")) {
                    DialogHelper.showAcknowledgeDialog(this, "請選擇或輸入「基金公司」");
                } else {
                    DialogHelper.showListDialog(
                        this,
                        getAdapter(ListType.FundTarget),
                        "請選擇基金標的",
                        createClickListener(R.id.select_funds_target)
                    );
                }
            }

            // The flag is cleared before the dialog opens. The company list opens only when the
            // cache for the current key is non-empty, and otherwise a prompt asks the user to
            // choose a target type.
            if (pendingFundSelect) {
                pendingFundSelect = false;

                if (companiesByKey.size() > 0
                        && companiesByKey.get(currentSelectionKey()) != null
                        && ((ArrayList)companiesByKey.get(currentSelectionKey())).size() > 0) {
                    DialogHelper.showListDialog(
                            this,
                            getAdapter(ListType.FundCompany),
                            "請選擇基金公司",
                            createClickListener(R.id.select_funds_company)
                    );
                } else {
                    DialogHelper.showAcknowledgeDialog(this, "請先選擇基金標的:精選基金標的或自選基金標的");
                }
            }
        }
            break;

        default:
            break;
        }

        // Both fields stay non-null once set, so every later reply also calls hideLoading.
        if (baseInfo != null && fundListInfo != null) {
            hideLoading();
        }
        // Runs for every reply code after the switch, so subclasses see data that has already been
        // stored.
        onResponseExtra(responseType, data);
    }

    /**
     * An empty hook that subclasses override to act on replies after the shared handling.
     */
    public void onResponseExtra(int responseType, Object data) {
    }

    // =====================================================
    // showDatePicker — restricted date range + confirm dialog
    // =====================================================
    protected void showDatePicker(View sender, String title) {
        // A new picker is inflated for each dialog and kept in datePicker, replacing the previous
        // one.
        datePicker = (RestrictFundDatePicker) getLayoutInflater().inflate(
                R.layout.funds_forward_purchase_date_picker, null);

        // The lower bound is nextWorkDay when the reply gave one, otherwise tomorrow. The upper
        // bound is always the end of next month from getMaxDate.
        if (nextWorkDay != null && !nextWorkDay.equals("")) {
            datePicker.setRange(DateFormatter.parseCalendar(nextWorkDay), getMaxDate());
        } else {
            datePicker.setRange(getMinDate(), getMaxDate());
        }

        // The sender's id goes with the callback so it can tell which view opened the picker.
        datePicker.setListener(sender.getId(), datePickerCallback);
        // The picker is wrapped in a dialog container. Confirming calls TimeSetListener, and no
        // listener is given for the other button.
        DialogHelper.showViewConfirmDialog(this,
                DialogContainerFactory.inflateDialogContainer(this, datePicker, title),
                new TimeSetListener(this), null);
    }

    /**
     * Each list dialog gets a listener tied to the id of the field that opened it, so the chosen
     * item can be routed back to that field.
     */
    public DialogInterface.OnClickListener createClickListener(int btnId) {
        return new ItemSelectListener(this, btnId);
    }

    public BaseAdapter handleResponse(Object data) {
        // setData throws UnsupportedTypeException for data the adapter cannot show. The exception
        // is only logged and the adapter is still returned.
        try {
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        } catch (UnsupportedTypeException e) {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }
        return adapter;
    }

    /** getAdapter — adapter filled with the list items, or null when there are none */
    public BaseAdapter getAdapter(ListType type) {
        // Returns null instead of an empty adapter when the list is null or empty. Callers hand
        // this straight to showListDialog.
        String[] items = getListItems(type);
        if (items != null && items.length > 0) {
            setAdapterData(items);
            return adapter;
        }
        return null;
    }

    /** getListItems — 從快取的 ArrayList 產生 String items */
    public String[] getListItems(ListType type) {
        // Stays null for FundTarget or FundCompany when the cache has no list for the current key.
        // In those cases the size lookup throws before the array is assigned.
        String[] items = null;
        switch (type) {

        case FrgnOutAcnt: // FrgnOutAcnt
            // Account numbers pass through AmountFormatter.formatDateSeparated before display. The
            // raw number stays in foreignAccounts.
            items = new String[foreignAccounts.size()];
            for (int i = 0; i < foreignAccounts.size(); i++) {
                items[i] = AmountFormatter.formatDateSeparated(
                        foreignAccounts.get(i).accountNo);
            }
            break;

        case TrustAcnt: // TrustAcnt
            items = new String[trustAccounts.size()];
            for (int i = 0; i < trustAccounts.size(); i++) {
                items[i] = AmountFormatter.formatDateSeparated(
                        trustAccounts.get(i).trustAccountNo);
            }
            break;

        case FundTarget:
            // Good-select reads the cached list for the current key. A missing key throws
            // NullPointerException, which is caught: the user sees an info dialog and items stays
            // null.
            if (goodSelectTarget.isChecked()) {
                // 精選基金快取
                try {
                    items = new String[((ArrayList) fundsByKey.get(currentSelectionKey())).size()];
                    for (int i = 0; i < ((ArrayList) fundsByKey.get(currentSelectionKey())).size(); i++) {
                        items[i] = ((PurchaseParams) ((ArrayList) fundsByKey.get(currentSelectionKey())).get(i)).fundCode
                                + "-" + ((PurchaseParams) ((ArrayList) fundsByKey.get(currentSelectionKey())).get(i)).fundName
                                + "(" + ((PurchaseParams) ((ArrayList) fundsByKey.get(currentSelectionKey())).get(i)).amount + ")";
                    }
                } catch (Exception e) {
                    DialogHelper.showInfoDialog(this, "查無「基金標的」資料。");
                }
            } else {
                // 自選: 全部基金
                items = new String[fundItems.size()];
                for (int i = 0; i < fundItems.size(); i++) {
                    items[i] = fundItems.get(i).fundCode
                            + "-" + fundItems.get(i).fundName
                            + "(" + fundItems.get(i).amount + ")";
                }
            }
            break;

        case FundCompany:
            try {
                // Each company is shown as "code-name" from title and value. A missing cache entry
                // is caught the same way as for funds.
                items = new String[((ArrayList) companiesByKey.get(currentSelectionKey())).size()];
                for (int i = 0; i < ((ArrayList) companiesByKey.get(currentSelectionKey())).size(); i++) {
                    items[i] = ((PurchaseOption) ((ArrayList) companiesByKey.get(currentSelectionKey())).get(i)).title
                            + "-" + ((PurchaseOption) ((ArrayList) companiesByKey.get(currentSelectionKey())).get(i)).value;
                }
            } catch (Exception e) {
                DialogHelper.showInfoDialog(this, "查無「基金公司」資料。");
            }
            break;

        case PkgList: // PkgList
            // Unlike the cached lists, packages always yields an array, which is empty when there
            // are no packages.
            items = new String[packages.size()];
            for (int i = 0; i < packages.size(); i++) {
                items[i] = packages.get(i).packageCode
                        + "-" + packages.get(i).packageName;
            }
            break;

        default:
            break;
        }
        return items;
    }

    /**
     * Each element is cast to String, so a list holding anything else throws ClassCastException.
     */
    public String[] toCodeArray(ArrayList source) {
        String[] displays = new String[source.size()];
        for (int i = 0; i < source.size(); i++) {
            displays[i] = AmountFormatter.formatDateSeparated((String) source.get(i));
        }
        return displays;
    }

    // =====================================================
    // validateAndSubmit — 檢查欄位與最低金額後填入申購電文
    // =====================================================
    protected void validateAndSubmit() {
        // Minimum amounts for the second and first business type
        int secondTypeMinimum = 30000;
        // Once and ForwardAmount keep 30000 for the second type and 10000 for the first.
        // SmallAmount uses 3000 and 0.
        int firstTypeMinimum = 10000;
        boolean invalidAmount = false;
        switch (getPurchaseType()) {
        case Once:
        case ForwardAmount:
            break;
        case SmallAmount:
            secondTypeMinimum = 3000;
            firstTypeMinimum = 0;
            break;
        default:
            secondTypeMinimum = 0;
            firstTypeMinimum = 0;
            break;
        }

        // Parsed after trim. Empty or non-numeric text throws, which sets invalidAmount, and the
        // amount stays 0.0.
        String amountText = amountInput.getText().toString().trim();
        double amount = 0.0;
        try {
            amount = Double.parseDouble(amountText);
        } catch (Exception e) {
            invalidAmount = true;
        }

        // Checks run in order. Only the first failing field shows its message, and nothing is
        // sent.
        if (creditAccount.getText().toString().equals("")) {
            DialogHelper.showAcknowledgeDialog(this, "請選擇或輸入「信託帳號」。");
        } else if (!twCurrency.isChecked() && !foreignCurrency.isChecked()) {
            DialogHelper.showAcknowledgeDialog(this, "請選擇或輸入「投資幣別」。");
        } else if (!businessTypeRadio1.isChecked() && !businessTypeRadio2.isChecked()) {
            DialogHelper.showAcknowledgeDialog(this, "請選擇或輸入「業務別」。");
        } else if (getPurchaseType() == FundPurchaseType.SmallAmount && periodAvailableAmount.isChecked()
                && periodFloatSolution.getText().toString().equals("")) {
            DialogHelper.showAcknowledgeDialog(this, "請選擇或輸入「定期不定額套餐」。");
        } else if (selectFundsTarget.getText().toString().equals("")) {
            DialogHelper.showAcknowledgeDialog(this, "請選擇或輸入「基金標的」。");
        } else if (selectFundsCompany.getText().toString().equals("") && selfSelectTarget.isChecked()) {
            DialogHelper.showAcknowledgeDialog(this, "請選擇或輸入「基金公司」。");
        } else if (invalidAmount) {
            DialogHelper.showAcknowledgeDialog(this, "請選擇或輸入「投資金額」。");
        } else if (amountInput.getText().toString().trim().equals("")) {
            DialogHelper.showAcknowledgeDialog(this, "請選擇或輸入「投資金額」。");
        } else {
            // For SmallAmount with checkMinAmount on, a periodic order needs at least 5000 and any
            // other order at least 3000. An amount of 4000 fails when periodic and passes
            // otherwise.
            if (getPurchaseType() == FundPurchaseType.SmallAmount && checkMinAmount) {
                if (isPeriodic) {
                    if (amount < 5000.0) {
                        DialogHelper.showAcknowledgeDialog(this, "請輸入有效申購金額");
                        return;
                    }
                } else if (amount < 3000.0) {
                    DialogHelper.showAcknowledgeDialog(this, "請輸入有效申購金額");
                    return;
                }
            }

            // For Once and ForwardAmount in TWD, the first business type needs 10000 and the
            // second 30000. An amount of 20000 passes with the first type and fails with the
            // second, and foreign currency skips both checks.
            if ((getPurchaseType() == FundPurchaseType.Once || getPurchaseType() == FundPurchaseType.ForwardAmount)
                    && twCurrency.isChecked() && businessTypeRadio1.isChecked() && amount < firstTypeMinimum) {
                DialogHelper.showAcknowledgeDialog(this, "您的申購金額不得低於最低投資金額。");
            } else if ((getPurchaseType() == FundPurchaseType.Once || getPurchaseType() == FundPurchaseType.ForwardAmount)
                    && twCurrency.isChecked() && businessTypeRadio2.isChecked() && amount < secondTypeMinimum) {
                DialogHelper.showAcknowledgeDialog(this, "您的申購金額不得低於最低投資金額。");
            } else if (getPurchaseType() == FundPurchaseType.SmallAmount && twCurrency.isChecked()
                    && businessTypeRadio2.isChecked() && amount < secondTypeMinimum) {
                DialogHelper.showAcknowledgeDialog(this, "您的申購金額不得低於最低投資金額。");
            } else if (amountAccount.getText().toString().equals("")) {
                DialogHelper.showAcknowledgeDialog(this, "請選擇或輸入「約定扣款帳號」。");
            } else if (getPurchaseType() == FundPurchaseType.SmallAmount && spendDate.getText().toString().equals("")) {
                DialogHelper.showAcknowledgeDialog(this, "請選擇或輸入「每月扣款日」。");
            } else if (getPurchaseType() == FundPurchaseType.ForwardAmount && spendDate.getText().toString().equals("")) {
                DialogHelper.showAcknowledgeDialog(this, "請選擇或輸入「扣款日期」。");
            } else if (clientRiskLevel > riskLevel) {
                // Fund risk exceeds the customer's risk tolerance
                DialogHelper.showCustomConfirmDialog(this, "訊息", "確認後離開",
                        "您本次欲申購/轉入的基金「" + selectFundsTarget.getText().toString() + "」，其風險等級為" + riskGradeText
                        + "高於您投資屬性之風險承受度，本行依主管機關規定，當您購買商品風險等級超出您的投資屬性之風險承受度時(如下)，將不可進行交易，\n※保守型客戶不可購買風險等級為RR3-RR5之商品。\n ※穩健型客戶不可購買風險等級為RR5之商品。",
                        new DismissAndCallClickListener(this));
            } else {
                // The same values go into all three order requests whatever the purchase type,
                // because purchaseData carries all three.
                if (twCurrency.isChecked()) {
                    onceOrderRequest.currType = "1";
                    forwardOrderRequest.currType = "1";
                    smallAmountOrderRequest.currType = "1";
                } else if (foreignCurrency.isChecked()) {
                    onceOrderRequest.currType = "2";
                    forwardOrderRequest.currType = "2";
                    smallAmountOrderRequest.currType = "2";
                }
                onceOrderRequest.amount = amountInput.getText().toString();
                forwardOrderRequest.amount = amountInput.getText().toString();
                smallAmountOrderRequest.amount = amountInput.getText().toString();
                // Dashes are stripped from the account shown, so "123-456-789" becomes
                // "123456789".
                onceOrderRequest.payAcnt = amountAccount.getText().toString().replace("-", "");
                forwardOrderRequest.payAcnt = amountAccount.getText().toString().replace("-", "");
                smallAmountOrderRequest.payAcnt = amountAccount.getText().toString().replace("-", "");
                // Sales fields are blanked only when the field is empty. Otherwise the request
                // keeps whatever values it already holds.
                if (salesPerson.getText().toString().equals("")) {
                    onceOrderRequest.salesId = "";
                    onceOrderRequest.salesName = "";
                    forwardOrderRequest.salesId = "";
                    forwardOrderRequest.salesName = "";
                    smallAmountOrderRequest.salesId = "";
                    smallAmountOrderRequest.salesName = "";
                }
                // The introducer fields follow the same rule: blanked only when the field on
                // screen is empty.
                if (introducePerson.getText().toString().equals("")) {
                    onceOrderRequest.introId = "";
                    onceOrderRequest.introName = "";
                    forwardOrderRequest.introId = "";
                    forwardOrderRequest.introName = "";
                    smallAmountOrderRequest.introId = "";
                    smallAmountOrderRequest.introName = "";
                }
                // When the update check is on, purchaseData is handed over first and the flow
                // stops here if the device is not bound. startApplyActivity is then never
                // called.
                if (AppConfig.getUpdateCheck()) {
                    super.purchaseData = purchaseData;
                    if (!sendRequest(this)) {
                        return;
                    }
                }
                startApplyActivity();
            }
        }
    }

    /**
     * Confirming cancels through DismissAndRetryClickListener, and closing only dismisses the
     * dialog through DismissClickListener.
     */
    protected void showCancelConfirm() {
        DialogHelper.showCustomButtonsDialog(this, "訊息", "是否確定取消本次交易",
                "確定取消", "關閉", new DismissAndRetryClickListener(this), new DismissClickListener(this));
    }
}
