/*
 * Handles the three-row choice list shown for a service site. Index 0 asks to phone the site, 1
 * draws a driving route from the start to the end point, and 2 only closes the list.
 */
package com.drateto.android.bk.location;

import android.content.DialogInterface;

import com.google.android.maps.GeoPoint;
import com.drateto.android.bk.servicesite.EachServiceMap;
import com.drateto.android.bk.tcb.ui.BankUtils;

class NavigateDialogListener implements DialogInterface.OnClickListener
{
	final MyMapView mapView;
	private final String bankName;
	private final String bankPhone;
	private final GeoPoint startPoint;
	private final GeoPoint endPoint;
	
	NavigateDialogListener(final MyMapView myMapView, String bankName, String bankPhone, GeoPoint startPoint, GeoPoint endPoint)
	{
		mapView = myMapView;
		this.bankName = bankName;
		this.bankPhone = bankPhone;
		this.startPoint = startPoint;
		this.endPoint = endPoint;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int index) {
    	dialog.dismiss();
		switch (index) {
		//電話連絡
		case 0:
			BankUtils.showRemindDialog(mapView.getContext(), bankName, bankPhone);
			break;
		//導航
		case 1:
			// When checkNetwork returns false, this listener does nothing more.
			if( mapView.checkNetwork() )
			{
				//有網路
				final EachServiceMap serviceMap = (EachServiceMap)mapView.context;
				// The cast above requires the map view to be hosted by an EachServiceMap, and
				// passing true removes any earlier route before the new one is requested.
				RouteOverlay.showRouteOnEachMap(serviceMap, startPoint, endPoint, mapView, true);
				break;
			}
			break;
		//取消
		case 2:
			break;
		}
	}
}
