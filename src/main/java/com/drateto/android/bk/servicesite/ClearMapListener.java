/*
 * Closes the multi-site map screen after removing every child view of its map view and emptying
 * its place list, when that list exists.
 */
package com.drateto.android.bk.servicesite;

import android.view.View;

class ClearMapListener implements View.OnClickListener {

	final EachServiceMap map;

	ClearMapListener(EachServiceMap map) {
		this.map = map;
	}

	@Override
	public void onClick(View view) {
		map.mapView.removeAllViews();
		map.mapView.removeAllViewsInLayout();

		if (map.mapView.places != null) {
			map.mapView.places.clear();
		}

		map.finish();
	}

}
