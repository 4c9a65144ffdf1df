/*
 * Dialog key listener that consumes search-key events with a repeat count of zero; repeated search
 * events and all other keys return false.
 */
package com.drateto.android.bk.tcb.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class MenuKeyBlocker4 implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,
                         KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_SEARCH)
            if (0 == event.getRepeatCount())
                return true;
        return false;
    }
}
