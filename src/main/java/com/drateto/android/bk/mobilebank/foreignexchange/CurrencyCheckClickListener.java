/*
 * Click handler that resets the amount inputs and rate text, checks that both account views hold
 * text, and then opens the host activity's currency switcher. The out-currency and in-currency
 * arrays it passes come from the F5000101 reply. It hands every view it holds to
 * showCurrencySwitcherDialog unchanged, so that dialog works on the same widgets as the form.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.object.F5000101;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class CurrencyCheckClickListener implements android.view.View.OnClickListener {

	private final EditText[] fields;
	
	private final EditText amountEdit;
	
	private final EditText decimalEdit;
	private final TextView showrate, inputOne, inputTwo;
	
	/**
	 * Reply whose per-index currency arrays feed the switcher; it is kept by reference, so the
	 * arrays are read at click time.
	 */
	private final F5000101 data;
	
	private final TextView outPutView;
	private final RadioButton firstRadioButton;
	private final RadioButton secondRadioButton;
	private final TextView labelView;

    final ForeignDepositHost owner;
    

	CurrencyCheckClickListener(ForeignDepositHost owner,
			EditText[] fields,
			EditText editText,
			EditText decimalEdit,
			TextView showratetest,
			TextView InAccountView,
			TextView OutAccountView,
			F5000101 f5000101,
			TextView outPutView,
			RadioButton firstRadioButton,
			RadioButton secondRadioButton,
			TextView labelView) {
		this.owner = owner;
		this.fields = fields;
		this.amountEdit = editText;
		this.decimalEdit = decimalEdit;
		this.showrate = showratetest;
		
		this.inputOne = InAccountView;
		this.inputTwo = OutAccountView;
		this.data = f5000101;
		
		this.outPutView = outPutView;
		this.firstRadioButton = firstRadioButton;
		this.secondRadioButton = secondRadioButton;
		this.labelView = labelView;
    }

	@Override
	public void onClick(View view) {
		KeyboardUtils.bindAllFields(owner.transfer, fields);
		// The amount and decimal inputs are made visible before any check, so they show even when
		// the click ends in the error dialog.
		amountEdit.setVisibility(View.VISIBLE);
		decimalEdit.setVisibility(View.VISIBLE);
		// The previous rate text is cleared on every click, including clicks that fail the checks
		// below.
		showrate.setText("");
		String inTextView = inputOne.getText().toString();
		String outTextView = inputTwo.getText().toString();
		// If either account view is empty, the error dialog is shown and no currency list is read.
		if (inTextView.equals("") || outTextView.equals("")) {
			DialogHelper.showDefaultMessageDialog(owner.transfer, "錯誤操作", 
					"請先選擇轉入帳號與轉出帳號，轉入幣別因轉入帳號而不同，"
					+ "而轉出幣別亦因轉出帳號的不同，有不同的設定。");
		}
		else {
			// Both currency arrays, read at accountIndex and typeIndex, must be non-null and
			// non-empty; otherwise the click ends here without any message.
			if (data.getTrnsOutCurr(owner.transfer.accountIndex) != null
					&& data.getTrnsInCurr(owner.transfer.typeIndex) != null
					&& data.getTrnsOutCurr(owner.transfer.accountIndex).length > 0
					&& data.getTrnsInCurr(owner.transfer.typeIndex).length > 0) {
				// Each picked flag chooses between a live index and its Copy. accountPicked
				// selects accountIndex or accountIndexCopy for the out-currencies, and
				// currencyPicked selects typeIndex or typeIndexCopy for the in-currencies. For
				// example, accountPicked false and currencyPicked true reads the out-currencies at
				// accountIndexCopy and the in-currencies at typeIndex.
				if (owner.transfer.accountPicked && owner.transfer.currencyPicked) {
					owner.transfer.showCurrencySwitcherDialog(data.getTrnsOutCurr(owner.transfer.accountIndex),data.getTrnsInCurr(owner.transfer.typeIndex), outPutView,
							firstRadioButton, secondRadioButton, inputOne, inputTwo, showrate, amountEdit,
							decimalEdit, labelView);
				} else if (!owner.transfer.accountPicked && owner.transfer.currencyPicked) {
					owner.transfer.showCurrencySwitcherDialog(data.getTrnsOutCurr(owner.transfer.accountIndexCopy), data.getTrnsInCurr(owner.transfer.typeIndex), outPutView,
							firstRadioButton, secondRadioButton, inputOne, inputTwo, showrate, amountEdit,
							decimalEdit, labelView);
				} else if (owner.transfer.accountPicked && !owner.transfer.currencyPicked) {
					owner.transfer.showCurrencySwitcherDialog(data.getTrnsOutCurr(owner.transfer.accountIndex), data.getTrnsInCurr(owner.transfer.typeIndexCopy), outPutView,
							firstRadioButton, secondRadioButton, inputOne, inputTwo, showrate, amountEdit,
							decimalEdit, labelView);
				} else if (!owner.transfer.accountPicked && !owner.transfer.currencyPicked) {
					owner.transfer.showCurrencySwitcherDialog(data.getTrnsOutCurr(owner.transfer.accountIndexCopy), data.getTrnsInCurr(owner.transfer.typeIndexCopy), outPutView,
							firstRadioButton, secondRadioButton, inputOne, inputTwo, showrate, amountEdit,
							decimalEdit, labelView);
				} else {
					owner.transfer.showCurrencySwitcherDialog(data.getTrnsOutCurr(owner.transfer.accountIndexCopy), data.getTrnsInCurr(owner.transfer.typeIndexCopy), outPutView,
							firstRadioButton, secondRadioButton, inputOne, inputTwo, showrate, amountEdit,
							decimalEdit, labelView);
				}
			}
		}
	}
}
