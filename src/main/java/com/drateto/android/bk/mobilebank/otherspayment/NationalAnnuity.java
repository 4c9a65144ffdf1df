/*
 * Runs the national annuity payment screen. When it is pushed in, it sets the nav bar, shows a
 * loading dialog and sends an F7000104 telegram. Each telegram response comes back through
 * onResponse, which hands it to responseHandler as a message whose code depends on the response
 * type. handleResponse closes the dialog and reports a failed return code. openNextPage starts
 * another screen with a string list and, depending on AppConfig, the selected auth type and OTP
 * data.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.F7000104;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneTabScreen;

import java.util.ArrayList;

public class NationalAnnuity extends PhoneTabScreen implements ResponseListener {
	private ProgressDialog progressDialog = null;

	@Override
	protected void setupViews() {		
		setContentView(R.layout.national_annuity_content);

	 	// Points the inherited activity and connRequest fields at this screen.
	 	this.activity = this;
	 	connRequest = this;
	}


	/**
	 * ResponseListener 接收電文回應，並傳遞轉接至Handler 處理
	 */
	@Override
	public void onResponse(IData row) {
		// FG000602 maps to message code 8888602 and F1000105 to 8888105; any other row, including
		// null (instanceof is false for null), is sent as code 0.
		if (row instanceof FG000602) {
			responseHandler.sendMessage(responseHandler.obtainMessage(
					8888602, row));
		} else if (row instanceof F1000105) {
			responseHandler.sendMessage(responseHandler.obtainMessage(
					8888105, row));
		} else {
			responseHandler.sendMessage(responseHandler.obtainMessage(0, row));
		}
	}

	/**
	 * The handler is given this screen so it can call back into it.
	 */
	Handler responseHandler = new NationalAnnuityHandler(this);
	@Override
	public void onPushInStart() {

		super.onPushInStart();
		getIntent().putExtra(NavBarKeys.CENTER_TEXT, "國民年金繳款");
		getIntent().putExtra(NavBarKeys.LEFT_BUTTON, "繳費/繳稅");
		NavBarHelper.setupNavBar(this);	
	
		// The dialog is shown before the telegram is sent so it covers the wait; handleResponse
		// dismisses it.
		showLoadingDialog();
		F7000104 row=new F7000104();
		SessionInfo.getInstance().sendTelegram(this, row);
	}

	private void showLoadingDialog() {
		// A new dialog is created only when none is showing, so repeated calls do not stack
		// dialogs.
		if (progressDialog == null || !progressDialog.isShowing())
			progressDialog = DialogHelper.createProgressDialog(this,
					"讀取資料中....", false);

	}

	/***
	 * 關閉讀取中的對話框
	 */
	 final void dismissLoadingDialog() {		

		// Covers the case where no dialog has been created yet.
		if (progressDialog != null)
			progressDialog.dismiss();
	}
	
	
	 
		void openNextPage(Class<?> cls, ArrayList<String> items,
				String key) {
			Intent intent = new Intent();
			intent.setClass(this, cls);
			// Extras are attached only when both items and key are given; otherwise the target
			// starts with no extras at all.
			if (items != null && key != null) {
				Bundle extras = new Bundle();
				extras.putStringArrayList(key, items);
				// The auth type and OTP data are added only when AppConfig.getUpdateCheck() is
				// true.
				if(AppConfig.getUpdateCheck()){
					extras.putSerializable(
							"VC_TRANSFER_NOW_SECURITY_TYPE",
							getSelectedAuthType());
					extras.putSerializable("VC_TRANSFER_OTP_DATA",
							otpData);
				}
				intent.putExtras(extras);
			}
			startActivity(intent);
		}

		/**
		 * Returns true when the response failed (return code -1) and false otherwise. If
		 * showErrorDialog reports that it handled the error, no confirm dialog is shown.
		 */
		boolean handleResponse(Object object) {
			IData data = (IData) object;
			boolean isError = false;
			// Dismissed first, so the loading dialog closes on both success and error.
			dismissLoadingDialog();
			if (data.getReturnCode() == -1) {
				if (SessionInfo.getInstance().showErrorDialog(NationalAnnuity.this, data.getReturnMsg(), data.getErrCode())) {
			
					return true;
				}
				DialogHelper.showConfirmDialog(this, "訊息通知",
						data.getReturnMsg(),
						new NationalAnnuityDialogListener(this));
				isError = true;
			}
			
			return isError;

			
		}

}
