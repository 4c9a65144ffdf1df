/*
 * Decides which security method (SSL, CA, OTP or a combination) a transaction screen offers and
 * preselects, based on the category and sub-type stored in the SslotpState singleton. initViews
 * loads two allowed-type code strings for the category, one for agreed accounts and one for other
 * accounts. onResumeSetup then hides account options, resets the security control and calls
 * resolveAndRefresh. That step intersects the chosen group with the enabled keys into
 * selectedAuthType, sets up the control, preselects a type and runs the ActionGuard selectors
 * through the category check. initViews must run before onResumeSetup, since the latter reads both
 * groups and needs the control.
 */
package com.drateto.android.bk.tcb.sslotp.authselect;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.mobilebank.agreetransfer.AgreeTransfer;
import com.drateto.android.bk.mobilebank.agreetransfer.ForwardAgreeTransfer;
import com.drateto.android.bk.mobilebank.foreignexchange.ForeignDepositTransfer;
import com.drateto.android.bk.mobilebank.foreignexchange.ForeignToTwTransfer;
import com.drateto.android.bk.mobilebank.foreignexchange.TwToForeignTransfer;
import com.drateto.android.bk.mobilebank.hospital.HospitalFunction;
import com.drateto.android.bk.object.Data;
import com.drateto.android.bk.object.F4000101;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.FormData;
import com.drateto.android.bk.tcb.sslotp.message.ActionGuard;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.AgreeType;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.DtxisType;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;
import com.drateto.android.bk.tcb.sslotp.dialog.SslOtpBaseActivity;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityUserControl;

/**
 * Subclass layouts must provide the views looked up here by id: uc_security_control and, for
 * agreed transfers, the categoryAccountType radio group with choseInAgreeAccount,
 * usuallyUseAccount and othersAccount. The control and the activity reference come from
 * SslOtpBaseActivity. Every method keys off the same nested SslotpState enums: category, then the
 * per-category sub-type, then the user's security type. A sub-type handled in one of these
 * switches but not in the others falls into the others' default branch and gets no security
 * handling there.
 */
public abstract class BaseAccountAuthActivity extends SslOtpBaseActivity
{
  /**
   * Allowed-type codes for agreed accounts, set from index 1 of the category's security config in
   * initViews. resolveAuthTypes, isCategoryAuthAllowed and updateAuthRows test it with
   * String.contains against each SecurityType code, so the order of codes inside it does not
   * matter.
   */
  protected String agreeAuthTypes = "";
  /**
   * Allowed-type codes for other accounts, from index 2 of the same config. Hospital, Insurance
   * and the listed bill payments read only this group; agreed transfers read it when the user is
   * not on the agreed-account option.
   */
  protected String otherAuthTypes = "";
  /**
   * Created fresh on every onResumeSetup and passed to securityUserControl.setup, so showAuthType must
   * not run before onResumeSetup.
   */
  protected Handler handler = null;
  /**
   * Combined type that resolveAuthTypes derives from the group and the enabled keys, reset to Null
   * at the start of every resolve. updateAuthSelection reads its code to choose what to preselect,
   * and every ActionGuard selector in isAuthAllowed receives it.
   */
  protected SecurityTypes.SecurityType selectedAuthType = SecurityTypes.SecurityType.Null;
  
  /**
   * Adjusts the account-type radio options from the agreed-transfer data before the security type
   * is resolved. Nothing happens when data is null or not an F4000101: neither option is hidden
   * and updateAuthRows is skipped.
   */
  private void applyAccountData(Data data)
  {
    boolean hasAgreedAccount = false;
    if ((data != null) && ((data instanceof F4000101)))
    {
      F4000101 accounts = (F4000101)data;
      // Only the first agreed entry is inspected. An empty array, or one whose element 0 is null,
      // counts as having no agreed account and hides the agreed option.
      if ((accounts.trnsInAcct.length != 0) && (accounts.trnsInAcct[0] != null)) {
        hasAgreedAccount = true;
      } else {
        hideAgreeAccountOption();
      }
      // The others option survives only when allowNonAgreeAcctFlag equals exactly "Y" and the user
      // is not a pure SSL user. A null flag or a lowercase "y" hides it, because equals is called
      // on the literal.
      if ((!"Y".equals(accounts.allowNonAgreeAcctFlag)) || (SecurityTypes.SecurityType.SSL == SslotpState.getInstance().getUserSecurityType())) {
        hideOthersAccountOption();
      }
      // forceUpdate is true, so updateAuthRows may hide the agreed option again when the user's
      // types are absent from agreeAuthTypes. Its boolean result is discarded here.
      updateAuthRows(hasAgreedAccount, true);
    }
  }
  
