/*
 * Stores each message's what value as transfer.toIndex, the position ConfirmSelectionListener
 * reads from the in-currency codes.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Handler;
import android.os.Message;

class InIndexHandler extends Handler
{
    final ForeignDepositTransfer transfer;

    InIndexHandler( ForeignDepositTransfer transfer )
    {
        this.transfer = transfer;
    }

    @Override
    public void handleMessage( Message msg )
    {
        transfer.toIndex = msg.what;
    }
}
