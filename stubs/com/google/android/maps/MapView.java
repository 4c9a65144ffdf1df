/*
 * Stand-in for the Google Maps v1 add-on (com.google.android.maps), a map renderer that no
 * registry serves: a plain stand-in with the members the app calls. A MapView keeps its centre,
 * zoom and overlays, draws the overlays on a blank ground (no map tiles), places child views at
 * their map points, pans on a drag and hands a tap to the overlays.
 */
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 1;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	private final Projection projection = new Projection(this);
	private boolean satellite;
	private boolean streetView;
	private float downX, downY;
	private GeoPoint downCenter;
	private boolean dragged;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public Projection getProjection() {
		return projection;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public int getZoomLevel() {
		return zoom;
	}

	/**
	 * Only stored: the ground stays blank, where the add-on switches to satellite tiles.
	 */
	public void setSatellite(boolean on) {
		satellite = on;
	}

	public boolean isSatellite() {
		return satellite;
	}

	/**
	 * Only stored, as is satellite.
	 */
	public void setStreetView(boolean on) {
		streetView = on;
	}

	public boolean isStreetView() {
		return streetView;
	}

	/**
	 * Does nothing here; the add-on shows its zoom buttons.
	 */
	public void setBuiltInZoomControls(boolean on) {
	}

	/**
	 * Does nothing here, unlike the add-on.
	 */
	public void displayZoomControls(boolean takeFocus) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.rgb(236, 236, 228));
		long now = System.currentTimeMillis();
		for (Overlay overlay : new ArrayList<Overlay>(overlays)) {
			overlay.draw(canvas, this, true, now);
		}
		for (Overlay overlay : new ArrayList<Overlay>(overlays)) {
			overlay.draw(canvas, this, false, now);
		}
	}

	/**
	 * Only drag-to-pan and tap; no fling, pinch or double-tap zoom as the add-on has.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = e.getX();
			downY = e.getY();
			downCenter = center;
			dragged = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (downCenter != null && (dragged || Math.hypot(e.getX() - downX, e.getY() - downY) > 10)) {
				dragged = true;
				center = downCenter;
				Point c = projection.toPixels(downCenter, null);
				center = projection.fromPixels(c.x - (int) (e.getX() - downX), c.y - (int) (e.getY() - downY));
				requestLayout();
				invalidate();
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (!dragged) {
				GeoPoint p = projection.fromPixels((int) e.getX(), (int) e.getY());
				for (int i = overlays.size() - 1; i >= 0 && i < overlays.size(); i--) {
					if (overlays.get(i).onTap(p, this)) {
						break;
					}
				}
			}
			downCenter = null;
			return true;
		default:
			return true;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		Point at = new Point();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			LayoutParams lp = child.getLayoutParams() instanceof LayoutParams ? (LayoutParams) child.getLayoutParams() : null;
			if (lp == null || lp.point == null) {
				at.set(lp == null ? 0 : lp.x, lp == null ? 0 : lp.y);
			} else {
				projection.toPixels(lp.point, at);
				at.offset(lp.x, lp.y);
			}
			int left = at.x;
			int top = at.y;
			if (lp != null) {
				if ((lp.alignment & LayoutParams.CENTER_HORIZONTAL) != 0) {
					left -= w / 2;
				} else if ((lp.alignment & LayoutParams.RIGHT) != 0) {
					left -= w;
				}
				if ((lp.alignment & LayoutParams.BOTTOM) != 0) {
					top -= h;
				} else if ((lp.alignment & LayoutParams.CENTER_VERTICAL) != 0) {
					top -= h / 2;
				}
			}
			child.layout(left, top, left + w, top + h);
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, 0, 0, LayoutParams.TOP_LEFT);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(p.width, p.height, null, 0, 0, LayoutParams.TOP_LEFT);
	}

	/** Where a child view sits: at a map point (or at x, y when point is null), aligned. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public static final int LEFT = 3;
		public static final int RIGHT = 5;
		public static final int TOP = 48;
		public static final int BOTTOM = 80;
		public static final int CENTER_HORIZONTAL = 1;
		public static final int CENTER_VERTICAL = 16;
		public static final int CENTER = 17;
		public static final int TOP_LEFT = 51;
		public static final int BOTTOM_CENTER = 81;

		public GeoPoint point;
		public int x;
		public int y;
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int x, int y, int alignment) {
			super(width, height);
			this.point = point;
			this.x = x;
			this.y = y;
			this.alignment = alignment;
		}
	}
}
