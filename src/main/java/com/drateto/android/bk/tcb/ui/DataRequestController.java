/*
 * Coordinates a server request through static state shared by every caller: init stores the
 * activity and creates the controller that receives responses, and setRequestData and the handler
 * setters must come before sendRequest or startRequest. sendRequest shows a progress dialog and
 * hands requestData to SessionInfo; the response arrives in onResponse, is reposted to
 * internalHandler, and DataRequestHandler runs handleResponse on that handler's thread. Failures
 * close the progress, notify resultHandler and show an error dialog; successes go to
 * callbackHandler.
 */
package com.drateto.android.bk.tcb.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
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

/**
 * Sends the request data to the server and forwards the response to the callback handler.
 */
public class DataRequestController extends DataLoadingHelper implements View.OnKeyListener, ResponseListener {
	/**
	 * Read directly by ExitClickListener and RetryHandler.
	 */
	static Activity activity;

	private static ProgressDialog progressDialog;
	private static Button actionButton;
	protected static ResponseListener requestListener = null;
	
	static IData requestData;
	private static Handler resultHandler;
	static Handler callbackHandler;

	public static Dialog alertDialog,  infoDialog,  noticeDialog;

	private static boolean dataLoaded = false;
	private static boolean requestRunning = false;
	private static boolean requestSent = false;
	
	/**
	 * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
	 * that constructs the controller, which is the thread calling init.
	 */
	private Handler internalHandler = new DataRequestHandler(this);

	public static synchronized void init(Activity ac, Button btn) {
		requestListener = new DataRequestController();
		activity = ac;
		actionButton = btn;
	}

	public static void setResultHandler(Handler handler) {
		resultHandler = handler;
	}


	public static void startRequest(String stattementCode) {
		// Only when AppConfig.getUpdateCheck() is true does it mark the request running and load
		// requestData asynchronously; RetryHandler reloads the same stored request on its retry
		// code.
		if (AppConfig.getUpdateCheck()) {
			requestRunning = true;
			loadDataAsync(activity, requestListener, requestData, new RetryHandler());
		}
	}
	
	boolean handleResponse(Object msg) {
		boolean errorOccured = false;
		IData response = (IData) msg;
		// A return code of -1 marks a failed request.
		if (response.getReturnCode() == -1) {
			errorOccured = true;
			dismissProgress();
			// Forwards to resultHandler only when both callbackHandler and resultHandler are set.
			if (callbackHandler != null && resultHandler != null) {
				Message forward = Message.obtain();
				// resultHandler receives only this fixed obj value, not the response itself.
				forward.obj = 20110817;
				resultHandler.sendMessage(forward);
			}
			// The confirm dialog, whose button finishes the activity, is shown only when
			// showErrorDialog returns false.
			if (!SessionInfo.getInstance().showErrorDialog(activity, response.getReturnMsg(), response.getErrCode())) {
				DialogHelper.showConfirmDialog(activity, "訊息通知", response.getReturnMsg(), new ExitClickListener(this));
			}
		}
		return errorOccured;
	}

	public static void setCallbackHandler(Handler handler) {
		callbackHandler = handler;
	}

	public static void setRequestData(IData data) {
		// A null argument fails here with NullPointerException instead of being stored.
		if (data == null) {
			throw new NullPointerException();
		}
		requestData = data;
	}

	public static boolean isRequestRunning() {
		return requestRunning;
	}

	public static boolean isRequestSent() {
		return requestSent;
	}

	public static void sendRequest() {
		// The progress dialog appears even when nothing is sent; requestSent then stays false, so
		// callers can tell the request did not go out.
		showProgress();
		requestSent = false;
		if (activity != null && requestData != null) {
			SessionInfo.getInstance().sendTelegram(requestListener, requestData);
			requestSent = true;
		}
	}

	private static void showProgress() {
		// Reuses a dialog that is still showing, so repeated sends do not stack progress dialogs.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = DialogHelper.createProgressDialog(activity, "讀取資料中....", false);
		}
	}

	static void dismissProgress() {
		dismissLoading();
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onResponse(IData data) {
		// Reposts the response with what 0 so handling runs on internalHandler's Looper thread
		// rather than on whatever thread calls onResponse.
		internalHandler.sendMessage(internalHandler.obtainMessage(0, data));
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean processed = false;
		// Only the first Back press is consumed; repeats from a held key return false.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			TabNavigator.refreshCurrentTab();
			processed = true;
		}
		return processed;
	}

}