  /**
   * Preselects one method on the security control after resolveAuthTypes has set it up. Each leaf
   * tests whether selectedAuthType's code contains the code of SSL, CA or OTP and, if so, passes
   * that type's value to setSelectedResult. Combinations not listed leave the selection alone.
   * Agreed-group paths prefer SSL for users holding SSL, while bill payments and the frequently
   * used account case prefer CA or OTP.
   */
  private void updateAuthSelection(AgreeType agreeType)
  {
    switch (SslotpState.getInstance().getCategory())
    {
    case Hospital: 
      switch (SslotpState.getInstance().getHospitalType())
      {
      case NTUH: 
      case Module: 
        switch (SslotpState.getInstance().getUserSecurityType())
        {
        case CA_OTP: 
        case SSL_CA_OTP: 
          // For Hospital NTUH and Module, only users holding both CA and OTP get a preselection,
          // which is CA. The change block is left untouched here.
          if (this.selectedAuthType.getCode().contains(SecurityTypes.SecurityType.CA.getCode())) {
            securityUserControl.setSelectedResult(SecurityTypes.SecurityType.CA.getValue());
          }
          break;
        default: 
          break;
        }
        break;
      default: 
        break;
      }
      break;
    case Mobliebank: 
      switch (SslotpState.getInstance().getTransactionType())
      {
      case Transfer: 
        switch (SslotpState.getInstance().getTransferType())
        {
        case AgreeTransfer: 
        case ForwardAgreeTransfer: 
          switch (agreeType)
          {
          // On the agreed option, users whose type includes SSL get SSL preselected when the
          // resolved type carries SSL's code. A resolved type without SSL's code leaves the
          // selection as setup made it.
          case Agree: 
            switch (SslotpState.getInstance().getUserSecurityType())
            {
            case SSL_CA: 
            case SSL_OTP: 
            case SSL_CA_OTP: 
              if (this.selectedAuthType.getCode().contains(SecurityTypes.SecurityType.SSL.getCode())) {
                securityUserControl.setSelectedResult(SecurityTypes.SecurityType.SSL.getValue());
              }
              break;
            default: 
              break;
            }
            break;
          // Frequently used account case. Users with a single method besides SSL (CA or OTP, alone
          // or with SSL) get that method preselected and the change block set to 4, the value of
          // View.INVISIBLE. CA_OTP and SSL_CA_OTP users get CA, but the change block is not
          // touched.
          case Usually: 
            switch (SslotpState.getInstance().getUserSecurityType())
            {
            case CA: 
            case SSL_CA: 
              if (this.selectedAuthType.getCode().contains(SecurityTypes.SecurityType.CA.getCode()))
              {
                securityUserControl.setSelectedResult(SecurityTypes.SecurityType.CA.getValue());
                securityUserControl.setChangeBlockVisibility(4);
              }
              break;
            case OTP: 
            case SSL_OTP: 
              if (this.selectedAuthType.getCode().contains(SecurityTypes.SecurityType.OTP.getCode()))
              {
                securityUserControl.setSelectedResult(SecurityTypes.SecurityType.OTP.getValue());
                securityUserControl.setChangeBlockVisibility(4);
              }
              break;
            case CA_OTP: 
            case SSL_CA_OTP: 
              if (this.selectedAuthType.getCode().contains(SecurityTypes.SecurityType.CA.getCode())) {
                securityUserControl.setSelectedResult(SecurityTypes.SecurityType.CA.getValue());
              }
              break;
            default: 
              break;
            }
            break;
          default: 
            break;
          }
          break;
        // These transfer sub-types always resolve from the agreed group, so they share the
        // agreed-option rule: SSL is preselected when the user holds SSL and the resolved type
        // carries it.
        case ForwardTransSearchAndWriteOff: 
        case CurrentAndSavesToDeferral: 
        case InterruptCurrentAndSaves: 
        case TwToForeignTransfer: 
        case ForeignToTwTransfer: 
          switch (SslotpState.getInstance().getUserSecurityType())
          {
          case SSL_CA: 
          case SSL_OTP: 
          case SSL_CA_OTP: 
            if (this.selectedAuthType.getCode().contains(SecurityTypes.SecurityType.SSL.getCode())) {
              securityUserControl.setSelectedResult(SecurityTypes.SecurityType.SSL.getValue());
            }
            break;
          default: 
            break;
          }
          break;
        default: 
          break;
        }
        break;
      // The listed bills resolve from the other group and follow the same CA/OTP rule as the
      // frequently used account case, including hiding the change block for users with a single
      // method besides SSL.
      case Payment: 
        switch (SslotpState.getInstance().getBillType())
        {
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
          switch (SslotpState.getInstance().getUserSecurityType())
          {
          case CA: 
          case SSL_CA: 
            if (this.selectedAuthType.getCode().contains(SecurityTypes.SecurityType.CA.getCode()))
            {
              securityUserControl.setSelectedResult(SecurityTypes.SecurityType.CA.getValue());
              securityUserControl.setChangeBlockVisibility(4);
            }
            break;
          case OTP: 
          case SSL_OTP: 
            if (this.selectedAuthType.getCode().contains(SecurityTypes.SecurityType.OTP.getCode()))
            {
              securityUserControl.setSelectedResult(SecurityTypes.SecurityType.OTP.getValue());
              securityUserControl.setChangeBlockVisibility(4);
            }
            break;
          case CA_OTP: 
          case SSL_CA_OTP: 
            if (this.selectedAuthType.getCode().contains(SecurityTypes.SecurityType.CA.getCode())) {
              securityUserControl.setSelectedResult(SecurityTypes.SecurityType.CA.getValue());
            }
            break;
          default: 
            break;
          }
          break;
        // TcbCCCard resolves from the agreed group, so it preselects SSL like the agreed
        // transfers. Vibo, EBill and any other bill fall to default and preselect nothing.
        case TcbCCCard: 
          switch (SslotpState.getInstance().getUserSecurityType())
          {
          case SSL_CA: 
          case SSL_OTP: 
          case SSL_CA_OTP: 
            if (this.selectedAuthType.getCode().contains(SecurityTypes.SecurityType.SSL.getCode())) {
              securityUserControl.setSelectedResult(SecurityTypes.SecurityType.SSL.getValue());
            }
            break;
          default: 
            break;
          }
          break;
        default: 
          break;
        }
        break;
      // Loans, Exchange, Ctcard, Funds and Others below repeat the SSL-only rule for the sub-types
      // that resolveAuthTypes maps to the agreed group. Their remaining sub-types preselect
      // nothing.
      case Loans: 
        switch (SslotpState.getInstance().getLoanType())
        {
        case PayInterestAndCaptial: 
          switch (SslotpState.getInstance().getUserSecurityType())
          {
          case SSL_CA: 
          case SSL_OTP: 
          case SSL_CA_OTP: 
            if (this.selectedAuthType.getCode().contains(SecurityTypes.SecurityType.SSL.getCode())) {
              securityUserControl.setSelectedResult(SecurityTypes.SecurityType.SSL.getValue());
            }
            break;
          default: 
            break;
          }
          break;
        default: 
          break;
        }
        break;
      case Exchange: 
        switch (SslotpState.getInstance().getForeignExchangeType())
        {
        case TwToForeignTransfer: 
        case ForeignToTwTransfer: 
        case ForeignDepositTransfer: 
        case SynthesisCurrentAcct: 
        case ForeignInterruptCurrentAndSaves: 
          switch (SslotpState.getInstance().getUserSecurityType())
          {
          case SSL_CA: 
          case SSL_OTP: 
          case SSL_CA_OTP: 
            if (this.selectedAuthType.getCode().contains(SecurityTypes.SecurityType.SSL.getCode())) {
              securityUserControl.setSelectedResult(SecurityTypes.SecurityType.SSL.getValue());
            }
            break;
          default: 
            break;
          }
          break;
        default: 
          break;
        }
        break;
      case Ctcard: 
        switch (SslotpState.getInstance().getCtCardBillType())
        {
        case PersonalCTCardPayLogIn: 
          switch (SslotpState.getInstance().getUserSecurityType())
          {
          case SSL_CA: 
          case SSL_OTP: 
          case SSL_CA_OTP: 
            if (this.selectedAuthType.getCode().contains(SecurityTypes.SecurityType.SSL.getCode())) {
              securityUserControl.setSelectedResult(SecurityTypes.SecurityType.SSL.getValue());
            }
            break;
          default: 
            break;
          }
          break;
        default: 
          break;
        }
        break;
      case Funds: 
        switch (SslotpState.getInstance().getFundAction())
        {
        case FundsPurchase: 
        case FundRedeem: 
        case FundsConvert: 
        case FundForwardSearch: 
        case FundForwardPurchase: 
        case FundForwardRedeem: 
        case FundForwardConvert: 
          switch (SslotpState.getInstance().getUserSecurityType())
          {
          case SSL_CA: 
          case SSL_OTP: 
          case SSL_CA_OTP: 
            if (this.selectedAuthType.getCode().contains(SecurityTypes.SecurityType.SSL.getCode())) {
              securityUserControl.setSelectedResult(SecurityTypes.SecurityType.SSL.getValue());
            }
            break;
          default: 
            break;
          }
          break;
        default: 
          break;
        }
        break;
      case Others: 
        switch (SslotpState.getInstance().getAccountChangeType())
        {
        case AddressChange: 
        case EMailChange: 
        case UsuallyAcctSetting: 
        case DeletePromiseAcct: 
        case SecuritySystemChange: 
        case SSLKeyPassChange: 
        case StatementService: 
          switch (SslotpState.getInstance().getUserSecurityType())
          {
          case SSL_CA: 
          case SSL_OTP: 
          case SSL_CA_OTP: 
            if (this.selectedAuthType.getCode().contains(SecurityTypes.SecurityType.SSL.getCode())) {
              securityUserControl.setSelectedResult(SecurityTypes.SecurityType.SSL.getValue());
            }
            break;
          default: 
            break;
          }
          break;
        default: 
          break;
        }
        break;
      default: 
        break;
      }
      break;
    // Insurance Module mirrors the Hospital rule: only CA_OTP and SSL_CA_OTP users get CA
    // preselected.
    case Insurance: 
      switch (SslotpState.getInstance().getInsuranceType())
      {
      case Module: 
        switch (SslotpState.getInstance().getUserSecurityType())
        {
        case CA_OTP: 
        case SSL_CA_OTP: 
          if (this.selectedAuthType.getCode().contains(SecurityTypes.SecurityType.CA.getCode())) {
            securityUserControl.setSelectedResult(SecurityTypes.SecurityType.CA.getValue());
          }
          break;
        default: 
          break;
        }
        break;
      default: 
        break;
      }
      break;
    default: 
      break;
    }
  }
  
  /**
   * Sole caller of securityUserControl.setup. It is reached at the end of every resolveAuthTypes,
   * so the control is set up again on each resolve, even when authType is Null. It also passes the
   * preferred type's value and the handler created in onResumeSetup.
   */
  private void showAuthType(SecurityTypes.SecurityType authType)
  {
    securityUserControl.setup(authType, SslotpState.getInstance().getPreferredSecurityType().getValue(), this.handler);
  }
  
