/*
 * Subclass of the eATM redirection parent whose response callback ignores every response it
 * receives.
 */
package com.drateto.android.bk.tcb.app.handler;

import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.app.AppRedirection4eATMParent;

public class AppRedirection4BillPay extends AppRedirection4eATMParent {

    @Override
    public void onResponse(IData obj) {
    }

}
