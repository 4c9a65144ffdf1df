/*
 * Process-wide state for the SSL and OTP flow, reached through the lazily created singleton from
 * getInstance. checkServiceStates walks up to four gate checks in order, and two of those gates
 * parse state strings stored earlier through the setters into numbers. The first gate that takes
 * over launches a screen or dialog and ends the walk; otherwise the module flow starts. Many
 * setter and getter names are aliases over one of a few backing fields, so a write through one
 * name changes what every alias of that field returns. reset clears the security and status values
 * but leaves the category enums in place.
 */
package com.drateto.android.bk.tcb.sslotp.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.hospital.WebActivity;
import com.drateto.android.bk.object.F1000101;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.Starter;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.service.devicebundle.SSLOTPatDeviceBoundID4QueryWithShared;
import com.drateto.android.bk.tcb.sslotp.service.devicebundle.SSLOTPatDeviceBundleServices;
import com.drateto.android.bk.tcb.sslotp.service.ssl.SSLOTPatSSLID4InfoWithFirst;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes;

import java.io.Serializable;
import java.util.HashMap;

public class SslotpState {

    /**
     * Created on the first getInstance call and then reused by every later call.
     */
    private static SslotpState instance = null;

    public F1000101 info = null;

    /**
     * These category and type fields start at their Null constants and change only through their
     * setters; reset does not touch them, so they survive endSession.
     */
    private StarterHolder.InfoCategory infoCategory = StarterHolder.InfoCategory.Null;
    private StarterHolder.TransactionType transactionType = StarterHolder.TransactionType.Null;
    private StarterHolder.TransferType transferType = StarterHolder.TransferType.Null;
    private StarterHolder.BillType billType = StarterHolder.BillType.Null;
    private StarterHolder.LoanType loanType = StarterHolder.LoanType.Null;
    private StarterHolder.ForeignExchangeType foreignExchangeType = StarterHolder.ForeignExchangeType.Null;
    private StarterHolder.CtCardBillType ctCardBillType = StarterHolder.CtCardBillType.Null;
    private StarterHolder.FundAction fundAction = StarterHolder.FundAction.Null;
    private StarterHolder.AccountChangeType accountChangeType = StarterHolder.AccountChangeType.Null;
    private StarterHolder.NtuhType ntuhType = StarterHolder.NtuhType.Null;
    private StarterHolder.ModuleType moduleType = StarterHolder.ModuleType.Null;

    /**
     * Bound-ID state read by handleBoundIdState, where only values that parse to 2 or 3 stop the
     * flow.
     */
    private String pendingFirst = "";
    /**
     * SSL state read by handleSslState, where only a value that parses to 2 stops the flow.
     */
    private String pendingSecond = "";
    /**
     * Generic slots, each reached through several alias accessors below; e.g. setTaxFlag writes
     * slot T, and both getBillPaymentFlag and getModulePaymentFlag read that same value back.
     */
    private String slotValueP = "";
    private String slotValueQ = "";
    private String slotValueR = "";
    private String slotValueS = "";
    private String slotValueT = "";
    private String slotValueU = "";
    private String slotValueV = "";
    /**
     * Starts as "2" and is written through setPlatformType or setNonSetFlag; reset leaves it
     * unchanged.
     */
    private String platformType = "2";

    private SecurityTypes.SecurityType primarySecurity = SecurityTypes.SecurityType.Null;
    private SecurityTypes.SecurityType secondarySecurity = SecurityTypes.SecurityType.Null;

    private F1000101.CategorySecurity categorySecurity = null;
    private F1000101.OtpSttsInfo otpSttsInfo = null;
    private F1000101.OtpCustInfo otpCustInfo = null;

    /**
     * Raw map of string flags that stays null until putParam or setParams supplies one; hasFlagY
     * treats a null map as holding nothing.
     */
    private HashMap params = null;

    /**
     * One-shot values: each take method returns its value once and clears it.
     */
    private String pendingFirstText = "";
    private String pendingSecondText = "";
    private String pendingThirdText = "";

    public static synchronized SslotpState getInstance() {
        // Runs under the class lock, so two threads making the first call at once still end up
        // with a single instance.
        if (instance == null) {
            instance = new SslotpState();
        }
        return instance;
    }

