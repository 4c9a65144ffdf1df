package com.drateto.android.bk.tcb.sslotp.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;
import com.drateto.android.phone.app.childactivity.ChildActivity;

/**
 * A base class encapsulates common functions in the SSL OTP related
 * activities.
 * 
 */
public abstract class SslOtpBaseActivity2 extends ChildActivity
{
    /** Display of loading message. */
    private ProgressDialog progressDialog = null;
    
    /**
     * Shows the returned message when the response's return code is -1.
     * 
     * @param responseData
     *            This should be an instance of {@link com.drateto.android.bk.object.IData IData} at
     *            runtime.
     * @param backToHome
     *            true to refresh the current tab after the dialog is
     *            confirmed, false to finish this activity.
     * @return true if the return code was -1
     */
    public boolean handleResponse(Object responseData, boolean backToHome)
    {
        // Returns true only for return code -1, so callers can tell whether this method already
        // reported the response.
        boolean found = false;
        
        // The cast throws ClassCastException when the argument is not an IData.
        IData data = (IData) responseData;
        
        // The dialog is only created when the return code is -1.
        if (data.getReturnCode() == -1)
        {
            String title = TransactionMessages.getMessageByCode((Context) this, 0);
            String message = data.getReturnMsg();
            //if -1,reloading.
            DialogHelper.showConfirmDialog(this, title, message, new ReloadClickListener(this, backToHome));
            
            found = true;
        } //if(data.getReturnCode()==-1)
        
        return found;
    }
    
    /**
     * Hook called from onCreate() after the superclass has been created.
     * 
     */
    protected abstract void setupViews();
    
    /**
     * Shows the non-cancelable loading dialog if it is not showing yet.
     */
    protected boolean showLoading()
    {
        // While a dialog is already showing nothing is created, so repeated calls do not stack
        // progress dialogs.
        if (progressDialog == null || !progressDialog.isShowing())
        {
            String message = getResources().getString(R.string.so_message_not_loading);
            progressDialog = DialogHelper.createProgressDialog(this, message, false);
            // Not cancelable, so the back key or an outside touch cannot hide the loading dialog.
            progressDialog.setCancelable(false);
        }
        
        // Always returns true, whether a dialog was created or not.
        return true;
    }
    
    public void hideLoading()
    {
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
            // Clearing the field lets the next showLoading create a fresh dialog.
            progressDialog = null;
        } //if (progressDialog...
    }
    
    public void showMessageById(int messageId)
    {
        TransactionMessages.showMessageDialog(this, messageId);
    }
    
    /*
     * @see android.app.Activity#onCreate(Bundle)
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        // Calls super first so setupViews runs on a fully created activity.
        super.onCreate(savedInstanceState);
        
        setupViews();
    }
    
    /**
     * Prevent the back key from driving it back to the previous activity.
     * 
     * @see android.app.Activity#onKeyDown(int, KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Consumes the back key by returning true, so the back key does nothing here.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK)
        {
            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    } // onKeyDown(...)
    
}
