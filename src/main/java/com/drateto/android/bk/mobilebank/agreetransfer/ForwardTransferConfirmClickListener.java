/*
 * Submit handler for the scheduled-transfer confirm screen. It runs the screen's validateInput
 * when the update flag is on. When captchaRequired is false it checks the typed captcha against
 * confirm.checkIndexes. It then copies the transfer fields and formatted date into an F4000401
 * request. Finally it hands the request to submitWithHandler together with a
 * ForwardTransferConfirmHandler that later builds the result screen.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F4000401;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.UiHelper;

import java.util.ArrayList;

class ForwardTransferConfirmClickListener implements View.OnClickListener {
	
	private final String transferDate;
	private final EditText captchaInput;
	/**
	 * Positional String values: 0 out account, 2 in bank, 3 in account, 4 amount, 5 payer note, 6
	 * payee note, 7 business type, 8 token, 9 in-set type. Index 1 is not read. Fewer than ten
	 * entries makes get throw.
	 */
	private final ArrayList transferFields;
	final ForwardTransferConfirm confirm;
	private final boolean captchaRequired;
	private final Button confirmButton;

	ForwardTransferConfirmClickListener(final ForwardTransferConfirm confirm, final boolean captchaRequired, final EditText captchaInput, 
			final String transferDate, final ArrayList transferFields, final Button confirmButton) {
		this.confirm = confirm;
		this.captchaRequired = captchaRequired;
		this.captchaInput = captchaInput;
		this.transferDate = transferDate;
		this.transferFields = transferFields;
		this.confirmButton = confirmButton;

	}

	@Override
	public void onClick(View v) {
		
		if(AppConfig.getUpdateCheck()){
			
			if(!confirm.validateInput()){
				return;
			}
		}	
		
		// The three captcha checks below run only when captchaRequired is false, and each failure
		// shows an input-error dialog and returns.
		if (!captchaRequired) {
					
			String checkValue = captchaInput.getText().toString();
			
			// The length test also rejects empty text, so "123" is reported as incomplete.
			if (checkValue.equals("") || checkValue.length() < 4) {				
				DialogHelper.showDefaultMessageDialog(confirm, "輸入錯誤", "圖形驗證碼尚未輸入完全");
				return;
			}
			
			// matches needs the whole text to be digits: "12a4" fails here, while "12345" goes on
			// to the final check.
			if (!checkValue.matches("[0-9]+?")) {
				DialogHelper.showDefaultMessageDialog(confirm, "輸入錯誤", "圖形驗證碼格式不符");				
				return;
			}
			
			if (!UiHelper.matchesFourDigits(checkValue, confirm.checkIndexes)) {				
				DialogHelper.showDefaultMessageDialog(confirm, "輸入錯誤", "圖形驗證碼輸入錯誤");
				return;
			}				
		}

		F4000401 parcel = new F4000401();
		
		// The raw date from the screen is reformatted by DateFormatter before it is sent.
		parcel.trnsfrDate = DateFormatter
				.formatTransferDate(transferDate);
		
		parcel.trnsfrOutAccnt = (String) transferFields.get(0);
		
		parcel.trnsfrInBank = (String) transferFields.get(2);
		
		parcel.trnsfrInAccnt = (String) transferFields.get(3);
		
		parcel.trnsfrAmount = (String) transferFields.get(4);
		
		parcel.notePayer = (String) transferFields.get(5);
		
		parcel.notePayee = (String) transferFields.get(6);
		
		parcel.businessType = (String) transferFields.get(7);
		
		parcel.trnsToken = (String) transferFields.get(8);
		
		parcel.trnsInSetType = (String) transferFields.get(9);
		
		// The handler keeps this listener so its result path can reach
		// confirm.startResultActivity.
		final ForwardTransferConfirmHandler handler = new ForwardTransferConfirmHandler(this);

		confirm.submitWithHandler(confirmButton, parcel, handler);
	}
}
