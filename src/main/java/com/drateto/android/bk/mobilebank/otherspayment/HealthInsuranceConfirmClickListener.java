/*
 * Validates the three health insurance bar codes and forwards them. onClick upper-cases all three
 * inputs and takes the two characters at indexes 4 and 5 of the third code as the entered check
 * value. The expected value comes from BarcodeCheckDigits.buildVerifyCode, computed only when the
 * lengths are 9, 16 and 15. An ordered chain of tests shows the first failing error. On success,
 * the characters after index 5 of the third code become a payer number, and a seven-item list goes
 * to ConfirmHealthInsurance, after a sendRequest that must succeed when the update check is on.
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

class HealthInsuranceConfirmClickListener implements View.OnClickListener {
	final HealthInsuranceHandler handler;
	private final TextView accountView;
	private final EditText barCodeOne;
	private final EditText barCodeTwo;
	private final EditText barCodeThird;
	private final EditText[] texts;
	private final F7000104 info;

	HealthInsuranceConfirmClickListener(HealthInsuranceHandler handler, EditText[] texts,
			TextView accountView, EditText barCodeOne, EditText barCodeTwo,
			EditText barCodeThird, F7000104 info) {
		this.handler = handler;
		this.texts = texts;
		this.accountView = accountView;
		this.barCodeOne = barCodeOne;
		this.barCodeTwo = barCodeTwo;
		this.barCodeThird = barCodeThird;
		this.info = info;
	}

	public void onClick(View v) {
		KeyboardUtils.bindAllFields(this.handler.insurance, this.texts);
		String account = this.accountView.getText().toString().replace("-",
				"");
		String firstBarCode = this.barCodeOne.getText().toString()
				.toUpperCase();
		String secondBarCode = this.barCodeTwo.getText().toString()
				.toUpperCase();

		String thirdBarCode = this.barCodeThird.getText().toString()
				.toUpperCase();

		String check = "";
		String verCode = "";
		// the check code sits at characters 4-5 of the third barcode
		if (thirdBarCode.length() > 6) {
			check = thirdBarCode.substring(4, 6);
		}

		// verCode stays empty when any length is wrong, but the length tests below reject such
		// input before the check comparison is reached.
		if ((firstBarCode.length() == 9) && (secondBarCode.length() == 16)
				&& (thirdBarCode.length() == 15)) {
			verCode = BarcodeCheckDigits.buildVerifyCode(firstBarCode,
					secondBarCode, thirdBarCode);
		}

		if (account.equals("")) {
			DialogHelper.showDefaultMessageDialog(this.handler.insurance, "輸入錯誤",
					"尚未選取扣款帳號");
		} else if ((firstBarCode.equals("")) || (firstBarCode.length() != 9)) {
			DialogHelper.showDefaultMessageDialog(this.handler.insurance, "輸入錯誤",
					"條碼一長度不符規則");
		} else if (!UiHelper.isAlphanumericOnly(firstBarCode)) {
			DialogHelper.showDefaultMessageDialog(this.handler.insurance, "輸入錯誤",
					"條碼一不符規則");
		} else if ((secondBarCode.equals(""))
				|| (secondBarCode.length() != 16)) {
			DialogHelper.showDefaultMessageDialog(this.handler.insurance, "輸入錯誤",
					"條碼二長度不符規則");
		} else if (!UiHelper.isAlphanumericOnly(secondBarCode)) {
			DialogHelper.showDefaultMessageDialog(this.handler.insurance, "輸入錯誤",
					"條碼二不符規則");
		} else if ((thirdBarCode.equals("")) || (thirdBarCode.length() != 15)) {
			DialogHelper.showDefaultMessageDialog(this.handler.insurance, "輸入錯誤",
					"條碼三長度不符規則");
		} else if (!UiHelper.isAlphanumericOnly(thirdBarCode)) {
			DialogHelper.showDefaultMessageDialog(this.handler.insurance, "輸入錯誤",
					"條碼三不符規則");
		} else if (!check.equals(verCode)) {
			DialogHelper.showDefaultMessageDialog(this.handler.insurance, "輸入錯誤",
					"檢查碼錯誤,請確認條碼是否輸入正確");
		} else {
			// The last nine characters (indexes 6 to 14) are parsed as an int, which fits since
			// nine digits stay below the int limit and drops leading zeros: "000012345" becomes
			// "12345". A letter there raises NumberFormatException, which is reported as a
			// third-code rule error.
			String payerId = thirdBarCode.substring(6,
					thirdBarCode.length());

			try {
				payerId = "" + Integer.parseInt(payerId);
			} catch (NumberFormatException e) {
				DialogHelper.showDefaultMessageDialog(this.handler.insurance, "輸入錯誤",
						"條碼三不符規則");
				return;
			}

			// Index order of the list: account, first, second and third codes, payer number,
			// business type, token.
			ArrayList<String> data = new ArrayList<String>();
			data.add(0, account);
			data.add(1, firstBarCode);
			data.add(2, secondBarCode);
			data.add(3, thirdBarCode);
			data.add(4, payerId);
			data.add(5, this.info.businessType);
			data.add(6, this.info.trnsToken);
			// With the update check on, the list is also kept in healthInsuranceData, which
			// HealthInsuranceHandler uses on message 88881051 to open the same confirmation
			// screen. A false sendRequest result ends the click here.
			if (AppConfig.getUpdateCheck()) {
				this.handler.insurance.healthInsuranceData = data;
				if (!this.handler.insurance
						.sendRequest(this.handler.insurance)) {
					return;
				}
			}
			this.handler.insurance.startActivityWithList(ConfirmHealthInsurance.class,
					data, "healthInsuranceData");
		}
	}
}