  /**
   * Runs the ActionGuard selector that matches the codes in currentAuthGroup and the user's
   * security type, and returns its result; it returns false when no branch matches. Dtxis, used
   * with the agreed group, decides by group codes and user type alone. Ndtxis, used with the other
   * group, also branches on category and sub-type. Selectors receive selectedAuthType and the
   * control. Some Ndtxis transfer branches additionally hide the others option when their selector
   * returns true.
   */
  private boolean isAuthAllowed(DtxisType dtxisType, String currentAuthGroup)
  {
    boolean result = false;
    switch (dtxisType)
    {
    case Dtxis: 
      // A Dtxis group must contain at least one of the three codes; otherwise result stays false
      // and no selector runs.
      if ((currentAuthGroup.contains(SecurityTypes.SecurityType.SSL.getCode())) || (currentAuthGroup.contains(SecurityTypes.SecurityType.CA.getCode())) || (currentAuthGroup.contains(SecurityTypes.SecurityType.OTP.getCode())))
      {
        // Branch order matters: the three single-code groups are tested first, then pairs, each
        // identified by the one code it lacks. Here the group holds SSL only, so only users
        // holding SSL reach selectSsl.
        if ((!currentAuthGroup.contains(SecurityTypes.SecurityType.CA.getCode())) && (!currentAuthGroup.contains(SecurityTypes.SecurityType.OTP.getCode())))
        {
          switch (SslotpState.getInstance().getUserSecurityType())
          {
          case SSL: 
          case SSL_CA: 
          case SSL_OTP: 
          case SSL_CA_OTP: 
            result = ActionGuard.selectSsl(this.selectedAuthType, securityUserControl);
            break;
          default: 
            break;
          }
        }
        else if ((!currentAuthGroup.contains(SecurityTypes.SecurityType.SSL.getCode())) && (!currentAuthGroup.contains(SecurityTypes.SecurityType.OTP.getCode())))
        {
          // CA-only group: users holding CA run selectCa, while pure SSL, OTP and SSL_OTP users
          // get false.
          switch (SslotpState.getInstance().getUserSecurityType())
          {
          case CA: 
          case SSL_CA: 
          case CA_OTP: 
          case SSL_CA_OTP: 
            result = ActionGuard.selectCa(this.selectedAuthType, securityUserControl);
            break;
          default: 
            break;
          }
        }
        else if ((!currentAuthGroup.contains(SecurityTypes.SecurityType.SSL.getCode())) && (!currentAuthGroup.contains(SecurityTypes.SecurityType.CA.getCode())))
        {
          // OTP-only group: users holding OTP run selectOtp, and the rest get false.
          switch (SslotpState.getInstance().getUserSecurityType())
          {
          case OTP: 
          case SSL_OTP: 
          case CA_OTP: 
          case SSL_CA_OTP: 
            result = ActionGuard.selectOtp(this.selectedAuthType, securityUserControl);
            break;
          default: 
            break;
          }
        }
        else if (!currentAuthGroup.contains(SecurityTypes.SecurityType.OTP.getCode()))
        {
          // Reached when SSL and CA are both present but OTP is not. SSL or SSL_OTP users go to
          // the SSL variant, CA or CA_OTP users to the CA variant, and users holding both SSL and
          // CA to selectSslNoHide. A pure OTP user gets false.
          switch (SslotpState.getInstance().getUserSecurityType())
          {
          case SSL: 
          case SSL_OTP: 
            result = ActionGuard.selectSslAlt(this.selectedAuthType, securityUserControl);
            break;
          case CA: 
          case CA_OTP: 
            result = ActionGuard.selectCaAlt(this.selectedAuthType, securityUserControl);
            break;
          case SSL_CA: 
          case SSL_CA_OTP: 
            result = ActionGuard.selectSslNoHide(this.selectedAuthType, securityUserControl);
            break;
          default: 
            break;
          }
        }
        else if (!currentAuthGroup.contains(SecurityTypes.SecurityType.CA.getCode()))
        {
          // SSL and OTP present without CA. Users with SSL but no OTP, with OTP but no SSL, and
          // with both are split across the three selectors. A pure CA user gets false.
          switch (SslotpState.getInstance().getUserSecurityType())
          {
          case SSL: 
          case SSL_CA: 
            result = ActionGuard.selectSslAlt2(this.selectedAuthType, securityUserControl);
            break;
          case OTP: 
          case CA_OTP: 
            result = ActionGuard.selectOtpAlt(this.selectedAuthType, securityUserControl);
            break;
          case SSL_OTP: 
          case SSL_CA_OTP: 
            result = ActionGuard.selectSslIfAuthPending(this.selectedAuthType, securityUserControl);
            break;
          default: 
            break;
          }
        }
        else if (!currentAuthGroup.contains(SecurityTypes.SecurityType.SSL.getCode()))
        {
          // CA and OTP present without SSL, split the same way: CA without OTP, OTP without CA, or
          // both. A pure SSL user gets false.
          switch (SslotpState.getInstance().getUserSecurityType())
          {
          case CA: 
          case SSL_CA: 
            result = ActionGuard.selectCaAlt2(this.selectedAuthType, securityUserControl);
            break;
          case OTP: 
          case SSL_OTP: 
            result = ActionGuard.selectOtpAlt2(this.selectedAuthType, securityUserControl);
            break;
          case CA_OTP: 
          case SSL_CA_OTP: 
            result = ActionGuard.selectCaIfAuthPending(this.selectedAuthType, securityUserControl);
            break;
          default: 
            break;
          }
        }
      }
      // Worked case: a group holding all three codes passes the first test but fails every branch
      // condition above. Dtxis therefore returns false for it without calling any selector.
      break;
    case Ndtxis: 
      // Ndtxis keeps the same branch order. A group without any of the three codes runs no
      // selector and returns false.
      if ((!currentAuthGroup.contains(SecurityTypes.SecurityType.SSL.getCode())) && (!currentAuthGroup.contains(SecurityTypes.SecurityType.CA.getCode())) && (!currentAuthGroup.contains(SecurityTypes.SecurityType.OTP.getCode())))
      {
        switch (SslotpState.getInstance().getCategory())
        {
        case Hospital: 
          switch (SslotpState.getInstance().getHospitalType())
          {
          default: 
            break;
          }
          break;
        case Mobliebank: 
          switch (SslotpState.getInstance().getTransactionType())
          {
          default: 
            break;
          }
          break;
        case Insurance: 
          switch (SslotpState.getInstance().getInsuranceType())
          {
          default: 
            break;
          }
          break;
        default: 
          break;
        }
      }
      else if ((!currentAuthGroup.contains(SecurityTypes.SecurityType.CA.getCode())) && (!currentAuthGroup.contains(SecurityTypes.SecurityType.OTP.getCode())))
      {
        // SSL-only other group: only Mobliebank transfers act here, sending every user holding SSL
        // to selectSslAlt3.
        switch (SslotpState.getInstance().getCategory())
        {
        case Hospital: 
          switch (SslotpState.getInstance().getHospitalType())
          {
          default: 
            break;
          }
          break;
        case Mobliebank: 
          switch (SslotpState.getInstance().getTransactionType())
          {
          case Transfer: 
            switch (SslotpState.getInstance().getUserSecurityType())
            {
            case SSL: 
            case SSL_CA: 
            case SSL_OTP: 
            case SSL_CA_OTP: 
              result = ActionGuard.selectSslAlt3(this.selectedAuthType, securityUserControl);
              // Hiding happens only when the selector returns true; a false result leaves the
              // others option visible.
              if (result) {
                hideOthersAccountOption();
              }
              break;
            default: 
              break;
            }
            break;
          default: 
            break;
          }
          break;
        case Insurance: 
          switch (SslotpState.getInstance().getInsuranceType())
          {
          default: 
            break;
          }
          break;
        default: 
          break;
        }
      }
      else if ((!currentAuthGroup.contains(SecurityTypes.SecurityType.SSL.getCode())) && (!currentAuthGroup.contains(SecurityTypes.SecurityType.OTP.getCode())))
      {
        // CA-only other group: every user holding CA gets a selector. Transfers use selectCaAlt4,
        // and Hospital NTUH and Module, payments and Insurance Module use selectCaAlt3.
        switch (SslotpState.getInstance().getCategory())
        {
        case Hospital: 
          switch (SslotpState.getInstance().getHospitalType())
          {
          case NTUH: 
          case Module: 
            switch (SslotpState.getInstance().getUserSecurityType())
            {
            case CA: 
            case SSL_CA: 
            case CA_OTP: 
            case SSL_CA_OTP: 
              result = ActionGuard.selectCaAlt3(this.selectedAuthType, securityUserControl);
              break;
            default: 
              break;
            }
            break;
          default: 
            break;
          }
          break;
        case Mobliebank: 
          switch (SslotpState.getInstance().getTransactionType())
          {
          case Transfer: 
            switch (SslotpState.getInstance().getUserSecurityType())
            {
            case CA: 
            case SSL_CA: 
            case CA_OTP: 
            case SSL_CA_OTP: 
              result = ActionGuard.selectCaAlt4(this.selectedAuthType, securityUserControl);
              break;
            default: 
              break;
            }
            break;
          case Payment: 
            switch (SslotpState.getInstance().getUserSecurityType())
            {
            case CA: 
            case SSL_CA: 
            case CA_OTP: 
            case SSL_CA_OTP: 
              result = ActionGuard.selectCaAlt3(this.selectedAuthType, securityUserControl);
              break;
            default: 
              break;
            }
            break;
          default: 
            break;
          }
          break;
        case Insurance: 
          switch (SslotpState.getInstance().getInsuranceType())
          {
          case Module: 
            switch (SslotpState.getInstance().getUserSecurityType())
            {
            case CA: 
            case SSL_CA: 
            case CA_OTP: 
            case SSL_CA_OTP: 
              result = ActionGuard.selectCaAlt3(this.selectedAuthType, securityUserControl);
              break;
            default: 
              break;
            }
            break;
          default: 
            break;
          }
          break;
        default: 
          break;
        }
      }
      else if ((!currentAuthGroup.contains(SecurityTypes.SecurityType.SSL.getCode())) && (!currentAuthGroup.contains(SecurityTypes.SecurityType.CA.getCode())))
      {
        // OTP-only other group, parallel to the CA case: selectOtpAlt3 everywhere except
        // transfers, which use selectOtpAlt4.
        switch (SslotpState.getInstance().getCategory())
        {
        case Hospital: 
          switch (SslotpState.getInstance().getHospitalType())
          {
          case NTUH: 
          case Module: 
            switch (SslotpState.getInstance().getUserSecurityType())
            {
            case OTP: 
            case SSL_OTP: 
            case CA_OTP: 
            case SSL_CA_OTP: 
              result = ActionGuard.selectOtpAlt3(this.selectedAuthType, securityUserControl);
              break;
            default: 
              break;
            }
            break;
          default: 
            break;
          }
          break;
        case Mobliebank: 
          switch (SslotpState.getInstance().getTransactionType())
          {
          case Transfer: 
            switch (SslotpState.getInstance().getUserSecurityType())
            {
            case OTP: 
            case SSL_OTP: 
            case CA_OTP: 
            case SSL_CA_OTP: 
              result = ActionGuard.selectOtpAlt4(this.selectedAuthType, securityUserControl);
              break;
            default: 
              break;
            }
            break;
          case Payment: 
            switch (SslotpState.getInstance().getUserSecurityType())
            {
            case OTP: 
            case SSL_OTP: 
            case CA_OTP: 
            case SSL_CA_OTP: 
              result = ActionGuard.selectOtpAlt3(this.selectedAuthType, securityUserControl);
              break;
            default: 
              break;
            }
            break;
          default: 
            break;
          }
          break;
        case Insurance: 
          switch (SslotpState.getInstance().getInsuranceType())
          {
          case Module: 
            switch (SslotpState.getInstance().getUserSecurityType())
            {
            case OTP: 
            case SSL_OTP: 
            case CA_OTP: 
            case SSL_CA_OTP: 
              result = ActionGuard.selectOtpAlt3(this.selectedAuthType, securityUserControl);
              break;
            default: 
              break;
            }
            break;
          default: 
            break;
          }
          break;
        default: 
          break;
        }
      }
      else if (!currentAuthGroup.contains(SecurityTypes.SecurityType.OTP.getCode()))
      {
        // SSL and CA without OTP. Hospital, payment and insurance users holding CA use
        // selectCaAlt3, and SSL plays no part there. Transfers also send users holding CA there,
        // but SSL or SSL_OTP users go to selectSslAlt4, which hides the others option on success.
        switch (SslotpState.getInstance().getCategory())
        {
        case Hospital: 
          switch (SslotpState.getInstance().getHospitalType())
          {
          case NTUH: 
          case Module: 
            switch (SslotpState.getInstance().getUserSecurityType())
            {
            case CA: 
            case SSL_CA: 
            case CA_OTP: 
            case SSL_CA_OTP: 
              result = ActionGuard.selectCaAlt3(this.selectedAuthType, securityUserControl);
              break;
            default: 
              break;
            }
            break;
          default: 
            break;
          }
          break;
        case Mobliebank: 
          switch (SslotpState.getInstance().getTransactionType())
          {
          case Transfer: 
            switch (SslotpState.getInstance().getUserSecurityType())
            {
            case SSL: 
            case SSL_OTP: 
              result = ActionGuard.selectSslAlt4(this.selectedAuthType, securityUserControl);
              if (result) {
                hideOthersAccountOption();
              }
              break;
            case CA: 
            case SSL_CA: 
            case CA_OTP: 
            case SSL_CA_OTP: 
              result = ActionGuard.selectCaAlt3(this.selectedAuthType, securityUserControl);
              break;
            default: 
              break;
            }
            break;
          case Payment: 
            switch (SslotpState.getInstance().getUserSecurityType())
            {
            case CA: 
            case SSL_CA: 
            case CA_OTP: 
            case SSL_CA_OTP: 
              result = ActionGuard.selectCaAlt3(this.selectedAuthType, securityUserControl);
              break;
            default: 
              break;
            }
            break;
          default: 
            break;
          }
          break;
        case Insurance: 
          switch (SslotpState.getInstance().getInsuranceType())
          {
          case Module: 
            switch (SslotpState.getInstance().getUserSecurityType())
            {
            case CA: 
            case SSL_CA: 
            case CA_OTP: 
            case SSL_CA_OTP: 
              result = ActionGuard.selectCaAlt3(this.selectedAuthType, securityUserControl);
              break;
            default: 
              break;
            }
            break;
          default: 
            break;
          }
          break;
        default: 
          break;
        }
      }
      else if (!currentAuthGroup.contains(SecurityTypes.SecurityType.CA.getCode()))
      {
        // SSL and OTP without CA. Outside transfers, users holding OTP use selectOtpAlt3.
        // Transfers split three ways: SSL without OTP, OTP without SSL, and both. The two
        // SSL-bearing selectors hide the others option when they return true.
        switch (SslotpState.getInstance().getCategory())
        {
        case Hospital: 
          switch (SslotpState.getInstance().getHospitalType())
          {
          case NTUH: 
          case Module: 
            switch (SslotpState.getInstance().getUserSecurityType())
            {
            case OTP: 
            case SSL_OTP: 
            case CA_OTP: 
            case SSL_CA_OTP: 
              result = ActionGuard.selectOtpAlt3(this.selectedAuthType, securityUserControl);
              break;
            default: 
              break;
            }
            break;
          default: 
            break;
          }
          break;
        case Mobliebank: 
          switch (SslotpState.getInstance().getTransactionType())
          {
          case Transfer: 
            switch (SslotpState.getInstance().getUserSecurityType())
            {
            case SSL: 
            case SSL_CA: 
              result = ActionGuard.selectSslAlt5(this.selectedAuthType, securityUserControl);
              if (result) {
                hideOthersAccountOption();
              }
              break;
            case OTP: 
            case CA_OTP: 
              result = ActionGuard.selectOtpAlt5(this.selectedAuthType, securityUserControl);
              break;
            case SSL_OTP: 
            case SSL_CA_OTP: 
              result = ActionGuard.selectSslAndHide(this.selectedAuthType, securityUserControl);
              if (result) {
                hideOthersAccountOption();
              }
              break;
            default: 
              break;
            }
            break;
          case Payment: 
            switch (SslotpState.getInstance().getUserSecurityType())
            {
            case OTP: 
            case SSL_OTP: 
            case CA_OTP: 
            case SSL_CA_OTP: 
              result = ActionGuard.selectOtpAlt3(this.selectedAuthType, securityUserControl);
              break;
            default: 
              break;
            }
            break;
          default: 
            break;
          }
          break;
        case Insurance: 
          switch (SslotpState.getInstance().getInsuranceType())
          {
          case Module: 
            switch (SslotpState.getInstance().getUserSecurityType())
            {
            case OTP: 
            case SSL_OTP: 
            case CA_OTP: 
            case SSL_CA_OTP: 
              result = ActionGuard.selectOtpAlt3(this.selectedAuthType, securityUserControl);
              break;
            default: 
              break;
            }
            break;
          default: 
            break;
          }
          break;
        default: 
          break;
        }
      }
      else if (!currentAuthGroup.contains(SecurityTypes.SecurityType.SSL.getCode()))
      {
        // CA and OTP without SSL is handled only for Mobliebank transfers, split into CA without
        // OTP, OTP without CA, and both. Hospital, payment and insurance get false.
        switch (SslotpState.getInstance().getCategory())
        {
        case Hospital: 
          switch (SslotpState.getInstance().getHospitalType())
          {
          default: 
            break;
          }
          break;
        case Mobliebank: 
          switch (SslotpState.getInstance().getTransactionType())
          {
          case Transfer: 
            switch (SslotpState.getInstance().getUserSecurityType())
            {
            case CA: 
            case SSL_CA: 
              result = ActionGuard.selectCaAlt5(this.selectedAuthType, securityUserControl);
              break;
            case OTP: 
            case SSL_OTP: 
              result = ActionGuard.selectOtpAndHide(this.selectedAuthType, securityUserControl);
              break;
            case CA_OTP: 
            case SSL_CA_OTP: 
              result = ActionGuard.selectCaIfAuthPendingAlt(this.selectedAuthType, securityUserControl);
              break;
            default: 
              break;
            }
            break;
          default: 
            break;
          }
          break;
        case Insurance: 
          switch (SslotpState.getInstance().getInsuranceType())
          {
          default: 
            break;
          }
          break;
        default: 
          break;
        }
      }
      // As in the Dtxis case, a group with all three codes matches no Ndtxis branch and returns
      // false.
      break;
    default: 
      break;
    }
    return result;
  }
  
