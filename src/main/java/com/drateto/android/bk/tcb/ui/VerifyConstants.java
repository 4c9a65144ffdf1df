/*
 * Holds shared verification string constants and a retry limit that is set once when the class
 * loads.
 */
package com.drateto.android.bk.tcb.ui;

import com.drateto.android.bk.conn.ServerEnvironments;
import com.drateto.android.bk.mobilebank.base.AppConfig;

public class VerifyConstants {

    public static String verifyCode = "VC";
    
    public static String verifyCodeError = "VC_ERROR";

    private static int maxRetry;
    static {
        // The limit is 7 in the PRODUCTION environment when AppConfig.getEnabled() is false, and 2
        // otherwise.
        maxRetry = (((AppConfig.environment == ServerEnvironments.Environment2.PRODUCTION) && !AppConfig.getEnabled()) ? 7 : 2);
    }
}
