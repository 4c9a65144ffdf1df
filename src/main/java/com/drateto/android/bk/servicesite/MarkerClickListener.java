/*
 * Click handler for a marker balloon on the single-site map. The site name comes from a nested
 * TextView in the balloon. The start point is the location overlay's fix or else the tracker's
 * last point, and the end point comes from the view's MapView layout params. All of these are
 * passed to navigateToPlace.
 */
package com.drateto.android.bk.servicesite;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;

class MarkerClickListener implements View.OnClickListener {
	final SingleServiceMapHandler owner;

	MarkerClickListener(SingleServiceMapHandler owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		view.setVisibility(View.VISIBLE);
		// The clicked view must be a ViewGroup whose first child is a RelativeLayout, whose own
		// first child is the name TextView.
		RelativeLayout layout = (RelativeLayout) ((ViewGroup) view)
				.getChildAt(0);
		TextView textview = (TextView) layout.getChildAt(0);
		
		// 初始化定位
		owner.map.initLocation();

		// 設定起點
		GeoPoint myPoint = null;
		if (owner.map.myLocationOverlay.getMyLocation() != null) {
			myPoint = owner.map.myLocationOverlay.getMyLocation();
		} else {
			myPoint = owner.map.locationTracker.getLastPoint();
		}
		MapView.LayoutParams lp = (MapView.LayoutParams) view
				.getLayoutParams();
		// 設定迄點
		GeoPoint sitePoint = lp.point;

		String name = textview.getText().toString();
		// The subtitle is read from the map's telView, not from the balloon.
		String subtitle = owner.map.telView.getText().toString();
		owner.map.navigateToPlace(name, subtitle, view, myPoint, sitePoint);
	}

}
