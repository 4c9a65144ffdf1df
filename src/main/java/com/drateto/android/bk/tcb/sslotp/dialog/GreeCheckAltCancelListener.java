/*
 * Cancel button of the status-2 retry dialog built by GreeCheckAltClickListener; it only closes
 * that dialog, so the device-bound query is not run again.
 */
package com.drateto.android.bk.tcb.sslotp.dialog;

import android.content.DialogInterface;

class GreeCheckAltCancelListener implements android.content.DialogInterface.OnClickListener
{
    final GreeCheckAltClickListener parent;
    
    GreeCheckAltCancelListener(GreeCheckAltClickListener parent)
    {
        this.parent = parent;
    }
    
    // Dismiss the original dialog.
    @Override
    public void onClick(DialogInterface dialog, int which) 
    {
        dialog.dismiss();
    }
    
}
