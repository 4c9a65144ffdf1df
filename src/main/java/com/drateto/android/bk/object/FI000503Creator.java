/*
 * Rebuilds an FI000503 from a Parcel with 26 reads in the same order FI000503.writeToParcel wrote
 * them, each read moving the parcel forward by one value. If the two lists fall out of step, later
 * fields receive their neighbours' values, or a non-String value can raise ClassCastException in
 * getClassLoaderString.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Package-private; other code reaches it through FI000503.CREATOR.
 */
class FI000503Creator implements Parcelable.Creator{
	
	/**
     * Create a FI000503 from a Parcel.
     * 
     * @param in The source Parcel.
     * @return 將物件還原
     */
    @Override
	public FI000503 createFromParcel(Parcel in)
    {
    	// Starts with every field set to "", which the reads below replace one by one.
    	FI000503 fi000503 = new FI000503();

    	// The first value written is custId, so it must be the first read.
    	fi000503.custId = FI000503.getClassLoaderString(in);
    	fi000503.trustAcnt = FI000503.getClassLoaderString(in);
    	fi000503.transCode = FI000503.getClassLoaderString(in);
    	fi000503.fundCode = FI000503.getClassLoaderString(in);
    	fi000503.investType = FI000503.getClassLoaderString(in);
    	fi000503.inCurrency = FI000503.getClassLoaderString(in);
    	fi000503.amount = FI000503.getClassLoaderString(in);
    	fi000503.unit = FI000503.getClassLoaderString(in);
    	fi000503.redeemAmnt = FI000503.getClassLoaderString(in);
    	fi000503.redeemAcnt = FI000503.getClassLoaderString(in);
    	fi000503.redeemType = FI000503.getClassLoaderString(in);
    	fi000503.isContinue = FI000503.getClassLoaderString(in);
    	fi000503.trnsDatetime = FI000503.getClassLoaderString(in);
    	fi000503.fundName = FI000503.getClassLoaderString(in);
    	fi000503.investTypeDesc = FI000503.getClassLoaderString(in);
    	fi000503.currency = FI000503.getClassLoaderString(in);
    	fi000503.redeemUnit = FI000503.getClassLoaderString(in);
    	fi000503.remainAmnt = FI000503.getClassLoaderString(in);
    	fi000503.enrollDate = FI000503.getClassLoaderString(in);
    	fi000503.effectDate = FI000503.getClassLoaderString(in);
    	fi000503.trustFee = FI000503.getClassLoaderString(in);
    	fi000503.shortLineAmt = FI000503.getClassLoaderString(in);
    	fi000503.redeemTypeDesc = FI000503.getClassLoaderString(in);
    	fi000503.isContinueDesc = FI000503.getClassLoaderString(in);
    	fi000503.trnsToken = FI000503.getClassLoaderString(in);
    	// CDSCrate is the 26th and final read, matching the final write.
    	fi000503.CDSCrate = FI000503.getClassLoaderString(in);

		return fi000503;
    }

    /**
     * Create a new array of the Parcelable class.
     * 
     * @param size Size of the array.
     * @return Array of FI000503[] with the given size
     */
    @Override
	public FI000503[] newArray(int size)
    {
        // Returns an array of nulls with the requested length, as the Parcelable.Creator contract
        // expects.
        return new FI000503[size];
    }
}
