/*
 * Opens the bank search dialog for the other-bank code field, passing the two transfer-type
 * radios, the owner's foreignBanks list and the text view that receives the choice.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.view.View;
import android.view.View.OnClickListener;

import com.drateto.android.bk.tcb.R;

/**
 * 其他服務 - 新增約定轉入帳號設定 - 選取銀行代碼
 * 
 * 
 */
class AddAgreeTransferAcctSelectBankListener implements OnClickListener {
	
	final AddAgreeTransferAcctQuery query;
	
	AddAgreeTransferAcctSelectBankListener(AddAgreeTransferAcctQuery query) {
		this.query = query;
	}
	
	@Override
	public void onClick(View view) {
		
		switch (view.getId()) {
		// 他/外行銀行代碼
		case R.id.add_gree_query_select_bank:
			
			if (query.foreignBanks != null) {
				query.showBankSearchDialog(query.selfTransferRadio, query.othersTransferRadio,
									    query.foreignBanks, query.selectBankText);
			}
			
			// 尚無銀行資料時重新查詢
			if (query.foreignBanks != null && query.foreignBanks.size() == 0) {
				// With an empty list the dialog still opens first and requestQuery is then sent; a
				// null list skips both steps.
				query.requestQuery();
			}
						
			break;
			
		default:
			break;
		}
	}
}
