/*
 * When run, scrolls the FundList scroll container back to its savedScrollY, keeping x at 0.
 */
package com.drateto.android.bk.mobilebank.funds;

class ScrollRestoreRunnable implements Runnable {
    final FundList list;

    ScrollRestoreRunnable(FundList list) {
        this.list = list;
    }

    @Override
    public void run() {
        list.scrollContainer.scrollTo(0, list.savedScrollY);
    }
}
