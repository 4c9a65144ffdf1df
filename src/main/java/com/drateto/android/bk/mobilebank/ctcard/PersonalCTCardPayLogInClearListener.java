/*
 * Handler set on the navigation bar's left button. Like the cancel listener, it runs
 * KeyboardUtils.bindAllFields over the form fields and then finishes the login activity.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class PersonalCTCardPayLogInClearListener implements View.OnClickListener
{
	final PersonalCTCardPayLogInHandler	listener;
	private final EditText[]			texts;

	PersonalCTCardPayLogInClearListener(final PersonalCTCardPayLogInHandler listener, final EditText[] texts)
	{
		this.listener = listener;
		this.texts = texts;
	}

	@Override
	public void onClick(final View v)
	{
		KeyboardUtils.bindAllFields(this.listener.activity, this.texts);
		this.listener.activity.finish();
	}
}
