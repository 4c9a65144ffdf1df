/*
 * Replaces a negative layout width or height on the tab host, which are Android's MATCH_PARENT and
 * WRAP_CONTENT values, with the measured size. For example, height -1 on a host 800 pixels tall
 * becomes 800. It must run after layout, or the measured values are 0.
 */
package com.drateto.android.bk.tcb;

import android.view.ViewGroup;

import com.drateto.android.compatible.widget.TabHostPro;

class LayoutSizeFixer implements Runnable {
    final Starter starter;
    private final TabHostPro tabHost;

    LayoutSizeFixer(Starter starter, TabHostPro tabHost) {
        this.starter = starter;
        this.tabHost = tabHost;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams params = tabHost.getLayoutParams();
        if (params.height < 0) {
            params.height = tabHost.getHeight();
        }
        if (params.width < 0) {
            params.width = tabHost.getWidth();
        }
    }
}
