/*
 * Lists the user's frequently-used accounts. onPushInStart sets up a progress dialog and sends an
 * FG000403 request with this screen as listener. The reply comes back through onResponse, which
 * posts it to the handler as message 0, and handleResult covers the error path. AccountItem holds
 * one row, AccountAdapter draws it, and startActivityWithList opens follow-up screens with a
 * string-list extra.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.object.FG000403;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

public class UsuallyUseAcctSetUp extends ChildActivity implements ResponseListener{
	/**
	 * Extras are added only when both the list and its key are non-null; otherwise the activity
	 * starts with a bare intent. The key must match the one the target reads, such as
	 * reviseAgreeAccount in ReivseUsuallyUseAcct.
	 */
	final void startActivityWithList(Class<?> activity, ArrayList<String> resultData, String resultName) {
		Intent openActivity = new Intent();
		openActivity.setClass(this, activity);
		
		if (resultData != null && resultName != null) {
			Bundle bundle = new Bundle();
			bundle.putStringArrayList(resultName, resultData);
			openActivity.putExtras(bundle);
		}
		
		startActivity(openActivity);
	}

	/**
	 * Returns true when the return code is -1 and the error was shown, and false to let the caller
	 * go on.
	 */
	boolean handleResult(Object response) {
        boolean handled = true;
        IData result = (IData) response;
        if (result.getReturnCode() == -1)
        {
        	this.dismissProgress();
        	
            if(!SessionInfo.getInstance().showErrorDialog(this, result.getReturnMsg(), result.getErrCode()))
            {
            	DialogHelper.showConfirmDialog(this, "訊息通知", result.getReturnMsg(), new UsuallyUseAcctSetUpDialogListener(this));
            }
        }
        else
        {
            handled = false;
        }
        return handled;
    }
	
	private ProgressDialog progressDialog;
	private void showProgress() 
	{
		// Skips creating a dialog while one is already showing, so a second request does not open
		// a second dialog.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = DialogHelper.createProgressDialog(
					this, "讀取資料中....", false);
		}
	}

	final void dismissProgress() 
	{
		if (progressDialog != null)
			progressDialog.dismiss();
	}
	
	private Handler handler = new UsuallyUseAcctSetUpHandler(this);

	@Override
	public void onResponse(IData message) {
		Message msg = handler.obtainMessage(0, message);
		handler.sendMessage(msg);
	}
	
	@Override
	public void onPushInStart() {
		super.onPushInStart();
		
		setContentView(R.layout.bktcb_usually_use_acct_setup);
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "常用帳號設定");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "其他服務");
		NavBarHelper.setupNavBar(UsuallyUseAcctSetUp.this);
		
		// The progress dialog is set up before the request goes out, and dismissProgress closes it
		// on an error reply.
		showProgress();
   		SessionInfo.getInstance().sendTelegram(this, new FG000403());
   		
	}

	/**
	 * A plain holder for one row, whose fields stay null until they are set.
	 */
	class AccountItem {
		String bank;
		String branch;
		String account;
		String nickName;

		final String getBank() {
			return bank;
		}

		final void setBank(String bank) {
			this.bank = bank;
		}

		final String getBranch() {
			return branch;
		}

		final void setBranch(String branch) {
			this.branch = branch;
		}
		
		final String getAccount() {
			return account;
		}

		final void setAccount(String account) {
			this.account = account;
		}
		
		final String getNickName() {
			return nickName;
		}

		final void setNickName(String nickName) {
			this.nickName = nickName;
		}
				
	}
	
	class AccountAdapter extends BaseViewProvider {

		@Override
		protected View createView(Context context, View convertView, Object item, int position) {
			AccountItem accountItem = (AccountItem)item;
			
			// A new row view is inflated on every call, and convertView is not reused.
			View view = getLayoutInflater().inflate(R.layout.bktcb_usually_use_acct_setup_inner, null);
			
			// A null item returns the inflated row with its default texts.
			if (item != null) {
				TextView accountNickName = (TextView)view.findViewById(R.id.accountNickName);
				TextView bankDelegate = (TextView)view.findViewById(R.id.bankDelegate);
				TextView setUpAccount = (TextView)view.findViewById(R.id.setUpAccount);
				
				// Adding "" turns a null nickname or account into the text "null". The bank field
				// shows bank and branch joined by a dash, for example "006-0123".
				accountNickName.setText(accountItem.getNickName() + "");
				bankDelegate.setText(accountItem.getBank() + "-" + accountItem.getBranch());
				setUpAccount.setText(accountItem.getAccount() + "");
			}
			
			return view;
		}
	}

}
