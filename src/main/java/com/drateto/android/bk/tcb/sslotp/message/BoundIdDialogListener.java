/*
 * Dialog button handler that dismisses the dialog, then has the given SslotpState open the
 * device-bundle screen from the activity it was built with.
 */
package com.drateto.android.bk.tcb.sslotp.message;

import android.app.Activity;
import android.content.DialogInterface;

final class BoundIdDialogListener implements DialogInterface.OnClickListener {

    final SslotpState outer;
    private final Activity activity;

    BoundIdDialogListener(SslotpState outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        outer.startDeviceBundleServices(activity);
    }
}
