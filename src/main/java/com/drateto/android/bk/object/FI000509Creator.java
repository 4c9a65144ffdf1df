/*
 * Rebuilds an FI000509 from a Parcel by reading 29 values in sequence with
 * FI000509.getClassLoaderString and assigning each to a public field. newArray supplies typed
 * arrays.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

class FI000509Creator implements Parcelable.Creator {
	/**
	 * The read order must mirror FI000509.writeToParcel exactly, because each call takes the next
	 * entry; for example trnsToken is both written and read last.
	 */
	public FI000509 createFromParcel(Parcel in) {
		FI000509 data = new FI000509();

		data.custId = FI000509.getClassLoaderString(in);
		data.trustAcnt = FI000509.getClassLoaderString(in);
		data.transCode = FI000509.getClassLoaderString(in);
		data.fundCode = FI000509.getClassLoaderString(in);
		data.investType = FI000509.getClassLoaderString(in);
		data.inCurrency = FI000509.getClassLoaderString(in);
		data.amount = FI000509.getClassLoaderString(in);
		data.unit = FI000509.getClassLoaderString(in);
		data.transAmount = FI000509.getClassLoaderString(in);
		data.payAcnt = FI000509.getClassLoaderString(in);
		data.redeemType = FI000509.getClassLoaderString(in);
		data.inFundCode = FI000509.getClassLoaderString(in);
		data.bookDate = FI000509.getClassLoaderString(in);
		data.trnsDatetime = FI000509.getClassLoaderString(in);
		data.fundName = FI000509.getClassLoaderString(in);
		data.investTypeDesc = FI000509.getClassLoaderString(in);
		data.currency = FI000509.getClassLoaderString(in);
		data.outAmount = FI000509.getClassLoaderString(in);
		data.outUnit = FI000509.getClassLoaderString(in);
		data.inFundName = FI000509.getClassLoaderString(in);
		data.payAccount = FI000509.getClassLoaderString(in);
		data.enrollDate = FI000509.getClassLoaderString(in);
		data.effectDate = FI000509.getClassLoaderString(in);
		data.bankSrvFee = FI000509.getClassLoaderString(in);
		data.fndComSrvFee = FI000509.getClassLoaderString(in);
		data.totalFee = FI000509.getClassLoaderString(in);
		data.redeemTypeDesc = FI000509.getClassLoaderString(in);
		data.shortLineAmt = FI000509.getClassLoaderString(in);
		data.trnsToken = FI000509.getClassLoaderString(in);

		return data;
	}

	/**
	 * Returns size null slots; a negative size throws NegativeArraySizeException.
	 */
	public FI000509[] newArray(int size) {
		return new FI000509[size];
	}
}
