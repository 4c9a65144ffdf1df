/*
 * CountDownTimer that passes each one-second tick and the end of a fixed 120-second countdown to a
 * TimeoutCallback.
 */
package com.drateto.android.bk.tcb.ui;

import android.os.CountDownTimer;

public class  TimeoutTimer extends CountDownTimer {

    /**
     * Set only by the callback constructor. After the two-argument constructor it stays null, and
     * the first tick throws NullPointerException.
     */
    private TimeoutCallback callback = null;

    // Always counts down 120 seconds in 1 second steps, whatever is passed in
    public TimeoutTimer(long millisInFuture, long countDownInterval) {
        super(120000, 1000);
    }

    public TimeoutTimer(TimeoutCallback callback) {
        this(120*1000, 1000);
        this.callback = callback;
    }

    @Override
    public void onFinish() {
        callback.onFinished();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        callback.onTick(millisUntilFinished);
    }

    public static abstract class TimeoutCallback {
        public abstract void onFinished();

        /**
         * Does nothing by default, so a callback only has to implement onFinished.
         */
        public void onTick(long millisUntilFinished) {
        };
    }

}
