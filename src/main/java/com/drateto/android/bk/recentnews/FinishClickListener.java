/*
 * Dialog click listener that finishes its RecentNews activity whichever button is pressed.
 * RecentNews.handleResponse attaches it to its error confirmation dialog.
 */
package com.drateto.android.bk.recentnews;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {

	final RecentNews activity;

	FinishClickListener(RecentNews activity) {
		super();
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
