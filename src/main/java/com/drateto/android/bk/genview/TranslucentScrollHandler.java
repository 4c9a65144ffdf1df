/*
 * Advances the TranslucentSwitcher's scroller one step per message and moves scrollOffset and the
 * views with it; what 2 is ignored.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

/**
 * switcher에서 사용한다.
 * 
 */
class TranslucentScrollHandler extends Handler {
	final TranslucentSwitcher switcher;

	TranslucentScrollHandler(TranslucentSwitcher switcher) {
		this.switcher = switcher;
	}

	public void handleMessage(Message msg) {

		if (msg.what != 2) {
			switcher.scroller.computeScrollOffset();
			int currX = switcher.scroller.getCurrX();
			int delta = switcher.scrollOffset - currX;
			switcher.scrollOffset = currX;
			int newRange = switcher.computeVisibleRange(switcher.scrollOffset);
			switcher.updateVisibleViews(newRange);
			switcher.offsetViews(delta);
			if (!switcher.scroller.isFinished()) {
				// Re-sent at once with no delay, so steps follow as fast as the queue drains.
				switcher.handler.sendEmptyMessage(msg.what);
				switcher.scrolling = true;
			} else {
				// At the end, what 0 goes on to snapToPage; other values set selection to
				// scrollOffset / itemSize, so 275 / 50 gives 5, and call notifySelection.
				if (msg.what == 0) {
					switcher.scrolling = true;
					switcher.snapToPage();
				} else {
					switcher.scrolling = false;
					switcher.selection = switcher.scrollOffset/switcher.itemSize;
					switcher.notifySelection();
				}
			}
		}
	}
}
