/*
 * Click handler for choosing the transfer-out account. It passes the host activity and the fields
 * to KeyboardUtils.bindAllFields, then opens the host's item picker over the out-account list of
 * the F5000101 reply. It forwards the form's currency, radio, amount and rate views unchanged, so
 * the picker updates the same widgets.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.object.F5000101;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class OutAccountClickListener implements android.view.View.OnClickListener {
	private final EditText[] fields;
	private final EditText amountEdit;
	private final TextView outputView;
	private final TextView currencyFlag;
	private final EditText rateEdit;
	private final RadioButton firstRadioButton;
	private final RadioButton secondRadioButton;
	private final TextView labelView;
	private final EditText decimalEdit;
	private final TextView amountLabel;
	private final F5000101 data;
	private final RadioButton checkRadio;
	
	final ForeignDepositHost owner;

	/**
	 * The constructor stores the flag parameter as amountLabel and the selectRadio parameter as
	 * checkRadio.
	 */
	OutAccountClickListener(ForeignDepositHost owner,
			EditText[] fields, 
			F5000101 f5000101,
			TextView currencyFlag,
			RadioButton firstRadioButton,
			RadioButton secondRadioButton,
			TextView outputView,
			TextView flag,
			EditText editText,
			TextView labelView,
			EditText decimalEdit,
			RadioButton selectRadio,
			EditText rateEdit) {
		
		this.owner = owner;
		this.fields = fields;
		this.data = f5000101;
		this.currencyFlag = currencyFlag;
		this.firstRadioButton = firstRadioButton;
		this.secondRadioButton = secondRadioButton;
		this.outputView = outputView;
		this.amountLabel = flag;
		this.amountEdit = editText;
		this.labelView = labelView;
		this.decimalEdit = decimalEdit;
		this.checkRadio = selectRadio;
		this.rateEdit = rateEdit;
    }

	@Override
	public void onClick(View view) {
		KeyboardUtils.bindAllFields(owner.transfer, fields);
		// A null or empty out-account array leaves the click with only the bindAllFields step.
		if (data.trnsfrOutAccnt != null && data.trnsfrOutAccnt.length > 0) {
			// Mode 0, with null in the set-type and nickname slots. The out-currency list is read
			// at the host's accountIndex when clicked, not when the listener was built.
			owner.transfer.showItemPicker("請選擇轉出帳號",
					0,
					data.trnsfrOutAccnt,
					data.trnsfrInName,
					null,
					null,
					currencyFlag,
					data.getTrnsOutCurr(owner.transfer.accountIndex),
					firstRadioButton,
					secondRadioButton,
					outputView,
					amountLabel,
					amountEdit,
					labelView,
					decimalEdit,
					checkRadio,
					rateEdit,
					data.trnsfrOutName);
		}
	}
}
