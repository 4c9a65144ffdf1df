/*
 * Handler that, on any message, clears its ChildMapActivity's lastKeyEvent, ending that activity's
 * duplicate-key filter.
 */
package com.drateto.android.phone.app.childactivity;

import android.os.Handler;
import android.os.Message;

class MapKeyResetHandler extends Handler {

    final ChildMapActivity owner;

    MapKeyResetHandler(ChildMapActivity activity) {
        owner = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        owner.lastKeyEvent = null;
    }
}
