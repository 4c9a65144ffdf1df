/*
 * Turns touch gestures into TranslucentSwitcher scrolling on scrollOffset, in pixels from 0 to
 * (item count - 1) × itemSize. A press requests focus and calls refreshVisibleRect, with no
 * stopScrolling call. Drags shift scrollOffset within bounds, and flings start the handler's
 * what-0 loop.
 */
package com.drateto.android.bk.genview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * switcher에서 사용한다.
 * 
 */
class TranslucentGestureListener extends GestureDetector.SimpleOnGestureListener {
	final TranslucentSwitcher switcher;

	TranslucentGestureListener(TranslucentSwitcher switcher) {
		this.switcher = switcher;
	}

	/**
	 * 손가락이 눌려졌을때 보이는 영역을 갱신한다.
	 */
	public boolean onDown(MotionEvent e) {
		switcher.requestFocus();
		switcher.refreshVisibleRect();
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
			// Negated to match onScroll's sign: drag distance is positive when the finger moves
			// left or up, and fling velocity when it moves right or down. The range is on the x
			// axis for both orientations.
			switcher.scroller.fling(switcher.scrollOffset, 0, (int) -velocity, 0, 0,
					(switcher.adapter.getCount() - 1) * switcher.itemSize, 0, 0);
			// Both message kinds are cleared first, so only one step loop runs.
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
			int delta = (int) (switcher.orientation == LinearLayout.HORIZONTAL ? distanceX
					: distanceY);
			// Strict upper bound: a drag that would land exactly on the last item's offset is
			// refused and returns false.
			if (switcher.scrollOffset + delta >= 0
					&& switcher.scrollOffset + delta < (switcher.adapter
							.getCount() - 1)
							* switcher.itemSize) {
				switcher.scrollOffset = switcher.scrollOffset + delta;

				int newRange = switcher.computeVisibleRange(switcher.scrollOffset);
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
