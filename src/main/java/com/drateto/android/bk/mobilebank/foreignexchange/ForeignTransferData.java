package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable data that ForeignTransferDataCreator reads back; written field by field in the creator's read order.
 */
public class ForeignTransferData implements Parcelable {
	public static final Parcelable.Creator CREATOR = new ForeignTransferDataCreator();

	public String title;
	public String trnsfrOutAccnt;
	public String trnsfrOutCurr;
	public String trnsfrOutAmount;
	public String trnsfrInAccnt;
	public String trnsfrInCurr;
	public String trnsfrInAmount;
	public String trnsfrOutRate;
	public String trnsfrInRate;
	public String note;
	public String businessType;
	public String trnsfrRate;
	public String trnsToken;
	public String trnsfrCostRate;
	public String trnsfrInId;
	public String trnsInSetType;
	public String rate;
	public String trnsDate;
	public String trnsTime;
	// filled or read by the screens under these names
	public String time;
	public String fromAccount;
	public String toDeferralAccount;
	public String convertDate;
	public String depositRate;
	public String dueDateAgreement;
	public String interestType;
	public String statusCode;
	public String resultMessage;
	public String currency;
	public String amount;
	public String balance;
	public String custId;
	public String hostCode;
	public String trnsRsltCode;
	public String trnsNo;
	public String trnsDateTime;
	public String hostCodeMsg;
	public String trnsfrOutCurrDesc;
	public String trnsfrOutAccntBal;
	public String trnsfrAmount;
	public String transfrTimes;
	public String transfrTimesDesc;
	public String autoTransCode;
	public String autoTransCodeDesc;
	public String computeIntrstType;
	public String computeIntrstTypeDsc;
	public String intrstRateText;

	static String readString(Parcel parcel) {
		return parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(trnsfrOutAccnt);
		dest.writeString(trnsfrOutCurr);
		dest.writeString(trnsfrOutAmount);
		dest.writeString(trnsfrInAccnt);
		dest.writeString(trnsfrInCurr);
		dest.writeString(trnsfrInAmount);
		dest.writeString(trnsfrOutRate);
		dest.writeString(trnsfrInRate);
		dest.writeString(note);
		dest.writeString(businessType);
		dest.writeString(trnsfrRate);
		dest.writeString(trnsToken);
		dest.writeString(trnsfrCostRate);
		dest.writeString(trnsfrInId);
		dest.writeString(trnsInSetType);
		dest.writeString(rate);
		dest.writeString(trnsDate);
		dest.writeString(trnsTime);
	}
}
