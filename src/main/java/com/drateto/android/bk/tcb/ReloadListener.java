/*
 * Handles a retry button by closing the Starter's certificate dialog, showing progress and
 * resending requestFD000401 with the token and PIN held in SessionInfo.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

import com.drateto.android.bk.conn.SessionInfo;

class ReloadListener implements DialogInterface.OnClickListener {
        final Starter starter;

        ReloadListener(Starter certActivity) {
            this.starter = certActivity;
        }

        public void onClick(DialogInterface dialog, int which) {
            if (this.starter.certDialog != null) {
                this.starter.certDialog.dismiss();
            }
            this.starter.showDefaultProgress();
            // The token and PIN are read from the singleton at click time, not when the listener
            // is built.
            String token = SessionInfo.getInstance().getAuthToken();
            this.starter.requestFD000401(token, SessionInfo.getInstance().getPinCode());
            // The clicked dialog is dismissed only after the request has been issued.
            dialog.dismiss();
        }
    }
