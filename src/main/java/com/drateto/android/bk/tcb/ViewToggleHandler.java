/*
 * Detaches or reattaches the tab host in its container on the handler's thread. Message what 0
 * removes it, 1 adds it back at the end of the container, and any other value is ignored.
 */
package com.drateto.android.bk.tcb;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.drateto.android.compatible.widget.TabHostPro;

class ViewToggleHandler extends Handler {
    final Starter starter;
    private final ViewGroup container;
    private final TabHostPro tabHost;

    ViewToggleHandler(Starter starter, ViewGroup container, TabHostPro tabHost) {
        this.starter = starter;
        this.container = container;
        this.tabHost = tabHost;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            container.removeView(tabHost);
        } else if (msg.what == 1) {
            // Send 1 only while the tab host is detached, since ViewGroup.addView throws when the
            // view already has a parent.
            container.addView(tabHost);
        }
    }
}
