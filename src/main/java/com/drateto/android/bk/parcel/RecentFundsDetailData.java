/*
 * Carries thirteen strings describing a fund holding so they can be parcelled. The write order
 * differs from the declaration order: fundName is written third, right after fundCode and before
 * riskRank and incomeState. RecentFundsDetailDataCreator follows that write order, so the parcel
 * layout is defined by writeToParcel and not by the field list.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class RecentFundsDetailData implements Parcelable {
	/* 近期基金詳情 */
	public String					search_period;
	public String					fundCode;
	public String					riskRank;
	public String					incomeState;
	public String					fundName;
	public String					trustDate;
	public String					currency1;
	public String					amount;
	public String					terminateDate;
	public String					terminateAmount;
	public String					intAmt;
	public String					onDate;
	public String					payAmt;

	public int describeContents() {
		return 0;
	}

	/**
	 * Adding a field means inserting one writeValue here and one read at the matching position in
	 * the creator.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(search_period);
		dest.writeValue(fundCode);
		dest.writeValue(fundName);
		dest.writeValue(riskRank);
		dest.writeValue(incomeState);
		dest.writeValue(trustDate);
		dest.writeValue(currency1);
		dest.writeValue(amount);
		dest.writeValue(terminateDate);
		dest.writeValue(terminateAmount);
		dest.writeValue(intAmt);
		dest.writeValue(onDate);
		dest.writeValue(payAmt);
	}

	public RecentFundsDetailData() {
	}

	static String getClassLoaderString(Parcel in) {
		return (String) in.readValue(RecentFundsDetailData.class.getClassLoader());
	}

	public static final Parcelable.Creator<RecentFundsDetailData> CREATOR = new RecentFundsDetailDataCreator();

}
