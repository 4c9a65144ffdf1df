/*
 * Handles the confirm and cancel buttons of the add-agreed-account query screen. Confirm reads the
 * owner's bank-code, account-selection and account-input fields. It checks that the field needed
 * for the current bank kind and currency is filled, and on the first empty one it shows a message
 * dialog, focuses a field and stops with break. When every check passes it builds a two-entry list
 * and stores it on the owner if the update check is on. It then sends the OTP request when that
 * security type is chosen and opens the confirm screen. Cancel clears the owner's data and
 * returns.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.view.View;
import android.view.View.OnClickListener;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes;

import java.util.ArrayList;

/**
 * 其他服務 - 新增約定轉入帳號設定 - 點擊按鈕事件
 * 
 * 
 */
class AddAgreeTransferAcctClickListener implements OnClickListener {
	
	final AddAgreeTransferAcctQuery query;
	
	AddAgreeTransferAcctClickListener(AddAgreeTransferAcctQuery query) {
		this.query = query;
	}
	
	@Override
	public void onClick(View view) {
		
		switch (view.getId()) {
		// 確定
		case R.id.add_gree_query_confirm_button:
			
			String tcbAcount = query.tcbBankText.getText().toString();																	// 本行銀行代碼
			String strSelectAccountText = query.selectAccountText.getText().toString();													// 本行選擇轉帳帳號
			String strSelectBankText = query.selectBankText.getText().toString();														// 他/外行銀行代碼
			String strAccountEdit = query.accountEdit.getText().toString();																// 他/外行轉帳帳號
			String errorMessageTitle = query.getResources().getString(R.string.message_title);											// 錯誤訊息標題
			String strNotEmptyInput = query.getResources().getString(R.string.message_not_empty_input);									// 輸入不能為空
			String strNotEmptySelect = query.getResources().getString(R.string.message_not_empty_select);								// 選擇不能為空
			String itemTitle_3 = query.getResources().getString(R.string.add_gree_query_title_3);										// 轉入銀行代碼
			
			// Bank kind is checked before currency: own-bank always needs the own-bank code, and
			// only for other banks does the currency decide which field must be filled.
			if (query.bankKind == AddAgreeTransferAcctQuery.TransferBankKind.TCB) 
			{
				if ("".equals(tcbAcount)) 
				{
					DialogHelper.showDefaultMessageDialog(query, errorMessageTitle, String.format(strNotEmptySelect, itemTitle_3));
					query.tcbBankText.requestFocus();
					// break leaves the whole switch, so no later check and no navigation runs
					// after a failed check.
					break;
				}
			}
			else if (query.transferType == AddAgreeTransferAcctQuery.TransferType.TW) 
			{
				if ("".equals(strSelectBankText)) 
				{
					DialogHelper.showDefaultMessageDialog(query, errorMessageTitle, String.format(strNotEmptySelect, itemTitle_3));
					query.selectAccountText.requestFocus();
					break;
				}
			} 
			else if (query.transferType == AddAgreeTransferAcctQuery.TransferType.Foreign) 
			{
				if ("".equals(tcbAcount)) 
				{
					DialogHelper.showDefaultMessageDialog(query, errorMessageTitle, String.format(strNotEmptySelect, itemTitle_3));
					query.tcbBankText.requestFocus();
					break;
				}
			}
			
			String itemTitle_4 = query.getResources().getString(R.string.add_gree_query_title_4);										// 轉帳帳號
			
			// Own-bank uses the selected account and the select message; other banks use the
			// free-text account input and the input message.
			if (query.bankKind == AddAgreeTransferAcctQuery.TransferBankKind.TCB) 
			{
				if ("".equals(strSelectAccountText)) 
				{
					DialogHelper.showDefaultMessageDialog(query, errorMessageTitle, String.format(strNotEmptySelect, itemTitle_4));
					query.selectAccountText.requestFocus();
					break;
				}
			} 
			else 
			{
				if ("".equals(strAccountEdit)) 
				{
					DialogHelper.showDefaultMessageDialog(query, errorMessageTitle, String.format(strNotEmptyInput, itemTitle_4));
					query.accountEdit.requestFocus();
					break;
				}
			}
				
			// Index 0 holds the account from whichever field matches the current bank kind.
			ArrayList<String> selectList = new ArrayList<String>();
				
			// 本行, 他行
			selectList.add(0, query.bankKind == AddAgreeTransferAcctQuery.TransferBankKind.TCB ? query.selectAccountText.getText().toString() : query.accountEdit.getText().toString());
				
			// 幣別
			selectList.add(1, query.transferType == AddAgreeTransferAcctQuery.TransferType.TW ? "" : "");
				
			if (AppConfig.getUpdateCheck()) 
			{
				query.listD = selectList;
	
				// A false result from sendRequest skips the navigation below; a true result falls
				// through to open the confirm screen.
				if (SecurityTypes.SecurityType.OTP == query.securityType) 
				{
					// OTP
					if(!query.sendRequest(query))
						break;
				}
			} 

			// Reached when the update check is off, when the security type is not OTP, or after a
			// successful OTP request.
			query.goToActivity(AddAgreeTransferAcctConfirm.class);
			
			break;
			
		// 取消
		case R.id.add_gree_query_cancel_button:
			query.clearAndReturn();
		}
	}
}
