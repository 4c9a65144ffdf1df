/*
 * Keeps banner.touching true while a finger is down or moving; auto-scroll and item clicks both
 * read this flag.
 */
package vc.android.widget.transitionbanner;

import android.view.MotionEvent;
import android.view.View;

/**
 * The listener that handles events on the pager.
 * 
 */
class BannerTouchListener implements View.OnTouchListener {
	final vcTransitionBanner banner;

	BannerTouchListener(vcTransitionBanner banner) {
		this.banner = banner;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			banner.touching = false;
			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_DOWN:
			banner.touching = true;
			break;
		default:
			banner.touching = false;
		}
		// Returning false leaves the event to the pager, so swipes and clicks still work.
		return false;
	}
}
