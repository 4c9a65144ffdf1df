/*
 * Dialog button handler that closes the dialog, asks the system to open an app store page and
 * finishes RecentNewsMenus once that intent starts.
 */
package com.drateto.android.bk.recentnews;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.drateto.android.bk.tcb.dialog.DialogHelper;

class OpenMarketListener implements DialogInterface.OnClickListener
{
	final RecentNewsMenus menus;

	OpenMarketListener(RecentNewsMenus menus)
	{
		this.menus = menus;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();

		Intent intent = null;
		try
		{
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.crm.app"));
			menus.startActivityBySystem(intent);
			menus.finish();
		}
		catch (ActivityNotFoundException e)
		{
			// When no activity can handle the store link, finish is never reached, so
			// RecentNewsMenus stays open and a confirm dialog offers the fallback wired to
			// WebFallbackListener.
			dialog.dismiss();
			DialogHelper
					.showConfirmDialog(
							menus,
							"訊息通知",
							"尚未安裝Android Market,將連線到 網頁板Android Market",
							new WebFallbackListener(this));
		}
	}
}
