/*
 * Handles the reply for a payment picked on PayList. If PayList.handleResult does not consume the
 * message, the FH000106 response is kept on the activity and copied into the static
 * PayResult.payData, together with fields taken from PayList.searchData. The bill's line items are
 * rebuilt in the static WebActivity.accountEntries list. PayResult is then started with searchData
 * as a parcelable and reads both static structures in onCreate. A null response leaves everything
 * unchanged, including the waiting indicator.
 */
package com.drateto.android.bk.mobilebank.hospital.pay;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.hospital.WebActivity;
import com.drateto.android.bk.object.FH000106;
import com.drateto.android.bk.navigation.ActivityLauncher;

class PayListHandler extends Handler
{
  PayListHandler(PayList listActivity)
  {
    super();
    this.listActivity = listActivity;
  }

  @Override
  public void handleMessage(android.os.Message message)
  {
    if (!listActivity.handleResult(message.obj))
    {
      listActivity.payResponse = (FH000106) message.obj;
      if (listActivity.payResponse != null)
      {
        PayResult.payData.trnsAcctNo = listActivity.payResponse.trnsAcctNo;
        PayResult.payData.isMySelfPayment = listActivity.payResponse.isMySelfPayment;
        PayResult.payData.trnsDttm = listActivity.payResponse.trnsDttm;
        PayResult.payData.trnsNo = listActivity.payResponse.trnsNo;
        PayResult.payData.stan = listActivity.payResponse.stan;
        PayResult.payData.totalCount = listActivity.payResponse.totalCount;
        PayResult.payData.totalAmount = listActivity.payResponse.totalAmount;
        PayResult.payData.statusCode = listActivity.payResponse.statusCode;
        PayResult.payData.status = listActivity.payResponse.status;
        PayResult.payData.listShowStatus = PayList.searchData.eachPayment.listShowStatus;
        PayResult.payData.printTime = listActivity.payResponse.printTime;
        // Shifts the status code down by one for PayResult's result-code check: for example,
        // statusCode "2" becomes trnsRsltCode "1" and "1" becomes "0". Any code other than "1" to
        // "3", including null, passes through unchanged.
        PayResult.payData.trnsRsltCode = "1".equals(listActivity.payResponse.statusCode) ? "0"
            : "2".equals(listActivity.payResponse.statusCode) ? "1" : "3".equals(listActivity.payResponse.statusCode) ? "2" : listActivity.payResponse.statusCode;
        PayResult.payData.detailInfoURL = listActivity.payResponse.detailInfoURL;
        PayResult.payData.custId = listActivity.payResponse.custId;
        PayResult.payData.payTxnFee = PayList.searchData.eachPayment.payTxnFee;

        // 若有於再次查詢帶上身分證號, 則需於結果頁顯示該身分證號
        // 若無於再次查詢帶上身分證號, 則於結果頁顯示登入時取得的身分證號
        PayResult.payData.personId = ((PayList.searchData.eachPayment.personId == null) || PayList.searchData.eachPayment.personId.equals("")) ? SessionInfo.getInstance().getDeviceUuid() : PayList.searchData.eachPayment.personId;

        PayResult.payData.hospitalId = PayList.searchData.hospitalId;
        listActivity.hideWaiting();


        //自行繳費單交易
        PayResult.resultType = 2;

        //清除並重新填入本次交易明細 (format: accountId, clinicDate, patientOwnAmount)
        WebActivity.accountEntries.clear();

        // arraySize bounds all three parallel arrays, so each must hold at least that many
        // elements. The fields are joined with commas because PayResult splits each entry on
        // commas and reads the second and third parts.
        for(int i = 0 ; i < listActivity.payResponse.arraySize ; i++)
        {
          WebActivity.accountEntries.add(String.format("%s,%s,%s", listActivity.payResponse.accountId[i], listActivity.payResponse.clinicDate[i], listActivity.payResponse.patientOwnAmount[i]));
        }

        ActivityLauncher.startActivityWithParcelable(listActivity, PayResult.class, PayList.searchData);
      }
    }
  }

  final PayList listActivity;
}
