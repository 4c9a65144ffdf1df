/*
 * Holds one treatment payment list record as nineteen public String fields and flattens it into an
 * Android Parcel. writeToParcel emits each field with writeValue in a fixed sequence.
 * TreatmentPayListDataCreator rebuilds an instance by calling getClassLoaderString once per field
 * in that same sequence, so both lists must change together.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class TreatmentPayListData implements Parcelable {

	static String getClassLoaderString(Parcel in){
		// Reads the next typed value using this class's loader. A null written by writeValue comes
		// back as null, and a slot that does not hold a String fails the cast.
		return (String)in.readValue(TreatmentPayListData.class.getClassLoader());
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the parcel layout: moving one line here without matching the creator
		// assigns every later value to the wrong field.
		dest.writeValue(trnsAcctNo);
		dest.writeValue(isMySelfPayment);
		dest.writeValue(trnsDttm);
		dest.writeValue(trnsNo);
		dest.writeValue(stan);
		dest.writeValue(this.totalCount);
		dest.writeValue(this.totalAmount);
		dest.writeValue(this.statusCode);
		dest.writeValue(this.status);
		dest.writeValue(this.printTime);
		dest.writeValue(this.trnsRsltCode);
		dest.writeValue(this.detailInfoURL);
		dest.writeValue(this.custId);
		dest.writeValue(this.listShowStatus);
		dest.writeValue(this.payTxnFee);
		dest.writeValue(this.personId);
		dest.writeValue(this.hospitalId);
		dest.writeValue(this.refNo);
		dest.writeValue(this.bankid);
	}
	/**
	 * Returns 0 as the contents bitmask, since no field holds a file descriptor.
	 */
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator CREATOR = new TreatmentPayListDataCreator();

	/**繳費帳號**/
	public String trnsAcctNo;

	/**是否本人繳費**/
	public String isMySelfPayment;

	/**交易日期**/
	public String trnsDttm;

	/**交易編號**/
	public String trnsNo;

	/**系統代碼**/
	public String stan;

	/**筆數**/
	public String totalCount;

	/**總計**/
	public String totalAmount;

	/**繳費狀態代碼**/
	public String statusCode;

	/**繳費狀態**/
	public String status;

	/**列印日期**/
	public String printTime;

	/**交易結果代碼**/
	public String trnsRsltCode;

	/**明細資訊URL**/
	public String detailInfoURL;

	/**CUST_ID**/
	public String custId;

	/**清單顯示狀態**/
	public String listShowStatus;

	/**交易手續費**/
	public String payTxnFee;

	/**身份證統編**/
	public String personId;

	/**醫事機構ID**/
	public String hospitalId;

	public String refNo;

	/**銀行代號**/
	public String bankid;
}
