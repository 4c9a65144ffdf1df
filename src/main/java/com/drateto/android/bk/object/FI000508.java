/*
 * Holds one record of 31 text fields for the fi000508 telegram and carries it two ways: by string
 * key through set and get, and across Android Parcels through writeToParcel and FI000508Creator.
 * set and get match the key exactly and case-sensitively against each field name in turn. A key
 * that names no field is ignored by set and yields an empty string from get. writeToParcel writes
 * every field in declaration order and the creator reads them back in that same order, and that
 * order alone ties each parcel entry to its field.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The fields are public and mutable, so callers may assign them directly as well as through set,
 * and the creator fills a fresh instance that way.
 */
public class FI000508 extends Data implements IData, Parcelable {
	/**
	 * Every field, including amounts, units, fees and dates, is a String that nothing here parses
	 * or checks, and each stays null until it is set or unparcelled.
	 */
	public String custId;  // 身分證號
	public String trustAcnt;  // 基金帳號
	public String transCode;  // 交易代碼
	public String fundCode;  // 基金代碼
	public String investType;  // 申購類別
	public String currency;  // 申購幣別
	public String inCurrency;  // 轉入幣別
	public String amount;  // 申購金額
	public String unit;  // 單位數
	public String outAmount;  // 贖回金額
	public String outUnit;  // 贖回單位數
	public String enrollDate;  // 預約申購日
	public String effectDate;  // 預約贖回日
	public String payAccount;  // 扣款帳號
	public String redeemType;  // 贖回方式
	public String inFundCode;  // 轉入基金
	public String bankSrvFee;  // 銀行服務費
	public String fndComSrvFee;  // 基金公司服務費
	public String nonSetPswd;  // 無須設定密碼
	public String trnsToken;  // 交易碼
	public String hostCode;  // 回應碼
	public String hostCodeMsg;  // 回應說明
	public String trnsRsltCode;  // 交易結果碼
	public String trnsDateTime;  // 交易日期時間
	public String item;
	public String fundName;  // 基金名稱
	public String investTypeDesc;  // 交易類別說明
	public String inFundName;  // 轉入基金名稱
	public String totalFee;  // 總費用
	public String redeemTypeDesc;  // 贖回方式說明
	public String shortLineAmt;

