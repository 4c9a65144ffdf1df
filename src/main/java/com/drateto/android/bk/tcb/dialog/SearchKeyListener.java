/*
 * Consumes a dialog's first search-key event (repeat count 0) by returning true. Repeated search
 * events and all other keys return false and go on to normal handling.
 */
package com.drateto.android.bk.tcb.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class SearchKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0)
            return true;

        return false;
    }

}
