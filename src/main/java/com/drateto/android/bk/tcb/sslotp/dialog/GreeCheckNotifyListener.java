package com.drateto.android.bk.tcb.sslotp.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

/**
 * Dismisses the tapped dialog, then always shows an alert under the stored title whose message
 * is add_gree_check_msg_3.
 */
class GreeCheckNotifyListener implements
android.content.DialogInterface.OnClickListener
{
    private final String title;
    
    final SslOtpBaseActivity owner;
    
    GreeCheckNotifyListener(SslOtpBaseActivity owner, final String title)
    {
        this.owner = owner;
        this.title = title;
    }
    
    // Dismiss the original dialog.
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        
        // Display an alert with the add_gree_check_msg_3 text.
        DialogHelper.showAlertDialog((Context) owner.activity, title,
                                     owner.getResources().getString(R.string.add_gree_check_msg_3));
        
    }
}
