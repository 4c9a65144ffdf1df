package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a FI000408 from a parcel produced by FI000408.writeToParcel.
 */
class FI000408Creator implements Parcelable.Creator{
	
	/**
     * Create a FI000408 from a Parcel.
     * 
     * @param in The source Parcel.
     * @return 將物件還原
     */
    @Override
    public FI000408 createFromParcel(Parcel in)
    {
    	FI000408 in000408 = new FI000408();

    	// These reads must follow the write order in FI000408.writeToParcel one for one. Each call
    	// consumes the next value, so a missing or extra read shifts every field after it.
    	in000408.custId = FI000408.getClassLoaderString(in);
    	in000408.trustAcnt = FI000408.getClassLoaderString(in);
    	in000408.fundCode = FI000408.getClassLoaderString(in);
    	in000408.fundType = FI000408.getClassLoaderString(in);
    	in000408.amount = FI000408.getClassLoaderString(in);
    	in000408.payAcnt = FI000408.getClassLoaderString(in);
    	in000408.salesId = FI000408.getClassLoaderString(in);
    	in000408.salesName = FI000408.getClassLoaderString(in);
    	in000408.introId = FI000408.getClassLoaderString(in);
    	in000408.introName = FI000408.getClassLoaderString(in);
    	in000408.enrollDate = FI000408.getClassLoaderString(in);
    	in000408.effectDate = FI000408.getClassLoaderString(in);
    	in000408.currency = FI000408.getClassLoaderString(in);
    	in000408.baseRate = FI000408.getClassLoaderString(in);
    	in000408.favorRate = FI000408.getClassLoaderString(in);
    	in000408.serviceFee = FI000408.getClassLoaderString(in);
    	in000408.payDate = FI000408.getClassLoaderString(in);
    	in000408.payDateS = FI000408.getClassLoaderString(in);
    	in000408.code = FI000408.getClassLoaderString(in);
    	in000408.codeDesc = FI000408.getClassLoaderString(in);
    	in000408.nonSetPswd = FI000408.getClassLoaderString(in);
    	in000408.trnsToken = FI000408.getClassLoaderString(in);
    	in000408.hostCode = FI000408.getClassLoaderString(in);
    	in000408.hostCodeMsg = FI000408.getClassLoaderString(in);
    	in000408.trnsRsltCode = FI000408.getClassLoaderString(in);
    	in000408.trnsDateTime = FI000408.getClassLoaderString(in);
    	in000408.item = FI000408.getClassLoaderString(in);
    	in000408.fundName = FI000408.getClassLoaderString(in);
    	in000408.fundRisk = FI000408.getClassLoaderString(in);
    	in000408.transCode = FI000408.getClassLoaderString(in);
    	in000408.totalAmnt = FI000408.getClassLoaderString(in);

		return in000408;
    }

    /**
     * Create a new array of the Parcelable class.
     * 
     * @param size Size of the array.
     * @return Array of FI000408[] with the given size
     */
    public FI000408[] newArray(int size)
    {
        // Every slot of the new array starts as null. Parcel uses this when unmarshalling arrays
        // of FI000408.
        return new FI000408[size];
    }
}
