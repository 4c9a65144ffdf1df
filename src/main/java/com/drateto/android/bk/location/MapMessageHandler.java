/*
 * Receives query results posted to the map's handler and displays them unless MyMapView.checkError
 * reports a problem with the message object.
 */
package com.drateto.android.bk.location;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.FB000301;

class MapMessageHandler extends Handler
{
	final MyMapView mapView;
	MapMessageHandler(final MyMapView myMapView)
	{
		mapView = myMapView;
	}
	@Override
	public void handleMessage(Message msg)
	{
		//固定 msg.obj 類型為 FB000301
		if( !MyMapView.checkError(mapView, msg.obj) )
		{
			FB000301 result = (FB000301)msg.obj;
			mapView.displayResult(result);
		}
	}
}
