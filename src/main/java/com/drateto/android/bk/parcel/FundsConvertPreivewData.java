/*
 * Holds eleven string fields for one fund entry and moves them through a Parcel. writeToParcel
 * writes them in declaration order, and FundsConvertPreivewDataCreator reads them back in the same
 * order via getClassLoaderString. The field list, the writes and the reads must therefore be kept
 * in step.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 基金投資:基金轉換預覽
 */
public class FundsConvertPreivewData implements Parcelable {
	/**
	 * 轉出基金代碼
	 */
	public String fundCode;

	/**
	 * 轉出基金名稱
	 */
	public String fundName;

	/**
	 * 商品類別
	 */
	public String investType;

	/**
	 * 商品類別說明
	 */
	public String investDesc;

	/**
	 * 幣別
	 */
	public String iNCurrency;

	/**
	 * 信託金額
	 */
	public String invenAmount;

	/**
	 * 商品碼
	 */
	public String transCode;

	/**
	 * 信託帳號
	 */
	public String trustAcnt;

	/**
	 * 單位數
	 */
	public String unit;

	/**
	 * 帳號
	 */
	public String account;
	
	/**
	 * 代碼
	 */
	public String code = "";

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
		dest.writeValue(fundCode);
		dest.writeValue(fundName);
		dest.writeValue(investType);
		dest.writeValue(investDesc);
		dest.writeValue(iNCurrency);
		dest.writeValue(invenAmount);
		dest.writeValue(transCode);
		dest.writeValue(trustAcnt);
		dest.writeValue(unit);
		dest.writeValue(account);
		// code defaults to an empty string, so it is written as one unless it was set. The other
		// ten fields are written as null markers if they were never assigned.
		dest.writeValue(code);
	}

	/**
	 * All eleven values pass through this cast to String; the class loader plays no part for
	 * string values.
	 */
	static String getClassLoaderString(Parcel in) {
		return (String) in.readValue((FundsConvertPreivewData.class.getClassLoader()));
	}

	final public static Parcelable.Creator CREATOR = new FundsConvertPreivewDataCreator();

}
