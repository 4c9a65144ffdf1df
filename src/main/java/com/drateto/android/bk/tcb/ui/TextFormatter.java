/*
 * Adds a null-tolerant text join to AmountFormatter's inherited helpers. For example,
 * joinText(null, "kg") gives "kg".
 */
package com.drateto.android.bk.tcb.ui;

/**
 * The name some screens use for AmountFormatter's number and amount formatting.
 */
public class TextFormatter extends AmountFormatter {

	/** The two texts one after the other; a missing one counts as empty. */
	public static String joinText(String first, String second) {
		return (first == null ? "" : first) + (second == null ? "" : second);
	}
}
