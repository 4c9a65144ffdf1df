/*
 * Dismisses the dialog and calls the owner's cancelOtpTimer before navigating. An empty target
 * refreshes the current tab, and any other string is passed as a name to
 * TabNavigator.finishActivitiesExcept.
 */
package com.drateto.android.bk.tcb.sslotp.dialog;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.TabNavigator;

class RedirectClickListener implements
        android.content.DialogInterface.OnClickListener
{
    final SslOtpBaseActivity owner;
    
    private final String target;
    
    RedirectClickListener(SslOtpBaseActivity owner, final String target)
    {
        this.owner = owner;
        this.target = target;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss(); // dismiss the dialog.
        owner.cancelOtpTimer(); // cancel the timer.
        
        // Putting the literal first sends a null target to the else branch, which passes it on
        // unchanged.
        if ("".equals(target))
        {
            // refresh the current tab.
            TabNavigator.refreshCurrentTab();
        }
        else
        {
            TabNavigator.finishActivitiesExcept(target);
        } //if ("".equals(target))
        
    }
    
}
