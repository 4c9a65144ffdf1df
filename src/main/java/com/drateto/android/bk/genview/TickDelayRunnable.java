/*
 * Sleeps 200 ms on its own thread, then posts an empty message to the view's resetHandler, whose
 * non-Boolean branch moves the wheels to today. An exception from the sleep is only logged.
 */
package com.drateto.android.bk.genview;

import com.drateto.android.bk.tcb.ui.VerifyConstants;

import vc.android.security.component.diagnostics.Debuk;

class TickDelayRunnable implements Runnable {
    final DatePickerView view;

    TickDelayRunnable(DatePickerView datePickerView) {
        this.view = datePickerView;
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
