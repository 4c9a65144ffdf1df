/*
 * Screen for changing the e-mail address. onPushInStart shows a non-cancelable progress dialog and
 * sends an FF000103 telegram. onResponse posts each reply to reviseHandler by type. handleResponse
 * closes the progress dialog for every reply and shows an error on -1.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.Button;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.FF000103;
import com.drateto.android.bk.object.FF000104;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.menu.function.others.OtherServiceBaseActivity;

public class EmailRevise extends OtherServiceBaseActivity implements ResponseListener {
	private ProgressDialog progressDialog;

	Handler reviseHandler = new EmailReviseHandler(this);

	@Override
	public void onResponse(IData data) {
		// FF000103 replies and any type not matched here both get what 0; only FF000104 gets what
		// 1.
		if (data instanceof FG000602)
			reviseHandler.sendMessage(reviseHandler.obtainMessage(8888602, data));
		else if (data instanceof F1000105)
			reviseHandler.sendMessage(reviseHandler.obtainMessage(8888105, data));
		else if (data instanceof FF000103)
			reviseHandler.sendMessage(reviseHandler.obtainMessage(0, data));
		else if (data instanceof FF000104)
			reviseHandler.sendMessage(reviseHandler.obtainMessage(1, data));
		else
			reviseHandler.sendMessage(reviseHandler.obtainMessage(0, data));
	}

	void bindEmailButton(String originalEmail, Button confirm) { // 確認

	}

	/**
	 * Progress closes for every reply. A -1 code shows SessionInfo's error dialog, or falls back
	 * to a confirm dialog with EmailReviseDialogListener, and returns true; other codes return
	 * false.
	 */
	boolean handleResponse(Object msg) {
		IData respData = (IData) msg;
		dismissProgress();

		if (respData.getReturnCode() == -1) {
			SessionInfo sessionInfo = SessionInfo.getInstance();
			if (!sessionInfo.showErrorDialog(this, respData.getReturnMsg(), respData.getErrCode())) {
				DialogHelper.showConfirmDialog(this, "\u8a0a\u606f\u901a\u77e5", respData.getReturnMsg(), new EmailReviseDialogListener(this));
			}
			return true;
		}
		return false;
	}

	private void showProgress() {
		if (progressDialog == null || (progressDialog != null && !progressDialog.isShowing())) {
			progressDialog = DialogHelper.createProgressDialog(this, "\u8b80\u53d6\u8cc7\u6599\u4e2d....", false);
			progressDialog.setCancelable(false);
		}
	}

	final void dismissProgress() {
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	@Override
	protected void setupViews() {
		setContentView(R.layout.bktcb_user_email_revise);
		activity = this;
		connRequest = this;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		this.getIntent().putExtra(NavBarKeys.CENTER_TEXT, "E-Mail\u8b8a\u66f4");
		this.getIntent().putExtra(NavBarKeys.LEFT_BUTTON, "\u5176\u4ed6\u670d\u52d9");
		NavBarHelper.setupNavBar(this);
		// The progress dialog is shown before the FF000103 telegram is sent, and it stays until
		// handleResponse dismisses it.
		showProgress();
		FF000103 IData = new FF000103();
		SessionInfo.getInstance().sendTelegram(this, IData);
	}
}
