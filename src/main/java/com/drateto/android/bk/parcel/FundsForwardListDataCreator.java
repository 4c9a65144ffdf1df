/*
 * Rebuilds a FundsForwardListData from a Parcel, reading twenty-one strings in the order
 * writeToParcel wrote them and assigning each to its field.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

class FundsForwardListDataCreator implements Parcelable.Creator {
	
	/**
	 * Starts from a fresh instance whose fields are all null and fills them one read at a time.
	 * The parcel's read position moves forward with each call, which is what ties each line here
	 * to its write.
	 */
	public FundsForwardListData createFromParcel (Parcel in) {
		FundsForwardListData data = new FundsForwardListData();
		
		data.enrollDate = FundsForwardListData.getClassLoaderString(in);
		data.effectDate = FundsForwardListData.getClassLoaderString(in);
		data.reserveTransCode = FundsForwardListData.getClassLoaderString(in);
		data.transType = FundsForwardListData.getClassLoaderString(in);
		data.transTypeDesc = FundsForwardListData.getClassLoaderString(in);
		data.fundCode = FundsForwardListData.getClassLoaderString(in);
		data.fundName = FundsForwardListData.getClassLoaderString(in);
		data.transCode = FundsForwardListData.getClassLoaderString(in);
		data.currency = FundsForwardListData.getClassLoaderString(in);
		data.inCurrency = FundsForwardListData.getClassLoaderString(in);
		// Amounts and fees come back as the same text that was written; nothing here parses or
		// checks them.
		data.purchAmnt = FundsForwardListData.getClassLoaderString(in);
		data.serviceFee = FundsForwardListData.getClassLoaderString(in);
		data.payAccount = FundsForwardListData.getClassLoaderString(in);
		data.redeemAccount = FundsForwardListData.getClassLoaderString(in);
		data.lastChangeDate = FundsForwardListData.getClassLoaderString(in);
		data.status = FundsForwardListData.getClassLoaderString(in);
		data.statusDesc = FundsForwardListData.getClassLoaderString(in);
		data.inFundCode = FundsForwardListData.getClassLoaderString(in);
		data.inFundName = FundsForwardListData.getClassLoaderString(in);
		data.fundRisk = FundsForwardListData.getClassLoaderString(in);
		// Reading exactly twenty-one values leaves the parcel just past this object, so data
		// written after it in the same parcel is read from the right place.
		data.trnsToken = FundsForwardListData.getClassLoaderString(in);
		
		return data;
	}
	/**
	 * Returns a null-filled array of the requested length.
	 */
	public FundsForwardListData[] newArray(int size) {
		return new FundsForwardListData[size];
	}
}
