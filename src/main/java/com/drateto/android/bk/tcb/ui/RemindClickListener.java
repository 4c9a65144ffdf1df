package com.drateto.android.bk.tcb.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.drateto.android.phone.app.childactivity.PushActivityGroup;

/**
 * "確定" of BankUtils' call dialogs: dials the telephone number the dialog was tagged with.
 */
class RemindClickListener implements View.OnClickListener {
	private final String tel;
	private final Context context;

	RemindClickListener(String tel, Context context) {
		this.tel = tel;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// ACTION_CALL places the call at once and needs the CALL_PHONE permission. The number is
		// trimmed, and a null tel throws here.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel.trim()));
		// NEW_TASK lets a context that is not an activity start the call.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// the phone's dialler is another app: a screen inside a tab hands it to the system
		intent.putExtra(PushActivityGroup.TAG_START_BY_CONTROL, false);
		context.startActivity(intent);
	}
}
