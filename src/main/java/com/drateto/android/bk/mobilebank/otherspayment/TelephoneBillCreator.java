/*
 * Rebuilds a TelephoneBill from a Parcel by reading its seven string fields in sequence through
 * TelephoneBill.readString. The framework methods createFromParcel and newArray delegate to the
 * typed readFromParcel and newTelephoneBillArray.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.os.Parcel;
import android.os.Parcelable;

class TelephoneBillCreator implements Parcelable.Creator 
{
	/**
	 * 從 Parcel 中載入屬性
	 */
    public TelephoneBill readFromParcel(Parcel _in)
    {
    	// Reads are positional, so this field order must match the order in which the bill was
    	// written to the Parcel.
    	TelephoneBill bill = new TelephoneBill();
    	
    	bill.phoneNumber = TelephoneBill.readString(_in);
    	bill.billPeriod = TelephoneBill.readString(_in);
    	bill.contactNumber = TelephoneBill.readString(_in);
    	bill.dueDate = TelephoneBill.readString(_in);
    	bill.amount = TelephoneBill.readString(_in);
    	bill.checkCode = TelephoneBill.readString(_in);
    	bill.payeeCode = TelephoneBill.readString(_in);
    	
    	return bill;
    }
    
    public TelephoneBill[] newTelephoneBillArray(int size)
    {
    	return new TelephoneBill[size];
    }

	@Override
	public Object createFromParcel(Parcel source) 
	{
		return this.readFromParcel(source);
	}

	@Override
	public Object[] newArray(int size) 
	{
		return this.newTelephoneBillArray(size);
	}
}
