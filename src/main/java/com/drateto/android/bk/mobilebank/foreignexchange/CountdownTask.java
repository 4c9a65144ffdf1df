/*
 * A timer task that lowers the owner's countdownSeconds by one on each run while it is positive
 * and posts the new value to the owner's countdownHandler. Message code 20100601 carries each
 * tick, and 20100630 is sent once the count is zero.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import java.util.TimerTask;

/**
 * 倒數計時工作
 */
class CountdownTask extends TimerTask {
    final ConfirmForeignDepositTransfer owner;

    CountdownTask(ConfirmForeignDepositTransfer owner) {
        super();
        this.owner = owner;
    }

    /**
     * 開始倒數秒數
     * 檢查計時秒數是否歸零
     * @see TimerTask#run()
     */
    @Override
    public void run() {
        //countdown seconds
        if (owner.countdownSeconds > 0) {
            owner.countdownSeconds--;

            owner.countdownHandler.sendMessage(owner.countdownHandler.obtainMessage(20100601, Integer.valueOf(owner.countdownSeconds)));
        } else if (owner.countdownSeconds == 0) {
            // This task does not cancel itself, so every run after the count reaches zero sends
            // this message again; a negative count sends nothing.
            owner.countdownHandler.sendMessage(owner.countdownHandler.obtainMessage(20100630, Integer.valueOf(owner.countdownSeconds)));
        }
    }
}
