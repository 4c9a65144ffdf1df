/*
 * Confirm handler for the return-code -1 dialog shown by SslOtpBaseActivity2.handleResponse: after
 * dismissing, goHome true refreshes the current tab and false calls the owner's finishBySystem.
 */
package com.drateto.android.bk.tcb.sslotp.dialog;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.TabNavigator;

class ReloadClickListener implements android.content.DialogInterface.OnClickListener
{
    final SslOtpBaseActivity2 owner;
    
    private final boolean goHome;
    
    ReloadClickListener(SslOtpBaseActivity2 owner, final boolean home)
    {
        this.owner = owner;
        // Holds the backToHome argument of handleResponse unchanged.
        goHome = home;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)  
    { 
        dialog.dismiss();
        
        if (goHome)
        {
            TabNavigator.refreshCurrentTab();
        }
        else
        {
            owner.finishBySystem();
        }
    }
    
}
