/*
 * Runs the same request flow as ActivityDataLoader for ChildActivity screens. initialize installs
 * a fresh instance as the shared listener and stores the activity, setRequestData stores the
 * request, and request, doRequest or sendRequest starts it. Replies reach onResponse, which posts
 * them to a DataResultHandler. That handler checks them through FundErrorHandler and forwards
 * successes to the handler set by setResultHandler. A back press cancels by refreshing the current
 * tab and calling the optional Callback.
 */
package com.drateto.android.bk.tcb.ui;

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
import com.drateto.android.phone.app.childactivity.ChildActivity;

public class DataLoader extends DataLoadingHelper implements View.OnKeyListener, ResponseListener {

    /**
     * Notified when the user backs out through cancel; it stays in a static field until it is
     * replaced.
     */
    public interface Callback {
        public void onCompleted();
    }
    
    private static ProgressDialog progressDialog;
    
	protected static ResponseListener requestListener = null;

	private static Button confirmButton;

	private static boolean initialized = false;

	private static boolean requesting = false;

	private static boolean requestSent = false;

	static Handler resultHandler;
	static ChildActivity activity;
	static IData requestData;
	private static Callback callback;
    
	/**
	 * Bound to the looper of the thread that runs initialize, and replies are handled on that
	 * thread.
	 */
	private Handler handler;

	public static void setResultHandler(Handler resultHandler) {
		DataLoader.resultHandler = resultHandler;
	}

    public static void setCallback(Callback callback) {
        DataLoader.callback = callback;
    }
    
	public DataLoader() {
		super();
		handler = new DataResultHandler(this);
	}

	public static synchronized void initialize(ChildActivity activity,
			Button confirmButton) {
		DataLoader.requestListener = new DataLoader();
		DataLoader.activity = activity;
		DataLoader.confirmButton = confirmButton;
	}

	/**
	 * 進行資料連線.
	 */
	public static void request(String txnCode) {
		doRequest(txnCode, "");
	}

	public static void doRequest(String txnCode, String retryFlg) {
		// When AppConfig.getUpdateCheck() is false, nothing is loaded. Otherwise the shared
		// activity, listener and data go to loadDataAsync, so setRequestData must have run first.
		if (AppConfig.getUpdateCheck()) {
			requesting = true;
			loadDataAsync(activity, requestListener, requestData,
					new RetryHandler(true));
		}
	}

	public static void setRequestData(IData requestData) {
		if (requestData == null) {
			// A null argument throws at once and leaves the previous request data in place.
			throw new NullPointerException();
		}
		DataLoader.requestData = requestData;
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


	public static void cancel() {
		// The tab is refreshed before the callback runs, and a null callback is skipped.
		TabNavigator.refreshCurrentTab();
		if (callback != null) {
		    callback.onCompleted();
		}
	}

	public static boolean isRequestSent() {
		return requestSent;
	}

	public static void sendRequest() {
		showProgress();
		// Reset first so that isRequestSent reports false when the activity or the data is
		// missing; the progress dialog is shown either way.
		requestSent = false;
		if (activity != null && requestData != null) {
			SessionInfo.getInstance().sendTelegram(requestListener,
					requestData);
			requestSent = true;
		}
	}

	@Override
	public void onResponse(IData data) {
		// Posts the reply as message 0 so that it is checked on the handler's thread.
		handler.sendMessage(handler.obtainMessage(0, data));
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		boolean bRet = false;
		// Consumes only the first back-key event of a press; other keys are left to the view.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) { // 確認不是repeat觸發
			bRet = true;
			cancel();
		}

		return bRet;
	}
}
