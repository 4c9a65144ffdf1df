/*
 * Water fee screen. When pushed in, it sets the nav bar, shows a loading dialog and sends an
 * F7000104 request. onResponse sorts replies into message codes for WaterFeeHandler2. launchResult
 * forwards a string list under "waterFeeData", together with the selected security type and OTP
 * data when AppConfig.getUpdateCheck() is true.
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

public class WaterFee extends PhoneTabScreen implements ResponseListener {

	private ProgressDialog progressDialog;

	Handler handler = new WaterFeeHandler2(this);

	/**
	 * Extras are attached only for a non-null list; a null list starts the target with no extras,
	 * so the security type and OTP data are left out as well.
	 */
	void launchResult(Class target, ArrayList list) {
		Intent intent = new Intent();
		intent.setClass(this, target);
		if (list != null) {
			Bundle waterFeeData = new Bundle();
			waterFeeData.putStringArrayList("waterFeeData", list);
			if (AppConfig.getUpdateCheck()) {
				waterFeeData.putSerializable("VC_TRANSFER_NOW_SECURITY_TYPE",
						getSelectedAuthType());
				waterFeeData.putSerializable("VC_TRANSFER_OTP_DATA",
						otpData);
			}
			intent.putExtras(waterFeeData);
		}
		startActivity(intent);
	}

	/**
	 * The loading dialog is closed only for return code -1. In that case true is returned after
	 * the session error dialog or, if showErrorDialog returns false, a retry confirm dialog. Any
	 * other code returns false with the dialog still open.
	 */
	boolean handleResponse(Object response) {
		boolean handled = true;
		IData idata = (IData) response;
		if (idata.getReturnCode() == -1) {
			dismissLoadingDialog();
			if (!SessionInfo.getInstance().showErrorDialog(this,
					idata.getReturnMsg(), idata.getErrCode()))
				DialogHelper.showConfirmDialog(this, "訊息通知",
						idata.getReturnMsg(),
						new WaterFeeRetryDialogListener(this));
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	public void onResponse(IData idata) {
		// The checks run in order: FG000602 goes to 8888602, F1000105 to 8888105, and an F7000104
		// with a zero-length acctNo array to 1. Everything else goes to 0, so an F7000104 with one
		// or more accounts arrives as 0.
		if (idata instanceof FG000602)
			handler.sendMessage(handler.obtainMessage(8888602, idata));
		else if (idata instanceof F1000105)
			handler.sendMessage(handler.obtainMessage(8888105, idata));
		else if (idata instanceof F7000104
				&& ((F7000104) idata).acctNo.length == 0)
			handler.sendMessage(handler.obtainMessage(1, idata));
		else
			handler.sendMessage(handler.obtainMessage(0, idata));
	}

	@Override
	protected void setupViews() {
		setContentView(R.layout.water_fee_content);
		// The inherited activity and connRequest fields are both pointed at this screen.
		activity = this;
		connRequest = this;
	}

	public void showLoadingDialog() {
		// A new dialog is created only when none exists or the current one is hidden.
		if (progressDialog == null || !progressDialog.isShowing())
			progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....",
					false);
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "台灣自來水費");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "繳費/繳稅");
		NavBarHelper.setupNavBar(this);
		// The loading dialog is shown before the F7000104 request is sent.
		showLoadingDialog();
		F7000104 f7000104 = new F7000104();
		SessionInfo.getInstance().sendTelegram(this, f7000104);
	}

	public void dismissLoadingDialog() {
		// Does nothing until showLoadingDialog has created a dialog.
		if (progressDialog != null)
			progressDialog.dismiss();
	}
}
