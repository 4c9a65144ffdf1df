/*
 * Bundles three strings and three request objects of types FI000403, FI000405 and FI000407 so they
 * can pass through a Parcel. writeToParcel writes them in declaration order.
 * FundsPurchaseDataCreator reads them back in that order, using getClassLoaderString for the
 * strings and a typed helper for each request object.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.drateto.android.bk.object.FI000403;
import com.drateto.android.bk.object.FI000405;
import com.drateto.android.bk.object.FI000407;

/**
 * 基金投資:基金申購
 */
public class FundsPurchaseData implements Parcelable {

	/**
	 * 分行名稱
	 */
	public String branchName = "";
	
	/**
	 * hiIncome and ourFund start as empty strings, like branchName, so a fresh instance parcels
	 * them as empty strings rather than null.
	 */
	public String hiIncome = "";
	
	public String ourFund = "";
	
	public FI000403 requestFI000403;
	
	public FI000405 requestFI000405;
	
	public FI000407 requestFI000407;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(branchName);
		dest.writeValue(hiIncome);
		dest.writeValue(ourFund);
		// The request objects must be of a type writeValue can handle, or writing fails. A null
		// request is written as a null marker.
		dest.writeValue(requestFI000403);
		dest.writeValue(requestFI000405);
		dest.writeValue(requestFI000407);
	}

	static String getClassLoaderString(Parcel in) {
		return (String) in.readValue((FundsPurchaseData.class.getClassLoader()));
	}

	/**
	 * The class loader lets readValue find and rebuild the FI000403 class. The cast fails if a
	 * value of a different type sits at this position.
	 */
	static FI000403 getClassLoaderFI000403(Parcel in) {
		return (FI000403) in.readValue((FundsPurchaseData.class.getClassLoader()));
	}

	static FI000405 getClassLoaderFI000405(Parcel in) {
		return (FI000405) in.readValue((FundsPurchaseData.class.getClassLoader()));
	}

	static FI000407 getClassLoaderFI000407(Parcel in) {
		return (FI000407) in.readValue((FundsPurchaseData.class.getClassLoader()));
	}
	
	final public static Parcelable.Creator CREATOR = new FundsPurchaseDataCreator();

}
