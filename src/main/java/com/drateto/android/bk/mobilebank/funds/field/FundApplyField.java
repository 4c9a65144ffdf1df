/*
 * Labels for the fields of a fund purchase application. Through LabeledFields, both the label list
 * and the name list leave out effectDate, so the two stay aligned by index.
 */
package com.drateto.android.bk.mobilebank.funds.field;

import java.util.ArrayList;

public enum FundApplyField implements LabeledFields {
	item("投資方式"),
	trustAcnt("信託帳號"),
	fundName("基金名稱"),
	enrollDate("申請日期"),
	effectDate("生效日期"),
	payDate("每月扣款日"),
	amount("約定投資金額"),
	baseRate("申購手續費\n基本費率"),
	favorRate("申購手續費\n優惠費率"),
	serviceFee("申購手續費"),
	totalAmnt("總扣款金額"),
	payAcnt("扣款帳號"),
	salesName("本筆服務理專"),
	introName("本筆轉介人員"),
	revenueDeposit("現金收益存入帳號");
	public String label;
	FundApplyField(String label) {
		this.label = label;
	}

	/**
	 * Returns the first declared constant, item.
	 */
	public static LabeledFields getDefault() {
		return values()[0];
	}

	private static boolean filterEnabled = true;
	public static String[] labelsWithoutEffectDate() {
		FundApplyField[] fields = FundApplyField.values();

		String[] res = new String[fields.length];

		for (int i = 0; i < fields.length; i++) {
			res[i] = fields[i].label;
		}

		// The label list is filtered by matching the literal "生效日期" text, leaving 14 of the 15
		// labels. Those 14 fit exactly into tempRes, which toArray fills, and the result is then
		// cloned.
		if (filterEnabled == true) {
			String[] tempRes = new String[res.length - 1];
			int j = 0;
			ArrayList<String> strs = new ArrayList<String>();
			for (; j < res.length; j++) {
				if (!res[j].equals("生效日期")) {
					strs.add(res[j]);
				}
			}
			return strs.toArray(tempRes).clone();
		}

		return res;
	}

	public static String[] enumNamesWithoutEffectDate() {
		FundApplyField[] fields = FundApplyField.values();

		String[] res = new String[fields.length];

		for (int i = 0; i < fields.length; i++) {
			res[i] = fields[i].name();
		}

		if (filterEnabled == true) {
			String[] tempRes = new String[res.length - 1];
			int j = 0;
			ArrayList<String> strs = new ArrayList<String>();
			for (; j < res.length; j++) {
				// Here the filter compares against effectDate.name(), so the names keep the same
				// order as the filtered labels.
				if (!res[j].equals(effectDate.name())) {
					strs.add(res[j]);
				}
			}
			return strs.toArray(tempRes).clone();
		}

		return res;
	}

	@Override
	public String labelAt(int index) {
		// Indexes refer to the filtered list. Index 4 is therefore payDate's "每月扣款日" and not
		// effectDate, and valid indexes run from 0 to 13.
		return labelsWithoutEffectDate()[index];
	}

	@Override
	public String[] names() {
		return enumNamesWithoutEffectDate();
	}
}
