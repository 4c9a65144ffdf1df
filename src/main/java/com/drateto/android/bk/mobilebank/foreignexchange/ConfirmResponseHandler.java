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
        if ( !ForeignDepositTransfer.handleResponseStatic( transfer, msg.obj ) )
        {
            // Safe to cast only after handleResponseStatic has returned false.
            F5000102 transferData = (F5000102) msg.obj;
            ForeignToForeignData value = new ForeignToForeignData();
            value.trnsfrOutAccnt = transfer.fromAccount;
            value.trnsfrOutCurr = transferData.trnsfrOutCurr;
            value.trnsfrOutAmount = transferData.trnsfrOutAmount;
            value.trnsfrInAccnt = transfer.toAccount;
            value.trnsfrInCurr = transferData.trnsfrInCurr;
            value.trnsfrInAmount = transferData.trnsfrInAmount;
            value.trnsfrOutRate = transferData.trnsfrOutRate;
            value.trnsfrInRate = transferData.trnsfrInRate;
            value.rate = transferData.rate;
            value.payeeName = transfer.payeeName;
            value.payeeBankCode = transfer.payeeBankCode;
            value.payeeBranchCode = transfer.payeeBranchCode;
            value.bankCode = transfer.bankCode;
            value.transCode = transfer.transCode;
            value.businessType = transfer.businessType;
            value.trnsToken = transfer.trnsToken;
            // dismissProgress runs after the values are copied into the record, so it cannot wipe
            // them.
            transfer.dismissProgress();
            if (AppConfig.getUpdateCheck())
            {
                // The record is kept in fundPurchase so it is still there after the device check;
                // when that check fails, the confirm screen is not opened here.
                transfer.fundPurchase = value;
                if (!transfer.sendRequest(transfer))
                    return;
            }
            ForeignDepositTransfer.startActivityWithDataStatic( transfer, ConfirmForeignDepositTransfer.class, value );
        }
    }
}
