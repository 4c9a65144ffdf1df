/*
 * Holds one record of 26 string fields, accessed by column name through get and set and flattened
 * to a Parcel so it can be passed between Android components. writeToParcel writes the fields in
 * declaration order, and FI000503Creator, reached through CREATOR, reads them back in that order,
 * so the field list, the writes and the reads must change together. Unlike FI000408, each field
 * starts as "", so a newly created record gives "" from get for every known column unless set
 * stored null.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

public class FI000503 extends Data implements Parcelable, IData{
	/**
	 * The "" initializers also run inside the creator's no-argument construction, but each field
	 * is then overwritten by the value read from the parcel.
	 */
	public String custId = "";// APP使用者ID
	public String trustAcnt = "";// 基金扣款帳號
	public String transCode = "";// 交易別
	public String fundCode = "";// 基金代碼
	public String investType = "";// 投資標的別
	public String inCurrency = "";// 申購幣別
	public String amount = "";// 申購金額
	public String unit = "";// 申購單位數
	public String redeemAmnt = "";// 贖回金额
	public String redeemAcnt = "";// 入帐帳號
	public String redeemType = "";// 贖回方式
	public String isContinue = "";// 不足赎回是否继续
	public String trnsDatetime = "";// 交易日期時間
	public String fundName = "";// 基金名稱
	public String investTypeDesc = "";// 投資標的別
	public String currency = "";// 貨幣
	public String redeemUnit = "";// 赎回单位数
	public String remainAmnt = "";
	public String enrollDate = "";// 申購日
	public String effectDate = "";// 效力日
	public String trustFee = "";// 手續費
	public String shortLineAmt = "";
	public String redeemTypeDesc = "";// 赎回方式
	public String isContinueDesc = "";// 不足赎回是否继续
	public String trnsToken = "";// 认证码
	public String CDSCrate = "";// 遞延手續費率	
	
	/**
	 * Reads the next tagged value from the parcel; the cast succeeds only if that value is a
	 * String or null, which holds while write and read orders agree.
	 */
	static String getClassLoaderString(Parcel in){
		return (String) in.readValue(FI000503.class.getClassLoader());
	}
	
	/**
	 * 0 says no file descriptors or similar special objects are written, which fits here because
	 * only Strings go into the parcel.
	 */
	public int describeContents(){
		return 0;
	}
	
	/**
	 * A non-null CREATOR field that generates instances of your Parcelable class
	 * from a Parcel.
	 */
	public static final Parcelable.Creator CREATOR = new FI000503Creator();
	
	@Override
	public String get(String column){
		if(column.equals("custId")){
			return custId;
		}else if(column.equals("trustAcnt")){
			return trustAcnt;
		}else if(column.equals("transCode")){
			return transCode;
		}else if(column.equals("fundCode")){
			return fundCode;
		}else if(column.equals("investType")){
			return investType;
		}else if(column.equals("inCurrency")){
			return inCurrency;
		}else if(column.equals("amount")){
			return amount;
		}else if(column.equals("unit")){
			return unit;
		}else if(column.equals("redeemAmnt")){
			return redeemAmnt;
		}else if(column.equals("redeemAcnt")){
			return redeemAcnt;
		}else if(column.equals("redeemType")){
			return redeemType;
		}else if(column.equals("isContinue")){
			return isContinue;
		}else if(column.equals("trnsDatetime")){
			return trnsDatetime;
		}else if(column.equals("fundName")){
			return fundName;
		}else if(column.equals("investTypeDesc")){
			return investTypeDesc;
		}else if(column.equals("currency")){
			return currency;
		}else if(column.equals("redeemUnit")){
			return redeemUnit;
		}else if(column.equals("remainAmnt")){
			return remainAmnt;
		}else if(column.equals("enrollDate")){
			return enrollDate;
		}else if(column.equals("effectDate")){
			return effectDate;
		}else if(column.equals("trustFee")){
			return trustFee;
		}else if(column.equals("shortLineAmt")){
			return shortLineAmt;
		}else if(column.equals("redeemTypeDesc")){
			return redeemTypeDesc;
		}else if(column.equals("isContinueDesc")){
			return isContinueDesc;
		}else if(column.equals("trnsToken")){
			return trnsToken;
		}else if(column.equals("CDSCrate")){
			return CDSCrate;
		}
		return "";
	}

	@Override
	public String getTelegramID(){
		return "fi000503";
	}
	
	/**
	 * An unmatched name is dropped without error, and body is stored as given, so passing null
	 * leaves that field null and it is written to the parcel as a null value.
	 */
	@Override
	public void set(String column, String body){
		if(column.equals("custId")){
			custId = body;
		}else if(column.equals("trustAcnt")){
			trustAcnt = body;
		}else if(column.equals("transCode")){
			transCode = body;
		}else if(column.equals("fundCode")){
			fundCode = body;
		}else if(column.equals("investType")){
			investType = body;
		}else if(column.equals("inCurrency")){
			inCurrency = body;
		}else if(column.equals("amount")){
			amount = body;
		}else if(column.equals("unit")){
			unit = body;
		}else if(column.equals("redeemAmnt")){
			redeemAmnt = body;
		}else if(column.equals("redeemAcnt")){
			redeemAcnt = body;
		}else if(column.equals("redeemType")){
			redeemType = body;
		}else if(column.equals("isContinue")){
			isContinue = body;
		}else if(column.equals("trnsDatetime")){
			trnsDatetime = body;
		}else if(column.equals("fundName")){
			fundName = body;
		}else if(column.equals("investTypeDesc")){
			investTypeDesc = body;
		}else if(column.equals("currency")){
			currency = body;
		}else if(column.equals("redeemUnit")){
			redeemUnit = body;
		}else if(column.equals("remainAmnt")){
			remainAmnt = body;
		}else if(column.equals("enrollDate")){
			enrollDate = body;
		}else if(column.equals("effectDate")){
			effectDate = body;
		}else if(column.equals("trustFee")){
			trustFee = body;
		}else if(column.equals("shortLineAmt")){
			shortLineAmt = body;
		}else if(column.equals("redeemTypeDesc")){
			redeemTypeDesc = body;
		}else if(column.equals("isContinueDesc")){
			isContinueDesc = body;
		}else if(column.equals("trnsToken")){
			trnsToken = body;
		}else if(column.equals("CDSCrate")){
			CDSCrate = body;
		}
	};

	/**
	 * The 26 writes follow field declaration order from custId to CDSCrate; FI000503Creator
	 * depends on this exact order.
	 */
	public void writeToParcel(Parcel dest, int flags)
    {
        // writeValue tags each entry with its type, so "" and null both round-trip as themselves.
        dest.writeValue(custId);
        dest.writeValue(trustAcnt);
        dest.writeValue(transCode);
        dest.writeValue(fundCode);
        dest.writeValue(investType);
        dest.writeValue(inCurrency);
        dest.writeValue(amount);
        dest.writeValue(unit);
        dest.writeValue(redeemAmnt);
        dest.writeValue(redeemAcnt);
        dest.writeValue(redeemType);
        dest.writeValue(isContinue);
        dest.writeValue(trnsDatetime);
        dest.writeValue(fundName);
        dest.writeValue(investTypeDesc);
        dest.writeValue(currency);
        dest.writeValue(redeemUnit);
        dest.writeValue(remainAmnt);
        dest.writeValue(enrollDate);
        dest.writeValue(effectDate);
        dest.writeValue(trustFee);
        dest.writeValue(shortLineAmt);
        dest.writeValue(redeemTypeDesc);
        dest.writeValue(isContinueDesc);
        dest.writeValue(trnsToken);
        // Last value in the format; a new field added after CDSCrate needs a write here and a read
        // at the end of createFromParcel.
        dest.writeValue(CDSCrate);
    }
}
