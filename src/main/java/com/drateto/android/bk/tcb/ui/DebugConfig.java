package com.drateto.android.bk.tcb.ui;

/** The debug log tag under the name the fund screens use. */
public class DebugConfig {
	/**
	 * This is not final. It copies verifyCode once when this class loads, so later changes there
	 * are not followed.
	 */
	public static String DEBUG_TAG = VerifyConstants.verifyCode;
}
