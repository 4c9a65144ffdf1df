package com.drateto.android.bk.genview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies row views for a given index and an arbitrary data source.
 */
public interface ViewProvider {

	/**
	 * Returns the appropriate view.
	 * 
	 * @param context The application context.
	 * @param index The current position.
	 * @param view The (useable) view.
	 * @param view_grp The parent view.
	 * @param source The data source that has been assigned.
	 * @return The view.
	 */
	View getView(final Context context, final int index, final View view,
			final ViewGroup view_grp, final Object source);
}
