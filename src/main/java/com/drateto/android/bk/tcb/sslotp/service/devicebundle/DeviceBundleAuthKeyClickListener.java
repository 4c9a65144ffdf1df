/*
 * Handles the two buttons of SSLOTPatDeviceBundle4AuthKeyPass, the screen
 * DeviceBundleServicesHandler opens with the response's OtpIdentity as VC_DEVICE_AUTH_KEY. Both
 * buttons set SslotpState to "2". Confirm forwards the screen's action and authKey to
 * SSLOTPatDeviceBoundID4QueryWithShared. In Service modes it does so without finishing the current
 * screen, and in First modes it finishes it. Cancel leaves the flow instead, either redrawing the
 * tab or finishing and rechecking service states.
 */
package com.drateto.android.bk.tcb.sslotp.service.devicebundle;

import android.content.Intent;
import android.view.View;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.Starter;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.ui.ViewUtils;

class DeviceBundleAuthKeyClickListener implements View.OnClickListener {
    final SSLOTPatDeviceBundle4AuthKeyPass pass;

    DeviceBundleAuthKeyClickListener(SSLOTPatDeviceBundle4AuthKeyPass pass) {
        this.pass = pass;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.hideSoftInput(this.pass);

        switch (v.getId()) {
            // Listing default first does not change matching: it still runs only for ids that
            // neither case names.
            default:
                break;
            case R.id.so_device_bundle_confirm_key_confirm:
                SslotpState.getInstance().setState("2");

                // The intent is built before the action switch, so for an action outside the four
                // named values it is created but never started.
                Intent myIntent = new Intent();
                myIntent.setClass(pass, SSLOTPatDeviceBoundID4QueryWithShared.class);
                myIntent.putExtra("VC_DEVICE_AUTH_ACTION", pass.action);
                myIntent.putExtra("VC_DEVICE_AUTH_KEY", pass.authKey);

                switch (pass.action) {
                    case Service:
                    case ServiceActive:
                        pass.startActivityByControl(myIntent);
                        break;
                    case First:
                    case FirstActive:
                        pass.startActivityBySystem(myIntent);
                        pass.finishBySystem();
                        break;
                    default:
                        break;
                }

                break;
            case R.id.so_device_bundle_confirm_key_cancel:
                SslotpState.getInstance().setState("2");

                switch (pass.action) {
                    case Service:
                    case ServiceActive:
                        TabNavigator.refreshCurrentTab();
                        break;
                    case First:
                    case FirstActive:
                        pass.finishBySystem();
                        SslotpState.getInstance().checkServiceStates(Starter.getInstance(), 2);
                        break;
                    default:
                        break;
                }

                break;
        }
    }
}
