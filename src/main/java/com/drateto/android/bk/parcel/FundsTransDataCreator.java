/*
 * Rebuilds a FundsTransData from a parcel written by FundsTransData.writeToParcel, reading each
 * field in the exact order it was written.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

class FundsTransDataCreator implements Parcelable.Creator<FundsTransData> {
	/**
	 * Starts from an empty instance and assigns the fields one read at a time. Each call advances
	 * the parcel's read position, so the statement order here is the only thing that maps a value
	 * to its field. For example, if the writer gained a new value after transCode, fundType would
	 * receive that new value, investType would receive the value written for fundType, and so on:
	 * every read from the fifth onward would take the value meant for the field before it.
	 */
	public FundsTransData createFromParcel(Parcel in) {
		FundsTransData data = new FundsTransData();
		data.fundCode = FundsTransData.getClassLoaderString(in);
		data.fundName = FundsTransData.getClassLoaderString(in);
		data.riskRank = FundsTransData.getClassLoaderString(in);
		data.transCode = FundsTransData.getClassLoaderString(in);
		data.fundType = FundsTransData.getClassLoaderString(in);
		data.investType = FundsTransData.getClassLoaderString(in);
		data.investDesc = FundsTransData.getClassLoaderString(in);
		data.transType = FundsTransData.getClassLoaderString(in);
		data.transTypeDesc = FundsTransData.getClassLoaderString(in);
		data.enrollDate = FundsTransData.getClassLoaderString(in);
		data.iNCurrency = FundsTransData.getClassLoaderString(in);
		data.vACurrency = FundsTransData.getClassLoaderString(in);
		data.purchRate = FundsTransData.getClassLoaderString(in);
		data.unit1 = FundsTransData.getClassLoaderString(in);
		data.netValue = FundsTransData.getClassLoaderString(in);
		data.purchAmnt = FundsTransData.getClassLoaderString(in);
		data.serviceFee1 = FundsTransData.getClassLoaderString(in);
		data.purchTotalAmnt = FundsTransData.getClassLoaderString(in);
		data.redeemType = FundsTransData.getClassLoaderString(in);
		data.outFundCode = FundsTransData.getClassLoaderString(in);
		data.outFundName = FundsTransData.getClassLoaderString(in);
		data.inFundCode = FundsTransData.getClassLoaderString(in);
		data.inFundName = FundsTransData.getClassLoaderString(in);
		data.inNetValue = FundsTransData.getClassLoaderString(in);
		data.unit2 = FundsTransData.getClassLoaderString(in);
		data.shortLineAmt = FundsTransData.getClassLoaderString(in);
		data.deferredAmt = FundsTransData.getClassLoaderString(in);
		data.serviceFee2 = FundsTransData.getClassLoaderString(in);
		data.redeemAcnt = FundsTransData.getClassLoaderString(in);
		data.distrDate = FundsTransData.getClassLoaderString(in);
		data.distrAmount = FundsTransData.getClassLoaderString(in);
		data.beforeUnit = FundsTransData.getClassLoaderString(in);
		data.afterUnit = FundsTransData.getClassLoaderString(in);
		data.mergerRate = FundsTransData.getClassLoaderString(in);
		data.divideFactor = FundsTransData.getClassLoaderString(in);
		return data;
	}

	/**
	 * Allocates an array of nulls of the requested length for typed-array reads. A negative size
	 * throws NegativeArraySizeException.
	 */
	public FundsTransData[] newArray(int size) {
		return new FundsTransData[size];
	}
}
