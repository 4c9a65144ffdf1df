/*
 * Represents one entry of a scheduled fund transaction list as twenty-one string fields and moves
 * it through a Parcel. The fields cover dates, fund codes and names, currencies, amounts,
 * accounts, status and a token. writeToParcel writes them one after another with writeValue, and
 * FundsForwardListDataCreator reads them back in exactly the same sequence through
 * getClassLoaderString. A new field therefore needs a matching write and read at the same
 * position.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 基金投資:預約交易清單
 */
public class FundsForwardListData implements Parcelable {

	/**
	 * 登錄日
	 */
	public String enrollDate;
	
	/**
	 * 生效日
	 */
	public String effectDate;
	
	/**
	 * 預約編號
	 */
	public String reserveTransCode;
	
	/**
	 * 交易類別代碼
	 */
	public String transType;
	
	/**
	 * 交易類別敘述
	 */
	public String transTypeDesc;
	
	/**
	 * 基金代碼
	 */
	public String fundCode;
	
	/**
	 * 基金名稱
	 */
	public String fundName;
	
	/**
	 * 商品碼
	 */
	public String transCode;
	
	/**
	 * 轉出幣別
	 */
	public String currency;
	
	/**
	 * 轉入幣別
	 */
	public String inCurrency;
	
	/**
	 * 扣款金額
	 */
	public String purchAmnt;
	
	/**
	 * 手續費
	 */
	public String serviceFee;
	
	/**
	 * 扣款帳號
	 */
	public String payAccount;
	
	/**
	 * 入帳帳號
	 */
	public String redeemAccount;
	
	/**
	 * 最後變更日期
	 */
	public String lastChangeDate;
	
	/**
	 * 狀態
	 */
	public String status;
	
	/**
	 * 狀態說明
	 */
	public String statusDesc;
	
	/**
	 * 轉入基金代碼
	 */
	public String inFundCode;
	
	/**
	 * 轉入基金名稱
	 */
	public String inFundName;
	
	/**
	 * 風險等級
	 */
	public String fundRisk;
	
	/**
	 * 交易token
	 */
	public String trnsToken;

	/**
	 * describeContents returns 0, since the object holds no special content such as file
	 * descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Every field is a String and the parcel stores no names, so only position links a write
		// to its read. Swapping currency and inCurrency here without swapping them in the creator
		// would exchange the two values without any error.
		dest.writeValue(enrollDate);
		dest.writeValue(effectDate);
		dest.writeValue(reserveTransCode);
		dest.writeValue(transType);
		dest.writeValue(transTypeDesc);
		dest.writeValue(fundCode);
		dest.writeValue(fundName);
		dest.writeValue(transCode);
		dest.writeValue(currency);
		dest.writeValue(inCurrency);
		dest.writeValue(purchAmnt);
		dest.writeValue(serviceFee);
		dest.writeValue(payAccount);
		dest.writeValue(redeemAccount);
		dest.writeValue(lastChangeDate);
		dest.writeValue(status);
		dest.writeValue(statusDesc);
		dest.writeValue(inFundCode);
		dest.writeValue(inFundName);
		dest.writeValue(fundRisk);
		// trnsToken is written last and read last. Like every other field, a null value
		// round-trips as null.
		dest.writeValue(trnsToken);
	}

	/**
	 * Casts the next tagged value to String. The class loader matters only for Parcelable or
	 * Serializable values, and this class writes none.
	 */
	static String getClassLoaderString(Parcel in) {
		return (String) in.readValue((FundsForwardListData.class.getClassLoader()));
	}

	final public static Parcelable.Creator CREATOR = new FundsForwardListDataCreator();

}
