package com.drateto.android.bk.mobilebank.otherspayment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads 18 strings in a fixed order, which must match the order in which TaxPayRecord writes them.
 */
class TaxPayRecordCreator implements Parcelable.Creator {
	public TaxPayRecord readRecord(Parcel source) {
		TaxPayRecord record = new TaxPayRecord();
		record.value1 = TaxPayRecord.readString(source);
		record.value2 = TaxPayRecord.readString(source);
		record.value3 = TaxPayRecord.readString(source);
		record.value4 = TaxPayRecord.readString(source);
		record.value5 = TaxPayRecord.readString(source);
		record.value6 = TaxPayRecord.readString(source);
		record.value7 = TaxPayRecord.readString(source);
		record.value8 = TaxPayRecord.readString(source);
		record.value9 = TaxPayRecord.readString(source);
		record.value10 = TaxPayRecord.readString(source);
		record.value11 = TaxPayRecord.readString(source);
		record.value12 = TaxPayRecord.readString(source);
		record.value13 = TaxPayRecord.readString(source);
		record.value14 = TaxPayRecord.readString(source);
		record.value15 = TaxPayRecord.readString(source);
		record.value16 = TaxPayRecord.readString(source);
		record.value17 = TaxPayRecord.readString(source);
		record.value18 = TaxPayRecord.readString(source);
		return record;
	}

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
