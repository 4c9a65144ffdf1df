/*
 * Turns a confirm press on the OTP dialog into one outgoing request. It closes the dialog and
 * shows loading first. It then reads the category and sub-type from the shared SslotpState
 * singleton to pick a request class and the page field that supplies its arguments. That choice
 * goes through page.buildTransferRequest, and the result is handed, with the stored connector, to
 * SessionInfo's sendTelegram. The page fields, and the static WebActivity.totalAmount and
 * WriteOffAgreeTransferAcct.action, must be filled before the click. When a required source is
 * null, handleMissingData is called and nothing is sent; when no sub-type case matches, a bare
 * F1000105 is sent instead.
 */
package com.drateto.android.bk.tcb.sslotp.dialog;

import android.content.DialogInterface;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.hospital.WebActivity;
import com.drateto.android.bk.mobilebank.otherservice.WriteOffAgreeTransferAcct;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.F4000102;
import com.drateto.android.bk.object.F4000401;
import com.drateto.android.bk.object.F4000502;
import com.drateto.android.bk.object.F5000103;
import com.drateto.android.bk.object.F5000104;
import com.drateto.android.bk.object.F6000102;
import com.drateto.android.bk.object.F6000202;
import com.drateto.android.bk.object.F6000301;
import com.drateto.android.bk.object.F6000403;
import com.drateto.android.bk.object.F7000101;
import com.drateto.android.bk.object.F7000201;
import com.drateto.android.bk.object.F7000301;
import com.drateto.android.bk.object.F7000402;
import com.drateto.android.bk.object.F7000501;
import com.drateto.android.bk.object.F7000601;
import com.drateto.android.bk.object.F7000701;
import com.drateto.android.bk.object.F7000801;
import com.drateto.android.bk.object.F7001001;
import com.drateto.android.bk.object.F7001101;
import com.drateto.android.bk.object.F8000401;
import com.drateto.android.bk.object.F9000303;
import com.drateto.android.bk.object.FF000102;
import com.drateto.android.bk.object.FF000104;
import com.drateto.android.bk.object.FG000402;
import com.drateto.android.bk.object.FG000404;
import com.drateto.android.bk.object.FG000406;
import com.drateto.android.bk.object.FH000104;
import com.drateto.android.bk.object.FI000403;
import com.drateto.android.bk.object.FI000405;
import com.drateto.android.bk.object.FI000407;
import com.drateto.android.bk.object.FI000503;
import com.drateto.android.bk.object.FI000505;
import com.drateto.android.bk.object.FI000507;
import com.drateto.android.bk.object.FI000509;
import com.drateto.android.bk.object.FI000511;
import com.drateto.android.bk.object.FI000602;
import com.drateto.android.bk.object.FJ000101;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;

/**
 * Handles the confirm click of the OTP dialog: builds the request for the
 * current transaction and sends it.
 */
class ConfirmClickListener implements DialogInterface.OnClickListener {

    /**
     * The activity that supplies most request arguments through its data fields, and whose
     * showLoading, handleMissingData and buildTransferRequest are called from onClick; it is
     * package-visible, unlike connector.
     */
    final SslOtpBaseActivity page;
    /**
     * Never called by this class; it is only passed, unchanged, to sendTelegram together with the
     * request built in onClick.
     */
    private final ResponseListener connector;

