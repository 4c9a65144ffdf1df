/*
 * Click listener that finishes the OpenURLWithTitle it holds; it is set on that screen's nav-bar
 * left button.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.view.View;

class OpenURLBackListener implements View.OnClickListener 
{
	final OpenURLWithTitle activity;

	OpenURLBackListener(OpenURLWithTitle activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.finish();
	}
}
