/*
 * Screen for changing the mailing address. onPushInStart shows a non-cancelable progress dialog
 * and sends an FF000101 telegram. onResponse posts each reply to reviseHandler under a what code
 * chosen by type. handleResponse closes the progress dialog for every reply and reports -1 return
 * codes.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.Button;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.FF000101;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.menu.function.others.OtherServiceBaseActivity;

public class AddressRevise extends OtherServiceBaseActivity implements ResponseListener {
	Handler reviseHandler = new AddressReviseHandler(this);
	private ProgressDialog progressDialog;

	void bindAddressButton(String addressName, String zipCode, String address, Button confirm) {
	}

	/**
	 * Progress is dismissed before the check, so success replies close it too. A -1 code shows
	 * SessionInfo's error dialog, or a confirm dialog with AddressReviseDialogListener if that
	 * returns false, and yields true.
	 */
	boolean handleResponse(Object msg) {
		IData respData = (IData) msg;
		dismissProgress();

		if (respData.getReturnCode() == -1) {
			SessionInfo sessionInfo = SessionInfo.getInstance();
			if (!sessionInfo.showErrorDialog(this, respData.getReturnMsg(), respData.getErrCode())) {
				DialogHelper.showConfirmDialog(this, "\u8a0a\u606f\u901a\u77e5", respData.getReturnMsg(), new AddressReviseDialogListener(this));
			}
			return true;
		}
		return false;
	}

	private void showProgress() {
		if (progressDialog == null || (progressDialog != null && !progressDialog.isShowing())) {
			progressDialog = DialogHelper.createProgressDialog(this, "\u8b80\u53d6\u8cc7\u6599\u4e2d....", false);
			// Not cancelable, so the back key cannot close the dialog while the request is
			// pending.
			progressDialog.setCancelable(false);
		}
	}

	final void dismissProgress() {
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	@Override
	public void onResponse(IData data) {
		// FF000101 replies get what 0, and any type not matched above gets what 1.
		if (data instanceof FG000602)
			reviseHandler.sendMessage(reviseHandler.obtainMessage(8888602, data));
		else if (data instanceof F1000105)
			reviseHandler.sendMessage(reviseHandler.obtainMessage(8888105, data));
		else if (data instanceof FF000101)
			reviseHandler.sendMessage(reviseHandler.obtainMessage(0, data));
		else
			reviseHandler.sendMessage(reviseHandler.obtainMessage(1, data));
	}

	@Override
	protected void setupViews() {
		setContentView(R.layout.bktcb_user_address_revise);
		activity = this;
		connRequest = this;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		this.getIntent().putExtra(NavBarKeys.CENTER_TEXT, "\u901a\u8a0a\u5730\u5740\u8b8a\u66f4");
		this.getIntent().putExtra(NavBarKeys.LEFT_BUTTON, "\u5176\u4ed6\u670d\u52d9");
		NavBarHelper.setupNavBar(this);
		showProgress();
		FF000101 IData = new FF000101();
		SessionInfo.getInstance().sendTelegram(this, IData);
	}
}
