/*
 * Runs when the user confirms leaving the password screen: it closes the dialog, then exits
 * according to the screen's action, redrawing the tab in Service modes or finishing the screen and
 * rerunning checkServiceStates in First modes.
 */
package com.drateto.android.bk.tcb.sslotp.service.devicebundle;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.Starter;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;

class DeviceBundleServicesConfirmListener implements DialogInterface.OnClickListener {
    final DeviceBundleServicesClickListener outer;

    DeviceBundleServicesConfirmListener(DeviceBundleServicesClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // The action is read through the outer listener's services reference, the only use of
        // outer here; this path leaves the SslotpState state unchanged.
        switch (outer.services.action) {
            case Service:
            case ServiceActive:
                TabNavigator.refreshCurrentTab();
                break;
            case First:
            case FirstActive:
                outer.services.finishBySystem();
                SslotpState.getInstance().checkServiceStates(Starter.getInstance(), 2);
                break;
            default:
                break;
        }
    }
}
