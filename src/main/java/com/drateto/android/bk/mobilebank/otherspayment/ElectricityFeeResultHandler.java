/*
 * Receives the F7000301 reply to an electricity fee payment and turns it into a seven-item list of
 * display strings. Through the submit listener, it then asks the host activity to open
 * ResultOfElectricityFeePayments with that list, the host code message, the result code and a
 * fixed label.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F7000301;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

import java.util.ArrayList;

class ElectricityFeeResultHandler extends Handler {
    ElectricityFeeResultHandler(ElectricityFeePaySubmitListener parent) {
        this.submitListener = parent;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A message without an object ends here, so no result screen is opened for it.
        if (msg.obj == null) {
            return;
        }
        // The cast assumes the object is an F7000301; any other type throws ClassCastException.
        F7000301 reply = (F7000301) msg.obj;
        if (reply == null) {
            return;
        }
        String hostMsg = reply.hostCodeMsg;
        String rsltCode = reply.trnsRsltCode;
        // The order is fixed: transaction number, formatted date-time, formatted record date,
        // formatted account, customer number, transfer amount, balance.
        ArrayList<String> extras = new ArrayList();
        extras.add(reply.trnsNo);
        extras.add(DateFormatter.formatDateTime(reply.trnsDateTime));
        extras.add(DateFormatter.formatDate(reply.recordDate));
        extras.add(AmountFormatter.formatDateOrEmpty(reply.account));
        extras.add(reply.custNum);
        // Both amounts are formatted without cents, then suffixed with 元.
        extras.add(String.valueOf(AmountFormatter.formatAmountNoCents(reply.trnsfrAmount)) + "元");
        extras.add(String.valueOf(AmountFormatter.formatAmountNoCents(reply.balance)) + "元");
        Class<ResultOfElectricityFeePayments> resultClass = ResultOfElectricityFeePayments.class;
        this.submitListener.electricityFeeHost.openResultActivity(resultClass, extras, hostMsg, rsltCode, "電費繳費");
    }

    final ElectricityFeePaySubmitListener submitListener;
}
