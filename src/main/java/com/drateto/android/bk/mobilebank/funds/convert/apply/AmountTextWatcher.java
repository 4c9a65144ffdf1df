/*
 * Compares each edit of FundConvertPage's amount field with the trust principal, checking allRadio
 * with a warning once the principal is reached and partRadio while below it.
 */
package com.drateto.android.bk.mobilebank.funds.convert.apply;

import android.text.Editable;
import android.text.TextWatcher;

import com.drateto.android.bk.tcb.dialog.DialogHelper;

class AmountTextWatcher implements TextWatcher {
	final FundConvertPage owner;

	AmountTextWatcher(FundConvertPage owner){
		this.owner = owner;
	}
	
	@Override
	public void afterTextChanged(Editable editable) {
		// Example with a principal of 5000: typing 5000 selects allRadio and 4999.5 selects
		// partRadio. Unparseable text, such as empty or comma-grouped input, changes nothing.
		try {
			// 轉換金額必須小於信託本金
			if (Double
					.parseDouble(owner.amountInput.getText().toString()) >= Double
							.parseDouble(owner.previewData.invenAmount)) {
				DialogHelper.showAcknowledgeDialog(owner, "轉換金額必須小於信託本金。");
				owner.allRadio.setChecked(true);
			} else {
				owner.partRadio.setChecked(true);
			}

		} catch (Exception e) {
		}
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
	}
}
