/*
 * Leaves the dialog open, shows the default progress indicator, and sends an F1000104 customer
 * query carrying the starter's current userId through the shared session.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.F1000104;

class CustomerQueryClickListener implements DialogInterface.OnClickListener {
    final Starter starter;

    CustomerQueryClickListener(Starter starter) { this.starter = starter; }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        starter.showDefaultProgress();
        F1000104 telegram = new F1000104();
        telegram.custId = starter.userId;
        SessionInfo.getInstance().sendTelegram(starter, telegram);
    }
}
