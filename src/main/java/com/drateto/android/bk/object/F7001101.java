/*
 * Holds the send and reply values of the f7001101 telegram as public strings, read and written by
 * name through get and set. It is also a Parcelable: writeToParcel emits the fields in a fixed
 * sequence and CREATOR reads them back in that same sequence, which differs from the declaration
 * order because identificationCode sits right after trnsToken. Any field added must be placed
 * identically in both lists, and in get and set if it should be reachable by name.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

public class F7001101 extends Data implements IData, Parcelable{

	public String custId; //客戶統一編號
	public String trnsfrOutAccnt; //轉出帳號
	public String payCategory; //代繳機構
	public String payNo; //代繳編號
	public String payEndDate; //截止日
	public String trnsfrAmount; //轉帳金額
	public String businessType; //交易類型代碼
	public String taxType; //稅別
	public String nonSetPswd; //密碼設定識別
	public String trnsToken; //交易金鑰
	public String hostCode; //Host Code
	public String trnsNo; 	//交易編號
	public String trnsDateTime; //交易時間	
	public String recordDate; //平台預約資料建置日期	
	public String trnsfrFee; //轉帳手續費
	public String trnsfrOutAccntBal; //存款利息餘額
	public String identificationCode; //身份證字號
	public String hostCodeMsg; // Host Code Message
	public String trnsRsltCode; // 轉帳結果代碼
	
	/**
	 * Fixed lower-case identifier of this telegram type.
	 */
	@Override
	public String getTelegramID() {
		return "f7001101";
	}
	
	@Override
	public void set(String field, String value)	{
		// Assigns by exact, case-sensitive name; an unknown name is silently ignored and a null
		// name throws NullPointerException.
		if (field.equals("custId"))
			custId = value;
		else if (field.equals("trnsfrOutAccnt"))
			trnsfrOutAccnt = value;
		else if (field.equals("payCategory"))
			payCategory = value;
		else if (field.equals("payNo"))
			payNo = value;
		else if (field.equals("payEndDate"))
			payEndDate = value;
		else if (field.equals("trnsfrAmount"))
			trnsfrAmount = value;
		else if (field.equals("businessType"))
			businessType = value;
		else if (field.equals("taxType"))
			taxType = value;
		else if (field.equals("nonSetPswd"))
			nonSetPswd = value;
		else if (field.equals("trnsToken"))
			trnsToken = value;
		else if (field.equals("identificationCode"))
			identificationCode = value;
		else if (field.equals("hostCode"))
			hostCode = value;
		else if (field.equals("trnsNo"))
			trnsNo = value;
		else if (field.equals("trnsDateTime"))
			trnsDateTime = value;
		else if (field.equals("recordDate"))
			recordDate = value;
		else if (field.equals("trnsfrFee"))
			trnsfrFee = value;	
		else if (field.equals("trnsfrOutAccntBal"))
			trnsfrOutAccntBal = value;	
		else if (field.equals("hostCodeMsg"))
			hostCodeMsg = value;
		else if (field.equals("trnsRsltCode"))
			trnsRsltCode = value;
	}
	
	
	@Override
	public String get(String field) {
		// Returns the field with exactly this name, e.g. get("payNo") returns payNo; an unknown
		// name returns null, which cannot be told apart from an unset field.
		if (field.equals("custId"))
			return custId;
		else if (field.equals("trnsfrOutAccnt"))
			return trnsfrOutAccnt;
		else if (field.equals("payCategory"))
			return payCategory;
		else if (field.equals("payNo"))
			return payNo;
		else if (field.equals("payEndDate"))
			return payEndDate;
		else if (field.equals("trnsfrAmount"))
			return trnsfrAmount;
		else if (field.equals("businessType"))
			return businessType;
		else if (field.equals("taxType"))
			return taxType;	
		else if (field.equals("nonSetPswd"))
			return nonSetPswd;
		else if (field.equals("trnsToken"))
			return trnsToken;	
		else if (field.equals("identificationCode"))
			return identificationCode;
		else if (field.equals("hostCode"))
			return hostCode;	
		else if (field.equals("trnsNo"))
			return trnsNo;
		else if (field.equals("trnsDateTime"))
			return trnsDateTime;	
		else if (field.equals("recordDate"))
			return recordDate;
		else if (field.equals("trnsfrFee"))
			return trnsfrFee;	
		else if (field.equals("trnsfrOutAccntBal"))
			return trnsfrOutAccntBal;
		else if (field.equals("hostCodeMsg"))
			return hostCodeMsg;	
		else if (field.equals("trnsRsltCode"))
			return trnsRsltCode;
		else
			return null;
	}
	
	/**
	 * Returns 0 because the parcel carries only strings and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parcel layout: identificationCode follows trnsToken here rather than sitting at its
		// declared position, and createFromParcel reads in this exact order, so both sequences
		// must change together.
		dest.writeValue(custId);
		dest.writeValue(trnsfrOutAccnt);
		dest.writeValue(payCategory);
		dest.writeValue(payNo);	
		dest.writeValue(payEndDate);
		dest.writeValue(trnsfrAmount);
		dest.writeValue(businessType);
		dest.writeValue(taxType);
		dest.writeValue(nonSetPswd);
		dest.writeValue(trnsToken);
		dest.writeValue(identificationCode);
		dest.writeValue(hostCode);
		dest.writeValue(trnsNo);
		dest.writeValue(trnsDateTime);
		dest.writeValue(recordDate);
		dest.writeValue(trnsfrFee);
		dest.writeValue(trnsfrOutAccntBal);
		dest.writeValue(hostCodeMsg);
		dest.writeValue(trnsRsltCode);
		
	}
	
	/**
	 * Android looks up this static field by name to rebuild objects and typed arrays from a
	 * parcel.
	 */
	public static final Parcelable.Creator<F7001101> CREATOR = new Parcelable.Creator<F7001101>(){
		@Override
		public F7001101 createFromParcel(Parcel in)	{
			// Reads fields one by one in the same order writeToParcel wrote them; a mismatch would
			// put every later value into the wrong field.
			F7001101 item = new F7001101();
			item.custId = getClassLoaderString(in); 
			item.trnsfrOutAccnt = getClassLoaderString(in); 
			item.payCategory = getClassLoaderString(in); 
			item.payNo = getClassLoaderString(in); 
			item.payEndDate = getClassLoaderString(in); 
			item.trnsfrAmount = getClassLoaderString(in); 
			item.businessType = getClassLoaderString(in);  
			item.taxType = getClassLoaderString(in); 
			item.nonSetPswd = getClassLoaderString(in); 
			item.trnsToken = getClassLoaderString(in); 
			item.identificationCode = getClassLoaderString(in); 
			item.hostCode = getClassLoaderString(in); 
			item.trnsNo = getClassLoaderString(in); 
			item.trnsDateTime = getClassLoaderString(in); 
			item.recordDate = getClassLoaderString(in); 
			item.trnsfrFee = getClassLoaderString(in); 
			item.trnsfrOutAccntBal = getClassLoaderString(in); 
			item.hostCodeMsg = getClassLoaderString(in); 
			item.trnsRsltCode = getClassLoaderString(in); 
			return item;
		}		
		@Override
		public F7001101[] newArray(int size) {
			return new F7001101[size];
		}
	};
	
	/**
	 * Reads the next tagged value with this class's loader and casts it to String; a written null
	 * comes back as null.
	 */
	static String getClassLoaderString(Parcel parcel) {
		return (String) parcel.readValue(F7001101.class.getClassLoader());
	}
	
}
