package com.drateto.android.bk.tcb.sslotp.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.Starter;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

/**
 * A utility class encapsulates common functions of data loading.
 * 
 */
public abstract class DataLoadingHelper
{
    
    /**
     * Static, so only one loading dialog is tracked for the whole process, whichever activity
     * opened it.
     */
    protected static ProgressDialog progressDialog = null;
    
    /**
     * Hide the loading message.
     * 
     */
    public static void dismissLoading()
    {
        // The field is not cleared after dismiss, so a later showLoading sees a dialog that is no
        // longer showing and creates a new one.
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }
    }
    
    /**
     * Show the loading message.
     * 
     * @param activity
     */
    public static void showLoading(Activity activity)
    {
        if (progressDialog == null || !progressDialog.isShowing())
        {
            // Fixed Chinese loading text, not taken from resources.
            String message = "讀取資料中....";
            progressDialog = DialogHelper.createProgressDialog(activity, message, false);
        }
        
    }
    
    /**
     * Load the data with a given <code>IData</code> object and return handler.
     * 
     * @param activity
     *            the activity which performed the loading action.
     * @param responseListener
     *            the ResponseListener to retrieve the returned data.
     * @param iData
     *            the data to send.
     */
    public static void loadData(Activity activity, ResponseListener responseListener, IData iData)
    {
        // Display loading
        showLoading(activity);
        
        //Send the request to load the data from the backend.
        SessionInfo.getInstance().sendTelegram(responseListener, iData);
    }
    
    /**
     * Load data asynchronously.
     * 
     * @param activity
     * @param responseListener
     * @param iData
     * @param handler
     */
    protected static void loadDataAsync(Activity activity, ResponseListener responseListener,
                                        IData iData, Handler handler)
    {
        // Sends nothing on this path; activity, responseListener and iData go unused. The
        // transaction type and merchant code come from the session, and replies go through a
        // ForwardingHandler wrapping the given handler.
        Starter.getInstance().showServiceUpgradeWithHandler(SessionInfo.getInstance().getTransactionType(),
                                SessionInfo.getInstance().getMerchantCode(), new ForwardingHandler(handler));
    }
    
}
