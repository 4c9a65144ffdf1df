/*
 * Process-wide static holder for a Starter reference, plus the enums that SslotpState and its
 * screens use to record which category, transaction or action is in progress. Every enum here
 * begins with Null, which SslotpState uses as the starting value of its matching field. The holder
 * does no locking and does not check what it is given; it only stores the reference and returns
 * it.
 */
package com.drateto.android.bk.tcb.sslotp.message;

import com.drateto.android.bk.tcb.Starter;

/**
 * Holder for the Starter reference.
 */
public class StarterHolder {

    /**
     * Stays null until setStarter is called, so a getStarter call made before that returns null;
     * later calls to setStarter replace the reference.
     */
    private static Starter starter = null;

    public static Starter getStarter() {
        return starter;
    }

    public static void setStarter(Starter starter) {
        StarterHolder.starter = starter;
    }

    public enum CtCardBillType {
        Null,
        ToTalCTCardBill,
        NoneListCTCardBill,
        PersonalCTCardPayLogIn,
        VACTCardBill
    }

    /**
     * SslotpState passes First when it opens the bound-ID query screen and FirstActive when it
     * opens the device-bundle screen, in both cases as the VC_DEVICE_AUTH_ACTION extra. Java enums
     * are Serializable, which is what lets putExtra accept them.
     */
    public enum DeviceBoundType {
        Null,
        First,
        FirstActive,
        Service,
        ServiceActive
    }

    public enum ForeignExchangeType {
        Null,
        ForeignExchangeDeposit,
        TwToForeignTransfer,
        ForeignToTwTransfer,
        ForeignDepositTransfer,
        SynthesisCurrentAcct,
        ForeignInterruptCurrentAndSaves
    }

    public enum InfoCategory {
        Null,
        News,
        Financeinfo,
        Fundinfo,
        Hospital,
        Mobliebank,
        Servicesite,
        Insurance,
        Homepage,
        Easyinfo
    }

    public enum FundAction {
        Null,
        BalanceReport,
        SmartReport,
        RealizeSearch,
        FundsPurchase,
        FundRedeem,
        FundsConvert,
        FundForwardSearch,
        FundForwardPurchase,
        FundForwardRedeem,
        FundForwardConvert,
        RiskTest,
        AuditNotify
    }

    public enum NtuhType {
        Null,
        NTUH,
        Module
    }

    public enum ModuleType {
        Null,
        Module
    }

    public enum LoanType {
        Null,
        CheckTotalLoans,
        PayInterestAndCaptial
    }

    public enum TransactionType {
        Null,
        Deposit,
        Transfer,
        Payment,
        Loans,
        Exchange,
        Ctcard,
        Funds,
        Certificate,
        Others,
        Otpservices,
        Devicebundle,
        StopPayment
    }

    public enum AddModifyType {
        Null,
        Add,
        Modify
    }

    public enum AccountChangeType {
        Null,
        LoginKeyPassChange,
        LoginCodeChange,
        AddressChange,
        EMailChange,
        UsuallyAcctSetting,
        DeletePromiseAcct,
        SecuritySystemChange,
        SSLKeyPassChange,
        StatementService
    }

    public enum BillType {
        Null,
        Fee,
        Cht,
        Vibo,
        TaiwanWater,
        TaipeiWater,
        TaiPower,
        Health,
        Labor,
        National,
        Tuition,
        TcbCCCard,
        FeulTax,
        EBill
    }

    public enum FirstServiceType {
        Null,
        First,
        Service
    }

    public enum DtxisType {
        Null,
        Dtxis,
        Ndtxis
    }

    public enum AgreeType {
        Null,
        Agree,
        Usually,
        Other
    }

    public enum TransferType {
        Null,
        AgreeTransfer,
        ForwardAgreeTransfer,
        ForwardTransSearchAndWriteOff,
        CurrentAndSavesToDeferral,
        InterruptCurrentAndSaves,
        TwToForeignTransfer,
        ForeignToTwTransfer
    }
}
