/*
 * Base activity for screens that confirm a transaction with one of three authentication types held
 * in authType: SSL password, CA or OTP. onCreate stores the activity, then runs the subclass's
 * setupViews and initViews. After that, authType decides which input layouts show, what
 * validateInput checks and how the credential is staged in the SslotpState singleton. Each of the
 * five submit methods stops the OTP countdown, stages that credential and sends through its own
 * loader. handleMessage takes loader replies: failures get an error dialog, and OTP credential
 * replies are stored in otpData and re-posted to the caller's handler.
 */
package com.drateto.android.bk.tcb.sslotp.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.RsaKeyManager;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.LoanManage.PaymentDetail;
import com.drateto.android.bk.mobilebank.agreetransfer.CurrentAndSavesData;
import com.drateto.android.bk.mobilebank.agreetransfer.ForwardTransData;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.depositsearch.MobileBank;
import com.drateto.android.bk.mobilebank.foreignexchange.ForeignDepositData;
import com.drateto.android.bk.mobilebank.foreignexchange.ForeignInterruptData;
import com.drateto.android.bk.mobilebank.foreignexchange.ForeignToForeignData;
import com.drateto.android.bk.mobilebank.foreignexchange.ForeignTransferSummary;
import com.drateto.android.bk.mobilebank.otherspayment.HinetFeeBill;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.F7000901;
import com.drateto.android.bk.object.F7001001;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.FundsConvertData;
import com.drateto.android.bk.parcel.FundsForwardListData;
import com.drateto.android.bk.parcel.FundsPurchaseData;
import com.drateto.android.bk.parcel.FundsRedeemData;
import com.drateto.android.bk.parcel.NTUHData;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;
import com.drateto.android.bk.tcb.sslotp.service.devicebundle.SSLOTPatDeviceBoundID4QueryWithShared;
import com.drateto.android.bk.tcb.sslotp.service.devicebundle.SSLOTPatDeviceBundleServices;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityUserControl;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes.SecurityType;
import com.drateto.android.bk.tcb.ui.ActivityDataLoader;
import com.drateto.android.bk.tcb.ui.CertificateDataLoader;
import com.drateto.android.bk.tcb.ui.CertificateStatusLoader;
import com.drateto.android.bk.tcb.ui.DataLoader;
import com.drateto.android.bk.tcb.ui.DataRequestController;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

public abstract class SslOtpBaseActivity extends ChildActivity {
  /**
   * Set to this in onCreate before setupViews; every dialog, system service and loader call in
   * this class passes it as the context.
   */
  public Activity activity = null;
  public ResponseListener connRequest = null;
  /**
   * Created by showLoading only when absent or hidden, and set back to null by dismissLoading so
   * the next showLoading builds a fresh one.
   */
  private ProgressDialog progressDialog = null;
  /**
   * Starts as Null; it selects the layout in updateLayoutForAuthType, the checks in validateInput
   * and the branch taken in each submit method.
   */
  public SecurityType authType = SecurityType.Null;
  /**
   * Filled either from the intent extra in updateLayoutForAuthType or from a reply in
   * storeOtpData; prepareOtpSubmit reads its access token, so it must be set before an OTP submit.
   */
  protected SslotpState.Credentials otpData = null;
  /**
   * Null at first, yet applyAuthType, getSelectedAuthType and sendRequestIfNeeded dereference it,
   * so a subclass has to assign it before calling them.
   */
  public SecurityUserControl securityUserControl =
      null;
  protected LinearLayout sslLayout = null;
  protected LinearLayout caLayout = null;
  protected EditText sslPasswordInput = null;
  protected LinearLayout otpLayout = null;
  protected TextView otpTimerText = null;
  protected EditText otpInput = null;
  protected TextView otpHint = null;
  /**
   * Built only in the OTP branch of updateLayoutForAuthType; cancelOtpTimer nulls it, so
   * startOtpTimer after a cancel does nothing until the layout is updated again.
   */
  private CountDownTimer countDownTimer = null;
  public ArrayList items = null;
  public String text = "";
  public boolean flag = false;
  public ForwardTransData certInfo = null;
  public String certText = "";
  public ArrayList certList = null;
  public CurrentAndSavesData agreeInfo = null;
  public String agreeText = "";
  public ForeignDepositData exchangeInfo = null;
  public ArrayList exchangeList = null;
  public String exchangeText = "";
  public HinetFeeBill otherPayInfo = null;
  protected F7000901 otpResponse = null;
  public ArrayList accountList = null;
  public F7001001 transferResponse = null;
  public ArrayList fundList = null;
  public ArrayList healthInsuranceData = null;
  public ArrayList laborInsuranceData = null;
  public ArrayList nationalAnnuityData = null;
  public ArrayList tuitionData = null;
  public ArrayList creditCardInfo = null;
  public ArrayList fuelTaxInfo = null;
  public ArrayList fundListH = null;
  public PaymentDetail loanManage = null;
  public boolean confirmed = false;
  public ForeignToForeignData fundPurchase = null;
  public ForeignTransferSummary fundRedeem = null;
  public ForeignInterruptData fundConvert = null;
  protected FundsPurchaseData purchaseData = null;
  protected FundsRedeemData redeemData = null;
  protected FundsConvertData convertData = null;
  public FundsForwardListData forwardListData = null;
  public ArrayList forwardList = null;
  public ArrayList forwardListB = null;
  public int pageIndex = 0;
  public ArrayList listA = null;
  public ArrayList listB = null;
  public ArrayList listC = null;
  public ArrayList listD = null;
  public ArrayList listE = null;
  protected NTUHData ntuhData = null;

