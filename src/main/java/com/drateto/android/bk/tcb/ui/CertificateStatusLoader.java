/*
 * Sends one certificate-status request and returns the reply to the UI, like CertificateDataLoader
 * but with its own static state, handlers and a public progress-dialog API. init stores the
 * activity, the button and a new listener instance, and setData sets the request. load sends the
 * request directly, while reload sends it through loadDataAsync with a retry handler. onResponse
 * forwards the reply to StatusLoaderHandler, which checks it with handleResult and passes
 * successes to resultHandler.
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

public class CertificateStatusLoader extends DataLoadingHelper implements View.OnKeyListener, ResponseListener {
	/* 係用戶所使用嘅Activity context */
	static Activity activity;
	protected static ResponseListener listener = null;
	static IData data;
	private static boolean started = false;
	private static boolean loading = false;
	private static boolean finished = false;

	private static ProgressDialog progressDialog;

	private static Button button;

	/* 資料處理完後要用來更新或者執行程式 */
	static Handler resultHandler;

	/**
	 * 初始化
	 * 
	 * @param act
	 */
	public static synchronized void init(Activity act, Button btn) {
		// Unlike in the data loader, the button is stored but its state is left unchanged.
		listener = new CertificateStatusLoader();
		activity = act;
		button = btn;
	}

	/**
	 * 資料處理完後要用來更新或者執行程式
	 * 
	 * @param handler
	 */
	public static void setResultHandler(Handler handler) {
		resultHandler = handler;
	}

	public static void reload(String menuId) {
		// Does nothing unless AppConfig.getUpdateCheck() is true. StatusRetryHandler later
		// re-sends using the static fields as they are at that time.
		if (AppConfig.getUpdateCheck()) {
			loading = true;
			loadDataAsync(activity, listener, data, new StatusRetryHandler());
		}
	}

	public static void setData(IData data) {
		if (data == null) {
			// Because null is rejected here, the null check in load only matters before the first
			// setData.
			throw new NullPointerException();
		}
		CertificateStatusLoader.data = data;
	}

	public static boolean isLoading() {
		return loading;
	}

	public static void showProgress() {
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = DialogHelper.createProgressDialog(activity, "讀取資料中....", false);
		}
	}

	public static void dismissProgress() {
		dismissLoading();
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	public static boolean isFinished() {
		return finished;
	}

	public static void load() {
		showProgress();
		finished = false;
		if (activity != null && data != null) {
			SessionInfo.getInstance().sendTelegram(listener, data);
			finished = true;
		}
	}

	private Handler handler = new StatusLoaderHandler(this);

	/**
	 * 當load event完成後，handleResult會接收事件
	 */
	@Override
	public void onResponse(IData response) {
		// Sends message 0 with the reply as obj. Handling runs on the Looper that was bound when
		// init created this instance.
		handler.sendMessage(handler.obtainMessage(0, response));

	}

	/**
	 * 回應為錯誤時顯示錯誤訊息，並回傳 true
	 */
	boolean handleResult(Object result) {
		IData response = (IData) result;
		boolean errored = false;
		if (response.getReturnCode() == -1) {
			dismissProgress();
			if(!SessionInfo.getInstance().showErrorDialog(activity, response.getReturnMsg(),
					response.getErrCode())){
					DialogHelper.showConfirmDialog(activity, "訊息通知", response.getReturnMsg(),
							new StatusErrorDialogListener(this));
			}
			errored = true;
		}

		if (errored) {
			return true;
		}

		return false;
	}

	public boolean onKey(View view, int keyCode, KeyEvent event) {

		boolean handled = false;

		// The first back-key press refreshes the current tab and is consumed.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

			TabNavigator.refreshCurrentTab();
			handled = true;
		}

		return handled;
	}
	
}
