package com.drateto.android.bk.tcb.sslotp.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;

/**
 * Same branching as GreeCheckClickListener, but the retry message comes from message code 1431 and
 * status "5" shows error code 1432 instead of an alert.
 */
class GreeCheckAltClickListener implements android.content.DialogInterface.OnClickListener
{
    private final String title;
    
    final SslOtpBaseActivity owner;
    
    GreeCheckAltClickListener(SslOtpBaseActivity owner, final String title)
    {
        this.owner = owner;
        this.title = title;
    }
    
    // Dismiss the original dialog.
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss(); //Dismiss the original dialog.
        
        // the code segment below is the difference from
        // GreeCheckClickListener.onClick()
        
        if ("2".equals(SslotpState.getInstance().getStatusFlag()))
        {
            // Resolved through TransactionMessages by code, not from string resources as in
            // GreeCheckClickListener.
            String message = TransactionMessages.getMessageByCode((Context) owner.activity, 1431);
            DialogHelper.showConfirmCancelDialog(owner.activity, title, message,
                                                 new GreeCheckAltRetryListener(this),
                                                 new GreeCheckAltCancelListener(this));
        }
        else if ("5".equals(SslotpState.getInstance().getStatusFlag()))
        {
            // Display error dialog of code 1432
            owner.showErrorCode(1432);
        }
        else
        {
            owner.openDeviceBundleServices();
        } //if ("2".equals...
            
    }
}