  protected abstract void setupViews();

  /**
   * Only shows the confirmation dialog and always returns false; any send happens later, from the
   * dialog's confirm listener.
   */
  public boolean retryRequest(ResponseListener request) {
    this.connectAndSend(request);
    return false;
  }

  /**
   * Sends nothing itself: it shows a confirm/cancel dialog with messages 0 and 1433 and hands the
   * request only to ConfirmClickListener.
   */
  private void connectAndSend(final ResponseListener request) {
    String title = TransactionMessages.getMessageByCode((Context) this.activity, 0);
    String message = TransactionMessages.getMessageByCode((Context) this.activity, 1433);
    DialogHelper.showConfirmCancelDialog(this.activity, title, message, new ConfirmClickListener(this, request), new DismissListener2(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Assigned before setupViews so the subclass's view setup and initViews can already use it for
    // dialogs and system services.
    this.activity = this;
    this.setupViews();
    this.initViews();
  }

  /** Runs once the subclass has set its layout in setupViews. */
  public void initViews() {
  }

  /**
   * Skips creation while a dialog is already showing, so repeated calls do not stack dialogs; the
   * result is true in every case.
   */
  public boolean showLoading() {
    if (this.progressDialog == null || !this.progressDialog.isShowing()) {
      this.progressDialog = DialogHelper.createProgressDialog(this,
          "\u8b80\u53d6\u8cc7\u6599\u4e2d....",
          false);
      // With cancel turned off the back key cannot close it; only dismissLoading does.
      this.progressDialog.setCancelable(false);
    }

    return true;
  }

  protected void dismissLoading() {
    if (this.progressDialog != null && this.progressDialog.isShowing()) {
      this.progressDialog.dismiss();
      this.progressDialog = null;
    }

  }

  /**
   * Keeps the control and the shared SslotpState singleton in agreement with authType: the control
   * gets its value, the state gets its code and the type itself.
   */
  protected void applyAuthType() {
    this.securityUserControl.setSelectedResult(
        this.authType.getValue());
    SslotpState.getInstance().setAuthCode(this.authType.getCode());
    SslotpState.getInstance().setSelectedType(this.authType);
  }

  /**
   * Maps the control's selection back to a type by comparing value strings against SSL, CA and OTP
   * in turn; any other selection, Null included, yields Null.
   */
  public SecurityType getSelectedAuthType() {
    SecurityType type = SecurityType.Null;
    if (SecurityType.SSL.getValue().equals(
        this.securityUserControl.getSelectedResult().getValue())) {
      type = SecurityType.SSL;
    } else if (SecurityType.CA.getValue().equals(
        this.securityUserControl.getSelectedResult().getValue())) {
      type = SecurityType.CA;
    } else if (SecurityType.OTP.getValue().equals(
        this.securityUserControl.getSelectedResult().getValue())) {
      type = SecurityType.OTP;
    }

    return type;
  }

  /**
   * CA hides all three input areas; an unknown type keeps their space but hides them.
   */
  protected void updateLayoutForAuthType() {
    // SSL shows the password and CA areas; OTP shows the password and OTP areas and also loads the
    // credentials and starts the countdown.
    switch (this.authType) {
    case SSL:
      this.sslLayout.setVisibility(View.VISIBLE);
      this.caLayout.setVisibility(View.VISIBLE);
      this.otpLayout.setVisibility(View.GONE);
      break;
    case CA:
      this.sslLayout.setVisibility(View.GONE);
      this.caLayout.setVisibility(View.GONE);
      this.otpLayout.setVisibility(View.GONE);
      break;
    case OTP:
      this.sslLayout.setVisibility(View.VISIBLE);
      this.caLayout.setVisibility(View.GONE);
      this.otpLayout.setVisibility(View.VISIBLE);
      Bundle extras = this.getIntent().getExtras();
      this.otpData = (SslotpState.Credentials) extras.getSerializable(
          "VC_TRANSFER_OTP_DATA");
      // OTP mode needs the starting intent to carry the credentials under VC_TRANSFER_OTP_DATA;
      // without them error 1111111 shows and no timer is created.
      if (this.otpData == null) {
        this.showErrorCode(1111111);
      } else {
        // OTP validity in seconds, 180 when the server value is not a number
        int otpSec = 180;

        try {
          // Example: an OTP_SEC of "120" gives a 120000 ms timer ticking every 1000 ms; a value
          // that fails to parse keeps 180, i.e. 180000 ms.
          otpSec = Integer.parseInt(this.otpData.getOtpSec());
        } catch (Exception e) {
          ;
        }

        // The timer text starts out showing the check code from the credentials, and
        // OtpCountdownTimer receives this activity.
        this.otpTimerText.setText(this.otpData.getCheckCode());
        this.countDownTimer = new OtpCountdownTimer(this, (long) (otpSec * 1000), 1000L);
        this.startOtpTimer();
      }
      break;
    default:
      this.sslLayout.setVisibility(View.INVISIBLE);
      this.caLayout.setVisibility(View.INVISIBLE);
      this.otpLayout.setVisibility(View.INVISIBLE);
    }

  }

  /**
   * Does nothing when no timer exists, as outside OTP mode or after cancelOtpTimer.
   */
  public void startOtpTimer() {
    if (this.countDownTimer != null) {
      this.countDownTimer.start();
    }

  }

  /**
   * Cancels and drops the timer; every submit method calls this first, so the countdown stops once
   * a request is sent.
   */
  public void cancelOtpTimer() {
    if (this.countDownTimer != null) {
      this.countDownTimer.cancel();
      this.countDownTimer = null;
    }

  }

  /**
   * Checks only the SSL or OTP input, depending on authType; CA and any other type pass with true.
   * On failure it shows one dialog and returns false, and in every case it then tries to hide the
   * keyboard.
   */
  public boolean validateInput() {
    String title = TransactionMessages.getMessageByCode((Context) this.activity, 0);
    boolean ret = true;
    // This local shadows the public field text, which is not changed here.
    String text;
    switch (this.authType) {
    case SSL:
      text = this.sslPasswordInput.getText().toString().trim();
      // Empty input shows message 10 formatted with the field's label, with the escaped character
      // removed from that label, and a CancelClickListener button.
      if ("".equals(text)) {
        text = String.format(
            TransactionMessages.getMessageByCode((Context) this.activity, 10),
            this.getResources().getString(R.string.so_ssl_transfer_confirm_ssl).replace(
                "\uff1a", ""));
        DialogHelper.showConfirmDialog(this.activity, title, text,
            new CancelClickListener(this));
        ret = false;
      } else if (text.length() >= 8 && text.length() <= 16) {
        if (!UiHelper.hasEnoughEnglishAndNoChinese(text)) {
          this.showErrorCode(147);
          ret = false;
        }
      } else {
        this.showErrorCode(146);
        ret = false;
      }
      break;
    case OTP:
      text = this.otpInput.getText().toString().trim();
      if ("".equals(text)) {
        text = String.format(
            TransactionMessages.getMessageByCode((Context) this.activity, 10),
            this.getResources().getString(R.string.so_otp_transfer_confirm_otp2).replace(
                "\uff1a", ""));
        DialogHelper.showConfirmDialog(this.activity, title, text,
            new OkClickListener(this));
        ret = false;
      } else if (text.length() != 6) {
        this.showErrorCode(148);
        ret = false;
      } else if (!UiHelper.isAllDigits(text)) {
        this.showErrorCode(149);
        ret = false;
      }
    }

    // getCurrentFocus is null when no view has focus, so the hide call can throw; the catch
    // ignores that and the validation result is still returned.
    try {
      InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(
          Context.INPUT_METHOD_SERVICE);
      inputMethodManager.hideSoftInputFromWindow(
          this.activity.getCurrentFocus().getWindowToken(), 0);
    } catch (Exception e) {
      ;
    }

    return ret;
  }

  /**
   * Stages the SSL password in SslotpState: trimmed, given to padRight with width 16, then passed
   * through RsaKeyManager.loadKey with the session push key; the secondary value is cleared.
   */
  protected void prepareSslSubmit() {
    SslotpState.getInstance().setSecurityCode(SecurityType.SSL.getCode());
    AppConfig.getLogging();
    String text = this.sslPasswordInput.getText().toString().trim();
    text = TransactionMessages.padRight(text, 16);
    text = RsaKeyManager.getShared().loadKey(SessionInfo.getInstance().getPushKey(),
        text);
    SslotpState.getInstance().setPrimaryValue(text);
    SslotpState.getInstance().setSecondaryValue("");
  }

  /**
   * A CA submit carries no typed value, so both values are set to empty strings.
   */
  protected void prepareCaSubmit() {
    SslotpState.getInstance().setSecurityCode(SecurityType.CA.getCode());
    SslotpState.getInstance().setPrimaryValue("");
    SslotpState.getInstance().setSecondaryValue("");
  }

  /**
   * Works like the SSL path but without padding, and the secondary value is the access token from
   * otpData, which must be non-null here.
   */
  protected void prepareOtpSubmit() {
    SslotpState.getInstance().setSecurityCode(SecurityType.OTP.getCode());
    String text = this.otpInput.getText().toString().trim();
    text = RsaKeyManager.getShared().loadKey(SessionInfo.getInstance().getPushKey(),
        text);
    SslotpState.getInstance().setPrimaryValue(text);
    SslotpState.getInstance().setSecondaryValue(this.otpData.getAccessToken());
  }

  public void showErrorCode(int errorCode) {
    TransactionMessages.showMessageDialog(this.activity, errorCode);
  }

  public void showEmptyConfirm() {
    this.showConfirmDialog("");
  }

  /**
   * Title 0, message 144; confirm hands confirmContent to RedirectClickListener, and cancel uses
   * DismissListener, which only closes the dialog.
   */
  protected void showConfirmDialog(String confirmContent) {
    String title = TransactionMessages.getMessageByCode((Context) this.activity, 0);
    String message = TransactionMessages.getMessageByCode((Context) this.activity, 144);
    DialogHelper.showConfirmCancelDialog(this.activity, title, message, new RedirectClickListener(this, confirmContent), new DismissListener(this));
  }

  /**
   * The true branch shows nothing; on false, the dialog's two listeners, both given the title,
   * decide what happens next.
   */
  protected boolean checkGreeAuthorization() {
    String title = this.getResources().getString(R.string.message_title);
    // Only the binding state "4" (bound) counts as authorized; anything else shows the two-button dialog
    // and returns false.
    if (!"4".equals(
        SslotpState.getInstance().getDeviceBindStatus())) {
      String message = this.getResources().getString(R.string.add_gree_check_msg_2);
      DialogHelper.showCustomButtonsDialog(this.activity, title, message,
          this.getResources().getString(R.string.add_gree_check_msg_2_ok),
          this.getResources().getString(R.string.add_gree_check_msg_2_cancel),
          new GreeCheckClickListener(this, title),
          new GreeCheckNotifyListener(this, title));
      return false;
    } else {
      return true;
    }
  }

  /**
   * Order of steps: stop the OTP timer, set up DataLoader with the button and request, stage the
   * credential in SslotpState, send, then set the button's clickability from the loader's status.
   * SSL and OTP use sendRequest and isRequestSent, while CA uses request("NO_NONSET_TAG") and
   * isRequesting.
   */
  protected void submitWithCallback(Button button, IData request, Handler handler,
      DataLoader.Callback callback) {
    this.cancelOtpTimer();
    DataLoader.initialize((ChildActivity) this.activity, button);
    DataLoader.setRequestData(request);
    switch (this.authType) {
    case SSL:
      this.prepareSslSubmit();
      DataLoader.sendRequest();
      // A null button is allowed: the send still happens and only the clickability update is
      // skipped.
      if (button != null) {
        if (DataLoader.isRequestSent()) {
          button.setClickable(false);
        } else {
          button.setClickable(true);
        }
      }
      break;
    case CA:
      this.prepareCaSubmit();
      DataLoader.request("NO_NONSET_TAG");
      if (button != null) {
        if (DataLoader.isRequesting()) {
          button.setClickable(false);
        } else {
          button.setClickable(true);
        }
      }
      break;
    case OTP:
      this.prepareOtpSubmit();
      DataLoader.sendRequest();
      if (button != null) {
        if (DataLoader.isRequestSent()) {
          button.setClickable(false);
        } else {
          button.setClickable(true);
        }
      }
    }

    // Handler and callback are set only after the send call; for Null or an unknown authType
    // nothing is sent, but the loader is still initialized and given both.
    DataLoader.setResultHandler(handler);
    DataLoader.setCallback(callback);
  }

  /**
   * Same sequence as submitWithCallback, run against ActivityDataLoader with no callback; only the
   * result handler is registered.
   */
  protected void submitWithBf(Button button, IData request, Handler handler) {
    this.cancelOtpTimer();
    ActivityDataLoader.initialize(this.activity, button);
    ActivityDataLoader.setRequestData(request);
    switch (this.authType) {
    case SSL:
      this.prepareSslSubmit();
      ActivityDataLoader.sendRequest();
      if (button != null) {
        if (ActivityDataLoader.isRequestSent()) {
          button.setClickable(false);
        } else {
          button.setClickable(true);
        }
      }
      break;
    case CA:
      this.prepareCaSubmit();
      ActivityDataLoader.request("NO_NONSET_TAG");
      if (button != null) {
        if (ActivityDataLoader.isRequesting()) {
          button.setClickable(false);
        } else {
          button.setClickable(true);
        }
      }
      break;
    case OTP:
      this.prepareOtpSubmit();
      ActivityDataLoader.sendRequest();
      if (button != null) {
        if (ActivityDataLoader.isRequestSent()) {
          button.setClickable(false);
        } else {
          button.setClickable(true);
        }
      }
    }

    ActivityDataLoader.setResultHandler(handler);
  }

  /**
   * Same sequence run against CertificateDataLoader: SSL and OTP use load and isFinished, CA uses
   * reload and isLoading.
   */
  public void submitWithBs(Button button, IData request, Handler handler) {
    this.cancelOtpTimer();
    CertificateDataLoader.init(this.activity, button);
    CertificateDataLoader.setData(request);
    switch (this.authType) {
    case SSL:
      this.prepareSslSubmit();
      CertificateDataLoader.load();
      if (button != null) {
        if (CertificateDataLoader.isFinished()) {
          button.setClickable(false);
        } else {
          button.setClickable(true);
        }
      }
      break;
    case CA:
      this.prepareCaSubmit();
      CertificateDataLoader.reload();
      if (button != null) {
        if (CertificateDataLoader.isLoading()) {
          button.setClickable(false);
        } else {
          button.setClickable(true);
        }
      }
      break;
    case OTP:
      this.prepareOtpSubmit();
      CertificateDataLoader.load();
      if (button != null) {
        if (CertificateDataLoader.isFinished()) {
          button.setClickable(false);
        } else {
          button.setClickable(true);
        }
      }
    }

    CertificateDataLoader.setResultHandler(handler);
  }

  /**
   * Same sequence run against CertificateStatusLoader; CA calls reload with the "NO_NONSET_TAG"
   * tag.
   */
  public void submitWithHandler(Button button, IData request, Handler handler) {
    this.cancelOtpTimer();
    CertificateStatusLoader.init(this.activity, button);
    CertificateStatusLoader.setData(request);
    switch (this.authType) {
    case SSL:
      this.prepareSslSubmit();
      CertificateStatusLoader.load();
      if (button != null) {
        if (CertificateStatusLoader.isFinished()) {
          button.setClickable(false);
        } else {
          button.setClickable(true);
        }
      }
      break;
    case CA:
      this.prepareCaSubmit();
      CertificateStatusLoader.reload("NO_NONSET_TAG");
      if (button != null) {
        if (CertificateStatusLoader.isLoading()) {
          button.setClickable(false);
        } else {
          button.setClickable(true);
        }
      }
      break;
    case OTP:
      this.prepareOtpSubmit();
      CertificateStatusLoader.load();
      if (button != null) {
        if (CertificateStatusLoader.isFinished()) {
          button.setClickable(false);
        } else {
          button.setClickable(true);
        }
      }
    }

    CertificateStatusLoader.setResultHandler(handler);
  }

  /**
   * Same sequence run against DataRequestController, which also takes a second Handler as its
   * callback handler; CA uses startRequest and isRequestRunning.
   */
  public void submitWithHandlers(Button button, IData request, Handler handler,
      Handler callback) {
    this.cancelOtpTimer();
    DataRequestController.init(this.activity, button);
    DataRequestController.setRequestData(request);
    switch (this.authType) {
    case SSL:
      this.prepareSslSubmit();
      DataRequestController.sendRequest();
      if (button != null) {
        if (DataRequestController.isRequestSent()) {
          button.setClickable(false);
        } else {
          button.setClickable(true);
        }
      }
      break;
    case CA:
      this.prepareCaSubmit();
      DataRequestController.startRequest("NO_NONSET_TAG");
      if (button != null) {
        if (DataRequestController.isRequestRunning()) {
          button.setClickable(false);
        } else {
          button.setClickable(true);
        }
      }
      break;
    case OTP:
      this.prepareOtpSubmit();
      DataRequestController.sendRequest();
      if (button != null) {
        if (DataRequestController.isRequestSent()) {
          button.setClickable(false);
        } else {
          button.setClickable(true);
        }
      }
    }

    DataRequestController.setResultHandler(handler);
    DataRequestController.setCallbackHandler(callback);
  }

  /**
   * Returns false when the message was dealt with here, either as a failed reply or as one of the
   * two known codes, and true for a successful reply with any other what, leaving that one to the
   * caller.
   */
  public boolean handleMessage(Handler handler, Message msg) {
    boolean ret = false;
    this.dismissLoading();
    // handleResponse casts msg.obj to IData, so every message routed here must carry an IData
    // object.
    if (!this.handleResponse(msg.obj)) {
      switch (msg.what) {
      case 8888105:
        // 8888105 replies carry an F1000105: its OTP credentials replace otpData, then the same
        // object is re-posted to the handler as 88881051.
        this.storeOtpData(msg.obj);
        handler.sendMessage(handler.obtainMessage(88881051,
            msg.obj));
        break;
      case 8888602:
        // 8888602 only re-applies the current authType to the control and SslotpState.
        this.applyAuthType();
        break;
      default:
        ret = true;
      }
    }

    return ret;
  }

  // Builds the OTP request for a transaction; an empty currency falls back to the default one
  F1000105 buildTransferRequest(Class cls, Object account, Object depositMoney,
      String outCurrency, String transTypeDesc) {
    // Example: a class named Transfer gives fnctId "TRANSFER", and account "123-456-789" becomes
    // "123456789"; account and depositMoney are cast to String, and a null outCurrency stays null.
    F1000105 otpRequest = new F1000105();
    otpRequest.fnctId = cls.getSimpleName().toUpperCase();
    otpRequest.depositNumber = ((String) account).replace("-", "");
    otpRequest.depositMoney = (String) depositMoney;
    otpRequest.OutCurr = "".equals(outCurrency) ? MobileBank.currency : outCurrency;
    otpRequest.transTypeDesc = transTypeDesc;
    return otpRequest;
  }

  /**
   * Always builds a new Credentials instead of updating the old one, copying the access token,
   * check code and OTP_SEC from the reply.
   */
  protected void storeOtpData(Object obj) {
    F1000105 firstData = (F1000105) obj;
    this.otpData = new SslotpState.Credentials();
    this.otpData.setAccessToken(firstData.accessToken);
    this.otpData.setCheckCode(firstData.checkCode);
    this.otpData.setOtpSec(firstData.OTP_SEC);
  }

  /**
   * Calls sendRequestIfNeeded with showDialog true, so a bound OTP user always gets the
   * confirmation dialog.
   */
  public boolean sendRequest(ResponseListener request) {
    return this.sendRequestIfNeeded(request, true);
  }

  /**
   * Returns true for any selection other than Null and OTP, and for a bound OTP user when
   * showDialog is false; every other path shows a dialog and returns false.
   */
  public boolean sendRequestIfNeeded(ResponseListener request,
      boolean showDialog) {
    boolean ret = true;

    try {
      InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(
          Context.INPUT_METHOD_SERVICE);
      inputMethodManager.hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(),
          0);
    } catch (Exception e) {
      ;
    }

    String title = TransactionMessages.getMessageByCode((Context) this.activity, 0);
    String message;
    String okText;
    // The Null selection is checked by identity, the other types by comparing value strings; a
    // missing selection shows message 52.
    if (SecurityType.Null == this.securityUserControl.getSelectedResult()) {
      TransactionMessages.showMessageDialog(this.activity, 52);
      ret = false;
    } else if (SecurityType.CA.getValue().equals(
        this.securityUserControl.getSelectedResult().getValue())) {
      ;
    } else if (SecurityType.OTP.getValue().equals(
        this.securityUserControl.getSelectedResult().getValue())) {
      // An unbound OTP user gets message 143 with custom buttons; the request is passed to neither
      // listener.
      if (!"4".equals(SslotpState.getInstance().getDeviceBindStatus())) {
        message = TransactionMessages.getMessageByCode((Context) this.activity, 143);
        okText = this.getResources().getString(R.string.so_device_authenticate_boundid3_message_ok);
        String cancelText = this.getResources().getString(R.string.so_device_authenticate_boundid3_message_cancel);
        DialogHelper.showCustomButtonsDialog(this.activity, title, message,
            okText, cancelText,
            new GreeCheckAltClickListener(this, title),
            new ActivateClickListener(this));
        ret = false;
      } else if (showDialog) {
        // For a bound OTP user the request goes through connectAndSend's confirmation dialog
        // instead of the method returning true.
        this.connectAndSend(request);
        ret = false;
      }
    }

    return ret;
  }

  /**
   * Returns true when the reply failed, which happens only when getReturnCode is -1; any other
   * code counts as success.
   */
  private boolean handleResponse(Object responseObject) {
    boolean failed = true;
    IData responseData = (IData) responseObject;
    this.dismissLoading();
    if (responseData.getReturnCode() == -1) {
      // SessionInfo gets the first chance to show the error; only when it returns false does the
      // fallback dialog appear, whose RetryListener closes it and calls finishBySystem.
      if (!SessionInfo.getInstance().showErrorDialog(this.activity,
          responseData.getReturnMsg(), responseData.getErrCode())) {
        DialogHelper.showConfirmDialog(this.activity,
            "\u8a0a\u606f\u901a\u77e5",
            responseData.getReturnMsg(), new RetryListener(this));
      }
    } else {
      failed = false;
    }

    return failed;
  }

  /**
   * Starts the device bundle services screen with VC_DEVICE_AUTH_ACTION set to
   * DeviceBoundType.Service.
   */
  void openDeviceBundleServices() {
    Intent intent = new Intent();
    intent.setClass(this.activity, SSLOTPatDeviceBundleServices.class);
    intent.putExtra("VC_DEVICE_AUTH_ACTION",
        StarterHolder.DeviceBoundType.Service);
    this.startActivity(intent);
  }

  /**
   * Same launch pattern as openDeviceBundleServices, but it targets the bound query screen with
   * ServiceActive.
   */
  void openDeviceBoundQuery() {
    Intent intent = new Intent();
    intent.setClass(this.activity, SSLOTPatDeviceBoundID4QueryWithShared.class);
    intent.putExtra("VC_DEVICE_AUTH_ACTION",
        StarterHolder.DeviceBoundType.ServiceActive);
    this.startActivity(intent);
  }

  /**
   * Closes any loading dialog first, so it does not stay open alongside the 1111111 error dialog.
   */
  void handleMissingData() {
    this.dismissLoading();
    this.showErrorCode(1111111);
  }
}
