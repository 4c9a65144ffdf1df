/*
 * Dialog click callback that finishes the activity held by its BaseAccountAuthActivity owner,
 * whichever button was pressed.
 */
package com.drateto.android.bk.tcb.sslotp.authselect;

import android.content.DialogInterface;

class FinishClickListener implements android.content.DialogInterface.OnClickListener {
	final BaseAccountAuthActivity owner;

	FinishClickListener(BaseAccountAuthActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.finish();
	}
}
