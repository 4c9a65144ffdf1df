/*
 * Bundles query fields and reply fields, including a nested search object, a count and three
 * lists, so the whole set can be sent through a Parcel. writeToParcel writes all 21 members with
 * writeValue. NTUHDataCreator reads them back in the same order through the typed static readers
 * here. Each reader passes this class's loader so that nested objects and list elements can be
 * resolved.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class NTUHData implements Parcelable {

	/* 查詢資料 */
	public TreatmentSearchData		searchData;
	public String					custId;
	public String					queryTimeFlag;
	public String					trnsAcctNo;
	/* 回傳資料 */
	public String					businessType;
	public String					trnsToken;
	public String					totalAmount;
	public int						totalCount;
	public String					trnsDttm;
	public String					trnsFee;
	public String					trnsNo;
	public String					stan;
	public String					hostCode;
	public String					hostCodeMsg;
	public String					trnsRsltCode;
	public String					detailInfoURL;
	public String					specialInfo;
	public String					isMySelfPayment;
	/**
	 * Raw lists: writeValue tags each element separately, and on read the elements are rebuilt
	 * with this class's loader. Elements must therefore be of types a Parcel can write, or writing
	 * throws.
	 */
	public ArrayList				remind;
	public ArrayList				needToPay;
	public ArrayList				wantToPay;
	
	public int describeContents()
	{
		return 0;
	}
	
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeValue(searchData);
		dest.writeValue(custId);
		dest.writeValue(queryTimeFlag);
		dest.writeValue(trnsAcctNo);
		dest.writeValue(businessType);
		dest.writeValue(trnsToken);
		dest.writeValue(totalAmount);
		// Boxed so the value is tagged as an Integer. The reader casts it to Integer and unboxes
		// it into totalCount, which works because the written value is never null.
		dest.writeValue(Integer.valueOf(totalCount));
		dest.writeValue(trnsDttm);
		dest.writeValue(trnsFee);
		dest.writeValue(trnsNo);
		dest.writeValue(stan);
		dest.writeValue(hostCode);
		dest.writeValue(hostCodeMsg);
		dest.writeValue(trnsRsltCode);
		dest.writeValue(detailInfoURL);
		dest.writeValue(specialInfo);
		dest.writeValue(isMySelfPayment);
		dest.writeValue(remind);
		dest.writeValue(needToPay);
		dest.writeValue(wantToPay);
	}
	
	public NTUHData()
	{
	}
	
	static String getClassLoaderString(Parcel in)
	{
		return (String)in.readValue(NTUHData.class.getClassLoader());
	}
	
	static TreatmentSearchData getClassLoaderTreatmentSearchData(Parcel in)
	{
		return (TreatmentSearchData)in.readValue(NTUHData.class.getClassLoader());
	}
	
	static Integer getClassLoaderInteger(Parcel in)
	{
		return (Integer)in.readValue(NTUHData.class.getClassLoader());
	}
	
	/**
	 * Performs the same read as getClassLoaderTreatmentToPay; the two differ only in name.
	 */
	static ArrayList getClassLoaderTreatmentToRemind(Parcel in)
	{
		return (ArrayList)in.readValue(NTUHData.class.getClassLoader());
	}
	
	static ArrayList getClassLoaderTreatmentToPay(Parcel in)
	{
		return (ArrayList)in.readValue(NTUHData.class.getClassLoader());
	}
	
	public static final Parcelable.Creator<NTUHData> CREATOR = new NTUHDataCreator();
}
