/*
 * Handles the button of a dialog offered when no store app is present. It dismisses the dialog,
 * opens the store page as a view intent through the owner's menus screen, and then closes that
 * screen.
 */
package com.drateto.android.bk.recentnews;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the web store's page of the offers app, for a device with no store app.
 */
class WebFallbackListener implements DialogInterface.OnClickListener
{
	final OpenMarketListener owner;

	WebFallbackListener(OpenMarketListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.crm.app"));
		owner.menus.startActivityBySystem(intent);
		// The menus screen is finished right after the intent starts, so going back does not
		// return to it.
		owner.menus.finish();
	}
}