    void startDeviceBundleServices(Activity activity) {
        // Opens the device-bundle screen with the FirstActive action; BoundIdDialogListener calls
        // this when the user confirms the bound-ID dialog.
        Intent intent = new Intent();
        intent.setClass(activity, SSLOTPatDeviceBundleServices.class);
        intent.putExtra("VC_DEVICE_AUTH_ACTION", StarterHolder.DeviceBoundType.FirstActive);
        activity.startActivity(intent);
    }

    private boolean checkDeviceBound(Activity activity) {
        // Reads the state through the singleton rather than through this; the two are the same
        // object whenever this instance came from getInstance.
        String boundState = getInstance().getPendingFirst();
        return handleBoundIdState(activity, boundState);
    }

    private boolean handleBoundIdState(final Activity activity, final String boundState) {
        // level stays 0 and selects the dialog title message; state keeps -1 when the string is
        // null or not a plain integer, so such input falls to the default branch and returns true.
        int level = 0;
        int state = -1;
        boolean result;

        try {
            state = Integer.parseInt(boundState);
        } catch (NumberFormatException e) {
        }

        // A false result means this check took over the flow: "2" launches the bound-ID query
        // screen and "3" shows a confirm dialog, while "4", "" or "x" return true and let
        // checkServiceStates go on.
        switch (state) {
            case 2:
                startDeviceBoundQuery(activity);
                result = false;
                break;
            case 3:
                // The confirm button runs BoundIdDialogListener, which dismisses the dialog and
                // opens the device-bundle screen; the dialog text comes from message codes 0 and
                // 100.
                DialogHelper.showCustomButtonsDialog(activity,
                        TransactionMessages.getMessageByCode((Context) activity, level),
                        TransactionMessages.getMessageByCode((Context) activity, 100),
                        activity.getResources().getString(R.string.so_device_authenticate_boundid3_message_ok),
                        activity.getResources().getString(R.string.so_device_authenticate_boundid3_message_cancel),
                        new BoundIdDialogListener(this, activity),
                        new ActivityDismissListener(this, activity));
                result = false;
                break;
            default:
                result = true;
                break;
        }
        return result;
    }

    private boolean checkSslState(Activity activity) {
        String state = getInstance().getPendingSecond();
        return handleSslState(activity, state);
    }

    private boolean handleSslState(Activity activity, String state) {
        // As in handleBoundIdState, null or non-numeric text leaves -1. Only a string that parses
        // to 2, such as "2" or "02", opens the SSL info screen and returns false; " 2" with a
        // leading space fails to parse and continues.
        int val = -1;
        boolean result;

        try {
            val = Integer.parseInt(state);
        } catch (NumberFormatException e) {
        }

        switch (val) {
            case 2: {
                Intent intent = new Intent();
                intent.setClass(activity, SSLOTPatSSLID4InfoWithFirst.class);
                activity.startActivity(intent);
                result = false;
                break;
            }
            default:
                result = true;
                break;
        }
        return result;
    }

    private boolean checkForceUpdate(Activity activity) {
        boolean result;
        // This check has the opposite sense from the first two: true means the flow was taken
        // over. Types M006, M007 and M008 skip the password login and return false, and every
        // other type returns whatever Starter.loginWithPassword gives.
        switch (SessionInfo.getInstance().getTransactionType()) {
            case M006:
            case M007:
            case M008:
                result = false;
                break;
            default:
                result = Starter.getInstance().loginWithPassword();
                break;
        }
        return result;
    }

    private boolean checkNotification(Activity activity) {
        // A true result from handleWarning stops checkServiceStates before the module flow starts.
        return Starter.getInstance().handleWarning();
    }

    /**
     * Runs the checks in order, starting from step; a step of 3 skips the bound-ID and SSL checks.
     * The first check that takes over ends the call, and startModuleFlow runs only when none does.
     */
    public void checkServiceStates(Activity activity, int step) {
        if (AppConfig.getLogging()) {
            ensureDeviceReady();
        }
        // Stop at the first check that takes over the flow
        if (AppConfig.getUpdateCheck() && step <= 1 && !checkDeviceBound(activity)) {
            return;
        }
        if (AppConfig.getUpdateCheck() && step <= 2 && !checkSslState(activity)) {
            return;
        }
        if (AppConfig.getShowHeader() && step <= 3 && checkForceUpdate(activity)) {
            return;
        }
        if (AppConfig.getUpdateCheck() && step <= 4 && checkNotification(activity)) {
            return;
        }
        // Reached only when every check that ran let the flow continue.
        WebActivity.startModuleFlow();
    }

    private void ensureDeviceReady() {
    }

