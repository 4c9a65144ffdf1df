/*
 * Submit handler for the immediate-transfer confirm screen. It runs the same optional
 * validateInput and captcha checks as the scheduled flow, this time against
 * confirm.checkImageIndexes. It then fills an F4000102 request with no transfer date. Finally it
 * passes the request to submitWithHandler with a TransferConfirmHandler.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F4000102;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.UiHelper;

import java.util.ArrayList;

class TransferConfirmClickListener implements View.OnClickListener {
	private final EditText captchaInput;
	/**
	 * Same positional layout as the scheduled flow: indexes 0 and 2 to 9 are read as Strings and
	 * index 1 is skipped, so the list needs at least ten entries.
	 */
	private final ArrayList transferFields;
	final TransferConfirm confirm;
	private final boolean captchaRequired;
	private final Button confirmButton;

	TransferConfirmClickListener(final TransferConfirm confirm, final boolean captchaRequired, final EditText captchaInput, 
			final ArrayList transferFields, final Button confirmButton) {
		this.confirm = confirm;
		this.captchaRequired = captchaRequired;
		this.captchaInput = captchaInput;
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
		
		// Each failed check shows an input-error dialog and returns before any request is built.
		if (!captchaRequired) {
					
			String checkValue = captchaInput.getText().toString();
			
			// Fewer than four characters, empty included, counts as incomplete.
			if (checkValue.equals("") || checkValue.length() < 4) {				
				DialogHelper.showDefaultMessageDialog(confirm, "輸入錯誤", "圖形驗證碼尚未輸入完全");
				return;
			}
			
			// The whole text must be digits, so "12a4" is rejected here.
			if (!checkValue.matches("[0-9]+?")) {
				DialogHelper.showDefaultMessageDialog(confirm, "輸入錯誤", "圖形驗證碼格式不符");				
				return;
			}
			
			// The last check compares the digits with the image indexes held by the screen.
			if (!UiHelper.matchesFourDigits(checkValue, confirm.checkImageIndexes)) {				
				DialogHelper.showDefaultMessageDialog(confirm, "輸入錯誤", "圖形驗證碼輸入錯誤");
				return;
			}
		}

		F4000102 parcel = new F4000102();
		
		parcel.trnsfrOutAccnt = (String) transferFields.get(0);
		
		parcel.trnsfrInBank = (String) transferFields.get(2);
		
		parcel.trnsfrInAccnt = (String) transferFields.get(3);
		
		parcel.trnsfrAmount = (String) transferFields.get(4);
		
		parcel.notePayer = (String) transferFields.get(5);
		
		parcel.notePayee = (String) transferFields.get(6);
		
		parcel.businessType = (String) transferFields.get(7);
		
		parcel.trnsToken = (String) transferFields.get(8);
		
		parcel.trnsInSetType = (String) transferFields.get(9);
		
		final TransferConfirmHandler handler = new TransferConfirmHandler(this);

		confirm.submitWithHandler(confirmButton, parcel, handler);
	}
}
