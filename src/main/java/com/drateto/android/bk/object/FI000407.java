package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

public class FI000407 extends Data implements android.os.Parcelable, IData
{
  // Reads the values in the same order as writeToParcel writes them
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
  {
    // This must read fields in the same order writeToParcel writes them. That order differs from
    // the order of get and set, where payDateS comes right after payDate, so the field list cannot
    // be copied from those methods.
    public FI000407 createFromParcel(Parcel paramParcel)
    {
      FI000407 fi = new FI000407();
      fi.custId = FI000407.getClassLoaderString(paramParcel);
      fi.trustAcnt = FI000407.getClassLoaderString(paramParcel);
      fi.fundCode = FI000407.getClassLoaderString(paramParcel);
      fi.currType = FI000407.getClassLoaderString(paramParcel);
      fi.amount = FI000407.getClassLoaderString(paramParcel);
      fi.payAcnt = FI000407.getClassLoaderString(paramParcel);
      fi.salesId = FI000407.getClassLoaderString(paramParcel);
      fi.salesName = FI000407.getClassLoaderString(paramParcel);
      fi.introId = FI000407.getClassLoaderString(paramParcel);
      fi.introName = FI000407.getClassLoaderString(paramParcel);
      fi.payDate = FI000407.getClassLoaderString(paramParcel);
      fi.code = FI000407.getClassLoaderString(paramParcel);
      fi.item = FI000407.getClassLoaderString(paramParcel);
      fi.trnsDatetime = FI000407.getClassLoaderString(paramParcel);
      fi.fundName = FI000407.getClassLoaderString(paramParcel);
      fi.fundRisk = FI000407.getClassLoaderString(paramParcel);
      fi.fundType = FI000407.getClassLoaderString(paramParcel);
      fi.enrollDate = FI000407.getClassLoaderString(paramParcel);
      fi.effectDate = FI000407.getClassLoaderString(paramParcel);
      fi.currency = FI000407.getClassLoaderString(paramParcel);
      fi.serviceFee = FI000407.getClassLoaderString(paramParcel);
      fi.totalAmnt = FI000407.getClassLoaderString(paramParcel);
      fi.baseRate = FI000407.getClassLoaderString(paramParcel);
      fi.favorRate = FI000407.getClassLoaderString(paramParcel);
      fi.payDateS = FI000407.getClassLoaderString(paramParcel);
      fi.codeDesc = FI000407.getClassLoaderString(paramParcel);
      fi.trnsToken = FI000407.getClassLoaderString(paramParcel);
      return fi;
    }

    // The returned array has paramInt slots, all null. The Parcelable.Creator contract lets the
    // framework fill them.
    public FI000407[] newArray(int paramInt)
    {
      return new FI000407[paramInt];
    }
  };

  /**
   * Every field starts as "". Null appears only through set(), or when unparcelling data that held
   * a null.
   */
  public String custId = "";
  public String trustAcnt = "";
  public String fundCode = "";
  public String currType = "";
  public String amount = "";
  public String payAcnt = "";
  public String salesId = "";
  public String salesName = "";
  public String introId = "";
  public String introName = "";
  public String payDate = "";
  public String code = "";
  public String item = "";
  public String trnsDatetime = "";
  public String fundName = "";
  public String fundRisk = "";
  public String fundType = "";
  public String enrollDate = "";
  public String effectDate = "";
  public String currency = "";
  public String serviceFee = "";
  public String totalAmnt = "";
  public String baseRate = "";
  public String favorRate = "";
  public String payDateS = "";
  public String codeDesc = "";
  public String trnsToken = "";
  
  /**
   * This reads one value written by Parcel.writeValue and casts it to String. A non-String value
   * at this position throws ClassCastException.
   */
  static String getClassLoaderString(Parcel paramParcel)
  {
    return (String)paramParcel.readValue(FI000407.class.getClassLoader());
  }
  
  /**
   * This returns 0, as no field holds a file descriptor or other special object.
   */
  public int describeContents()
  {
    return 0;
  }
  
  /**
   * The keys are exact, case-sensitive field names. The key is "trnsDatetime", with a lower-case
   * t, unlike "trnsDateTime" in FI000406. An unknown key returns "". A null key throws
   * NullPointerException.
   */
  public String get(String paramString)
  {
    if (paramString.equals("custId"))
      return this.custId;
    if (paramString.equals("trustAcnt"))
      return this.trustAcnt;
    if (paramString.equals("fundCode"))
      return this.fundCode;
    if (paramString.equals("currType"))
      return this.currType;
    if (paramString.equals("amount"))
      return this.amount;
    if (paramString.equals("payAcnt"))
      return this.payAcnt;
    if (paramString.equals("salesId"))
      return this.salesId;
    if (paramString.equals("salesName"))
      return this.salesName;
    if (paramString.equals("introId"))
      return this.introId;
    if (paramString.equals("introName"))
      return this.introName;
    if (paramString.equals("payDate"))
      return this.payDate;
    if (paramString.equals("payDateS"))
      return this.payDateS;
    if (paramString.equals("code"))
      return this.code;
    if (paramString.equals("item"))
      return this.item;
    if (paramString.equals("trnsDatetime"))
      return this.trnsDatetime;
    if (paramString.equals("fundName"))
      return this.fundName;
    if (paramString.equals("fundRisk"))
      return this.fundRisk;
    if (paramString.equals("fundType"))
      return this.fundType;
    if (paramString.equals("enrollDate"))
      return this.enrollDate;
    if (paramString.equals("effectDate"))
      return this.effectDate;
    if (paramString.equals("currency"))
      return this.currency;
    if (paramString.equals("serviceFee"))
      return this.serviceFee;
    if (paramString.equals("totalAmnt"))
      return this.totalAmnt;
    if (paramString.equals("baseRate"))
      return this.baseRate;
    if (paramString.equals("favorRate"))
      return this.favorRate;
    if (paramString.equals("codeDesc"))
      return this.codeDesc;
    if (paramString.equals("trnsToken"))
      return this.trnsToken;
    return "";
  }
  
