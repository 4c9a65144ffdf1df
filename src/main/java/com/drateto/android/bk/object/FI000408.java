/*
 * Holds one record of string fields that other code reads and writes by column name through get
 * and set, and that can cross Android component boundaries as a Parcel. writeToParcel writes all
 * 31 fields in one fixed order, and FI000408Creator, reached through CREATOR, reads them back in
 * that same order using getClassLoaderString. The two sequences must stay aligned: inserting,
 * removing or reordering a field in one place but not the other shifts every later value into the
 * wrong field. getTelegramID gives the fixed identifier for this record type, and getShowName
 * builds a display label from two fields.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

public class FI000408 extends Data implements IData,Parcelable{
	/**
	 * None of the fields has an initializer, so any field that was never set stays null; get then
	 * returns null for it, not "".
	 */
	public String custId;
	public String trustAcnt;// 基金扣款帳號
	public String fundCode;// 基金代碼
	public String fundType;
	public String amount;// 申購金額
	public String payAcnt;// 配息帳號
	public String salesId;// 負責理財專員
	public String salesName;// 負責理財專員
	public String introId;// 介紹人員編
	public String introName;// 介紹人姓名
	public String enrollDate;// 信託日期
	public String effectDate;// 信託效力
	public String currency;// AER代碼
	public String baseRate;// AER每年%
	public String favorRate;// AER優惠%
	public String serviceFee;// AER服務費(元)
	public String payDate;// AER基金配息基準日(申購日)
	public String payDateS;// AER基金配息基準日(效力開始日)
	public String code;
	public String codeDesc;
	public String nonSetPswd;
	public String trnsToken;
	public String hostCode;
	public String hostCodeMsg;
	public String trnsRsltCode;
	public String trnsDateTime;
	public String item;
	public String fundName;
	public String fundRisk;
	public String transCode;
	public String totalAmnt;
	
	/**
	 * Returning 0 means the flattened form holds no special objects such as file descriptors,
	 * which fits here because only Strings are written.
	 */
	public int describeContents()
    {
        return 0;
    }

    /**
     * The order of these writes is the wire format: the creator assigns the first value read to
     * custId, the second to trustAcnt, and so on through totalAmnt.
     */
    public void writeToParcel(Parcel out, int flags)
    {
        // writeValue writes a type tag before each value, so a null field is written as a null tag
        // and comes back as null rather than failing.
        out.writeValue(custId);
        out.writeValue(trustAcnt);
        out.writeValue(fundCode);
        out.writeValue(fundType);
        out.writeValue(amount);
        out.writeValue(payAcnt);
        out.writeValue(salesId);
        out.writeValue(salesName);
        out.writeValue(introId);
        out.writeValue(introName);
        out.writeValue(enrollDate);
        out.writeValue(effectDate);
        out.writeValue(currency);
        out.writeValue(baseRate);
        out.writeValue(favorRate);
        out.writeValue(serviceFee);
        out.writeValue(payDate);
        out.writeValue(payDateS);
        out.writeValue(code);
        out.writeValue(codeDesc);
        out.writeValue(nonSetPswd);
        out.writeValue(trnsToken);
        out.writeValue(hostCode);
        out.writeValue(hostCodeMsg);
        out.writeValue(trnsRsltCode);
        out.writeValue(trnsDateTime);
        out.writeValue(item);
        out.writeValue(fundName);
        out.writeValue(fundRisk);
        out.writeValue(transCode);
        out.writeValue(totalAmnt);
        
    }
    
    /**
     * A non-null CREATOR field that generates instances of your Parcelable class
     * from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new FI000408Creator();

    /**
     * Reads the next String value written by writeToParcel.
     */
    static String getClassLoaderString(Parcel in)
    {
        // The cast holds only while the next tagged value is a String or null; if the write and
        // read orders drift apart, values land in the wrong fields.
        return (String) in.readValue(FI000408.class.getClassLoader());
    }
	
	@Override
	public String get(String column){
		// Names match exactly and case-sensitively against the field names, and a null column
		// throws NullPointerException from equals.
		if(column.equals("custId")){
			return custId;
		}else if(column.equals("trustAcnt")){
			return trustAcnt;
		}else if(column.equals("fundCode")){
			return fundCode;
		}else if(column.equals("fundType")){
			return fundType;
		}else if(column.equals("amount")){
			return amount;
		}else if(column.equals("payAcnt")){
			return payAcnt;
		}else if(column.equals("salesId")){
			return salesId;
		}else if(column.equals("salesName")){
			return salesName;
		}else if(column.equals("introId")){
			return introId;
		}else if(column.equals("introName")){
			return introName;
		}else if(column.equals("enrollDate")){
			return enrollDate;
		}else if(column.equals("effectDate")){
			return effectDate;
		}else if(column.equals("currency")){
			return currency;
		}else if(column.equals("baseRate")){
			return baseRate;
		}else if(column.equals("favorRate")){
			return favorRate;
		}else if(column.equals("serviceFee")){
			return serviceFee;
		}else if(column.equals("payDate")){
			return payDate;
		}else if(column.equals("payDateS")){
			return payDateS;
		}else if(column.equals("code")){
			return code;
		}else if(column.equals("codeDesc")){
			return codeDesc;
		}else if(column.equals("nonSetPswd")){
			return nonSetPswd;
		}else if(column.equals("trnsToken")){
			return trnsToken;
		}else if(column.equals("hostCode")){
			return hostCode;
		}else if(column.equals("hostCodeMsg")){
			return hostCodeMsg;
		}else if(column.equals("trnsRsltCode")){
			return trnsRsltCode;
		}else if(column.equals("trnsDateTime")){
			return trnsDateTime;
		}else if(column.equals("item")){
			return item;
		}else if(column.equals("fundName")){
			return fundName;
		}else if(column.equals("fundRisk")){
			return fundRisk;
		}else if(column.equals("transCode")){
			return transCode;
		}else if(column.equals("totalAmnt")){
			return totalAmnt;
		}
		// Reached only for a name that matches no field, so "" here means unknown column, while
		// null from a branch above means a known field that is unset.
		return "";
	}
	
	/**
	 * StringBuilder.append(String) writes "null" for a null field, so an unset fundName gives, for
	 * example, "A01null"; with fundCode "A01" and fundName "Growth" the result is "A01Growth",
	 * with no separator.
	 */
	public String getShowName(){
		StringBuilder sb = new StringBuilder();
		sb.append(fundCode);
		sb.append(fundName);
		return sb.toString();
	}

	@Override
	public String getTelegramID(){
		// A constant lowercase identifier that does not depend on any field value.
		return "fi000408";
	}
	
	@Override
	public void set(String column, String body){
		// A name that matches no field is ignored with no error, and body is stored as given,
		// including null.
		if(column.equals("custId")){
			custId = body;
		}else if(column.equals("trustAcnt")){
			trustAcnt = body;
		}else if(column.equals("fundCode")){
			fundCode = body;
		}else if(column.equals("fundType")){
			fundType = body;
		}else if(column.equals("amount")){
			amount = body;
		}else if(column.equals("payAcnt")){
			payAcnt = body;
		}else if(column.equals("salesId")){
			salesId = body;
		}else if(column.equals("salesName")){
			salesName = body;
		}else if(column.equals("introId")){
			introId = body;
		}else if(column.equals("introName")){
			introName = body;
		}else if(column.equals("enrollDate")){
			enrollDate = body;
		}else if(column.equals("effectDate")){
			effectDate = body;
		}else if(column.equals("currency")){
			currency = body;
		}else if(column.equals("baseRate")){
			baseRate = body;
		}else if(column.equals("favorRate")){
			favorRate = body;
		}else if(column.equals("serviceFee")){
			serviceFee = body;
		}else if(column.equals("payDate")){
			payDate = body;
		}else if(column.equals("payDateS")){
			payDateS = body;
		}else if(column.equals("code")){
			code = body;
		}else if(column.equals("codeDesc")){
			codeDesc = body;
		}else if(column.equals("nonSetPswd")){
			nonSetPswd = body;
		}else if(column.equals("trnsToken")){
			trnsToken = body;
		}else if(column.equals("hostCode")){
			hostCode = body;
		}else if(column.equals("hostCodeMsg")){
			hostCodeMsg = body;
		}else if(column.equals("trnsRsltCode")){
			trnsRsltCode = body;
		}else if(column.equals("trnsDateTime")){
			trnsDateTime = body;
		}else if(column.equals("item")){
			item = body;
		}else if(column.equals("fundName")){
			fundName = body;
		}else if(column.equals("fundRisk")){
			fundRisk = body;
		}else if(column.equals("transCode")){
			transCode = body;
		}else if(column.equals("totalAmnt")){
			totalAmnt = body;
		}
	}
}
