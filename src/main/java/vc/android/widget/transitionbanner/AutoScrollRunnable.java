/*
 * Runs one auto-scroll tick on the UI thread, and only when bitmaps are present and the banner is
 * not paused. The first tick reveals the hidden layout and jumps to the centre start position.
 * Later ticks advance one page unless the user is touching the banner or the pager is settling.
 */
package vc.android.widget.transitionbanner;

class AutoScrollRunnable implements Runnable {

	final BannerAutoScrollTask task;

	AutoScrollRunnable(BannerAutoScrollTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		if (task.banner.bitmapList != null && task.banner.bitmapList.size() > 0
				&& !task.banner.paused) {
			if (task.banner.parentLayout.getVisibility() != vcTransitionBanner.VISIBLE) {
				// Show the delete button only if wanted.
				task.banner.deleteButton
						.setVisibility(task.banner.showDeleteButton ? vcTransitionBanner.VISIBLE
								: vcTransitionBanner.GONE);
				task.banner.parentLayout.setVisibility(vcTransitionBanner.VISIBLE);
				task.banner.pager.setCurrentItem(task.banner.getCenterZeroPsition(), true);
				
				if(task.banner.visibilityListener!=null)
				task.banner.visibilityListener.onVisibilityChanged(vcTransitionBanner.VISIBLE);
			} else if (!task.banner.touching && !task.banner.dragging) {
				task.banner.setShowItem(task.banner.pager);
			}
		}
	}
}
