/*
 * Rebuilds an FI000408 from a Parcel by reading 31 values one after another and assigning them to
 * fields in exactly the order FI000408.writeToParcel wrote them. Each getClassLoaderString call
 * moves the parcel's read position forward by one value, so the sequence of assignments here is
 * the format.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Package-private; outside code reaches it only through FI000408.CREATOR.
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
    	// The no-argument constructor leaves every field null before the reads below fill them in.
    	FI000408 data = new FI000408();

    	// Each read consumes the next tagged value, so custId must come first to match the first
    	// writeValue call.
    	data.custId = FI000408.getClassLoaderString(in);
    	data.trustAcnt = FI000408.getClassLoaderString(in);
    	data.fundCode = FI000408.getClassLoaderString(in);
    	data.fundType = FI000408.getClassLoaderString(in);
    	data.amount = FI000408.getClassLoaderString(in);
    	data.payAcnt = FI000408.getClassLoaderString(in);
    	data.salesId = FI000408.getClassLoaderString(in);
    	data.salesName = FI000408.getClassLoaderString(in);
    	data.introId = FI000408.getClassLoaderString(in);
    	data.introName = FI000408.getClassLoaderString(in);
    	data.enrollDate = FI000408.getClassLoaderString(in);
    	data.effectDate = FI000408.getClassLoaderString(in);
    	data.currency = FI000408.getClassLoaderString(in);
    	data.baseRate = FI000408.getClassLoaderString(in);
    	data.favorRate = FI000408.getClassLoaderString(in);
    	data.serviceFee = FI000408.getClassLoaderString(in);
    	data.payDate = FI000408.getClassLoaderString(in);
    	data.payDateS = FI000408.getClassLoaderString(in);
    	data.code = FI000408.getClassLoaderString(in);
    	data.codeDesc = FI000408.getClassLoaderString(in);
    	data.nonSetPswd = FI000408.getClassLoaderString(in);
    	data.trnsToken = FI000408.getClassLoaderString(in);
    	data.hostCode = FI000408.getClassLoaderString(in);
    	data.hostCodeMsg = FI000408.getClassLoaderString(in);
    	data.trnsRsltCode = FI000408.getClassLoaderString(in);
    	data.trnsDateTime = FI000408.getClassLoaderString(in);
    	data.item = FI000408.getClassLoaderString(in);
    	data.fundName = FI000408.getClassLoaderString(in);
    	data.fundRisk = FI000408.getClassLoaderString(in);
    	data.transCode = FI000408.getClassLoaderString(in);
    	// totalAmnt is the last of the 31 reads, matching the last write; a field appended to
    	// writeToParcel needs a matching read appended here.
    	data.totalAmnt = FI000408.getClassLoaderString(in);

		return data;
    }

    /**
     * Create a new array of the Parcelable class.
     * 
     * @param size Size of the array.
     * @return Array of FI000408[] with the given size
     */
    public FI000408[] newArray(int size)
    {
        // The returned array holds only nulls, as Parcelable.Creator.newArray expects.
        return new FI000408[size];
    }
}