    /**
     * Both references are stored as given with no null check, so a null page fails at the first
     * page call in onClick.
     */
    ConfirmClickListener(SslOtpBaseActivity page, ResponseListener connector) {
        this.page = page;
        this.connector = connector;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before any data check, so a click that ends in handleMissingData
        // still closes it; which is ignored, so every button wired to this listener behaves alike.
        dialog.dismiss();

        // Loading is shown before the checks below; the early-return paths call handleMissingData
        // without sending, and this method itself never hides the indicator.
        page.showLoading();

        // Default request: only a matching inner case replaces it, so it is what gets sent when no
        // sub-type case matches, e.g. a Loans state whose loan type is not PayInterestAndCaptial.
        F1000105 request = new F1000105();

        // Dispatch runs three levels deep: the category, then a category-specific type read fresh
        // from the same SslotpState singleton, then the page data; since the switch is on an enum,
        // a null category throws NullPointerException here.
        switch(SslotpState.getInstance().getCategory()) {
            case Hospital:
                // Both hospital types send FH000104 with empty account and currency; they differ
                // only in where the amount comes from.
                switch(SslotpState.getInstance().getNtuhType()) {
                    case NTUH: {
                        if (null == page.ntuhData) {
                            page.handleMissingData();
                            return;
                        }
                        // NTUH takes its amount from page.ntuhData, which the check above requires
                        // to be non-null.
                        request = page.buildTransferRequest(FH000104.class, "", page.ntuhData.totalAmount, "", "");
                        break;
                    }
                    case Module: {
                        // Module has no null check: the static WebActivity.totalAmount is passed
                        // with whatever value it holds.
                        request = page.buildTransferRequest(FH000104.class, "", WebActivity.totalAmount, "", "");
                        break;
                    }
                }
                break;
            // Mobliebank branches on the transaction type, and each inner switch handles only its
            // listed sub-types; any other sub-type keeps the default request.
            case Mobliebank:
                switch(SslotpState.getInstance().getTransactionType()) {
                    case Transfer:
                        switch (SslotpState.getInstance().getTransferType()) {
                            case InterruptCurrentAndSaves: {
                                if (null == page.agreeInfo) {
                                    page.handleMissingData();
                                    return;
                                }
                                // Argument order used throughout: request class, an account field,
                                // an amount field, a currency field (empty here), and a fifth
                                // string that only FundForwardSearch fills.
                                request = page.buildTransferRequest(F6000202.class, page.agreeInfo.account, page.agreeInfo.balance, "", "");
                                break;
                            }
                            case CurrentAndSavesToDeferral: {
                                if (null == page.certList) {
                                    page.handleMissingData();
                                    return;
                                }
                                // certList is read by position, with entry 0 in the account slot
                                // and entry 5 in the amount slot, so it must hold at least six
                                // entries.
                                request = page.buildTransferRequest(F6000102.class, page.certList.get(0), page.certList.get(5), "", "");
                                break;
                            }
                            case ForwardTransSearchAndWriteOff: {
                                if (null == page.certInfo) {
                                    page.handleMissingData();
                                    return;
                                }
                                // certInfo supplies the account and amount as named fields, not by
                                // position.
                                request = page.buildTransferRequest(F4000502.class, page.certInfo.trnsfrOutAccnt, page.certInfo.trnsfrAmount, "", "");
                                break;
                            }
                            case ForwardAgreeTransfer: {
                                if (null == page.items) {
                                    page.handleMissingData();
                                    return;
                                }
                                // ForwardAgreeTransfer and AgreeTransfer read the same page.items
                                // positions 3 and 4; they differ only in request class, F4000401
                                // versus F4000102.
                                request = page.buildTransferRequest(F4000401.class, page.items.get(3), page.items.get(4), "", "");
                                break;
                            }
                            case AgreeTransfer: {
                                if (null == page.items) {
                                    page.handleMissingData();
                                    return;
                                }
                                request = page.buildTransferRequest(F4000102.class, page.items.get(3), page.items.get(4), "", "");
                                break;
                            }
                            // Both directions share one case and one request class, F5000103, and
                            // this Transfer case is among the few that fill the currency slot,
                            // here with trnsfrOutCurr.
                            case TwToForeignTransfer:
                            case ForeignToTwTransfer: {
                                if (null == page.exchangeInfo) {
                                    page.handleMissingData();
                                    return;
                                }
                                request = page.buildTransferRequest(F5000103.class, page.exchangeInfo.trnsfrOutAccnt, page.exchangeInfo.trnsfrOutAmount, page.exchangeInfo.trnsfrOutCurr, "");
                                break;
                            }
                        }
                        break;
                    // Payment branches on the bill type; each case checks and reads its own page
                    // source.
                    case Payment: {
                        switch (SslotpState.getInstance().getBillType()) {
                            case Fee:
                                // A Fee bill prefers exchangeList with request F7000101. Only when
                                // exchangeList is null does it fall back to fuelTaxInfo, which
                                // builds the same F7001101 request as FeulTax. Missing data is
                                // reported only when both lists are null.
                                if (null == page.exchangeList) {
                                    if (null == page.fuelTaxInfo) {
                                        page.handleMissingData();
                                        return;
                                    }
                                    request = page.buildTransferRequest(F7001101.class, page.fuelTaxInfo.get(0),
                                            page.fuelTaxInfo.get(3), "", "");
                                    break;
                                }
                                // Both exchangeList and fuelTaxInfo are read at positions 0 and 3,
                                // so whichever one is used needs at least four entries.
                                request = page.buildTransferRequest(F7000101.class, page.exchangeList.get(0),
                                        page.exchangeList.get(3), "", "");
                                break;
                            case FeulTax: {
                                if (null == page.fuelTaxInfo) {
                                    page.handleMissingData();
                                    return;
                                }
                                // This builds the same request, from the same positions, as the
                                // Fee fallback above.
                                request = page.buildTransferRequest(F7001101.class, page.fuelTaxInfo.get(0), page.fuelTaxInfo.get(3), "", "");
                                break;
                            }
                            case TcbCCCard: {
                                if (null == page.creditCardInfo) {
                                    page.handleMissingData();
                                    return;
                                }
                                // A TcbCCCard bill and a PersonalCTCardPayLogIn card payment build
                                // the same F8000401 request from creditCardInfo positions 0 and 1.
                                request = page.buildTransferRequest(F8000401.class, page.creditCardInfo.get(0), page.creditCardInfo.get(1), "", "");
                                break;
                            }
                            case Tuition: {
                                if (null == page.tuitionData) {
                                    page.handleMissingData();
                                    return;
                                }
                                // Tuition reads its amount from position 2 of tuitionData.
                                request = page.buildTransferRequest(F7000801.class, page.tuitionData.get(0), page.tuitionData.get(2), "", "");
                                break;
                            }
                            case National: {
                                if (null == page.nationalAnnuityData) {
                                    page.handleMissingData();
                                    return;
                                }
                                // National, Labor and Health each read positions 0 and 4 of their
                                // own list, so each list needs at least five entries; only the
                                // request class differs.
                                request = page.buildTransferRequest(F7000601.class, page.nationalAnnuityData.get(0), page.nationalAnnuityData.get(4), "", "");
                                break;
                            }
                            case Labor: {
                                if (null == page.laborInsuranceData) {
                                    page.handleMissingData();
                                    return;
                                }
                                request = page.buildTransferRequest(F7000501.class, page.laborInsuranceData.get(0), page.laborInsuranceData.get(4), "", "");
                                break;
                            }
                            case Health: {
                                if (null == page.healthInsuranceData) {
                                    page.handleMissingData();
                                    return;
                                }
                                request = page.buildTransferRequest(F7000701.class, page.healthInsuranceData.get(0), page.healthInsuranceData.get(4), "", "");
                                break;
                            }
                            case TaiPower: {
                                if (null == page.fundList) {
                                    page.handleMissingData();
                                    return;
                                }
                                // TaiPower reads fundList at the same positions 0 and 4 as the
                                // insurance cases.
                                request = page.buildTransferRequest(F7000301.class, page.fundList.get(0), page.fundList.get(4), "", "");
                                break;
                            }
                            case TaipeiWater: {
                                if (null == page.transferResponse) {
                                    page.handleMissingData();
                                    return;
                                }

                                // Parsing starts from the raw amount string of transferResponse.
                                String trx = page.transferResponse.trnsfrAmount;

                                // strip leading zeros when the amount is numeric
                                try {
                                    // Leading zeros go away through an int round trip: "000150"
                                    // parses to 150 and becomes "150", and "-007" becomes "-7".
                                    // "12.50", a value past Integer.MAX_VALUE such as
                                    // "3000000000", and a null amount all throw
                                    // NumberFormatException.
                                    trx = "" + Integer.parseInt(trx);
                                } catch (Exception e) {
                                    // On any parse failure the original string is used unchanged,
                                    // so the request still goes out; a null amount stays null.
                                    trx = page.transferResponse.trnsfrAmount;
                                }
                                // TaipeiWater is the only case that reshapes its amount; every
                                // other case passes its amount field exactly as read.
                                request = page.buildTransferRequest(F7001001.class, page.transferResponse.account, trx, "", "");
                                break;
                            }
                            case TaiwanWater: {
                                if (null == page.accountList) {
                                    page.handleMissingData();
                                    return;
                                }
                                // accountList is read at positions 0 and 3, so it needs at least
                                // four entries.
                                request = page.buildTransferRequest(F7000201.class, page.accountList.get(0), page.accountList.get(3), "", "");
                                break;
                            }
                            case Cht: {
                                if (null == page.otherPayInfo) {
                                    page.handleMissingData();
                                    return;
                                }
                                // otherPayInfo supplies paymentAccount and amount as named fields.
                                request = page.buildTransferRequest(F7000402.class, page.otherPayInfo.paymentAccount, page.otherPayInfo.amount, "", "");
                                break;
                            }
                        }
                        break;
                    }
                    case Loans: {
                        // Only PayInterestAndCaptial is handled; any other loan type breaks out
                        // with the default F1000105 still in request.
                        switch (SslotpState.getInstance().getLoanType()) {
                            case PayInterestAndCaptial:
                                if (null == page.loanManage) {
                                    page.handleMissingData();
                                    return;
                                }
                                // loanManage supplies trnsfrOutAccnt and trnsfrAmount with no
                                // currency.
                                request = page.buildTransferRequest(F9000303.class, page.loanManage.trnsfrOutAccnt, page.loanManage.trnsfrAmount, "", "");
                                break;
                        }
                        break;
                    }
                    case Ctcard: {
                        // Only PersonalCTCardPayLogIn is handled here; other card types keep the
                        // default request.
                        switch (SslotpState.getInstance().getCtCardType()) {
                            case PersonalCTCardPayLogIn:
                                if (null == page.creditCardInfo) {
                                    page.handleMissingData();
                                    return;
                                }
                                request = page.buildTransferRequest(F8000401.class, page.creditCardInfo.get(0), page.creditCardInfo.get(1), "", "");
                            break;
                        }
                        break;
                    }
                    case Exchange: {
                        // Exchange branches on the foreign type, and here every case fills the
                        // currency slot from its own source.
                        switch (SslotpState.getInstance().getForeignType()) {
                            case ForeignInterruptCurrentAndSaves:
                                if (null == page.fundConvert) {
                                    page.handleMissingData();
                                    return;
                                }
                                // fundConvert passes currencyName in the currency slot.
                                request = page.buildTransferRequest(F6000403.class, page.fundConvert.account, page.fundConvert.amount, page.fundConvert.currencyName, "");
                                break;
                            case SynthesisCurrentAcct:
                                if (null == page.fundRedeem) {
                                    page.handleMissingData();
                                    return;
                                }
                                // fundRedeem passes transfrAmount and trnsfrOutCurr alongside
                                // trnsfrOutAccnt.
                                request = page.buildTransferRequest(F6000301.class, page.fundRedeem.trnsfrOutAccnt, page.fundRedeem.transfrAmount, page.fundRedeem.trnsfrOutCurr, "");
                                break;
                            case ForeignDepositTransfer:
                                if (null == page.fundPurchase) {
                                    page.handleMissingData();
                                    return;
                                }

                                request = page.buildTransferRequest(F5000104.class, page.exchangeInfo.trnsfrOutAccnt,  page.exchangeInfo.trnsfrOutAmount,  page.exchangeInfo.trnsfrOutCurr, "");
                                break;
                            case TwToForeignTransfer:
                            case ForeignToTwTransfer:
                                if (null == page.exchangeInfo) {
                                    page.handleMissingData();
                                    return;
                                }

                                // This is the same request as the Transfer branch's cases of the
                                // same names: F5000103 built from exchangeInfo.
                                request = page.buildTransferRequest(F5000103.class, page.exchangeInfo.trnsfrOutAccnt,  page.exchangeInfo.trnsfrOutAmount,  page.exchangeInfo.trnsfrOutCurr, "");
                                break;
                        }
                        break;
                    }
                    case Funds: {
                        // Each fund case checks both the container and the nested request object
                        // it reads, so a container whose nested request is null also goes to
                        // handleMissingData.
                        switch (SslotpState.getInstance().getFundType()) {
                            case FundForwardPurchase:
                                if (null == page.purchaseData || null == page.purchaseData.requestFI000405) {
                                    page.handleMissingData();
                                    return;
                                }

                                // The nested request's trustAcnt, amount and currency fill the
                                // account, amount and currency slots, and every other fund case
                                // except FundForwardSearch follows this pattern.
                                request = page.buildTransferRequest(FI000405.class, page.purchaseData.requestFI000405.trustAcnt,
                                        page.purchaseData.requestFI000405.amount, page.purchaseData.requestFI000405.currency, "");
                                break;
                            case FundsPurchase:
                                // The guard passes when at least one of requestFI000403 and
                                // requestFI000407 is set, so exactly one branch below runs;
                                // FI000403 wins when both are set.
                                if (null == page.purchaseData || ((null == page.purchaseData.requestFI000403) && (null == page.purchaseData.requestFI000407))) {
                                    page.handleMissingData();
                                    return;
                                }

                                if (null != page.purchaseData.requestFI000403) {
                                    request = page.buildTransferRequest(FI000403.class, page.purchaseData.requestFI000403.trustAcnt,
                                            page.purchaseData.requestFI000403.amount, page.purchaseData.requestFI000403.currency, "");
                                } else if (null != page.purchaseData.requestFI000407) {
                                    request = page.buildTransferRequest(FI000407.class, page.purchaseData.requestFI000407.trustAcnt,
                                            page.purchaseData.requestFI000407.amount, page.purchaseData.requestFI000407.currency, "");
                                }
                                break;
                            case FundForwardRedeem:
                                if (null == page.redeemData || null == page.redeemData.requestFI000505) {
                                    page.handleMissingData();
                                    return;
                                }

                                // Forward redeem and plain redeem read different nested requests,
                                // requestFI000505 versus requestFI000503, from the same
                                // redeemData.
                                request = page.buildTransferRequest(FI000505.class, page.redeemData.requestFI000505.trustAcnt,
                                        page.redeemData.requestFI000505.amount, page.redeemData.requestFI000505.currency, "");
                                break;
                            case FundRedeem:
                                if (null == page.redeemData || null == page.redeemData.requestFI000503) {
                                    page.handleMissingData();
                                    return;
                                }

                                request = page.buildTransferRequest(FI000503.class, page.redeemData.requestFI000503.trustAcnt,
                                        page.redeemData.requestFI000503.amount, page.redeemData.requestFI000503.currency, "");
                                break;
                            case FundForwardConvert:
                                if (null == page.convertData || null == page.convertData.requestFI000509) {
                                    page.handleMissingData();
                                    return;
                                }

                                request = page.buildTransferRequest(FI000509.class, page.convertData.requestFI000509.trustAcnt,
                                        page.convertData.requestFI000509.amount, page.convertData.requestFI000509.currency, "");
                                break;
                            case FundsConvert:
                                // As with purchases, the guard ensures one branch runs, and
                                // FI000507 takes priority over FI000511 when both are present.
                                if (null == page.convertData || ((null == page.convertData.requestFI000507) && (null == page.convertData.requestFI000511))) {
                                    page.handleMissingData();
                                    return;
                                }

                                if (null != page.convertData.requestFI000507) {
                                    request = page.buildTransferRequest(FI000507.class, page.convertData.requestFI000507.trustAcnt,
                                            page.convertData.requestFI000507.amount, page.convertData.requestFI000507.currency, "");
                                } else if (null != page.convertData.requestFI000511) {
                                    request = page.buildTransferRequest(FI000511.class, page.convertData.requestFI000511.trustAcnt,
                                            page.convertData.requestFI000511.amount, page.convertData.requestFI000511.currency, "");
                                }
                                break;
                            case FundForwardSearch:
                                if (null == page.forwardListData) {
                                    page.handleMissingData();
                                    return;
                                }

                                // This is the only case that fills the fifth argument, with
                                // transTypeDesc; redeemAccount takes the account slot and
                                // purchAmnt the amount slot.
                                request = page.buildTransferRequest(FI000602.class, page.forwardListData.redeemAccount,
                                        page.forwardListData.purchAmnt, page.forwardListData.currency, page.forwardListData.transTypeDesc);
                                break;
                        }
                        break;
                    }
                    case Others:
                        // Others branches on the account-change type; several of its cases send
                        // only a request class with empty strings.
                        switch (SslotpState.getInstance().getAccountChangeType()) {
                            case UsuallyAcctSetting: {
                                // Either list is enough. listA wins when both are set, and in
                                // every case the account is the value of the "label,value" row at position 1.
                                if (null == page.listA && null == page.listB) {
                                    page.handleMissingData();
                                    return;
                                }
                                if (null != page.listA) {
                                    // Example: the row "Account,0123456" yields "0123456", and
                                    // "a,b,c" yields "b"; a row with no comma splits into one
                                    // element, so [1] throws ArrayIndexOutOfBoundsException.
                                    request = page.buildTransferRequest(FG000404.class, String.valueOf(page.listA.get(1)).split(",")[1], "", "", "");
                                } else if (null != page.listB) {
                                    request = page.buildTransferRequest(FG000404.class, String.valueOf(page.listB.get(1)).split(",")[1], "", "", "");
                                }
                                break;
                            }
                            case EMailChange: {
                                if (null == page.forwardListB) {
                                    page.handleMissingData();
                                    return;
                                }
                                // EMailChange, AddressChange and StatementService pass only the
                                // request class; their lists are checked for null but never read,
                                // so that check alone decides whether anything is sent.
                                request = page.buildTransferRequest(FF000104.class, "", "", "", "");
                                break;
                            }
                            case AddressChange: {
                                if (null == page.forwardList) {
                                    page.handleMissingData();
                                    return;
                                }
                                request = page.buildTransferRequest(FF000102.class, "", "", "", "");
                                break;
                            }
                            case StatementService: {
                                if (null == page.listE) {
                                    page.handleMissingData();
                                    return;
                                }
                                request = page.buildTransferRequest(FJ000101.class, "", "", "", "");
                                break;
                            }
                            case DeletePromiseAcct: {
                                // The sub-action comes from the static
                                // WriteOffAgreeTransferAcct.action, not from SslotpState; if it is
                                // neither Add nor Delete, the default request is sent.
                                if (WriteOffAgreeTransferAcct.Action.Add == WriteOffAgreeTransferAcct.action) {
                                    if (null == page.listD) {
                                        page.handleMissingData();
                                        return;
                                    }
                                    // listD entry 0 goes in the account slot and entry 1, cast to
                                    // String, in the currency slot; a non-String entry 1 throws
                                    // ClassCastException.
                                    request = page.buildTransferRequest(FG000406.class, page.listD.get(0), "", (String) page.listD.get(1), "");
                                } else if (WriteOffAgreeTransferAcct.Action.Delete == WriteOffAgreeTransferAcct.action) {
                                    if (null == page.listC) {
                                        page.handleMissingData();
                                        return;
                                    }
                                    // Delete reads only listC entry 1, in the account slot,
                                    // leaving the amount and currency empty.
                                    request = page.buildTransferRequest(FG000402.class, page.listC.get(1), "", "", "");
                                }
                                break;
                            }
                        }
                        break;
                }
                break;

            case Insurance:
                // Insurance's Module builds the same FH000104 request from WebActivity.totalAmount
                // as Hospital's Module, again with no null check; other module types keep the
                // default request.
                switch (SslotpState.getInstance().getModuleType()) {
                    case Module:
                        request = page.buildTransferRequest(FH000104.class, "", WebActivity.totalAmount, "", "");
                        break;
                }
                break;
        }

        // sendTelegram is called once per click unless a data check returned first, and it
        // receives whichever request the switches left in place.
        SessionInfo.getInstance().sendTelegram(connector, request);
    }
}
