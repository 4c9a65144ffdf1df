/*
 * Tuition payment login screen. When pushed in, it sets the nav bar, shows a loading dialog and
 * sends an F7000104 request. onResponse routes replies by type to TuitionHandler with codes
 * 8888602, 8888105 or 0. launchResult passes a string list under a caller-chosen key to the next
 * activity, adding the selected security type and OTP data when AppConfig.getUpdateCheck() is
 * true.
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
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneTabScreen;

import java.util.ArrayList;

public class TuitionLogin extends PhoneTabScreen implements ResponseListener {
	private ProgressDialog progressDialog;
	/**
	 * TuitionHandler receives every reply that onResponse posts.
	 */
	Handler handler = new TuitionHandler(this);

	/**
	 * The list is stored under the caller-supplied key. Extras are attached only when both the
	 * list and the key are non-null.
	 */
	void launchResult(Class target, ArrayList list, String key) {
		Intent intent = new Intent();
		intent.setClass(this, target);
		if (list != null && key != null) {
			Bundle tuitionData = new Bundle();
			tuitionData.putStringArrayList(key, list);
			// The security type comes from getSelectedAuthType() and the OTP data from the
			// inherited otpData field; both are added only when getUpdateCheck() is true.
			if (AppConfig.getUpdateCheck()) {
				tuitionData.putSerializable("VC_TRANSFER_NOW_SECURITY_TYPE",
						getSelectedAuthType());
				tuitionData
						.putSerializable("VC_TRANSFER_OTP_DATA", otpData);
			}
			intent.putExtras(tuitionData);
		}
		startActivity(intent);
	}

	/**
	 * The loading dialog is dismissed for every reply, before the return code is checked. True
	 * means code -1 was answered with an error or retry dialog; false leaves the reply to the
	 * caller.
	 */
	boolean handleResponse(Object response) {
		boolean handled = true;
		IData idata = (IData) response;
		dismissLoadingDialog();
		if (idata.getReturnCode() == -1) {
			// The retry confirm dialog is shown only if the session's showErrorDialog returns
			// false.
			if (!SessionInfo.getInstance().showErrorDialog(this,
					idata.getReturnMsg(), idata.getErrCode()))
				DialogHelper.showConfirmDialog(this, "訊息通知",
						idata.getReturnMsg(), new TuitionRetryListener(this));
		} else {
			handled = false;
		}
		return handled;
	}

	private void showLoadingDialog() {
		if (progressDialog == null || !progressDialog.isShowing())
			progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....",
					false);
	}

	final void dismissLoadingDialog() {
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	@Override
	public void onResponse(IData idata) {
		// FG000602 and F1000105 get their own message codes. Every other reply, including the
		// F7000104 answer, is posted with 0.
		if (idata instanceof FG000602)
			handler.sendMessage(handler.obtainMessage(8888602, idata));
		else if (idata instanceof F1000105)
			handler.sendMessage(handler.obtainMessage(8888105, idata));
		else
			handler.sendMessage(handler.obtainMessage(0, idata));
	}

	@Override
	protected void setupViews() {
		setContentView(R.layout.tuition_login);
		// The inherited activity and connRequest fields are both pointed at this screen.
		activity = this;
		connRequest = this;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "學費繳款");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "繳費/繳稅");
		NavBarHelper.setupNavBar(this);
		// The loading dialog opens before the F7000104 request is sent; handleResponse closes it
		// when the reply arrives.
		showLoadingDialog();
		F7000104 f7000104 = new F7000104();
		SessionInfo.getInstance().sendTelegram(this, f7000104);
	}

}
