package com.drateto.android.compatible.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tab host whose tab bar can sit above or below the tab content.
 */
public class TabHostPro extends TabHostCompat {

	public TabHostPro(Context context) {
		super(context);
	}

	public TabHostPro(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Moves the tab bar to the top (true) or the bottom (false) of its parent. */
	public void setTabWidgetOnTop(boolean onTop) {
		// The tab bar must have a ViewGroup parent. Re-adding it at index 0 or at the end places
		// it before or after its siblings, such as the content frame.
		View tabs = findViewById(android.R.id.tabs);
		ViewGroup parent = (ViewGroup) tabs.getParent();
		parent.removeView(tabs);
		if (onTop) {
			parent.addView(tabs, 0);
		} else {
			parent.addView(tabs);
		}
	}
}