	/**
	 * Stores value in the field whose name equals key, e.g. set("amount", "1000") puts "1000" in
	 * amount. A differently cased key such as "Amount" changes nothing, and a null key throws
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
		} else if (key.equals("currency")) {
			this.currency = value;
		} else if (key.equals("inCurrency")) {
			this.inCurrency = value;
		} else if (key.equals("amount")) {
			this.amount = value;
		} else if (key.equals("unit")) {
			this.unit = value;
		} else if (key.equals("outAmount")) {
			this.outAmount = value;
		} else if (key.equals("outUnit")) {
			this.outUnit = value;
		} else if (key.equals("enrollDate")) {
			this.enrollDate = value;
		} else if (key.equals("effectDate")) {
			this.effectDate = value;
		} else if (key.equals("payAccount")) {
			this.payAccount = value;
		} else if (key.equals("redeemType")) {
			this.redeemType = value;
		} else if (key.equals("inFundCode")) {
			this.inFundCode = value;
		} else if (key.equals("bankSrvFee")) {
			this.bankSrvFee = value;
		} else if (key.equals("fndComSrvFee")) {
			this.fndComSrvFee = value;
		} else if (key.equals("nonSetPswd")) {
			this.nonSetPswd = value;
		} else if (key.equals("trnsToken")) {
			this.trnsToken = value;
		} else if (key.equals("hostCode")) {
			this.hostCode = value;
		} else if (key.equals("hostCodeMsg")) {
			this.hostCodeMsg = value;
		} else if (key.equals("trnsRsltCode")) {
			this.trnsRsltCode = value;
		} else if (key.equals("trnsDateTime")) {
			this.trnsDateTime = value;
		} else if (key.equals("item")) {
			this.item = value;
		} else if (key.equals("fundName")) {
			this.fundName = value;
		} else if (key.equals("investTypeDesc")) {
			this.investTypeDesc = value;
		} else if (key.equals("inFundName")) {
			this.inFundName = value;
		} else if (key.equals("totalFee")) {
			this.totalFee = value;
		} else if (key.equals("redeemTypeDesc")) {
			this.redeemTypeDesc = value;
		} else if (key.equals("shortLineAmt")) {
			this.shortLineAmt = value;
		}
	}

	/**
	 * Uses the same exact matching as set, so after the example above get("amount") returns
	 * "1000".
	 */
	public String get(String key) {
		// This default comes back only for keys that name no field; a known field that was never
		// assigned returns null, so callers see two different kinds of empty.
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
		} else if (key.equals("currency")) {
			ret = this.currency;
		} else if (key.equals("inCurrency")) {
			ret = this.inCurrency;
		} else if (key.equals("amount")) {
			ret = this.amount;
		} else if (key.equals("unit")) {
			ret = this.unit;
		} else if (key.equals("outAmount")) {
			ret = this.outAmount;
		} else if (key.equals("outUnit")) {
			ret = this.outUnit;
		} else if (key.equals("enrollDate")) {
			ret = this.enrollDate;
		} else if (key.equals("effectDate")) {
			ret = this.effectDate;
		} else if (key.equals("payAccount")) {
			ret = this.payAccount;
		} else if (key.equals("redeemType")) {
			ret = this.redeemType;
		} else if (key.equals("inFundCode")) {
			ret = this.inFundCode;
		} else if (key.equals("bankSrvFee")) {
			ret = this.bankSrvFee;
		} else if (key.equals("fndComSrvFee")) {
			ret = this.fndComSrvFee;
		} else if (key.equals("nonSetPswd")) {
			ret = this.nonSetPswd;
		} else if (key.equals("trnsToken")) {
			ret = this.trnsToken;
		} else if (key.equals("hostCode")) {
			ret = this.hostCode;
		} else if (key.equals("hostCodeMsg")) {
			ret = this.hostCodeMsg;
		} else if (key.equals("trnsRsltCode")) {
			ret = this.trnsRsltCode;
		} else if (key.equals("trnsDateTime")) {
			ret = this.trnsDateTime;
		} else if (key.equals("item")) {
			ret = this.item;
		} else if (key.equals("fundName")) {
			ret = this.fundName;
		} else if (key.equals("investTypeDesc")) {
			ret = this.investTypeDesc;
		} else if (key.equals("inFundName")) {
			ret = this.inFundName;
		} else if (key.equals("totalFee")) {
			ret = this.totalFee;
		} else if (key.equals("redeemTypeDesc")) {
			ret = this.redeemTypeDesc;
		} else if (key.equals("shortLineAmt")) {
			ret = this.shortLineAmt;
		}
		return ret;
	}

	public String getTelegramID() {
		return "fi000508";
	}

	/**
	 * Returns 0, since no field holds a file descriptor.
	 */
	public int describeContents() {

		return 0;
	}

	/**
	 * The write order here is the parcel format, and flags is not used. Moving, adding or removing
	 * a line without the same change in FI000508Creator shifts every later field, e.g. fundName
	 * would receive item's value.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// writeValue tags each entry with its type, so a null field reads back as null rather than
		// as an empty string.
		out.writeValue(this.custId);
		out.writeValue(this.trustAcnt);
		out.writeValue(this.transCode);
		out.writeValue(this.fundCode);
		out.writeValue(this.investType);
		out.writeValue(this.currency);
		out.writeValue(this.inCurrency);
		out.writeValue(this.amount);
		out.writeValue(this.unit);
		out.writeValue(this.outAmount);
		out.writeValue(this.outUnit);
		out.writeValue(this.enrollDate);
		out.writeValue(this.effectDate);
		out.writeValue(this.payAccount);
		out.writeValue(this.redeemType);
		out.writeValue(this.inFundCode);
		out.writeValue(this.bankSrvFee);
		out.writeValue(this.fndComSrvFee);
		out.writeValue(this.nonSetPswd);
		out.writeValue(this.trnsToken);
		out.writeValue(this.hostCode);
		out.writeValue(this.hostCodeMsg);
		out.writeValue(this.trnsRsltCode);
		out.writeValue(this.trnsDateTime);
		out.writeValue(this.item);
		out.writeValue(this.fundName);
		out.writeValue(this.investTypeDesc);
		out.writeValue(this.inFundName);
		out.writeValue(this.totalFee);
		out.writeValue(this.redeemTypeDesc);
		out.writeValue(this.shortLineAmt);
	}

	/**
	 * Each call consumes the next parcel entry, so the number and order of calls decide which
	 * field gets which value. An entry that is not a String makes the cast throw
	 * ClassCastException.
	 */
	static String getClassLoaderString(Parcel in) {
		return (String) (in.readValue(FI000508.class.getClassLoader()));
	}

	/**
	 * Android looks up the unparcelling factory through this public static field named CREATOR.
	 */
	public static final Parcelable.Creator CREATOR = new FI000508Creator();
}
