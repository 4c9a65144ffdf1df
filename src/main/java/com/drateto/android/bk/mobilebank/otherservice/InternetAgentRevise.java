/*
 * Screen for changing the internet connection code. onPushInStart sets the layout and navigation
 * bar and fills the current-code view. It gives the new-code and password fields to confirm and
 * cancel listener classes. onResponse posts every reply to reviseHandler. handleResponse closes
 * the progress dialog and reports the error when the return code is -1.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.phone.app.childactivity.ChildActivity;

/**
 * Extends ChildActivity rather than OtherServiceBaseActivity, so the content view is set inside
 * onPushInStart.
 */
public class InternetAgentRevise extends ChildActivity implements ResponseListener {

	private ProgressDialog progressDialog;

	String recentAgentCode = "";
	private Handler reviseHandler = new InternetAgentReviseHandler(this);

	/**
	 * Progress closes only on a -1 return code; for other codes it returns false and leaves the
	 * dialog to the caller. A false result from showErrorDialog falls back to a confirm dialog
	 * with AgentReviseRetryListener.
	 */
	boolean handleResponse(Object msg) {
		IData respData = (IData) msg;

		if (respData.getReturnCode() == -1) {
			dismissProgress();
			if (!SessionInfo.getInstance().showErrorDialog(this, respData.getReturnMsg(), respData.getErrCode())) {
				DialogHelper.showConfirmDialog(this, getString(R.string.errorMessageTitle), respData.getReturnMsg(), new AgentReviseRetryListener(this));
			}
			return true;
		} else {
			return false;
		}
	}

	final void showProgress() {
		// A new dialog is created only when none exists or the last one is not showing, so
		// repeated calls do not stack dialogs.
		if (progressDialog == null || (progressDialog != null && !progressDialog.isShowing())) {
			progressDialog = DialogHelper.createProgressDialog(this, getString(R.string.bktcb_keep_reading), false);
		}
	}

	final void dismissProgress() {
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	@Override
	public void onResponse(IData data) {
		// Every reply is posted with what 0 whatever its type, unlike the type-based routing in
		// the sibling screens.
		reviseHandler.sendMessage(reviseHandler.obtainMessage(0, data));
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.internet_agent_revise_login);
		this.getIntent().putExtra(NavBarKeys.CENTER_TEXT, "\u7db2\u8def\u9023\u7dda\u4ee3\u865f\u8b8a\u66f4");
		this.getIntent().putExtra(NavBarKeys.LEFT_BUTTON, "\u5176\u4ed6\u670d\u52d9");
		NavBarHelper.setupNavBar(this);

		final TextView recentAgentView = (TextView) findViewById(R.id.recentAgent);
		EditText newAgentEdit = (EditText) findViewById(R.id.newAgent);
		EditText passwordEdit = (EditText) findViewById(R.id.internetPassword);
		Button confirm = (Button) findViewById(R.id.confirmButton);
		Button cancel = (Button) findViewById(R.id.cancelButton);
		EditText[] inputAll = { newAgentEdit, passwordEdit };

		KeyboardUtils.bindSearchListeners(this, passwordEdit);
		KeyboardUtils.bindAllFields(this, inputAll);

		Button closeButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
		// The navigation bar's left button and the cancel button get separate listener classes,
		// both with the two input fields.
		closeButton.setOnClickListener(new InternetAgentCancelClickListener(this, inputAll));

		// Get Agent code
		recentAgentView.setText("" + SessionInfo.getInstance().getRequestTime());
		// 確認
		confirm.setOnClickListener(new InternetAgentConfirmClickListener(this, inputAll, recentAgentView, newAgentEdit, passwordEdit, confirm));
		cancel.setOnClickListener(new AgentReviseCloseListener(this, inputAll));
	}
}
