package com.wheel;

import android.content.Context;

import kankan.wheel.widget.a.c;

/**
 * Wheel adapter that shows an array of strings, one per wheel row.
 */
public class StringWheelAdapter extends c {
	/**
	 * The array is kept as given, not copied; its length is the row count.
	 */
	protected final String[] items;

	public StringWheelAdapter(Context context, String[] items) {
		super(context);
		this.items = items;
	}

	/** Number of rows. */
	@Override
	public int a() {
		return items.length;
	}

	/** The text of the row at that index. */
	@Override
	public CharSequence a(int index) {
		// An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
		return items[index];
	}
}
