/*
 * Turns a transaction result message into a result screen. The posted F5000104 is copied field by
 * field into a new ForeignRateData, and that bundle is handed to the submit listener's activity to
 * start ResultOfForeignToForeignTransfer. The date-time, both account numbers, the amounts and the
 * out-account balance are reformatted through DateFormatter and AmountFormatter. Rates,
 * currencies, codes and the note are copied unchanged.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F5000104;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

class ForeignTransferResultHandler extends Handler {
    final ConfirmSubmitListener listener;

    ForeignTransferResultHandler(ConfirmSubmitListener submitListener) {
        listener = submitListener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A message with no object starts nothing, so the user stays on the current screen.
        if (msg.obj != null) {
            ForeignRateData bundleData = new ForeignRateData();
            // The cast expects the sender to post an F5000104; any other object type throws
            // ClassCastException here.
            F5000104 f5000104 = (F5000104) msg.obj;
            bundleData.hostCode = f5000104.hostCode;
            bundleData.trnsRsltCode = f5000104.trnsRsltCode;
            bundleData.trnsNo = f5000104.trnsNo;
            bundleData.trnsDateTime = DateFormatter.formatDateTime(f5000104.trnsDateTime);
            bundleData.hostCodeMsg = f5000104.hostCodeMsg;
            bundleData.trnsfrOutAccnt = AmountFormatter.formatDateOrEmpty(f5000104.trnsfrOutAccnt);
            bundleData.trnsfrOutCurr = f5000104.trnsfrOutCurr;
            bundleData.trnsfrOutAmount = AmountFormatter.formatAmountIfNumeric(f5000104.trnsfrOutAmount);
            bundleData.trnsfrInAccnt = AmountFormatter.formatDateOrEmpty(f5000104.trnsfrInAccnt);
            bundleData.trnsfrInCurr = f5000104.trnsfrInCurr;
            bundleData.trnsfrInAmount = AmountFormatter.formatAmountIfNumeric(f5000104.trnsfrInAmount);
            bundleData.trnsfrOutRate = f5000104.trnsfrOutRate;
            bundleData.trnsfrInRate = f5000104.trnsfrInRate;
            bundleData.note = f5000104.note;
            bundleData.trnsfrOutAccntBal = AmountFormatter.formatAmountIfNumeric(f5000104.trnsfrOutAccntBal);
            listener.activity.startResultActivity(ResultOfForeignToForeignTransfer.class, bundleData);
        }
    }
}
