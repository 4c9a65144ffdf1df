/*
 * Holds one record of 29 text fields for the fi000509 telegram and carries it by string key
 * through set and get, and across Android Parcels through writeToParcel and FI000509Creator. Key
 * matching is exact and case-sensitive. An unknown key is ignored by set and gives an empty string
 * from get. Fields are parcelled in declaration order and read back in that order by the creator.
 * Its fields and parcel order differ from FI000508's, so a parcel written by one cannot be read as
 * the other.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The fields are public, and the creator assigns them directly on a new instance.
 */
public class FI000509 extends Data implements IData, Parcelable {
	public String custId;  // 身分證號
	public String trustAcnt;  // 基金帳號
	public String transCode;  // 交易代碼
	public String fundCode;  // 基金代碼
	public String investType;  // 申購類別
	public String inCurrency;  // 轉入幣別
	public String amount;  // 申購金額
	public String unit;  // 單位數
	public String transAmount;  // 轉換金額
	/**
	 * Distinct from payAccount below: set, get and the parcel treat the two as separate entries,
	 * so setting one leaves the other unchanged.
	 */
	public String payAcnt;  // 扣款帳號
	public String redeemType;  // 贖回方式
	public String inFundCode;  // 轉入基金
	public String bookDate;
	/**
	 * Its key is "trnsDatetime" with a lower-case t; the spelling "trnsDateTime" used by FI000508
	 * matches nothing here.
	 */
	public String trnsDatetime;  // 交易日期時間
	public String fundName;  // 基金名稱
	public String investTypeDesc;  // 交易類別說明
	public String currency;  // 申購幣別
	public String outAmount;  // 贖回金額
	public String outUnit;  // 贖回單位數
	public String inFundName;  // 轉入基金名稱
	public String payAccount;  // 扣款帳號
	public String enrollDate;  // 預約申購日
	public String effectDate;  // 預約贖回日
	public String bankSrvFee;  // 銀行服務費
	public String fndComSrvFee;  // 基金公司服務費
	public String totalFee;  // 總費用
	public String redeemTypeDesc;  // 贖回方式說明
	public String shortLineAmt;
	public String trnsToken;  // 交易碼

	/**
	 * Assigns value to the field whose name equals key, e.g. set("unit", "12.5") stores "12.5" in
	 * unit. A miscased or unknown key is a silent no-op, and a null key throws
	 * NullPointerException.
	 */
	public void set(String key, String value) {

		if (key.equals("custId")) {
			this.custId = value;
		} else if (key.equals("trustAcnt")) {
			this.trustAcnt = value;
		} else if (key.equals("transCode")) {
			this.transCode = value;
		} else if (key.equals("fundCode")) {
			this.fundCode = value;
		} else if (key.equals("investType")) {
			this.investType = value;
		} else if (key.equals("inCurrency")) {
			this.inCurrency = value;
		} else if (key.equals("amount")) {
			this.amount = value;
		} else if (key.equals("unit")) {
			this.unit = value;
		} else if (key.equals("transAmount")) {
			this.transAmount = value;
		} else if (key.equals("payAcnt")) {
			this.payAcnt = value;
		} else if (key.equals("redeemType")) {
			this.redeemType = value;
		} else if (key.equals("inFundCode")) {
			this.inFundCode = value;
		} else if (key.equals("bookDate")) {
			this.bookDate = value;
		} else if (key.equals("trnsDatetime")) {
			this.trnsDatetime = value;
		} else if (key.equals("fundName")) {
			this.fundName = value;
		} else if (key.equals("investTypeDesc")) {
			this.investTypeDesc = value;
		} else if (key.equals("currency")) {
			this.currency = value;
		} else if (key.equals("outAmount")) {
			this.outAmount = value;
		} else if (key.equals("outUnit")) {
			this.outUnit = value;
		} else if (key.equals("inFundName")) {
			this.inFundName = value;
		} else if (key.equals("payAccount")) {
			this.payAccount = value;
		} else if (key.equals("enrollDate")) {
			this.enrollDate = value;
		} else if (key.equals("effectDate")) {
			this.effectDate = value;
		} else if (key.equals("bankSrvFee")) {
			this.bankSrvFee = value;
		} else if (key.equals("fndComSrvFee")) {
			this.fndComSrvFee = value;
		} else if (key.equals("totalFee")) {
			this.totalFee = value;
		} else if (key.equals("redeemTypeDesc")) {
			this.redeemTypeDesc = value;
		} else if (key.equals("shortLineAmt")) {
			this.shortLineAmt = value;
		} else if (key.equals("trnsToken")) {
			this.trnsToken = value;
		}
	}

