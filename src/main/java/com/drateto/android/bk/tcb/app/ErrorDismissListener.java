/*
 * Button handler for the dialog built by ErrorDialogRunnable; it reaches the owning
 * AppRedirectionParent through that runnable's owner field.
 */
package com.drateto.android.bk.tcb.app;

import android.app.Activity;
import android.content.DialogInterface;

import com.drateto.android.bk.tcb.app.HospitalWebLauncher.LaunchType;

class ErrorDismissListener implements DialogInterface.OnClickListener {
	private final boolean finishAfter;
	private final Activity activity;
	final ErrorDialogRunnable dialogRunnable;
				
	ErrorDismissListener(
			final ErrorDialogRunnable dialogRunnable,
			final boolean finishAfter,
			final Activity activity) {
		super();
		this.dialogRunnable = dialogRunnable;
		this.finishAfter = finishAfter;
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();	
		
		// With finishAfter set, the owner's welcome flow starts with LaunchType.NULL. Otherwise an
		// ErrorFollowUpRunnable is queued on the activity's UI thread.
		if(finishAfter)
			dialogRunnable.owner.launchWelcome(activity, LaunchType.NULL, null);
		
		else {
			activity.runOnUiThread(new ErrorFollowUpRunnable(this, activity));
		}

	}
}
