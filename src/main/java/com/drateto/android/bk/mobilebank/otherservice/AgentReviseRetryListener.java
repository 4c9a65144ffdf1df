/*
 * Dialog button handler that dismisses its dialog and then asks the InternetAgentRevise owner to
 * hide its progress indicator, leaving the screen open.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.DialogInterface;

class AgentReviseRetryListener implements DialogInterface.OnClickListener {
    AgentReviseRetryListener(InternetAgentRevise owner) {
        this.owner = owner;
    }

    final InternetAgentRevise owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.dismissProgress();
    }
}
