/*
 * Checked exception that RestrictMonthSelectHandler catches from dayAdapter.setData.
 */
package com.drateto.android.bk.genview;

public class UnsupportedTypeException extends Exception {
	
	/**
	 * Separate from Throwable's own text, so getMessage() returns null.
	 */
	String message = "Only support List, Map, and basic data type";
}