  /**
   * Recomputes selectedAuthType and sets up the control through showAuthType. A method counts only
   * when its code is in the group chosen for the category and also in the enabled security keys.
   * For Hospital and Insurance, OTP also needs a per-hospital flag. Example: an agreed group
   * holding the SSL and OTP codes, with only SSL among the enabled keys, gives checkSsl true and
   * checkOtp false, so the result is SSL.
   */
  private void resolveAuthTypes(AgreeType agreeType, boolean hasSecurity)
  {
    boolean checkSsl = false;
    boolean checkCa = false;
    boolean checkOtp = false;
    // The reset comes first so that a sub-type without a matching branch, such as a Vibo bill,
    // resolves to Null rather than keeping the previous type.
    this.selectedAuthType = SecurityTypes.SecurityType.Null;
    switch (SslotpState.getInstance().getCategory())
    {
    case Hospital: 
      switch (SslotpState.getInstance().getHospitalType())
      {
      case NTUH: 
      case Module: 
      {
        checkSsl = (this.otherAuthTypes.contains(SecurityTypes.SecurityType.SSL.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.SSL.getCode()));
        checkCa = (this.otherAuthTypes.contains(SecurityTypes.SecurityType.CA.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.CA.getCode()));
        
        // OTP for Hospital NTUH and Module also needs hasFlagY on a key made of "1-" followed by
        // HospitalFunction.currentHospitalId. A false flag drops OTP even when the group and the
        // keys allow it.
        boolean hasOtp = SslotpState.getInstance().hasFlagY(String.format("%s-%s", new Object[] { "1", HospitalFunction.currentHospitalId }));
        
        checkOtp = (this.otherAuthTypes.contains(SecurityTypes.SecurityType.OTP.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.OTP.getCode())) && (hasOtp);
        break;
      }
      default: 
        break;
      }
      break;
    case Mobliebank: 
      switch (SslotpState.getInstance().getTransactionType())
      {
      case Transfer:
        switch (SslotpState.getInstance().getTransferType())
        {
        case AgreeTransfer:
        case ForwardAgreeTransfer: 
        {
          String chkGroup = "";
          switch (agreeType)
          {
          case Agree: 
            chkGroup = this.agreeAuthTypes;
            break;
          case Usually: 
            // For frequently used accounts, hasSecurity picks the agreed group (true) or the other
            // group (false).
            chkGroup = hasSecurity ? this.agreeAuthTypes : this.otherAuthTypes;
            break;
          // Other reads the other group regardless of hasSecurity, and Agree always reads the
          // agreed group. Only Usually depends on hasSecurity.
          case Other: 
            chkGroup = this.otherAuthTypes;
            break;
          default:
            break;
          }
          // Each check needs its code in both chkGroup and the enabled keys, so a method missing
          // from the enabled keys is not counted even when the config allows it.
          checkSsl = (chkGroup.contains(SecurityTypes.SecurityType.SSL.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.SSL.getCode()));
          checkCa = (chkGroup.contains(SecurityTypes.SecurityType.CA.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.CA.getCode()));
          checkOtp = (chkGroup.contains(SecurityTypes.SecurityType.OTP.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.OTP.getCode()));
          
          break;
        }
        case ForwardTransSearchAndWriteOff: 
        case CurrentAndSavesToDeferral: 
        case InterruptCurrentAndSaves: 
        case TwToForeignTransfer: 
        case ForeignToTwTransfer:
          // These transfer sub-types read the agreed group directly and ignore both agreeType and
          // hasSecurity.
          checkSsl = (this.agreeAuthTypes.contains(SecurityTypes.SecurityType.SSL.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.SSL.getCode()));
          checkCa = (this.agreeAuthTypes.contains(SecurityTypes.SecurityType.CA.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.CA.getCode()));
          checkOtp = (this.agreeAuthTypes.contains(SecurityTypes.SecurityType.OTP.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.OTP.getCode()));
          
          break;
        default:
          break;
        }
        break;
      case Payment:
        switch (SslotpState.getInstance().getBillType())
        {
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
          // The listed bills read the other group. Vibo and EBill below set nothing and resolve to
          // Null.
          checkSsl = (this.otherAuthTypes.contains(SecurityTypes.SecurityType.SSL.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.SSL.getCode()));
          checkCa = (this.otherAuthTypes.contains(SecurityTypes.SecurityType.CA.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.CA.getCode()));
          checkOtp = (this.otherAuthTypes.contains(SecurityTypes.SecurityType.OTP.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.OTP.getCode()));
          
          break;
        case Vibo: 
          break;
        case TcbCCCard: 
          checkSsl = (this.agreeAuthTypes.contains(SecurityTypes.SecurityType.SSL.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.SSL.getCode()));
          checkCa = (this.agreeAuthTypes.contains(SecurityTypes.SecurityType.CA.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.CA.getCode()));
          checkOtp = (this.agreeAuthTypes.contains(SecurityTypes.SecurityType.OTP.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.OTP.getCode()));
          
          break;
        case EBill: 
          break;
        default: 
          break;
        }
        break;
      case Loans: 
        switch (SslotpState.getInstance().getLoanType())
        {
        // CheckTotalLoans, and the other empty cases in this and the following switches, leave all
        // three checks false and resolve to Null. Only sub-types that assign the checks can get a
        // security type.
        case CheckTotalLoans: 
          break;
        case PayInterestAndCaptial: 
          checkSsl = (this.agreeAuthTypes.contains(SecurityTypes.SecurityType.SSL.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.SSL.getCode()));
          checkCa = (this.agreeAuthTypes.contains(SecurityTypes.SecurityType.CA.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.CA.getCode()));
          checkOtp = (this.agreeAuthTypes.contains(SecurityTypes.SecurityType.OTP.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.OTP.getCode()));
          
          break;
        default: 
          break;
        }
        break;
      case Exchange: 
        switch (SslotpState.getInstance().getForeignExchangeType())
        {
        case ForeignExchangeDeposit: 
          break;
        case TwToForeignTransfer: 
        case ForeignToTwTransfer: 
        case ForeignDepositTransfer: 
        case SynthesisCurrentAcct: 
        case ForeignInterruptCurrentAndSaves: 
          checkSsl = (this.agreeAuthTypes.contains(SecurityTypes.SecurityType.SSL.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.SSL.getCode()));
          checkCa = (this.agreeAuthTypes.contains(SecurityTypes.SecurityType.CA.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.CA.getCode()));
          checkOtp = (this.agreeAuthTypes.contains(SecurityTypes.SecurityType.OTP.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.OTP.getCode()));
          
          break;
        default: 
          break;
        }
        break;
      case Ctcard: 
        switch (SslotpState.getInstance().getCtCardBillType())
        {
        case ToTalCTCardBill: 
          break;
        case NoneListCTCardBill: 
          break;
        case PersonalCTCardPayLogIn: 
          checkSsl = (this.agreeAuthTypes.contains(SecurityTypes.SecurityType.SSL.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.SSL.getCode()));
          checkCa = (this.agreeAuthTypes.contains(SecurityTypes.SecurityType.CA.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.CA.getCode()));
          checkOtp = (this.agreeAuthTypes.contains(SecurityTypes.SecurityType.OTP.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.OTP.getCode()));
          
          break;
        case VACTCardBill: 
          break;
        default: 
          break;
        }
        break;
      case Funds: 
        switch (SslotpState.getInstance().getFundAction())
        {
        case BalanceReport: 
          break;
        case SmartReport: 
          break;
        case RealizeSearch: 
          break;
        case FundsPurchase: 
        case FundRedeem: 
        case FundsConvert: 
        case FundForwardSearch: 
        case FundForwardPurchase: 
        case FundForwardRedeem: 
        case FundForwardConvert: 
          checkSsl = (this.agreeAuthTypes.contains(SecurityTypes.SecurityType.SSL.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.SSL.getCode()));
          checkCa = (this.agreeAuthTypes.contains(SecurityTypes.SecurityType.CA.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.CA.getCode()));
          checkOtp = (this.agreeAuthTypes.contains(SecurityTypes.SecurityType.OTP.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.OTP.getCode()));
          
          break;
        case RiskTest: 
          break;
        case AuditNotify: 
          break;
        default: 
          break;
        }
        break;
      case Others: 
        switch (SslotpState.getInstance().getAccountChangeType())
        {
        case LoginKeyPassChange:
          break;
        case LoginCodeChange:
          break;
        case AddressChange: 
        case EMailChange: 
        case UsuallyAcctSetting: 
        case DeletePromiseAcct: 
        case SecuritySystemChange: 
        case SSLKeyPassChange: 
        case StatementService: 
          checkSsl = (this.agreeAuthTypes.contains(SecurityTypes.SecurityType.SSL.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.SSL.getCode()));
          checkCa = (this.agreeAuthTypes.contains(SecurityTypes.SecurityType.CA.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.CA.getCode()));
          checkOtp = (this.agreeAuthTypes.contains(SecurityTypes.SecurityType.OTP.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.OTP.getCode()));
          
          break;
        default:
          break;
        }
        break;
      default: 
        break;
      }
      break;
    case Insurance: 
      switch (SslotpState.getInstance().getInsuranceType())
      {
      case Module: 
      {
        checkSsl = (this.otherAuthTypes.contains(SecurityTypes.SecurityType.SSL.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.SSL.getCode()));
        checkCa = (this.otherAuthTypes.contains(SecurityTypes.SecurityType.CA.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.CA.getCode()));
        
        // Insurance builds its flag key with "2-" and the same hospital id, so its OTP flag is
        // looked up separately from the Hospital one.
        boolean hasOtp = SslotpState.getInstance().hasFlagY(String.format("%s-%s", new Object[] { "2", HospitalFunction.currentHospitalId }));
        checkOtp = (this.otherAuthTypes.contains(SecurityTypes.SecurityType.OTP.getCode())) && (SslotpState.getInstance().getEnabledSecurityKeys().contains(SecurityTypes.SecurityType.OTP.getCode())) && (hasOtp);
        break;
      }
      default: 
        break;
      }
      break;
    default: 
      break;
    }
    // Picks the widest combination available: all three first, then the pairs in the order SSL_CA,
    // SSL_OTP, CA_OTP, then the single methods SSL, CA, OTP. With none available, selectedAuthType
    // stays Null.
    if ((checkSsl) && (checkCa) && (checkOtp)) {
      this.selectedAuthType = SecurityTypes.SecurityType.SSL_CA_OTP;
    } else if ((checkSsl) && (checkCa)) {
      this.selectedAuthType = SecurityTypes.SecurityType.SSL_CA;
    } else if ((checkSsl) && (checkOtp)) {
      this.selectedAuthType = SecurityTypes.SecurityType.SSL_OTP;
    } else if ((checkCa) && (checkOtp)) {
      this.selectedAuthType = SecurityTypes.SecurityType.CA_OTP;
    } else if (checkSsl) {
      this.selectedAuthType = SecurityTypes.SecurityType.SSL;
    } else if (checkCa) {
      this.selectedAuthType = SecurityTypes.SecurityType.CA;
    } else if (checkOtp) {
      this.selectedAuthType = SecurityTypes.SecurityType.OTP;
    }
    // showAuthType runs even for Null, so the control is set up again after every resolve.
    showAuthType(this.selectedAuthType);
  }
  
