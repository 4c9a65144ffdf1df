package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;

// Dismisses the dialog and lets the WaterFee host finish itself.
class WaterFeeRetryDialogListener implements DialogInterface.OnClickListener {
    final WaterFee waterFeeHost;

    /**
     * Used on WaterFee dialogs where the only way forward is leaving the screen.
     */
    WaterFeeRetryDialogListener(WaterFee host) {
        this.waterFeeHost = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Closing goes through finishBySystem rather than finish, so the host's own close path
        // runs.
        this.waterFeeHost.finishBySystem();
    }
}
