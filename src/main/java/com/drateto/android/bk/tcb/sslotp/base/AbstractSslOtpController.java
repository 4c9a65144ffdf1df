/*
 * Decides whether a transfer, payment, loan, fund or profile action may run, given the security
 * type in SslotpState and the per-category code lists from TransactionMessages. start stores an
 * enum target from one of the StarterHolder action types in the matching current*Action field,
 * then runs three stages in order. First dispatchAction, which may send a request or show an error
 * and stop. Then isAuthorizationBlocked, which reports errors for an unset security type and
 * otherwise lets checkAuthMode pick an ActionGuard call. Last the abstract performAction, reached
 * only when neither earlier stage stopped. Sent requests answer through onResponse, which clears
 * loading and posts the response to the handler.
 */
package com.drateto.android.bk.tcb.sslotp.base;

import android.app.Activity;
import android.os.Handler;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.F4000101;
import com.drateto.android.bk.object.F5000101;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.dialog.SslOtpBaseActivity;
import com.drateto.android.bk.tcb.sslotp.message.ActionGuard;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes.SecurityType;

/**
 * Subclasses supply performAction and get control only for actions that pass every check. They
 * also inherit onResponse, so a subclass activity can be the listener that sendTelegram reports
 * to. The checks take no user state as arguments; they read the current fields, this.activity and
 * the SslotpState singleton.
 */
