/*
 * Labels for the eight fields of a fee payment transaction result. labels() and enumNames() are
 * built in declaration order, so index i gives both the label and the constant name of the same
 * field.
 */
package com.drateto.android.bk.mobilebank.funds.field;

public enum TransactionField implements LabeledFields {
	trnsNo("交易序號:"),
	trnsDateTime("交易時間:"),
	recordDate("記帳日期:"),
	account("轉出帳號:"),
	bussNO("水號:"),
	billDate("收費年月:"),
	trnsfrAmount("應繳總金額:"),
	balance("扣款帳號餘額:");
	
	public String label;
	
	TransactionField(String label) {
		this.label = label;
	}
	
	public static String[] labels(){
		String[] res = new String[TransactionField.values().length];
		
		for(int i=0; i < TransactionField.values().length ; i++) {
			res[i] = TransactionField.values()[i].label;
		}
		
		return res;
	}
	
	public static String[] enumNames(){
		String[] res = new String[TransactionField.values().length];
		
		for(int i=0 ; i< TransactionField.values().length ; i++) {
			res[i] = TransactionField.values()[i].name();
		}
		
		return res;
	}
	
	
	/**
	 * Builds the full label array on each call and returns one entry. Index 5 gives billDate's
	 * "收費年月:", and indexes outside 0 to 7 throw ArrayIndexOutOfBoundsException.
	 */
	@Override
	public String labelAt(int index) {
		return labels()[index];
	}



	@Override
	public String[] names() {
		return enumNames();
	}
}
