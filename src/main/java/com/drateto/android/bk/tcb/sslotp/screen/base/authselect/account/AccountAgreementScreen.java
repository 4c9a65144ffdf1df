/*
 * Decides, from the account option picked and the current security type, how a transfer's
 * authentication choices are resolved and whether an account number must match the agreed account.
 * handleCheckedAccountType maps the checked radio button to an agreement type, which checkAccount
 * and resolveAuthTypes turn into a call to the inherited resolveAndRefresh. validateAccount
 * separately checks an account number against agreeAccount and hides options in the inherited
 * controls.
 */
package com.drateto.android.bk.tcb.sslotp.screen.base.authselect.account;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drateto.android.bk.object.F4000101;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.AgreeType;
import com.drateto.android.bk.tcb.sslotp.authselect.BaseAccountAuthActivity;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes.SecurityType;

public abstract class AccountAgreementScreen extends BaseAccountAuthActivity {

  public F4000101 agreeAccount = null; // 約定帳號

  /**
   * Agree resolves directly as common; Usually checks the typed account, and Other runs the same
   * check with an empty account.
   */
  private void handleAgreeType(AgreeType type, String strTrnsIn) {
    switch (type) {
      case Agree:
        // 轉出 同約定帳號
        resolveAuthTypes(type, true);
        break;
      case Other:
        // 轉出 其他帳號
        verifyAgreement();
        break;
      case Usually:
        // 判斷自行輸入和約定帳號是否為同一個
        checkAccount(strTrnsIn);
        break;
    }
  }

  private void resolveAuthTypes(AgreeType agreeType, boolean isCommon) {
    // The control's change block is hidden only when the current type equals the default;
    // otherwise its visibility is left unchanged.
    if (SslotpState.getInstance().getCurrentSecurityType() == SslotpState.getInstance().getDefaultSecurityType()) {
      securityUserControl.setChangeBlockVisibility(View.INVISIBLE);
    }
    resolveAndRefresh(agreeType, isCommon);
  }

  private void checkAccount(String strTrnsIn) {
    // A match with the agreed account counts as Agree and common; a mismatch falls back to
    // Usually, not common.
    if (isTrnsInAccount(agreeAccount, strTrnsIn)) {
      resolveAuthTypes(AgreeType.Agree, true);
    } else {
      resolveAuthTypes(AgreeType.Usually, false);
    }
  }

  private void verifyAgreement() {
    String strTrnsIn = "";

    checkAccount(strTrnsIn);
  }

  /**
   * Starts true and changes only where matchesCommonAccount runs. Branches test the current type,
   * then which of the CA and OTP codes otherAuthTypes holds; for example, with SSL_OTP current and
   * only OTP listed, the account is checked just when AuthStatus or PwdStatus is "1".
   */
  protected boolean validateAccount(String accountNo) {
    boolean check = true;
    if (SecurityType.SSL == SslotpState.getInstance().getCurrentSecurityType()) {
      check = matchesCommonAccount(agreeAccount, accountNo, true);
      securityUserControl.setChangeBlockVisibility(View.INVISIBLE);
    } else if (!otherAuthTypes.contains(SecurityType.CA.getCode()) && !otherAuthTypes.contains(SecurityType.OTP.getCode())) {
      switch (SslotpState.getInstance().getCurrentSecurityType()) {
        case SSL:
        case SSL_CA:
        case SSL_OTP:
        case SSL_CA_OTP:
          check = matchesCommonAccount(agreeAccount, accountNo, true);
          hideOthersAccountOption();
          break;
        default:
          break;
      }
    } else if (!otherAuthTypes.contains(SecurityType.OTP.getCode())) {
      switch (SslotpState.getInstance().getCurrentSecurityType()) {
        case SSL:
        case SSL_OTP:
          check = matchesCommonAccount(agreeAccount, accountNo, true);
          hideOthersAccountOption();
          break;
        default:
          break;
      }
    } else if (!otherAuthTypes.contains(SecurityType.CA.getCode())) {
      switch (SslotpState.getInstance().getCurrentSecurityType()) {
        case SSL:
        case SSL_CA:
          check = matchesCommonAccount(agreeAccount, accountNo, true);
          hideOthersAccountOption();
          break;
        case SSL_OTP:
        case SSL_CA_OTP:
          if ("1".equals(SslotpState.getInstance().getAuthStatusInfo().AuthStatus) || "1".equals(SslotpState.getInstance().getAuthStatusInfo().PwdStatus)) {
            check = matchesCommonAccount(agreeAccount, accountNo, true);
            hideOthersAccountOption();
          }
          break;
        default:
          break;
      }
    } else if (updateAuthRows(agreeAccount.trnsInAcct.length != 0 && agreeAccount.trnsInAcct[0] != null, false)) {
      check = matchesCommonAccount(agreeAccount, accountNo, false);
      hideAgreeAccountOption();
    }
    return check;
  }

  public void handleCheckedAccountType() {
    RadioGroup radioGroup = (RadioGroup) findViewById(R.id.categoryAccountType);

    String strTrnsIn = ((TextView) findViewById(R.id.agreeToAccount)).getText()
        .toString().trim();

    switch (radioGroup.getCheckedRadioButtonId()) {
      case R.id.choseInAgreeAccount: // 同約定帳號
        handleAgreeType(AgreeType.Agree, strTrnsIn);
        break;
      case R.id.usuallyUseAccount: // 常用帳號
        handleAgreeType(AgreeType.Usually, strTrnsIn);
        break;
      case R.id.othersAccount: // 其他帳號
        handleAgreeType(AgreeType.Other, strTrnsIn);
        break;
    }
  }

  @Override
  public void onPushInStart() {
    super.onPushInStart();
  }
}
