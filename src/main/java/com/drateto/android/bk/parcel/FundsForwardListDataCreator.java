package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds FundsForwardListData field by field from the parcel.
 */
class FundsForwardListDataCreator implements Parcelable.Creator {
	
	public FundsForwardListData createFromParcel (Parcel in) {
		FundsForwardListData bd = new FundsForwardListData();
		
		// The parcel has no field names, only positions, so this list must match writeToParcel
		// line for line; inserting a field in just one of the two would give, for example,
		// fundName the value meant for transCode.
		bd.enrollDate = FundsForwardListData.getClassLoaderString(in);
		bd.effectDate = FundsForwardListData.getClassLoaderString(in);
		bd.reserveTransCode = FundsForwardListData.getClassLoaderString(in);
		bd.transType = FundsForwardListData.getClassLoaderString(in);
		bd.transTypeDesc = FundsForwardListData.getClassLoaderString(in);
		bd.fundCode = FundsForwardListData.getClassLoaderString(in);
		bd.fundName = FundsForwardListData.getClassLoaderString(in);
		bd.transCode = FundsForwardListData.getClassLoaderString(in);
		bd.currency = FundsForwardListData.getClassLoaderString(in);
		bd.inCurrency = FundsForwardListData.getClassLoaderString(in);
		bd.purchAmnt = FundsForwardListData.getClassLoaderString(in);
		bd.serviceFee = FundsForwardListData.getClassLoaderString(in);
		bd.payAccount = FundsForwardListData.getClassLoaderString(in);
		bd.redeemAccount = FundsForwardListData.getClassLoaderString(in);
		bd.lastChangeDate = FundsForwardListData.getClassLoaderString(in);
		bd.status = FundsForwardListData.getClassLoaderString(in);
		bd.statusDesc = FundsForwardListData.getClassLoaderString(in);
		bd.inFundCode = FundsForwardListData.getClassLoaderString(in);
		bd.inFundName = FundsForwardListData.getClassLoaderString(in);
		bd.fundRisk = FundsForwardListData.getClassLoaderString(in);
		bd.trnsToken = FundsForwardListData.getClassLoaderString(in);
		
		return bd;
	}
	/**
	 * Returns an array of nulls of the requested size.
	 */
	public FundsForwardListData[] newArray(int size) {
		return new FundsForwardListData[size];
	}
}
