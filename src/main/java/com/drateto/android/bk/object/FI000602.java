/*
 * Holds one reserved fund transaction record for telegram "fi000602" as 25 public String fields.
 * get and set read and write these fields by their exact field names. The Parcelable side writes
 * every field in a fixed order in writeToParcel, and CREATOR reads them back in that same order
 * through getClassLoaderString. The two sequences must stay aligned one to one, because a parcel
 * carries no field names and a shifted position would put each value into the wrong field.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields start as null and stay null until set, and set also accepts null. writeValue tags each
 * value with its type, so a null field comes back as null after a round trip through a Parcel.
 */
public class FI000602 extends Data implements Parcelable, IData {
    public String custId;//使用者ID
    public String reserveTransCode;//預約編號
    public String nonSetPswd;//非約定密碼
    public String trnsToken;//電文交易密碼
    public String hostCode;//主機回應碼
    public String hostCodeMsg;//主機回應碼說明
    public String trnsRsltCode;//結果狀態代碼(S/F)
    public String trnsDateTime;//交易執行時間
    public String enrollDate;//執行日期
    public String effectDate;//生效日期
    public String transType;//交易別代碼
    public String transTypeDesc;//交易別名稱
    public String fundCode;//基金代碼
    public String fundName;//基金名稱
    public String transCode;//信託型態註記
    public String currency;//幣別
    public String inCurrency;//轉入幣別
    public String purchAmnt;//交易面額/交易股數
    public String serviceFee;//手續費收取方式
    public String payAccount;//扣款帳號
    public String redeemAccount;//贖回入帳帳號
    public String lastChangeDate;//最後異動日期
    public String status;//預約執行狀態
    public String inFundCode;//轉入基金代碼
    public String inFundName;//轉入基金名稱

    @Override
    public int describeContents() {
        // Returns an empty bit mask; this object holds no file descriptors.
        return 0;
    }

    /**
     * Compares key against each field name with equals, so a null key throws NullPointerException
     * and matching is case-sensitive. A known key whose field was never set returns null, while an
     * unknown key returns "". For example, on a fresh object get("status") gives null but
     * get("Status") gives "".
     */
    @Override
    public String get(String key) {
        if (key.equals("custId"))
            return custId;
        else if (key.equals("reserveTransCode"))
            return reserveTransCode;
        else if (key.equals("nonSetPswd"))
            return nonSetPswd;
        else if (key.equals("trnsToken"))
            return trnsToken;
        else if (key.equals("hostCode"))
            return hostCode;
        else if (key.equals("hostCodeMsg"))
            return hostCodeMsg;
        else if (key.equals("trnsRsltCode"))
            return trnsRsltCode;
        else if (key.equals("trnsDateTime"))
            return trnsDateTime;
        else if (key.equals("enrollDate"))
            return enrollDate;
        else if (key.equals("effectDate"))
            return effectDate;
        else if (key.equals("transType"))
            return transType;
        else if (key.equals("transTypeDesc"))
            return transTypeDesc;
        else if (key.equals("fundCode"))
            return fundCode;
        else if (key.equals("fundName"))
            return fundName;
        else if (key.equals("transCode"))
            return transCode;
        else if (key.equals("currency"))
            return currency;
        else if (key.equals("inCurrency"))
            return inCurrency;
        else if (key.equals("purchAmnt"))
            return purchAmnt;
        else if (key.equals("serviceFee"))
            return serviceFee;
        else if (key.equals("payAccount"))
            return payAccount;
        else if (key.equals("redeemAccount"))
            return redeemAccount;
        else if (key.equals("lastChangeDate"))
            return lastChangeDate;
        else if (key.equals("status"))
            return status;
        else if (key.equals("inFundCode"))
            return inFundCode;
        else if (key.equals("inFundName"))
            return inFundName;
        else
            return "";
    }

    /**
     * Fixed, lower-case identifier that ties this class to its telegram; every instance returns
     * the same value.
     */
    @Override
    public String getTelegramID() {
        return "fi000602";
    }

