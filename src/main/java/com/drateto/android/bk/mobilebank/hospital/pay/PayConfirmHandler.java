/*
 * Handles messages posted back to PayConfrim and hides its loading indicator before anything else.
 * A payment receipt is copied into the static PayResult.payData, resultType is set, and PayResult
 * is started to show it. A confirmation-info object is stored on the activity instead. When
 * AppConfig.getUpdateCheck() is on, the OTP timer starts when confirmation info arrives and is
 * cancelled when the receipt arrives. Any other message object only hides the loading indicator.
 */
package com.drateto.android.bk.mobilebank.hospital.pay;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.FH000104;
import com.drateto.android.bk.object.FH000203;

class PayConfirmHandler extends Handler
{
  final PayConfrim confirmActivity;

  PayConfirmHandler(PayConfrim confirmActivity)
  {
    super();
    this.confirmActivity = confirmActivity;
  }

  @Override
  public void handleMessage(Message message)
  {
    confirmActivity.hideLoading();
    if (message.obj instanceof FH000104)
    {
      FH000104 receipt = (FH000104) message.obj;

      PayResult.payData.stan = receipt.stan;
      PayResult.payData.trnsDttm = receipt.trnsDttm;
      PayResult.payData.trnsAcctNo = receipt.trnsAcctNo;
      PayResult.payData.totalCount = receipt.totalCount;
      PayResult.payData.totalAmount = receipt.totalAmount;
      PayResult.payData.trnsNo = receipt.trnsNo;
      PayResult.payData.isMySelfPayment = receipt.isMySelfPayment;
      PayResult.payData.statusCode = receipt.hostCode;
      PayResult.payData.status = receipt.hostCodeMsg;
      PayResult.payData.trnsRsltCode = receipt.trnsRsltCode;
      PayResult.payData.custId = receipt.custId;
      PayResult.payData.detailInfoURL = receipt.detailInfoURL;
      PayResult.payData.payTxnFee = receipt.trnsFee;
      PayResult.payData.personId = receipt.personId;
      PayResult.payData.hospitalId = receipt.hospitalId;
      // payData is static and keeps values from earlier results, so these fields, which
      // showInsuranceDetails displays, are blanked here instead of carrying over from a previous
      // transaction.
      PayResult.payData.refNo = "";
      PayResult.payData.bankid = "";
      PayResult.resultType = 1;

      if (AppConfig.getUpdateCheck())
      {
        confirmActivity.cancelOtpTimer();
      }
      Intent intent = new Intent(confirmActivity, PayResult.class);
      confirmActivity.startActivity(intent);
    }
    else if (message.obj instanceof FH000203)
    {
      confirmActivity.confirmInfo = (FH000203) message.obj;
      if (AppConfig.getUpdateCheck())
      {
        confirmActivity.startOtpTimer();
      }
    }
  }
}
