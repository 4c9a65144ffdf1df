/*
 * Rebuilds ForeignInterruptData objects from a Parcel, with the Creator methods createFromParcel
 * and newArray forwarding to the typed readFromParcel and allocateArray.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Parcel;
import android.os.Parcelable;

class ForeignInterruptDataParcelCreator implements Parcelable.Creator {
	public ForeignInterruptData readFromParcel(Parcel parcel) {
		// All 29 fields, from trnsToken to intTw, are read with ForeignInterruptData.readValue in
		// a fixed sequence; a Parcel carries no field names, so this sequence must match the write
		// order field for field, or every value after a shift lands in the wrong field.
		ForeignInterruptData data =  new ForeignInterruptData();
		data.trnsToken = ForeignInterruptData.readValue(parcel);
		data.account = ForeignInterruptData.readValue(parcel);
		data.currencyName = ForeignInterruptData.readValue(parcel);
		data.amount = ForeignInterruptData.readValue(parcel);
		data.trnsfrRate = ForeignInterruptData.readValue(parcel);
		data.startDate = ForeignInterruptData.readValue(parcel);
		data.maturityDate = ForeignInterruptData.readValue(parcel);
		data.interestRate = ForeignInterruptData.readValue(parcel);
		data.annRate = ForeignInterruptData.readValue(parcel);
		data.cancelRate = ForeignInterruptData.readValue(parcel);
		data.margin = ForeignInterruptData.readValue(parcel);
		data.tax = ForeignInterruptData.readValue(parcel);
		data.profit = ForeignInterruptData.readValue(parcel);
		data.total = ForeignInterruptData.readValue(parcel);
		data.interestIncome = ForeignInterruptData.readValue(parcel);
		data.midInt = ForeignInterruptData.readValue(parcel);
		data.insuAmt = ForeignInterruptData.readValue(parcel);
		data.insuAmtTw = ForeignInterruptData.readValue(parcel);
		data.insuRate = ForeignInterruptData.readValue(parcel);
		data.xsAcct = ForeignInterruptData.readValue(parcel);
		data.accountBranch = ForeignInterruptData.readValue(parcel);
		data.agentBranch = ForeignInterruptData.readValue(parcel);
		data.xfdueDate = ForeignInterruptData.readValue(parcel);
		data.xfMmDd = ForeignInterruptData.readValue(parcel);
		data.taxTw = ForeignInterruptData.readValue(parcel);
		// InterruptSavesHandler fills backIntAmt from the response field bACKINTAMT; here it sits
		// between taxTw and arcIssuDate.
		data.backIntAmt = ForeignInterruptData.readValue(parcel);
		data.arcIssuDate = ForeignInterruptData.readValue(parcel);
		data.arcExpDate = ForeignInterruptData.readValue(parcel);
		data.intTw = ForeignInterruptData.readValue(parcel);
		return data;
	}

	/**
	 * Allocates an empty typed array of the given size for Parcelable.Creator.newArray.
	 */
	public ForeignInterruptData[] allocateArray(int size) {
		return new ForeignInterruptData[size];
	}

	@Override
	public Object createFromParcel(Parcel parcel) {
		return readFromParcel(parcel);
	}

	@Override
	public Object[] newArray(int size) {
		return allocateArray(size);
	}
}
