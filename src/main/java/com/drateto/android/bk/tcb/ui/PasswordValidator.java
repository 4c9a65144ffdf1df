package com.drateto.android.bk.tcb.ui;

/** Password rules under the names the certificate screens use (see UiHelper). */
public class PasswordValidator {

	/**
	 * Both checks only pass through to UiHelper. Change the rules there.
	 */
	public static boolean isAllSameChars(String password) {
		return UiHelper.isSingleCharRepeated(password);
	}

	public static boolean isSequential(String password) {
		return UiHelper.isAscendingSequence(password);
	}
}
