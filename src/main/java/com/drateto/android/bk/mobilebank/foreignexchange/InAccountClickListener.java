/*
 * Click handler for choosing the transfer-in account. It passes the host activity and the form's
 * fields to KeyboardUtils.bindAllFields, then opens the host's item picker over the in-account
 * arrays of the F5000101 reply. It forwards the currency label, radio buttons, amount inputs,
 * check radio and rate field untouched, so the picker works on the same widgets as the form.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.object.F5000101;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class InAccountClickListener implements android.view.View.OnClickListener {
	private final EditText[] fields;
	private final EditText amountEdit;
	
	private final TextView decimalPointLabel;
	private final EditText decimalEdit;
	private final TextView currencyFlag;
	private final TextView amountLabel;
	
	private final TextView outPutview;
	
	private final F5000101 f5000101;
	
	private final RadioButton firstRadioButton;
	private final RadioButton secondRadioButton;
	private final EditText rateEdit;
	private final RadioButton checkRadio;
	
	final ForeignDepositHost owner;
	

	InAccountClickListener(ForeignDepositHost owner,
			EditText[] fields,
			F5000101 data,
			TextView currencyFlag,
			RadioButton firstRadioButton,
			RadioButton secondRadioButton,
			TextView outPutview,
			TextView amountLabel,
			EditText amountEdit,
			TextView decimalPointLabel,
			EditText decimalEdit,
			RadioButton checkRadio,
			EditText rateEdit) {
		this.owner = owner;
		this.fields = fields;
		this.currencyFlag = currencyFlag;
		this.f5000101 = data;
		
		this.firstRadioButton = firstRadioButton;
		this.secondRadioButton = secondRadioButton;
		this.outPutview = outPutview;
		this.amountLabel = amountLabel;
		this.amountEdit = amountEdit;
		this.decimalPointLabel = decimalPointLabel;
		this.decimalEdit = decimalEdit;
		this.checkRadio = checkRadio;
		this.rateEdit = rateEdit;
    }

	@Override
	public void onClick(View view) {
		KeyboardUtils.bindAllFields(owner.transfer, fields);
		// No picker opens when the reply has no in-accounts, whether that array is null or empty;
		// the click then does only the bindAllFields step.
		if (f5000101.trnsfrInAccnt != null && f5000101.trnsfrInAccnt.length > 0) {
			// Mode 1, with the account, name, set-type and nickname arrays. The in-currency list
			// is read at the host's typeIndex when the click happens, not when the listener was
			// built.
			owner.transfer.showItemPicker("請選擇約定轉入帳號",
					1,
					f5000101.trnsfrInAccnt,
					f5000101.trnsfrInName,
					f5000101.trnsInSetType,
					f5000101.acctNickName,
					currencyFlag,
					f5000101.getTrnsInCurr(owner.transfer.typeIndex),
					firstRadioButton,
					secondRadioButton,
					outPutview,
					amountLabel,
					amountEdit,
					decimalPointLabel,
					decimalEdit,
					checkRadio,
					rateEdit,
					f5000101.trnsfrOutName);
		}
	}
}
