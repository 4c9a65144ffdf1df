/*
 * Retry button of the status-2 dialog shown by GreeCheckAltClickListener: dismisses that dialog
 * and reruns the device-bound query through the parent listener's owning activity.
 */
package com.drateto.android.bk.tcb.sslotp.dialog;

import android.content.DialogInterface;

class GreeCheckAltRetryListener implements android.content.DialogInterface.OnClickListener
{
    final GreeCheckAltClickListener parent;
    
    GreeCheckAltRetryListener(GreeCheckAltClickListener parent)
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
