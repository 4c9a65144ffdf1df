/*
 * Routes a tap on the finance-info list to its screen. The row position is mapped to a
 * FinanceInfo.FinanceCategory with fromIndex, and FinanceInfo.launch opens the activity class
 * listed for that category. The mapping from position to screen therefore depends entirely on
 * fromIndex.
 */
package com.drateto.android.bk.finacnceinfo;

import android.view.View;
import android.widget.AdapterView;

/**
 * 監聽使用者參看那一個狀態
 * 
 *
 */
class FinanceInfoClickListener implements AdapterView.OnItemClickListener {

	final FinanceInfo financeInfo;
	FinanceInfoClickListener(FinanceInfo financeInfo) {
		super();
		this.financeInfo = financeInfo;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		// 以 enum 產生 switch 的方法，依點選項目開啟對應的頁面
		switch (FinanceInfo.FinanceCategory.fromIndex(position)) {
			case GoldPrice:
				FinanceInfo.launch(financeInfo, GoldPrice.class);
				break;
			case ForeignInTimeRate:
				FinanceInfo.launch(financeInfo, ForeignInTimeRate.class);
				break;	
			case TWDepositRate:
				FinanceInfo.launch(financeInfo, TWDepositRate.class);
				break;
			case TWLoadRate:
				FinanceInfo.launch(financeInfo, TWLoadRate.class);
				break;
			case ForeignDeposit:
				FinanceInfo.launch(financeInfo, ForeignDeposit.class);
				break;
			case ForeignLoad:
				FinanceInfo.launch(financeInfo, ForeignLoad.class);
				break;
			case CouponRate:
				FinanceInfo.launch(financeInfo, CouponRate.class);
				break;
			case BondRate:
				FinanceInfo.launch(financeInfo, BondRate.class);
				break;
			// Any category value without a case above opens nothing.
			default:
				break;
		}
	}

}
