/*
 * Rebuilds a HinetFeeBill from a Parcel by reading its fifteen string fields one after another
 * through HinetFeeBill.readString, and also hands out typed arrays of bills. The
 * Parcelable.Creator entry points createFromParcel and newArray simply forward to readFromParcel
 * and newHinetFeeBillArray. Android unmarshalling and direct callers therefore go through the same
 * code.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.os.Parcel;
import android.os.Parcelable;

class HinetFeeBillCreator implements Parcelable.Creator {
    HinetFeeBillCreator() {
    }

    /**
     * Parcel reads are positional, so this sequence has to mirror the order in which the bill's
     * fields were written. Swapping any two lines would shift every later value into the wrong
     * field.
     */
    public HinetFeeBill readFromParcel(Parcel _in) {
        HinetFeeBill bill = new HinetFeeBill();
        bill.customerNo = HinetFeeBill.readString(_in);
        bill.customerName = HinetFeeBill.readString(_in);
        bill.billType = HinetFeeBill.readString(_in);
        bill.subscriberNo = HinetFeeBill.readString(_in);
        bill.phoneNumber = HinetFeeBill.readString(_in);
        bill.dueDate = HinetFeeBill.readString(_in);
        bill.amount = HinetFeeBill.readString(_in);
        bill.contactNumber = HinetFeeBill.readString(_in);
        bill.checkCode = HinetFeeBill.readString(_in);
        bill.billPeriod = HinetFeeBill.readString(_in);
        bill.paymentAccount = HinetFeeBill.readString(_in);
        bill.trnsToken = HinetFeeBill.readString(_in);
        bill.businessType = HinetFeeBill.readString(_in);
        bill.payeeCode = HinetFeeBill.readString(_in);
        bill.branchCode = HinetFeeBill.readString(_in);
        return bill;
    }

    public HinetFeeBill[] newHinetFeeBillArray(int size) {
        return new HinetFeeBill[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return readFromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newHinetFeeBillArray(size);
    }
}
