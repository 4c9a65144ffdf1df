/*
 * Button handler that dismisses the tapped dialog and then has the owning activity show the
 * message for error code 1434.
 */
package com.drateto.android.bk.tcb.sslotp.dialog;

import android.content.DialogInterface;

class ActivateClickListener implements
android.content.DialogInterface.OnClickListener
{
    final SslOtpBaseActivity owner;
    
    ActivateClickListener(SslOtpBaseActivity owner)
    {
        this.owner = owner;
    }
    
    // Dismiss the original dialog.
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        owner.showErrorCode(1434);
    }
}
