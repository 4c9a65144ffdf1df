package com.drateto.android.bk.mobilebank.otherspayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** The check codes that the bill screens compare with what the user typed. */
public class BarcodeCheckDigitsTest {

	@Test
	public void waterBillCheckDigitWeighsDigitsTwoThreeFiveSeven() {
		// "1" + "2" + "00000003": 1*2 + 2*3 + 3*3 = 17
		assertEquals(Integer.valueOf(7), BarcodeCheckDigits.computeCheckDigit("1", "2", "3"));
		// the amount is padded to 8 digits, so a typo in it changes the digit
		assertNotEquals(BarcodeCheckDigits.computeCheckDigit("1150101", "11223344556", "456"),
				BarcodeCheckDigits.computeCheckDigit("1150101", "11223344556", "465"));
		// the longest the form takes, 30 digits (14-digit number, 9-digit amount): the 1 at place 22 weighs 3
		assertEquals(Integer.valueOf(3), BarcodeCheckDigits.computeCheckDigit("0000000", "00000000000000", "100000000"));
	}

	@Test
	public void electricityCheckDigitAddsDigitsOfDoubledPlaces() {
		// "1" + "2" + "5" (letter prefix dropped) + "000000003": 2 + 2 + (1+0) + 3 = 8
		assertEquals(Integer.valueOf(8), BarcodeCheckDigits.computeCheckDigitWithSuffix("1", "2", "X5", "3"));
	}

	@Test
	public void insuranceVerifyCodeUsesLettersAndSkipsItsOwnPlace() {
		// The 99 sits in the verify code's own place (positions 4-5), so it does not change the
		// result.
		assertEquals("1X", BarcodeCheckDigits.buildVerifyCode("100000000", "0000000000000000", "000099000000000"));
		// A counts as 1, lower case as upper case; positions 4-5 of barcode 3 are not summed
		assertEquals("1X", BarcodeCheckDigits.buildVerifyCode("a00000000", "0000000000000000", "0000AB000000000"));
		// sums of 0 and 10 (Z = 9, A = 1) become the letters A and Y, or B and X the other way round
		assertEquals("AY", BarcodeCheckDigits.buildVerifyCode("0Z0A00000", "0000000000000000", "000000000000000"));
		assertEquals("BX", BarcodeCheckDigits.buildVerifyCode("Z0A000000", "0000000000000000", "000000000000000"));
	}
}
