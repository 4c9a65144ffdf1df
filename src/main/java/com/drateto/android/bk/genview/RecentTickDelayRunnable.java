/*
 * Sleeps 200 ms on its own thread, then posts an empty message to the view's resetHandler, which
 * moves the wheels to tomorrow on its own thread. A failed sleep is only logged.
 */
package com.drateto.android.bk.genview;

import com.drateto.android.bk.tcb.ui.VerifyConstants;

import vc.android.security.component.diagnostics.Debuk;

class RecentTickDelayRunnable implements Runnable {
    final RecentDatePickerView view;

    RecentTickDelayRunnable(RecentDatePickerView recentDatePickerView) {
        this.view = recentDatePickerView;
    }

    public void run() {
        try {
            Thread.sleep(200);
            this.view.resetHandler.sendMessage(this.view.resetHandler.obtainMessage());
        } catch (Exception e) {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }
    }
}
