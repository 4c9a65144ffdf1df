/*
 * Holds one fund holding row as nineteen string fields and moves it through a Parcel. The fields
 * cover codes, names, currency, amounts, units, net value, rates and profit. writeToParcel writes
 * them in order, and FundsStoreDetailDataCreator reads them back in the same order through
 * getClassLoaderString. Numbers travel as text, so nothing here formats or checks them.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 基金投資:基金庫存-庫存明細
 */
public class FundsStoreDetailData implements Parcelable {
	/**
	 * 基金代碼
	 */
	public String fundCode;

	/**
	 * 基金名稱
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
	 * 累計配息
	 */
	public String reward;

	/**
	 * 風險等級
	 */
	public String riskRank;

	/**
	 * 交易日期
	 */
	public String enrollDate;

	/**
	 * 商品碼
	 */
	public String transCode;

	/**
	 * 參考匯率
	 */
	public String refRate;

	/**
	 * 單位數
	 */
	public String unit;

	/**
	 * 淨值日期
	 */
	public String netValueDate;

	/**
	 * 參考淨值
	 */
	public String refNetValue;

	/**
	 * 參考現值
	 */
	public String refAmount;

	/**
	 * addIntAmount, aheadAmount and onTheWayPrice are written between refAmount and refProfit, and
	 * the creator reads them at those same positions.
	 */
	public String addIntAmount;

	public String aheadAmount;

	public String onTheWayPrice;
	
	/**
	 * 參考損益
	 */
	public String refProfit;

	/**
	 * describeContents returns 0, since this object carries no special content such as file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The writes follow the field list, and the creator's reads must follow the same sequence.
		// Inserting a field in the middle here means inserting its read at the same point.
		dest.writeValue(fundCode);
		dest.writeValue(fundName);
		dest.writeValue(investType);
		dest.writeValue(investDesc);
		dest.writeValue(iNCurrency);
		dest.writeValue(invenAmount);
		dest.writeValue(reward);
		dest.writeValue(riskRank);
		dest.writeValue(enrollDate);
		dest.writeValue(transCode);
		dest.writeValue(refRate);
		dest.writeValue(unit);
		dest.writeValue(netValueDate);
		dest.writeValue(refNetValue);
		dest.writeValue(refAmount);
		dest.writeValue(addIntAmount);
		dest.writeValue(aheadAmount);
		dest.writeValue(onTheWayPrice);
		// refProfit is the nineteenth and last value written.
		dest.writeValue(refProfit);
	}

	/**
	 * Casts the next tagged value to String; a null written for any field reads back as null.
	 */
	static String getClassLoaderString(Parcel in) {
		return (String) in.readValue((FundsStoreDetailData.class.getClassLoader()));
	}

	/**
	 * Android looks this field up by name when unparcelling, so it must stay public, static and
	 * called CREATOR.
	 */
	final public static Parcelable.Creator CREATOR = new FundsStoreDetailDataCreator();

}
