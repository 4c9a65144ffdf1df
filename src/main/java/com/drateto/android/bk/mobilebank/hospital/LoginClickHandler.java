/*
 * Click handler for the other-person payment login screen. Cancel and the nav bar's left button
 * close it, confirm submits the form, and the birthday field opens a popup picker. It returns true
 * for every view, including ids it does not handle.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;

/**
 * Handle click on "OthersPaymentsLogin"
 */
class LoginClickHandler extends ViewClickListener {
	final OthersPaymentsLogin login;
	
	LoginClickHandler(OthersPaymentsLogin owner, Context context) {
		super(context);
		this.login = owner;
	}
	
	@Override
	protected boolean onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.cancelButton:
			case R.id.phone_tab_navbar_left_button:
				this.login.finish();
				break;
			case R.id.confirmButton:
				this.login.submitForm();
				break;
			case R.id.birthdays:
				// The tapped view is cast to TextView, so the birthday field must be a TextView or
				// the cast throws.
				this.login.showPopupLayout("請選擇出生年月日", (TextView) view);
				break;
		}
		
		return true;
	}
}
