/*
 * Carries eleven string fields for a fund, parcelled in declaration order and read back in that
 * order by SmartReportDetailDataCreator. Every value, including those named as amounts, stays a
 * String, so parcelling does no parsing or formatting.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class SmartReportDetailData implements Parcelable {

	public String fundCode;

	public String fundName;

	public String enrollDate;

	public String inCurrency;

	public String spoint1T;

	public String spoint2T;

	public String invenAmountT;

	public String refProfitT;

	public String rewardT;

	public String trustAcnt;

	public String transCode;

	public int describeContents() {
		return 0;
	}

	/**
	 * Each value carries a type tag, so null fields round-trip as null.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(fundCode);
		dest.writeValue(fundName);
		dest.writeValue(enrollDate);
		dest.writeValue(inCurrency);
		dest.writeValue(spoint1T);
		dest.writeValue(spoint2T);
		dest.writeValue(invenAmountT);
		dest.writeValue(refProfitT);
		dest.writeValue(rewardT);
		dest.writeValue(trustAcnt);
		dest.writeValue(transCode);
	}

	public SmartReportDetailData() {
	}

	static String getClassLoaderString(Parcel in) {
		return (String) in.readValue(SmartReportDetailData.class.getClassLoader());
	}

	public static final Parcelable.Creator<SmartReportDetailData> CREATOR = new SmartReportDetailDataCreator();

}
