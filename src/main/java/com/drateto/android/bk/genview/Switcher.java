package com.drateto.android.bk.genview;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.drateto.android.bk.tcb.ResourceAttrs;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One wheel of the date and period pickers: pages through its adapter's items along its
 * orientation, by drag, fling or the decrease/increase buttons, and reports the chosen index to
 * its callback as the message code.
 */
public class Switcher extends ViewGroup {

	private final GestureDetector gestureDetector;
	private final Map<View, Integer> visibleViews = new HashMap<View, Integer>();
	/**
	 * -1 matches no range, so the next updateVisibleViews call always does its work.
	 */
	private int lastIndex = -1;
	private final int scrollDuration;
	private final int decreaseButtonId;
	private final int increaseButtonId;
	Handler callback;
	Handler handler;
	Scroller scroller;
	int orientation;
	int itemSize;
	int scrollPosition;
	/**
	 * -1 until an adapter is set; setAdapter then selects 0.
	 */
	int selection = -1;
	/** True while the wheel moves; the pickers accept a choice only when it is false. */
	public boolean scrolling = false;
	BaseAdapter adapter;
	Dialog loadingDialog;
	Dialog progressDialog;

	public Switcher(Context context, AttributeSet attrs) {
		super(context, attrs);
		// This handler steps the scroll through messages 0 and 1. stopScrolling and an animated
		// setSelection clear both.
		handler = new SwitcherScrollHandler(this);
		TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.orientation });
		// Vertical unless the layout sets android:orientation.
		orientation = a.getInteger(0, LinearLayout.VERTICAL);
		a.recycle();
		a = context.obtainStyledAttributes(attrs, ResourceAttrs.Styleable.Switcher);
		scrollDuration = a.getInteger(ResourceAttrs.Styleable.Switcher_animationDuration, 300);
		// 0 means no button is named, and onAttachedToWindow then skips the lookup.
		decreaseButtonId = a.getResourceId(ResourceAttrs.Styleable.Switcher_decreaseButton, 0);
		increaseButtonId = a.getResourceId(ResourceAttrs.Styleable.Switcher_increaseButton, 0);
		a.recycle();
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new SwitcherGestureListener(this));
		// With long press on, GestureDetector stops reporting scrolls once a press is held. Off, a
		// slow drag keeps moving.
		gestureDetector.setIsLongpressEnabled(false);
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Looked up from the root view, so the buttons may sit anywhere in the window, not only
		// inside this group.
		View root = getRootView();
		View decrease = decreaseButtonId == 0 ? null : root.findViewById(decreaseButtonId);
		View increase = increaseButtonId == 0 ? null : root.findViewById(increaseButtonId);
		if (decrease != null) {
			decrease.setOnClickListener(new PreviousClickListener(this));
		}
		if (increase != null) {
			increase.setOnClickListener(new NextClickListener(this));
		}
	}

	/** Page index in the upper bits, low bit set when the next page is partly visible. */
	final int computeVisibleRange(int position) {
		if (itemSize == 0) {
			// Before the first measure there is no size, so only the selected page is shown.
			return Math.max(selection, 0) << 1;
		}
		// For example, itemSize 100 and position 250 give page 2 with remainder 50, so (2 << 1) |
		// 1 = 5. Position 200 gives 4.
		return (position / itemSize << 1) | (position % itemSize != 0 ? 1 : 0);
	}

	/** After a fling: settles on the nearer item. */
	final void finishAutoScroll() {
		int rest = itemSize == 0 ? 0 : scrollPosition % itemSize;
		if (rest != 0) {
			// For example, itemSize 100 and scrollPosition 260 give rest 60 > 50, so target is
			// 300. At 240, rest 40 gives target 200, and exactly half also goes back.
			int target = scrollPosition - rest + (rest > itemSize / 2 ? itemSize : 0);
			scroller.startScroll(scrollPosition, 0, target - scrollPosition, 0, scrollDuration);
			handler.sendEmptyMessage(1);
		} else {
			// Already on a page boundary, so the wheel stops here and reports that page.
			scrolling = false;
			// With no size known, the old selection stands.
			selection = itemSize == 0 ? selection : scrollPosition / itemSize;
			notifySelection();
		}
	}

	final void stopScrolling() {
		scroller.forceFinished(true);
		// Clears both message codes so that no queued step restarts the movement.
		handler.removeMessages(0);
		handler.removeMessages(1);
		scrolling = false;
	}

	final void notifySelection() {
		if (adapter != null && callback != null) {
			// The index travels as the message's what, so callbacks read msg.what.
			callback.sendEmptyMessage(selection);
		}
	}

	final void offsetViews(int offset) {
		for (View child : visibleViews.keySet()) {
			// All pages shift by the same amount along the wheel's axis.
			if (orientation == LinearLayout.HORIZONTAL) {
				child.offsetLeftAndRight(offset);
			} else {
				child.offsetTopAndBottom(offset);
			}
		}
		invalidate();
	}

	final void updateVisibleViews(int range) {
		// The same range as last time, or no adapter, leaves nothing to add or remove.
		if (range == lastIndex || adapter == null) {
			return;
		}
		lastIndex = range;
		int start = range >> 1;
		// A set low bit means the next page is also partly in view, so two pages are kept.
		int end = start + (range & 1);
		for (int i = start; i <= end; i++) {
			// Skips pages already shown and indexes outside the adapter.
			if (!visibleViews.containsValue(i) && i >= 0 && i < adapter.getCount()) {
				View child = adapter.getView(i, null, this);
				visibleViews.put(child, i);
				addView(child);
			}
		}
		// The iterator's remove drops out-of-range pages while walking the map.
		for (Iterator<Map.Entry<View, Integer>> i = visibleViews.entrySet().iterator(); i.hasNext();) {
			Map.Entry<View, Integer> e = i.next();
			if (e.getValue() < start || e.getValue() > end) {
				i.remove();
				removeView(e.getKey());
			}
		}
		requestLayout();
	}

	public void moveToNext() {
		// Stops at the last item; there is no wrap-around.
		if (adapter != null && selection < adapter.getCount() - 1) {
			setSelection(selection + 1, true);
		}
	}

	public void moveToPrevious() {
		if (adapter != null && selection > 0) {
			setSelection(selection - 1, true);
		}
	}

	public void setSelection(int position, boolean animate) {
		// Choosing the current position does nothing, and no callback is sent.
		if (position == selection) {
			return;
		}
		// Zero before the first measure; onMeasure rescales scrollPosition once the size is known.
		int target = position * itemSize;
		selection = position;
		// Without a size there is nothing to animate, so the wheel jumps.
		if (animate && itemSize > 0) {
			scroller.startScroll(scrollPosition, 0, target - scrollPosition, 0, scrollDuration);
			handler.removeMessages(1);
			handler.removeMessages(0);
			scrolling = true;
			handler.sendEmptyMessage(1);
		} else {
			scrollPosition = target;
			// A jump rebuilds the pages from scratch. Resetting lastIndex to -1 keeps
			// updateVisibleViews from returning early.
			for (View child : visibleViews.keySet()) {
				removeView(child);
			}
			visibleViews.clear();
			lastIndex = -1;
			// position << 1 encodes that page alone, with the low bit clear.
			updateVisibleViews(position << 1);
			notifySelection();
		}
	}

	public int getSelection() {
		return selection;
	}

	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
		for (View child : visibleViews.keySet()) {
			removeView(child);
		}
		visibleViews.clear();
		lastIndex = -1;
		// Reset to -1 first so that setSelection(0) is not skipped as the same position.
		selection = -1;
		if (adapter != null) {
			// With an empty adapter no page is added, but 0 is still reported.
			setSelection(0, false);
		}
	}

	public BaseAdapter getAdapter() {
		return adapter;
	}

	public void setCallback(Handler callback) {
		this.callback = callback;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int size = orientation == LinearLayout.HORIZONTAL ? getMeasuredWidth() : getMeasuredHeight();
		if (size != itemSize) {
			itemSize = size;
			// A new size rescales the offset so the selected page stays in place.
			scrollPosition = Math.max(selection, 0) * itemSize;
		}
		for (View child : visibleViews.keySet()) {
			// Each page is measured at exactly this view's size.
			child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (Map.Entry<View, Integer> e : visibleViews.entrySet()) {
			// For example, itemSize 100, page 3 and scrollPosition 250 place the page at 50.
			int start = e.getValue() * itemSize - scrollPosition;
			if (orientation == LinearLayout.HORIZONTAL) {
				e.getKey().layout(start, 0, start + r - l, b - t);
			} else {
				e.getKey().layout(0, start, r - l, start + b - t);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When the detector does not report the lift as handled, the wheel settles on the nearer
		// page.
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
			scrolling = true;
			finishAutoScroll();
		}
		// Consumes every event so the whole gesture arrives here.
		return true;
	}
}
