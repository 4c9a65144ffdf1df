package com.drateto.android.bk.tcb.ui;

/**
 * The name some screens use for AmountFormatter's number and amount formatting.
 */
public class TextFormatter extends AmountFormatter {

	/** The two texts one after the other; a missing one counts as empty. */
	public static String joinText(String s, String s2) {
		// This never returns null: two null texts give the empty string.
		return (s == null ? "" : s) + (s2 == null ? "" : s2);
	}
}
