/*
 * Turns the F7000801 tuition payment reply into a list of display strings. It then opens
 * ResultOfTuitionPayments with that list, the host message and the result code. A message with a
 * null obj is skipped.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F7000801;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

import java.util.ArrayList;

class TuitionPaymentResultHandler extends Handler {

    final TuitionPaymentClickListener tuitionPaymentClickListener;

    TuitionPaymentResultHandler(TuitionPaymentClickListener tuitionPaymentClickListener) {
        this.tuitionPaymentClickListener = tuitionPaymentClickListener;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);


        if (msg.obj != null) {


            F7000801 kind = (F7000801) msg.obj;

            // The result screen gets this list in a fixed order: transaction number, formatted
            // date-time, formatted record date, formatted account, business number, then amount
            // and balance.
            ArrayList<String> data = new ArrayList();
            data.add(kind.trnsNo);
            data.add(DateFormatter.formatDateTime(kind.trnsDateTime));
            data.add(DateFormatter.formatDate(kind.recordDate));
            data.add(AmountFormatter.formatDateOrEmpty(kind.account));
            data.add(kind.bussNO);
            // Amounts are formatted without cents and suffixed with 元.
            data.add((AmountFormatter.formatAmountNoCents(kind.payAmount)) + "元");
            data.add((AmountFormatter.formatAmountNoCents(kind.balance)) + "元");

            tuitionPaymentClickListener.tuitionPayHost.openResultActivity(ResultOfTuitionPayments.class, data, kind.hostCodeMsg, kind.trnsRsltCode);
        }
    }

}
