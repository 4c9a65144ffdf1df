package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F5000102;

/**
 * Turns a successful confirm reply into a ForeignToForeignData record and opens the confirm
 * screen.
 */
class ConfirmResponseHandler extends Handler
{
    final ForeignDepositTransfer transfer;

    ConfirmResponseHandler( ForeignDepositTransfer transfer )
    {
        this.transfer = transfer;
    }

    @Override
    public void handleMessage( Message msg )
    {
        if ( !ForeignDepositTransfer.checkResponseError( transfer, msg.obj ) )
        {
            // Safe to cast only after checkResponseError has returned false.
            F5000102 transferData = (F5000102) msg.obj;
            ForeignToForeignData value = new ForeignToForeignData();
            value.outAccount = transfer.outAccount;
            value.outCurrency = transferData.trnsfrOutCurr;
            value.outAmount = transferData.trnsfrOutAmount;
            value.inAccount = transfer.inAccount;
            value.inCurrency = transferData.trnsfrInCurr;
            value.inAmount = transferData.trnsfrInAmount;
            value.outRate = transferData.trnsfrOutRate;
            value.inRate = transferData.trnsfrInRate;
            value.rate = transferData.rate;
            value.payeeName = transfer.payeeName;
            value.payeeBankCode = transfer.payeeBankCode;
            value.payeeBranchCode = transfer.payeeBranchCode;
            value.bankCode = transfer.bankCode;
            value.transCode = transfer.transCode;
            // clearResult runs after the values are copied into the record, so it cannot wipe
            // them.
            transfer.clearResult();
            if (AppConfig.getUpdateCheck())
            {
                // The record is kept in pendingRecord so it is still there after the device check;
                // when that check fails, the confirm screen is not opened here.
                transfer.pendingRecord = value;
                if (!transfer.sendRequest(transfer))
                    return;
            }
            ForeignDepositTransfer.openActivityWithData( transfer, ConfirmForeignDepositTransfer.class, value );
        }
    }
}
