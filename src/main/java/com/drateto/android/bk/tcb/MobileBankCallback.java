/*
 * Yes/no callback for the mobile banking activation prompt. Accepting shows progress and sends an
 * FG000501 telegram, whose reply ResponseHandler handles; declining finishes the Starter.
 */
package com.drateto.android.bk.tcb;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.FG000501;
import com.drateto.android.bk.tcb.ui.UiHelper;

class MobileBankCallback implements UiHelper.ChoiceCallback {
    final ResponseHandler handler;

    MobileBankCallback(ResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onPositive() {
        handler.starter.showDefaultProgress();
        SessionInfo.getInstance().sendTelegram(handler.starter, new FG000501());
    }

    @Override
    public void onNegative() {
        handler.starter.finish();
    }
}
