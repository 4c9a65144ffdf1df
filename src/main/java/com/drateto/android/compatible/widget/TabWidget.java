package com.drateto.android.compatible.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The tab bar of TabHostCompat: the tabs' indicator views side by side.
 */
public class TabWidget extends LinearLayout {

	public TabWidget(Context context) {
		super(context);
	}

	public TabWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Every child counts as a tab, so add only indicator views here.
	 */
	public int getTabCount() {
		return getChildCount();
	}

	public View getChildTabViewAt(int index) {
		return getChildAt(index);
	}
}
