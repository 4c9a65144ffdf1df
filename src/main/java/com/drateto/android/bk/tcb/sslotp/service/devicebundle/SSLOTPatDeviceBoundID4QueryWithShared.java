/*
 * Form screen where the user enters a key and a name, which are sent as an F1000107 telegram.
 * setupViews loads the action and an optional key from the launching intent, binds the widgets and
 * fills in the labels. QueryClickListener validates the input and calls submitQuery. The reply
 * reaches onResponse and is posted to QueryHandler, which calls handleResponse. handleResponse
 * either shows an error dialog itself or defers to the base class, and only then may the handler
 * open the result screen.
 */
package com.drateto.android.bk.tcb.sslotp.service.devicebundle;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.F1000107;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.dialog.SslOtpBaseActivity2;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.DeviceBoundType;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;

/*********************************************************
 * ssl ota 送出 查詢裝置認證序號及密碼
 *********************************************************/
public class SSLOTPatDeviceBoundID4QueryWithShared extends SslOtpBaseActivity2 implements ResponseListener {

	/**
	 * Optional key from the launching intent; a null or empty value hides the key note in
	 * updateLabels.
	 */
	private String authKey = "";

	// ~ widget ------------------------------------------------------------------------------

	EditText keyPassEdit = null;
	EditText nameEdit = null;
	private Button confirmButton = null;
	private Button cancelButton = null;

	private TextView notePwdText = null;
	private TextView noteText = null;

	/**
	 * Flow kind read from the intent in setupViews. It selects the title, the button labels, the
	 * cancel behaviour and how QueryHandler navigates, and it stays Null until setupViews runs.
	 */
	DeviceBoundType action = DeviceBoundType.Null;

	// ~ life cycle ----------------------------------------------------------------------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	// ~ life cycle ----------------------------------------------------------------------------------------

	@Override
	protected void setupViews() {
		setContentView(R.layout.so_device_authenticate_query);

		// getExtras() returns null when the intent carries no extras, so this screen must be
		// launched with at least the action extra. A missing key extra only leaves authKey null.
		action = (DeviceBoundType) getIntent().getExtras().getSerializable("VC_DEVICE_AUTH_ACTION");
		authKey = getIntent().getExtras().getString("VC_DEVICE_AUTH_KEY");

		// The title is written into this activity's own intent before setupNavBar is called.
		// First-login actions get one fixed title and every other action gets the second.
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, (action == DeviceBoundType.First || action == DeviceBoundType.FirstActive) ? "首次登入裝置認證" : "啟用裝置認證");
		
		NavBarHelper.setupNavBar(this);
		Button leftButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
		leftButton.setVisibility(View.INVISIBLE);
		
		keyPassEdit = (EditText) findViewById(R.id.so_device_authenticate_query_et_keypass);
		nameEdit = (EditText) findViewById(R.id.so_device_authenticate_query_et_name);
		confirmButton = (Button) findViewById(R.id.so_device_authenticate_query_confirm_button);
		confirmButton.setOnClickListener(clickListener);
		cancelButton = (Button) findViewById(R.id.so_device_authenticate_query_cancel_button);
		cancelButton.setOnClickListener(clickListener);
		notePwdText = (TextView) findViewById(R.id.so_device_authenticate_query_note_pwd);
		noteText = (TextView) findViewById(R.id.so_device_authenticate_query_note);

		updateLabels();
	}

	/**
	 * Both action groups set the same note text and differ only in their button labels; any other
	 * action keeps the labels from the layout.
	 */
	private void updateLabels(){
		switch (action) {
			case First:
			case FirstActive:
				noteText.setText(getResources().getString(R.string.so_device_authenticate_query_note));
				confirmButton.setText(getResources().getString(R.string.so_device_authenticate_query_btn_ok));
				cancelButton.setText(getResources().getString(R.string.so_device_authenticate_query_btn_cancel));
				break;
			case Service:
			case ServiceActive:
				noteText.setText(getResources().getString(R.string.so_device_authenticate_query_note));
				confirmButton.setText(getResources().getString(R.string.confirm));
				cancelButton.setText(getResources().getString(R.string.cancel));
				break;
		}

		if (authKey != null && !("").equals(authKey)) {
			// the key note is shown only when a key was passed in
			notePwdText.setVisibility(View.VISIBLE);
			notePwdText.setText(String.format(getResources().getString(R.string.so_device_authenticate_query_note_pwd), authKey));
		} else {
			notePwdText.setVisibility(View.GONE);
		}
	}

	/**
	 * Package-visible for QueryClickListener, which calls it only after both fields pass its blank
	 * check. The values are trimmed again here, so surrounding spaces never reach the telegram,
	 * and the loading indicator stays up until onResponse.
	 */
	final void submitQuery() {
		showLoading();

		F1000107 proxy = new F1000107();
		proxy.OtpIdentity = keyPassEdit.getText().toString().trim();
		proxy.commonName = nameEdit.getText().toString().trim();
		// send
		SessionInfo.getInstance().sendTelegram(this, proxy);
	}

	@Override
	public void onResponse(IData iData) {
		hideLoading();

		if (iData == null) {
			return;
		}

		// The reply is not processed here but posted to the handler under code 2222222, the same
		// code QueryHandler switches on. Changing one without the other would drop every reply. A
		// null reply returns above, after the loading indicator has been hidden.
		Message msg = handler.obtainMessage(2222222, iData);
		handler.sendMessage(msg);
	}

	/**
	 * Called back from QueryHandler. A returnCode of -1 is handled fully here: a confirm dialog
	 * shows the server message with a listener chosen by error code, and returning true tells the
	 * handler not to navigate. ERR10701 only dismisses the dialog. A null source also returns
	 * true.
	 */
	@Override
	public boolean handleResponse(Object source, boolean toControl) {
		IData iData = (IData) source;
		if (iData == null) {
			return true;
		} else if (iData.getReturnCode() == -1) {
			String title = TransactionMessages.getMessageByCode(
					(Context) this, 0);
			String message = iData.getReturnMsg();
			if ("ERR10701".equals(iData.getErrCode())) {
				DialogHelper.showConfirmDialog(this, title,
						message, new ErrorDismissListener(this));
			} else if ("ERR10702".equals(iData.getErrCode())) {
				DialogHelper.showConfirmDialog(this, title,
						message, new DeviceBoundID4QueryClickListener(this));
			} else {
				DialogHelper.showConfirmDialog(this, title,
						message, new DeviceBoundID4QueryDialogListener(this));
			}
			return true;
		}
		// Any other return code is left to the base class, and its result decides whether
		// QueryHandler opens the result screen.
		return super.handleResponse(source, toControl);
	}

	/**
	 * Field initializers run when the activity object is built, so the listener and the handler
	 * already exist when setupViews attaches them. Both keep a reference to this activity.
	 */
	private View.OnClickListener clickListener = new QueryClickListener(this);

	// ~ handler -----------------------------------------------------------------------------------------

	private Handler handler = new QueryHandler(this);

}
