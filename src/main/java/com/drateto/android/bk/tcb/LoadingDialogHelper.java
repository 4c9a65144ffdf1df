/*
 * Process-wide holder around a ProgressDialog. getInstance lazily creates one shared instance and
 * records the latest Starter. reset drops both, so the next getInstance builds a fresh instance.
 * dismiss closes the dialog only if one is held.
 */
package com.drateto.android.bk.tcb;

import android.app.ProgressDialog;

/**
 * Singleton mode
 * 
 */
public class LoadingDialogHelper {
    private static Starter starter;
    private ProgressDialog progressDialog = null;
    private static LoadingDialogHelper instance = null;

    public boolean isShowing = false;
    
    /**
     * Synchronized, so concurrent first calls create only one instance. The starter is replaced on
     * every call, even when the instance already exists.
     */
    public static synchronized LoadingDialogHelper getInstance(Starter activity) {
        starter = activity;
        if (instance == null) {
            instance = new LoadingDialogHelper();
        }
        return instance;
    }
    
    public static void reset() {
        starter = null;
        instance = null;
    }

    public void dismiss() {
    	// Does nothing while no dialog is held.
    	if (progressDialog != null) {
    		progressDialog.dismiss();
    	}
    }
}
