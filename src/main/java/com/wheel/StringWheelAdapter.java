/*
 * Feeds a wheel widget one row per array element, using the string itself as the row text.
 */
package com.wheel;

import android.content.Context;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * Wheel adapter that shows an array of strings, one per wheel row.
 */
public class StringWheelAdapter extends AbstractWheelTextAdapter {
	protected final String[] items;

	public StringWheelAdapter(Context context, String[] items) {
		super(context);
		// The array is kept as given, not copied.
		this.items = items;
	}

	/** Number of rows. */
	@Override
	public int getItemsCount() {
		return items.length;
	}

	/** The text of the row at that index. */
	@Override
	public CharSequence getItemText(int index) {
		// An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
		return items[index];
	}
}
