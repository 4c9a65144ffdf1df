/*
 * Switches the banner's touch scrolling on and off from pager scroll events, and records whether
 * the pager is settling.
 */
package vc.android.widget.transitionbanner;

import android.support.v4.view.ViewPager;

/**
 * The listener to when a page has changed.
 *
 */
class BannerPageChangeListener implements ViewPager.OnPageChangeListener{

	final vcTransitionBanner banner;
	BannerPageChangeListener(vcTransitionBanner banner){
		this.banner = banner;
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// Re-enables touch scrolling once the pixel offset comes within 10 px of the banner size.
		if (banner.bannerOffsetPx <= positionOffsetPixels + 10) {
			banner.setCanTouchScroll(true);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// 0: idle, 2: settling.
		switch (state) {
		case 0:
			banner.dragging = false;
			banner.setCanTouchScroll(true);
			break;
		case 2:
			banner.dragging = true;
			banner.setCanTouchScroll(false);
			break;
		}
	}
};
