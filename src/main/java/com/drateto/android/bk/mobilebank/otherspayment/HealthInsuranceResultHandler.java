/*
 * Receives the F7000701 reply to a health insurance payment and turns it into a nine-item list of
 * display strings. It then opens ResultOfHealthInsurancePayments through the submit listener's
 * host, passing the list, the host code message and the result code.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F7000701;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

import java.util.ArrayList;

class HealthInsuranceResultHandler extends Handler {
    HealthInsuranceResultHandler(HealthInsurancePaySubmitListener parent) {
        this.submitListener = parent;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A message with no object is dropped, and no result screen opens.
        if (msg.obj == null) {
            return;
        }
        // The cast assumes an F7000701 reply; any other type throws ClassCastException.
        F7000701 reply = (F7000701) msg.obj;
        // Fixed order: transaction number, formatted date-time, formatted record date, formatted
        // account, barcodes 1 to 3, transfer amount, balance.
        ArrayList<String> extras = new ArrayList();
        extras.add(reply.trnsNo);
        extras.add(DateFormatter.formatDateTime(reply.trnsDateTime));
        extras.add(DateFormatter.formatDate(reply.recordDate));
        extras.add(AmountFormatter.formatDateOrEmpty(reply.account));
        extras.add(reply.barcode1);
        extras.add(reply.barcode2);
        extras.add(reply.barcode3);
        // The amounts are formatted without cents and suffixed with 元.
        extras.add(String.valueOf(AmountFormatter.formatAmountNoCents(reply.trnsfrAmount)) + "元");
        extras.add(String.valueOf(AmountFormatter.formatAmountNoCents(reply.balance)) + "元");
        Class<ResultOfHealthInsurancePayments> resultClass = ResultOfHealthInsurancePayments.class;
        String hostCodeMsg = reply.hostCodeMsg;
        String trnsRsltCode = reply.trnsRsltCode;
        this.submitListener.healthInsuranceHost.openResultActivity(resultClass, extras, hostCodeMsg, trnsRsltCode);
    }

    final HealthInsurancePaySubmitListener submitListener;
}
