/*
 * Handler that, on any message, clears its ChildActivity's lastKeyEvent, so dispatchKeyEvent
 * accepts that event object again.
 */
package com.drateto.android.phone.app.childactivity;

import android.os.Handler;
import android.os.Message;

class KeyResetHandler extends Handler {

    final ChildActivity owner;

    KeyResetHandler(ChildActivity activity) {
        owner = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        owner.lastKeyEvent = null;
    }
}
