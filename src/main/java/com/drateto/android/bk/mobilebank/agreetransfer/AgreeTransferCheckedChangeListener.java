/*
 * Reacts to the user switching the transfer-target radio option on the agreed-transfer screen.
 * Each change first syncs the edit fields through KeyboardUtils and marks the activity busy. It
 * then reconfigures the label, input and hint trio through toggleInputField for the chosen option.
 * The common-account option reads the account data's non-agree list flag and may show a confirm
 * dialog. Every path ends with onResumeSetup.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class AgreeTransferCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
	
	/**
	 * Activity whose fields, resources and helpers this listener reads and drives; it also serves
	 * as the dialog context.
	 */
	final AgreeTransfer transfer;
	private final TextView label;
	private final EditText input;
	private final TextView hintLabel;
	private final EditText otherInput;
	private final EditText[] texts;
	private final RadioButton chosenButton;
	
	AgreeTransferCheckedChangeListener(final AgreeTransfer transfer, 
				final EditText[] texts, final TextView label, final EditText input,
				final TextView hintLabel, final EditText otherInput, final RadioButton chosenButton) {
		this.transfer = transfer;
		this.texts = texts;
		this.label = label;
		this.input = input;
		this.hintLabel = hintLabel;
		this.otherInput = otherInput;
		this.chosenButton = chosenButton;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
		KeyboardUtils.bindAllFields(transfer, texts);
		
		// Set on every checked change, including the early-break dialog path below, and not
		// cleared in this method.
		transfer.isBusy = true;

		switch (checkedId) {
		case R.id.choseInAgreeAccount:
			transfer.toggleInputField(label, input, hintLabel, "請選擇約定轉入帳號", false);		
			break;
		case R.id.usuallyUseAccount:
			// The length test runs first so an empty commonacctNo array never reaches index 0.
			// With flag "N" and no usable common account, the dialog's RadioCheckDialogListener
			// receives chosenButton, and the break skips toggleInputField, so the input is left as
			// it was; onResumeSetup still runs.
			if("N".equals(transfer.accountData.getNonAgreeAcctListFlag())
					&& (transfer.accountData.commonacctNo.length == 0 || transfer.accountData.commonacctNo[0] == null)){
				
				DialogHelper.showConfirmDialog(transfer, "訊息通知", transfer.getResources().getString(R.string.nonagreeacctlistflag_message_n), 
						new RadioCheckDialogListener(this, chosenButton));
		
				break;
			}
			
			// With flag "Y" the dialog is only a notice: its listener just dismisses, and the
			// field is still switched on the next step.
			if("Y".equals(transfer.accountData.getNonAgreeAcctListFlag())){
				
				DialogHelper.showConfirmDialog(transfer, "訊息通知", transfer.getResources().getString(R.string.nonagreeacctlistflag_message_y), 
						new DialogDismissListener(this));
			}
			
			transfer.toggleInputField(label, input, hintLabel, "請選擇轉入帳號", false);		
			break;
		case R.id.othersAccount:
			// Only this option passes true to toggleInputField; otherInput then has its focus
			// cleared.
			transfer.toggleInputField(label, input, hintLabel, "請選擇轉入帳號", true);	
			otherInput.clearFocus();	
			break;
		}
		
		transfer.onResumeSetup();
	}

}