    private void startDeviceBoundQuery(Activity activity) {
        // Follows the same launch pattern as startDeviceBundleServices but opens the query screen
        // with the First action.
        Intent intent = new Intent();
        intent.setClass(activity, SSLOTPatDeviceBoundID4QueryWithShared.class);
        intent.putExtra("VC_DEVICE_AUTH_ACTION", StarterHolder.DeviceBoundType.First);
        activity.startActivity(intent);
    }

    // Peek-and-clear methods
    public String takePendingFirst() {
        // Hands out the value once; a second call made without a new setSecurityCode returns "".
        String val = pendingFirstText;
        pendingFirstText = "";
        return val;
    }

    public String takePendingSecond() {
        // Hands out the value once and clears it; setPrimaryValue refills it.
        String val = pendingSecondText;
        pendingSecondText = "";
        return val;
    }

    public String takePendingThird() {
        // Hands out the value once and clears it; setSecondaryValue refills it.
        String val = pendingThirdText;
        pendingThirdText = "";
        return val;
    }

    public synchronized void reset() {
        // Each value goes back to its start value, and going through setPendingFirst also sets
        // AppConfig's device-bound flag to false. The enum type fields, platformType and
        // selectedType are left as they are.
        setPendingFirst("");
        setPendingSecond("");
        setSlotValueP("");
        setSlotValueQ("");
        setSlotValueR("");
        setSlotValueS("");
        setSlotValueT("");
        setSlotValueU("");
        setSlotValueV("");
        setPrimarySecurity(SecurityTypes.SecurityType.Null);
        setSecondarySecurity(SecurityTypes.SecurityType.Null);
        setCategorySecurity((F1000101.CategorySecurity) null);
        setOtpSttsInfo((F1000101.OtpSttsInfo) null);
        setOtpCustInfo((F1000101.OtpCustInfo) null);
        setParams((HashMap) null);
        setPendingFirstText("");
        setPendingSecondText("");
        setPendingThirdText("");
    }

    public void onCleared() {
    }

    public void setCategorySecurity(F1000101.CategorySecurity categorySecurity) {
        this.categorySecurity = categorySecurity;
    }

    public void setOtpCustInfo(F1000101.OtpCustInfo otpCustInfo) {
        this.otpCustInfo = otpCustInfo;
    }

    public void setOtpSttsInfo(F1000101.OtpSttsInfo otpSttsInfo) {
        this.otpSttsInfo = otpSttsInfo;
    }

    public void setCtCardType(StarterHolder.CtCardBillType ctCardBillType) {
        this.ctCardBillType = ctCardBillType;
    }

    public void setForeignType(StarterHolder.ForeignExchangeType foreignExchangeType) {
        this.foreignExchangeType = foreignExchangeType;
    }

    public void setCategory(StarterHolder.InfoCategory infoCategory) {
        this.infoCategory = infoCategory;
    }

    public void setFundType(StarterHolder.FundAction fundAction) {
        this.fundAction = fundAction;
    }

    public void setNtuhType(StarterHolder.NtuhType ntuhType) {
        this.ntuhType = ntuhType;
    }

    public void setModuleType(StarterHolder.ModuleType moduleType) {
        this.moduleType = moduleType;
    }

    public void setLoanType(StarterHolder.LoanType loanType) {
        this.loanType = loanType;
    }

    public void setTransactionType(StarterHolder.TransactionType transactionType) {
        this.transactionType = transactionType;
    }

    public void setAccountChangeType(StarterHolder.AccountChangeType accountChangeType) {
        this.accountChangeType = accountChangeType;
    }

    public void setBillType(StarterHolder.BillType billType) {
        this.billType = billType;
    }

    public void setTransferType(StarterHolder.TransferType transferType) {
        this.transferType = transferType;
    }

    public void setPrimarySecurity(SecurityTypes.SecurityType primarySecurity) {
        this.primarySecurity = primarySecurity;
    }

    public void setPendingFirst(String pendingFirst) {
        // Mirrors the state into AppConfig: only the exact string "4" marks the device as bound,
        // while null, "" or " 4" mark it unbound. The aliases setBoundId and setState also go
        // through here.
        this.pendingFirst = pendingFirst;
        AppConfig.setDeviceBound("4".equals(pendingFirst));
    }

    public void putParam(String key, String value) {
        // The map is created on first use; since both branches put, a repeated key replaces its
        // earlier value.
        if (params == null) {
            params = new HashMap();
        }
        if (params.containsKey(key)) {
            params.put(key, value);
        } else {
            params.put(key, value);
        }
    }

