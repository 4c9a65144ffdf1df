package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds FI000509 from a Parcel written by FI000509.writeToParcel.
 */
class FI000509Creator implements Parcelable.Creator {
	/**
	 * Reads the 29 fields in the writer's order, one value per field; this order differs from
	 * FI000508's, so copying lines between the two creators breaks the mapping.
	 */
	public FI000509 createFromParcel(Parcel in) {
		FI000509 obj = new FI000509();

		obj.custId = FI000509.getClassLoaderString(in);
		obj.trustAcnt = FI000509.getClassLoaderString(in);
		obj.transCode = FI000509.getClassLoaderString(in);
		obj.fundCode = FI000509.getClassLoaderString(in);
		obj.investType = FI000509.getClassLoaderString(in);
		obj.inCurrency = FI000509.getClassLoaderString(in);
		obj.amount = FI000509.getClassLoaderString(in);
		obj.unit = FI000509.getClassLoaderString(in);
		obj.transAmount = FI000509.getClassLoaderString(in);
		obj.payAcnt = FI000509.getClassLoaderString(in);
		obj.redeemType = FI000509.getClassLoaderString(in);
		obj.inFundCode = FI000509.getClassLoaderString(in);
		obj.bookDate = FI000509.getClassLoaderString(in);
		obj.trnsDatetime = FI000509.getClassLoaderString(in);
		obj.fundName = FI000509.getClassLoaderString(in);
		obj.investTypeDesc = FI000509.getClassLoaderString(in);
		obj.currency = FI000509.getClassLoaderString(in);
		obj.outAmount = FI000509.getClassLoaderString(in);
		obj.outUnit = FI000509.getClassLoaderString(in);
		obj.inFundName = FI000509.getClassLoaderString(in);
		obj.payAccount = FI000509.getClassLoaderString(in);
		obj.enrollDate = FI000509.getClassLoaderString(in);
		obj.effectDate = FI000509.getClassLoaderString(in);
		obj.bankSrvFee = FI000509.getClassLoaderString(in);
		obj.fndComSrvFee = FI000509.getClassLoaderString(in);
		obj.totalFee = FI000509.getClassLoaderString(in);
		obj.redeemTypeDesc = FI000509.getClassLoaderString(in);
		obj.shortLineAmt = FI000509.getClassLoaderString(in);
		obj.trnsToken = FI000509.getClassLoaderString(in);

		return obj;
	}

	/**
	 * Lets Parcel allocate typed arrays; entries start as null.
	 */
	public FI000509[] newArray(int size) {
		return new FI000509[size];
	}
}
