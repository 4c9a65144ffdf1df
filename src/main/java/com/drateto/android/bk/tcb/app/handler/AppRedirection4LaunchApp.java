/*
 * Handles a redirect that only relaunches the app: handleRedirect opens the welcome flow with the
 * ReLaunchApp launch type and no payer information, and onCreate adds nothing to its parent.
 */
package com.drateto.android.bk.tcb.app.handler;

import android.app.Activity;
import android.os.Bundle;

import com.drateto.android.bk.tcb.app.HospitalWebLauncher.LaunchType;
import com.drateto.android.bk.tcb.app.AppRedirectionParent;

public class AppRedirection4LaunchApp extends AppRedirectionParent {

    private Activity getHostActivity() {
        return AppRedirection4LaunchApp.this;
    }

    @Override
    protected void handleRedirect() {
        launchWelcome(getHostActivity(), LaunchType.ReLaunchApp, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
