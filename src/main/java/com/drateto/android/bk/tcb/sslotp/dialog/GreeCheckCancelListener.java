/*
 * Cancel button of GreeCheckClickListener's status-2 dialog; closing it ends the flow without
 * rerunning the device-bound query.
 */
package com.drateto.android.bk.tcb.sslotp.dialog;

import android.content.DialogInterface;

class GreeCheckCancelListener implements android.content.DialogInterface.OnClickListener
{
    final GreeCheckClickListener parent;
    
    GreeCheckCancelListener(GreeCheckClickListener parent)
    {
        this.parent = parent;
    }
    
    //Dismiss the original dialog.
    @Override
    public void onClick(DialogInterface dialog, int which)  
    {
        dialog.dismiss();
    }
    
}
