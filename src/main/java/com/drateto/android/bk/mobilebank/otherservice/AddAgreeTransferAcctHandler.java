/*
 * Receives asynchronous replies for the add-agreed-account query screen. Each message first hides
 * the loading indicator and then passes the owner's common message check and its response check,
 * and a message stopped by either check goes no further. Code 0 carries an FG000405 account reply
 * whose entries feed the owner's account lists before the account selector is bound. Code 1
 * carries an F4000103 bank list that replaces foreignBanks and refreshes the bank adapter.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F4000103;
import com.drateto.android.bk.object.FG000405;
import com.drateto.android.bk.tcb.ui.StringPair;

/**
 * 其他服務 - 新增約定轉入帳號設定(非同步回傳事件管理)
 * 
 * 
 */
class AddAgreeTransferAcctHandler extends Handler {
	
	final AddAgreeTransferAcctQuery query;
	
	AddAgreeTransferAcctHandler(AddAgreeTransferAcctQuery query) {
		this.query = query;
	}
	 
	@Override
	public void handleMessage(Message msg) {
		
		// 隱藏進度條
		query.hideLoading();
		
		int length;
		FG000405 reply;
			
		// A false result means the message is not processed further here.
		if (!query.handleMessage(query.responseHandler, msg)) return;

		if (msg.what == 88881051){
			// for otp:進入確認頁面
			query.goToActivity(AddAgreeTransferAcctConfirm.class);
			return;
		}else if (query.handleResponse(msg.obj))
			return;
			
		// 依傳回來的指令進行不同的動作
		switch (msg.what) {
		// 帳務類
		case 0:
				
				String temp = "";				// 帳號暫存
				String type = "";				// 帳號類型暫存
				
				reply = ( (FG000405) msg.obj );
				
				// 確定是否有取回帳號資料
				if (reply == null) {
					// A null reply clears the screen and returns instead of binding an empty
					// selector.
					query.clearAndReturn();
					return;
				}
				
				// Entries with an empty type or an empty account number are skipped; detailCount
				// bounds the loop, so the arrays must hold at least that many entries.
				for (int i = 0; i < reply.detailCount; i++) {
					type = reply.accountType[i];
					
					// 若帳號類別為空，則不加入帳號
					if ("".equals(type)) continue;
					
					temp = reply.accountNo[i];
					
					// 如果帳號為空，則不加入
					if ("".equals(temp)) continue;
					
					if ("".equals(type)) {
						query.tcbAccounts.add(temp);
					}
					else if ("".equals(type)) {
						query.otherAccounts.add(temp);
					}
					else if ("".equals(type)) {
						query.tcbAccounts.add(temp);
						query.otherAccounts.add(temp);
						query.ownAccounts.add(temp);
					}
				}

				// 設定帳號選取欄位
				query.bindTextClick(query.selectAccountText, "");
			break;
		
		case 1:
			query.bankQueryData = (F4000103)msg.obj;
			// The list is cleared first so a repeated query replaces the banks instead of
			// appending duplicates.
			query.foreignBanks.clear();
			length = query.bankQueryData.detailCount;
			
			for(int i =0 ; i < length ; i++) {
				StringPair stringPair = new StringPair(); 
				stringPair.key = query.bankQueryData.bankCode[i];
				stringPair.value = query.bankQueryData.bankName[i];
				query.foreignBanks.add(stringPair);	
			}
			
			if (query.bankAdapter != null) {
				query.bankAdapter.notifyDataSetChanged();
			}
		}
	}
}
