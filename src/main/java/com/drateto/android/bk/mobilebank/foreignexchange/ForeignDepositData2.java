package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable data that ForeignDepositDataCreator reads back; written field by field in the creator's read order.
 */
public class ForeignDepositData2 implements Parcelable {
	public static final Parcelable.Creator CREATOR = new ForeignDepositDataCreator();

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
	public String fee;
	public String bankCode;
	public String bankName;
	public String payeeName;
	public String payeeAccnt;
	public String purposeCode;
	public String purposeName;
	public String trnsDate;
	public String trnsTime;
	public String hostCode;
	public String trnsRsltCode;
	public String trnsNo;
	public String trnsDateTime;
	public String hostCodeMsg;
	public String xAccount;
	public String currencyName;
	public String currencyAmount;
	public String startDate;
	public String maturityDate;
	public String interestRateText;
	public String cancelRateText;
	public String marginText;
	public String taxText;
	public String profitText;
	public String totalText;
	public String destAccount;
	public String taxTwText;
	public String intTwText;
	public String interestIncomeText;
	public String midIntText;
	public String insuAmtText;
	public String insuAmtTwText;
	public String insuRateText;

	/**
	 * Reads the next string. A field written as null reads back as null, so an unset field and one
	 * set to null look the same.
	 */
	static String readString(Parcel parcel) {
		return parcel.readString();
	}

	@Override
	public int describeContents() {
		// Zero because the parcel holds only strings and no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// 50 strings go out in declaration order, title first and insuRateText last. The creator
		// depends on this write order, not on the declarations, so moving a write here means
		// moving its read in the creator too.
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
		dest.writeString(fee);
		dest.writeString(bankCode);
		dest.writeString(bankName);
		dest.writeString(payeeName);
		dest.writeString(payeeAccnt);
		dest.writeString(purposeCode);
		dest.writeString(purposeName);
		dest.writeString(trnsDate);
		dest.writeString(trnsTime);
		dest.writeString(hostCode);
		dest.writeString(trnsRsltCode);
		dest.writeString(trnsNo);
		dest.writeString(trnsDateTime);
		dest.writeString(hostCodeMsg);
		dest.writeString(xAccount);
		dest.writeString(currencyName);
		dest.writeString(currencyAmount);
		dest.writeString(startDate);
		dest.writeString(maturityDate);
		dest.writeString(interestRateText);
		dest.writeString(cancelRateText);
		dest.writeString(marginText);
		dest.writeString(taxText);
		dest.writeString(profitText);
		dest.writeString(totalText);
		dest.writeString(destAccount);
		dest.writeString(taxTwText);
		dest.writeString(intTwText);
		dest.writeString(interestIncomeText);
		dest.writeString(midIntText);
		dest.writeString(insuAmtText);
		dest.writeString(insuAmtTwText);
		// A field added to the class stays out of the parcel until it is written here and read at
		// the same position in the creator.
		dest.writeString(insuRateText);
	}
}
