/*
 * Dialog key listener that consumes the first press of the search key and lets every other key
 * event go on to the dialog's default handling.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 接受搜尋鍵事件用
 * 
 */
class SearchKeyBlocker implements DialogInterface.OnKeyListener {
    final Starter starter;

    SearchKeyBlocker(Starter starter) {
        this.starter = starter;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true marks the event handled. A held search key, with a repeat count above 0,
        // returns false like any other key.
        return (keyCode == KeyEvent.KEYCODE_SEARCH
                && event.getRepeatCount() == 0);
    }
}
