/*
 * Fetches a driving route off the UI thread for a single-site map. Back on the UI thread, it zooms
 * by distance and hides the progress shown by RouteOverlay.showRouteOnSingleMap. It then either
 * adds the blue route overlay or shows an error dialog.
 */
package com.drateto.android.bk.location;

import android.os.AsyncTask;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.drateto.android.bk.servicesite.SingleServiceMap;

class SingleServiceRouteTask extends AsyncTask<Void, Void, Void>
{
    private final GeoPoint origin;
    private final GeoPoint destination;
    private final MapView mapView;
    private final SingleServiceMap context;
    /**
     * A null route sets both flags, so the unreachable-location message is the one shown.
     */
    private boolean isConnected = true;
    private boolean isServerConnected = false;
    private RouteOverlay overlay;
    
    SingleServiceRouteTask(GeoPoint origin, GeoPoint destination, MapView mapView, SingleServiceMap context)
    {
        this.origin = origin;
        this.destination = destination;
        this.mapView = mapView;
        this.context = context;
    }
    
    @Override
    protected Void doInBackground(Void... params)
    {
        // fetchRoute blocks on the network, which is why it runs in doInBackground rather than on
        // the UI thread.
        RouteData routeData = RouteOverlay.fetchRoute(origin, destination);

        if (routeData == null) {
            this.isConnected = false;
            this.isServerConnected = true;
        } else {
            overlay = new RouteOverlay(routeData, 0xFF0000FF);
        }
        return null;
    }
    
    @Override
    protected void onPostExecute(Void result)
    {
    	// Zooming and progress dismissal happen before the result check, so they run on success
    	// and failure alike.
    	RouteOverlay.zoomToRoute(mapView, origin, destination);
        context.dismissProgress();
        if( isServerConnected )
        {
        	//路徑不能到
            RouteOverlay.showErrorDialog(context, "無法到達該位置");
        }else if( isConnected )
        {
            // Overlay list changes are made here on the UI thread, and postInvalidate triggers a
            // redraw that calls RouteOverlay.draw.
            mapView.getOverlays().add(overlay);
            mapView.postInvalidate();
        }else
        {
            //無法連接伺服器
            RouteOverlay.showErrorDialog(context, "無法連接伺服器");
        }
    }
}
