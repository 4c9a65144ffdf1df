/*
 * Reacts to clicks on SSLOTPatDeviceBoundID4ResultWithShared. Only the confirm button acts: it
 * sets SslotpState to "4", then leaves the flow according to the screen's action value, while
 * clicks from any other view only hide the keyboard.
 */
package com.drateto.android.bk.tcb.sslotp.service.devicebundle;

import android.view.View;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.Starter;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.ui.ViewUtils;

class DeviceBoundID4ResultClickListener implements View.OnClickListener {
    final SSLOTPatDeviceBoundID4ResultWithShared shared;

    DeviceBoundID4ResultClickListener(SSLOTPatDeviceBoundID4ResultWithShared shared) {
        this.shared = shared;
    }

    @Override
    public void onClick(View v) {
        // Runs before the id check, so the soft keyboard is hidden for every click routed here,
        // including ids the switch ignores.
        ViewUtils.hideSoftInput(this.shared);

        switch (v.getId()) {
            case R.id.so_device_authenticate_result_confirm_button:
                SslotpState.getInstance().setState("4");

                switch (this.shared.action) {
                    case Service:
                    case ServiceActive:
                        TabNavigator.refreshCurrentTab();
                        break;
                    case First:
                    case FirstActive:
                        // As in the other listeners here, the screen is finished before
                        // checkServiceStates runs.
                        this.shared.finishBySystem();
                        SslotpState.getInstance().checkServiceStates(Starter.getInstance(), 2);
                        break;
                    default:
                        break;
                }

                break;
            default:
                break;
        }
    }

}
