package com.drateto.android.bk.mobilebank.otherspayment;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F7000201;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

import java.util.ArrayList;

/**
 * Turns an F7000201 payment reply into the rows shown on the water fee result screen.
 */
class WaterFeeConfirmHandler extends Handler {

    final WaterFeeConfirmClickListener listener;

    WaterFeeConfirmHandler(WaterFeeConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // A message with no payload is ignored, so no result screen opens.
        if (message.obj != null) {
            F7000201 f7000201 = (F7000201) message.obj;
            String s = f7000201.hostCodeMsg;
            String s1 = f7000201.trnsRsltCode;
            // The row order is fixed: transaction number, time, record date, account, business
            // number, amount, balance.
            ArrayList arraylist = new ArrayList();
            arraylist.add(f7000201.trnsNo);
            arraylist.add
                    (DateFormatter.formatDateTime(f7000201.trnsDateTime));
            arraylist.add(DateFormatter.formatDate(f7000201.recordDate));
            arraylist.add(AmountFormatter.formatDateOrEmpty(f7000201.account));
            arraylist.add(f7000201.bussNO);
            String s2 = (new StringBuilder(
                    String.valueOf(AmountFormatter.formatAmountNoCents(f7000201.trnsfrAmount)))).append("元").toString();
            arraylist.add(s2);
            // The balance uses the same format as the amount: no cents, with 元 appended.
            String s3 = (new StringBuilder(
                    String.valueOf(AmountFormatter.formatAmountNoCents(f7000201.balance)))).append("元").toString();
            arraylist.add(s3);
            listener.owner.startResultActivity(ResultOfWaterFeePayments.class,
                    arraylist, s, s1, "台灣自來水費繳款");
        }
    }
}
