/*
 * Stand-in for JazzyViewPager's outline container (com.jfeinstein.jazzyviewpager): the frame a
 * page view may be wrapped in; its first child is the page.
 */
package com.jfeinstein.jazzyviewpager;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Draws no outline, unlike the library's container.
 */
public class OutlineContainer extends FrameLayout {

	public OutlineContainer(Context context) {
		super(context);
	}
}
