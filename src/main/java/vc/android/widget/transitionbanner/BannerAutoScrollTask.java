/*
 * Timer callback that hands each tick to the UI thread; banner.context must be an Activity, or the
 * cast fails.
 */
package vc.android.widget.transitionbanner;

import android.app.Activity;

import java.util.TimerTask;

class BannerAutoScrollTask extends TimerTask {
	final vcTransitionBanner banner;

	BannerAutoScrollTask(vcTransitionBanner banner) {
		this.banner = banner;
	}

	@Override
	public void run() {
		((Activity) banner.context)
				.runOnUiThread(new AutoScrollRunnable(this));
	}
}