  /**
   * Thin wrapper. resolveAndRefresh discards its result and calls it for the side effects of the
   * ActionGuard selectors and of the option hiding in isAuthAllowed.
   */
  private boolean checkCategoryAuth()
  {
    return isCategoryAuthAllowed();
  }
  
  /**
   * Chooses the DtxisType and the group for the current category the same way resolveAuthTypes
   * chooses groups. Agreed-group sub-types use Dtxis with agreeAuthTypes; Hospital, Insurance and
   * the listed bills use Ndtxis with otherAuthTypes. Sub-types not listed return false without
   * running a selector.
   */
  private boolean isCategoryAuthAllowed()
  {
    boolean result = false;
    switch (SslotpState.getInstance().getCategory())
    {
    case Hospital: 
      switch (SslotpState.getInstance().getHospitalType())
      {
      case NTUH: 
      case Module: 
        // Hospital NTUH and Module judge the other group as Ndtxis. There, only groups containing
        // CA or OTP lead to a selector.
        result = isAuthAllowed(DtxisType.Ndtxis, this.otherAuthTypes);
        break;
      default: 
        break;
      }
      break;
    case Mobliebank: 
      switch (SslotpState.getInstance().getTransactionType())
      {
      case Transfer: 
        switch (SslotpState.getInstance().getTransferType())
        {
        case AgreeTransfer: 
        case ForwardAgreeTransfer: 
          // Reads the radio group at call time, so the view must already exist.
          // getCheckedRadioButtonId returns -1 when no button is checked, which lands on the
          // default case.
          switch (((RadioGroup)findViewById(R.id.categoryAccountType)).getCheckedRadioButtonId())
          {
          case R.id.choseInAgreeAccount: 
            result = isAuthAllowed(DtxisType.Dtxis, this.agreeAuthTypes);
            break;
          case R.id.usuallyUseAccount: 
          {
            // Both checks are assigned before they are combined, so both sets of selectors run
            // even when the first returns true. Writing the two calls inside one short-circuiting
            // || would skip the Ndtxis side effects.
            boolean checkDtxis = isAuthAllowed(DtxisType.Dtxis, this.agreeAuthTypes);
            boolean checkNdtxis = isAuthAllowed(DtxisType.Ndtxis, this.otherAuthTypes);
            result = (checkDtxis) || (checkNdtxis);
            break;
          }
          case R.id.othersAccount: 
            result = isAuthAllowed(DtxisType.Ndtxis, this.otherAuthTypes);
            break;
          // With nothing checked, the outcome matches the frequently used case: both groups are
          // evaluated, and either success gives true.
          default: 
          {
            boolean checkDtxis = isAuthAllowed(DtxisType.Dtxis, this.agreeAuthTypes);
            boolean checkNdtxis = isAuthAllowed(DtxisType.Ndtxis, this.otherAuthTypes);
            if ((checkDtxis) || (checkNdtxis)) {
              result = true;
            }
            break;
          }
          }
          break;
        case ForwardTransSearchAndWriteOff: 
        case CurrentAndSavesToDeferral: 
        case InterruptCurrentAndSaves: 
        case TwToForeignTransfer: 
        case ForeignToTwTransfer: 
          result = isAuthAllowed(DtxisType.Dtxis, this.agreeAuthTypes);
          break;
        default: 
          break;
        }
        break;
      case Payment: 
        switch (SslotpState.getInstance().getBillType())
        {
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
          // Bills resolved from the other group are judged as Ndtxis, matching resolveAuthTypes.
          // TcbCCCard resolves from the agreed group and is judged as Dtxis.
          result = isAuthAllowed(DtxisType.Ndtxis, this.otherAuthTypes);
          break;
        case TcbCCCard: 
          result = isAuthAllowed(DtxisType.Dtxis, this.agreeAuthTypes);
          break;
        default: 
          break;
        }
        break;
      case Loans: 
        switch (SslotpState.getInstance().getLoanType())
        {
        case PayInterestAndCaptial: 
          result = isAuthAllowed(DtxisType.Dtxis, this.agreeAuthTypes);
          break;
        default: 
          break;
        }
        break;
      case Exchange: 
        switch (SslotpState.getInstance().getForeignExchangeType())
        {
        case TwToForeignTransfer: 
        case ForeignToTwTransfer: 
        case ForeignDepositTransfer: 
        case SynthesisCurrentAcct: 
        case ForeignInterruptCurrentAndSaves: 
          result = isAuthAllowed(DtxisType.Dtxis, this.agreeAuthTypes);
          break;
        default: 
          break;
        }
        break;
      case Ctcard: 
        switch (SslotpState.getInstance().getCtCardBillType())
        {
        case PersonalCTCardPayLogIn: 
          result = isAuthAllowed(DtxisType.Dtxis, this.agreeAuthTypes);
          break;
        default: 
          break;
        }
        break;
      case Funds: 
        switch (SslotpState.getInstance().getFundAction())
        {
        case FundsPurchase: 
        case FundRedeem: 
        case FundsConvert: 
        case FundForwardSearch: 
        case FundForwardPurchase: 
        case FundForwardRedeem: 
        case FundForwardConvert: 
          result = isAuthAllowed(DtxisType.Dtxis, this.agreeAuthTypes);
          break;
        default: 
          break;
        }
        break;
      case Others: 
        switch (SslotpState.getInstance().getAccountChangeType())
        {
        case AddressChange: 
        case EMailChange: 
        case UsuallyAcctSetting: 
        case DeletePromiseAcct: 
        case SecuritySystemChange: 
        case SSLKeyPassChange: 
        case StatementService: 
          result = isAuthAllowed(DtxisType.Dtxis, this.agreeAuthTypes);
          break;
        default: 
          break;
        }
        break;
      default: 
        break;
      }
      break;
    case Insurance: 
      switch (SslotpState.getInstance().getInsuranceType())
      {
      case Module: 
        result = isAuthAllowed(DtxisType.Ndtxis, this.otherAuthTypes);
        break;
      default: 
        break;
      }
      break;
    default: 
      break;
    }
    return result;
  }
  
