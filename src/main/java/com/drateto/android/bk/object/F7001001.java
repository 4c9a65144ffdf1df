/*
 * Holds the send and reply values of the f7001001 telegram as public strings, reachable by name
 * through get and set so generic code can fill or read any of them by field name. The object also
 * crosses Android component boundaries as a Parcelable: writeToParcel writes the string fields in
 * one fixed order, and CREATOR reads them back in that same order, so the two lists must stay
 * aligned. detailCount is a plain int that neither the name lookup nor the parcel touches.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

public class F7001001 extends Data implements IData, Parcelable
{
	public int detailCount; // 明細個數
	public String custId; // 客戶統一編號
	public String account; // 帳號
	public String barcode1; // 條碼(第一段)
	public String barcode2; // 條碼(第二段)
	public String barcode3; // 條碼(第三段)
	public String businessType; // 交易類型代碼
	public String nonSetPswd; // 是否設定過密碼
	public String trnsToken; // TRANS_TOKEN
	
	/** 交易回覆電文 **/
	
	public String hostCode; // Host Code 通訊內容往返代碼
	public String trnsNo; // 交易編號
	public String trnsDateTime; // 交易時間
	public String hostCodeMsg; // Host Code Message
	public String recordDate; // 平台預約資料建置日期
	public String trnsfrAmount; // 轉帳金額
	public String bussNO; // 執行單號
	public String balance; // 存款利息餘額
	public String trnsRsltCode; // 轉帳結果代碼
	public String billDate; // 帳單日期
	
	/**
	 * Returns 0 because the parcel carries only strings and no file descriptors.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Each writeValue stores a type tag before the value, so a null field comes back as null;
		// this sequence defines the parcel layout that createFromParcel reads position by
		// position, so a new field must go in at the same position in both places.
		dest.writeValue(custId);
		dest.writeValue(account);
		dest.writeValue(barcode1);
		dest.writeValue(barcode2);
		dest.writeValue(barcode3);
		dest.writeValue(businessType);
		dest.writeValue(nonSetPswd);
		dest.writeValue(trnsToken);
		dest.writeValue(hostCode);
		dest.writeValue(trnsNo);
		dest.writeValue(trnsDateTime);
		dest.writeValue(hostCodeMsg);
		dest.writeValue(recordDate);
		dest.writeValue(trnsfrAmount);
		dest.writeValue(bussNO);
		dest.writeValue(balance);
		dest.writeValue(trnsRsltCode);
		dest.writeValue(billDate);
	}
	
	/**
	 * Android looks up this static field by name to rebuild single objects and typed arrays from a
	 * parcel.
	 */
	public static final Parcelable.Creator<F7001001> CREATOR = new Parcelable.Creator<F7001001>()
	{
		@Override
		public F7001001 createFromParcel(Parcel in)
		{
			// Starts from an empty object and fills each field in exactly the order writeToParcel
			// wrote them; reading one out of sequence would shift every later value into the wrong
			// field.
			F7001001 item = new F7001001();
			item.custId = getClassLoaderString(in);
			item.account = getClassLoaderString(in);
			item.barcode1 = getClassLoaderString(in);
			item.barcode2 = getClassLoaderString(in);
			item.barcode3 = getClassLoaderString(in);
			item.businessType = getClassLoaderString(in);
			item.nonSetPswd = getClassLoaderString(in);
			item.trnsToken = getClassLoaderString(in);
			item.hostCode = getClassLoaderString(in);
			item.trnsNo = getClassLoaderString(in);
			item.trnsDateTime = getClassLoaderString(in);
			item.hostCodeMsg = getClassLoaderString(in);
			item.recordDate = getClassLoaderString(in);
			item.trnsfrAmount = getClassLoaderString(in);
			item.bussNO = getClassLoaderString(in);
			item.balance = getClassLoaderString(in);
			item.trnsRsltCode = getClassLoaderString(in);
			item.billDate = getClassLoaderString(in);
			return item;
		}
		
		@Override
		public F7001001[] newArray(int size) {
			return new F7001001[size];
		}
	};
	
	/**
	 * Reads the next tagged value and casts it to String, passing this class's loader so readValue
	 * can resolve the value's type; a written null comes back as null.
	 */
	static String getClassLoaderString(Parcel parcel)
	{
		return (String) parcel.readValue(F7001001.class.getClassLoader());
	}
	
	@Override
	public String get(String field)
	{
		// Matching is exact and case-sensitive, e.g. get("account") returns account but
		// get("Account") falls through to null; an unknown name also yields null, so an unset
		// field looks the same as a misspelled name, and a null name throws NullPointerException
		// from equals.
		if (field.equals("custId"))
			return custId;
		else if (field.equals("account"))
			return account;
		else if (field.equals("barcode1"))
			return barcode1;
		else if (field.equals("barcode2"))
			return barcode2;
		else if (field.equals("barcode3"))
			return barcode3;
		else if (field.equals("businessType"))
			return businessType;
		else if (field.equals("nonSetPswd"))
			return nonSetPswd;
		else if (field.equals("trnsToken"))
			return trnsToken;
		else if (field.equals("hostCode"))
			return hostCode;
		else if (field.equals("trnsNo"))
			return trnsNo;
		else if (field.equals("trnsDateTime"))
			return trnsDateTime;
		else if (field.equals("hostCodeMsg"))
			return hostCodeMsg;
		else if (field.equals("recordDate"))
			return recordDate;
		else if (field.equals("trnsfrAmount"))
			return trnsfrAmount;
		else if (field.equals("bussNO"))
			return bussNO;
		else if (field.equals("balance"))
			return balance;
		else if (field.equals("trnsRsltCode"))
			return trnsRsltCode;		
		else if (field.equals("billDate"))
			return billDate;
		else
			return null;
	}
	
	@Override
	public void set(String field, String value)
	{
		// Assigns the value to the field with exactly this name; an unknown name is ignored
		// without error, and a null name throws NullPointerException.
		if (field.equals("custId"))
			custId = value;
		else if (field.equals("account"))
			account = value;
		else if (field.equals("barcode1"))
			barcode1 = value;
		else if (field.equals("barcode2"))
			barcode2 = value;
 		else if (field.equals("barcode3"))
			barcode3 = value;
		else if (field.equals("businessType"))
			businessType = value;
		else if (field.equals("nonSetPswd"))
			nonSetPswd = value;
		else if (field.equals("trnsToken"))
			trnsToken = value;
		else if (field.equals("hostCode"))
			hostCode = value;
		else if (field.equals("trnsNo"))
			trnsNo = value;
		else if (field.equals("trnsDateTime"))
			trnsDateTime = value;
		else if (field.equals("hostCodeMsg"))
			hostCodeMsg = value;
		else if (field.equals("recordDate"))
			recordDate = value;
		else if (field.equals("trnsfrAmount"))
			trnsfrAmount = value;
		else if (field.equals("bussNO"))
			bussNO = value;
		else if (field.equals("balance"))
			balance = value;
		else if (field.equals("trnsRsltCode"))
			trnsRsltCode = value;
		else if (field.equals("billDate"))
			billDate = value;
	}
	
	@Override
	public String getTelegramID()
	{
		// Fixed lower-case identifier of this telegram type.
		return "f7001001";
	}
	
}
