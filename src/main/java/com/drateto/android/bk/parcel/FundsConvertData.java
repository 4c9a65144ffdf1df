/*
 * Bundles two strings, three request objects of types FI000507, FI000509 and FI000511, and an
 * ArrayList so they can pass through a Parcel. writeToParcel writes the six values in a fixed
 * order. FundsConvertDataCreator reads them back in that order, using one typed helper per field
 * type; each helper casts the result of Parcel.readValue.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.drateto.android.bk.object.FI000507;
import com.drateto.android.bk.object.FI000509;
import com.drateto.android.bk.object.FI000511;

import java.util.ArrayList;

/**
 * 基金投資:基金轉換
 */
public class FundsConvertData implements Parcelable {

	/**
	 * Starts as an empty string rather than null, so an unset value is parcelled as an empty
	 * string.
	 */
	public String hiIncome = "";

	public String ourFund = "";

	public FI000507 requestFI000507;
	
	public FI000509 requestFI000509;
	
	public FI000511 requestFI000511;
	
	/**
	 * 高風險基金清單
	 */
	public ArrayList highRiskFund;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(hiIncome);
		dest.writeValue(ourFund);
		// writeValue accepts these objects only if their type is one Parcel can write, such as
		// Parcelable or Serializable; otherwise writing throws. A null is written as a null
		// marker.
		dest.writeValue(requestFI000507);
		dest.writeValue(requestFI000509);
		dest.writeValue(requestFI000511);
		dest.writeValue(highRiskFund);
	}

	static String getClassLoaderString(Parcel in) {
		return (String) in.readValue((FundsConvertData.class.getClassLoader()));
	}

	static FI000507 getClassLoaderFI000507(Parcel in) {
		return (FI000507) in.readValue((FundsConvertData.class.getClassLoader()));
	}

	static FI000509 getClassLoaderFI000509(Parcel in) {
		return (FI000509) in.readValue((FundsConvertData.class.getClassLoader()));
	}

	static FI000511 getClassLoaderFI000511(Parcel in) {
		return (FI000511) in.readValue((FundsConvertData.class.getClassLoader()));
	}
	
	/**
	 * The list comes back as a new ArrayList whose elements are each rebuilt by readValue with
	 * this class's loader.
	 */
	static ArrayList getClassLoaderHighRiskFundData(Parcel in) {
		return (ArrayList) in.readValue((FundsConvertData.class.getClassLoader()));
	}
	
	final public static Parcelable.Creator CREATOR = new FundsConvertDataCreator();

}
