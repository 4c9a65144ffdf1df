package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

public class FI000406 extends Data implements android.os.Parcelable, IData
{
  // Reads the values in the same order as writeToParcel writes them
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
  {
    // Each field is read with readValue, so a null written by writeToParcel comes back as null,
    // not "". Adding, removing or reordering a field here without the same change in writeToParcel
    // shifts every later value into the wrong field.
    public FI000406 createFromParcel(Parcel paramParcel)
    {
      FI000406 fi = new FI000406();
      fi.custId = FI000406.getClassLoaderString(paramParcel);
      fi.trustAcnt = FI000406.getClassLoaderString(paramParcel);
      fi.fundCode = FI000406.getClassLoaderString(paramParcel);
      fi.fundType = FI000406.getClassLoaderString(paramParcel);
      fi.amount = FI000406.getClassLoaderString(paramParcel);
      fi.payAcnt = FI000406.getClassLoaderString(paramParcel);
      fi.salesId = FI000406.getClassLoaderString(paramParcel);
      fi.salesName = FI000406.getClassLoaderString(paramParcel);
      fi.introId = FI000406.getClassLoaderString(paramParcel);
      fi.introName = FI000406.getClassLoaderString(paramParcel);
      fi.enrollDate = FI000406.getClassLoaderString(paramParcel);
      fi.effectDate = FI000406.getClassLoaderString(paramParcel);
      fi.currency = FI000406.getClassLoaderString(paramParcel);
      fi.baseRate = FI000406.getClassLoaderString(paramParcel);
      fi.favorRate = FI000406.getClassLoaderString(paramParcel);
      fi.serviceFee = FI000406.getClassLoaderString(paramParcel);
      fi.nonSetPswd = FI000406.getClassLoaderString(paramParcel);
      fi.trnsToken = FI000406.getClassLoaderString(paramParcel);
      fi.hostCode = FI000406.getClassLoaderString(paramParcel);
      fi.hostCodeMsg = FI000406.getClassLoaderString(paramParcel);
      fi.trnsRsltCode = FI000406.getClassLoaderString(paramParcel);
      fi.trnsDateTime = FI000406.getClassLoaderString(paramParcel);
      fi.item = FI000406.getClassLoaderString(paramParcel);
      fi.fundName = FI000406.getClassLoaderString(paramParcel);
      fi.fundRisk = FI000406.getClassLoaderString(paramParcel);
      fi.reserveTransCode = FI000406.getClassLoaderString(paramParcel);
      fi.investmentWay = FI000406.getClassLoaderString(paramParcel);
      fi.totalAmnt = FI000406.getClassLoaderString(paramParcel);
      return fi;
    }

    // The returned array has paramInt slots, all null. The Parcelable.Creator contract lets the
    // framework fill them.
    public FI000406[] newArray(int paramInt)
    {
      return new FI000406[paramInt];
    }
  };

  public String custId = "";
  public String trustAcnt = "";
  public String fundCode = "";
  public String fundType = "";
  public String amount = "";
  public String payAcnt = "";
  public String salesId = "";
  public String salesName = "";
  public String introId = "";
  public String introName = "";
  public String enrollDate = "";
  public String effectDate = "";
  public String currency = "";
  public String baseRate = "";
  public String favorRate = "";
  public String serviceFee = "";
  public String nonSetPswd = "";
  public String trnsToken = "";
  /**
   * Unlike the fields above, hostCode through investmentWay start as null. get() can return null
   * for these until set() or unparcelling assigns them, and getCodeName and getShowName print
   * "null" in their place.
   */
  public String hostCode;
  public String hostCodeMsg;
  public String trnsRsltCode;
  public String trnsDateTime;
  public String item;
  public String fundName;
  public String fundRisk;
  public String reserveTransCode;
  public String investmentWay;
  public String totalAmnt = "";
  
  /**
   * This reads one value written by Parcel.writeValue and casts it to String. If the value at this
   * position is not a String, the cast throws ClassCastException, so the read order must match the
   * write order exactly.
   */
  static String getClassLoaderString(Parcel paramParcel)
  {
    return (String)paramParcel.readValue(FI000406.class.getClassLoader());
  }
  
  /**
   * This returns 0, because the object holds only strings and no special contents. Callers that
   * test the result against Parcelable flags such as CONTENTS_FILE_DESCRIPTOR see no bits set.
   */
  public int describeContents()
  {
    return 0;
  }
  
