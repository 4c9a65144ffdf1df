/*
 * Turns the F7000201 water fee reply into seven result rows. It opens the water fee result screen
 * with the reply's host message and result code.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F7000201;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

import java.util.ArrayList;

class WaterFeeConfirmHandler extends Handler {

    final WaterFeeConfirmClickListener listener;

    WaterFeeConfirmHandler(WaterFeeConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // A message without obj is ignored, and no result screen opens.
        if (message.obj != null) {
            F7000201 f7000201 = (F7000201) message.obj;
            String hostCodeMsg = f7000201.hostCodeMsg;
            String resultCode = f7000201.trnsRsltCode;
            // The result screen gets the rows in this order: transaction number, transaction time,
            // record date, formatted account, bussNO, amount, balance.
            ArrayList rows = new ArrayList();
            rows.add(f7000201.trnsNo);
            rows.add
                    (DateFormatter.formatDateTime(f7000201.trnsDateTime));
            rows.add(DateFormatter.formatDate(f7000201.recordDate));
            rows.add(AmountFormatter.formatDateOrEmpty(f7000201.account));
            rows.add(f7000201.bussNO);
            // Amount and balance are each formatted with formatAmountNoCents and then given the 元
            // suffix.
            String amountText = (new StringBuilder(
                    String.valueOf(AmountFormatter.formatAmountNoCents(f7000201.trnsfrAmount)))).append("元").toString();
            rows.add(amountText);
            String balanceText = (new StringBuilder(
                    String.valueOf(AmountFormatter.formatAmountNoCents(f7000201.balance)))).append("元").toString();
            rows.add(balanceText);
            // The host message and result code are passed beside the rows, together with a fixed
            // title string.
            listener.owner.startResultActivity(ResultOfWaterFeePayments.class,
                    rows, hostCodeMsg, resultCode, "台灣自來水費繳款");
        }
    }
}