  /**
   * Rebuilds the security state for the current category each time the screen resumes. When
   * initViews found no control, only the handler is replaced. Sub-types outside the listed cases
   * leave the control as it was.
   */
  public void onResumeSetup()
  {
    // The handler is replaced before the null check, so it exists even without a control.
    // showAuthType hands it to setup on every resolve.
    this.handler = new SecurityTypeHandler(this);
    if (securityUserControl != null) {
      switch (SslotpState.getInstance().getCategory())
      {
      case Hospital: 
        switch (SslotpState.getInstance().getHospitalType())
        {
        case NTUH: 
        case Module: 
          resetSecurityControl();
          resolveAndRefresh(AgreeType.Other, false);
          break;
        default: 
          break;
        }
        break;
      case Mobliebank: 
        switch (SslotpState.getInstance().getTransactionType())
        {
        case Transfer: 
          switch (SslotpState.getInstance().getTransferType())
          {
          case AgreeTransfer: 
          case ForwardAgreeTransfer: 
          {
            // The account data lives on the concrete activity: accountData for AgreeTransfer and
            // transferData for ForwardAgreeTransfer. Any other activity gives null, which
            // applyAccountData ignores.
            F4000101 data = null;
            if ((activity instanceof AgreeTransfer)) {
              data = ((AgreeTransfer)activity).accountData;
            } else if ((activity instanceof ForwardAgreeTransfer)) {
              data = ((ForwardAgreeTransfer)activity).transferData;
            }
            // Account-based hiding comes first. isAuthAllowed may then hide the others option
            // again during resolveAndRefresh.
            applyAccountData(data);
            
            resetSecurityControl();
            
            // The checked account option picks the group: an agreed account the agreed group,
            // any other the other group.
            boolean agreed = ((RadioGroup)findViewById(R.id.categoryAccountType)).getCheckedRadioButtonId() == R.id.choseInAgreeAccount;
            resolveAndRefresh(agreed ? AgreeType.Agree : AgreeType.Usually, agreed);
            
            break;
          }
          case ForwardTransSearchAndWriteOff: 
          case CurrentAndSavesToDeferral: 
          case InterruptCurrentAndSaves: 
          case TwToForeignTransfer: 
          case ForeignToTwTransfer: 
            resetSecurityControl();
            
            // Agreed-group sub-types resolve with AgreeType.Agree and hasSecurity true.
            // resolveAuthTypes reads agreeAuthTypes for them whatever these arguments are.
            resolveAndRefresh(AgreeType.Agree, true);
            break;
          default: 
            break;
          }
          break;
        case Payment: 
          switch (SslotpState.getInstance().getBillType())
          {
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
            resetSecurityControl();
            
            // Bill payments, like Hospital and Insurance, resolve against the other group with
            // AgreeType.Other and hasSecurity false.
            resolveAndRefresh(AgreeType.Other, false);
            
            break;
          case TcbCCCard: 
            resetSecurityControl();
            
            resolveAndRefresh(AgreeType.Agree, true);
            break;
          default: 
            break;
          }
          break;
        case Loans: 
          switch (SslotpState.getInstance().getLoanType())
          {
          case PayInterestAndCaptial: 
            resetSecurityControl();
            
            resolveAndRefresh(AgreeType.Agree, true);
            break;
          default: 
            break;
          }
          break;
        case Exchange: 
          switch (SslotpState.getInstance().getForeignExchangeType())
          {
          case TwToForeignTransfer: 
          case ForeignToTwTransfer: 
          case ForeignDepositTransfer: 
          case SynthesisCurrentAcct: 
          case ForeignInterruptCurrentAndSaves: 
            resetSecurityControl();
            
            resolveAndRefresh(AgreeType.Agree, true);
            break;
          default: 
            break;
          }
          break;
        case Ctcard: 
          switch (SslotpState.getInstance().getCtCardBillType())
          {
          case PersonalCTCardPayLogIn: 
            resetSecurityControl();
            
            resolveAndRefresh(AgreeType.Agree, true);
            break;
          default: 
            break;
          }
          break;
        case Funds: 
          switch (SslotpState.getInstance().getFundAction())
          {
          case FundsPurchase: 
          case FundRedeem: 
          case FundsConvert: 
          case FundForwardSearch: 
          case FundForwardPurchase: 
          case FundForwardRedeem: 
          case FundForwardConvert: 
            resetSecurityControl();
            
            resolveAndRefresh(AgreeType.Agree, true);
            break;
          default: 
            break;
          }
          break;
        case Others: 
          switch (SslotpState.getInstance().getAccountChangeType())
          {
          case AddressChange: 
          case EMailChange: 
          case UsuallyAcctSetting: 
          case DeletePromiseAcct: 
          case SecuritySystemChange: 
          case SSLKeyPassChange: 
          case StatementService: 
            resetSecurityControl();
            
            resolveAndRefresh(AgreeType.Agree, true);
            break;
          default: 
            break;
          }
          break;
        default: 
          break;
        }
        break;
      case Insurance: 
        switch (SslotpState.getInstance().getInsuranceType())
        {
        case Module: 
          resetSecurityControl();
          
          resolveAndRefresh(AgreeType.Other, false);
          break;
        default: 
          break;
        }
        break;
      default: 
        break;
      }
    }
  }
  
