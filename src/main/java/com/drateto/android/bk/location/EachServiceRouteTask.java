/*
 * Fetches a driving route off the UI thread for a multi-site map and then, back on the UI thread,
 * recentres the map and hides the loading view shown by RouteOverlay.showRouteOnEachMap. After
 * that it either adds the blue route overlay or shows an error dialog.
 */
package com.drateto.android.bk.location;

import android.os.AsyncTask;

import com.google.android.maps.GeoPoint;
import com.drateto.android.bk.servicesite.EachServiceMap;

class EachServiceRouteTask extends AsyncTask<Void, Void, Void>
{
    private final GeoPoint origin;
    private final GeoPoint destination;
    private final MyMapView mapView;
    private final EachServiceMap context;
    /**
     * A null route sets both flags, so the unreachable-location message is the one shown.
     */
    private boolean isConnected = true;
    private boolean isServerConnected = false;
    private RouteOverlay overlay;
    
    EachServiceRouteTask(GeoPoint origin, GeoPoint destination, MyMapView mapView, EachServiceMap context)
    {
        this.origin = origin;
        this.destination = destination;
        this.mapView = mapView;
        this.context = context;
    }
    
    @Override
    protected Void doInBackground(Void... params)
    {
        // fetchRoute blocks on the network, which is why it runs here in doInBackground.
        RouteData routeData = RouteOverlay.fetchRoute(origin, destination);
        
        if (routeData == null) {
            this.isConnected = false;
            this.isServerConnected = true;
        } else {
            this.overlay = new RouteOverlay(routeData, 0xFF0000FF);
        }
        return null;
    }
    
    @Override
    protected void onPostExecute(Void result)
    {
        // Recentring and hiding the loading view happen before the result check, so they run on
        // success and failure alike.
        mapView.getController().animateTo(origin);
        mapView.hideLoading();
        if( isServerConnected )
        {
        	//路徑不能到
            RouteOverlay.showErrorDialog(context, "無法到達該位置");
        }else if( isConnected )
        {
            // Overlay list changes are made on the UI thread in onPostExecute, and postInvalidate
            // triggers a redraw that calls RouteOverlay.draw.
            mapView.getOverlays().add(overlay);
            mapView.postInvalidate();
        }else
        {
            //無法連接伺服器
            RouteOverlay.showErrorDialog(context, "無法連接伺服器");
        }
    }
}
