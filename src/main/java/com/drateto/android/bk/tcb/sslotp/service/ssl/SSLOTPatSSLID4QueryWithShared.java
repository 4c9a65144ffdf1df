/*
 * Collects the old password, new password and confirmation and sends them as an FG000601 request.
 * QueryClickListener reads the three fields to validate and then calls submitPasswordChange. The
 * reply reaches onResponse, which posts it to QueryResultHandler; that handler calls
 * handleResponse and opens the result page unless an error was shown. serviceAction, read from the
 * intent in setupViews, selects First or Service behaviour for the nav bar, the back key and each
 * exit path.
 */
package com.drateto.android.bk.tcb.sslotp.service.ssl;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.drateto.android.bk.conn.RsaKeyManager;
import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.FG000601;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.dialog.SslOtpBaseActivity2;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.FirstServiceType;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;
import com.drateto.android.bk.tcb.ui.InputFilters;

public class SSLOTPatSSLID4QueryWithShared extends SslOtpBaseActivity2
		implements ResponseListener {
	/**
	 * Package-private so the listeners in this package can read the entries; null until setupViews
	 * runs.
	 */
	EditText oldPasswordInput;
	EditText newPasswordInput;
	EditText reconfirmInput;
	private Button confirmButton;
	private Button cancelButton;
	/**
	 * Null until setupViews sets it from the VC_SSL_SERVICE_ACTION extra.
	 */
	FirstServiceType serviceAction;
	private View.OnClickListener clickListener;
	private Handler handler;

	public SSLOTPatSSLID4QueryWithShared() {
		super();
		oldPasswordInput = null;
		newPasswordInput = null;
		reconfirmInput = null;
		confirmButton = null;
		cancelButton = null;
		serviceAction = FirstServiceType.Null;
		clickListener = new QueryClickListener(this);
		// A Handler built with no Looper argument binds to the looper of the constructing thread,
		// so replies are handled there whichever thread calls onResponse.
		handler = new QueryResultHandler(this);
	}

	final void submitPasswordChange() {
		// Loading stays shown until onResponse calls hideLoading.
		showLoading();
		FG000601 fg000601 = new FG000601();
		// Each password is trimmed, passed through padRight with width 16 and given with the
		// session push key to RsaKeyManager.loadKey; the returned values go into the request.
		String oldPswd = TransactionMessages.padRight(oldPasswordInput.getText().toString().trim(),
				16);
		fg000601.oldConnPswd = RsaKeyManager.getShared().loadKey(
				SessionInfo.getInstance().getPushKey(), oldPswd);
		String newPswd = TransactionMessages.padRight(newPasswordInput.getText().toString().trim(),
				16);
		fg000601.newConnPswd = RsaKeyManager.getShared().loadKey(
				SessionInfo.getInstance().getPushKey(), newPswd);
		// This activity is the ResponseListener, so the reply arrives in onResponse.
		SessionInfo.getInstance().sendTelegram(this, fg000601);
	}

	@Override
	public void onResponse(IData data) {
		hideLoading();
		// A null reply only hides loading; nothing is posted and the page stays as it is.
		if (data != null) {
			Message msg = handler.obtainMessage(2222222, data);
			handler.sendMessage(msg);
		}
	}

	@Override
	public boolean handleResponse(Object data, boolean needRelease) {
		IData response = (IData) data;
		// Return code -1 shows the server message in a dialog whose OK closes the page; returning
		// true stops QueryResultHandler from navigating. Other codes go to the base class.
		if (response.getReturnCode() == -1) {
			String title = TransactionMessages.getMessageByCode(this, 0);
			String message = response.getReturnMsg();
			DialogInterface.OnClickListener okClickListener = new QueryExitDialogListener(this);

			DialogHelper.showConfirmDialog(this, title, message,
					okClickListener);
			return true;
		} else {
			return super.handleResponse(data, needRelease);
		}
	}

	@Override
	protected void setupViews() {
		setContentView(R.layout.so_ssl_change_keypass_query);

		Bundle extra = getIntent().getExtras();
		serviceAction = (FirstServiceType) extra
				.getSerializable("VC_SSL_SERVICE_ACTION");

		Intent intent = getIntent();
		intent.putExtra(
				com.drateto.android.bk.tcb.TcbIntents.NavBarKeys.CENTER_TEXT,
				"SSL轉帳密碼變更");
		intent.putExtra(
				com.drateto.android.bk.tcb.TcbIntents.NavBarKeys.LEFT_BUTTON,
				"其他服務");
		NavBarHelper.setupNavBar(this);

		// The left nav button is hidden on the first-time path and shown on the service path; Null
		// leaves it unchanged.
		switch (serviceAction) {
		case First:
			Button main = (Button) findViewById(R.id.phone_tab_navbar_left_button);
			main.setVisibility(View.INVISIBLE);
			break;
		case Service:
			Button oth = (Button) findViewById(R.id.phone_tab_navbar_left_button);
			oth.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}

		oldPasswordInput = (EditText) findViewById(R.id.so_ssl_change_pasword_query_old_ssl_value);
		newPasswordInput = (EditText) findViewById(R.id.so_ssl_change_pasword_query_new_ssl_value);
		reconfirmInput = (EditText) findViewById(R.id.so_ssl_change_pasword_query_reconfirm_value);

		oldPasswordInput.setFilters(InputFilters.createNonChineseFilter(16,
				false));
		newPasswordInput.setFilters(InputFilters.createNonChineseFilter(16,
				false));
		reconfirmInput.setFilters(InputFilters.createNonChineseFilter(16, false));

		confirmButton = (Button) findViewById(R.id.so_ssl_change_pasword_query_confirm_button);
		confirmButton.setOnClickListener(clickListener);
		cancelButton = (Button) findViewById(R.id.so_ssl_change_pasword_query_cancel_button);
		cancelButton.setOnClickListener(clickListener);
	}

	@Override
	protected void onCreate(Bundle savedInInstanceState) {
		super.onCreate(savedInInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key in Service mode returns false; every other key and mode goes to the
		// base class.
		switch (serviceAction) {
		case Service:
			// Back key is ignored when opened from the service menu
			if (keyCode == KeyEvent.KEYCODE_BACK)
				return false;
			break;
		case First:
			return super.onKeyDown(keyCode, event);
		case Null:
			return super.onKeyDown(keyCode, event);
		default:
			return super.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}
}
