/*
 * Fetches a driving route between two points and draws it on a Google map as a translucent line.
 * showRouteOnEachMap and showRouteOnSingleMap start a progress indicator, optionally drop old
 * route overlays and launch a background task. That task calls fetchRoute, wraps the returned
 * RouteData in a RouteOverlay, adds it to the map and reports failures through showErrorDialog.
 * Each draw rebuilds the pixel path from the stored steps using the map's current projection, so
 * the line follows panning and zooming.
 */
package com.drateto.android.bk.location;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.Projection;
import com.drateto.android.bk.servicesite.EachServiceMap;
import com.drateto.android.bk.servicesite.SingleServiceMap;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.BankUtils;

import java.util.Iterator;
import java.util.List;

public class RouteOverlay extends Overlay
{
    private final Path path;
    private final List steps;
    private final Paint paint;
    /**
     * Reused for every projected point, so no Point is allocated per step during drawing.
     */
    private final Point scratchPoint;
    
    private int color;

    public RouteOverlay(RouteData routeData, int color)
    {
        // Keeps the route's own list rather than a copy, so steps added to the RouteData later are
        // drawn too.
        steps = routeData.getSteps();
        this.color = color;
        path = new Path();
        scratchPoint = new Point();
        paint = new Paint();
    }

    /**
     * Projects each step to screen pixels and links them in order. The first element starts the
     * path, so the list must hold at least one element or iter.next() throws
     * NoSuchElementException, and every element must be a GeoPoint.
     */
    private void buildPath(MapView mapView)
    {
        Projection projection = mapView.getProjection();
        // Rewind clears the previous frame's path while keeping its allocated storage.
        path.rewind();

        Iterator iter = steps.iterator();

        GeoPoint startPoint = (GeoPoint) iter.next();
        projection.toPixels(startPoint, scratchPoint);
        path.moveTo(scratchPoint.x, scratchPoint.y);

        while (iter.hasNext()) {
          GeoPoint next = (GeoPoint)iter.next();
          projection.toPixels(next, scratchPoint);
          path.lineTo(scratchPoint.x, scratchPoint.y);
        }
        path.setLastPoint(scratchPoint.x, scratchPoint.y);
    }

    /**
     * Removes every RouteOverlay from the map's overlay list when removeRouteOnly is true; with
     * false nothing is removed.
     */
    private static void clearOverlays(MapView mapView, boolean removeRouteOnly)
    {
        if (removeRouteOnly) {
            List overlays = mapView.getOverlays();

            for (int i=0; i < overlays.size(); i++) {
                if (overlays.get(i) instanceof RouteOverlay) {
                    overlays.remove(i);
                    // Steps back after a removal, because the next overlay shifts into the same
                    // index; without this, the second of two adjacent routes would be skipped.
                    i--;
                }
            }
        }
    }
    
    /**
     * The loading view is shown before the task starts and is hidden by
     * EachServiceRouteTask.onPostExecute.
     */
    public static void showRouteOnEachMap(EachServiceMap context, GeoPoint origin, GeoPoint destination, MyMapView mapView, boolean removeOldRoutes)
    {
        mapView.showLoading();
        clearOverlays(mapView, removeOldRoutes);
        new EachServiceRouteTask(origin, destination, mapView, context).execute();
    }
    
    public static void showRouteOnSingleMap(SingleServiceMap context, GeoPoint origin, GeoPoint destination, MapView mapView, boolean removeOldRoutes)
    {
        // showProgress here is paired with dismissProgress in
        // SingleServiceRouteTask.onPostExecute.
        context.showProgress();
        clearOverlays(mapView, removeOldRoutes);
        new SingleServiceRouteTask(origin, destination, mapView, context).execute();
    }
    
    /**
     * Builds a Directions API driving request from origin to destination and runs it
     * synchronously, so it must be called off the UI thread. Both route tasks treat a null result
     * as a failed route.
     */
    static RouteData fetchRoute(GeoPoint origin, GeoPoint destination) {
        StringBuffer urlString = new StringBuffer();
        urlString.append("http://maps.googleapis.com/maps/api/directions/json?");
        urlString.append("origin=");
        // Coordinates are stored in millionths of a degree; for example, a latitude of 25033000
        // becomes 25.033.
        urlString.append(origin.getLatitudeE6() / 1000000.0d);
        urlString.append(',');
        urlString.append(origin.getLongitudeE6() / 1000000.0d);
        urlString.append("&destination=");
        urlString.append(destination.getLatitudeE6() / 1000000.0d);
        urlString.append(',');
        urlString.append(destination.getLongitudeE6() / 1000000.0d);
        urlString.append("&sensor=true&mode=driving");

        RouteFetcher routeFetcher = new RouteFetcher(urlString.toString());
        return routeFetcher.fetch();
    }
    
    static void showErrorDialog(Activity activity, String message)
    {
        DialogHelper.showTextConfirmDialog(activity, "連線異常", message, new ErrorDialogListener());
    }
    
    /**
     * Maps straight-line distance bands in metres to zoom levels; for example, 60 km falls in the
     * 50 to 100 km band and gives zoom 12. Below 20 km or between 150 and 200 km, no band matches
     * and the current zoom is kept. The map then centres on the origin.
     */
    static void zoomToRoute(MapView mapView, GeoPoint origin, GeoPoint destination) {
        double distance = BankUtils.distanceMeters(origin, destination);

        if ((distance >= 20000D) && (distance < 50000D))
            mapView.getController().setZoom(14);
        else
        	
            if ((distance >= 50000D) && (distance < 100000D))
                mapView.getController().setZoom(12);
            else
                if ((distance >= 100000D) && (distance < 150000D))
                    mapView.getController().setZoom(10);
                else
                    if ((distance >= 200000D) && (distance < 250000D))
                        mapView.getController().setZoom(9);
                    else
                        if ((distance >= 250000D) && (distance < 300000D))
                            mapView.getController().setZoom(9);
                        else
                            if ((distance >= 300000D) && (distance < 350000D))
                                mapView.getController().setZoom(8);
                            else
                                if ((distance >= 350000D) && (distance < 400000D))
                                    mapView.getController().setZoom(7);
                                else
                                    if ((distance >= 400000D) && (distance < 450000D))
                                        mapView.getController().setZoom(6);
                                    else
                                        if ((distance >= 450000D) && (distance < 500000D))
                                            mapView.getController().setZoom(5);
                                        else
                                            if ((distance >= 500000D) && (distance < 550000D))
                                                mapView.getController().setZoom(4);
                                            else
                                                if (distance >= 550000D)
                                                    mapView.getController().setZoom(3);

        mapView.getController().animateTo(origin);
    }
    
    @Override
    public boolean draw(Canvas canvas, MapView mapView, boolean shadow, long when)
    {
        // Only the non-shadow pass paints, so the line is drawn once per frame.
        if (!shadow) {
          this.paint.setAntiAlias(true);
          this.paint.setColor(this.color);
          this.paint.setStyle(Paint.Style.STROKE);
          this.paint.setStrokeCap(Paint.Cap.ROUND);
          this.paint.setStrokeWidth(6.0F);
          // Set after setColor because setColor also replaces the alpha, which makes the opaque
          // blue passed in by the tasks roughly half transparent (120 of 255).
          this.paint.setAlpha(120);
          this.paint.setAntiAlias(true);
          buildPath(mapView);
          canvas.drawPath(path, paint);
        }
        return super.draw(canvas, mapView, shadow, when);
    }
}
