/*
 * Holds ten string fields, all null at first, that generic code fills and reads by exact field
 * name through set and get. getTelegramID returns a fixed identifier.
 */
package com.drateto.android.bk.object;

/***
 * 欄位型態名稱：custId, trnsfrOutCurr, trnsfrOutAmount, trnsfrInCurr, trnsfrInAmount, [trnsfrRate], [trnsfrCostRate], trnsfrOutRate, trnsfrInRate, rate
 *
 */
public class F5000102 extends Data implements IData {
	public String custId;
	public String trnsfrOutCurr;
	public String trnsfrOutAmount;
	public String trnsfrInCurr;
	public String trnsfrInAmount;
	/**
	 * Rates and amounts are kept as the strings received; nothing here parses them, so any
	 * arithmetic must convert them first.
	 */
	public String trnsfrRate;
	public String trnsfrCostRate;
	public String trnsfrOutRate;
	public String trnsfrInRate;
	public String rate;

	@Override
	public void set(String fieldName, String value) {
		if (fieldName.equals("custId")) {
			custId = value;
		} else if (fieldName.equals("trnsfrOutCurr")) {
			trnsfrOutCurr = value;
		} else if (fieldName.equals("trnsfrOutAmount")) {
			trnsfrOutAmount = value;
		} else if (fieldName.equals("trnsfrInCurr")) {
			trnsfrInCurr = value;
		} else if (fieldName.equals("trnsfrInAmount")) {
			trnsfrInAmount = value;
		} else if (fieldName.equals("trnsfrRate")) {
			trnsfrRate = value;
		} else if (fieldName.equals("trnsfrCostRate")) {
			trnsfrCostRate = value;
		} else if (fieldName.equals("trnsfrOutRate")) {
			trnsfrOutRate = value;
		} else if (fieldName.equals("trnsfrInRate")) {
			trnsfrInRate = value;
		} else if (fieldName.equals("rate")) {
			rate = value;
		}
	}

	@Override
	public String get(String fieldName) {
		// Starts at null, so an unknown name and a field that was never set both return null and
		// cannot be told apart.
		String result = null;

		if (fieldName.equals("custId")) {
			result = custId;
		} else if (fieldName.equals("trnsfrOutCurr")) {
			result = trnsfrOutCurr;
		} else if (fieldName.equals("trnsfrOutAmount")) {
			result = trnsfrOutAmount;
		} else if (fieldName.equals("trnsfrInCurr")) {
			result = trnsfrInCurr;
		} else if (fieldName.equals("trnsfrInAmount")) {
			result = trnsfrInAmount;
		} else if (fieldName.equals("trnsfrRate")) {
			result = trnsfrRate;
		} else if (fieldName.equals("trnsfrCostRate")) {
			result = trnsfrCostRate;
		} else if (fieldName.equals("trnsfrOutRate")) {
			result = trnsfrOutRate;
		} else if (fieldName.equals("trnsfrInRate")) {
			result = trnsfrInRate;
		} else if (fieldName.equals("rate")) {
			result = rate;
		}

		return result;
	}

	@Override
	public String getTelegramID() {
		return "f5000102";
	}
}