    /**
     * Stores value unchanged, null included. An unknown key is silently ignored, and a null key
     * throws NullPointerException from equals.
     */
    @Override
    public void set(String key, String value) {
        if (key.equals("custId"))
            custId = value;
        else if (key.equals("reserveTransCode"))
            reserveTransCode = value;
        else if (key.equals("nonSetPswd"))
            nonSetPswd = value;
        else if (key.equals("trnsToken"))
            trnsToken = value;
        else if (key.equals("hostCode"))
            hostCode = value;
        else if (key.equals("hostCodeMsg"))
            hostCodeMsg = value;
        else if (key.equals("trnsRsltCode"))
            trnsRsltCode = value;
        else if (key.equals("trnsDateTime"))
            trnsDateTime = value;
        else if (key.equals("enrollDate"))
            enrollDate = value;
        else if (key.equals("effectDate"))
            effectDate = value;
        else if (key.equals("transType"))
            transType = value;
        else if (key.equals("transTypeDesc"))
            transTypeDesc = value;
        else if (key.equals("fundCode"))
            fundCode = value;
        else if (key.equals("fundName"))
            fundName = value;
        else if (key.equals("transCode"))
            transCode = value;
        else if (key.equals("currency"))
            currency = value;
        else if (key.equals("inCurrency"))
            inCurrency = value;
        else if (key.equals("purchAmnt"))
            purchAmnt = value;
        else if (key.equals("serviceFee"))
            serviceFee = value;
        else if (key.equals("payAccount"))
            payAccount = value;
        else if (key.equals("redeemAccount"))
            redeemAccount = value;
        else if (key.equals("lastChangeDate"))
            lastChangeDate = value;
        else if (key.equals("status"))
            status = value;
        else if (key.equals("inFundCode"))
            inFundCode = value;
        else if (key.equals("inFundName"))
            inFundName = value;
    }

    /**
     * flags is not used. The order of these 25 calls is the wire format; to add a field, write it
     * at the same position here as it is read in createFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(custId);
        dest.writeValue(reserveTransCode);
        dest.writeValue(nonSetPswd);
        dest.writeValue(trnsToken);
        dest.writeValue(hostCode);
        dest.writeValue(hostCodeMsg);
        dest.writeValue(trnsRsltCode);
        dest.writeValue(trnsDateTime);
        dest.writeValue(enrollDate);
        dest.writeValue(effectDate);
        dest.writeValue(transType);
        dest.writeValue(transTypeDesc);
        dest.writeValue(fundCode);
        dest.writeValue(fundName);
        dest.writeValue(transCode);
        dest.writeValue(currency);
        dest.writeValue(inCurrency);
        dest.writeValue(purchAmnt);
        dest.writeValue(serviceFee);
        dest.writeValue(payAccount);
        dest.writeValue(redeemAccount);
        dest.writeValue(lastChangeDate);
        dest.writeValue(status);
        dest.writeValue(inFundCode);
        dest.writeValue(inFundName);
    }

    /**
     * Raw Creator type, so callers get Object values that they cast. createFromParcel starts from
     * the no-arg constructor, so only the 25 values read below fill the object.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public FI000602 createFromParcel(Parcel source) {
            FI000602 data = new FI000602();
            // The first read matches the first write (custId); each following read takes the next
            // value written, in the order of writeToParcel.
            data.custId=getClassLoaderString(source);
            data.reserveTransCode = getClassLoaderString(source);
            data.nonSetPswd = getClassLoaderString(source);
            data.trnsToken = getClassLoaderString(source);
            data.hostCode = getClassLoaderString(source);
            data.hostCodeMsg = getClassLoaderString(source);
            data.trnsRsltCode = getClassLoaderString(source);
            data.trnsDateTime = getClassLoaderString(source);
            data.enrollDate = getClassLoaderString(source);
            data.effectDate = getClassLoaderString(source);
            data.transType = getClassLoaderString(source);
            data.transTypeDesc = getClassLoaderString(source);
            data.fundCode = getClassLoaderString(source);
            data.fundName = getClassLoaderString(source);
            data.transCode = getClassLoaderString(source);
            data.currency = getClassLoaderString(source);
            data.inCurrency = getClassLoaderString(source);
            data.purchAmnt = getClassLoaderString(source);
            data.serviceFee = getClassLoaderString(source);
            data.payAccount = getClassLoaderString(source);
            data.redeemAccount = getClassLoaderString(source);
            data.lastChangeDate = getClassLoaderString(source);
            data.status = getClassLoaderString(source);
            data.inFundCode = getClassLoaderString(source);
            data.inFundName = getClassLoaderString(source);
            return data;
        }

        // Returns an array of the requested length with every slot null.
        @Override
        public FI000602[] newArray(int size) {
            return new FI000602[size];
        }
    };

    /**
     * Reads the next value with this class's loader and casts it to String. A null slot passes the
     * cast as null, but a slot holding a non-String value throws ClassCastException. Static so the
     * anonymous CREATOR can call it without an instance.
     */
    static String getClassLoaderString(Parcel source) {
        return (String) source.readValue(FI000602.class.getClassLoader());
    }
}
