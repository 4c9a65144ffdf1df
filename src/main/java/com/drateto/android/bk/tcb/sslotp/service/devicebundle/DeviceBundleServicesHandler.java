/*
 * Receives results for SSLOTPatDeviceBundleServices on the thread that created this Handler and
 * moves the flow on to SSLOTPatDeviceBundle4AuthKeyPass. Only messages whose what is 2222222 are
 * processed. The response object goes first to the screen's handleResponse. Only an F1000106 that
 * it does not claim leads to navigation, carrying the action and the response's OtpIdentity as
 * extras.
 */
package com.drateto.android.bk.tcb.sslotp.service.devicebundle;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F1000106;
import com.drateto.android.bk.object.IData;

class DeviceBundleServicesHandler extends Handler {
    final SSLOTPatDeviceBundleServices services;

    DeviceBundleServicesHandler(SSLOTPatDeviceBundleServices services) {
        this.services = services;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        final Intent intent;

        // Any other what value falls out of the switch and is ignored.
        switch (msg.what) {
            case 2222222:
                // This cast throws ClassCastException if msg.obj is not an IData; a null obj gets
                // past the cast and is dropped by the check below.
                final IData data = (IData) msg.obj;

                if (data == null) {
                    break;
                }

                // A true return from handleResponse ends processing, so a response it reports as
                // handled never triggers navigation.
                if (this.services.handleResponse(data, true)) {
                    break;
                }

                if (data instanceof F1000106) {
                    switch (this.services.action) {
                        case Service:
                        case ServiceActive:
                            final F1000106 response = (F1000106) data;

                            intent = new Intent();
                            intent.setClass(services, SSLOTPatDeviceBundle4AuthKeyPass.class);
                            intent.putExtra("VC_DEVICE_AUTH_ACTION", this.services.action);
                            intent.putExtra("VC_DEVICE_AUTH_KEY", response.OtpIdentity);

                            // In Service modes the current screen is not finished here; the next
                            // screen is opened through startActivityByControl.
                            services.startActivityByControl(intent);
                            break;
                        case First:
                        case FirstActive:
                            final F1000106 response2 = (F1000106) data;

                            intent = new Intent();
                            intent.setClass(services, SSLOTPatDeviceBundle4AuthKeyPass.class);
                            intent.putExtra("VC_DEVICE_AUTH_ACTION", this.services.action);
                            intent.putExtra("VC_DEVICE_AUTH_KEY", response2.OtpIdentity);

                            // In First modes the next screen is started before this one is
                            // finished.
                            services.startActivityBySystem(intent);
                            services.finishBySystem();
                            break;
                        default:
                            break;
                    }
                }

                break;
        }
    }

}
