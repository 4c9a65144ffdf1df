/*
 * Rebuilds PaymentDetail objects from a Parcel and allocates typed PaymentDetail arrays for the
 * Parcelable framework. It reads fourteen strings in a fixed order through
 * PaymentDetail.readString. A Parcel is read sequentially, so this order must match the order in
 * which the fields were written.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.os.Parcel;
import android.os.Parcelable;

class PaymentDetailCreator
	implements
		Parcelable.Creator<PaymentDetail> {
	
	/**
	 * PayConfirmClickListener copies borrowAccount, trnsfrOutAccnt, trnsfrAmount, trxType,
	 * issueSeq, payType, businessType and trnsToken from this result into the payment request. A
	 * misordered read would therefore send wrong values.
	 */
	public PaymentDetail readPaymentDetail(Parcel source) {
		PaymentDetail paymentDetail = new PaymentDetail();
		paymentDetail.borrowAccount = PaymentDetail.readString(source);
		paymentDetail.accountName = PaymentDetail.readString(source);
		paymentDetail.serialNo = PaymentDetail.readString(source);
		paymentDetail.trxType = PaymentDetail.readString(source);
		paymentDetail.trnsfrOutAccnt = PaymentDetail.readString(source);
		paymentDetail.trnsfrAmount = PaymentDetail.readString(source);
		paymentDetail.businessType = PaymentDetail.readString(source);
		paymentDetail.trnsToken = PaymentDetail.readString(source);
		paymentDetail.payType = PaymentDetail.readString(source);
		paymentDetail.issueSeq = PaymentDetail.readString(source);
		paymentDetail.originalDebit = PaymentDetail.readString(source);
		paymentDetail.nowDebit = PaymentDetail.readString(source);
		paymentDetail.bankCode = PaymentDetail.readString(source);
		paymentDetail.branchCode = PaymentDetail.readString(source);
		
		return paymentDetail;
	}
	
	public PaymentDetail[] newPaymentDetailArray(int size) {
		return new PaymentDetail[size];
	}
	
	@Override
	public PaymentDetail createFromParcel(Parcel source) {
		return readPaymentDetail(source);
	}
	
	@Override
	public PaymentDetail[] newArray(int size) {
		return newPaymentDetailArray(size);
	}

}
