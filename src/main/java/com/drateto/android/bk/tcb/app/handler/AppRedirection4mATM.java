/*
 * Turns an FH000205 reply into a payment result screen. onResponse stores the reply in the
 * inherited atmRequest field. fillPayResult copies it into the static PayResult.payData and
 * WebActivity.accountEntries, then starts PayResult and finishes this activity. Validation replies
 * are shown as errors, and other replies show an error message.
 */
package com.drateto.android.bk.tcb.app.handler;

import android.app.Activity;
import android.content.Intent;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.hospital.WebActivity;
import com.drateto.android.bk.mobilebank.hospital.pay.PayResult;
import com.drateto.android.bk.object.FH000205;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.object.ValidateReturn;
import com.drateto.android.bk.tcb.app.HospitalWebLauncher.LaunchType;
import com.drateto.android.bk.tcb.app.AppRedirection4eATMParent;

public class AppRedirection4mATM extends AppRedirection4eATMParent {
    /**
     * Field names differ between the two objects: hostCode fills statusCode, hostCodeMsg fills
     * status, trnsFee fills payTxnFee and trnsOutBank fills bankid.
     */
    private void fillPayResult(FH000205 atmRequest) {
        PayResult.payData.trnsAcctNo = atmRequest.trnsOutAcct;
        PayResult.payData.trnsDttm = atmRequest.trnsDttm;
        PayResult.payData.trnsNo = atmRequest.trnsNo;
        PayResult.payData.stan = atmRequest.stan;
        PayResult.payData.totalCount = atmRequest.totalCount;
        PayResult.payData.totalAmount = atmRequest.totalAmount;
        PayResult.payData.statusCode = atmRequest.hostCode;
        PayResult.payData.status = atmRequest.hostCodeMsg;
        PayResult.payData.trnsRsltCode = atmRequest.trnsRsltCode;
        PayResult.payData.detailInfoURL = atmRequest.detailInfoURL;
        PayResult.payData.custId = atmRequest.custId;
        PayResult.payData.payTxnFee = atmRequest.trnsFee;
        PayResult.payData.personId = atmRequest.personId;
        PayResult.payData.hospitalId = atmRequest.hospitalId;
        PayResult.payData.refNo = atmRequest.refNo;
        PayResult.payData.bankid = atmRequest.trnsOutBank;

        // Cleared first so entries from an earlier payment do not remain. Then one entry is added
        // per index below arraySize, formatted accountId,dateTime,amount; arraySize 2 gives two
        // entries. Arrays shorter than arraySize throw, and the catch in onResponse falls back to
        // welcome.
        WebActivity.accountEntries.clear();
        for (int i = 0; i < atmRequest.arraySize; i++) {
            String item = String.format("%s,%s,%s", atmRequest.accountId[i], atmRequest.dateTime[i], atmRequest.amount[i]);
            WebActivity.accountEntries.add(item);
        }
        PayResult.resultType = 3;
        ActivityLauncher.startActivity(getHostActivity(), PayResult.class);
        getHostActivity().finish();
    }


    private Activity getHostActivity() {
        return AppRedirection4mATM.this;
    }

    @Override
    public void onResponse(IData obj) {
        dismissLoadingDialog();
        // Reset so a reply of another type, or null, leads to the error message instead of stale
        // data.
        atmRequest = null;
        if (obj instanceof FH000205)
            atmRequest = (FH000205) obj;
        else if (obj instanceof ValidateReturn) {
            validateAndShowError(getHostActivity(), obj, false);
            return;
        }

        if (null == atmRequest)
            showMessageOnUi(getHostActivity(), "電文回傳錯誤", fromAppLaunch);
        else {
            Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(getPackageName());
            // Proceeds only when the app has a launch intent; otherwise, or if filling the result
            // throws, the welcome flow opens with TCB_Call_mATM and no payer data.
            if (launchIntentForPackage != null) {
                try {
                    fillPayResult(atmRequest);
                } catch (Exception e) {
                    launchWelcome(getHostActivity(), LaunchType.TCB_Call_mATM, null);
                }
            } else {
                launchWelcome(getHostActivity(), LaunchType.TCB_Call_mATM, null);
            }
        }
    }

}
