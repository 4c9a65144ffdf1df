/*
 * Application class that carries ACRA's ReportsCrashes annotation; its onCreate only calls the
 * superclass.
 */
package com.drateto.android.bk.conn;

import android.app.Application;

import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(formKey = "YOUR_ACRA_FORM_KEY")
public class MyApplication extends Application {

	@Override
    public void onCreate() {
        super.onCreate();
    }
}
