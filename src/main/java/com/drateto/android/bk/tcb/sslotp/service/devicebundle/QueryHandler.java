/*
 * Turns a reply posted by SSLOTPatDeviceBoundID4QueryWithShared.onResponse into navigation to the
 * result screen. It runs on the looper of the thread that built the activity, because the handler
 * is made with the default Handler constructor. It navigates only when handleResponse returns
 * false and the payload is an F1000107.
 */
package com.drateto.android.bk.tcb.sslotp.service.devicebundle;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F1000107;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.DeviceBoundType;

class QueryHandler extends Handler{
    final SSLOTPatDeviceBoundID4QueryWithShared shared;

    QueryHandler(SSLOTPatDeviceBoundID4QueryWithShared shared) {
        this.shared = shared;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        Intent intent = null;
        switch (msg.what) {
            case 2222222:
                IData iData = (IData) msg.obj;
                if (iData == null) {
                    return;
                }

                boolean toControl = (shared.action == DeviceBoundType.Service || shared.action == DeviceBoundType.ServiceActive);
                // handleResponse returns true for a null source, and for a returnCode of -1 after
                // showing its own error dialog, so those replies stop here without navigating. The
                // action is passed as an extra so that the result screen can choose its title.
                if (!shared.handleResponse(iData, toControl) && iData instanceof F1000107) {
                    intent = new Intent();
                    intent.setClass(shared, SSLOTPatDeviceBoundID4ResultWithShared.class);
                    intent.putExtra("VC_DEVICE_AUTH_ACTION", shared.action);
                } else {
                    return;
                }

                // First-login flows replace this screen by starting the result screen and then
                // finishing. Service flows start it through the control path and leave this
                // activity in place.
                switch (shared.action) {
                    case First:
                    case FirstActive:
                        shared.startActivityBySystem(intent);
                        shared.finishBySystem();
                        break;
                    case Service:
                    case ServiceActive:
                        shared.startActivityByControl(intent);
                        break;
                }
                break;
        }
    }
}
