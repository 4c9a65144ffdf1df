/*
 * Runnable that scrolls a list back to the position and offset saved on a LoadingActivity. It then
 * resets the saved position, offset and child view to 0 or null, so one saved state is applied
 * once.
 */
package com.drateto.android.bk.mobilebank.base;

import android.widget.ListView;

class ScrollRestoreRunnable implements Runnable {
    final LoadingActivity activity;

    private final ListView listView;

    ScrollRestoreRunnable(LoadingActivity activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.setSelectionFromTop(activity.firstVisiblePosition, activity.firstChildTop);
        activity.firstVisiblePosition = 0;
        activity.firstChildView = null;
        activity.firstChildTop = 0;
    }
}
