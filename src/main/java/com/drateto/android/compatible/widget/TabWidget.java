package com.drateto.android.compatible.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab bar of TabHostPro: a plain TabWidget.
 */
public class TabWidget extends android.widget.TabWidget {

	public TabWidget(Context context) {
		super(context);
	}

	public TabWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
