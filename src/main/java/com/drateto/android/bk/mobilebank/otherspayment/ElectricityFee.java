/*
 * An entry screen for electricity-fee payment. onPushInStart creates a non-cancelable loading
 * dialog and sends an F7000104 telegram. onResponse then posts each reply to ElectricityFeeHandler
 * as a Message whose what-code is picked by the reply's type. handleResponse closes the dialog
 * and, when the return code is -1, shows an error dialog and returns true; otherwise it returns
 * false. startActivityWithList forwards a string list to the next screen, adding the selected auth
 * type and OTP data when AppConfig.getUpdateCheck() is true.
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

public class ElectricityFee extends PhoneTabScreen implements ResponseListener {
	/**
	 * Receives every reply from onResponse as a Message, with the reply in obj.
	 */
	Handler responseHandler = new ElectricityFeeHandler(this);

	@Override
	public void onResponse(IData data) {
		// The type checks run in order. FG000602 gets 8888602 and F1000105 gets 8888105. An
		// F7000104 with an empty acctNo array gets 1 after the dialog is closed. Anything else,
		// including an F7000104 that has accounts, gets 0.
		if (data instanceof FG000602) {
			responseHandler.sendMessage(responseHandler.obtainMessage(8888602, data));
		} else if (data instanceof F1000105) {
			responseHandler.sendMessage(responseHandler.obtainMessage(8888105, data));
		} else if (data instanceof F7000104
				&& ((F7000104) data).acctNo.length == 0) {
			// no account returned: close the loading dialog and report it
			dismissLoadingDialog();
			responseHandler.sendMessage(responseHandler.obtainMessage(1, data));
		} else {
			responseHandler.sendMessage(responseHandler.obtainMessage(0, data));
		}
	}

	/**
	 * The list goes under the caller's key. With a null list, cls starts with no extras at all, so
	 * the auth type and OTP data are not passed either.
	 */
	void startActivityWithList(Class cls, String key,
			ArrayList<String> list) {
		Intent intent = new Intent();
		intent.setClass(ElectricityFee.this, cls);
		if (list != null) {
			Bundle bundle = new Bundle();
			bundle.putStringArrayList(key, list);

			if (AppConfig.getUpdateCheck()) {
				bundle.putSerializable(
						"VC_TRANSFER_NOW_SECURITY_TYPE",
						getSelectedAuthType());
				bundle.putSerializable("VC_TRANSFER_OTP_DATA",
						otpData);
			}

			
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	boolean handleResponse(Object response) {
		IData data = (IData) response;
		dismissLoadingDialog();

		// Return code -1 marks a failed reply. SessionInfo.showErrorDialog gets the first chance
		// to show it, and the fallback confirm dialog with the reply's message appears only when
		// that call returns false.
		if (data.getReturnCode() == -1) {
			SessionInfo sI = SessionInfo.getInstance();
			boolean isHandled = sI.showErrorDialog(ElectricityFee.this,
					data.getReturnMsg(), data.getErrCode());

			if (!isHandled) {
				DialogHelper.showConfirmDialog(this, "訊息通知",
						data.getReturnMsg(),
						new ElectricityDialogClickListener(this));
			}
			return true;
		}
		return false;
	}

	private ProgressDialog progressDialog;

	private void showLoadingDialog() {
		// A new dialog is built only when none exists or the current one is not showing, so
		// repeated calls do not replace a visible dialog.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = DialogHelper.createProgressDialog(this,
					"讀取資料中....", false);
			progressDialog.setCancelable(false);
		}
	}

	final void dismissLoadingDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	protected void setupViews() {
		setContentView(R.layout.electricity_fee_content);
		activity = this;
		// connRequest is set to this screen, which is also the ResponseListener passed to
		// sendTelegram below.
		connRequest = this;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		Intent intent = getIntent();
		intent.putExtra(NavBarKeys.CENTER_TEXT, "電費繳款");
		intent.putExtra(NavBarKeys.LEFT_BUTTON, "繳費/繳稅");
		NavBarHelper.setupNavBar(this);

		// The dialog is created before the telegram is sent, so it exists by the time any reply
		// path dismisses it.
		showLoadingDialog();
		F7000104 f7000104 = new F7000104();
		SessionInfo.getInstance().sendTelegram(this, f7000104);
	}
}
