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
	FinanceInfoClickListener(FinanceInfo o) {
		super();
		financeInfo = o;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		// 以 enum 產生 switch 的方法，依點選項目開啟對應的頁面
		switch (FinanceInfo.FinanceCategory.fromIndex(position)) {
			case GoldPrice:
				financeInfo.openActivity(GoldPrice.class);
				break;
			case ForeignInTimeRate:
				financeInfo.openActivity(ForeignInTimeRate.class);
				break;	
			case TWDepositRate:
				financeInfo.openActivity(TWDepositRate.class);
				break;
			case TWLoadRate:
				financeInfo.openActivity(TWLoadRate.class);
				break;
			case ForeignDeposit:
				financeInfo.openActivity(ForeignDeposit.class);
				break;
			case ForeignLoad:
				financeInfo.openActivity(ForeignLoad.class);
				break;
			case CouponRate:
				financeInfo.openActivity(CouponRate.class);
				break;
			case BondRate:
				financeInfo.openActivity(BondRate.class);
				break;
			default:
				break;
		}
	}

}
