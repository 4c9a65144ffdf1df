/*
 * Rebuilds a TelephoneHeadBill from a Parcel by reading its four string fields in sequence through
 * TelephoneHeadBill.readString. createFromParcel and newArray forward to the typed readFromParcel
 * and newTelephoneHeadBillArray.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.os.Parcel;
import android.os.Parcelable;

class TelephoneHeadBillCreator implements Parcelable.Creator 
{
	/**
	 * 從 Parcel 中載入屬性
	 */
    public TelephoneHeadBill readFromParcel(Parcel _in)
    {
    	// Parcel reads are positional, so this order must match the order used when the header was
    	// written.
    	TelephoneHeadBill headBill = new TelephoneHeadBill();
    	
    	headBill.subscriberNo = TelephoneHeadBill.readString(_in);
    	headBill.customerName = TelephoneHeadBill.readString(_in);
    	headBill.billType = TelephoneHeadBill.readString(_in);
    	headBill.branchCode = TelephoneHeadBill.readString(_in);
    	
    	return headBill;
    }
    
    public TelephoneHeadBill[] newTelephoneHeadBillArray(int size)
    {
    	return new TelephoneHeadBill[size];
    }

	@Override
	public Object createFromParcel(Parcel source) 
	{
		return this.readFromParcel(source);
	}

	@Override
	public Object[] newArray(int size) 
	{
		return this.newTelephoneHeadBillArray(size);
	}
}
