/*
 * Rebuilds TreatmentPayListData objects from a Parcel for Android's Parcelable machinery, which
 * reaches it through TreatmentPayListData.CREATOR. writeValue tags each entry with its type but
 * not its field name, so fields are matched purely by position, and each assignment below consumes
 * the next value.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

class TreatmentPayListDataCreator implements Parcelable.Creator {

	@Override
	public TreatmentPayListData createFromParcel(Parcel source) {
		// Starts from the no-argument constructor, then overwrites every field, so a null in the
		// parcel leaves that field null.
		TreatmentPayListData data = new TreatmentPayListData();
		data.trnsAcctNo = TreatmentPayListData.getClassLoaderString(source);
		data.isMySelfPayment = TreatmentPayListData.getClassLoaderString(source);
		data.trnsDttm = TreatmentPayListData.getClassLoaderString(source);
		data.trnsNo = TreatmentPayListData.getClassLoaderString(source);
		data.stan = TreatmentPayListData.getClassLoaderString(source);
		data.totalCount = TreatmentPayListData.getClassLoaderString(source);
		data.totalAmount = TreatmentPayListData.getClassLoaderString(source);
		data.statusCode = TreatmentPayListData.getClassLoaderString(source);
		data.status = TreatmentPayListData.getClassLoaderString(source);
		data.printTime = TreatmentPayListData.getClassLoaderString(source);
		data.trnsRsltCode = TreatmentPayListData.getClassLoaderString(source);
		data.detailInfoURL = TreatmentPayListData.getClassLoaderString(source);
		data.custId = TreatmentPayListData.getClassLoaderString(source);
		data.listShowStatus = TreatmentPayListData.getClassLoaderString(source);
		data.payTxnFee = TreatmentPayListData.getClassLoaderString(source);
		data.personId = TreatmentPayListData.getClassLoaderString(source);
		data.hospitalId = TreatmentPayListData.getClassLoaderString(source);
		data.refNo = TreatmentPayListData.getClassLoaderString(source);
		data.bankid = TreatmentPayListData.getClassLoaderString(source);
		return data;
	}

	@Override
	public TreatmentPayListData[] newArray(int size) {
		// Returns an array of the requested length with every slot null.
		return new TreatmentPayListData[size];
	}

}