	public String get(String key) {
		// Returned only when no field name matches; an unassigned known field gives null instead.
		String ret = "";

		if (key.equals("custId")) {
			ret = this.custId;
		} else if (key.equals("trustAcnt")) {
			ret = this.trustAcnt;
		} else if (key.equals("transCode")) {
			ret = this.transCode;
		} else if (key.equals("fundCode")) {
			ret = this.fundCode;
		} else if (key.equals("investType")) {
			ret = this.investType;
		} else if (key.equals("inCurrency")) {
			ret = this.inCurrency;
		} else if (key.equals("amount")) {
			ret = this.amount;
		} else if (key.equals("unit")) {
			ret = this.unit;
		} else if (key.equals("transAmount")) {
			ret = this.transAmount;
		} else if (key.equals("payAcnt")) {
			ret = this.payAcnt;
		} else if (key.equals("redeemType")) {
			ret = this.redeemType;
		} else if (key.equals("inFundCode")) {
			ret = this.inFundCode;
		} else if (key.equals("bookDate")) {
			ret = this.bookDate;
		} else if (key.equals("trnsDatetime")) {
			ret = this.trnsDatetime;
		} else if (key.equals("fundName")) {
			ret = this.fundName;
		} else if (key.equals("investTypeDesc")) {
			ret = this.investTypeDesc;
		} else if (key.equals("currency")) {
			ret = this.currency;
		} else if (key.equals("outAmount")) {
			ret = this.outAmount;
		} else if (key.equals("outUnit")) {
			ret = this.outUnit;
		} else if (key.equals("inFundName")) {
			ret = this.inFundName;
		} else if (key.equals("payAccount")) {
			ret = this.payAccount;
		} else if (key.equals("enrollDate")) {
			ret = this.enrollDate;
		} else if (key.equals("effectDate")) {
			ret = this.effectDate;
		} else if (key.equals("bankSrvFee")) {
			ret = this.bankSrvFee;
		} else if (key.equals("fndComSrvFee")) {
			ret = this.fndComSrvFee;
		} else if (key.equals("totalFee")) {
			ret = this.totalFee;
		} else if (key.equals("redeemTypeDesc")) {
			ret = this.redeemTypeDesc;
		} else if (key.equals("shortLineAmt")) {
			ret = this.shortLineAmt;
		} else if (key.equals("trnsToken")) {
			ret = this.trnsToken;
		}
		return ret;
	}

	public String getTelegramID() {
		return "fi000509";
	}

	/**
	 * Returns 0, as no file descriptors are written to the Parcel.
	 */
	public int describeContents() {

		return 0;
	}

	/**
	 * This sequence is the parcel layout and must match FI000509Creator line for line, since a
	 * missing or extra write shifts every later field. flags is not used.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(this.custId);
		out.writeValue(this.trustAcnt);
		out.writeValue(this.transCode);
		out.writeValue(this.fundCode);
		out.writeValue(this.investType);
		out.writeValue(this.inCurrency);
		out.writeValue(this.amount);
		out.writeValue(this.unit);
		out.writeValue(this.transAmount);
		out.writeValue(this.payAcnt);
		out.writeValue(this.redeemType);
		out.writeValue(this.inFundCode);
		out.writeValue(this.bookDate);
		out.writeValue(this.trnsDatetime);
		out.writeValue(this.fundName);
		out.writeValue(this.investTypeDesc);
		out.writeValue(this.currency);
		out.writeValue(this.outAmount);
		out.writeValue(this.outUnit);
		out.writeValue(this.inFundName);
		out.writeValue(this.payAccount);
		out.writeValue(this.enrollDate);
		out.writeValue(this.effectDate);
		out.writeValue(this.bankSrvFee);
		out.writeValue(this.fndComSrvFee);
		out.writeValue(this.totalFee);
		out.writeValue(this.redeemTypeDesc);
		out.writeValue(this.shortLineAmt);
		out.writeValue(this.trnsToken);
	}

	/**
	 * Reads the next entry with this class's loader and casts it to String. A non-String entry
	 * throws ClassCastException.
	 */
	static String getClassLoaderString(Parcel in) {
		return (String) (in.readValue(FI000509.class.getClassLoader()));
	}

	/**
	 * Android finds the unparcelling factory through this static field; it must keep the name
	 * CREATOR.
	 */
	public static final Parcelable.Creator CREATOR = new FI000509Creator();
}