public abstract class AbstractSslOtpController extends SslOtpBaseActivity
  implements ResponseListener
{
  /**
   * Each current*Action field starts at its enum's Null value and holds the last target of that
   * enum type passed to start. start overwrites only the field whose type matches, so the other
   * eight keep older values. checkAuthMode reads currentTransferAction whichever category is being
   * checked. For a bill or fund target it therefore sees whatever transfer start last stored, or
   * Null if none.
   */
  public StarterHolder.TransferType currentTransferAction = StarterHolder.TransferType.Null;
  public StarterHolder.BillType currentBillAction = StarterHolder.BillType.Null;
  public StarterHolder.LoanType currentLoanAction = StarterHolder.LoanType.Null;
  public StarterHolder.ForeignExchangeType currentForeignExchangeAction = StarterHolder.ForeignExchangeType.Null;
  public StarterHolder.CtCardBillType currentCtCardBillAction = StarterHolder.CtCardBillType.Null;
  protected StarterHolder.FundAction currentFundAction = StarterHolder.FundAction.Null;
  public StarterHolder.AccountChangeType currentAccountChangeAction = StarterHolder.AccountChangeType.Null;
  public StarterHolder.NtuhType currentNtuhAction = StarterHolder.NtuhType.Null;
  public StarterHolder.ModuleType currentModuleAction = StarterHolder.ModuleType.Null;

  /**
   * Created once per instance with this controller. onResponse is the only code here that posts to
   * it, with message what 2222222 and the response as the object.
   */
  private Handler handler = new AuthHandler(this);

  /**
   * Like the other check*Type methods below, this maps each action that needs a mode check to one
   * checkAuthMode call and returns false, meaning not blocked, for every other value. Here only
   * PersonalCTCardPayLogIn is checked, in Dtxis mode against the required list.
   */
  private boolean checkCtCardBillType(StarterHolder.CtCardBillType target, String ssl_ca_otp_required, String ssl_ca_otp_required_reject)
  {
    boolean result = false;

    switch (target) {
    case PersonalCTCardPayLogIn:
      result = checkAuthMode(StarterHolder.DtxisType.Dtxis, ssl_ca_otp_required);
      break;
    default:
      return result;
    }

    return result;
  }

  /**
   * All five listed foreign exchange actions use the same Dtxis check against the required list.
   * ForeignExchangeDeposit and any unlisted value return false without calling checkAuthMode.
   */
  private boolean checkForeignExchangeType(StarterHolder.ForeignExchangeType target, String ssl_ca_otp_required, String ssl_ca_otp_required_reject)
  {
    boolean result = false;

    switch (target) {
    case TwToForeignTransfer:
      result = checkAuthMode(StarterHolder.DtxisType.Dtxis, ssl_ca_otp_required);
      break;
    case ForeignToTwTransfer:
      result = checkAuthMode(StarterHolder.DtxisType.Dtxis, ssl_ca_otp_required);
      break;
    case ForeignDepositTransfer:
      result = checkAuthMode(StarterHolder.DtxisType.Dtxis, ssl_ca_otp_required);
      break;
    case SynthesisCurrentAcct:
      result = checkAuthMode(StarterHolder.DtxisType.Dtxis, ssl_ca_otp_required);
      break;
    case ForeignInterruptCurrentAndSaves:
      result = checkAuthMode(StarterHolder.DtxisType.Dtxis, ssl_ca_otp_required);
      break;
    default:
      return result;
    }

    return result;
  }

  /**
   * The seven trading and forward fund actions each use the Dtxis check with the required list.
   * Report and test actions such as BalanceReport, SmartReport or RiskTest reach the default and
   * are never blocked at this stage.
   */
  private boolean checkFundType(StarterHolder.FundAction target, String ssl_ca_otp_required, String ssl_ca_otp_required_reject)
  {
    boolean result = false;

    switch (target) {
    case FundsPurchase:
      result = checkAuthMode(StarterHolder.DtxisType.Dtxis, ssl_ca_otp_required);
      break;
    case FundRedeem:
      result = checkAuthMode(StarterHolder.DtxisType.Dtxis, ssl_ca_otp_required);
      break;
    case FundsConvert:
      result = checkAuthMode(StarterHolder.DtxisType.Dtxis, ssl_ca_otp_required);
      break;
    case FundForwardSearch:
      result = checkAuthMode(StarterHolder.DtxisType.Dtxis, ssl_ca_otp_required);
      break;
    case FundForwardPurchase:
      result = checkAuthMode(StarterHolder.DtxisType.Dtxis, ssl_ca_otp_required);
      break;
    case FundForwardRedeem:
      result = checkAuthMode(StarterHolder.DtxisType.Dtxis, ssl_ca_otp_required);
      break;
    case FundForwardConvert:
      result = checkAuthMode(StarterHolder.DtxisType.Dtxis, ssl_ca_otp_required);
      break;
    default:
      return result;
    }

    return result;
  }

  /**
   * Both NTUH and Module use Ndtxis mode with the reject list, unlike the transfer-style checks,
   * which use Dtxis with the required list.
   */
  private boolean checkNtuhType(StarterHolder.NtuhType target, String ssl_ca_otp_required, String ssl_ca_otp_required_reject)
  {
    boolean result = false;

    switch (target) {
    case NTUH:
      result = checkAuthMode(StarterHolder.DtxisType.Ndtxis, ssl_ca_otp_required_reject);
      break;
    case Module:
      result = checkAuthMode(StarterHolder.DtxisType.Ndtxis, ssl_ca_otp_required_reject);
      break;
    default:
      return result;
    }

    return result;
  }

  /**
   * Same shape as checkNtuhType, with Module as the only value that is checked.
   */
  private boolean checkModuleType(StarterHolder.ModuleType target, String ssl_ca_otp_required, String ssl_ca_otp_required_reject)
  {
    boolean result = false;

    switch (target) {
    case Module:
      result = checkAuthMode(StarterHolder.DtxisType.Ndtxis, ssl_ca_otp_required_reject);
      break;
    default:
      return result;
    }

    return result;
  }

  /**
   * Only PayInterestAndCaptial is checked. CheckTotalLoans and other loan values return false.
   */
  private boolean checkLoanType(StarterHolder.LoanType target, String ssl_ca_otp_required, String ssl_ca_otp_required_reject)
  {
    boolean result = false;

    switch (target) {
    case PayInterestAndCaptial:
      result = checkAuthMode(StarterHolder.DtxisType.Dtxis, ssl_ca_otp_required);
      break;
    default:
      return result;
    }

    return result;
  }

  /**
   * Five profile actions use Dtxis with the required list. SecuritySystemChange and
   * SSLKeyPassChange have no case here, so once isAuthorizationBlocked's Null-type check has
   * passed they are not blocked by this method.
   */
  private boolean checkAccountChangeType(StarterHolder.AccountChangeType target, String ssl_ca_otp_required, String ssl_ca_otp_required_reject)
  {
    boolean result = false;

    switch (target) {
    case AddressChange:
      result = checkAuthMode(StarterHolder.DtxisType.Dtxis, ssl_ca_otp_required);
      break;
    case EMailChange:
      result = checkAuthMode(StarterHolder.DtxisType.Dtxis, ssl_ca_otp_required);
      break;
    case UsuallyAcctSetting:
      result = checkAuthMode(StarterHolder.DtxisType.Dtxis, ssl_ca_otp_required);
      break;
    case DeletePromiseAcct:
      result = checkAuthMode(StarterHolder.DtxisType.Dtxis, ssl_ca_otp_required);
      break;
    case StatementService:
      result = checkAuthMode(StarterHolder.DtxisType.Dtxis, ssl_ca_otp_required);
      break;
    default:
      return result;
    }

    return result;
  }

  /**
   * Bill payments use Ndtxis with the reject list, except TcbCCCard, which uses Dtxis with the
   * required list. EBill and other unlisted values return false.
   */
  private boolean checkBillType(StarterHolder.BillType target, String ssl_ca_otp_required, String ssl_ca_otp_required_reject)
  {
    boolean result = false;

    switch (target) {
    case Cht:
      result = checkAuthMode(StarterHolder.DtxisType.Ndtxis, ssl_ca_otp_required_reject);
      break;
    case Fee:
      result = checkAuthMode(StarterHolder.DtxisType.Ndtxis, ssl_ca_otp_required_reject);
      break;
    case Vibo:
      result = checkAuthMode(StarterHolder.DtxisType.Ndtxis, ssl_ca_otp_required_reject);
      break;
    case TaiwanWater:
      result = checkAuthMode(StarterHolder.DtxisType.Ndtxis, ssl_ca_otp_required_reject);
      break;
    case TaipeiWater:
      result = checkAuthMode(StarterHolder.DtxisType.Ndtxis, ssl_ca_otp_required_reject);
      break;
    case TaiPower:
      result = checkAuthMode(StarterHolder.DtxisType.Ndtxis, ssl_ca_otp_required_reject);
      break;
    case Health:
      result = checkAuthMode(StarterHolder.DtxisType.Ndtxis, ssl_ca_otp_required_reject);
      break;
    case Labor:
      result = checkAuthMode(StarterHolder.DtxisType.Ndtxis, ssl_ca_otp_required_reject);
      break;
    case National:
      result = checkAuthMode(StarterHolder.DtxisType.Ndtxis, ssl_ca_otp_required_reject);
      break;
    case Tuition:
      result = checkAuthMode(StarterHolder.DtxisType.Ndtxis, ssl_ca_otp_required_reject);
      break;
    case TcbCCCard:
      result = checkAuthMode(StarterHolder.DtxisType.Dtxis, ssl_ca_otp_required);
      break;
    case FeulTax:
      result = checkAuthMode(StarterHolder.DtxisType.Ndtxis, ssl_ca_otp_required_reject);
      break;
    default:
      return result;
    }

    return result;
  }

  /**
   * Picks the ActionGuard call matching the security codes contained in the given list
   * and the user's current security type, and returns its result.
   */
  private boolean checkAuthMode(StarterHolder.DtxisType bellTarget, String ssl_ca_otp_required)
  {
    // bell stays false unless one ActionGuard call runs; false means not blocked. Within each mode
    // the if blocks are tried top to bottom, and the first whose condition holds is the only one
    // evaluated, because each ends with a break out of the outer switch. If that block's inner
    // switch does not match the user's type, bell stays false and no later block is tried. A null
    // list throws NullPointerException at the first contains.
    boolean bell = false;
    // Callers pair Dtxis with the required list and Ndtxis with the reject list. Any other
    // DtxisType value falls to the default and returns false.
    switch (bellTarget) {
    case Dtxis:
      // First block: the list holds none of the SSL, CA or OTP codes. Every set security type
      // listed here, SSL alone included, leads to a guard call; Null and unlisted types leave bell
      // false.
      if (!ssl_ca_otp_required.contains(SecurityType.SSL.getCode()) && !ssl_ca_otp_required.contains(SecurityType.CA.getCode()) && !ssl_ca_otp_required.contains(SecurityType.OTP.getCode())) {
        switch (SslotpState.getInstance().getSecurityType()) {
        case SSL:
        case CA:
        case OTP:
        case SSL_CA:
        case SSL_OTP:
        case CA_OTP:
        case SSL_CA_OTP:
          // In every block that branches on it, AgreeTransfer and ForwardAgreeTransfer get a
          // guard* call that is also passed the action. Any other value gets a show*Notice call
          // that takes only the activity.
          switch (this.currentTransferAction) {
          case AgreeTransfer:
          case ForwardAgreeTransfer:
            bell = ActionGuard.guardFundAction(this.activity, this.currentTransferAction);
            break;
          default:
            bell = ActionGuard.showStopPaymentNotice(this.activity);
            break;
          }
          break;
        default:
          break;
        }
        break;
      }
      // Second block, reached only when the list has at least one code. This condition alone would
      // also hold for a list with no codes, so it relies on the first block running earlier. Here
      // the list holds SSL but neither CA nor OTP. Example: SSL-only list, user type CA, action
      // AgreeTransfer gives guardSavesAction; user type SSL or SSL_CA matches no case and bell
      // stays false.
      if (!ssl_ca_otp_required.contains(SecurityType.CA.getCode()) && !ssl_ca_otp_required.contains(SecurityType.OTP.getCode())) {
        switch (SslotpState.getInstance().getSecurityType()) {
        case CA:
        case OTP:
        case CA_OTP:
          switch (this.currentTransferAction) {
          case AgreeTransfer:
          case ForwardAgreeTransfer:
            bell = ActionGuard.guardSavesAction(this.activity, this.currentTransferAction);
            break;
          default:
            bell = ActionGuard.showExchangeBlockNotice(this.activity);
            break;
          }
          break;
        default:
          break;
        }
        break;
      }
      // Reached when the list has CA but neither SSL nor OTP. Only user types SSL, OTP and
      // SSL_OTP, none of which include CA, trigger a call.
      if (!ssl_ca_otp_required.contains(SecurityType.SSL.getCode()) && !ssl_ca_otp_required.contains(SecurityType.OTP.getCode())) {
        switch (SslotpState.getInstance().getSecurityType()) {
        case SSL:
        case OTP:
        case SSL_OTP:
          switch (this.currentTransferAction) {
          case AgreeTransfer:
          case ForwardAgreeTransfer:
            bell = ActionGuard.guardCurrentAction(this.activity, this.currentTransferAction);
            break;
          default:
            bell = ActionGuard.showFundsBlockNotice(this.activity);
            break;
          }
          break;
        default:
          break;
        }
        break;
      }
      // List holds OTP alone. Every listed user type gets a notice without looking at the transfer
      // action. The three without OTP get showLoanBlockNotice, and the four with OTP get
      // showDepositBlockNotice.
      if (!ssl_ca_otp_required.contains(SecurityType.SSL.getCode()) && !ssl_ca_otp_required.contains(SecurityType.CA.getCode())) {
        switch (SslotpState.getInstance().getSecurityType()) {
        case SSL:
        case CA:
        case SSL_CA:
          bell = ActionGuard.showLoanBlockNotice(this.activity);
          break;
        case OTP:
          switch (SslotpState.getInstance().getFunctionCategory()) {
          case Transfer:
            bell = ActionGuard.showDepositBlockNotice(this.activity);
            break;
          default:
            bell = ActionGuard.showDepositBlockNotice(this.activity);
            break;
          }
          break;
        case SSL_OTP:
        case CA_OTP:
        case SSL_CA_OTP:
          bell = ActionGuard.showDepositBlockNotice(this.activity);
          break;
        default:
          break;
        }
        break;
      }
      // Falling through the first four blocks means at least two codes are present, so a list
      // without OTP here holds both SSL and CA. Only user type OTP triggers a call.
      if (!ssl_ca_otp_required.contains(SecurityType.OTP.getCode())) {
        switch (SslotpState.getInstance().getSecurityType()) {
        case OTP:
          switch (this.currentTransferAction) {
          case AgreeTransfer:
          case ForwardAgreeTransfer:
            bell = ActionGuard.guardForeignAction(this.activity, this.currentTransferAction);
            break;
          default:
            bell = ActionGuard.showTransferBlockNotice(this.activity);
            break;
          }
          break;
        default:
          break;
        }
        break;
      }
      // List holds SSL and OTP but not CA. User type CA takes the payment guard and notice; OTP
      // and CA_OTP take the transfer guard and auth notice.
      if (!ssl_ca_otp_required.contains(SecurityType.CA.getCode())) {
        switch (SslotpState.getInstance().getSecurityType()) {
        case CA:
          switch (this.currentTransferAction) {
          case AgreeTransfer:
          case ForwardAgreeTransfer:
            bell = ActionGuard.guardPaymentAction(this.activity, this.currentTransferAction);
            break;
          default:
            bell = ActionGuard.showPaymentBlockNotice(this.activity);
            break;
          }
          break;
        case OTP:
        case CA_OTP:
          switch (this.currentTransferAction) {
          case AgreeTransfer:
          case ForwardAgreeTransfer:
            bell = ActionGuard.guardTransferAction(this.activity, this.currentTransferAction);
            break;
          default:
            bell = ActionGuard.showAuthBlockNotice(this.activity);
            break;
          }
          break;
        default:
          break;
        }
        break;
      }
      // List holds CA and OTP but not SSL. When all three codes are present, no block matches and
      // bell stays false.
      if (!ssl_ca_otp_required.contains(SecurityType.SSL.getCode())) {
        switch (SslotpState.getInstance().getSecurityType()) {
        case SSL:
          bell = ActionGuard.showSecurityNotice(this.activity);
          break;
        case OTP:
        case SSL_OTP:
          bell = ActionGuard.showAuthRequiredNotice(this.activity);
          break;
        default:
          break;
        }
      }
      break;
    // Ndtxis runs the same seven-way split of the list with its own type sets and guard calls.
    // User types SSL and SSL_CA match no case in any Ndtxis block, so in this mode they are never
    // blocked.
    case Ndtxis:
      // First Ndtxis block, list without any of the three codes. Only CA, OTP and CA_OTP trigger a
      // call: the home guard for the agree transfers and the info notice otherwise.
      if (!ssl_ca_otp_required.contains(SecurityType.SSL.getCode()) && !ssl_ca_otp_required.contains(SecurityType.CA.getCode()) && !ssl_ca_otp_required.contains(SecurityType.OTP.getCode())) {
        switch (SslotpState.getInstance().getSecurityType()) {
        case CA:
        case OTP:
        case CA_OTP:
          switch (this.currentTransferAction) {
          case AgreeTransfer:
          case ForwardAgreeTransfer:
            bell = ActionGuard.guardHomeAction(this.activity, this.currentTransferAction);
            break;
          default:
            bell = ActionGuard.showInfoBlockNotice(this.activity);
            break;
          }
          break;
        default:
          break;
        }
        break;
      }
      // List holds SSL only. Same user types as the block above, with the news guard and the
      // certificate notice.
      if (!ssl_ca_otp_required.contains(SecurityType.CA.getCode()) && !ssl_ca_otp_required.contains(SecurityType.OTP.getCode())) {
        switch (SslotpState.getInstance().getSecurityType()) {
        case CA:
        case OTP:
        case CA_OTP:
          switch (this.currentTransferAction) {
          case AgreeTransfer:
          case ForwardAgreeTransfer:
            bell = ActionGuard.guardNewsAction(this.activity, this.currentTransferAction);
            break;
          default:
            bell = ActionGuard.showCertificateBlockNotice(this.activity);
            break;
          }
          break;
        default:
          break;
        }
        break;
      }
      // List holds CA only. User type OTP is the only one that triggers a call.
      if (!ssl_ca_otp_required.contains(SecurityType.SSL.getCode()) && !ssl_ca_otp_required.contains(SecurityType.OTP.getCode())) {
        switch (SslotpState.getInstance().getSecurityType()) {
        case OTP:
          switch (this.currentTransferAction) {
          case AgreeTransfer:
          case ForwardAgreeTransfer:
            bell = ActionGuard.guardServiceAction(this.activity, this.currentTransferAction);
            break;
          default:
            bell = ActionGuard.showServiceBlockNotice(this.activity);
            break;
          }
          break;
        default:
          break;
        }
        break;
      }
      // List holds OTP alone. For OTP-bearing user types, the function category from SslotpState
      // decides. Payment always gets showInsuranceBlockNotice. Transfer gets it only for the two
      // agree transfers with user type OTP or CA_OTP. Any other category gets it for OTP or
      // CA_OTP. Example: SSL_OTP in a Payment category is blocked, but in a Transfer category bell
      // stays false.
      if (!ssl_ca_otp_required.contains(SecurityType.SSL.getCode()) && !ssl_ca_otp_required.contains(SecurityType.CA.getCode())) {
        switch (SslotpState.getInstance().getSecurityType()) {
        case CA:
          switch (this.currentTransferAction) {
          case AgreeTransfer:
          case ForwardAgreeTransfer:
            bell = ActionGuard.guardExchangeAction(this.activity, this.currentTransferAction);
            break;
          default:
            bell = ActionGuard.showCardBlockNotice(this.activity);
            break;
          }
          break;
        case OTP:
        case SSL_OTP:
        case CA_OTP:
        case SSL_CA_OTP:
          switch (SslotpState.getInstance().getFunctionCategory()) {
          case Transfer:
            switch (this.currentTransferAction) {
            case AgreeTransfer:
            case ForwardAgreeTransfer:
              // Rereads the singleton's security type; in this branch only OTP and CA_OTP lead to
              // a call.
              switch (SslotpState.getInstance().getSecurityType()) {
              case OTP:
                bell = ActionGuard.showInsuranceBlockNotice(this.activity);
                break;
              case CA_OTP:
                bell = ActionGuard.showInsuranceBlockNotice(this.activity);
                break;
              default:
                break;
              }
              break;
            default:
              break;
            }
            break;
          case Payment:
            bell = ActionGuard.showInsuranceBlockNotice(this.activity);
            break;
          default:
            switch (SslotpState.getInstance().getSecurityType()) {
            case OTP:
            case CA_OTP:
              bell = ActionGuard.showInsuranceBlockNotice(this.activity);
              break;
            default:
              break;
            }
            break;
          }
          break;
        default:
          break;
        }
        break;
      }
      // SSL and CA both present, OTP absent. Only user type OTP triggers a call.
      if (!ssl_ca_otp_required.contains(SecurityType.OTP.getCode())) {
        switch (SslotpState.getInstance().getSecurityType()) {
        case OTP:
          switch (this.currentTransferAction) {
          case AgreeTransfer:
          case ForwardAgreeTransfer:
            bell = ActionGuard.guardInsuranceAction(this.activity, this.currentTransferAction);
            break;
          default:
            bell = ActionGuard.showOthersBlockNotice(this.activity);
            break;
          }
          break;
        default:
          break;
        }
        break;
      }
      // SSL and OTP present, CA absent. The category split matches the OTP-only block, except that
      // the Transfer path calls guardMobileAction with the action and the other paths call
      // showFundsCheckNotice.
      if (!ssl_ca_otp_required.contains(SecurityType.CA.getCode())) {
        switch (SslotpState.getInstance().getSecurityType()) {
        case CA:
          switch (this.currentTransferAction) {
          case AgreeTransfer:
          case ForwardAgreeTransfer:
            bell = ActionGuard.guardHospitalAction(this.activity, this.currentTransferAction);
            break;
          default:
            bell = ActionGuard.showHospitalBlockNotice(this.activity);
            break;
          }
          break;
        case OTP:
        case SSL_OTP:
        case CA_OTP:
        case SSL_CA_OTP:
          switch (SslotpState.getInstance().getFunctionCategory()) {
          case Transfer:
            switch (this.currentTransferAction) {
            case AgreeTransfer:
            case ForwardAgreeTransfer:
              switch (SslotpState.getInstance().getSecurityType()) {
              case OTP:
              case CA_OTP:
                bell = ActionGuard.guardMobileAction(this.activity, this.currentTransferAction);
                break;
              default:
                break;
              }
              break;
            default:
              break;
            }
            break;
          case Payment:
            bell = ActionGuard.showFundsCheckNotice(this.activity);
            break;
          default:
            switch (SslotpState.getInstance().getSecurityType()) {
            case OTP:
            case CA_OTP:
              bell = ActionGuard.showFundsCheckNotice(this.activity);
              break;
            default:
              break;
            }
            break;
          }
          break;
        default:
          break;
        }
        break;
      }
      ssl_ca_otp_required.contains(SecurityType.SSL.getCode());
      break;
    default:
      break;
    }
    // Returns false when no block matched, when the user's type matched no case, or for another
    // mode. Otherwise it returns whatever the chosen ActionGuard call returned.
    return bell;
  }

  /**
   * The only check*Type method that can consult both lists, and only for the two agree transfers.
   */
  private boolean checkTransferType(StarterHolder.TransferType target, String ssl_ca_otp_required, String ssl_ca_otp_required_reject)
  {
    boolean result = false;

    switch (target) {
    case AgreeTransfer:
      // The Dtxis check on the required list runs first. The Ndtxis check on the reject list runs
      // only when the first returned false, because the ternary skips it otherwise, so at most one
      // path can show something. Example: first call false and second true gives result true. The
      // trailing break sits outside the if, so both outcomes leave the switch.
      boolean isFundsPwd = checkAuthMode(StarterHolder.DtxisType.Dtxis, ssl_ca_otp_required);
      boolean isPwd = isFundsPwd ? true : checkAuthMode(StarterHolder.DtxisType.Ndtxis, ssl_ca_otp_required_reject);
      if ((isFundsPwd) || (isPwd))
        result = true; break;
    case ForwardAgreeTransfer:
      boolean isFundsForwardPwd = checkAuthMode(StarterHolder.DtxisType.Dtxis, ssl_ca_otp_required);
      boolean isPwdForward = isFundsForwardPwd ? true : checkAuthMode(StarterHolder.DtxisType.Ndtxis, ssl_ca_otp_required_reject);
      if ((isFundsForwardPwd) || (isPwdForward))
        result = true; break;
    // The remaining listed transfer actions use the Dtxis check alone. Unlisted values return
    // false.
    case ForwardTransSearchAndWriteOff:
      result = checkAuthMode(StarterHolder.DtxisType.Dtxis, ssl_ca_otp_required); break;
    case CurrentAndSavesToDeferral:
      result = checkAuthMode(StarterHolder.DtxisType.Dtxis, ssl_ca_otp_required); break;
    case InterruptCurrentAndSaves:
      result = checkAuthMode(StarterHolder.DtxisType.Dtxis, ssl_ca_otp_required); break;
    case TwToForeignTransfer:
      result = checkAuthMode(StarterHolder.DtxisType.Dtxis, ssl_ca_otp_required); break;
    case ForeignToTwTransfer:
      result = checkAuthMode(StarterHolder.DtxisType.Dtxis, ssl_ca_otp_required);
      break;
    default:
      return result;
    }

    return result;
  }

  /**
   * Acts only when no security type is set. It then passes exactly one error code to showErrorCode
   * and returns true. With any set type it returns false and shows nothing.
   */
  private boolean reportMissingAuth(String ssl_ca_otp_required)
  {
    boolean result = false;
    if (SecurityType.Null == SslotpState.getInstance().getSecurityType()) {
      // The code depends on which codes the required list holds: none gives 807, SSL only gives
      // 806, CA only gives 805 and OTP only gives 804.
      if ((!ssl_ca_otp_required.contains(SecurityType.SSL.getCode())) && (!ssl_ca_otp_required.contains(SecurityType.CA.getCode())) && (!ssl_ca_otp_required.contains(SecurityType.OTP.getCode())))
      {
        showErrorCode(807);
      } else if ((!ssl_ca_otp_required.contains(SecurityType.CA.getCode())) && (!ssl_ca_otp_required.contains(SecurityType.OTP.getCode())))
      {
        showErrorCode(806);
      } else if ((!ssl_ca_otp_required.contains(SecurityType.SSL.getCode())) && (!ssl_ca_otp_required.contains(SecurityType.OTP.getCode())))
      {
        showErrorCode(805);
      } else if ((!ssl_ca_otp_required.contains(SecurityType.SSL.getCode())) && (!ssl_ca_otp_required.contains(SecurityType.CA.getCode())))
      {
        showErrorCode(804);
      } else if (!ssl_ca_otp_required.contains(SecurityType.OTP.getCode()))
      {
        // Reaching here means at least two codes are present. SSL and CA without OTP gives 803,
        // SSL and OTP without CA gives 802, CA and OTP without SSL gives 801, and all three gives
        // 808. Example: a list with the CA and OTP codes fails every test above, and the no-SSL
        // test picks 801.
        showErrorCode(803);
      } else if (!ssl_ca_otp_required.contains(SecurityType.CA.getCode()))
      {
        showErrorCode(802);
      } else if (!ssl_ca_otp_required.contains(SecurityType.SSL.getCode()))
      {
        showErrorCode(801);
      }
      else {
        showErrorCode(808);
      }
      result = true;
    }
    return result;
  }

  /**
   * Returns false when a request was sent or an error was shown, which stops the action.
   */
  private boolean dispatchAction(Object target)
  {
    // Each category branch does work only when this.activity is a ResponseListener, because the
    // request senders cast it to one. Otherwise the branch is skipped and the method ends with
    // true, leaving the decision to isAuthorizationBlocked.
    boolean validated = false;

    if ((target instanceof StarterHolder.TransferType)) {
      StarterHolder.TransferType transferAction = (StarterHolder.TransferType)target;
      if ((this.activity instanceof ResponseListener)) {
        switch (transferAction) {
        case AgreeTransfer:
        case ForwardAgreeTransfer: {
          // Together these two tests cover every set security type, SSL or not, so any non-Null
          // type sends the request and returns false. Only Null returns true, and
          // isAuthorizationBlocked then stops it with code 813 through checkNullAuthLevel. start
          // therefore never reaches performAction for these two actions; the request's response
          // arrives through onResponse instead.
          if (SecurityType.SSL == SslotpState.getInstance().getSecurityType()) {
            sendTransferAccountRequest();
            return validated;
          }
          if ((SecurityType.Null != SslotpState.getInstance().getSecurityType()) && (SecurityType.SSL != SslotpState.getInstance().getSecurityType())) {
            sendTransferAccountRequest();
            return validated;
          }
          SecurityType securityType = SecurityType.Null;
          securityType = SslotpState.getInstance().getSecurityType();
          return true;
        }
        // No request is sent for these; they pass on to isAuthorizationBlocked.
        case ForwardTransSearchAndWriteOff:
        case CurrentAndSavesToDeferral:
        case InterruptCurrentAndSaves: {
          SecurityType securityType = SecurityType.Null;
          securityType = SslotpState.getInstance().getSecurityType();
          return true;
        }
        case TwToForeignTransfer:
        // Same rule as the agree transfers, with sendBundleRequest. Any non-Null type sends it and
        // returns false. Null returns true and is then stopped by reportMissingAuth in
        // isAuthorizationBlocked.
        case ForeignToTwTransfer: {
          if (SecurityType.SSL == SslotpState.getInstance().getSecurityType()) {
            sendBundleRequest();
            return validated;
          }
          if ((SecurityType.Null != SslotpState.getInstance().getSecurityType()) && (SecurityType.SSL != SslotpState.getInstance().getSecurityType())) {
            sendBundleRequest();
            return validated;
          }
          SecurityType securityType = SecurityType.Null;
          securityType = SslotpState.getInstance().getSecurityType();
          return true;
        }
        default:
          return true;
        }
      }
    }
    else if ((target instanceof StarterHolder.BillType)) {
      StarterHolder.BillType billAction = (StarterHolder.BillType)target;
      if ((this.activity instanceof ResponseListener)) {
        switch (billAction) {
        case Fee:
        case Cht:
        case Vibo:
        case TaiwanWater:
        case TaipeiWater:
        case TaiPower:
        case Health:
        case Labor:
        case National:
        case Tuition:
        case FeulTax:
          // Nothing is checked when no security type is set; isAuthorizationBlocked handles that
          // case. With a set type, SSL is refused with 200, and any other type is refused with 201
          // when the bill payment flag equals "0". Otherwise the switch breaks and the method
          // returns true at its end.
          if (SecurityType.Null != SslotpState.getInstance().getSecurityType()) {
            if (SecurityType.SSL == SslotpState.getInstance().getSecurityType()) {
              showErrorCode(200);
              return validated;
            }
            if ((SecurityType.Null != SslotpState.getInstance().getSecurityType()) && (SecurityType.SSL != SslotpState.getInstance().getSecurityType()) && ("0".equals(SslotpState.getInstance().getBillPaymentFlag())))
            {
              showErrorCode(201);
              return validated;
            }
          }
          break;
        // TcbCCCard passes here and is checked later against the required list.
        case TcbCCCard: {
          SecurityType securityType = SecurityType.Null;
          securityType = SslotpState.getInstance().getSecurityType();
          return true;
        }
        case EBill:
          return true;
        default:
          return true;
        }
      }
    }
    else if ((target instanceof StarterHolder.LoanType)) {
      StarterHolder.LoanType loanAction = (StarterHolder.LoanType)target;
      if ((this.activity instanceof ResponseListener)) {
        switch (loanAction) {
        case CheckTotalLoans:
          return true;
        case PayInterestAndCaptial: {
          SecurityType securityType = SecurityType.Null;
          securityType = SslotpState.getInstance().getSecurityType();
          return true;
        }
        default:
          return true;
        }
      }
    }
    else if ((target instanceof StarterHolder.ForeignExchangeType)) {
      StarterHolder.ForeignExchangeType foreignExchangeAction = (StarterHolder.ForeignExchangeType)target;
      if ((this.activity instanceof ResponseListener)) {
        switch (foreignExchangeAction) {
        case ForeignExchangeDeposit:
          return true;
        case TwToForeignTransfer:
        case ForeignToTwTransfer: {
          // Unlike the transfer branch, there is no SSL test: any set security type sends the
          // bundle request. Null passes on.
          if (SecurityType.Null != SslotpState.getInstance().getSecurityType()) {
            sendBundleRequest();
            return validated;
          }
          SecurityType securityType = SecurityType.Null;
          securityType = SslotpState.getInstance().getSecurityType();
          return true;
        }
        case ForeignDepositTransfer: {
          // Same rule with the deposit transfer request, which differs from the bundle request
          // only in its type field.
          if (SecurityType.Null != SslotpState.getInstance().getSecurityType()) {
            sendDepositTransferRequest();
            return validated;
          }
          SecurityType securityType = SecurityType.Null;
          securityType = SslotpState.getInstance().getSecurityType();
          return true;
        }
        case SynthesisCurrentAcct:
        case ForeignInterruptCurrentAndSaves: {
          SecurityType securityType = SecurityType.Null;
          securityType = SslotpState.getInstance().getSecurityType();
          return true;
        }
        default:
          return true;
        }
      }
    }
    else if ((target instanceof StarterHolder.CtCardBillType)) {
      StarterHolder.CtCardBillType ctCardBillAction = (StarterHolder.CtCardBillType)target;
      if ((this.activity instanceof ResponseListener)) {
        switch (ctCardBillAction) {
        case ToTalCTCardBill:
        case NoneListCTCardBill:
          return true;
        case PersonalCTCardPayLogIn: {
          SecurityType securityType = SecurityType.Null;
          securityType = SslotpState.getInstance().getSecurityType();
          return true;
        }
        case VACTCardBill:
          return true;
        default:
          return true;
        }
      }
    }
    else if ((target instanceof StarterHolder.FundAction)) {
      StarterHolder.FundAction fundAction = (StarterHolder.FundAction)target;
      if ((this.activity instanceof ResponseListener)) {
        switch (fundAction) {
        case BalanceReport:
        case SmartReport:
        case RealizeSearch:
          return true;
        case FundsPurchase:
        case FundRedeem:
        case FundsConvert:
        case FundForwardSearch:
        case FundForwardPurchase:
        case FundForwardRedeem:
        case FundForwardConvert: {
          SecurityType securityType = SecurityType.Null;
          securityType = SslotpState.getInstance().getSecurityType();
          return true;
        }
        case RiskTest:
        case AuditNotify:
          return true;
        default:
          return true;
        }
      }
    }
    else if ((target instanceof StarterHolder.AccountChangeType)) {
      StarterHolder.AccountChangeType accountChangeAction = (StarterHolder.AccountChangeType)target;
      if ((this.activity instanceof ResponseListener)) {
        switch (accountChangeAction) {
        case LoginKeyPassChange:
        case LoginCodeChange:
          return true;
        case AddressChange:
        case EMailChange:
        case UsuallyAcctSetting:
        case DeletePromiseAcct:
        case SecuritySystemChange:
        case SSLKeyPassChange:
        case StatementService: {
          SecurityType securityType = SecurityType.Null;
          securityType = SslotpState.getInstance().getSecurityType();
          return true;
        }
        default:
          return true;
        }
      }
    }
    else if ((target instanceof StarterHolder.NtuhType)) {
      StarterHolder.NtuhType ntuhAction = (StarterHolder.NtuhType)target;
      if ((this.activity instanceof ResponseListener)) {
        switch (ntuhAction) {
        case NTUH:
        case Module:
          // Both values follow the bill branch's rule, but both refusals use code 558 and the
          // module payment flag replaces the bill flag.
          if (SecurityType.Null != SslotpState.getInstance().getSecurityType()) {
            if (SecurityType.SSL == SslotpState.getInstance().getSecurityType()) {
              showErrorCode(558);
              return validated;
            }
            if ((SecurityType.Null != SslotpState.getInstance().getSecurityType()) && (SecurityType.SSL != SslotpState.getInstance().getSecurityType()) && ("0".equals(SslotpState.getInstance().getModulePaymentFlag())))
            {
              showErrorCode(558);
              return validated;
            }
          }
          break;
        default:
          return true;
        }
      }
    }
    else if ((target instanceof StarterHolder.ModuleType)) {
      StarterHolder.ModuleType moduleAction = (StarterHolder.ModuleType)target;
      if ((this.activity instanceof ResponseListener)) {
        switch (moduleAction) {
        case Module:
          // Module alone follows the NTUH rule. Other module values break and also end with true.
          if (SecurityType.Null != SslotpState.getInstance().getSecurityType()) {
            if (SecurityType.SSL == SslotpState.getInstance().getSecurityType()) {
              showErrorCode(558);
              return validated;
            }
            if ((SecurityType.Null != SslotpState.getInstance().getSecurityType()) && (SecurityType.SSL != SslotpState.getInstance().getSecurityType()) && ("0".equals(SslotpState.getInstance().getModulePaymentFlag())))
            {
              showErrorCode(558);
              return validated;
            }
          }
          break;
        default:
          break;
        }
      }
    }
    // Reached after a break in the bill, NTUH and module branches, for a target of none of the
    // listed types including null, and whenever this.activity is not a ResponseListener.
    return true;
  }

  /**
   * Same shape as reportMissingAuth, but it reads the reject list and uses its own codes. It acts
   * only when no security type is set, and then always returns true.
   */
  private boolean reportAuthFailure(String ssl_ca_reject)
  {
    boolean result = false;
    if (SecurityType.Null == SslotpState.getInstance().getSecurityType()) {
      // The code depends on which codes are present. SSL only gives 811, SSL with CA but no OTP
      // gives 810, and SSL with OTP but no CA gives 809. Every other combination, none and all
      // three included, gives 812. Example: a list holding only OTP fails the first three tests,
      // and the fourth test, no SSL and no CA, picks 812.
      if ((!ssl_ca_reject.contains(SecurityType.SSL.getCode())) && (!ssl_ca_reject.contains(SecurityType.CA.getCode())) && (!ssl_ca_reject.contains(SecurityType.OTP.getCode())))
      {
        showErrorCode(812);
      } else if ((!ssl_ca_reject.contains(SecurityType.CA.getCode())) && (!ssl_ca_reject.contains(SecurityType.OTP.getCode())))
      {
        showErrorCode(811);
      } else if ((!ssl_ca_reject.contains(SecurityType.SSL.getCode())) && (!ssl_ca_reject.contains(SecurityType.OTP.getCode())))
      {
        showErrorCode(812);
      } else if ((!ssl_ca_reject.contains(SecurityType.SSL.getCode())) && (!ssl_ca_reject.contains(SecurityType.CA.getCode())))
      {
        showErrorCode(812);
      } else if (!ssl_ca_reject.contains(SecurityType.OTP.getCode()))
      {
        showErrorCode(810);
      } else if (!ssl_ca_reject.contains(SecurityType.CA.getCode()))
      {
        showErrorCode(809);
      } else if (!ssl_ca_reject.contains(SecurityType.SSL.getCode()))
      {
        showErrorCode(812);
      }
      else {
        showErrorCode(812);
      }
      result = true;
    }
    return result;
  }

  /**
   * Returns true when a check already showed an error or notice, which stops start before
   * performAction.
   */
  boolean isAuthorizationBlocked(Object target)
  {
    boolean blocked = false;

    // Each branch follows the same steps. It fetches the category's security array, runs the
    // Null-type pre-check for the listed actions, and runs the matching check*Type only if that
    // did not block. The array needs at least three entries: index 1 serves as the required list
    // and index 2 as the reject list.
    if ((target instanceof StarterHolder.TransferType)) {
      StarterHolder.TransferType transferAction = (StarterHolder.TransferType)target;
      // Category keys "1" to "9" follow the branch order here: transfer, bill, loan, foreign
      // exchange, card bill, fund, account change, NTUH and module.
      String[] permisson = TransactionMessages.getCategorySecurity("1");
      String ssl_ca_otp_required = permisson[1];
      String ssl_ca_otp_required_reject = permisson[2];
      switch (transferAction) {
      case AgreeTransfer:
      case ForwardAgreeTransfer:
        // The agree transfers use checkNullAuthLevel's single code 813 instead of the
        // per-combination codes from reportMissingAuth.
        blocked = checkNullAuthLevel();
        break;
      case ForwardTransSearchAndWriteOff:
      case CurrentAndSavesToDeferral:
      case InterruptCurrentAndSaves:
      case TwToForeignTransfer:
      case ForeignToTwTransfer:
        blocked = reportMissingAuth(ssl_ca_otp_required);
        break;
      default:
        break;
      }
      if (!blocked)
        blocked = checkTransferType(transferAction, ssl_ca_otp_required, ssl_ca_otp_required_reject);
    }
    else if ((target instanceof StarterHolder.BillType)) {
      StarterHolder.BillType billAction = (StarterHolder.BillType)target;
      String[] permisson = TransactionMessages.getCategorySecurity("2");
      String ssl_ca_otp_required = permisson[1];
      String ssl_ca_otp_required_reject = permisson[2];
      switch (billAction) {
      case Fee:
      case Cht:
      case TaiwanWater:
      case TaipeiWater:
      case TaiPower:
      case Health:
      case Labor:
      case National:
      case Tuition:
      case FeulTax:
        // These bills pre-check with the reject list, matching their Ndtxis checks. Vibo and EBill
        // have no pre-check, so with a Null type they go straight to checkBillType, where a Null
        // type matches no case and they pass.
        blocked = reportAuthFailure(ssl_ca_otp_required_reject);
        break;
      case TcbCCCard:
        blocked = reportMissingAuth(ssl_ca_otp_required);
        break;
      default:
        break;
      }
      if (!blocked)
        blocked = checkBillType(billAction, ssl_ca_otp_required, ssl_ca_otp_required_reject);
    }
    else if ((target instanceof StarterHolder.LoanType)) {
      StarterHolder.LoanType loanAction = (StarterHolder.LoanType)target;
      String[] permisson = TransactionMessages.getCategorySecurity("3");
      String ssl_ca_otp_required = permisson[1];
      String ssl_ca_otp_required_reject = permisson[2];
      switch (loanAction) {
      case PayInterestAndCaptial:
        blocked = reportMissingAuth(ssl_ca_otp_required);
        break;
      default:
        break;
      }
      if (!blocked)
        blocked = checkLoanType(loanAction, ssl_ca_otp_required, ssl_ca_otp_required_reject);
    }
    else if ((target instanceof StarterHolder.ForeignExchangeType)) {
      StarterHolder.ForeignExchangeType foreignExchangeAction = (StarterHolder.ForeignExchangeType)target;
      String[] permisson = TransactionMessages.getCategorySecurity("4");
      String ssl_ca_otp_required = permisson[1];
      String ssl_ca_otp_required_reject = permisson[2];
      switch (foreignExchangeAction) {
      case TwToForeignTransfer:
      case ForeignToTwTransfer:
      case ForeignDepositTransfer:
      case SynthesisCurrentAcct:
      case ForeignInterruptCurrentAndSaves:
        blocked = reportMissingAuth(ssl_ca_otp_required);
        break;
      default:
        break;
      }
      if (!blocked)
        blocked = checkForeignExchangeType(foreignExchangeAction, ssl_ca_otp_required, ssl_ca_otp_required_reject);
    }
    else if ((target instanceof StarterHolder.CtCardBillType)) {
      StarterHolder.CtCardBillType ctCardBillAction = (StarterHolder.CtCardBillType)target;
      String[] permisson = TransactionMessages.getCategorySecurity("5");
      String ssl_ca_otp_required = permisson[1];
      String ssl_ca_otp_required_reject = permisson[2];
      switch (ctCardBillAction) {
      case PersonalCTCardPayLogIn:
        blocked = reportMissingAuth(ssl_ca_otp_required);
        break;
      default:
        break;
      }
      if (!blocked)
        blocked = checkCtCardBillType(ctCardBillAction, ssl_ca_otp_required, ssl_ca_otp_required_reject);
    }
    else if ((target instanceof StarterHolder.FundAction)) {
      StarterHolder.FundAction fundAction = (StarterHolder.FundAction)target;
      String[] permisson = TransactionMessages.getCategorySecurity("6");
      String ssl_ca_otp_required = permisson[1];
      String ssl_ca_otp_required_reject = permisson[2];
      switch (fundAction) {
      case FundsPurchase:
      case FundRedeem:
      case FundsConvert:
      case FundForwardSearch:
      case FundForwardPurchase:
      case FundForwardRedeem:
      case FundForwardConvert:
        blocked = reportMissingAuth(ssl_ca_otp_required);
        break;
      default:
        break;
      }
      if (!blocked)
        blocked = checkFundType(fundAction, ssl_ca_otp_required, ssl_ca_otp_required_reject);
    }
    else if ((target instanceof StarterHolder.AccountChangeType)) {
      StarterHolder.AccountChangeType accountChangeAction = (StarterHolder.AccountChangeType)target;
      String[] permisson = TransactionMessages.getCategorySecurity("7");
      String ssl_ca_otp_required = permisson[1];
      String ssl_ca_otp_required_reject = permisson[2];
      switch (accountChangeAction) {
      case AddressChange:
      case EMailChange:
      case UsuallyAcctSetting:
      case DeletePromiseAcct:
      case StatementService:
        blocked = reportMissingAuth(ssl_ca_otp_required);
        break;
      // These two have a pre-check but no case in checkAccountChangeType, so once a type is set
      // they are not blocked here.
      case SecuritySystemChange:
      case SSLKeyPassChange:
        blocked = reportMissingAuth(ssl_ca_otp_required);
        break;
      default:
        break;
      }
      if (!blocked)
        blocked = checkAccountChangeType(accountChangeAction, ssl_ca_otp_required, ssl_ca_otp_required_reject);
    }
    else if ((target instanceof StarterHolder.NtuhType)) {
      StarterHolder.NtuhType ntuhAction = (StarterHolder.NtuhType)target;
      String[] permisson = TransactionMessages.getCategorySecurity("8");
      String ssl_ca_otp_required = permisson[1];
      String ssl_ca_otp_required_reject = permisson[2];
      switch (ntuhAction) {
      case NTUH:
      case Module:
        // NTUH and module pre-check with the reject list, matching their Ndtxis checks.
        blocked = reportAuthFailure(ssl_ca_otp_required_reject);
        break;
      default:
        break;
      }
      if (!blocked)
        blocked = checkNtuhType(ntuhAction, ssl_ca_otp_required, ssl_ca_otp_required_reject);
    }
    else if ((target instanceof StarterHolder.ModuleType)) {
      StarterHolder.ModuleType moduleAction = (StarterHolder.ModuleType)target;
      String[] permisson = TransactionMessages.getCategorySecurity("9");
      String ssl_ca_otp_required = permisson[1];
      String ssl_ca_otp_required_reject = permisson[2];
      switch (moduleAction) {
      case Module:
        blocked = reportAuthFailure(ssl_ca_otp_required_reject);
        break;
      default:
        break;
      }
      if (!blocked)
        blocked = checkModuleType(moduleAction, ssl_ca_otp_required, ssl_ca_otp_required_reject);
    }
    // Also false for a target of none of the nine types, null included.
    return blocked;
  }

  private void sendTransferAccountRequest()
  {
    // When a response arrives, onResponse calls dismissLoading to clear what this starts.
    showLoading();
    F4000101 req = new F4000101();
    // The cast holds because dispatchAction calls this only after checking that this.activity is a
    // ResponseListener, so the response goes to that activity. When it is this controller,
    // onResponse below receives it.
    SessionInfo.getInstance().sendTelegram((ResponseListener)this.activity, req);
  }

  /**
   * Same request class as sendDepositTransferRequest. Only the type field differs: "B" here and
   * "1" there.
   */
  private void sendBundleRequest()
  {
    showLoading();
    F5000101 req = new F5000101();
    req.type = "B";
    SessionInfo.getInstance().sendTelegram((ResponseListener)this.activity, req);
  }

  /**
   * Called for ForeignDepositTransfer with any set security type. It follows the same loading and
   * listener path as sendBundleRequest.
   */
  private void sendDepositTransferRequest()
  {
    showLoading();
    F5000101 req = new F5000101();
    req.type = "1";
    SessionInfo.getInstance().sendTelegram((ResponseListener)this.activity, req);
  }

  /**
   * When no security type is set, passes 813 to showErrorCode and returns true; otherwise returns
   * false with no side effect.
   */
  private boolean checkNullAuthLevel()
  {
    boolean unAuthLevel = false;
    if (SecurityType.Null == SslotpState.getInstance().getSecurityType()) {
      showErrorCode(813);
      unAuthLevel = true;
    }
    return unAuthLevel;
  }

  /**
   * Entry point for every guarded action. The target's enum type chooses the branch, and only the
   * matching current*Action field is overwritten; the other fields keep their earlier values.
   * Order per branch: dispatchAction first, then isAuthorizationBlocked, and performAction only when
   * both let the action through. A target of any other type, or null, matches no branch and does
   * nothing.
   */
  public void start(Activity activity, Object target)
  {
    // Set first because every check and request sender below reads this.activity, both as the
    // argument to each ActionGuard call and as the response listener.
    this.activity = activity;
    if ((target instanceof StarterHolder.TransferType)) {
      this.currentTransferAction = ((StarterHolder.TransferType)target);
      // false from dispatchAction means a request was sent or an error shown, so the rest is
      // skipped.
      boolean validated = dispatchAction(this.currentTransferAction);
      if (validated) {
        // True means a notice or error was already shown and the action is blocked; false means it
        // may proceed.
        boolean blocked = isAuthorizationBlocked(this.currentTransferAction);
        // performAction is reached only when dispatchAction passed and no check in
        // isAuthorizationBlocked fired.
        if (!blocked)
          performAction(this.currentTransferAction);
      }
    }
    else if ((target instanceof StarterHolder.BillType)) {
      this.currentBillAction = ((StarterHolder.BillType)target);
      boolean validated = dispatchAction(this.currentBillAction);
      if (validated) {
        boolean blocked = isAuthorizationBlocked(this.currentBillAction);
        if (!blocked)
          performAction(this.currentBillAction);
      }
    }
    else if ((target instanceof StarterHolder.LoanType)) {
      this.currentLoanAction = ((StarterHolder.LoanType)target);
      boolean validated = dispatchAction(this.currentLoanAction);
      if (validated) {
        boolean blocked = isAuthorizationBlocked(this.currentLoanAction);
        if (!blocked)
          performAction(this.currentLoanAction);
      }
    }
    else if ((target instanceof StarterHolder.ForeignExchangeType)) {
      this.currentForeignExchangeAction = ((StarterHolder.ForeignExchangeType)target);
      boolean validated = dispatchAction(this.currentForeignExchangeAction);
      if (validated) {
        boolean blocked = isAuthorizationBlocked(this.currentForeignExchangeAction);
        if (!blocked)
          performAction(this.currentForeignExchangeAction);
      }
    }
    else if ((target instanceof StarterHolder.CtCardBillType)) {
      this.currentCtCardBillAction = ((StarterHolder.CtCardBillType)target);
      boolean validated = dispatchAction(this.currentCtCardBillAction);
      if (validated) {
        boolean blocked = isAuthorizationBlocked(this.currentCtCardBillAction);
        if (!blocked)
          performAction(this.currentCtCardBillAction);
      }
    }
    else if ((target instanceof StarterHolder.FundAction)) {
      this.currentFundAction = ((StarterHolder.FundAction)target);
      boolean validated = dispatchAction(this.currentFundAction);
      if (validated) {
        boolean blocked = isAuthorizationBlocked(this.currentFundAction);
        if (!blocked)
          performAction(this.currentFundAction);
      }
    }
    else if ((target instanceof StarterHolder.AccountChangeType)) {
      this.currentAccountChangeAction = ((StarterHolder.AccountChangeType)target);
      boolean validated = dispatchAction(this.currentAccountChangeAction);
      if (validated) {
        boolean blocked = isAuthorizationBlocked(this.currentAccountChangeAction);
        if (!blocked)
          performAction(this.currentAccountChangeAction);
      }
    }
    else if ((target instanceof StarterHolder.NtuhType)) {
      this.currentNtuhAction = ((StarterHolder.NtuhType)target);
      boolean validated = dispatchAction(this.currentNtuhAction);
      if (validated) {
        boolean blocked = isAuthorizationBlocked(this.currentNtuhAction);
        if (!blocked)
          performAction(this.currentNtuhAction);
      }
    }
    else if ((target instanceof StarterHolder.ModuleType)) {
      this.currentModuleAction = ((StarterHolder.ModuleType)target);
      boolean validated = dispatchAction(this.currentModuleAction);
      if (validated) {
        boolean blocked = isAuthorizationBlocked(this.currentModuleAction);
        if (!blocked)
          performAction(this.currentModuleAction);
      }
    }
  }

  // The names the function lists start a guarded action under
  public void startSslotpFlow(Activity activity, Object target) {
    // Every alias forwards both arguments unchanged, so the target's type picks the branch, not
    // the alias name. For example, a FundAction passed to startLoanType runs the fund branch.
    start(activity, target);
  }

  public void startOtpFlow(Activity activity, Object target) {
    start(activity, target);
  }

  public void startSslotpAction(Activity activity, Object target) {
    start(activity, target);
  }

  public void startLoanType(Activity activity, Object target) {
    start(activity, target);
  }

  public void startNtuhFlow(Activity activity, Object target) {
    start(activity, target);
  }

  @Override
  public void onResponse(IData iData)
  {
    // Runs for every response, null included, so the loading state set by the request senders is
    // cleared even when nothing is posted.
    dismissLoading();
    // Only a non-null response is posted, as the message object under what 2222222. Further
    // processing happens in the handler, not in this call.
    if (iData != null)
      this.handler.sendMessage(this.handler.obtainMessage(2222222, iData));
  }

  /**
   * start calls this only after dispatchAction returned true and isAuthorizationBlocked returned
   * false. It passes the same enum value it just stored in the matching current field.
   */
  protected abstract void performAction(Object action);

  /**
   * Returns true only for a return code of -1, after showing a confirm dialog titled with message
   * code 0 that holds the response's return message. Any other code returns false with no dialog.
   */
  protected boolean showErrorIfFailed(Object iData)
  {
    boolean failed = false;
    // The argument must be an IData. Another type throws ClassCastException, and null throws
    // NullPointerException at getReturnCode.
    IData responseData = (IData)iData;

    if (responseData.getReturnCode() == -1) {
      // The dialog is built on this controller, while the title text is looked up with
      // this.activity, which start sets.
      DialogHelper.showConfirmDialog(this, TransactionMessages.getMessageByCode(this.activity, 0), responseData.getReturnMsg(), new CancelClickListener(this));

      failed = true;
    }
    return failed;
  }
}