  /**
   * Sets the agreed-account radio button to GONE. Called from applyAccountData and updateAuthRows;
   * repeated calls have no further effect.
   */
  protected void hideAgreeAccountOption()
  {
    ((RadioButton)findViewById(R.id.choseInAgreeAccount)).setVisibility(View.GONE);
  }
  
  /**
   * Hides the others-account radio button. Called from applyAccountData and from the Ndtxis
   * transfer branches of isAuthAllowed after a successful selector.
   */
  protected void hideOthersAccountOption()
  {
    ((RadioButton)findViewById(R.id.othersAccount)).setVisibility(View.GONE);
  }
  
  /**
   * Every onResumeSetup branch calls this right before resolveAndRefresh, passing false.
   */
  protected void resetSecurityControl()
  {
    refreshSecurityControl(false);
  }
  
  /**
   * Order matters. resolveAuthTypes sets selectedAuthType and sets up the control,
   * updateAuthSelection reads that type to preselect, and checkCategoryAuth then runs the
   * ActionGuard selectors with the same type.
   */
  protected void resolveAndRefresh(AgreeType agreeType, boolean hasSecurity)
  {
    resolveAuthTypes(agreeType, hasSecurity);
    updateAuthSelection(agreeType);
    checkCategoryAuth();
  }
  
  /**
   * Sets the change block to 4, the value of View.INVISIBLE. It then preselects the user's
   * preferred type when its key is among the enabled security keys. With a null control it does
   * nothing.
   */
  public void refreshSecurityControl(boolean hideChangeBlock)
  {
    if (securityUserControl != null)
    {
      securityUserControl.setChangeBlockVisibility(4);
      if (SslotpState.getInstance().getUserSecurityType() == SslotpState.getInstance().getPreferredSecurityType()) {
        securityUserControl.setChangeBlockVisibility(4);
      }
      // When the preferred key is not enabled, no preselection is made here.
      if (SslotpState.getInstance().getEnabledSecurityKeys().contains(SslotpState.getInstance().getPreferredSecurityKey())) {
        securityUserControl.setSelectedResult(SslotpState.getInstance().getPreferredSecurityType().getValue());
      }
      if (hideChangeBlock) {
        securityUserControl.setChangeBlockVisibility(4);
      }
    }
  }
  
  /**
   * Reports whether trnsInAcctNo is an agreed account. A common account counts only when its
   * commonisAAcct flag is "Y"; failing that, the agreed list trnsInAcct is searched by exact or
   * zero-padded match. Null data, data that is not an F4000101, and a null or empty number all
   * return false.
   */
  public boolean isTrnsInAccount(Data data, String trnsInAcctNo)
  {
    boolean result = false;
    if ((data != null) && (trnsInAcctNo != null) && (!"".equals(trnsInAcctNo)) && (data != null) && ((data instanceof F4000101)))
    {
      F4000101 F4000101 = (F4000101)data;
      if (F4000101 != null)
      {
        if (F4000101.commonacctNo != null) {
          // commonisAAcct is indexed in step with commonacctNo, so it needs at least as many
          // entries.
          for (int i = 0; i < F4000101.commonacctNo.length; i++) {
            if ((F4000101.commonacctNo[i] != null) && (!"".equals(F4000101.commonacctNo[i])) && (trnsInAcctNo.trim().equals(F4000101.commonacctNo[i].trim())))
            {
              // The loop stops at the first common match. A flag other than "Y" leaves result
              // false, so the agreed list is still searched below.
              result = "Y".equals(F4000101.commonisAAcct[i]);
              break;
            }
          }
        }
        if ((!result) && (F4000101.trnsInAcct != null)) {
          for (int i = 0; i < F4000101.trnsInAcct.length; i++) {
            // Blank stored entries are skipped, because endsWith is true for any input when the
            // stored value is blank.
            if ((F4000101.trnsInAcct[i] != null) && (!"".equals(F4000101.trnsInAcct[i])))
            {
              if (trnsInAcctNo.trim().equals(F4000101.trnsInAcct[i].trim()))
              {
                result = true;
                break;
              }
              // This is a suffix match, after trimming, against agreed accounts. Example:
              // "0001234567" matches a stored "1234567". Only leading zeros may come before the
              // stored number.
              if ((trnsInAcctNo.trim().endsWith(F4000101.trnsInAcct[i].trim())) && ("".equals(trnsInAcctNo.trim().substring(0, trnsInAcctNo.trim().length() - F4000101.trnsInAcct[i].trim().length()).replace("0", ""))))
              {
                // Counterexample: 1001234567 against a stored 1234567 leaves the prefix 100.
                // Removing the zeros gives 1, which is not empty, so it does not match.
                result = true;
                break;
              }
            }
          }
        }
      }
    }
    return result;
  }
  
  /**
   * Looks up trnsInAcctNo among the common accounts and reports the flag at the first trimmed
   * match: true for "Y" when isAgreeAccount is true, and for "N" when it is false. A flag with any
   * other value, no match, or data that is not an F4000101 gives false. The number and every
   * commonacctNo entry are trimmed without null checks, so they must be non-null.
   */
  protected boolean matchesCommonAccount(Data data, String trnsInAcctNo, boolean isAgreeAccount)
  {
    boolean result = false;
    if ((data != null) && ((data instanceof F4000101)))
    {
      F4000101 F4000101 = (F4000101)data;
      if ((F4000101 != null) && (F4000101.commonacctNo != null)) {
        for (int i = 0; i < F4000101.commonacctNo.length; i++) {
          if (trnsInAcctNo.trim().equals(F4000101.commonacctNo[i].trim()))
          {
            // Example: the flag "N" with isAgreeAccount false gives true, while the same flag with
            // isAgreeAccount true gives false.
            result = isAgreeAccount ? "Y".equals(F4000101.commonisAAcct[i]) : "N".equals(F4000101.commonisAAcct[i]);
            break;
          }
        }
      }
    }
    return result;
  }
  
