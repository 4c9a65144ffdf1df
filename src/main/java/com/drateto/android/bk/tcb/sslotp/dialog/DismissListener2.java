/*
 * Button handler whose only action is dismissing the tapped dialog; onClick does not touch the
 * stored owner activity.
 */
package com.drateto.android.bk.tcb.sslotp.dialog;

import android.content.DialogInterface;

class DismissListener2 implements android.content.DialogInterface.OnClickListener
{
    final SslOtpBaseActivity owner;
    
    DismissListener2(SslOtpBaseActivity owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)  
    { 
        dialog.dismiss();
    }
    
}
