/*
 * Dismisses the tapped dialog, then branches on the status flag stored in the SslotpState
 * singleton. Flag "2" opens a confirm/cancel dialog under the same title; its retry button reruns
 * the device-bound query and its cancel button only closes. Flag "5" shows a plain alert, and any
 * other value goes straight to the device bundle services.
 */
package com.drateto.android.bk.tcb.sslotp.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;

class GreeCheckClickListener implements android.content.DialogInterface.OnClickListener
{
    private final String title;
    
    final SslOtpBaseActivity owner;
    
    GreeCheckClickListener(SslOtpBaseActivity owner, final String title)
    {
        this.owner = owner;
        this.title = title;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Dismiss the original dialog.
        dialog.dismiss();
        
        // Putting the literal first means a null status flag falls through to the last branch
        // instead of throwing.
        if ("2".equals(SslotpState.getInstance().getStatusFlag()))
        {
            // Offer the user a retry and a cancel button.
            String message = owner.getResources().getString(R.string.add_gree_check_msg_4);
            
            DialogHelper.showConfirmCancelDialog(owner.activity, title, message,
                                                 new GreeCheckRetryListener(this),
                                                 new GreeCheckCancelListener(this));
        }
        else if ("5".equals(SslotpState.getInstance().getStatusFlag()))
        {
            // Only show an alert.
            String message = owner.getResources().getString(R.string.add_gree_check_msg_5);
            DialogHelper.showAlertDialog((android.content.Context) owner.activity, title, message);
        }
        else
        {
            owner.openDeviceBundleServices();
        }
            
    }
    
}
