/*
 * Stand-in for the Google Maps v1 add-on (com.google.android.maps), a map renderer that no
 * registry serves: a plain stand-in with the members the app calls. Spherical Mercator with
 * 256-pixel tiles, the map's centre at the middle of the view.
 */
package com.google.android.maps;

import android.graphics.Point;

public class Projection {
	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	private double scale() {
		return 256.0 * Math.pow(2, mapView.getZoomLevel());
	}

	private static double x(double lonDeg) {
		return (lonDeg + 180.0) / 360.0;
	}

	private static double y(double latDeg) {
		double s = Math.sin(Math.toRadians(latDeg));
		return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
	}

	public Point toPixels(GeoPoint in, Point out) {
		if (out == null) {
			out = new Point();
		}
		GeoPoint c = mapView.getMapCenter();
		double k = scale();
		out.x = (int) Math.round((x(in.getLongitudeE6() / 1E6) - x(c.getLongitudeE6() / 1E6)) * k) + mapView.getWidth() / 2;
		out.y = (int) Math.round((y(in.getLatitudeE6() / 1E6) - y(c.getLatitudeE6() / 1E6)) * k) + mapView.getHeight() / 2;
		return out;
	}

	public GeoPoint fromPixels(int px, int py) {
		GeoPoint c = mapView.getMapCenter();
		double k = scale();
		double mx = x(c.getLongitudeE6() / 1E6) + (px - mapView.getWidth() / 2) / k;
		double my = y(c.getLatitudeE6() / 1E6) + (py - mapView.getHeight() / 2) / k;
		double lon = mx * 360.0 - 180.0;
		double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
		return new GeoPoint((int) Math.round(lat * 1E6), (int) Math.round(lon * 1E6));
	}
}
