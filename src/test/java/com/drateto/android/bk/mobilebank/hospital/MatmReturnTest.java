package com.drateto.android.bk.mobilebank.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The mATM app's answer to a bill-slip payment (iTCBLaunchFromPayBill, Big5 XML in Base64): its RC
 * tells a paid bill from a refused one.
 */
@RunWith(RobolectricTestRunner.class)
public class MatmReturnTest {

	/** Opens the app's return screen with the mATM app's answer, as that app sends it. */
	private static Activity answer(String rc, String msg, String excptRc, String excptMsg) throws Exception {
		// The XML is joined by hand with no escaping, so rc and msg must not hold '<' or '&'.
		String rs = "<?xml version=\"1.0\" encoding=\"Big5\"?><CardBillRs><RC>" + rc + "</RC><MSG>" + msg + "</MSG><ExcptRC>"
				+ excptRc + "</ExcptRC><ExcptMsg>" + excptMsg + "</ExcptMsg></CardBillRs>";
		// The Big5 bytes go to Base64 and are then URL-encoded. Base64.DEFAULT output can hold
		// '+', '/', '=' and line breaks, which the query string would otherwise alter.
		Uri back = Uri.parse("iTCBLaunchFromPayBill://?CardBillRs="
				+ URLEncoder.encode(Base64.encodeToString(rs.getBytes("Big5"), Base64.DEFAULT), "Big5"));
		// The screen is loaded by name, so a rename of it fails here only at run time.
		Class<? extends Activity> screen = Class.forName("com.drateto.android.bk.tcb.app.handler.AppRedirection4BillPay")
				.asSubclass(Activity.class);
		// setup() runs create, start and resume, so the screen has already judged the answer when
		// this returns.
		return Robolectric.buildActivity(screen, new Intent(Intent.ACTION_VIEW, back)).setup().get();
	}

	/** The texts of the dialog shown, its buttons left out. */
	private static String shown() {
		// This is the last dialog shown in the test, so shown() must be called after the answer it
		// reads.
		Dialog dialog = ShadowDialog.getLatestDialog();
		StringBuilder texts = new StringBuilder();
		collect(dialog.getWindow().getDecorView(), texts);
		return texts.toString();
	}

	private static void collect(View view, StringBuilder texts) {
		// Buttons are TextViews too, so they are left out here; hidden views are skipped as well.
		if (view instanceof TextView && !(view instanceof Button) && view.getVisibility() == View.VISIBLE) {
			texts.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	@Test
	public void rcTellsPaidFromRefused() throws Exception {
		// These four codes all count as paid, and the screen finishes itself.
		for (String rc : new String[] { "0000", "000", "4001", "4002" }) {
			assertTrue(rc, answer(rc, "交易成功", "", "").isFinishing());
		}
		// any other RC: the app shows the mATM app's code and message, or else its exception code and message
		Activity refused = answer("9101", "卡片餘額不足", "", "");
		assertTrue(shown(), shown().contains("(9101)卡片餘額不足"));
		assertEquals(false, refused.isFinishing());
		// With an empty RC the exception code and message are shown instead.
		answer("", "", "E05", "讀卡機未連線");
		assertTrue(shown(), shown().contains("(E05)讀卡機未連線"));
	}
}