  /**
   * This looks a field up by its exact, case-sensitive Java name. An unknown name returns "", so a
   * misspelt key cannot be told apart from an empty field. A null key throws NullPointerException.
   */
  public String get(String paramString)
  {
    if (paramString.equals("custId"))
      return this.custId;
    if (paramString.equals("trustAcnt"))
      return this.trustAcnt;
    if (paramString.equals("fundCode"))
      return this.fundCode;
    if (paramString.equals("fundType"))
      return this.fundType;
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
    if (paramString.equals("enrollDate"))
      return this.enrollDate;
    if (paramString.equals("effectDate"))
      return this.effectDate;
    if (paramString.equals("currency"))
      return this.currency;
    if (paramString.equals("baseRate"))
      return this.baseRate;
    if (paramString.equals("favorRate"))
      return this.favorRate;
    if (paramString.equals("serviceFee"))
      return this.serviceFee;
    if (paramString.equals("nonSetPswd"))
      return this.nonSetPswd;
    if (paramString.equals("trnsToken"))
      return this.trnsToken;
    if (paramString.equals("hostCode"))
      return this.hostCode;
    if (paramString.equals("hostCodeMsg"))
      return this.hostCodeMsg;
    if (paramString.equals("trnsRsltCode"))
      return this.trnsRsltCode;
    if (paramString.equals("trnsDateTime"))
      return this.trnsDateTime;
    if (paramString.equals("item"))
      return this.item;
    if (paramString.equals("fundName"))
      return this.fundName;
    if (paramString.equals("fundRisk"))
      return this.fundRisk;
    if (paramString.equals("reserveTransCode"))
      return this.reserveTransCode;
    if (paramString.equals("investmentWay"))
      return this.investmentWay;
    if (paramString.equals("totalAmnt"))
      return this.totalAmnt;
    return "";
  }
  
  /**
   * This joins the fund code and name with a hyphen. For example, fundCode "A01" and fundName
   * "Bond" give "A01-Bond". A null fundName is printed as "null".
   */
  public String getCodeName()
  {
    return this.fundCode + "-" + this.fundName;
  }
  
  /**
   * This is getCodeName's text with the risk in parentheses. For example, "A01", "Bond" and "RR3"
   * give "A01-Bond(RR3)".
   */
  public String getShowName()
  {
    return this.fundCode + "-" + this.fundName + "(" + this.fundRisk + ")";
  }
  
  /**
   * This is a fixed identifier for this class, in lower case, unlike the class name.
   */
  public String getTelegramID()
  {
    return "fi000406";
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
    if (paramString1.equals("fundType"))
    {
      this.fundType = paramString2;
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
    if (paramString1.equals("serviceFee"))
    {
      this.serviceFee = paramString2;
      return;
    }
    if (paramString1.equals("nonSetPswd"))
    {
      this.nonSetPswd = paramString2;
      return;
    }
    if (paramString1.equals("trnsToken"))
    {
      this.trnsToken = paramString2;
      return;
    }
    if (paramString1.equals("hostCode"))
    {
      this.hostCode = paramString2;
      return;
    }
    if (paramString1.equals("hostCodeMsg"))
    {
      this.hostCodeMsg = paramString2;
      return;
    }
    if (paramString1.equals("trnsRsltCode"))
    {
      this.trnsRsltCode = paramString2;
      return;
    }
    if (paramString1.equals("trnsDateTime"))
    {
      this.trnsDateTime = paramString2;
      return;
    }
    if (paramString1.equals("item"))
    {
      this.item = paramString2;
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
    if (paramString1.equals("reserveTransCode"))
    {
      this.reserveTransCode = paramString2;
      return;
    }
    if (paramString1.equals("investmentWay"))
    {
      this.investmentWay = paramString2;
      return;
    }
    if (paramString1.equals("totalAmnt"))
      this.totalAmnt = paramString2;
  }
  
  /**
   * The write order here is the read order in CREATOR.createFromParcel. Both lists must change
   * together. paramInt is not used.
   */
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeValue(this.custId);
    paramParcel.writeValue(this.trustAcnt);
    paramParcel.writeValue(this.fundCode);
    paramParcel.writeValue(this.fundType);
    paramParcel.writeValue(this.amount);
    paramParcel.writeValue(this.payAcnt);
    paramParcel.writeValue(this.salesId);
    paramParcel.writeValue(this.salesName);
    paramParcel.writeValue(this.introId);
    paramParcel.writeValue(this.introName);
    paramParcel.writeValue(this.enrollDate);
    paramParcel.writeValue(this.effectDate);
    paramParcel.writeValue(this.currency);
    paramParcel.writeValue(this.baseRate);
    paramParcel.writeValue(this.favorRate);
    paramParcel.writeValue(this.serviceFee);
    paramParcel.writeValue(this.nonSetPswd);
    paramParcel.writeValue(this.trnsToken);
    paramParcel.writeValue(this.hostCode);
    paramParcel.writeValue(this.hostCodeMsg);
    paramParcel.writeValue(this.trnsRsltCode);
    paramParcel.writeValue(this.trnsDateTime);
    paramParcel.writeValue(this.item);
    paramParcel.writeValue(this.fundName);
    paramParcel.writeValue(this.fundRisk);
    paramParcel.writeValue(this.reserveTransCode);
    paramParcel.writeValue(this.investmentWay);
    paramParcel.writeValue(this.totalAmnt);
  }
}
