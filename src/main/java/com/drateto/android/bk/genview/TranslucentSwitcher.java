/*
 * A paging view group that shows one adapter item per page, each page spanning the full width or
 * height of the view. A pixel scroll offset is packed by computeVisibleRange into a range code,
 * and updateVisibleViews uses that code to add or remove adapter views. A map from each child view
 * to its item index is shared by layout, offsetting and visibility updates. On a touch release the
 * gesture detector doesn't consume, snapToPage either animates to the nearest page with the
 * Scroller and handler message 1, or settles the selection. Page math divides by itemSize, which
 * only onMeasure sets.
 */
package com.drateto.android.bk.genview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.drateto.android.bk.tcb.ResourceAttrs;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TranslucentSwitcher extends ViewGroup {

	private GestureDetector gestureDetector;
	/**
	 * Maps each attached child view to its adapter item index.
	 */
	private Map visibleViews;
	/**
	 * Last range code handled by updateVisibleViews; -1 lets the first nonnegative code through.
	 */
	private int lastIndex;
	private Rect visibleRect;
	private long autoScrollDelay;
	private int scrollDuration;
	Handler callback;
	Handler handler;
	Scroller scroller;
	int orientation;

	/**
	 * Page size in pixels along the paging axis; page i starts at offset i * itemSize.
	 */
	int itemSize;
	int scrollOffset;
	int selection;
	public boolean scrolling = false;
	BaseAdapter adapter;
	GestureDetector.SimpleOnGestureListener gestureListener;

	// Page index in the upper bits, low bit set when the next page is partially visible.
	final int computeVisibleRange(int scrollOffset) {
		// With itemSize 480 and offset 1000: 1000 / 480 = 2, shifted gives 4, and remainder 40
		// sets the low bit, so the code is 5.
		return (scrollOffset / itemSize << 1) |
				(scrollOffset % itemSize != 0 ? 1 : 0);
	}

	/**
	 * Rounds to the nearest page boundary, and an exact half rounds down. With itemSize 480,
	 * offset 1000 scrolls back 40 to 960, while offset 1250 (remainder 290 > 240) goes to 1440.
	 */
	final void snapToPage() {

		int snapOffset = scrollOffset % itemSize;
		if (snapOffset != 0) {
			snapOffset = scrollOffset - snapOffset + (snapOffset > itemSize / 2 ? itemSize : 0);
			scroller.startScroll(scrollOffset, 0, snapOffset - scrollOffset, 0, scrollDuration);
			handler.sendEmptyMessage(1);
		} else {
			scrolling = false;
			selection = scrollOffset / itemSize;
			notifySelection();
		}
	}

	public TranslucentSwitcher(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.handler = new TranslucentScrollHandler(this);
		this.gestureListener = new TranslucentGestureListener(this);

		TypedArray styledAttrs = context.obtainStyledAttributes(attrs,
				new int[]{android.R.attr.orientation});
		this.orientation = styledAttrs.getInteger(0, LinearLayout.HORIZONTAL);
		styledAttrs.recycle();

		styledAttrs = context.obtainStyledAttributes(attrs, ResourceAttrs.Styleable.Switcher);
		this.scrollDuration = styledAttrs.getInteger(0, 750);
		this.autoScrollDelay = styledAttrs.getInteger(1, 1000);
		styledAttrs.recycle();

		this.scroller = new Scroller(context);
		// Selection -1 makes the first setSelection(0, ...) differ and run.
		this.selection = -1;
		this.scrollOffset = -1;
		this.lastIndex = -1;
		this.visibleViews = new HashMap();

		this.gestureDetector = new GestureDetector(gestureListener);
		// Long press is disabled so that holding a finger down does not end the gesture as a long
		// press.
		gestureDetector.setIsLongpressEnabled(false);
		setFocusable(true);
		setFocusableInTouchMode(true);

		this.visibleRect = new Rect();
	}

	final void notifySelection() {
		if (adapter != null && callback != null)
			callback.sendEmptyMessage(selection);
	}

	final void offsetViews(int offset) {
		scrolling = true;
		if (orientation == LinearLayout.HORIZONTAL)
			for (Iterator i = visibleViews.keySet().iterator(); i.hasNext(); ) {
				((View) i.next()).offsetLeftAndRight(offset);
			}
		else
			for (Iterator i = visibleViews.keySet().iterator(); i.hasNext(); ) {
				((View) i.next()).offsetTopAndBottom(offset);
			}
		invalidate();
	}

	/**
	 * Removing first keeps at most one delayed message 2 queued.
	 */
	private void restartAutoScroll() {
		handler.removeMessages(2);
		handler.sendEmptyMessageDelayed(2, autoScrollDelay);
	}

	/**
	 * The parameter is a range code, not pixels. Code 5 keeps pages 2 and 3, and code 4 keeps only
	 * page 2. Indices outside the adapter are skipped, so an adapter must be set.
	 */
	final void updateVisibleViews(int scrollOffset) {
		if (scrollOffset != lastIndex) {
			lastIndex = scrollOffset;
			int startIndex = lastIndex >> 1;
			int endIndex = startIndex + (lastIndex & 0x1);

			for (int i = startIndex; i <= endIndex; i++) {
				if (!visibleViews.containsValue(i) &&
						i >= 0 && i < adapter.getCount()) {
					View child = adapter.getView(i, null, this);
					visibleViews.put(child, i);
					addView(child);
				}
			}

			// Iterator.remove is used because removing through the map while iterating its key set
			// would fail.
			for (Iterator i = visibleViews.keySet().iterator(); i.hasNext(); ) {
				View child = (View) i.next();
				int index = (Integer) visibleViews.get(child);
				if (index < startIndex || index > endIndex) {
					i.remove();
					removeView(child);
				}
			}
		}
	}

	final void refreshVisibleRect() {
		getGlobalVisibleRect(visibleRect);
		restartAutoScroll();
	}

	public void setSelection(int position, boolean animate) {
		if (position != selection) {
			int offset = position * itemSize;
			int diff = Math.abs(position - selection);
			int dir = position > selection ? 1 : -1;
			selection = position;
			// For a jump over more than one page, the start moves one page short of the target, so
			// only a single page animates. From 0 to 3 with itemSize 480, it starts at 960 and
			// scrolls 480.
			if (diff > 1) {
				scrollOffset = offset - dir * itemSize;
			}
			if (animate) {
				scroller.startScroll(scrollOffset, 0, offset - scrollOffset, 0, scrollDuration);
				handler.removeMessages(1);
				handler.removeMessages(0);
				handler.sendEmptyMessage(1);
			} else {
				scrollOffset = offset;
				// position << 1 is the range code for exactly that page, with no neighbour.
				updateVisibleViews(position << 1);
				notifySelection();
				invalidate();
			}
		}
	}

	public int getSelection() {
		return selection;
	}

	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		if (gainFocus) refreshVisibleRect();
		else handler.removeMessages(2);
	}

	/**
	 * Only children with zero width, not yet laid out, are placed here, relative to scrollOffset.
	 * Index 3, itemSize 480 and offset 1200 give left 240.
	 */
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (Iterator i = visibleViews.keySet().iterator(); i.hasNext(); ) {
			final View child = (View) i.next();
			if (child.getWidth() == 0) {
				int index = (Integer) visibleViews.get(child);
				if (orientation == LinearLayout.HORIZONTAL) {
					int left = index * itemSize - scrollOffset;
					child.layout(left, 0, left + r - l, b - t);
				} else {
					int top = index * itemSize - scrollOffset;
					child.layout(0, top, r - l, top + b - t);
				}
			}
		}
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		itemSize = orientation == LinearLayout.HORIZONTAL ?
				getMeasuredWidth() : getMeasuredHeight();
	}

	public boolean onTouchEvent(MotionEvent event) {
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
			scrolling = true;
			snapToPage();
		} else scrolling = false;
		// Returning true keeps the whole gesture coming to this view.
		return true;
	}

	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
		if (this.adapter != null) {
			setSelection(0, false);
			// Notifies even if the selection was already 0, when setSelection does nothing.
			notifySelection();
		}
	}

	public void setCallback(Handler callback) {
		this.callback = callback;
	}

	public void setInterpolator(Interpolator interpolator) {
		// Later startScroll calls in snapToPage and setSelection use this interpolator.
		scroller = new Scroller(getContext(), interpolator);
	}
}
