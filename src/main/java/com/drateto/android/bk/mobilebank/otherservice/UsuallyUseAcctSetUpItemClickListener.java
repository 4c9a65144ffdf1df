/*
 * Opens the edit-common-account screen for a tapped row. The item at the tapped position becomes a
 * four-entry list in the order bank, branch, account, nickname, passed under the key
 * reviseAgreeAccount.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.ArrayList;

/**
 * 其他服務 - 常用轉入帳號設定 - 選擇帳號
 * 
 * 
 */
class UsuallyUseAcctSetUpItemClickListener implements OnItemClickListener {

	private final ArrayList<UsuallyUseAcctSetUp.AccountItem> items;						// 帳號陣列
	final UsuallyUseAcctSetUpHandler handler;												// Handler

	UsuallyUseAcctSetUpItemClickListener(UsuallyUseAcctSetUpHandler handler, ArrayList<UsuallyUseAcctSetUp.AccountItem> items) {
		this.handler = handler;
		this.items = items;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		
			// position indexes the same list that the handler bound to the adapter, so it needs no
			// extra mapping.
			UsuallyUseAcctSetUp.AccountItem item = items.get(position);
			ArrayList<String> newData = new ArrayList<String>();

			newData.add(item.getBank());
			newData.add(item.getBranch());
			newData.add(item.getAccount());
			newData.add(item.getNickName());
			
			// 跳至編輯畫面
			handler.setUp.startActivityWithList( ReivseUsuallyUseAcct.class, newData, "reviseAgreeAccount" );
	}
}
