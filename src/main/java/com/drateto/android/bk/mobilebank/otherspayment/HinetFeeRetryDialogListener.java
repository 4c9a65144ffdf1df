package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;

/**
 * Dismisses the dialog and lets the HiNet fee host finish itself.
 */
class HinetFeeRetryDialogListener implements DialogInterface.OnClickListener {
    final ChosePayHinetFee hinetFeeHost;

    /**
     * Used on HiNet fee dialogs where the only way forward is leaving the screen.
     */
    HinetFeeRetryDialogListener(ChosePayHinetFee host) {
        this.hinetFeeHost = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Closing goes through finishBySystem so the host's own close path runs.
        this.hinetFeeHost.finishBySystem();
    }
}
