/*
 * Hosts the app's five-tab main screen and drives login and certificate handling around it.
 * onCreate builds the tabs, selects one from the launching intent and may open the login dialog;
 * login input is saved, telegrams go out through SessionInfo, and replies come back through
 * onResponse onto dataHandler. Certificate data is read from the dratetoEncryptCertificate table,
 * keyed by the device UUID, and copied into SessionInfo, per-device preferences and RsaKeyManager.
 * Upgrade states from AppConfig.Environment2 pick a dialog or screen, with results reported as
 * integer codes to an optional Handler. A static instance points at the live activity.
 */
package com.drateto.android.bk.tcb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miterio.jpki.android.CGUtils;
import com.drateto.android.bk.certificate.CertificateDbHelper;
import com.drateto.android.bk.certificate.CertificateUpdateDbHelper;
import com.drateto.android.bk.conn.RsaKeyManager;
import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.MySwitch;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.MaskInputFilter;
import com.drateto.android.bk.mobilebank.compat.ActivityTracker;
import com.drateto.android.bk.mobilebank.certificationupgrade.Upgrade_M003;
import com.drateto.android.bk.mobilebank.depositsearch.MobileBank;
import com.drateto.android.bk.mobilebank.hospital.HospitalFunction;
import com.drateto.android.bk.mobilebank.hospital.NTUHFunctionList;
import com.drateto.android.bk.mobilebank.hospital.WebActivity;
import com.drateto.android.bk.mobilebank.insurance.InsuranceFunction;
import com.drateto.android.bk.mobilebank.otherservice.InternetKeyPassReviseOutside;
import com.drateto.android.bk.object.F1000100;
import com.drateto.android.bk.object.F1000102;
import com.drateto.android.bk.object.F1000201;
import com.drateto.android.bk.object.FD000101;
import com.drateto.android.bk.object.FD000102;
import com.drateto.android.bk.object.FD000401;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.dialog.PhoneDialog;
import com.drateto.android.bk.tcb.sslotp.dialog.DataLoadingHelper;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;
import com.drateto.android.bk.tcb.ui.InputFilters;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.compatible.widget.TabHostPro;
import com.drateto.android.compatible.widget.TabWidget;
import com.drateto.android.phone.util.DensityUtil;
import com.drateto.android.phone.app.childactivity.ParentActivityGroup;
import com.drateto.android.phone.app.childactivity.PushActivityGroup;

import java.util.ArrayList;
import java.util.Date;

import vc.android.security.component.cryptography.AESCrypt;

public class Starter extends ParentActivityGroup implements ResponseListener {

    /**
     * Static handle set in onCreate and cleared in onDestroy, so it points at a live activity only
     * while one exists.
     */
    public static Starter instance;
    /**
     * Returns the cached instance if there is one. Otherwise it tries TabNavigator, then
     * StarterHolder, and constructs a bare Starter only when both yield null. The result is stored
     * in instance, so later calls return it directly.
     */
    public static Starter getInstance() {
        if (instance != null) {
            return instance;
        }
        instance = TabNavigator.getStarter();
        if (instance == null) {
            instance = StarterHolder.getStarter();
        }
        if (instance == null) {
            instance = new Starter();
        }
        return instance;
    }

    /**
     * Single progress dialog reused by showProgress. dismissProgress dismisses it but keeps the
     * reference, so showProgress uses isShowing to decide whether to build a new one.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Login inputs captured by saveLoginInput; id and code are upper-cased there, while
     * userKeyPass keeps the case it was typed in.
     */
    public String userId = "";
    String userCode = "";
    String userKeyPass = "";
    /**
     * Application step state. handleResponse treats null or step 0 as no flow in progress, and
     * sendCertificateRequest sends its status as the apply password.
     */
    CertApplyFlow applyInfo = null;

    /**
     * Preferences file TcbTelData holds the saved national id, the per-device error count and the
     * stop flag. Several methods reopen it lazily because it may still be null when they run.
     */
    private SharedPreferences tcbPrefs;
    private SharedPreferences.Editor tcbPrefsEditor;

    /**
     * Suffix of the per-device certificate preference file name, built as the device UUID, a
     * hyphen and this name.
     */
    String certPrefsName = "TcbCertData";
    /**
     * Keys written into the per-device certificate preferences by generateCertificateSign; the
     * Rsa, Csr and Cert names also serve as column names when querying the certificate table.
     */
    private String keyUserId = "user_id";
    private String keyCommonName = "cn";
    private String keyRsaSign = "rsa_key_sign";
    private String keyRsaEncrypt = "rsa_key_encrypt";
    private String keyCsrSign = "csr_key_sign";
    private String keyCsrEncrypt = "csr_key_encrypt";
    private String keyCertSign = "certificate_sign";
    private String keyCertEncrypt = "certificate_encrypt";
    private String keySerialNumber = "serialNumber";
    /**
     * Sign certificate last loaded by generateCertificateSign.
     */
    String certificate;

    /**
     * Login inputs read by saveLoginInput; they must be assigned before it runs, since it calls
     * methods on each without a null check.
     */
    EditText userIdEdit = null;
    EditText userCodeEdit = null;
    EditText userKeyPassEdit = null;
    MySwitch keepIdSwitch = null;

    AppConfig.ClassListener serviceListener = null;
    /**
     * Wrong-password count, reloaded from preferences by showCertificateDialog; reaching
     * maxCertErrorCount switches that dialog to the lock prompt.
     */
    int certErrorCount = 0;
    public final int maxCertErrorCount = 3;
    Dialog certDialog;
    Button okButton;
    Button certOkButton;
    /**
     * Set by startCertificateFlow, showCertificateDialog and navigateService. When true and
     * resultHandler is set, checkCertExpiry reports to resultHandler with code 6666660 instead of
     * showing its own success dialog, and showCertificateDialog changes its title and button
     * labels.
     */
    boolean showResult = false;
    Handler resultHandler = null;
    String resultMessage = "";
    /**
     * Holds the showErrorMsg argument of the last requestCustomerInfo call.
     */
    boolean forceFlag = false;
    /**
     * Given to SessionInfo as its UI handler in saveLoginInput.
     */
    Handler tcbHandler = new StarterMessageHandler(this);

