/*
 * Handles the agent-change result: the progress indicator is dismissed for every message before
 * the reply is examined. For what 0, a reply not taken by handleResponse shows the success notice
 * and stores revise.recentAgentCode through SessionInfo.setRequestTime, the value the confirm
 * listener reads back with getRequestTime.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

class InternetAgentReviseHandler extends Handler {
    final InternetAgentRevise revise;

    InternetAgentReviseHandler(InternetAgentRevise revise) {
        this.revise = revise;
    }

    @Override
    public void handleMessage(Message msg) {
        revise.dismissProgress();

        switch (msg.what) {
            case 0 : {
                if (revise.handleResponse(msg.obj)) {
                    return;
                }
                DialogHelper.showNotice(revise, revise.getString(R.string.agentChangeResultTitle), revise.getString(R.string.agentChangeSuccess));
                SessionInfo.getInstance().setRequestTime(revise.recentAgentCode);
            }
            break;
        }
    }
}
