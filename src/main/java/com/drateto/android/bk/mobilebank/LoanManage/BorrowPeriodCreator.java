/*
 * Rebuilds BorrowPeriod objects from a Parcel and allocates typed BorrowPeriod arrays for the
 * Parcelable framework. It reads ten strings in a fixed order through BorrowPeriod.readString. A
 * Parcel is read sequentially, so this order must match the order in which the fields were
 * written. Swapping two reads would quietly put one field's value into another.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.os.Parcel;
import android.os.Parcelable;

class BorrowPeriodCreator
	implements
		Parcelable.Creator<BorrowPeriod> {
	
	public BorrowPeriod readBorrowPeriod(Parcel source) {
		BorrowPeriod borrowPeriod = new BorrowPeriod();
		borrowPeriod.startDate = BorrowPeriod.readString(source);
		borrowPeriod.endDate = BorrowPeriod.readString(source);
		borrowPeriod.rate = BorrowPeriod.readString(source);
		borrowPeriod.capital = BorrowPeriod.readString(source);
		borrowPeriod.interest = BorrowPeriod.readString(source);
		borrowPeriod.breakPromiMoney = BorrowPeriod.readString(source);
		borrowPeriod.delayInter = BorrowPeriod.readString(source);
		borrowPeriod.totalAmount = BorrowPeriod.readString(source);
		borrowPeriod.sumAmount = BorrowPeriod.readString(source);
		borrowPeriod.issueSeq = BorrowPeriod.readString(source);

		return borrowPeriod;
	}
	
	public BorrowPeriod[] newBorrowPeriodArray(int size) {
		return new BorrowPeriod[size];
	}
	
	@Override
	public BorrowPeriod createFromParcel(Parcel source) {
		return readBorrowPeriod(source);
	}
	
	@Override
	public BorrowPeriod[] newArray(int size) {
		return newBorrowPeriodArray(size);
	}

}
