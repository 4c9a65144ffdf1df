/*
 * Forwards a tap on a banner page to the banner's handler as an empty message.
 */
package vc.android.widget.transitionbanner;

import android.view.View;
import android.widget.ImageView;

/**
 * The listener to when a banner item is clicked.
 * 
 */
class BannerItemClickListener implements View.OnClickListener {
	final vcTransitionBanner.BannerPagerAdapter adapter;
	private final int position;

	BannerItemClickListener(vcTransitionBanner.BannerPagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Taps are ignored while the user is touching, and during settling unless clickOnAnimation
		// is set.
		if (!adapter.banner.touching
				&& (adapter.banner.clickOnAnimation || !adapter.banner.dragging)) {
			// Maps the endless pager position back to a bitmap index, e.g. position 88300 with 3
			// bitmaps gives 1.
			int itemId = this.position % adapter.banner.bitmapList.size();
			// Pages still showing the loading picture send 999999 instead of an index.
			if(!"".equals(((ImageView)v).getContentDescription())){
				adapter.banner.handler.sendEmptyMessage(itemId);
			} else {
				adapter.banner.handler.sendEmptyMessage(999999);
			}
		}
	}
}
