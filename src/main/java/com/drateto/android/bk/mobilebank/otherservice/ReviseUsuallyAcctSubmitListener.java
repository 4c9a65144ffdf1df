/*
 * Submit button for the edit-common-account screen. It disables the button, runs bindAllFields on
 * the inputs, reads the bank code, the account number without dashes and the nickname, and shows a
 * message for the first empty value. When all three are filled and the nickname passes the
 * special-character check, it sets the owner's flag. It then either builds label-value rows for
 * the SSL OTP confirm screen or calls bindButton directly with the parsed bank code.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.menu.function.others.SSLOTPatOthersConfirm;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.tcb.ui.UiHelper;

import java.util.ArrayList;

/**
 * 其他服務 - 修改常用轉入帳號設定(提交按鈕事件)
 * 
 * 
 */
class ReviseUsuallyAcctSubmitListener implements OnClickListener {

	private final Button submitButton;										// 提交按鈕
	private final EditText[] inputFields;									// 輸入欄位
	private final TextView bankCodeView;									// 銀行代碼
	private final TextView accountNoView;									// 帳號
	private final EditText accountNameInput;								// 好記名稱
	final ReivseUsuallyUseAcct owner;										// Owner

	ReviseUsuallyAcctSubmitListener(ReivseUsuallyUseAcct owner,
									Button submitButton,
									EditText[] inputFields,
									TextView bankCodeView,
									TextView accountNoView,
									EditText accountNameInput) {
		
		this.owner = owner;
		this.submitButton = submitButton;
		this.inputFields = inputFields;
		this.bankCodeView = bankCodeView;
		this.accountNoView = accountNoView;
		this.accountNameInput = accountNameInput;
	}

	@Override
	public void onClick(View v) {

		// Clickability is turned off during the checks and turned back on in every branch before
		// any dialog or request.
		submitButton.setClickable(false);
		KeyboardUtils.bindAllFields(owner, inputFields);

		String strBankCode		= bankCodeView.getText().toString();								// 銀行代碼
		// Dashes are stripped, so 123-456-789 becomes 123456789.
		String strAccountNo		= accountNoView.getText().toString().replace("-", "");				// 帳號
		String strAccountName	= accountNameInput.getText().toString();							// 好記名稱

		// 銀行不能為空
		if (strBankCode.equals("")) {
			submitButton.setClickable(true);
			DialogHelper.showDefaultMessageDialog(owner, "", "請選取銀行代碼");	
		// 帳號不能為空
		} else if (strAccountNo.equals("")) {
			submitButton.setClickable(true);
			DialogHelper.showDefaultMessageDialog(owner, "", "");
		// 好記名稱不能為空
		} else if (strAccountName.equals("")) {
			submitButton.setClickable(true);
			DialogHelper.showDefaultMessageDialog(owner, "", "請輸入好記名稱");	
		} else {
			submitButton.setClickable(true);

			// 檢查好記名稱
			if ( UiHelper.validateNoSpecialCharsWithButton(owner, new String[] { strAccountName }, submitButton) ) {

				// 標記輸入檢查已通過
				owner.flag = true;

				// 使用 SSL OTP 時，顯示確認畫面
				if (AppConfig.getUpdateCheck()) {

					ArrayList<String> displayTextList = new ArrayList<String>();
					// "label,value" rows, as the confirm screen splits them
					displayTextList.add( "銀行代碼," + strBankCode );
					displayTextList.add( "帳號," + strAccountNo );
					displayTextList.add( "好記名稱," + strAccountName );

					// pageIndex 2 and listB are set on the owner before sendRequest is called.
					owner.pageIndex = 2;
					owner.listB = displayTextList;
					
					// The confirm screen starts only when sendRequest returns true.
					if(owner.sendRequest(owner))
						owner.startServiceActivity(SSLOTPatOthersConfirm.class, displayTextList, StarterHolder.AccountChangeType.UsuallyAcctSetting, owner.pageIndex);
					
				// 不使用 SSL OTP
				} else {
					// The bank code must contain a dash: the text before the first dash is kept
					// and its spaces are removed, so "004 - Bank" gives "004".
					owner.bindButton(submitButton, "2", strBankCode.substring(0, strBankCode.indexOf("-")).replace(" ", ""), strAccountNo, strAccountName);			
				}
			}
		}
	}
}
