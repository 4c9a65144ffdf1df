/*
 * Handles a button press on a dialog shown by SSLOTPatDeviceBoundID4QueryWithShared: it closes the
 * dialog, records state "1" in the SslotpState singleton, then leaves the flow according to the
 * screen's action value.
 */
package com.drateto.android.bk.tcb.sslotp.service.devicebundle;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.Starter;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;

class DeviceBoundID4QueryClickListener implements DialogInterface.OnClickListener {
    final SSLOTPatDeviceBoundID4QueryWithShared shared;

    DeviceBoundID4QueryClickListener(SSLOTPatDeviceBoundID4QueryWithShared shared) {
        this.shared = shared;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // The state is written before the action switch, so it is recorded even when the action
        // matches no case and no navigation follows.
        SslotpState.getInstance().setState("1");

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
