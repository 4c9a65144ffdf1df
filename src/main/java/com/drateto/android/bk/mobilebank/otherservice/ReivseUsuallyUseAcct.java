/*
 * Edits or deletes one saved frequently-used account. The account arrives as a string list in the
 * reviseAgreeAccount extra. The delete, confirm, cancel and close buttons each get their own
 * listener, and all of them share the nickname field. Replies come back through onResponse, which
 * tags each reply type with its own message code before handing it to the handler. handleResult
 * handles the shared error path.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.menu.function.others.OtherServiceBaseActivity;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

import java.util.ArrayList;

public class ReivseUsuallyUseAcct extends OtherServiceBaseActivity implements ResponseListener{
	boolean isChanged = false;
	boolean isSubmitted = false;
	private ProgressDialog progressDialog;
	
	final void bindButton(Button button, String hint, String onText, String offText, String tag){
		// Intentionally empty.
	}
	
	/**
	 * True means the reply was an error (return code -1) that was handled here, and false tells
	 * the caller to go on. The generic confirm dialog appears only when the session's
	 * showErrorDialog declines the error.
	 */
	boolean handleResult(Object response) {

		   boolean handled = true;
		   
		   IData result = (IData) response;
		   if (result.getReturnCode() == -1)
		   {
			   this.dismissProgress();

			   if(!SessionInfo.getInstance().showErrorDialog(this, result.getReturnMsg(), result.getErrCode()))
			   {
				   DialogHelper.showConfirmDialog(
						   this, "訊息通知", result.getReturnMsg(), new ReviseUsuallyAcctDialogListener(ReivseUsuallyUseAcct.this));
			   }

		   }
		   else
		   {
			   handled = false;
		   }
		   return handled;
	   }
	
	final void dismissProgress()
	{
		// Does nothing if no progress dialog has ever been assigned.
		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}
	}
	

	Handler handler = new UsuallyAcctHandler(this);
	@Override
	public void onResponse(IData message) {
		// FG000602 replies go as code 8888602, F1000105 replies as 8888105 and any other reply as
		// 0, so the handler can tell the reply types apart by code.
		if (message instanceof FG000602) {
			handler.sendMessage(handler.obtainMessage(8888602, message));
		} else if (message instanceof F1000105) {
			handler.sendMessage(handler.obtainMessage(8888105, message));
		} else {
			Message msg = handler.obtainMessage(0, message);
			handler.sendMessage(msg);
		}
	}
	
	@Override
	protected void setupViews() {
		setContentView(R.layout.bktcb_revise_usually_use_acct_login);

		// Both inherited fields are set to this activity.
		activity = this;
		connRequest = this;
	}
	
	@Override
	public void onPushInStart() {
		super.onPushInStart();
		
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "修改常用帳號");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "返回");
		
		NavBarHelper.setupNavBar(ReivseUsuallyUseAcct.this);
	    Bundle extras = getIntent().getExtras();
		// The list needs at least four entries. Entries 0 and 1 are joined with a dash into the
		// bank field, 2 is the account and 3 the nickname. Example:
		// ["006","0123","1234567890","rent"] shows "006-0123" and "1234567890", with "rent"
		// already in the nickname field.
		ArrayList<String> agreeAccount = extras.getStringArrayList("reviseAgreeAccount");
		
		final TextView bankDelegate = (TextView)findViewById(R.id.reviseUsuallyUseBankDelegate);
		final TextView addAccount = (TextView)findViewById(R.id.reviseUsuallyUseAddAccount);
		final EditText accountNickName = (EditText)findViewById(R.id.reviseUsuallyUseAccountNickName);
		
		final Button deleteButton = (Button)findViewById(R.id.deleteThisAccount);
		final Button confirmButton = (Button)findViewById(R.id.confirmButton);
		final Button cancelButton = (Button)findViewById(R.id.cancelButton);
		
		final EditText[] fields = new EditText[]{accountNickName};
		
		KeyboardUtils.bindSearchListeners(this, accountNickName);
		KeyboardUtils.bindAllFields(this, fields);
		
		
		bankDelegate.setText(agreeAccount.get(0) + "-" + agreeAccount.get(1));
		addAccount.setText(agreeAccount.get(2));
		accountNickName.setText(agreeAccount.get(3));
		
		Button closeButton = (Button)findViewById(R.id.phone_tab_navbar_left_button);
		closeButton.setOnClickListener(new UsuallyAcctCloseListener(ReivseUsuallyUseAcct.this, fields));
		
		// The delete button's listener also receives the confirm button and the displayed values.
		deleteButton.setOnClickListener(new UsuallyAcctSubmitListener(
				ReivseUsuallyUseAcct.this, fields, deleteButton, bankDelegate, addAccount, accountNickName, confirmButton));
		
		confirmButton.setOnClickListener(new ReviseUsuallyAcctSubmitListener(
				ReivseUsuallyUseAcct.this, confirmButton, fields, bankDelegate, addAccount, accountNickName));
		
		cancelButton.setOnClickListener(new ReviseUsuallyAcctCancelListener(
				ReivseUsuallyUseAcct.this, fields));
		
		// onResumeSetup runs only when the update check is on.
		if (AppConfig.getUpdateCheck()) {
			this.onResumeSetup();
		}
	}
}
