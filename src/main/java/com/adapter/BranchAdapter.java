/*
 * Feeds a wheel view from a string array: the row count is the array length, and each row shows
 * the entry's text after its first dash.
 */
package com.adapter;

import android.content.Context;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * Wheel adapter for a hospital's branches, given as "BRANCHID-BRANCHNAME": each row shows the
 * branch name.
 */
public class BranchAdapter extends AbstractWheelTextAdapter {
	private final String[] branches;

	public BranchAdapter(Context context, String[] branches) {
		super(context);
		this.branches = branches;
	}

	@Override
	public int getItemsCount() {
		return branches.length;
	}

	@Override
	public CharSequence getItemText(int index) {
		String branch = branches[index];
		// For "12-North", indexOf gives 2, so the row shows "North". An entry without a dash gives
		// -1 + 1 = 0, so the whole entry shows, trimmed.
		return branch.substring(branch.indexOf('-') + 1).trim();
	}
}
