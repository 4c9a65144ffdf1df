/*
 * Runs one database operation on an AsyncTask, reporting each stage to OperationCallback with the
 * operation fixed at construction. onPreExecute shows the loading view and calls onStart on the UI
 * thread, doInBackground calls onRun on a worker thread, and onPostExecute calls onFinish before
 * hiding the loading view.
 */
package com.drateto.android.bk.tcb.ui;

import android.os.AsyncTask;

import com.drateto.android.bk.mobilebank.base.LoadingActivity;

public class DatabaseTask extends AsyncTask<Void, Void, Void> {
	public enum DataOperation { STORE_DATA, DELETE_DATA, SelectDataFromDB };
	
	private LoadingActivity listener;
	private OperationCallback callback;
	private DataOperation operation;
	
	public DatabaseTask(LoadingActivity listener, OperationCallback callback, DataOperation operation) {
		this.listener = listener;
		this.callback = callback;
		this.operation = operation;
	}

	public interface OperationCallback {
		void onStart(DataOperation type);
		/**
		 * Runs off the main thread, so it must not touch views.
		 */
		void onRun(DataOperation type);
		void onFinish(DataOperation type);
	}
	
	protected Void runOperation(Void... params) {
		callback.onRun(operation);
		return null;
	}
	protected void handleResult(Void result) {
		super.onPostExecute(result);
		callback.onFinish(operation);
		listener.hideLoading();
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		return runOperation(params);
	}
	
	@Override
	protected void onPostExecute(Void result) {
		handleResult(result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		listener.showLoading();
		callback.onStart(operation);
	}
}
