/*
 * Dialog button handler that closes the dialog it was pressed in, keeping a reference to the map
 * view that built it.
 */
package com.drateto.android.bk.location;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener
{
	final MyMapView mapView;
	CancelDialogListener(final MyMapView myMapView)
	{
		mapView = myMapView;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
