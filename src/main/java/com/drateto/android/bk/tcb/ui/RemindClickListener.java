package com.drateto.android.bk.tcb.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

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
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel.trim()));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
