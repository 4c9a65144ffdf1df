package com.drateto.android.compatible.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TabHost;

/**
 * The tab host of the compatibility widgets: a plain TabHost (its OnTabChangeListener is
 * TabHost's).
 */
public class TabHostCompat extends TabHost {

	public TabHostCompat(Context context) {
		super(context);
	}

	public TabHostCompat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
