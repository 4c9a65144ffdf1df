/*
 * Dialog button handler that dismisses the dialog, clears the shared session through reset, and
 * then closes the activity, using finishBySystem for a ChildActivity and finish for anything else.
 */
package com.drateto.android.bk.conn;

import android.app.Activity;
import android.content.DialogInterface;

import com.drateto.android.phone.app.childactivity.ChildActivity;

class DismissClickListener implements android.content.DialogInterface.OnClickListener{
	final SessionInfo session;
	private final Activity activity;
	
	DismissClickListener(SessionInfo session, Activity activity){
		this.session = session;
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		session.reset();
		if (activity instanceof ChildActivity)
			((ChildActivity)activity).finishBySystem();
		else
			activity.finish();
	}

}
