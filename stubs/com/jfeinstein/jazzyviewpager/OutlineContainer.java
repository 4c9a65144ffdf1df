/*
 * Stand-in for JazzyViewPager's outline container (com.jfeinstein.jazzyviewpager): the frame a
 * page view may be wrapped in; its first child is the page.
 */
package com.jfeinstein.jazzyviewpager;

import android.content.Context;
import android.widget.FrameLayout;

public class a_2 extends FrameLayout {

	public a_2(Context context) {
		super(context);
	}
}
