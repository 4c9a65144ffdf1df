/*
 * Holds ten string fields describing one row of a centrally managed report and moves them through
 * an Android Parcel. writeToParcel writes the fields in a fixed order with Parcel.writeValue.
 * CentralManageReportDetailDataCreator, reached through CREATOR, reads them back in that same
 * order with getClassLoaderString.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 基金投資:集中管理報表明細
 */
public class CentralManageReportDetailData implements Parcelable {
	
	/**
	 * 合約編號
	 */
	public String caseId;
	
	/**
	 * 合約名稱
	 */
	public String caseName;

	/**
	 * 商品類別代碼
	 */
	public String investType;

	/**
	 * 商品類別說明
	 */
	public String investDesc;

	/**
	 * 幣別
	 */
	public String iNCurrency;

	/**
	 * 參考損益
	 */
	public String refProfit;
	
	/**
	 * 累計配息
	 */
	public String reward;

	/**
	 * 成立日
	 */
	public String enrollDate;
	
	/**
	 * 信託帳號
	 */
	public String trustAcnt;
	
	/**
	 * 商品代號
	 */
	public String transCode;

	/**
	 * describeContents returns 0, since the object holds no special content such as file
	 * descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each value goes in with a type tag, so a null field is stored as a null marker and comes
		// back as null. The parcel keeps no field names, so this order must match createFromParcel
		// exactly.
		dest.writeValue(caseId);
		dest.writeValue(caseName);
		dest.writeValue(investType);
		dest.writeValue(investDesc);
		dest.writeValue(iNCurrency);
		dest.writeValue(refProfit);
		dest.writeValue(reward);
		dest.writeValue(enrollDate);
		dest.writeValue(trustAcnt);
		dest.writeValue(transCode);
	}

	/**
	 * Casts the next tagged value to String. Every field here is a String, so reads that drift
	 * from the write order would swap values silently rather than fail.
	 */
	static String getClassLoaderString(Parcel in) {
		return (String) in.readValue((CentralManageReportDetailData.class.getClassLoader()));
	}

	/**
	 * Android finds this field by name when unparcelling, so it must stay public, static and
	 * called CREATOR.
	 */
	final public static Creator CREATOR = new CentralManageReportDetailDataCreator();

}
