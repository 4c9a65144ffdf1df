/*
 * When run, scrolls the FundList scroll container to its top-left corner, position 0, 0.
 */
package com.drateto.android.bk.mobilebank.funds;

class ScrollToTopRunnable implements Runnable {
    final FundList list;

    ScrollToTopRunnable(FundList list) {
        this.list = list;
    }

    @Override
    public void run() {
        list.scrollContainer.scrollTo(0, 0);
    }
}
