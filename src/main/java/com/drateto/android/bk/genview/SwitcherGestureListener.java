/*
 * Turns touch gestures into Switcher scrolling. A press stops any running scroll. A drag shifts
 * scrollPosition by the finger's distance within bounds. A fling hands the scroller a velocity and
 * starts the handler's what-0 step loop. scrollPosition is in pixels, from 0 up to (item count -
 * 1) × itemSize.
 */
package com.drateto.android.bk.genview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * switcher에서 사용한다.
 * 
 */
class SwitcherGestureListener extends GestureDetector.SimpleOnGestureListener {
	final Switcher switcher;

	SwitcherGestureListener(Switcher switcher) {
		this.switcher = switcher;
	}

	/**
	 * 손가락이 눌려졌을때 스크롤을 멈춘다.
	 */
	public boolean onDown(MotionEvent e) {
		switcher.requestFocus();
		switcher.stopScrolling();
		return true;
	}

	/**
	 * 얼마간의 힘으로 드래그해서 손을 탁 떼내면 스왈리한 움직임이 만들어지는데 에 호출된다.
	 */
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		if (switcher.adapter != null) {
			float velocity = switcher.orientation == LinearLayout.HORIZONTAL ? velocityX
					: velocityY;
			// Velocity is negated because onScroll adds distance, which is positive when the
			// finger moves left or up, while fling velocity is positive the other way. Both
			// orientations use the scroller's x axis; 12 items of 50 px cap it at 550.
			switcher.scroller.fling(switcher.scrollPosition, 0, (int) -velocity, 0, 0,
					(switcher.adapter.getCount() - 1) * switcher.itemSize, 0, 0);
			// Clearing both message kinds before sending what 0 leaves only one step loop running.
			switcher.handler.removeMessages(1);
			switcher.handler.removeMessages(0);
			switcher.handler.sendEmptyMessage(0);
			switcher.scrolling = true;
			return true;
		} else {
			switcher.scrolling = false;
			return false;
		}
	}

	/**
	 * SCroll이 감지되었을때 호출된다. 즉, 손가락을 기울일때 호출된다.
	 */
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		if (switcher.adapter != null) {
			// The cast drops the fraction, so a 0.7 px move adds nothing.
			int delta = (int) (switcher.orientation == LinearLayout.HORIZONTAL ? distanceX
					: distanceY);
			// The upper bound is strict, so a drag that would land exactly on the last item's
			// offset is refused and reports no scroll.
			if (switcher.scrollPosition + delta >= 0
					&& switcher.scrollPosition + delta < (switcher.adapter
							.getCount() - 1)
							* switcher.itemSize) {
				switcher.scrollPosition = switcher.scrollPosition + delta;

				int newRange = switcher.computeVisibleRange(switcher.scrollPosition);
				switcher.updateVisibleViews(newRange);
				switcher.offsetViews(-delta);
				switcher.scrolling = true;

			} else {
				switcher.scrolling = false;
				return false;
			}
		} else {
			switcher.scrolling = false;
			return false;
		}

		return true;
	}
}
