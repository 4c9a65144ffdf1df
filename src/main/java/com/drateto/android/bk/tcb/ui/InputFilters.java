/*
 * Builds the input filters that edit fields in this package use, some as single filters and some
 * as arrays.
 */
package com.drateto.android.bk.tcb.ui;

import android.text.InputFilter;

public class InputFilters {
    
    public static InputFilter createCardNumberFilter() {
        return new CardNumberFilter();
    }
    
    public static InputFilter createAlphanumericFilter(int maxLength) {
        return new AlphanumericLengthFilter(maxLength);
    }
    
    public static InputFilter[] createNonChineseFilter(int maxLength, boolean upperCase) {
        return new InputFilter[] { new NonChineseFilter(maxLength, upperCase) };
    }
    
    public static InputFilter createYearMonthFilter() {
        return new YearMonthFilter();
    }
    
    /**
     * An edit field runs the array in order, and each filter gets the previous one's output.
     * LengthFilter first trims a paste to the room left, then AlphanumericMaxFilter drops it if
     * any character is not a letter or digit. With maxLength 6, "abcd" plus a paste of "efgh"
     * becomes "ef".
     */
    public static InputFilter[] createLengthAlphanumericFilters(int maxLength) {
        return new InputFilter[] {new InputFilter.LengthFilter(maxLength), new AlphanumericMaxFilter(maxLength)};
    }
    
    public static InputFilter createAlphanumericCaseFilter(int maxLength, boolean upperCase) {
        return new AlphanumericCaseFilter(maxLength, upperCase);
    }
    
    public static InputFilter createThreeDigitFilter() {
        return new ThreeDigitFilter();
    }
    
    /**
     * AllCaps upper-cases the insertion before LengthFilter trims it and
     * UpperAlphanumericMaxFilter checks it, so typed lowercase letters end up upper-case.
     */
    public static InputFilter[] createUpperAlphanumericFilters(int maxLength) {
        return new InputFilter[] {new InputFilter.AllCaps(), new InputFilter.LengthFilter(maxLength), new UpperAlphanumericMaxFilter(maxLength)};
    }
    
    public static InputFilter createPhoneNumberFilter() {
        return new PhoneNumberFilter();
    }
    
    public static InputFilter createDigitsFilter(int maxLength) {
        return new DigitsFilter(maxLength);
    }
    
    public static InputFilter createTwoDigitFilter() {
        return new TwoDigitFilter();
    }
    
    public static InputFilter createDigitsOnlyFilter(int maxLength) {
        return new DigitsOnlyFilter(maxLength);
    }
}
