/*
 * Labels for the twelve columns of a trust statement. This enum does not implement LabeledFields;
 * its names() is a static method that returns the constant names in declaration order.
 */
package com.drateto.android.bk.mobilebank.funds.field;

public enum TrustStatementField {
	fundCode("投資代碼"),
	fundName("投資標的名稱"),
	riskRank("基金風險等級"),
	incomeState("全年損益"),
	
	trustDate("信託日期"),
	currency1("投資幣別"),
	amount("原始信託金額(1)"),
	terminateDate("解約日期"),
	terminateAmount("解約金額(2)"),
	intAmt("交易所得/虧損(3)"),
	onDate("股利日期"),
	payAmt("給付配息金額(4)");

	public String label;
	private TrustStatementField(String label){
		this.label = label;
	}
	/**
	 * Returns null for any index of 12 or more, while a negative index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static TrustStatementField fromIndex(int index) {
		return (index < values().length) ? values()[index] : null;
	}

	public static String[] names(){
		TrustStatementField[] values = values();
		String[] strings = new String[values.length];
		for (int i = 0; i < strings.length; i++) {
			strings[i] = values[i].name();
		}
		return strings;
		
	}
}
