/*
 * Click handler that finishes the activity TabNavigator returns and then resets the shared session
 * info, ending the user's session.
 */
package com.drateto.android.bk.tcb.ui;

import android.view.View;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.TabNavigator;

final class LogoutClickListener2 implements View.OnClickListener {

    @Override
    public void onClick(android.view.View view) {
        TabNavigator.getStarter().finish();
        SessionInfo.getInstance().reset();
    }
}
