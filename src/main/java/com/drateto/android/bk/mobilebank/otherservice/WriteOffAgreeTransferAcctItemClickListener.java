/*
 * Handles a tap on a row of the agreed-account list by opening the delete confirm screen. It
 * copies the row's bank code, account, date, name and set type, plus an empty sixth entry, into a
 * list passed under writeOffConfirmData.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.ArrayList;

/**
 * 其他服務 - 約定轉入帳號設定(刪除)查詢 - 點擊 ListItem 執行刪除動作
 * 
 * 
 */
class WriteOffAgreeTransferAcctItemClickListener implements OnItemClickListener {

	final WriteOffAgreeTransferAcct owner;						// Owner

	WriteOffAgreeTransferAcctItemClickListener(WriteOffAgreeTransferAcct owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, 
							int position, long id) {
		
		// 列表有資料時才處理
		if (owner.accountList.size() > 0) {
	    		WriteOffAgreeTransferAcct.TransferAcctInfo item = (WriteOffAgreeTransferAcct.TransferAcctInfo) owner.accountList.get(position);
	    		ArrayList<String> dataSet = new ArrayList<String>();
	    		
				dataSet.add(item.getBankName());		// 轉入銀行代碼
				dataSet.add(item.getAccountNo());		// 轉入帳號
				dataSet.add(item.getDate());		// 建檔日期
				dataSet.add(item.getAccountName());		// 戶名
				dataSet.add(item.getSetType());		// 約定類別
				dataSet.add("");		// 戶名不遮蔽
				
				owner.launchActivity(ConfirmWriteOffAgreeTransferAcct.class, dataSet, "writeOffConfirmData");
		}
	}
}
