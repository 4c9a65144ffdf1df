/*
 * Sends a request for an Activity screen and delivers the reply, keeping all request state in
 * static fields shared by every caller. A screen calls initialize, which installs a fresh instance
 * as the shared listener and stores the activity, then setRequestData, then request, doRequest or
 * sendRequest. Replies arrive through onResponse, which posts them to an ActivityResultHandler.
 * That handler runs checkResult and, on success, hides the progress dialog and forwards the data
 * to the handler set with setResultHandler. ActivityRetryHandler reissues the request from the
 * same static fields.
 */
package com.drateto.android.bk.tcb.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.dialog.DataLoadingHelper;

public class ActivityDataLoader extends DataLoadingHelper implements View.OnKeyListener, ResponseListener {

    
    
    /**
     * Reused by showProgress while it is still showing; hideProgress dismisses it but keeps the
     * reference, so the next showProgress builds a new one.
     */
    private static ProgressDialog progressDialog;
    
    protected static ResponseListener requestListener = null;

    private static Button confirmButton;

    private static boolean initialized = false;

    private static boolean requesting = false;

    private static boolean requestSent = false;

    static Handler resultHandler;
    static Activity activity;
    static IData requestData;

    
  
    
    
    /**
     * Created in the constructor, so it is bound to the looper of the thread that calls
     * initialize, and replies are handled on that thread.
     */
    private Handler handler;

    public static void setResultHandler(Handler resultHandler) {
        ActivityDataLoader.resultHandler = resultHandler;
    }


    public static synchronized void initialize(Activity activity,
            Button confirmButton) {
        ActivityDataLoader.requestListener = new ActivityDataLoader();
        ActivityDataLoader.activity = activity;
        ActivityDataLoader.confirmButton = confirmButton;
    }

    /**
     * 進行資料連線.
     */
    public static void request(String txnCode) {
        doRequest(txnCode, "");
    }


    public static void doRequest(String txnCode, String retryFlg) {
        // When AppConfig.getUpdateCheck() is false, nothing is loaded and requesting keeps its old
        // value.
        if (AppConfig.getUpdateCheck()) {

            requesting = true;
            // Uses the shared activity, listener and data, so setRequestData must have run first;
            // the retry handler reloads from these same fields.
            loadDataAsync(activity, requestListener, requestData, new ActivityRetryHandler());
        }
    }
    
    boolean checkResult(Object data) {
        boolean isError = false;
        IData responseData = (IData) data;
        // Only a return code of -1 counts as an error; any other value is treated as success and
        // passed on.
        if (responseData.getReturnCode() == -1) {
            isError = true;
            hideProgress();
            
            
            boolean isDefineError = SessionInfo.getInstance().showErrorDialog(activity,
                    responseData.getReturnMsg(), responseData.getErrCode());
            
            // The generic confirm dialog appears only when SessionInfo did not handle the error
            // code itself, and its listener finishes the activity.
            if (!isDefineError) {
                DialogHelper.showConfirmDialog(activity, "訊息通知",
                        responseData.getReturnMsg(), new ErrorDialogListener(this));
            }
        }
        return isError;
    }

	public static void setRequestData(IData requestData) {
        // A null argument throws at once and leaves the previous request data in place.
        if (requestData == null) {
            throw new NullPointerException();
        }
		ActivityDataLoader.requestData = requestData;
	}

	public static boolean isRequesting() {
	    return requesting;
	}

	public static void showProgress() {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = DialogHelper.createProgressDialog(
                    activity, "讀取資料中....", false);
        }
	}

	public static void hideProgress() {
	    dismissLoading();

		if (progressDialog != null) {
			progressDialog.dismiss();
		}

	}

	public static boolean isRequestSent() {
		return requestSent;
	}

	
	public static void sendRequest() {
		showProgress();
		// Reset before the check so that isRequestSent reports false when the activity or the data
		// is missing; the progress dialog is shown either way.
		requestSent = false;
		if (activity != null && requestData != null) {
			SessionInfo.getInstance().sendTelegram(requestListener,
					requestData);
			requestSent = true;
		}
	}
	
	public ActivityDataLoader() {
	    super();
        handler = new ActivityResultHandler(this);
    }
	
	@Override
	public void onResponse(IData data) {
		// Posts the reply as message 0 so that checkResult and any dialogs run on the handler's
		// thread rather than on the caller's.
		handler.sendMessage(handler.obtainMessage(0, data));
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		boolean bRet = false;
		// Consumes only the first back-key event of a press and refreshes the current tab; other
		// keys are left to the view.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) { // 確認不是repeat觸發
			bRet = true;
			TabNavigator.refreshCurrentTab();
		}

		return bRet;
	}
}
