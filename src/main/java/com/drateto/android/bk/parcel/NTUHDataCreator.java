/*
 * Rebuilds an NTUHData by reading its 21 values in the order writeToParcel wrote them, using the
 * typed readers on NTUHData to cast each one.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

class NTUHDataCreator implements Parcelable.Creator<NTUHData>
{
	public NTUHData createFromParcel(Parcel in)
	{
		NTUHData data = new NTUHData();
		data.searchData = NTUHData.getClassLoaderTreatmentSearchData(in);
		data.custId =  NTUHData.getClassLoaderString(in);
		data.queryTimeFlag =  NTUHData.getClassLoaderString(in);
		data.trnsAcctNo =  NTUHData.getClassLoaderString(in);
		data.businessType =  NTUHData.getClassLoaderString(in);
		data.trnsToken =  NTUHData.getClassLoaderString(in);
		data.totalAmount =  NTUHData.getClassLoaderString(in);
		// The returned Integer is unboxed into the int field. A null at this position would throw
		// NullPointerException, but parcels produced by writeToParcel always hold a boxed value
		// here.
		data.totalCount =  NTUHData.getClassLoaderInteger(in);
		data.trnsDttm =  NTUHData.getClassLoaderString(in);
		data.trnsFee =  NTUHData.getClassLoaderString(in);
		data.trnsNo =  NTUHData.getClassLoaderString(in);
		data.stan =  NTUHData.getClassLoaderString(in);
		data.hostCode =  NTUHData.getClassLoaderString(in);
		data.hostCodeMsg =  NTUHData.getClassLoaderString(in);
		data.trnsRsltCode =  NTUHData.getClassLoaderString(in);
		data.detailInfoURL =  NTUHData.getClassLoaderString(in);
		data.specialInfo =  NTUHData.getClassLoaderString(in);
		data.isMySelfPayment = NTUHData.getClassLoaderString(in);
		data.remind = NTUHData.getClassLoaderTreatmentToRemind(in);
		// needToPay and wantToPay both use the list reader, which returns whatever ArrayList was
		// written at each position.
		data.needToPay = NTUHData.getClassLoaderTreatmentToPay(in);
		data.wantToPay = NTUHData.getClassLoaderTreatmentToPay(in);
		return data;
	}
	
	public NTUHData[] newArray(int size)
	{
		return new NTUHData[size];
	}
}
