/*
 * Receives the tax payment reply on the handler's thread and copies the fields of the F7000101
 * reply into a TaxPayRecord. It adds the first taxInfo entry from the host's intent extras, then
 * opens ResultOfTaxPayments with the record and the reply's result code. A message with a null obj
 * is ignored.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F7000101;

import java.util.ArrayList;

class TaxPaymentHandler extends Handler {

    /**
     * Reaches the host activity through the listener's taxPaymentHost field, for both the intent
     * extras and the result screen.
     */
    final TaxPaySubmitListener taxPaySubmitListener;

    TaxPaymentHandler(TaxPaySubmitListener taxPaySubmitListener) {
        this.taxPaySubmitListener = taxPaySubmitListener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.obj != null) {
            Bundle bundle = taxPaySubmitListener.taxPaymentHost.getIntent().getExtras();
            ArrayList<String> taxInfo = bundle.getStringArrayList("taxInfo");
            F7000101 ddata = (F7000101) msg.obj;
            if (ddata != null) {
                TaxPayRecord tData = new TaxPayRecord();
                tData.hostCodeMsg = ddata.hostCodeMsg;
                tData.trnsNo = ddata.trnsNo;
                tData.trnsDateTime = ddata.trnsDateTime;
                tData.recordDate = ddata.recordDate;
                tData.trnsfrAmount = ddata.trnsfrAmount;
                tData.trnsfrOutAccntBal = ddata.trnsfrOutAccntBal;
                tData.payCategory = ddata.payCategory;
                tData.payNo = ddata.payNo;

                tData.payEndDate = ddata.payEndDate;

                // Only the first taxInfo entry is kept, so the host's extras must carry a
                // non-empty list under that key.
                tData.taxInfo = taxInfo.get(0);

                tData.trnsfrFee = ddata.trnsfrFee;
                taxPaySubmitListener.taxPaymentHost.openResultActivity(ResultOfTaxPayments.class, tData,
                        ddata.trnsRsltCode);
            }
        }
    }

}
