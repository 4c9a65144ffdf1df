/*
 * Labels for the four fields of a fee bill. labels() and enumNames() list the labels and the
 * constant names in declaration order, so the same index gives both for a field. labelAt and names
 * expose these through LabeledFields.
 */
package com.drateto.android.bk.mobilebank.funds.field;

public enum FeeBillField implements LabeledFields {
	account("扣款帳號:"),
	bussNO("水   號:"),
	recordDate("收費年月:"),
	trnsfrAmount("應繳總金額:");
	public String label;
	
	FeeBillField(String label) {
		this.label = label;
	}
	
	
	public static String[] labels(){
		FeeBillField[] fields = FeeBillField.values();
		
		String[] res = new String[fields.length] ;
		
		for(int i=0; i<fields.length; i++) {
			res[i] = fields[i].label;
		}
		
		return res;
	}
	
	public static String[] enumNames(){
		FeeBillField[] fields = FeeBillField.values();
		
		String[] res = new String[fields.length] ;
		
		for(int i=0; i<fields.length; i++) {
			res[i] = fields[i].name();
		}
		
		return res;
	}

	/**
	 * Rebuilds the label array on every call. Indexes 0 to 3 are valid; index 1 gives bussNO's
	 * label, and anything else throws ArrayIndexOutOfBoundsException.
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
