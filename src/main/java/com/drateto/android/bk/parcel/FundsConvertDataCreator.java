package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds FundsConvertData; each read must match the write order exactly.
 */
class FundsConvertDataCreator implements Parcelable.Creator {

	public FundsConvertData createFromParcel(Parcel in) {
		FundsConvertData bd = new FundsConvertData();

		bd.hiIncome = FundsConvertData.getClassLoaderString(in);
		bd.ourFund = FundsConvertData.getClassLoaderString(in);
		// Each cast fails if the value at this position is of another type.
		bd.requestFI000507 = FundsConvertData.getClassLoaderFI000507(in);
		bd.requestFI000509 = FundsConvertData.getClassLoaderFI000509(in);
		bd.requestFI000511 = FundsConvertData.getClassLoaderFI000511(in);
		bd.highRiskFund = FundsConvertData.getClassLoaderHighRiskFundData(in);
		
		return bd;
	}

	public FundsConvertData[] newArray(int size) {
		return new FundsConvertData[size];
	}
}