    /**
     * Tints every tab icon with one filter, then overrides the current tab's icon with another, so
     * only the selected tab stands out; calling it again after a tab change moves the highlight.
     */
    void setTabIconColors(TabHostPro tabHost) {
        TabWidget tabWidget = tabHost.getTabWidget();

        for (int i = 0; i < tabWidget.getTabCount(); i++) {
            View tabView = tabWidget.getChildTabViewAt(i);
            ImageView tabIcon = (ImageView) tabView.findViewById(R.id.phone_tab_indicator_icon);
            // The icon is looked up by the same id in every indicator, so each indicator layout
            // must contain phone_tab_indicator_icon.
            tabIcon.setColorFilter(0x88FFFFFF, PorterDuff.Mode.SRC_ATOP);
        }

        View selectedTabView = tabHost.getCurrentTabView();
        ImageView selectedIcon = (ImageView) selectedTabView.findViewById(R.id.phone_tab_indicator_icon);
        selectedIcon.setColorFilter(0xFF91C7FF, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Opens the login dialog when the label matches the mobile bank tab label and SessionInfo's
     * timeout flag is false; any other label does nothing.
     */
    void checkMobileBankTab(TabHostPro tabHost, String tabLabel) {
        final boolean isMobileBankTab = tabLabel.equals(getString(R.string.mobileBank));
        if (isMobileBankTab && !SessionInfo.getInstance().isTimeoutFlag()) {
            showLoginDialog(ServiceTarget.MobileBank);
        }
    }

    /**
     * Fills an FD000401 telegram with the certificate common name and serial number and sends it
     * with this activity as the listener, so the reply arrives in onResponse.
     */
    void requestFD000401(String certCN, String certSN) {
        FD000401 telegram = new FD000401();
        telegram.certCN = certCN;
        telegram.certSN = certSN;
        SessionInfo.getInstance().sendTelegram(this, telegram);
    }

    /**
     * onResponse forwards every telegram reply here as message what 0, with the data as obj.
     */
    private Handler dataHandler = new ResponseHandler(this);

    /**
     * Returns the telephony device id. Only when AppConfig reports initialization and that id is
     * null or empty does it build a pseudo id instead. Any exception, for example from a missing
     * phone-state permission, gives an empty string, and null is also turned into an empty string.
     */
    public static String getDeviceIdentifier(Context ctx) {
        String id = "";
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            id = tm.getDeviceId();
            // The pseudo id is the prefix 35 followed by the last digit of each Build field's
            // string length, 15 characters in all; for example a BOARD of length 7 adds 7 and a
            // MODEL of length 12 adds 2.
            if (AppConfig.getInitialized() && (id == null || "".equals(id))) {
                // Pseudo identifier derived from build properties when no device id is available
                id = "35" +
                        Build.BOARD.length() % 10 +
                        Build.BRAND.length() % 10 +
                        Build.CPU_ABI.length() % 10 +
                        Build.DEVICE.length() % 10 +
                        Build.DISPLAY.length() % 10 +
                        Build.HOST.length() % 10 +
                        Build.ID.length() % 10 +
                        Build.MANUFACTURER.length() % 10 +
                        Build.MODEL.length() % 10 +
                        Build.PRODUCT.length() % 10 +
                        Build.TAGS.length() % 10 +
                        Build.TYPE.length() % 10 +
                        Build.USER.length() % 10;
                if (id == null || "".equals(id)) {
                    id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            }
        } catch (Exception e) {
            id = "";
        }
        return (id == null) ? "" : id;
    }

    /**
     * Registers this activity in instance, StarterHolder and TabNavigator, loads the app version
     * into SessionInfo, then builds the tabs and selects one. The launching intent must carry
     * extras with whichService, since getExtras is dereferenced directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityTracker.configureForSdk(this);

        instance = this;
        StarterHolder.setStarter(this);
        setContentView(R.layout.phone_tab_black);

        // Opened here so showLoginDialog can read the saved id without reopening the file first.
        tcbPrefs = getSharedPreferences("TcbTelData", MODE_PRIVATE);
        loadAppVersion();

        TabNavigator.setStarter(this);
        TabHostPro tabHost = (TabHostPro) findViewById(android.R.id.tabhost);
        // The tab host is given the group's activity manager before any tab with intent content is
        // added.
        tabHost.setup(getActivityManager());
        tabHost.setTabWidgetOnTop(false);

        setupTabs(tabHost);

        // whichService doubles as the tab index; setupTabs adds five tabs, indices 0 to 4, with
        // the mobile bank at 2.
        final int whichService = getIntent().getExtras().getInt("whichService");
        int tabIndex = whichService;
        // With the menu enabled, service 5 maps to the hospital tab at index 4; every other value,
        // for example 3, selects the tab with that index.
        if (AppConfig.getShowMenu() && whichService == 5) {
            tabIndex = 4;
        }
        tabHost.setCurrentTab(tabIndex);

        setTabIconColors(tabHost);

        // Opening straight to the mobile bank while the timeout flag is false clears the logged-in
        // state, shows the reminder and asks for login.
        if (whichService == 2 && !SessionInfo.getInstance().isTimeoutFlag()) {
            SessionInfo.getInstance().setLoggedIn(false);
            MobileBank.showReminder();
            showLoginDialog(ServiceTarget.MobileBank);
        }

        // Attached after setCurrentTab, so the listener is not yet registered when the first tab
        // is selected.
        tabHost.setOnTabChangedListener(new TabSelectListener(this, tabHost));
        // An empty argument makes updateCertificateCache look up this device's stored sign
        // certificate before passing it to RsaKeyManager.
        updateCertificateCache("");
    }


    /**
     * Adds the five tabs in a fixed order: recent news, finance info, mobile bank, service sites
     * and hospital. onCreate relies on that order for its tab indices. Each tab inflates its own
     * indicator with a label and icon.
     */
    private void setupTabs(TabHostPro tabHost) {
        TabWidget tabWidget = tabHost.getTabWidget();
        String newsTabLabel = getString(R.string.recentnews);
        View newsCustomView = LayoutInflater.from(this).inflate(R.layout.phone_tab_black_indicator, tabWidget, false);
        TextView newsLabel = (TextView) newsCustomView.findViewById(R.id.phone_tab_indicator_text);
        newsLabel.setText(newsTabLabel);
        // The label text is also used as the tab spec tag.
        tabHost.addTab(tabHost.newTabSpec(newsTabLabel).setIndicator(newsCustomView).setContent(new Intent(this, RootRecentNews.class)));
        ImageView newsIcon = (ImageView) newsCustomView.findViewById(R.id.phone_tab_indicator_icon);
        newsIcon.setImageResource(R.drawable.recentnews_tab);

        String financeTabLabel = getString(R.string.financeInfo);
        View financeCustomView = LayoutInflater.from(this).inflate(R.layout.phone_tab_black_indicator, tabWidget, false);
        TextView financeLabel = (TextView) financeCustomView.findViewById(R.id.phone_tab_indicator_text);
        financeLabel.setText(financeTabLabel);
        tabHost.addTab(tabHost.newTabSpec(financeTabLabel).setIndicator(financeCustomView).setContent(new Intent(this, RootFinace.class)));
        ImageView financeIcon = (ImageView) financeCustomView.findViewById(R.id.phone_tab_indicator_icon);
        financeIcon.setImageResource(R.drawable.financeinfo_tab);

        String bankTabLabel = getString(R.string.mobileBank);
        View bankCustomView = LayoutInflater.from(this).inflate(R.layout.phone_tab_black_indicator, tabWidget, false);
        TextView bankLabel = (TextView) bankCustomView.findViewById(R.id.phone_tab_indicator_text);
        bankLabel.setText(bankTabLabel);
        tabHost.addTab(tabHost.newTabSpec(bankTabLabel).setIndicator(bankCustomView).setContent(new Intent(this, RootMobileBank.class)));
        ImageView bankIcon = (ImageView) bankCustomView.findViewById(R.id.phone_tab_indicator_icon);
        bankIcon.setImageResource(R.drawable.mobilebank_tab);

        String siteTabLabel = getString(R.string.serviceSite);
        View siteCustomView = LayoutInflater.from(this).inflate(R.layout.phone_tab_black_indicator, tabWidget, false);
        TextView siteLabel = (TextView) siteCustomView.findViewById(R.id.phone_tab_indicator_text);
        siteLabel.setText(siteTabLabel);
        tabHost.addTab(tabHost.newTabSpec(siteTabLabel).setIndicator(siteCustomView).setContent(new Intent(this, RootServiceSiteInfo.class)));
        ImageView siteIcon = (ImageView) siteCustomView.findViewById(R.id.phone_tab_indicator_icon);
        siteIcon.setImageResource(R.drawable.servicesite_tab);

        String hospitalTabLabel = getString(R.string.hospital_service);
        View hospitalCustomView = LayoutInflater.from(this).inflate(R.layout.phone_tab_black_indicator, tabWidget, false);
        TextView hospitalLabel = (TextView) hospitalCustomView.findViewById(R.id.phone_tab_indicator_text);
        hospitalLabel.setText(hospitalTabLabel);
        // With the menu enabled, the hospital tab intent forwards the medical_insurance extra,
        // defaulting to 0, to RootHospital; all three branches add the tab under the same hospital
        // label, indicator and intent.
        if (AppConfig.getShowMenu()) {
            Intent hospitalIntent = new Intent();
            hospitalIntent.setClass(this,RootHospital.class);
            Bundle param = new Bundle();
            int whichMedicalService = getIntent().getExtras().getInt("medical_insurance", 0);
            param.putInt("medical_insurance", whichMedicalService);
            hospitalIntent.putExtras(param);
            if (whichMedicalService == TCBInsurance.ServiceKind.hospital.ordinal()) {
                String hospitalContent = getString(R.string.hospital);
                tabHost.addTab(tabHost.newTabSpec(hospitalContent).setIndicator(hospitalCustomView).setContent(hospitalIntent));
            } else if (whichMedicalService == TCBInsurance.ServiceKind.insurance.ordinal()){
                String insuranceContent = getString(R.string.hospital);
                tabHost.addTab(tabHost.newTabSpec(insuranceContent).setIndicator(hospitalCustomView).setContent(hospitalIntent));
            } else {
                String defaultHospitalContent = getString(R.string.hospital);
                tabHost.addTab(tabHost.newTabSpec(defaultHospitalContent).setIndicator(hospitalCustomView).setContent(hospitalIntent));
            }
        } else {
            // Without the menu the tab opens RootHospital with no extras.
            tabHost.addTab(tabHost.newTabSpec(getString(R.string.hospital)).setIndicator(hospitalCustomView).setContent(new Intent(this, RootHospital.class)));
        }
        ImageView hospitalIcon = (ImageView) hospitalCustomView.findViewById(R.id.phone_tab_indicator_icon);
        hospitalIcon.setImageResource(R.drawable.hospital_tab);
    }

    /**
     * Schedules LayoutSizeFixer to run on the tab host 5000 ms later.
     */
    private void delayInitTabs() {
        final TabHostPro tabHost = (TabHostPro) findViewById(android.R.id.tabhost);
        final long fixTabWidgetDelay = 5000;
        tabHost.postDelayed(new LayoutSizeFixer(this, tabHost), fixTabWidgetDelay);
    }

    /**
     * Only for fullscreen windows, sends the toggle handler message 0 after 100 ms and message 1
     * after 300 ms, so the two steps run in that order.
     */
    private void adjustTabInset() {
        final TabHostPro tabHost = (TabHostPro) findViewById(android.R.id.tabhost);
        ViewGroup contentRoot = (ViewGroup) tabHost.getParent();
        Handler handler = new ViewToggleHandler(this, contentRoot, tabHost);
        // The window flags are masked with FLAG_FULLSCREEN, so other flags do not affect the test.
        final boolean isFullscreen = (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if (isFullscreen && tabHost != null && contentRoot != null) {
            handler.sendEmptyMessageDelayed(0, 100);
            handler.sendEmptyMessageDelayed(1, 300);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Progress dialogs are dismissed when the activity leaves the foreground, so none stays
        // attached to a paused window.
        dismissProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle so getInstance looks it up again instead of returning a
        // destroyed activity.
        instance = null;
    }

    /**
     * Sends an empty F1000102 telegram; its reply comes back through onResponse.
     */
    private void requestF1000102() {
        F1000102 telegram = new F1000102();
        SessionInfo info = SessionInfo.getInstance();
        info.sendTelegram(this, telegram);
    }

    /**
     * Sends F1000100 with custId set to the given identifier, then shows the progress dialog,
     * which stays up until a later dismissProgress.
     */
    final void queryCustomer(String userIdentifier) {
        SessionInfo info = SessionInfo.getInstance();
        F1000100 telegram = new F1000100();
        telegram.set("custId", userIdentifier);
        info.sendTelegram(this, telegram);
        showDefaultProgress();
    }

    /**
     * Reads this device's stored row and copies its common name and both CSRs into FD000102,
     * positionally in the order the columns are requested, then sends it. If no row is found the
     * telegram goes out without those fields.
     */
    final void sendCertificateRequest() {
        SessionInfo info = SessionInfo.getInstance();
        FD000102 telegram = new FD000102();
        CertificateDbHelper dbHelper = new CertificateDbHelper(this);
        String tableName = "dratetoEncryptCertificate";
        String[] columns = new String[] {
                "cn",
                keyCsrSign,
                keyCsrEncrypt
        };
        // Rows are matched by the device UUID stored in the user_id column.
        String selection = " user_id='" + SessionInfo.getInstance().getDeviceUuid() + "' ";
        ArrayList<String> result = dbHelper.queryList(tableName, columns, selection, null, null, null, null, null);
        if (result != null && result.size() > 0) {
            telegram.set("certCN", result.get(0));
            telegram.set("signCSR", result.get(1));
            telegram.set("encCSR", result.get(2));
            // applyInfo must be set whenever a row exists, since its status is read here without a
            // null check.
            telegram.set("certAplyPswd", applyInfo.getStatus());
        }
        dbHelper.close();
        info.sendTelegram(this, telegram);
    }

    /**
     * Shows progress, sends F1000102 first, then captures the dialog inputs and stores the keep-id
     * choice. When the switch is on, the upper-cased id is saved encrypted with AESCrypt under
     * user_national_id; otherwise that entry is blanked.
     */
    final void saveLoginInput() {
        showDefaultProgress();
        SharedPreferences dataPrefs = getSharedPreferences("data", MODE_PRIVATE);
        requestF1000102();
        userId = userIdEdit.getText().toString().toUpperCase();
        userCode = userCodeEdit.getText().toString().toUpperCase();
        userKeyPass = userKeyPassEdit.getText().toString();
        // SessionInfo is given tcbHandler so later UI messages reach this activity's handler.
        SessionInfo.getInstance().setUiHandler(tcbHandler);
        tcbPrefs = getSharedPreferences("TcbTelData", MODE_PRIVATE);

        tcbPrefsEditor = tcbPrefs.edit();

        final boolean persistUserId = keepIdSwitch.isChecked();
        if (persistUserId) {
            String encryptedUserId = AESCrypt.AESEncode(this, userId);
            tcbPrefsEditor.putString("user_national_id", encryptedUserId);
        } else {
            tcbPrefsEditor.putString("user_national_id", "");
        }

        // keepId lives in the separate data preferences file, and showLoginDialog reads it back to
        // set the switch; both commits write synchronously.
        dataPrefs.edit().putBoolean("keepId", keepIdSwitch.isChecked()).commit();
        tcbPrefsEditor.commit();
    }

    /**
     * Stores the installed versionName in SessionInfo, or 1.0.0 if the package lookup fails.
     */
    private void loadAppVersion() {
        PackageManager packageManager = getPackageManager();
        String version = "1.0.0";
        try {
            PackageInfo pi = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "1.0.0";
        }
        SessionInfo.getInstance().setAppVersion(version);
    }

    /**
     * Returns true when the reply carries return code -1, after closing the progress and loading
     * dialogs and showing the reminder. SessionInfo.showErrorDialog gets the first chance to show
     * the error. Only when it returns false does this method show its own notice, and the listener
     * for that notice depends on applyInfo.
     */
    boolean handleResponse(Object obj) {
        boolean hasError = false;
        IData data = (IData) obj;
        // The reply is cast to IData without a type check, so every reply passed here must
        // implement it.
        if (data.getReturnCode() == -1 || data == null) {
            hasError = true;
            dismissProgress();
            MobileBank.showReminder();
            LoadingDialogHelper.getInstance(this).dismiss();
            LoadingDialogHelper.reset();
            if (!SessionInfo.getInstance().showErrorDialog(getForegroundActivity(), data.getReturnMsg(), data.getErrCode())) {
                // With no apply flow, or one still at step 0, the notice gets ExitClickListener; a
                // flow past step 0 gets DismissAndCancelClickListener instead.
                final boolean shouldLogout = applyInfo == null || applyInfo.step == 0;
                if (shouldLogout) {
                    DialogHelper.showConfirmDialog(getForegroundActivity(), "訊息通知", data.getReturnMsg(), new ExitClickListener(this));
                } else {
                    DialogHelper.showConfirmDialog(getForegroundActivity(), "訊息通知", data.getReturnMsg(), new DismissAndCancelClickListener(this));
                }
            }
        }
        // False lets the caller go on processing the reply.
        return hasError;
    }

    /**
     * errorType 0 reports fields left empty, and 1 reuses the errorOperate text; any other value
     * shows the dialog with an empty message.
     */
    void showInputError(int errorType) {
        String message = "";
        if (errorType == 0) {
            message = "尚有欄位未輸入資料";
        } else if (errorType == 1) {
            message = getString(R.string.errorOperate);
        }
        new AlertDialog.Builder(this).setTitle(getString(R.string.errorOperate)).setMessage(message)
                .setPositiveButton(getString(R.string.confrim), new InputErrorConfirmListener(this)).show();
    }

    /**
     * Copies the stored common name, the RSA sign key and the serial numbers of both certificates
     * into SessionInfo, but only when both certificates are non-empty. With no row, or with either
     * certificate empty, SessionInfo is left unchanged.
     */
    final void loadCertificates() {
        CertificateDbHelper dbHelper = new CertificateDbHelper(this);
        String tableName = "dratetoEncryptCertificate";
        String[] columns = new String[] {
                "cn",
                keyRsaSign,
                keyCertSign,
                keyCertEncrypt
        };
        String selection = " user_id='" + SessionInfo.getInstance().getDeviceUuid() + "' ";
        ArrayList<String> result = dbHelper.queryList(tableName, columns, selection, null, null, null, null, null);
        dbHelper.close();
        if (result != null && result.size() > 0) {
            final String commonName = result.get(0);
            final String rsaSign = result.get(1);
            final String certSign = result.get(2);
            final String certEncrypt = result.get(3);

            final boolean hasKeys = certSign != null && !"".equals(certSign) && certEncrypt != null && !"".equals(certEncrypt);
            if (hasKeys) {
                // Null values are normalised to empty strings before they reach SessionInfo.
                String authToken = (commonName == null || "".equals(commonName)) ? "" : commonName;
                SessionInfo.getInstance().setAuthToken(authToken);
                String localeValue = (rsaSign == null || "".equals(rsaSign)) ? "" : rsaSign;
                SessionInfo.getInstance().setLocale(localeValue);
                CGUtils cgutils = new CGUtils();
                // Serial numbers come from CGUtils reading each certificate; the sign one becomes
                // the pin code and the encrypt one the trans code.
                String pinCode = cgutils.CertGetSerialNumber(certSign);
                String transCode = cgutils.CertGetSerialNumber(certEncrypt);
                pinCode = (pinCode == null || "".equals(pinCode)) ? "" : pinCode;
                SessionInfo.getInstance().setPinCode(pinCode);
                transCode = (transCode == null || "".equals(transCode)) ? "" : transCode;
                SessionInfo.getInstance().setTransCode(transCode);
            }
        }
    }

    /**
     * Reads the flag from TcbTelData, defaulting to false; without the header the flag is not read
     * and false is returned.
     */
    private boolean isCertStopFlagSet() {
        boolean isStopped = false;
        boolean hasHeader = AppConfig.getShowHeader();
        if (hasHeader) {
            if (tcbPrefs == null) {
                tcbPrefs = getSharedPreferences("TcbTelData", MODE_PRIVATE);
            }
            // The key is prefixed with the device UUID, so each device id has its own stop flag.
            String flagKey = String.format("%s_mM003StopFlag", SessionInfo.getInstance().getDeviceUuid());
            isStopped = tcbPrefs.getBoolean(flagKey, false);
        }
        return isStopped;
    }


    /**
     * Returns the current activity inside the selected tab's group. When there is no selected
     * child, or the group has no current activity, every branch falls back to
     * TCBInsurance.instance. The selected child is cast to PushActivityGroup, so each tab's
     * content must be one.
     */
    public Activity getForegroundActivity() {
        Activity currentActivity = null;
        if (getCurrentActivity() != null) {
            currentActivity = ((PushActivityGroup) getCurrentActivity()).getCurrentActivity();
            if (currentActivity == null) {
                if (AppConfig.getShowMenu()) {
                    currentActivity = TCBInsurance.instance;
                } else {
                    currentActivity = TCBInsurance.instance;
                }
            }
        } else {
            if (AppConfig.getShowMenu()) {
                currentActivity = TCBInsurance.instance;
            } else {
                currentActivity = TCBInsurance.instance;
            }
        }
        return currentActivity;
    }

    /**
     * Writes the count under <uuid>_mCertificateErrorCount in TcbTelData, reusing the shared
     * editor and committing at once; getCertErrorCount reads the same key.
     */
    public void saveCertErrorCount(int count) {
        if (tcbPrefs == null) {
            tcbPrefs = getSharedPreferences("TcbTelData", MODE_PRIVATE);
        }
        if (tcbPrefsEditor == null) {
            tcbPrefsEditor = tcbPrefs.edit();
        }
        String key = String.format("%s_mCertificateErrorCount", SessionInfo.getInstance().getDeviceUuid());
        tcbPrefsEditor.putInt(key, count);
        tcbPrefsEditor.commit();
    }

    /**
     * Hides the soft keyboard for the given field, then asks in a non-cancelable dialog whether to
     * delete the certificate data. Confirm goes to ReloadListener, and cancel goes to ExitListener
     * with the button and field.
     */
    public void showCertLockDialog(final int errCount, final Button button, final EditText editText) {
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("簽章失敗");
        // The message is formatted with maxCertErrorCount, so it always shows 3, whatever count
        // reached this method.
        String message = String.format("憑證保護密碼連續輸入錯誤達%s次已鎖碼，是否刪除憑證資訊？",maxCertErrorCount);
        builder.setMessage(message).setCancelable(false).setPositiveButton(getString(R.string.confrim), new ReloadListener(this)).setNegativeButton(getString(R.string.cancel), new ExitListener(this, button, editText));
        builder.show();
    }

    /**
     * Shows the upgrade prompt with no handler, which also sets noHandler to true for
     * navigateService.
     */
    public void showServiceUpgrade(AppConfig.Environment2 env, String deadline) {
        showServiceUpgradeWithHandler(env, deadline, null);
    }


    /**
     * Remembers whether the last upgrade call came without a handler; navigateService runs its
     * step-4 service-state check only while this is true.
     */
    private boolean noHandler = true;
    /**
     * Dispatches on the upgrade state. With a handler, NULL, M001 and M003 return at once with
     * code 6666669. Other calls go on only when the header is shown: M001 to M008 each open a
     * dialog or screen, and any other state sends 6666669 if there is a handler. Without the
     * header nothing is shown and nothing is sent.
     */
    public void showServiceUpgradeWithHandler(AppConfig.Environment2 env, String deadline, Handler handler) {
        // noHandler is recorded before any return, so even a blocked call updates it.
        noHandler = handler == null;
        if (!noHandler) {
            boolean shouldBlock = false;
            switch (env) {
                case NULL:
                case M001:
                case M003:
                    shouldBlock = true;
                    break;
            }

            if (shouldBlock) {
                if (handler != null) {
                    handler.sendEmptyMessage(6666669);
                }
                return;
            }
        }

        boolean hasHeader = AppConfig.getShowHeader();
        if (hasHeader) {
            String title = getResources().getString(R.string.upgrade_dialog_title);
            // hasCert is true whenever any row exists for this device, even if its
            // certificate_sign value is empty; only the M002 listener receives it.
            boolean hasCert = false;
            CertificateDbHelper dbHelper = new CertificateDbHelper(this);
            String tableName = "dratetoEncryptCertificate";
            String[] columns = new String[]{"certificate_sign"};
            String selection = " user_id='" + SessionInfo.getInstance().getDeviceUuid() + "' ";
            ArrayList<String> result = dbHelper.queryList(tableName, columns, selection, null, null, null, null, null);
            hasCert = result != null && result.size() > 0;
            dbHelper.close();
            switch (env) {
                case M001: {
                    // The deadline must have at least eight characters: four for the year, two for
                    // the month and the rest for the day. A shorter or empty deadline shows
                    // nothing and sends no handler message.
                    if (deadline != null && !"".equals(deadline) && deadline.length() >= 8) {
                        String year = deadline.substring(0, 4);
                        String month = deadline.substring(4, 6);
                        String day = deadline.substring(6);
                        // For example a year part of 2020 becomes 109. If the year part is not a
                        // number, the exception is ignored and the Gregorian digits are kept.
                        try {
                            // Gregorian year to ROC calendar year
                            int y = Integer.parseInt(year);
                            y -= 1911;
                            year = "" + y;
                        } catch (Exception e) {
                        }
                        // The formatted date is inserted into the upgrade_m001 string.
                        String date = String.format("%s年%s月%s日", year, month, day);
                        String content = String.format(getResources().getString(R.string.upgrade_m001), date);
                        String button1 = getResources().getString(R.string.upgrade_update_now);
                        String button2 = getResources().getString(R.string.upgrade_update_wait);
                        // Update now goes to CertInfoOpenListener and wait goes to
                        // RetryDialogListener, both carrying the handler.
                        DialogHelper.showCustomButtonsDialog(this, title, content, button1, button2, new CertInfoOpenListener(this, handler), new RetryDialogListener(this, handler));
                    }
                }
                break;
                case M002: {
                    String content = getResources().getString(R.string.upgrade_m002);
                    String button1 = getResources().getString(R.string.upgrade_download_now);
                    String button2 = getResources().getString(R.string.upgrade_download_wait);
                    // M002 passes hasCert on to CsrSubmitListener along with the handler.
                    DialogHelper.showCustomButtonsDialog(this, title, content, button1, button2, new CsrSubmitListener(this, hasCert, handler), new ResultNotifyListener(this, handler));
                }
                break;
                case M003: {
                    // A set stop flag skips the screen and reports 6666669 instead.
                    boolean isStopped = isCertStopFlagSet();
                    if (isStopped) {
                        if (handler != null) {
                            handler.sendEmptyMessage(6666669);
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(this, Upgrade_M003.class);
                        // The Message holds the handler's Messenger, passed as an extra, so
                        // Upgrade_M003 can signal back. 6666663 reports that the screen was
                        // launched.
                        if (handler != null) {
                            android.os.Message message = new android.os.Message();
                            message.replyTo = new android.os.Messenger(handler);
                            intent.putExtra("OPTIMIZATION_M003", message);
                        }
                        // Starting an activity is asynchronous, so 6666663 is sent once
                        // startActivity returns, before Upgrade_M003 is on screen.
                        startActivity(intent);
                        if (handler != null) {
                            handler.sendEmptyMessage(6666663);
                        }
                    }
                }
                break;
                case M004: {
                    String content = getResources().getString(R.string.upgrade_m004);
                    String button1 = getResources().getString(R.string.upgrade_update_now);
                    String button2 = getResources().getString(R.string.upgrade_update_wait);
                    // M004 and M007 use update-style buttons with their own open and notify
                    // listeners; M007's second button is a plain cancel.
                    DialogHelper.showCustomButtonsDialog(this, title, content, button1, button2, new CertInfoOpenWithCodeListener(this, handler), new ResultNotifyWithCodeListener(this, handler));
                }
                break;
                case M005: {
                    String content = getResources().getString(R.string.upgrade_m005);
                    String button1 = getResources().getString(R.string.upgrade_download_now);
                    String button2 = getResources().getString(R.string.upgrade_download_wait);
                    DialogHelper.showCustomButtonsDialog(this, title, content, button1, button2, new LogoutNotifyListener(this, handler), new ReloadNotifyListener(this, handler));
                }
                break;
                case M006: {
                    String content = getResources().getString(R.string.upgrade_m006);
                    String confirm = getResources().getString(R.string.confrim);
                    // M006 and M008 show a single confirm button, with ErrorRetryListener and
                    // ServerErrorRetryListener respectively.
                    DialogHelper.showCustomConfirmDialog(this, title, confirm, content, new ErrorRetryListener(this, handler));
                }
                break;
                case M007: {
                    String content = getResources().getString(R.string.upgrade_m007);
                    String button1 = getResources().getString(R.string.upgrade_update_now);
                    String button2 = getResources().getString(R.string.cancel);
                    DialogHelper.showCustomButtonsDialog(this, title, content, button1, button2, new CertInfoOpenAltListener(this, handler), new ErrorNotifyListener(this, handler));
                }
                break;
                case M008: {
                    String content = getResources().getString(R.string.upgrade_m008);
                    String confirm = getResources().getString(R.string.confrim);
                    DialogHelper.showCustomConfirmDialog(this, title, confirm, content, new ServerErrorRetryListener(this, handler));
                }
                break;
                // Any other state reports 6666669 when a handler was given.
                default:
                    if (handler != null) {
                        handler.sendEmptyMessage(6666669);
                    }
                    break;
            }
        }
    }

    /**
     * Stores the listener in serviceListener.
     */
    public void setServiceListener(AppConfig.ClassListener listener) {
        serviceListener = listener;
    }

    public enum ServiceTarget {
        MobileBank, NTUH,
    }

    /**
     * Does not handle the reply here; posts it to dataHandler, so handling happens in that
     * handler's message loop.
     */
    @Override
    public void onResponse(IData data) {
        // obtainMessage takes a pooled Message with what 0 and the data as obj.
        Message message = dataHandler.obtainMessage(0, data);
        dataHandler.sendMessage(message);
    }

    /**
     * Builds and shows the non-cancelable login dialog. The id field is prefilled from the
     * AESCrypt-decoded user_national_id, and the keep-id switch from the data preferences. Login,
     * cancel and both apply buttons receive the three fields and handle their own actions.
     */
    public void showLoginDialog(ServiceTarget target) {
        LayoutInflater factory = getLayoutInflater();
        ViewGroup contentView = (ViewGroup) factory.inflate(R.layout.bktcb_login_dialog_content, null);
        EditText userIdInput = (EditText) contentView.findViewById(R.id.bktcb_login_dialog_userIdEditText);
        EditText userCodeInput = (EditText) contentView.findViewById(R.id.bktcb_login_dialog_userCodeEditText);
        EditText userKeyPassInput = (EditText) contentView.findViewById(R.id.bktcb_login_dialog_userKeyPassEditText);
        KeyboardUtils.bindSearchListeners(this, userKeyPassInput);
        userIdInput.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        Button firstApplyButton = (Button) contentView.findViewById(R.id.bktcb_first_apply_button);
        Button notYetApplyButton = (Button) contentView.findViewById(R.id.bktcb_not_yet_apply_button);
        // The id is displayed through MaskInputFilter with 3, 7 and '*' as a transformation
        // method, so only the shown text changes and getText still returns the full id.
        userIdInput.setTransformationMethod(new MaskInputFilter(3, 7, '*'));
        LinearLayout remainedIdContainer = (LinearLayout) contentView.findViewById(R.id.remained_ID_container);
        remainedIdContainer.setVisibility(View.VISIBLE);
        MySwitch keepSwitch = (MySwitch) contentView.findViewById(R.id.switcher);
        // When no id was saved, the device UUID is the default value and is passed to AESDecode as
        // well; a saved empty value leaves the field blank.
        final String keepUserId = tcbPrefs.getString("user_national_id", SessionInfo.getInstance().getDeviceUuid());
        if (keepUserId != null && !keepUserId.equals("")) {
            userIdInput.setText(AESCrypt.AESDecode(this, keepUserId));
        } else {
            userIdInput.setText("");
        }
        try {
            final boolean trackingEnabled = AppConfig.getTracking();
            // With tracking on, AppConfig.appKey is Base64-decoded as UTF-8 and split at commas
            // into the id, code and key pass fields. A failure at any step is swallowed, leaving
            // whatever fields were already set.
            if (trackingEnabled) {
                String key = AppConfig.appKey;
                byte[] authInfo = Base64.decode(key, 0);
                String temp = new String(authInfo, "UTF-8");
                userIdInput.setText(temp.split(",")[0]);
                userCodeInput.setText(temp.split(",")[1]);
                userKeyPassInput.setText(temp.split(",")[2]);
            }
        } catch (Exception ex) {}
        SharedPreferences dataPrefs = getSharedPreferences("data", MODE_PRIVATE);
        // The switch starts from the stored keepId choice, or false when none was ever saved.
        boolean keepIdStorage = dataPrefs.getBoolean("keepId", false);
        keepSwitch.setChecked(keepIdStorage);
        // The code field gets an alphanumeric filter built with 16, and the key pass a non-Chinese
        // filter built with 12.
        userCodeInput.setFilters(new InputFilter[]{InputFilters.createAlphanumericCaseFilter(16, false)});
        userKeyPassInput.setFilters(InputFilters.createNonChineseFilter(12, false));
        PhoneDialog.PhoneDialogBuilder builder = new PhoneDialog.PhoneDialogBuilder(this);
        builder.setCancelable(false).setContentView(contentView);
        // Adjust-pan with an always-visible input method keeps the keyboard up and pans the window
        // so the focused field stays in view.
        builder.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        final String login = getString(R.string.login);
        builder.setPositiveButton(login, new PhoneVerifyClickListener(this, userIdInput, userCodeInput, userKeyPassInput, keepSwitch));
        final String cancel = getString(R.string.cancel);
        builder.setNegativeButton(cancel, new ExitDialogListener(this, userIdInput, userCodeInput, userKeyPassInput));
        firstApplyButton.setOnClickListener(new FirstApplyLinkListener(this, userIdInput, userCodeInput, userKeyPassInput));
        notYetApplyButton.setOnClickListener(new ApplyServiceLinkListener(this, userIdInput, userCodeInput, userKeyPassInput));
        Dialog loginDialog = builder.create();
        loginDialog.setOnKeyListener(new SearchKeyBlocker(this));
        loginDialog.show();
    }

    /**
     * Hands a sign certificate to RsaKeyManager.applyKeySize. A null or empty argument is first
     * replaced by this device's stored certificate_sign, and stays as given when no row exists.
     */
    public void updateCertificateCache(String cert) {
        boolean needQuery = cert == null || "".equals(cert);
        if (needQuery) {
            CertificateDbHelper dbHelper = new CertificateDbHelper(this);
            String tableName = "dratetoEncryptCertificate";
            String[] columns = new String[] {
                    "certificate_sign"
            };
            String selection = " user_id='" + SessionInfo.getInstance().getDeviceUuid() + "' ";
            ArrayList<String> result = dbHelper.queryList(tableName, columns, selection, null, null, null, null, null);
            if (result != null && result.size() > 0) {
                cert = result.get(0);
            }
        }
        RsaKeyManager rsaKeyManager = RsaKeyManager.getShared();
        // applyKeySize receives the value even when it is still empty or null.
        rsaKeyManager.applyKeySize(cert);
    }

    /**
     * Saves the flag and handler for the later result steps, which checkCertExpiry reads, then
     * sends F1000201 for the given common name.
     */
    public void startCertificateFlow(String certCN, boolean showErrorMsg, Handler handler) {
        showResult = showErrorMsg;
        resultHandler = handler;
        SessionInfo info = SessionInfo.getInstance();
        F1000201 telegram = new F1000201();
        telegram.certCN = certCN;
        info.sendTelegram(this, telegram);
    }

    /**
     * Records the flag in forceFlag, sends FD000101 and shows progress until a later dismiss.
     */
    public void requestCustomerInfo(boolean showErrorMsg) {
        forceFlag = showErrorMsg;
        SessionInfo info = SessionInfo.getInstance();
        FD000101 telegram = new FD000101();
        info.sendTelegram(this, telegram);
        showDefaultProgress();
    }

    /**
     * Shows either the certificate password dialog or, after too many failures, the lock prompt.
     * The error count is reloaded from preferences first, so failures stored on earlier runs still
     * count.
     */
    public void showCertificateDialog(boolean result, String message, Handler handler) {
        showResult = result;
        resultHandler = handler;
        certErrorCount = getCertErrorCount();
        dismissProgress();
        LayoutInflater certFactory = getLayoutInflater();
        ViewGroup certContentView = (ViewGroup) certFactory.inflate(R.layout.certificate_dialog, null);

        final EditText certCodeEditText = (EditText) certContentView.findViewById(R.id.certificateCode);
        certCodeEditText.setFilters(InputFilters.createNonChineseFilter(12, false));
        KeyboardUtils.bindSearchListeners(this, certCodeEditText);
        // The lock prompt takes over once the count reaches maxCertErrorCount; for example a count
        // of 3 shows it, while 2 still shows the password dialog.
        final boolean tooManyErrors = certErrorCount != 0 && certErrorCount >= maxCertErrorCount;
        if (tooManyErrors) {
            LayoutInflater layoutInflater = getLayoutInflater();
            // In the lock path, a detached phone_dialog layout is inflated only to supply a button
            // for showCertLockDialog.
            View view = layoutInflater.inflate(R.layout.phone_dialog, null);
            Button positiveButton = (Button) view.findViewById(R.id.positiveButton);
            String certificatePrefsKey = String.format("%s-%s", SessionInfo.getInstance().getDeviceUuid(), certPrefsName);
            SharedPreferences certPrefs = getSharedPreferences(certificatePrefsKey, MODE_PRIVATE);
            SharedPreferences.Editor certPrefsEditor = certPrefs.edit();
            showCertLockDialog(certErrorCount, positiveButton, certCodeEditText);
        } else {
            TextView title = (TextView) certContentView.findViewById(R.id.title);
            TextView cardSubject = (TextView) certContentView.findViewById(R.id.subject);
            TextView codeTitle = (TextView) certContentView.findViewById(R.id.editTitle);
            TextView remindMessage = (TextView) certContentView.findViewById(R.id.remindmessage);
            title.setText(getString(R.string.useCertificate));
            cardSubject.setText(getString(R.string.inputCertificateCode));
            codeTitle.setText(getString(R.string.certificateTitle));
            remindMessage.setText(getString(R.string.certificateReminds));
            // With showResult set, the title becomes the given message, or the transaction type
            // name when that message is empty.
            if (showResult) {
                if (message == null || "".equals(message)) {
                    message = TransactionMessages.getTransactionTypeName();
                }
                title.setText(message);
            }
            PhoneDialog.PhoneDialogBuilder builder = new PhoneDialog.PhoneDialogBuilder(this);
            builder.setCancelable(false).setContentView(certContentView);
            builder.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

            // Button labels depend on the mode: plain confirm and cancel when showResult is set,
            // confirm use and not now otherwise. The password goes to CertPasswordListener, and
            // the negative button to ResetLoginListener.
            final String confirmUse = showResult ? "確定" : "確定使用";
            builder.setPositiveButton(confirmUse, new CertPasswordListener(this, certCodeEditText));

            final String deferUse = showResult ? "取消" : "暫不使用";
            builder.setNegativeButton(deferUse, new ResetLoginListener(this));
            // The dialog is built 270 dp wide, converted to pixels for the screen density, and
            // kept in certDialog.
            int width = (int) DensityUtil.dipToPx(this, 270.0F);
            certDialog = builder.buildDialog(width);
            certDialog.setOnKeyListener(new SearchKeyListener(this));
            certDialog.show();
        }
    }

    // The names the loaders, the certificate screens and the OTP confirmation call these under.
    public void start(boolean result, String message, Handler handler) {
        showCertificateDialog(result, message, handler);
    }

    /**
     * These four methods pass their three arguments unchanged to showServiceUpgradeWithHandler.
     */
    public void start(AppConfig.Environment2 env, String deadline, Handler handler) {
        showServiceUpgradeWithHandler(env, deadline, handler);
    }

    public void requestCertificateRegistration(AppConfig.Environment2 env, String deadline, Handler handler) {
        showServiceUpgradeWithHandler(env, deadline, handler);
    }

    public void checkServiceStatus(AppConfig.Environment2 env, String deadline, Handler handler) {
        showServiceUpgradeWithHandler(env, deadline, handler);
    }

    public void queryStatus(AppConfig.Environment2 env, String deadline, Handler handler) {
        showServiceUpgradeWithHandler(env, deadline, handler);
    }

    /**
     * Login failures share the certificate error counter and its preference key.
     */
    public int getLoginFailCount() {
        return getCertErrorCount();
    }

    public void setLoginFailCount(int count) {
        saveCertErrorCount(count);
    }

    /**
     * Returns the CGUtils error code from signing with the given password.
     */
    public int verifyCertificatePassword(String password) {
        return generateCertificateSign(password);
    }

    public void showLoading() {
        showDefaultProgress();
    }

    /**
     * Opens the password dialog in its default mode, with no result handler.
     */
    public void showCertificateInput() {
        showCertificateDialog(false, "", null);
    }

    /**
     * Builds a new progress dialog only when there is none or the old one is hidden. Repeated
     * calls while one is showing do nothing and ignore the new message. An empty or null message
     * falls back to the loading text.
     */
    public void showProgress(String msg) {
        boolean showNew = progressDialog == null || !progressDialog.isShowing();
        if (showNew) {
            String content = (msg == null || "".equals(msg)) ? "讀取資料中..." : msg;
            progressDialog = DialogHelper.createProgressDialogWithTitle(this, content, false, false);
        }
    }

    /**
     * Leaves the certificate step according to the module type. A successful hospital, NTUH or
     * insurance result closes every activity except that module's function list and returns.
     * Otherwise, for hospital and insurance, an open WebActivity resumes its flow; failing that,
     * the top function is closed. Only paths that reach the end run the step-4 check, and only
     * when the last upgrade call had no handler.
     */
    public void navigateService(boolean result) {
        showResult = result;
        dismissProgress();
        AppConfig.ModuleType type = AppConfig.getModuleType();
        switch (type) {
            case MobileBank:
                TabNavigator.refreshCurrentTab();
                break;
            case Hospital:
                if (showResult) {
                    String target = HospitalFunction.class.getSimpleName();
                    // The class simple name identifies which activity is kept.
                    TabNavigator.finishActivitiesExcept(target);
                    return;
                } else {
                    if (WebActivity.current != null) {
                        WebActivity.startModuleFlow();
                        return;
                    } else {
                        TabNavigator.closeTopFunction();
                    }
                }
                break;
            case NTUH:
                if (showResult) {
                    String target = NTUHFunctionList.class.getSimpleName();
                    TabNavigator.finishActivitiesExcept(target);
                    return;
                } else {
                    TabNavigator.closeTopFunction();
                }
                break;
            case Insurance:
                if (showResult) {
                    String target = InsuranceFunction.class.getSimpleName();
                    TabNavigator.finishActivitiesExcept(target);
                    return;
                } else {
                    if (WebActivity.current != null) {
                        WebActivity.startModuleFlow();
                        return;
                    } else {
                        TabNavigator.closeTopFunction();
                    }
                }
                break;
            default:
                break;
        }

        // For example MobileBank after showServiceUpgrade without a handler runs the check, while
        // after any handler variant it is skipped.
        if (noHandler) {
            SslotpState.getInstance().checkServiceStates(this, 4);
        }
    }

    /**
     * Loads this device's common name, RSA sign key and sign certificate, and publishes them to
     * SessionInfo and RsaKeyManager. It saves them, with the certificate serial number, in the
     * per-device preferences. It then signs the bytes of "test" with the key, using the given
     * password as the tag and the manager's hash type, and returns the CGUtils error code.
     */
    public int generateCertificateSign(String sign) {
        CertificateDbHelper dbHelper = new CertificateDbHelper(this);
        String tableName = "dratetoEncryptCertificate";
        String[] columns = new String[]{"cn", "rsa_key_sign", "certificate_sign"};
        String selection = " user_id='" + SessionInfo.getInstance().getDeviceUuid() + "' ";
        ArrayList<String> result = dbHelper.queryList(tableName, columns, selection, null, null, null, null, null);
        String authToken = null;
        String localeValue = "";
        String certSign = "";
        // With no stored row, SessionInfo and RsaKeyManager are not updated, and the preferences
        // receive a null common name and empty strings.
        if (result != null && result.size() > 0) {
            authToken = result.get(0);
            localeValue = result.get(1);
            certSign = result.get(2);
            SessionInfo.getInstance().setAuthToken(authToken);
            SessionInfo.getInstance().setLocale(localeValue);
            updateCertificateCache(certSign);
        }
        dbHelper.close();
        // The file name is <uuid>-TcbCertData, the same name showCertificateDialog builds.
        String name = String.format("%s-%s", SessionInfo.getInstance().getDeviceUuid(), certPrefsName);
        SharedPreferences prefs = getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(keyUserId, SessionInfo.getInstance().getDeviceUuid());
        editor.putString(keyCommonName, authToken);
        editor.putString(keyRsaSign, localeValue);
        editor.putString(keyCertSign, certSign);

        CGUtils cg = new CGUtils();
        String serialNumber = cg.CertGetSerialNumber(certSign);
        editor.putString(keySerialNumber, serialNumber);
        editor.commit();

        certificate = certSign;

        // A new CGUtils instance performs the sign step, and that instance's error code after
        // PureSign is the return value.
        cg = new CGUtils();
        String prsaPrivateKey = localeValue;
        prsaPrivateKey = "" + prsaPrivateKey;
        String plain = sign;
        byte[] data = "test".getBytes();
        String rsa = prsaPrivateKey;
        String tag = "" + plain;
        RsaKeyManager rsaMgr = RsaKeyManager.getShared();
        cg.PureSign(rsa, tag, data, rsaMgr.getHashType());
        return cg.GetErrorCode();
    }

    /**
     * Re-requests customer info with forceFlag cleared.
     */
    public void refreshState() {
        requestCustomerInfo(false);
    }

    /**
     * With the header shown, hides the keyboard of the focused view and posts
     * UpgradeDownloadRunnable 600 ms later. Without it, shows progress and sends the certificate
     * request at once.
     */
    public void hideKeyboardAndNotify() {
        boolean hasHeader = AppConfig.getShowHeader();
        if (hasHeader) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            View focus = getCurrentFocus();
            // getCurrentFocus must not be null on this path, since its window token is read
            // directly.
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            new Handler().postDelayed(new UpgradeDownloadRunnable(this), 600);
        } else {
            showDefaultProgress();
            sendCertificateRequest();
        }
    }

    /**
     * Non-cancelable three-button notice about an old login password: change now, remind at the
     * next login, or keep the password, each with its own listener.
     */
    public void showPasswordExpired() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("通知");
        String msg = "您的”網路銀行登入密碼”已經超過一年未做變更，基於網銀安全考量，建議您變更密碼。";
        builder.setMessage(msg);
        String once = "立即執行\n密碼變更";
        builder.setPositiveButton(once, new ReviseOpenListener(this));
        String next = "下次登入\n再通知";
        builder.setNeutralButton(next, new OtpPromptListener(this));
        String inquire = "不變更\n密碼";
        builder.setNegativeButton(inquire, new CustomerQueryClickListener(this));
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Finishes a certificate login. It reads both stored certificates, publishes their serial
     * numbers, and measures the sign certificate's remaining validity against the server time from
     * SessionInfo. Both branches set the timeout flag, adjust the module screens and report
     * success. The near-expiry branch also sets logged-in and gives its dialog
     * CertUpdateNoticeListener.
     */
    public void checkCertExpiry() {
        CertificateDbHelper dbHelper = new CertificateDbHelper(this);
        String tableName = "dratetoEncryptCertificate";
        String[] columns = new String[]{keyCertSign, keyCertEncrypt};
        String selection = " user_id='" + SessionInfo.getInstance().getDeviceUuid() + "' ";
        ArrayList<String> result = dbHelper.queryList(tableName, columns, selection, null, null, null, null, null);
        String cert = "";
        String cea = "";
        if (result != null && result.size() > 0) {
            cert = result.get(0);
            cea = result.get(1);
        }
        dbHelper.close();
        CGUtils cg = new CGUtils();
        String pin = cg.CertGetSerialNumber(cert);
        String trans = cg.CertGetSerialNumber(cea);
        SessionInfo.getInstance().setPinCode(pin);
        SessionInfo.getInstance().setTransCode(trans);
        Date time = cg.CertGetNotAfter(cert);
        Date now = new Date(SessionInfo.getInstance().getDateTime());
        // diff is the remaining lifetime in whole seconds; an already expired certificate gives a
        // negative value and takes the near-expiry branch.
        Long diff = Long.valueOf((time.getTime() - now.getTime()) / 1000);
        // Certificate expires within 30 days
        if (diff < 60 * 60 * 24 * 30) {
            // The limit is 2,592,000 seconds; for example 10 days left, 864,000 seconds, is below
            // it, while 40 days left is not.
            CertificateUpdateDbHelper dbHelper2 = new CertificateUpdateDbHelper(this);
            String tableName2 = "dratetoEncryptCertificateUpdate";
            columns = new String[]{"rsa_key_sign", "rsa_key_encrypt", "csr_key_sign", "csr_key_encrypt"};
            selection = " user_id='" + SessionInfo.getInstance().getDeviceUuid() + "' ";
            ArrayList<String> resultUpdate = dbHelper2.queryList(tableName2, columns, selection, null, null, null, null, null);
            dbHelper2.close();
            dismissProgress();
            SessionInfo.getInstance().setTimeoutFlag(true);
            SessionInfo.getInstance().setLoggedIn(true);
            MobileBank.hideReminder();
            HospitalFunction.prepareIntent();
            NTUHFunctionList.hideButtons();
            WebActivity.openOutAcctToMedical();
            // A waiting handler receives 6666660 with resultMessage as obj, in place of the
            // success dialog.
            if (showResult && resultHandler != null) {
                resultHandler.sendMessage(resultHandler.obtainMessage(6666660, 0, 0, resultMessage));
            } else {
                DialogHelper.showConfirmDialog(this, "登入訊息", "使用憑證成功", new CertUpdateNoticeListener(this));
            }
        } else {
            dismissProgress();
            SessionInfo.getInstance().setTimeoutFlag(true);
            MobileBank.hideReminder();
            HospitalFunction.prepareIntent();
            NTUHFunctionList.hideButtons();
            WebActivity.openOutAcctToMedical();
            if (showResult && resultHandler != null) {
                resultHandler.sendMessage(resultHandler.obtainMessage(6666660, 0, 0, resultMessage));
            } else {
                DialogHelper.showDefaultMessageDialog(this, "登入訊息", "使用憑證成功");
            }
        }
        // Whichever branch ran, the sign certificate is handed to RsaKeyManager and any progress
        // is dismissed again.
        updateCertificateCache(cert);
        dismissProgress();
    }

    public void showDefaultProgress() {
        showProgress("");
    }

    /**
     * Closes both the shared data-loading indicator and this activity's progress dialog; calling
     * it with nothing shown is allowed.
     */
    public void dismissProgress() {
        DataLoadingHelper.dismissLoading();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Reads the per-device error count from TcbTelData, 0 when none was ever saved.
     */
    public int getCertErrorCount() {
        if (tcbPrefs == null) {
            tcbPrefs = getSharedPreferences("TcbTelData", MODE_PRIVATE);
        }
        String key = String.format("%s_mCertificateErrorCount", SessionInfo.getInstance().getDeviceUuid());
        return tcbPrefs.getInt(key, 0);
    }

    public void navigateDefault() {
        navigateService(false);
    }

    /**
     * Refreshes customer info only when the header is shown.
     */
    public void refreshIfLoggedIn() {
        boolean hasHeader = AppConfig.getShowHeader();
        if (hasHeader) {
            refreshState();
        }
    }

    /**
     * Passes SessionInfo's merchant code to handleServiceAction, which uses it as the M001
     * deadline.
     */
    public boolean loginWithPassword() {
        String merchantCode = SessionInfo.getInstance().getMerchantCode();
        return handleServiceAction(merchantCode);
    }

    /**
     * Checks SslotpState's warning text: 4002 opens the outside key-pass revision screen, and 4306
     * shows the expired-password notice. 4002 is tested first, so text containing both opens the
     * revision screen. Null or other text returns false.
     */
    public boolean handleWarning() {
        boolean handled = false;
        if (SslotpState.getInstance().info.warnMsg != null) {
            if (SslotpState.getInstance().info.warnMsg.contains("4002")) {
                Intent resetIntent = new Intent(Starter.this, InternetKeyPassReviseOutside.class);
                startActivity(resetIntent);
                handled = true;
            } else if (SslotpState.getInstance().info.warnMsg.contains("4306")) {
                showPasswordExpired();
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Without the header nothing happens and false is returned. With it, M001 to M005 show the
     * upgrade dialog (only M001 passes the merchant code as its deadline), M006 to M008 are
     * treated as handled without a dialog, and other states run the rest of the service-state check
     * from step 4 and count as handled, so the caller does not run step 4 a second time.
     */
    private boolean handleServiceAction(String merchantCode) {
        boolean handled = false;
        boolean hasHeader = AppConfig.getShowHeader();
        if(hasHeader){
            String service = "";
            // Each upgrade case goes through showServiceUpgrade with no handler, so noHandler
            // becomes true and navigateService later runs its step-4 check.
            switch (SessionInfo.getInstance().getTransactionType()) {
                case M001:
                    service = merchantCode;
                    showServiceUpgrade(SessionInfo.getInstance().getTransactionType(), service);
                    handled = true;
                    break;
                case M002:
                    service = "";
                    showServiceUpgrade(SessionInfo.getInstance().getTransactionType(), service);
                    handled = true;
                    break;
                case M003:
                    service = "";
                    showServiceUpgrade(SessionInfo.getInstance().getTransactionType(), service);
                    handled = true;
                    break;
                case M004:
                    service = "";
                    showServiceUpgrade(SessionInfo.getInstance().getTransactionType(), service);
                    handled = true;
                    break;
                case M005:
                    service = "";
                    showServiceUpgrade(SessionInfo.getInstance().getTransactionType(), service);
                    handled = true;
                    break;
                case M006:
                case M007:
                case M008:
                    handled = true;
                    break;

                default:
                    // Passes this activity and step 4 to SslotpState.
                    SslotpState.getInstance().checkServiceStates(Starter.this, 4);
                    handled = true;
                    break;
            }
        }
        return handled;
    }

}
