/*
 * Dialog button handler that dismisses its dialog and then hides the InternetKeyPassRevise
 * progress indicator, leaving the screen open for another attempt.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.DialogInterface;

class KeyPassReviseRetryListener implements DialogInterface.OnClickListener{
    KeyPassReviseRetryListener(InternetKeyPassRevise owner){
        this.owner = owner;
    }

    final InternetKeyPassRevise owner;

    @Override
    public void onClick(DialogInterface dialog, int which){
        dialog.dismiss();
        owner.dismissProgress();
    }
}
