/*
 * Hides the banner layout and stops auto-scrolling. Nulling autoScrollTimer also lets a later
 * initBanner call run setup again, since initBanner checks for a null timer.
 */
package vc.android.widget.transitionbanner;

import android.view.View;

/**
 * The listener for clicing on the close button.
 * 
 */
class BannerCloseListener implements View.OnClickListener {
	final vcTransitionBanner banner;

	BannerCloseListener(vcTransitionBanner banner) {
		this.banner = banner;
	}

	@Override
	public void onClick(View view) {
		banner.parentLayout.setVisibility(View.GONE);
		banner.autoScrollTimer.cancel();
		banner.autoScrollTimer = null;
	}
}
