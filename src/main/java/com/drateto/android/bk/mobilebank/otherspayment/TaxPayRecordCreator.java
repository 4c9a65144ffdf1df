/*
 * Rebuilds TaxPayRecord objects from a Parcel for Android's Parcelable mechanism, through the raw
 * Creator interface.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads 11 strings in a fixed order, which must match the order in which TaxPayRecord writes them.
 */
class TaxPayRecordCreator implements Parcelable.Creator {
	/**
	 * Each readString takes the next value in the parcel, so swapping two lines here silently
	 * swaps those fields instead of failing.
	 */
	public TaxPayRecord readRecord(Parcel source) {
		TaxPayRecord record = new TaxPayRecord();
		record.hostCodeMsg = TaxPayRecord.readString(source);
		record.trnsNo = TaxPayRecord.readString(source);
		record.trnsDateTime = TaxPayRecord.readString(source);
		record.recordDate = TaxPayRecord.readString(source);
		record.trnsfrAmount = TaxPayRecord.readString(source);
		record.trnsfrOutAccntBal = TaxPayRecord.readString(source);
		record.payCategory = TaxPayRecord.readString(source);
		record.payNo = TaxPayRecord.readString(source);
		record.payEndDate = TaxPayRecord.readString(source);
		record.taxInfo = TaxPayRecord.readString(source);
		record.trnsfrFee = TaxPayRecord.readString(source);
		return record;
	}

	/**
	 * The returned array holds only nulls; newArray hands it back as Object[] because the Creator
	 * is raw.
	 */
	public TaxPayRecord[] createArray(int size) {
		return new TaxPayRecord[size];
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return readRecord(source);
	}
}
