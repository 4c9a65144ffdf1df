/*
 * Closes the error dialog of the add-agreed-account screen. Before closing it clears the owner's
 * matchedBanks list and, when a bank adapter exists, reloads that adapter with the account list
 * given at construction.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

/**
 * 其他服務 - 新增約定轉入帳號設定 -錯誤訊息關閉後事件
 * 
 * 
 */
class AddAgreeTransferAcctDialogListener implements OnClickListener {
	
	final AddAgreeTransferAcctQuery query;
	/**
	 * List that the bank adapter is reset to when the dialog closes.
	 */
	private final ArrayList<String> accounts ;
	
	AddAgreeTransferAcctDialogListener(AddAgreeTransferAcctQuery query, ArrayList<String> accounts) {
		this.query = query;
		this.accounts = accounts;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// 清除暫存資料
		query.matchedBanks.clear();
		
		// 重設 adapter 顯示
		if (query.bankAdapter != null) {
			
			try {
				// An UnsupportedTypeException is only logged; notifyDataSetChanged still runs, so
				// the list redraws with whatever data the adapter already holds.
				query.bankAdapter.setData(accounts);
			} catch (UnsupportedTypeException e) {
				Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
			}
			
			query.bankAdapter.notifyDataSetChanged();
		}
		
		dialog.dismiss();
	}
}
