/*
 * Radio-group listener on AddUsuallyUseAcct that switches the form between two modes when the
 * checked id changes. It always hides the keyboard first. For addAgreeTransferAccount it clears
 * the labels and the second input, shows secondLabel and hides firstInput. For addOthersAccount it
 * does the reverse only when the session's biometric flag is on; otherwise it shows a message and
 * checks secondButton.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class TransferTypeCheckedListener implements RadioGroup.OnCheckedChangeListener
{
	private final EditText[] inputs;
	private final RadioButton firstButton;
	private final TextView firstLabel;
	private final TextView secondLabel;
	private final EditText firstInput;
	private final EditText secondInput;
	private final RadioButton secondButton;
	final AddUsuallyUseAcct acct;
	
	TransferTypeCheckedListener(AddUsuallyUseAcct acct, EditText[] inputs, RadioButton firstButton, TextView firstLabel, TextView secondLabel,
						EditText firstInput, EditText secondInput, RadioButton secondButton)
	{
		this.acct = acct;
		this.inputs = inputs;
		this.firstButton = firstButton;
		this.firstLabel = firstLabel;
		this.secondLabel = secondLabel;
		this.firstInput = firstInput;
		this.secondInput = secondInput;
		this.secondButton = secondButton;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		KeyboardUtils.hideKeyboard(acct, inputs);
		
		// Any id other than these two cases only hides the keyboard.
		switch (checkedId)
		{
			// Each mode hides one of secondLabel and firstInput, so only one of the two is visible
			// at a time.
			case R.id.addAgreeTransferAccount:
				firstButton.setChecked(false);
				firstLabel.setText("");
				secondLabel.setVisibility(View.VISIBLE);
				firstInput.setVisibility(View.GONE);
				secondLabel.setText("");
				secondInput.setText("");
				break;
			case R.id.addOthersAccount:
				// SessionInfo is read on every change, so the current flag value decides each time
				// this mode is picked.
				if(SessionInfo.getInstance().isBiometricEnabled())
				{
					firstLabel.setText("");
					secondButton.setChecked(false);
					secondLabel.setVisibility(View.GONE);
					firstInput.setVisibility(View.VISIBLE);
					secondInput.setText("");
				}
				else
				{
					// Without the flag, the message comes from string resources and secondButton
					// is set checked. The labels and inputs are left as they were.
					DialogHelper.showDefaultMessageDialog(acct, "訊息通知",acct.getResources().getString(R.string.nonagreeacctlistflag_message_y));
					secondButton.setChecked(true);
				}
				break;
		}
	}

}
