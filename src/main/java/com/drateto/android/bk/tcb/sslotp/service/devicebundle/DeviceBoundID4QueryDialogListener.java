/*
 * Gives the same dismissal and exit routing as DeviceBoundID4QueryClickListener for
 * SSLOTPatDeviceBoundID4QueryWithShared, except that the SslotpState state string is left
 * untouched, so only navigation changes.
 */
package com.drateto.android.bk.tcb.sslotp.service.devicebundle;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.Starter;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;

class DeviceBoundID4QueryDialogListener implements DialogInterface.OnClickListener {
    final SSLOTPatDeviceBoundID4QueryWithShared shared;

    DeviceBoundID4QueryDialogListener(SSLOTPatDeviceBoundID4QueryWithShared shared) {
        this.shared = shared;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // Service and ServiceActive redraw the current tab in place; First and FirstActive finish
        // the screen, then run checkServiceStates with Starter's instance and 2; any other action
        // does nothing beyond the dismissal.
        switch (this.shared.action) {
            case Service:
            case ServiceActive:
                TabNavigator.refreshCurrentTab();
                break;
            case First:
            case FirstActive:
                this.shared.finishBySystem();
                SslotpState.getInstance().checkServiceStates(Starter.getInstance(), 2);
                break;
            default:
                break;
        }
    }

}
