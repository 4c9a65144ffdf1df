/*
 * Carries the fields of a fund transaction as strings so they can be passed through an Android
 * Parcel. writeToParcel writes every field with writeValue in a fixed order. FundsTransDataCreator
 * rebuilds an instance by reading the same fields back in that same order through
 * getClassLoaderString. Together the two sequences define the parcel layout, so adding, removing
 * or reordering a field in one without the other shifts every later value into the wrong field.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class FundsTransData implements Parcelable {

	public String fundCode;
	public String fundName;
	public String riskRank;
	public String transCode;
	public String fundType;
	public String investType;
	public String investDesc;
	public String transType;
	public String transTypeDesc;
	public String enrollDate;

	public String iNCurrency;
	public String vACurrency;
	public String purchRate;
	public String unit1;
	public String netValue;

	public String purchAmnt;
	public String serviceFee1;
	public String purchTotalAmnt;
	public String redeemType;
	public String outFundCode;
	public String outFundName;
	public String inFundCode;
	public String inFundName;
	public String inNetValue;
	public String unit2;
	public String shortLineAmt;
	public String deferredAmt;
	public String serviceFee2;
	public String redeemAcnt;

	public String distrDate;
	public String distrAmount;
	public String beforeUnit;
	public String afterUnit;

	public String mergerRate;
	public String divideFactor;

	/**
	 * Returns no content flags, since every field is a plain String and none holds a file
	 * descriptor.
	 */
	public int describeContents() {
		return 0;
	}
 
	/**
	 * Writes 35 values. writeValue puts a type tag before each one, so a null field is written as
	 * a null marker and read back as null instead of failing.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(fundCode);
		dest.writeValue(fundName);
		dest.writeValue(riskRank);
		dest.writeValue(transCode);
		dest.writeValue(fundType);
		dest.writeValue(investType);
		dest.writeValue(investDesc);
		dest.writeValue(transType);
		dest.writeValue(transTypeDesc);
		dest.writeValue(enrollDate);
		dest.writeValue(iNCurrency);
		dest.writeValue(vACurrency);
		dest.writeValue(purchRate);
		dest.writeValue(unit1);
		dest.writeValue(netValue);
		dest.writeValue(purchAmnt);
		dest.writeValue(serviceFee1);
		dest.writeValue(purchTotalAmnt);
		dest.writeValue(redeemType);
		dest.writeValue(outFundCode);
		dest.writeValue(outFundName);
		dest.writeValue(inFundCode);
		dest.writeValue(inFundName);
		dest.writeValue(inNetValue);
		dest.writeValue(unit2);
		dest.writeValue(shortLineAmt);
		dest.writeValue(deferredAmt);
		dest.writeValue(serviceFee2);
		dest.writeValue(redeemAcnt);
		dest.writeValue(distrDate);
		dest.writeValue(distrAmount);
		dest.writeValue(beforeUnit);
		dest.writeValue(afterUnit);
		dest.writeValue(mergerRate);
		dest.writeValue(divideFactor);
	}

	public FundsTransData() {
	}

	/**
	 * Reads the next tagged value and casts it to String. The creator uses this for every field,
	 * so a value of another type at the current position makes the cast throw ClassCastException.
	 */
	static String getClassLoaderString(Parcel in) {
		return (String) in.readValue(FundsTransData.class.getClassLoader());
	}

	/**
	 * The Parcelable contract requires a public static field named CREATOR, which the platform
	 * looks up when rebuilding instances from a parcel.
	 */
	public static final Parcelable.Creator<FundsTransData> CREATOR = new FundsTransDataCreator();
}
