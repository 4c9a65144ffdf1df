/*
 * Validates the electricity bill form and hands the entered values on. onClick reads the selected
 * account with its dashes removed, and the trimmed deadline, electric number, amount and check
 * code. It computes the expected check digit through BarcodeCheckDigits, then runs an ordered
 * chain of tests in which the first failure shows an error dialog and stops. When every test
 * passes, the values go into a seven-item list with the query's business type and token.
 * ConfirmElectricityFeePayments then opens, unless the update check is on and sendRequest returns
 * false.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F7000104;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.tcb.ui.UiHelper;

import java.util.ArrayList;

class ElectricityConfirmClickListener implements View.OnClickListener {
	final ElectricityFeeHandler wrapper;
	private final TextView accountView;
	private final EditText deadlineField;
	private final EditText phoneField;
	private final EditText amountField;
	private final EditText checkCodeField;
	private final EditText[] texts;
	private final F7000104 info;

	ElectricityConfirmClickListener(ElectricityFeeHandler wrapper, EditText[] texts,
			TextView accountView, EditText deadlineField, EditText phoneField,
			EditText amountField, EditText checkCodeField, F7000104 info) {
		this.wrapper = wrapper;
		this.texts = texts;
		this.accountView = accountView;
		this.deadlineField = deadlineField;
		this.phoneField = phoneField;
		this.amountField = amountField;
		this.checkCodeField = checkCodeField;
		this.info = info;
	}

	public void onClick(View v) {
		KeyboardUtils.bindAllFields(this.wrapper.fee, this.texts);
		// An account text that is empty once its dashes are dropped means no account was picked,
		// and it is rejected first.
		String account = this.accountView.getText().toString().replace("-",
				"");
		String deadline = this.deadlineField.getText().toString().trim();
		String phone = this.phoneField.getText().toString().trim();
		String amount = this.amountField.getText().toString().trim();
		String checkCode = this.checkCodeField.getText().toString()
				.trim();
		// verCode stays empty unless all four fields are pure digits (the check digit sums digits
		// only), so an electric number with a letter fails the final comparison.
		String verCode = "";
		if ((UiHelper.isAllDigits(checkCode))
				&& (UiHelper.isAllDigits(deadline))
				&& (UiHelper.isAllDigits(phone))
				&& (UiHelper.isAllDigits(checkCode))
				&& (UiHelper.isAllDigits(amount))) {
			verCode = String
					.valueOf(BarcodeCheckDigits.computeCheckDigitWithSuffix(
							deadline, phone, checkCode, amount));
		}
		if (account.equals("")) {
			DialogHelper.showDefaultMessageDialog(this.wrapper.fee, "輸入錯誤",
					"尚未選取扣款帳號");
		} else if ((deadline.equals("")) || (deadline.length() != 7)) {
			DialogHelper.showDefaultMessageDialog(this.wrapper.fee, "輸入錯誤",
					"代收期限尚未輸入完全");
		} else if (!UiHelper.isAllDigits(deadline)) {
			DialogHelper.showDefaultMessageDialog(this.wrapper.fee, "輸入錯誤",
					"代收期限格式應為數字");
		} else if (UiHelper.isBeforeYesterday(deadline)) {
			DialogHelper.showDefaultMessageDialog(this.wrapper.fee, "輸入錯誤",
					"此項費用已逾代收期限，無法進行繳納。");
		} else if ((phone.equals("")) || (phone.length() != 11)) {
			DialogHelper.showDefaultMessageDialog(this.wrapper.fee, "輸入錯誤",
					"電號尚未輸入完全");
		} else if (!UiHelper.isAlphanumeric(phone)) {
			DialogHelper.showDefaultMessageDialog(this.wrapper.fee, "輸入錯誤",
					"電號格式不符");
		} else if (amount.equals("")) {
			DialogHelper.showDefaultMessageDialog(this.wrapper.fee, "輸入錯誤",
					"尚未輸入應繳金額");
		} else if ((!amount.matches("[0-9]+?")) || (amount.startsWith("0"))) {
			DialogHelper.showDefaultMessageDialog(this.wrapper.fee, "輸入錯誤",
					"繳款金額格式不符");
		} else if ((checkCode.equals("")) || (checkCode.length() != 3)) {
			DialogHelper.showDefaultMessageDialog(this.wrapper.fee, "輸入錯誤",
					"查核碼尚未輸入完全");
		} else if (!UiHelper.isAllDigits(checkCode)) {
			DialogHelper.showDefaultMessageDialog(this.wrapper.fee, "輸入錯誤",
					"查核碼格式不符");
		} else if (!checkCode.substring(0, 1).equals(verCode)) {
			DialogHelper.showDefaultMessageDialog(this.wrapper.fee, "輸入錯誤",
					"檢查碼錯誤,請確認條碼是否輸入正確");
		} else {
			// Index order of the list: account, deadline, electric number, check code, amount,
			// business type, token.
			ArrayList<String> data = new ArrayList<String>();
			data.add(0, account);
			data.add(1, deadline);
			data.add(2, phone);
			data.add(3, checkCode);
			data.add(4, amount);
			data.add(5, this.info.businessType);
			data.add(6, this.info.trnsToken);
			// With the update check on, the list is also kept in fee.fundList, and a false result
			// from sendRequest ends the click without opening the confirmation screen.
			if (AppConfig.getUpdateCheck()) {
				this.wrapper.fee.fundList = data;
				if (!this.wrapper.fee
						.sendRequest(this.wrapper.fee)) {
					return;
				}
			}
			this.wrapper.fee.startActivityWithList(
					ConfirmElectricityFeePayments.class, "electricityFeeData",
					data);
		}
	}
}
