package com.drateto.android.bk.mobilebank.funds.field;

public enum TradeType {
	Purchase, // 申購
	Convert, // 轉換
	Redeem, // 贖回
	ExDividend, // 除息
	ExRights, // 除權
	Merge, // 併基金
	Divide; // 清算

	/**
	 * Returns null for an index at or past the end; a negative index still throws.
	 */
	public static TradeType fromIndex(int index) {
		return (index < values().length) ? values()[index] : null;
	}

}
