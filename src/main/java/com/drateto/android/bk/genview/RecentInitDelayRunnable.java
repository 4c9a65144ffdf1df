/*
 * Sleeps one second on its own thread, then sets the view's initDone. If the sleep throws, the
 * message is logged and the flag stays false.
 */
package com.drateto.android.bk.genview;

import com.drateto.android.bk.tcb.ui.VerifyConstants;

import vc.android.security.component.diagnostics.Debuk;

class RecentInitDelayRunnable implements Runnable {
    final RecentDatePickerView view;

    RecentInitDelayRunnable(RecentDatePickerView recentDatePickerView) {
        this.view = recentDatePickerView;
    }

    public void run() {
        try {
            Thread.sleep(1000);
            this.view.initDone = true;
        } catch (Exception e) {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }
    }
}
