/*
 * An entry screen for labor-insurance payment. onPushInStart creates a loading dialog and sends an
 * F7000104 telegram. onResponse posts each reply to LaborInsuranceHandler, with a what-code chosen
 * by reply type. handleResponse dismisses the dialog and, on return code -1, shows an error dialog
 * and returns true; otherwise it returns false. startActivityWithList passes a string list onward,
 * adding the selected auth type and OTP data when AppConfig.getUpdateCheck() is true.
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

public class LaborInsurance extends PhoneTabScreen implements ResponseListener {
	Handler responseHandler = new LaborInsuranceHandler(this);

	@Override
	public void onResponse(IData data) {
		// FG000602 replies get 8888602 and F1000105 replies get 8888105. All others, including the
		// F7000104 reply, get 0.
		if (data instanceof FG000602) {
			responseHandler.sendMessage(responseHandler.obtainMessage(8888602, data));
		} else if (data instanceof F1000105) {
			responseHandler.sendMessage(responseHandler.obtainMessage(8888105, data));
		} else {
			responseHandler.sendMessage(responseHandler.obtainMessage(0, data));
		}
	}

	void startActivityWithList(Class cls, ArrayList<String> list,
			String key) {
		Intent intent = new Intent();
		intent.setClass(LaborInsurance.this, cls);
		// Here both list and key must be non-null; if either is null, cls starts with no extras
		// and no OTP data.
		if (list != null && key != null) {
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

		// On -1, SessionInfo.showErrorDialog is tried first, and the fallback confirm dialog is
		// shown only when it returns false. The method returns true for any failure.
		if (data.getReturnCode() == -1) {
			SessionInfo sI = SessionInfo.getInstance();
			boolean isHandled = sI.showErrorDialog(LaborInsurance.this,
					data.getReturnMsg(), data.getErrCode());

			if (!isHandled) {
				DialogHelper.showConfirmDialog(this, "訊息通知",
						data.getReturnMsg(),
						new LaborInsuranceDialogListener(this));
			}
			return true;
		}
		return false;
	}

	private ProgressDialog progressDialog;

	private void showLoadingDialog() {
		// A new dialog is built only when none exists or the old one is no longer showing.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = DialogHelper.createProgressDialog(this,
					"讀取資料中....", false);
		}
	}

	final void dismissLoadingDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	protected void setupViews() {
		setContentView(R.layout.labor_insurance_content);
		activity = this;
		connRequest = this;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		Intent intent = getIntent();
		intent.putExtra(NavBarKeys.CENTER_TEXT, "勞保費繳款");
		intent.putExtra(NavBarKeys.LEFT_BUTTON, "繳費/繳稅");
		NavBarHelper.setupNavBar(this);

		// The dialog is created before the telegram is sent, so the reply path can dismiss it.
		showLoadingDialog();
		F7000104 f7000104 = new F7000104();
		SessionInfo.getInstance().sendTelegram(this, f7000104);
	}
}
