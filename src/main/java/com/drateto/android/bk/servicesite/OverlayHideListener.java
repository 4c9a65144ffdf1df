/*
 * Click handler that hides the single-site map's balloon layout. It also hides the clicked view's
 * grandparent, which it takes to be a LinearLayout wrapping a RelativeLayout.
 */
package com.drateto.android.bk.servicesite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

class OverlayHideListener implements View.OnClickListener {

	final SingleServiceMap map;

	OverlayHideListener(SingleServiceMap map) {
		this.map = map;
	}

	@Override
	public void onClick(View v) {
		map.balloonLayout.setVisibility(View.INVISIBLE);
		RelativeLayout focusLayout = (RelativeLayout) v.getParent();
		LinearLayout baseLayout = (LinearLayout) focusLayout
				.getParent();
		baseLayout.setVisibility(View.INVISIBLE);
	}

}
