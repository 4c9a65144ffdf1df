/*
 * Medical-fee payment confirmation screen built from the static selection held in WebActivity.
 * onCreate fills the masked person id, the dashed account, the count, the total and one row per
 * selected entry, then sends confirmInfo while a loading dialog shows. Replies come through
 * onResponse and are posted to resultHandler. Confirm builds paymentRequest from WebActivity
 * state, the intent's account and confirmInfo's token, then submits it through the same handler.
 * Cancel, the navbar left button and back all go through handleCancel.
 */
package com.drateto.android.bk.mobilebank.hospital.pay;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltanor.NavBar;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.hospital.PaymentHelper;
import com.drateto.android.bk.mobilebank.hospital.WebActivity;
import com.drateto.android.bk.object.FH000104;
import com.drateto.android.bk.object.FH000203;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.TreatmentToPay;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.sslotp.screen.common.BaseScreen;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

public class PayConfrim extends BaseScreen
  implements View.OnClickListener, ResponseListener
{
  private FH000104 paymentRequest = new FH000104();
  /**
   * Sent in onCreate; submitPayment later copies its trnsToken into the payment request.
   */
  FH000203 confirmInfo = new FH000203();
  /**
   * Reused across submits, so submitPayment clears it before rebuilding.
   */
  private ArrayList payments = new ArrayList();
  private Handler resultHandler = new PayConfirmHandler(this);

  // Hides the characters at positions 3 to 7
  public static String maskAccount(String val)
  {
    // Null becomes empty and spaces are trimmed. For example, "A123456789" keeps indexes 0-2 and
    // 8-9, which gives "A12*****89". Three characters or fewer come back unchanged.
    if (val == null)
      val = "";
    else
      val = val.trim();
    StringBuffer masked = new StringBuffer();
    for (int i = 0; i < val.length(); i++) {
      String ch = val.substring(i, i + 1);
      if ((i < 3) || (i >= 8)) {
        masked.append(ch);
      }
      else
        masked.append("*");
    }
    return masked.toString();
  }

  public static String formatAmount(String amount)
  {
    // Non-numeric text throws NumberFormatException. Trailing zeros are dropped and at most two
    // decimals kept, so "1000.00" gives "1,000" and "1234567.891" gives "1,234,567.89".
    double value = Double.valueOf(amount).doubleValue();
    DecimalFormat formatter = new DecimalFormat("#,##0.##");
    return formatter.format(value);
  }

  @Override
  public void onResponse(IData data) {
    // Hands the reply to resultHandler as a message with what 0 and the data as obj, so it is
    // handled there and not inside this callback.
    this.resultHandler.sendMessage(this.resultHandler.obtainMessage(0, data));
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    NavBar.configure(this, "醫療服務", "繳費確認", null);

    findViewById(R.id.out_account_to_medical_fee_confirmButton).setOnClickListener(this);
    findViewById(R.id.out_account_to_medical_fee_cancelButton).setOnClickListener(this);

    TextView idTextView = (TextView)findViewById(R.id.id);
    TextView accountTextView = (TextView)findViewById(R.id.account);
    TextView countTextView = (TextView)findViewById(R.id.count);
    TextView amountTextView = (TextView)findViewById(R.id.amount);

    idTextView.setText(maskAccount(WebActivity.personId));

    String tmpAcct = getIntent().getStringExtra("account");
    // The account needs at least seven characters or substring throws; "1234567890123" shows as
    // "1234-567-890123".
    String acct = String.format("%s-%s-%s", tmpAcct.substring(0, 4), tmpAcct.substring(4, 7),
      tmpAcct.substring(7));
    accountTextView.setText(acct);

    countTextView.setText(new StringBuilder(String.valueOf(WebActivity.totalCount)).append("筆").toString());
    String money = formatAmount(WebActivity.totalAmount);
    amountTextView.setText(new StringBuilder(String.valueOf(money)).append("元").toString());

    LinearLayout parent = (LinearLayout)findViewById(R.id.list);
    ArrayList accounts = new ArrayList();
    Iterator it = WebActivity.accountEntries.iterator();
    while (it.hasNext()) {
      String entry = (String)it.next();
      View view = LayoutInflater.from(this).inflate(R.layout.pay_confirm_adapter, null);
      TextView title = (TextView)view.findViewById(R.id.title);
      TextView value = (TextView)view.findViewById(R.id.value);
      // The row title shows the second field, the same one submitPayment stores as clinicDate, and
      // the third field is formatted as the amount.
      String[] fields = entry.split(",");
      title.setText(fields[1]);
      value.setText(new StringBuilder(String.valueOf(formatAmount(fields[2]))).append("元").toString());

      parent.addView(view);
    }
    // The dialog stays up until a reply arrives through onResponse.
    showLoadingDialog();
    SessionInfo.getInstance().sendTelegram(this, this.confirmInfo);
  }

  public void submitPayment() {
    this.paymentRequest.custId = SessionInfo.getInstance().getDeviceUuid();
    this.paymentRequest.queryTimeFlag = WebActivity.queryTime;
    this.paymentRequest.trnsAcctNo = getIntent().getStringExtra("account");

    this.paymentRequest.totalCount = WebActivity.totalCount;

    this.paymentRequest.totalAmount = WebActivity.totalAmount;

    this.paymentRequest.businessType = WebActivity.payNo;
    this.paymentRequest.trnsToken = this.confirmInfo.trnsToken;
    this.paymentRequest.hospitalId = WebActivity.hospitalId;
    this.paymentRequest.branchId = WebActivity.branchId;
    this.paymentRequest.personId = WebActivity.personId;
    // Marked "Y" only when the device UUID equals the person id being paid for.
    this.paymentRequest.isMySelfPayment = this.paymentRequest.custId.equals(this.paymentRequest.personId) ? "Y" : "N";

    // Without clearing, a second confirm tap would resend the entries from the first one as well.
    this.payments.clear();
    // Each entry is "accountId,clinicDate,amount"
    Iterator it = WebActivity.accountEntries.iterator();
    while (it.hasNext()) {
      String entry = (String)it.next();
      String[] fields = entry.split(",");
      TreatmentToPay payData = new TreatmentToPay();
      payData.accountId = fields[0];
      payData.clinicDate = fields[1];
      payData.patientOwnAmount = fields[2];
      this.payments.add(payData);
    }
    PaymentHelper.buildDetailXml(this.payments);

    // The payment reply goes to the same handler as the confirm-info reply.
    submitWithHandler(null, this.paymentRequest, this.resultHandler);
  }

  @Override
  protected void setupViews() {
    setContentView(R.layout.pay_confirm);
    activity = this;
  }

  protected void handleCancel() {
    // With update checking on, cancelling refreshes the current tab instead of finishing this
    // screen.
    if (AppConfig.getUpdateCheck()) {
      TabNavigator.refreshCurrentTab();
    }
    else {
      finish();
      finish();
      finish();
      finish();
      finish();
      finish();
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.phone_tab_navbar_left_button:
    case R.id.out_account_to_medical_fee_cancelButton:
      handleCancel();
      break;
    case R.id.out_account_to_medical_fee_confirmButton:
      // Input is validated only when update checking is on; otherwise confirm submits directly.
      if (AppConfig.getUpdateCheck() && !validateInput()) {
        break;
      }
      submitPayment();
      break;
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Returning true consumes the back key, so the default back handling does not also run after
    // handleCancel.
    if ((keyCode == KeyEvent.KEYCODE_BACK) || (event.getAction() == KeyEvent.KEYCODE_BACK)) {
      handleCancel();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
