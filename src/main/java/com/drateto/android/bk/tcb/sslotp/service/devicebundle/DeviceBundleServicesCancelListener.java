/*
 * A button of the leave-confirmation dialog that only dismisses it, so the user stays on
 * SSLOTPatDeviceBundleServices; the stored outer listener is never read.
 */
package com.drateto.android.bk.tcb.sslotp.service.devicebundle;

import android.content.DialogInterface;

class DeviceBundleServicesCancelListener implements DialogInterface.OnClickListener {
    final DeviceBundleServicesClickListener outer;

    DeviceBundleServicesCancelListener(DeviceBundleServicesClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