    public void setParams(HashMap params) {
        // Passing null drops all params; hasFlagY then returns false, and the next putParam starts
        // a fresh map.
        this.params = params;
    }

    public StarterHolder.InfoCategory getCategory() {
        return infoCategory;
    }

    public void setSecondarySecurity(SecurityTypes.SecurityType secondarySecurity) {
        this.secondarySecurity = secondarySecurity;
    }

    public void setPendingSecond(String pendingSecond) {
        this.pendingSecond = pendingSecond;
    }

    public StarterHolder.TransactionType getTransactionType() {
        return transactionType;
    }

    public void setSlotValueP(String slotValueP) {
        this.slotValueP = slotValueP;
    }

    public StarterHolder.TransferType getTransferType() {
        return transferType;
    }

    public void setSlotValueQ(String slotValueQ) {
        this.slotValueQ = slotValueQ;
    }

    public StarterHolder.BillType getBillType() {
        return billType;
    }

    public void setSlotValueR(String slotValueR) {
        this.slotValueR = slotValueR;
    }

    public StarterHolder.LoanType getLoanType() {
        return loanType;
    }

    public void setSlotValueS(String slotValueS) {
        this.slotValueS = slotValueS;
    }

    public StarterHolder.ForeignExchangeType getForeignType() {
        return foreignExchangeType;
    }

    public void setSlotValueT(String slotValueT) {
        this.slotValueT = slotValueT;
    }

    public StarterHolder.CtCardBillType getCtCardType() {
        return ctCardBillType;
    }

    public void setSlotValueU(String slotValueU) {
        this.slotValueU = slotValueU;
    }

    public StarterHolder.FundAction getFundType() {
        return fundAction;
    }

    public void setSlotValueV(String slotValueV) {
        this.slotValueV = slotValueV;
    }