  // Returns true when the user's security type is not allowed for agreed accounts
  protected boolean updateAuthRows(boolean hasAgreeAccount, boolean forceUpdate)
  {
    // breakPage is always true. Every early return below reports true, and the fall-through
    // returns false.
    boolean breakPage = true;
    // The check applies only when an agreed account is present and agreeAccountMode is exactly
    // "1". Otherwise the method returns false and hides nothing.
    if ((hasAgreeAccount) && ("1".equals(SslotpState.getInstance().getAgreeAccountMode()))) {
      switch (SslotpState.getInstance().getUserSecurityType())
      {
      case SSL: 
        // A single-method user fails when its one code is missing from agreeAuthTypes. forceUpdate
        // only controls whether the agreed option is also hidden.
        if (!this.agreeAuthTypes.contains(SecurityTypes.SecurityType.SSL.getCode()))
        {
          if (forceUpdate) {
            hideAgreeAccountOption();
          }
          return breakPage;
        }
        break;
      case CA: 
        if (!this.agreeAuthTypes.contains(SecurityTypes.SecurityType.CA.getCode()))
        {
          if (forceUpdate) {
            hideAgreeAccountOption();
          }
          return breakPage;
        }
        break;
      case OTP: 
        if (!this.agreeAuthTypes.contains(SecurityTypes.SecurityType.OTP.getCode()))
        {
          if (forceUpdate) {
            hideAgreeAccountOption();
          }
          return breakPage;
        }
        break;
      case SSL_CA: 
        // A combined user fails only when every one of its codes is missing. Example: an SSL_CA
        // user whose agreeAuthTypes holds CA's code but not SSL's falls through to false.
        if ((!this.agreeAuthTypes.contains(SecurityTypes.SecurityType.SSL.getCode())) && (!this.agreeAuthTypes.contains(SecurityTypes.SecurityType.CA.getCode())))
        {
          if (forceUpdate)
          {
            hideAgreeAccountOption();
            if (("1".equals(SslotpState.getInstance().getLoginStatus().AuthStatus)) || ("1".equals(SslotpState.getInstance().getLoginStatus().PwdStatus))) {
              hideAgreeAccountOption();
            }
          }
          return breakPage;
        }
        break;
      case SSL_OTP: 
        if ((!this.agreeAuthTypes.contains(SecurityTypes.SecurityType.SSL.getCode())) && (!this.agreeAuthTypes.contains(SecurityTypes.SecurityType.OTP.getCode())))
        {
          if (forceUpdate) {
            hideAgreeAccountOption();
          }
          return breakPage;
        }
        break;
      case CA_OTP: 
        if ((!this.agreeAuthTypes.contains(SecurityTypes.SecurityType.CA.getCode())) && (!this.agreeAuthTypes.contains(SecurityTypes.SecurityType.OTP.getCode())))
        {
          if (forceUpdate) {
            hideAgreeAccountOption();
          }
          return breakPage;
        }
        break;
      case SSL_CA_OTP: 
        if ((!this.agreeAuthTypes.contains(SecurityTypes.SecurityType.SSL.getCode())) && (!this.agreeAuthTypes.contains(SecurityTypes.SecurityType.CA.getCode())) && (!this.agreeAuthTypes.contains(SecurityTypes.SecurityType.OTP.getCode())))
        {
          if (forceUpdate) {
            hideAgreeAccountOption();
          }
          return breakPage;
        }
        break;
      default: 
        break;
      }
    }
    return false;
  }
  
  /**
   * Locates the security control and loads the category's allowed-type groups, both of which
   * onResumeSetup relies on. Without the control, a confirm dialog is shown whose listener
   * receives this activity, and no groups are loaded.
   */
  @Override
  public void initViews()
  {
    super.initViews();
    securityUserControl = (SecurityUserControl)findViewById(R.id.uc_security_control);
    if (securityUserControl == null)
    {
      // The title and body come from TransactionMessages codes 0 and 1111111. The same 1111111
      // code is used below when no config exists.
      String title = TransactionMessages.getMessageByCode((Context)activity, 0);
      String message = TransactionMessages.getMessageByCode((Context)activity, 1111111);
      DialogHelper.showConfirmDialog(activity, title, message, new FinishClickListener(this));
    }
    else
    {
      String[] securityConfig = null;
      // Each category maps to its own getCategorySecurity key: Hospital NTUH and Module "8", the
      // Mobliebank transaction types "1" to "7" from Transfer to Others, and Insurance Module "9".
      // Unlisted sub-types leave securityConfig null.
      switch (SslotpState.getInstance().getCategory())
      {
      case Hospital: 
        switch (SslotpState.getInstance().getHospitalType())
        {
        case NTUH: 
        case Module: 
          securityConfig = TransactionMessages.getCategorySecurity("8");
          break;
        default: 
          break;
        }
        break;
      case Mobliebank: 
        switch (SslotpState.getInstance().getTransactionType())
        {
        case Transfer: 
          securityConfig = TransactionMessages.getCategorySecurity("1");
          break;
        case Payment: 
          securityConfig = TransactionMessages.getCategorySecurity("2");
          break;
        case Loans: 
          securityConfig = TransactionMessages.getCategorySecurity("3");
          break;
        case Exchange: 
          securityConfig = TransactionMessages.getCategorySecurity("4");
          break;
        case Ctcard: 
          securityConfig = TransactionMessages.getCategorySecurity("5");
          break;
        case Funds: 
          securityConfig = TransactionMessages.getCategorySecurity("6");
          break;
        case Others: 
          securityConfig = TransactionMessages.getCategorySecurity("7");
          break;
        default: 
          break;
        }
        break;
      case Insurance: 
        switch (SslotpState.getInstance().getInsuranceType())
        {
        case Module: 
          securityConfig = TransactionMessages.getCategorySecurity("9");
          break;
        default: 
          break;
        }
        break;
      default: 
        break;
      }
      // A null config shows error 1111111 and leaves both groups unchanged.
      if (securityConfig == null)
      {
        showErrorCode(1111111);
      }
      else
      {
        // index 1: types for agreed accounts, index 2: types for other accounts
        this.agreeAuthTypes = securityConfig[1];
        // The config array needs at least three entries; index 0 is not read here.
        this.otherAuthTypes = securityConfig[2];
      }
    }
  }
  
  /**
   * List adapter for account rows, showing how each account was agreed, its name, bank and number,
   * all read from a FormData item. Being static, it holds no reference to the enclosing activity
   * and gets the context on each call.
   */
  public static class AccountListAdapter extends BaseViewProvider
  {
    /**
     * Maps the note code to a label: "1" means agreed at the counter, "2" agreed online, and "3" a
     * non-agreed account. Any other value, including null, gives an empty label.
     */
    private String authTypeLabel(String note)
    {
      String authText = "";
      if ("1".equals(note)) {
        authText = "臨櫃約定";
      } else if ("2".equals(note)) {
        authText = "線上約定";
      } else if ("3".equals(note)) {
        authText = "非約定帳號";
      }
      return authText;
    }
    
    @Override
    protected View createView(Context context, View convertView, Object item, int position)
    {
      // A new row is inflated with a null parent on every call, and convertView is never reused.
      View itemView = android.view.LayoutInflater.from(context).inflate(R.layout.bktcb_bank_chose_inner_new, null);
      FormData account = (FormData)item;
      // Casting a null item to FormData is legal in Java, and this check then returns the row with
      // its text views unfilled.
      if (item != null)
      {
        TextView inSetTypeView = (TextView)itemView.findViewById(R.id.wheel_InSetType);
        TextView accountNameView = (TextView)itemView.findViewById(R.id.wheel_choseAccountName);
        TextView bankView = (TextView)itemView.findViewById(R.id.wheel_choseBank);
        TextView accountView = (TextView)itemView.findViewById(R.id.wheel_choseAccount);
        // The fields map as follows: note to the label, tertiary to the account name, secondary to
        // the bank (wrapped in parentheses), and quaternary to the account number.
        inSetTypeView.setText(authTypeLabel(account.note));
        accountNameView.setText(account.tertiary);
        bankView.setText(String.format("(%s)", account.secondary));
        accountView.setText(account.quaternary);
        // Only an Activity context is checked; any other context keeps the bank column.
        if (context instanceof Activity)
        {
          Activity activity = (Activity)context;
          // foreign exchange pages hide the bank column
          if ((activity != null) && ((activity instanceof TwToForeignTransfer) || (activity instanceof ForeignToTwTransfer) || (activity instanceof ForeignDepositTransfer)))
          {
            bankView.setVisibility(View.GONE);
            // With the bank hidden, the account number is aligned to the left.
            accountView.setGravity(Gravity.LEFT);
          }
        }
      }
      return itemView;
    }
  }
}
