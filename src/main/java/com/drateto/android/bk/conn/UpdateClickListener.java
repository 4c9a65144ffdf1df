package com.drateto.android.bk.conn;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "更新" of the forced-update dialog (ERR10006): opens the app's store listing and closes the
 * screen.
 */
class UpdateClickListener implements DialogInterface.OnClickListener {
	final SessionInfo session;
	final Activity activity;

	UpdateClickListener(SessionInfo session, Activity activity) {
		this.session = session;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + activity.getPackageName())));
		} catch (ActivityNotFoundException e) {
			// no store app: the screen closes all the same
		}
		// Runs whether or not the store opened, so the screen closes on both paths.
		activity.finish();
	}
}
