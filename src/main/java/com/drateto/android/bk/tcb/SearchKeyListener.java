/*
 * Returns true for the first press of the search key, which marks the event as handled for the
 * dialog, and false for repeats and all other keys.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;
import android.view.KeyEvent;

class SearchKeyListener implements DialogInterface.OnKeyListener {
    final Starter starter;

    SearchKeyListener(Starter certActivity) {
        this.starter = certActivity;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0;
    }
}
