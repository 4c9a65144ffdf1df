/*
 * Dialog button handler that finishes the whole ShowDetail activity, not only the dialog.
 */
package com.drateto.android.bk.recentnews;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener
{
	final ShowDetail detail;

	FinishOnClickListener(ShowDetail detail)
	{
		this.detail = detail;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		detail.finish();
	}
}
