/*
 * Sets the view's initDone one second after its thread starts. If the sleep throws, the message is
 * logged and the flag stays false.
 */
package com.drateto.android.bk.genview;

import com.drateto.android.bk.tcb.ui.VerifyConstants;

import vc.android.security.component.diagnostics.Debuk;

class InitDelayRunnable implements Runnable {
    final DatePickerView view;

    InitDelayRunnable(DatePickerView datePickerView) {
        this.view = datePickerView;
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
