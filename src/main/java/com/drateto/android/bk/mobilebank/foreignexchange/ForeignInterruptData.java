package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable data that ForeignInterruptDataParcelCreator reads back; written field by field in the creator's read order.
 */
public class ForeignInterruptData implements Parcelable {
	public static final Parcelable.Creator CREATOR = new ForeignInterruptDataParcelCreator();

	public String trnsToken;
	public String account;
	public String currencyName;
	public String amount;
	public String trnsfrRate;
	public String startDate;
	public String maturityDate;
	public String interestRate;
	public String annRate;
	public String cancelRate;
	public String margin;
	public String tax;
	public String profit;
	public String total;
	public String interestIncome;
	public String midInt;
	public String insuAmt;
	public String insuAmtTw;
	public String insuRate;
	public String xsAcct;
	public String accountBranch;
	public String agentBranch;
	public String xfdueDate;
	public String xfMmDd;
	public String taxTw;
	public String backIntAmt;
	public String arcIssuDate;
	public String arcExpDate;
	public String intTw;

	/**
	 * Reads one string. Null fields come back as null rather than empty.
	 */
	static String readValue(Parcel parcel) {
		return parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// 29 strings go out in declaration order, trnsToken first and intTw last. The creator must
		// read the same count in the same order, because the parcel carries no field names or
		// count.
		dest.writeString(trnsToken);
		dest.writeString(account);
		dest.writeString(currencyName);
		dest.writeString(amount);
		dest.writeString(trnsfrRate);
		dest.writeString(startDate);
		dest.writeString(maturityDate);
		dest.writeString(interestRate);
		dest.writeString(annRate);
		dest.writeString(cancelRate);
		dest.writeString(margin);
		dest.writeString(tax);
		dest.writeString(profit);
		dest.writeString(total);
		dest.writeString(interestIncome);
		dest.writeString(midInt);
		dest.writeString(insuAmt);
		dest.writeString(insuAmtTw);
		dest.writeString(insuRate);
		dest.writeString(xsAcct);
		dest.writeString(accountBranch);
		dest.writeString(agentBranch);
		dest.writeString(xfdueDate);
		dest.writeString(xfMmDd);
		dest.writeString(taxTw);
		dest.writeString(backIntAmt);
		dest.writeString(arcIssuDate);
		dest.writeString(arcExpDate);
		// A write appended here needs its read appended in the creator as well. Adding it anywhere
		// else shifts every later field.
		dest.writeString(intTw);
	}
}
