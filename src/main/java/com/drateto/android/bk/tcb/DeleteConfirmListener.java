/*
 * Confirm-button handler for the delete-certificate prompt. It closes the dialog, shows the
 * Starter's progress indicator, then sends request FD000401 with values read from the SessionInfo
 * singleton.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

import com.drateto.android.bk.conn.SessionInfo;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final StarterMessageHandler handler;

    DeleteConfirmListener(StarterMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Progress is shown before the request is sent. StarterMessageHandler dismisses progress
        // for every message it handles, in every branch.
        handler.activity.showDefaultProgress();
        String outToken = SessionInfo.getInstance().getAuthToken();
        String serialNumber = SessionInfo.getInstance().getPinCode();
        // Passes the session's auth token and PIN code to requestFD000401 (FD000401) in that order.
        handler.activity.requestFD000401(outToken, serialNumber);
    }
}
