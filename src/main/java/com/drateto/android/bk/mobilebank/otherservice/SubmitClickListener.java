/*
 * Submit button handler for AddUsuallyUseAcct. It passes the input fields to
 * KeyboardUtils.bindAllFields and then finishes the activity.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class SubmitClickListener implements View.OnClickListener
{
	private final EditText[] inputs;
	final AddUsuallyUseAcct acct;
	SubmitClickListener(AddUsuallyUseAcct acct, EditText[] inputs)
	{
		this.acct = acct;
		this.inputs = inputs;
	}
	
	public void onClick(View v)
	{
		KeyboardUtils.bindAllFields(acct, inputs);
		
		acct.finish();
	}
}
