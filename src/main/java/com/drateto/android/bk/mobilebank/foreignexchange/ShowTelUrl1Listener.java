/*
 * Click handler that hides the keyboard, picks a page address and shows it through
 * DialogHelper.showForeignRemindWebDialog on the form's activity.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class ShowTelUrl1Listener implements View.OnClickListener {
	
	final SynthesisCurrentAcctHandler handler;
	private final EditText[] list;
	
	ShowTelUrl1Listener(SynthesisCurrentAcctHandler thiz,
			EditText[] list) {
		handler = thiz;
		this.list = list;
	}
	
	@Override
	public void onClick(View v) {
		KeyboardUtils.hideKeyboard(handler.activity, list);
		
		SharedPreferences prefs = handler.activity.getSharedPreferences("TcbTelData", Context.MODE_PRIVATE);
		// A value stored under MSG_F6000301_1_URL in the private TcbTelData preferences takes
		// priority. Only when that key is absent does the session's telUrl1 serve as the default.
		String destUrl = prefs.getString("MSG_F6000301_1_URL", SessionInfo.getInstance().telUrl1);
		DialogHelper.showForeignRemindWebDialog(handler.activity, destUrl,
				null, true);
	}
}
