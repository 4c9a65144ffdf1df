/*
 * Rebuilds an FI000508 from a Parcel by reading 31 values in sequence with
 * FI000508.getClassLoaderString and assigning each to a public field. newArray supplies typed
 * arrays of the record.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

class FI000508Creator implements Parcelable.Creator {
	/**
	 * Each read consumes the next parcel entry, so these assignments must stay in exactly the
	 * order FI000508.writeToParcel writes; swapping two lines swaps those two fields' values.
	 */
	public FI000508 createFromParcel(Parcel in) {
		FI000508 data = new FI000508();

		data.custId = FI000508.getClassLoaderString(in);
		data.trustAcnt = FI000508.getClassLoaderString(in);
		data.transCode = FI000508.getClassLoaderString(in);
		data.fundCode = FI000508.getClassLoaderString(in);
		data.investType = FI000508.getClassLoaderString(in);
		data.currency = FI000508.getClassLoaderString(in);
		data.inCurrency = FI000508.getClassLoaderString(in);
		data.amount = FI000508.getClassLoaderString(in);
		data.unit = FI000508.getClassLoaderString(in);
		data.outAmount = FI000508.getClassLoaderString(in);
		data.outUnit = FI000508.getClassLoaderString(in);
		data.enrollDate = FI000508.getClassLoaderString(in);
		data.effectDate = FI000508.getClassLoaderString(in);
		data.payAccount = FI000508.getClassLoaderString(in);
		data.redeemType = FI000508.getClassLoaderString(in);
		data.inFundCode = FI000508.getClassLoaderString(in);
		data.bankSrvFee = FI000508.getClassLoaderString(in);
		data.fndComSrvFee = FI000508.getClassLoaderString(in);
		data.nonSetPswd = FI000508.getClassLoaderString(in);
		data.trnsToken = FI000508.getClassLoaderString(in);
		data.hostCode = FI000508.getClassLoaderString(in);
		data.hostCodeMsg = FI000508.getClassLoaderString(in);
		data.trnsRsltCode = FI000508.getClassLoaderString(in);
		data.trnsDateTime = FI000508.getClassLoaderString(in);
		data.item = FI000508.getClassLoaderString(in);
		data.fundName = FI000508.getClassLoaderString(in);
		data.investTypeDesc = FI000508.getClassLoaderString(in);
		data.inFundName = FI000508.getClassLoaderString(in);
		data.totalFee = FI000508.getClassLoaderString(in);
		data.redeemTypeDesc = FI000508.getClassLoaderString(in);
		data.shortLineAmt = FI000508.getClassLoaderString(in);

		return data;
	}

	/**
	 * Returns size empty slots, all null; a negative size throws NegativeArraySizeException.
	 */
	public FI000508[] newArray(int size) {
		return new FI000508[size];
	}
}
