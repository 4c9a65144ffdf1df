/*
 * Stores each message's what value as transfer.fromIndex, the position ConfirmSelectionListener
 * reads from the out-currency codes.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Handler;
import android.os.Message;

class OutIndexHandler extends Handler
{
    final ForeignDepositTransfer transfer;

    OutIndexHandler( ForeignDepositTransfer transfer )
    {
        this.transfer = transfer;
    }

    @Override
    public void handleMessage( Message msg )
    {
        transfer.fromIndex = msg.what;
    }
}
