/*
 * Handles a dialog button press by closing the dialog and then clearing the logged-in flag on the
 * shared SessionInfo singleton.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

import com.drateto.android.bk.conn.SessionInfo;

class CancelListener3 implements DialogInterface.OnClickListener {
        final ResetLoginListener parent;

        /**
         * Stores the ResetLoginListener passed in at construction.
         */
        CancelListener3(ResetLoginListener parent) {
            this.parent = parent;
        }

        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            SessionInfo.getInstance().setLoggedIn(false);
        }
    }
