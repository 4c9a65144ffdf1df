/*
 * Retry button of GreeCheckClickListener's status-2 dialog: dismisses it, then reaches the
 * activity through the parent listener to rerun the device-bound query.
 */
package com.drateto.android.bk.tcb.sslotp.dialog;

import android.content.DialogInterface;

class GreeCheckRetryListener implements android.content.DialogInterface.OnClickListener
{
    final GreeCheckClickListener parent;
    
    GreeCheckRetryListener(GreeCheckClickListener parent)
    {
        this.parent = parent;
    }

    //Dismiss the original dialog.
    @Override
    public void onClick(DialogInterface dialog, int which) 
    {
        dialog.dismiss();
        
        parent.owner.openDeviceBoundQuery();
    }
    
}
