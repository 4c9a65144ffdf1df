/*
 * Lets the user change the internet login password. The screen wires three password fields to
 * submit, cancel and close listeners. Server replies arrive through onResponse, which posts them
 * to a handler instead of handling them inside the callback. handleResult is the shared error
 * path: a reply with return code -1 closes the progress dialog and shows an error or retry dialog.
 * showProgress and dismissProgress share the one progressDialog field, so dismissing only closes
 * the dialog most recently created.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InternetKeyPassRevise extends ChildActivity implements ResponseListener{
	private ProgressDialog progressDialog;
	private Handler handler = new KeyPassReviseHandler(this);
	
	/**
	 * Returns true when the reply is an error (return code -1) that was handled here, and false
	 * otherwise so the caller goes on with the normal reply. The session's showErrorDialog gets
	 * the first chance, and the generic confirm dialog with a retry listener appears only when it
	 * returns false.
	 */
	boolean handleResult(Object response) 
    {
       boolean handled = true;
       IData result = (IData) response;
       if (result.getReturnCode() == -1)
       {
           dismissProgress();
           
           
           if(!SessionInfo.getInstance().showErrorDialog(this, result.getReturnMsg(), result.getErrCode()))
           {
        	   DialogHelper.showConfirmDialog(
                       this, "訊息通知", result.getReturnMsg(), new KeyPassReviseRetryListener(InternetKeyPassRevise.this));
        	}
       }
       else
       {
           handled = false;
       }
       return handled;
   }
	
	// A password counts as weak when it contains fewer than two letters.
	boolean isWeakPassword(String keyPass) {
		boolean isWeak = false;
		int matchCount = 0;
		Pattern pattern = Pattern.compile("^[A-Za-z]+$");

		// An empty string skips the loop, leaves matchCount at 0 and so counts as weak. keyPass
		// must not be null, because equals is called on it. Example: "ab12" has two letters and is
		// not weak, while "a123" has one and is weak.
		if (!keyPass.equals("") && keyPass.length() >= 1) {
			for (int i = 0; i < keyPass.length(); i++) {
				// Each character is tested on its own, so the anchored pattern matches only when
				// that one character is an ASCII letter. Digits, symbols and non-ASCII letters are
				// not counted.
				String letter = keyPass.charAt(i) + "";
				Matcher matcher = pattern.matcher(letter);
				if (matcher.find()) {
					matchCount++;
				}
			}
		}

		if (matchCount < 2) {
			isWeak = true;
		}
		return isWeak;
	}
	
	void showProgress() 
	{
		// A new dialog is created only when none exists or the last one is no longer showing, so
		// repeated calls while one is visible do not stack dialogs.
		if (this.progressDialog == null || !this.progressDialog.isShowing()) 
		{
			this.progressDialog = DialogHelper.createProgressDialog(
					this, getString(R.string.bktcb_keep_reading), false);
		}
	}
	
	void dismissProgress() 
	{
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	@Override
	public void onResponse(IData message) {
		// Code 0 marks a general reply, and the IData travels as the message object.
		Message msg = handler.obtainMessage(0, message);
		handler.sendMessage(msg);
	}
	
	protected void onCloseAction() {
		finishBySystem();
	}
	
	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.internet_keypass_revise_login);
		// The title and left-button label are put on the intent before setupNavBar is called, so
		// they are in place when the bar is built.
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "網路連線密碼變更");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "其他服務");
		NavBarHelper.setupNavBar(InternetKeyPassRevise.this);
		
		final EditText recentPassword = (EditText)findViewById(R.id.recentPassword);
		final EditText newPassword = (EditText)findViewById(R.id.newPassword);
		final EditText confirmNewPassword = (EditText)findViewById(R.id.confirmNewPassword);
		
		// The same array goes to every listener, so each one can act on all three fields together.
		final EditText[] fields = new EditText[]{recentPassword, newPassword, confirmNewPassword};
		
		KeyboardUtils.bindSearchListeners(this, confirmNewPassword);
		KeyboardUtils.bindAllFields(this, fields);
		
		
		Button closeButton = (Button)findViewById(R.id.phone_tab_navbar_left_button);
		closeButton.setOnClickListener(new KeyPassReviseCloseListener(InternetKeyPassRevise.this, fields));
		
		final Button confirmButton = (Button)findViewById(R.id.confirmButton);
		final Button cancelButton = (Button)findViewById(R.id.cancelButton);
		confirmButton.setOnClickListener(new KeyPassSubmitListener(InternetKeyPassRevise.this, fields, 
				recentPassword, newPassword, confirmNewPassword));
		
		cancelButton.setOnClickListener(new KeyPassReviseBackListener(InternetKeyPassRevise.this, fields));
		
	}
	
}
