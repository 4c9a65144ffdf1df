/*
 * Runs the Switcher's scroll animation one step per message. what 2 dismisses both dialogs. Any
 * other value moves scrollPosition to the scroller's current x and shifts the views by the change.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

/**
 * switcher에서 사용한다.
 * 
 */
class SwitcherScrollHandler extends Handler {
	final Switcher switcher;

	SwitcherScrollHandler(Switcher switcher) {
		this.switcher = switcher;
	}

	public void handleMessage(Message msg) {
		if (msg.what == 2) {
			switcher.loadingDialog.dismiss();
			switcher.progressDialog.dismiss();
		} else {
			switcher.scroller.computeScrollOffset();
			int currX = switcher.scroller.getCurrX();
			int delta = switcher.scrollPosition - currX;
			switcher.scrollPosition = currX;
			int newRange = switcher.computeVisibleRange(switcher.scrollPosition);
			switcher.updateVisibleViews(newRange);
			switcher.offsetViews(delta);
			if (!switcher.scroller.isFinished()) {
				// Re-posts itself until the scroller finishes, one step per frame.
				switcher.handler.sendEmptyMessageDelayed(msg.what, 16);
				switcher.scrolling = true;
			} else {
				// When the scroller finishes, what 0 hands over to finishAutoScroll and keeps
				// scrolling true. Other values fix the selection as scrollPosition / itemSize, so
				// 275 / 50 gives 5, and then call notifySelection.
				if (msg.what == 0) {
					switcher.scrolling = true;
					switcher.finishAutoScroll();
				} else {
					switcher.scrolling = false;
					switcher.selection = switcher.scrollPosition
							/ switcher.itemSize;
					switcher.notifySelection();
				}
			}
		}
	}
}