    public StarterHolder.AccountChangeType getAccountChangeType() {
        return accountChangeType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public StarterHolder.NtuhType getNtuhType() {
        return ntuhType;
    }

    public boolean hasFlagY(String key) {
        // The check is case-sensitive: it is true only when the stored value equals "Y", so "y", a
        // missing key or a null map all give false.
        return params == null ? false : "Y".equals(params.get(key));
    }

    public StarterHolder.ModuleType getModuleType() {
        return moduleType;
    }

    public void setPendingFirstText(String pendingFirstText) {
        this.pendingFirstText = pendingFirstText;
    }

    public void setPendingSecondText(String pendingSecondText) {
        this.pendingSecondText = pendingSecondText;
    }

    public void setPendingThirdText(String pendingThirdText) {
        this.pendingThirdText = pendingThirdText;
    }

    public String getPendingFirst() {
        return pendingFirst;
    }

    public String getPendingSecond() {
        return pendingSecond;
    }

    public String getSlotValueP() {
        return slotValueP;
    }

    public String getSlotValueQ() {
        return slotValueQ;
    }

    public String getSlotValueR() {
        return slotValueR;
    }

    public String getSlotValueS() {
        return slotValueS;
    }

    public String getSlotValueT() {
        return slotValueT;
    }

    public String getSlotValueU() {
        return slotValueU;
    }

    public String getSlotValueV() {
        return slotValueV;
    }

    public SecurityTypes.SecurityType getPrimarySecurity() {
        return primarySecurity;
    }

    public SecurityTypes.SecurityType getSecondarySecurity() {
        return secondarySecurity;
    }

    public F1000101.CategorySecurity getCategorySecurity() {
        return categorySecurity;
    }

    public F1000101.OtpSttsInfo getOtpSttsInfo() {
        return otpSttsInfo;
    }

    public F1000101.OtpCustInfo getOtpCustInfo() {
        return otpCustInfo;
    }


    // Names the callers use for the states above

    public void setBoundId(String state) {
        // setBoundId and setState both write pendingFirst, so either one also updates the
        // device-bound flag.
        setPendingFirst(state);
    }

    public void setState(String state) {
        setPendingFirst(state);
    }


    public String getDeviceBindStatus() {
        return getPendingFirst();
    }

    public String getStatusFlag() {
        return getPendingFirst();
    }

    public void setSslId(String state) {
        // setSslId and setStatus both write the SSL state that handleSslState parses.
        setPendingSecond(state);
    }

    public void setStatus(String state) {
        setPendingSecond(state);
    }

    public void setOtpId(String state) {
        // setOtpId and setBindStatus share slot P, which getOtpStatus reads back.
        setSlotValueP(state);
    }

    public void setBindStatus(String state) {
        setSlotValueP(state);
    }

    public String getOtpStatus() {
        return getSlotValueP();
    }

    public void setDefAuthTypeValue(String value) {
        setSlotValueQ(value);
    }

    public String getPreferredSecurityKey() {
        return getSlotValueQ();
    }

    public void setAuthTypeValue(String value) {
        // setAuthTypeValue, setTypeList and setAuthTypes all write slot R, and getTypeList,
        // getAuthTypes and getEnabledSecurityKeys all return it, so the last write wins for every
        // name.
        setSlotValueR(value);
    }

    public void setTypeList(String value) {
        setSlotValueR(value);
    }

    public void setAuthTypes(String value) {
        setSlotValueR(value);
    }

    public String getTypeList() {
        return getSlotValueR();
    }

    public String getAuthTypes() {
        return getSlotValueR();
    }

    public String getEnabledSecurityKeys() {
        return getSlotValueR();
    }

    public void setEmail(String email) {
        setSlotValueS(email);
    }

    public String getEmail() {
        return getSlotValueS();
    }

    public void setTaxFlag(String flag) {
        setSlotValueT(flag);
    }

    public String getBillPaymentFlag() {
        return getSlotValueT();
    }

    public String getModulePaymentFlag() {
        return getSlotValueT();
    }

    public void setAAcctFlag(String flag) {
        setSlotValueU(flag);
    }

    public String getAgreementStatus() {
        return getSlotValueU();
    }

    public void setNAAcctFlag(String flag) {
        // Slot V is read back by both getMobileAgreementStatus and getAgreeAccountMode.
        setSlotValueV(flag);
    }

    public String getMobileAgreementStatus() {
        return getSlotValueV();
    }

    public String getAgreeAccountMode() {
        return getSlotValueV();
    }

    public void setNonSetFlag(String flag) {
        // Writes platformType, which reset leaves untouched.
        setPlatformType(flag);
    }

    /** The types the user holds (AuthType). */
    public void setAuthType(SecurityTypes.SecurityType type) {
        // setAuthType and setSecurityType with an enum both write primarySecurity, which
        // getSecurityType, getUserSecurityType and getEncryptType all read.
        setPrimarySecurity(type);
    }

    public void setSecurityType(SecurityTypes.SecurityType type) {
        setPrimarySecurity(type);
    }

    /** The code ("1", "2", "3") the next request is sent under. */
    public void setSecurityType(String code) {
        // Java picks this overload for a String argument and the enum one for a SecurityType; a
        // bare null literal matches both and does not compile. The code goes to the one-shot slot
        // that takePendingFirst hands out.
        setSecurityCode(code);
    }

    public SecurityTypes.SecurityType getSecurityType() {
        return getPrimarySecurity();
    }

    public SecurityTypes.SecurityType getUserSecurityType() {
        return getPrimarySecurity();
    }

    public SecurityTypes.SecurityType getEncryptType() {
        return getPrimarySecurity();
    }

    /** The user's default type (DefAuthType). */
    public void setDefAuthType(SecurityTypes.SecurityType type) {
        // Writes secondarySecurity, which getPreferredSecurityType and getDefaultSecurityType
        // read; it is separate from slot Q, which getPreferredSecurityKey reads.
        setSecondarySecurity(type);
    }

    public SecurityTypes.SecurityType getPreferredSecurityType() {
        return getSecondarySecurity();
    }

    public SecurityTypes.SecurityType getDefaultSecurityType() {
        return getSecondarySecurity();
    }

    /** The type chosen for the transaction at hand and its code. */
    private SecurityTypes.SecurityType selectedType = SecurityTypes.SecurityType.Null;

    public void setSelectedType(SecurityTypes.SecurityType type) {
        selectedType = type;
    }

    public SecurityTypes.SecurityType getCurrentSecurityType() {
        return selectedType;
    }

    public void setSecurityCode(String code) {
        // setSecurityCode, setAuthCode and the String form of setSecurityType all fill the slot
        // that takePendingFirst reads and clears.
        setPendingFirstText(code);
    }

    public void setAuthCode(String code) {
        setSecurityCode(code);
    }

    /** The SSL password or the OTP, as sent in SecurityPassword. */
    public void setPrimaryValue(String value) {
        // One-shot: takePendingSecond returns it once and then clears it.
        setPendingSecondText(value);
    }

    /** The OTP access token, as sent in Acctoken. */
    public void setSecondaryValue(String value) {
        // One-shot: takePendingThird returns it once and then clears it.
        setPendingThirdText(value);
    }

    public void register(F1000101.CategorySecurity s) {
        // The register overloads are chosen by the argument's static type; a null literal matches
        // all three and fails to compile, so pass a typed variable.
        setCategorySecurity(s);
    }

    public void register(F1000101.OtpCustInfo c) {
        setOtpCustInfo(c);
    }

    public void register(F1000101.OtpSttsInfo m) {
        setOtpSttsInfo(m);
    }

    public F1000101.CategorySecurity getSecurityInfo() {
        return getCategorySecurity();
    }

    public void setCustInfo(F1000101.OtpCustInfo c) {
        setOtpCustInfo(c);
    }

    public F1000101.OtpCustInfo getCustInfo() {
        return getOtpCustInfo();
    }

    public F1000101.OtpCustInfo getOtpInfo() {
        return getOtpCustInfo();
    }

    public void setSttsInfo(F1000101.OtpSttsInfo m) {
        setOtpSttsInfo(m);
    }

    public F1000101.OtpSttsInfo getUserStatus() {
        // getUserStatus, getLoginStatus and getAuthStatusInfo all return the same otpSttsInfo
        // object.
        return getOtpSttsInfo();
    }

    public F1000101.OtpSttsInfo getLoginStatus() {
        return getOtpSttsInfo();
    }

    public F1000101.OtpSttsInfo getAuthStatusInfo() {
        return getOtpSttsInfo();
    }

    public void setInfoCategory(StarterHolder.InfoCategory c) {
        setCategory(c);
    }

    public void setInfo(StarterHolder.InfoCategory c) {
        setCategory(c);
    }

    public StarterHolder.InfoCategory getInfoCategory() {
        return getCategory();
    }

    public StarterHolder.InfoCategory getMainCategory() {
        return getCategory();
    }

    public void setCurrentTransactionType(StarterHolder.TransactionType t) {
        setTransactionType(t);
    }

    public StarterHolder.TransactionType getFunctionCategory() {
        return getTransactionType();
    }

    public StarterHolder.TransactionType getServiceCategory() {
        return getTransactionType();
    }

    public void setCurrentAction(StarterHolder.FundAction f) {
        setFundType(f);
    }

    public StarterHolder.FundAction getFundAction() {
        return getFundType();
    }

    public void setForeignExchangeType(StarterHolder.ForeignExchangeType f) {
        setForeignType(f);
    }

    public void setStarterType(StarterHolder.ForeignExchangeType f) {
        setForeignType(f);
    }

    public StarterHolder.ForeignExchangeType getForeignExchangeType() {
        return getForeignType();
    }

    public StarterHolder.ForeignExchangeType getExchangeType() {
        return getForeignType();
    }

    public StarterHolder.CtCardBillType getCtCardBillType() {
        return getCtCardType();
    }

    public StarterHolder.BillType getPaymentType() {
        return getBillType();
    }

    public StarterHolder.AccountChangeType getOthersType() {
        return getAccountChangeType();
    }

    public StarterHolder.NtuhType getHospitalType() {
        return getNtuhType();
    }

    public StarterHolder.ModuleType getInsuranceType() {
        return getModuleType();
    }

    /**
     * Whether the user holds the hospital or insurer registration key ("1-id" or "2-id") in the
     * parameters.
     */
    public boolean isRegistered(String key) {
        return hasFlagY(key);
    }

    public void endSession() {
        // Clears state through reset, so the category enums and selectedType survive the end of a
        // session.
        reset();
    }

    /**
     * The OTP reply of F1000105: access token, check code and seconds the OTP stays valid.
     */
    public static class Credentials implements Serializable {

        /**
         * All three fields start as empty strings rather than null; being Serializable lets an
         * instance travel as an Intent extra.
         */
        private String accessToken = "";
        private String checkCode = "";
        private String otpSec = "";

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getCheckCode() {
            return checkCode;
        }

        public void setCheckCode(String checkCode) {
            this.checkCode = checkCode;
        }

        public String getOtpSec() {
            return otpSec;
        }

        public void setOtpSec(String otpSec) {
            this.otpSec = otpSec;
        }
    }
}
