/*
 * Scroll listener that keeps LoadingActivity.scrolling true while the list is being touched or is
 * flinging, and false once it is idle. The per-frame onScroll calls are ignored.
 */
package com.drateto.android.bk.mobilebank.base;

import android.widget.AbsListView;

class ScrollStateListener implements AbsListView.OnScrollListener {
    final LoadingActivity activity;

    ScrollStateListener(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            activity.scrolling = false;
        } else {
            activity.scrolling = true;
        }
    }
}
