/*
 * Has one static method, configureForSdk, which acts only at API level 14 or above; there it reads
 * the configured server environment and the PRODUCTION constant into locals.
 */
package com.drateto.android.bk.mobilebank.compat;

import android.app.Activity;
import android.os.Build;

import com.drateto.android.bk.conn.ServerEnvironments;
import com.drateto.android.bk.mobilebank.base.AppConfig;

public class ActivityTracker {

    public static void configureForSdk(Activity someActivity) {
        if (Build.VERSION.SDK_INT >= 14) {
            // Reads the configured environment; nothing further is done with it.
            ServerEnvironments.Environment2 environment = AppConfig.environment;
            ServerEnvironments.Environment2 production = ServerEnvironments.Environment2.PRODUCTION;
        }
    }

}
