/*
 * Turns the F7000402 payment reply into the rows shown on the Hinet payment result screen. It
 * opens that screen with the reply's host message and result code.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F7000402;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

import java.util.ArrayList;

class ConfirmHinetPayHandler extends Handler {

    final ConfirmHinetPayClickListener listener;

    ConfirmHinetPayHandler(ConfirmHinetPayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // A message without obj is ignored, and no result screen opens.
        if (message.obj != null) {
            F7000402 f7000402 = (F7000402) message.obj;
            if (f7000402 != null) {
                String hostCodeMsg = f7000402.hostCodeMsg;
                String resultCode = f7000402.trnsRsltCode;
                // The result screen receives the rows in this order: transaction time, formatted
                // outgoing account, phone, due date, amount.
                ArrayList rows = new ArrayList();
                rows.add(DateFormatter.formatDateTime(f7000402.trnsDateTime));
                rows.add(AmountFormatter.formatDateOrEmpty(f7000402.trnsfrOutAccnt));
                rows.add(f7000402.phone);
                rows.add(DateFormatter.formatDueDate(f7000402.dueDt));
                // The amount is formatted with formatAmountNoCents, and the 元 suffix is appended
                // to whatever that returns.
                String amountText = (new StringBuilder(
                        String.valueOf(AmountFormatter.formatAmountNoCents(f7000402.trnsfrAmount)))).append("元").toString();
                rows.add(amountText);
                // The host message and result code travel beside the rows rather than inside them,
                // together with a fixed title string.
                listener.owner.startResultActivity(ResultOfHinetPayments.class,
                        rows, hostCodeMsg, resultCode, "中華電信費繳款");
            }
        }
    }
}
