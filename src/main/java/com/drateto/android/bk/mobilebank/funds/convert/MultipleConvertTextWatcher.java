/*
 * After an edit to a watched field, sums the three slot amounts and shows a notice when the total
 * exceeds preview.invenAmount.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import android.text.Editable;
import android.text.TextWatcher;

import com.drateto.android.bk.tcb.dialog.DialogHelper;

class MultipleConvertTextWatcher 
	implements TextWatcher {

	final FundMultipleConvert convert;

	MultipleConvertTextWatcher(FundMultipleConvert convert) {
		this.convert = convert;
	}

	@Override
	public void afterTextChanged(Editable s) {
		double fundOneAmount = 0.0;
		double fundTwoAmount = 0.0;
		double fundThirdAmount = 0.0;

		// One try block covers all three parses, so once one throws, the slots after it stay 0.0.
		// For example, a bad slot-one entry with 100 and 200 in slots two and three sums to 0.
		try {
			fundOneAmount = convert.parseAmount(convert.convertOneAmount.getText().toString().replace(",", "").trim());
			fundTwoAmount = convert.parseAmount(convert.convertTwoAmount.getText().toString().replace(",", "").trim());
			fundThirdAmount = convert.parseAmount(convert.convertThirdAmount.getText().toString().replace(",", "").trim());
		} catch (Exception e) {
			
		}

		double tempUnit = fundOneAmount + fundTwoAmount + fundThirdAmount;
		// invenAmount is parsed outside the try block, so any exception from Double.parseDouble
		// propagates out of afterTextChanged.
		double totalUnit = Double.parseDouble(convert.preview.invenAmount);

		// Equal totals pass; only a strictly larger sum shows the notice, and the entered amounts
		// are left unchanged.
		if (tempUnit > totalUnit) {
			DialogHelper.showAcknowledgeDialog(convert, "轉換金額總合必須小於信託本金。");
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

}
