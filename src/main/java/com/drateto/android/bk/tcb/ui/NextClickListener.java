/*
 * Dialog button handler that closes the dialog, then has TabNavigator's starter navigate to its
 * default destination.
 */
package com.drateto.android.bk.tcb.ui;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.TabNavigator;

class NextClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    	dialog.dismiss();
    	TabNavigator.getStarter().navigateDefault();
    }
}