  /**
   * This gives the fund code, a hyphen, the name, and the risk in parentheses. For example, "A01",
   * "Bond" and "RR3" give "A01-Bond(RR3)".
   */
  public String getShowName()
  {
    return this.fundCode + "-" + this.fundName + "(" + this.fundRisk + ")";
  }
  
  /**
   * This is a fixed identifier for this class, in lower case.
   */
  public String getTelegramID()
  {
    return "fi000407";
  }
  
  /**
   * This assigns a field by its exact name and stores the value as given, including null. An
   * unknown name is silently ignored. A null name throws NullPointerException.
   */
  public void set(String paramString1, String paramString2)
  {
    if (paramString1.equals("custId"))
    {
      this.custId = paramString2;
      return;
    }
    if (paramString1.equals("trustAcnt"))
    {
      this.trustAcnt = paramString2;
      return;
    }
    if (paramString1.equals("fundCode"))
    {
      this.fundCode = paramString2;
      return;
    }
    if (paramString1.equals("currType"))
    {
      this.currType = paramString2;
      return;
    }
    if (paramString1.equals("amount"))
    {
      this.amount = paramString2;
      return;
    }
    if (paramString1.equals("payAcnt"))
    {
      this.payAcnt = paramString2;
      return;
    }
    if (paramString1.equals("salesId"))
    {
      this.salesId = paramString2;
      return;
    }
    if (paramString1.equals("salesName"))
    {
      this.salesName = paramString2;
      return;
    }
    if (paramString1.equals("introId"))
    {
      this.introId = paramString2;
      return;
    }
    if (paramString1.equals("introName"))
    {
      this.introName = paramString2;
      return;
    }
    if (paramString1.equals("payDate"))
    {
      this.payDate = paramString2;
      return;
    }
    if (paramString1.equals("payDateS"))
    {
      this.payDateS = paramString2;
      return;
    }
    if (paramString1.equals("code"))
    {
      this.code = paramString2;
      return;
    }
    if (paramString1.equals("item"))
    {
      this.item = paramString2;
      return;
    }
    if (paramString1.equals("trnsDatetime"))
    {
      this.trnsDatetime = paramString2;
      return;
    }
    if (paramString1.equals("fundName"))
    {
      this.fundName = paramString2;
      return;
    }
    if (paramString1.equals("fundRisk"))
    {
      this.fundRisk = paramString2;
      return;
    }
    if (paramString1.equals("fundType"))
    {
      this.fundType = paramString2;
      return;
    }
    if (paramString1.equals("enrollDate"))
    {
      this.enrollDate = paramString2;
      return;
    }
    if (paramString1.equals("effectDate"))
    {
      this.effectDate = paramString2;
      return;
    }
    if (paramString1.equals("currency"))
    {
      this.currency = paramString2;
      return;
    }
    if (paramString1.equals("serviceFee"))
    {
      this.serviceFee = paramString2;
      return;
    }
    if (paramString1.equals("totalAmnt"))
    {
      this.totalAmnt = paramString2;
      return;
    }
    if (paramString1.equals("baseRate"))
    {
      this.baseRate = paramString2;
      return;
    }
    if (paramString1.equals("favorRate"))
    {
      this.favorRate = paramString2;
      return;
    }
    if (paramString1.equals("codeDesc"))
    {
      this.codeDesc = paramString2;
      return;
    }
    if (paramString1.equals("trnsToken"))
      this.trnsToken = paramString2;
  }
  
  /**
   * The write order here is the read order in CREATOR.createFromParcel, and it is not the order
   * used by get and set. Keep both parcel lists in step when adding or moving a field. paramInt is
   * not used.
   */
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeValue(this.custId);
    paramParcel.writeValue(this.trustAcnt);
    paramParcel.writeValue(this.fundCode);
    paramParcel.writeValue(this.currType);
    paramParcel.writeValue(this.amount);
    paramParcel.writeValue(this.payAcnt);
    paramParcel.writeValue(this.salesId);
    paramParcel.writeValue(this.salesName);
    paramParcel.writeValue(this.introId);
    paramParcel.writeValue(this.introName);
    paramParcel.writeValue(this.payDate);
    paramParcel.writeValue(this.code);
    paramParcel.writeValue(this.item);
    paramParcel.writeValue(this.trnsDatetime);
    paramParcel.writeValue(this.fundName);
    paramParcel.writeValue(this.fundRisk);
    paramParcel.writeValue(this.fundType);
    paramParcel.writeValue(this.enrollDate);
    paramParcel.writeValue(this.effectDate);
    paramParcel.writeValue(this.currency);
    paramParcel.writeValue(this.serviceFee);
    paramParcel.writeValue(this.totalAmnt);
    paramParcel.writeValue(this.baseRate);
    paramParcel.writeValue(this.favorRate);
    paramParcel.writeValue(this.payDateS);
    paramParcel.writeValue(this.codeDesc);
    paramParcel.writeValue(this.trnsToken);
  }
}
