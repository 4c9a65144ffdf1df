/*
 * Button handler whose only action is closing the dialog it is attached to, with no navigation and
 * no follow-up message.
 */
package com.drateto.android.bk.tcb.sslotp.dialog;

import android.content.DialogInterface;

class CancelClickListener implements android.content.DialogInterface.OnClickListener
{
    final SslOtpBaseActivity owner;
    
    CancelClickListener(SslOtpBaseActivity owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)  
    { 
        dialog.dismiss();
    }
    
}
