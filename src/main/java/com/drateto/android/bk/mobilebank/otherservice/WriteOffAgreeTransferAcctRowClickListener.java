/*
 * Row click for one agreed-account entry, bound to a fixed position when the adapter creates it.
 * It builds a six-entry list for the delete confirm screen, using the nickname in slot 3 when the
 * account name is null or empty. With the update check on, the list is stored in listC and
 * sendRequest must succeed before the confirm screen opens.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.view.View;
import android.view.View.OnClickListener;

import com.drateto.android.bk.mobilebank.base.AppConfig;

import java.util.ArrayList;

/**
 * 其他服務 - 約定轉入帳號(刪除)查詢 - 使用者點選所要刪除的帳號
 * 
 * 
 */
class WriteOffAgreeTransferAcctRowClickListener implements OnClickListener {

	private final int position;													// 選擇的位置 
	final WriteOffAgreeTransferAcct.AcctItemAdapter owner;					// Owner
	
	WriteOffAgreeTransferAcctRowClickListener(WriteOffAgreeTransferAcct.AcctItemAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		
		if (owner.outer.accountList == null) return;
		
		String AccntName = "";
		WriteOffAgreeTransferAcct.TransferAcctInfo item = (WriteOffAgreeTransferAcct.TransferAcctInfo) owner.outer.accountList.get(position);
		ArrayList<String> dataSet = new ArrayList<String>();
		
		dataSet.add(item.getBankName());				// 轉入銀行代碼
		dataSet.add(item.getAccountNo());				// 轉入帳號
		dataSet.add(item.getDate());				// 建檔日期
		dataSet.add(item.getAccountName());				// 戶名
		
		// Example: an empty name with nickname Savings puts Savings in slot 3.
		if (item.getAccountName() == null || "".equals(item.getAccountName())) {
			dataSet.set(3, item.getAccountNickName());			// 改用好記名稱
			AccntName = "";
		}
		
		dataSet.add(item.getSetType());
		dataSet.add(AccntName);
		
		// listC is stored before the request because the delete handler also opens the confirm
		// screen from listC on one reply code.
		if ( AppConfig.getUpdateCheck() ) {
			owner.outer.listC = dataSet;
			if(!owner.outer.sendRequest(owner.outer))
				return;
		}
		
		owner.outer.launchActivity(ConfirmWriteOffAgreeTransferAcct.class, dataSet, "writeOffConfirmData");
	}
}
