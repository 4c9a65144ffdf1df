/*
 * Dialog button handler that asks the shared SslotpState to check service states for the Starter,
 * passing 5, the same argument that the F1000104 branch of ResponseHandler uses.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.sslotp.message.SslotpState;

class OtpPromptListener implements DialogInterface.OnClickListener {
    final Starter starter;

    OtpPromptListener(Starter starter) {
        this.starter = starter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SslotpState.getInstance().checkServiceStates(starter, 5);
    }
}
