package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds FI000508 from a Parcel written by FI000508.writeToParcel.
 */
class FI000508Creator implements Parcelable.Creator {
	/**
	 * Reads the 31 fields in the same order writeToParcel wrote them; each read consumes one
	 * value, so a skipped or extra read misaligns every later field, and reading past the end
	 * leaves remaining fields null.
	 */
	public FI000508 createFromParcel(Parcel in) {
		FI000508 obj = new FI000508();

		obj.custId = FI000508.getClassLoaderString(in);
		obj.trustAcnt = FI000508.getClassLoaderString(in);
		obj.transCode = FI000508.getClassLoaderString(in);
		obj.fundCode = FI000508.getClassLoaderString(in);
		obj.investType = FI000508.getClassLoaderString(in);
		obj.currency = FI000508.getClassLoaderString(in);
		obj.inCurrency = FI000508.getClassLoaderString(in);
		obj.amount = FI000508.getClassLoaderString(in);
		obj.unit = FI000508.getClassLoaderString(in);
		obj.outAmount = FI000508.getClassLoaderString(in);
		obj.outUnit = FI000508.getClassLoaderString(in);
		obj.enrollDate = FI000508.getClassLoaderString(in);
		obj.effectDate = FI000508.getClassLoaderString(in);
		obj.payAccount = FI000508.getClassLoaderString(in);
		obj.redeemType = FI000508.getClassLoaderString(in);
		obj.inFundCode = FI000508.getClassLoaderString(in);
		obj.bankSrvFee = FI000508.getClassLoaderString(in);
		obj.fndComSrvFee = FI000508.getClassLoaderString(in);
		obj.nonSetPswd = FI000508.getClassLoaderString(in);
		obj.trnsToken = FI000508.getClassLoaderString(in);
		obj.hostCode = FI000508.getClassLoaderString(in);
		obj.hostCodeMsg = FI000508.getClassLoaderString(in);
		obj.trnsRsltCode = FI000508.getClassLoaderString(in);
		obj.trnsDateTime = FI000508.getClassLoaderString(in);
		obj.item = FI000508.getClassLoaderString(in);
		obj.fundName = FI000508.getClassLoaderString(in);
		obj.investTypeDesc = FI000508.getClassLoaderString(in);
		obj.inFundName = FI000508.getClassLoaderString(in);
		obj.totalFee = FI000508.getClassLoaderString(in);
		obj.redeemTypeDesc = FI000508.getClassLoaderString(in);
		obj.shortLineAmt = FI000508.getClassLoaderString(in);

		return obj;
	}

	/**
	 * Lets Parcel allocate typed arrays; entries start as null.
	 */
	public FI000508[] newArray(int size) {
		return new FI000508[size];
	}
}
