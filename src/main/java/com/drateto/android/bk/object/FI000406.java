/*
 * Holds one record of twenty-eight string fields and lets callers read or write each field by a
 * string key that matches its name. The record can also be carried across Android Parcels, where
 * the fields are written and read back by position rather than by name. Values go in through set
 * or through the public fields. They come out through get and through getCodeName and getShowName,
 * which join fundCode, fundName and fundRisk into labels. The first eighteen fields and totalAmnt
 * start as empty strings, while the nine from hostCode to investmentWay start as null.
 * getTelegramID gives the same fixed identifier for every instance.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is public and nothing checks or normalises the values, so callers may skip get and
 * set and assign fields directly.
 */
public class FI000406 extends Data implements android.os.Parcelable, IData
{
  // Reads the values in the same order as writeToParcel writes them
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
  {
    public FI000406 createFromParcel(Parcel in)
    {
      // The fresh instance starts with its field defaults, but each of the 28 fields is then
      // overwritten from the parcel. A field that was null when written therefore comes back null,
      // not as the empty-string default.
      FI000406 fi = new FI000406();
      fi.custId = FI000406.getClassLoaderString(in);
      fi.trustAcnt = FI000406.getClassLoaderString(in);
      fi.fundCode = FI000406.getClassLoaderString(in);
      fi.fundType = FI000406.getClassLoaderString(in);
      fi.amount = FI000406.getClassLoaderString(in);
      fi.payAcnt = FI000406.getClassLoaderString(in);
      fi.salesId = FI000406.getClassLoaderString(in);
      fi.salesName = FI000406.getClassLoaderString(in);
      fi.introId = FI000406.getClassLoaderString(in);
      fi.introName = FI000406.getClassLoaderString(in);
      fi.enrollDate = FI000406.getClassLoaderString(in);
      fi.effectDate = FI000406.getClassLoaderString(in);
      fi.currency = FI000406.getClassLoaderString(in);
      fi.baseRate = FI000406.getClassLoaderString(in);
      fi.favorRate = FI000406.getClassLoaderString(in);
      fi.serviceFee = FI000406.getClassLoaderString(in);
      fi.nonSetPswd = FI000406.getClassLoaderString(in);
      fi.trnsToken = FI000406.getClassLoaderString(in);
      fi.hostCode = FI000406.getClassLoaderString(in);
      fi.hostCodeMsg = FI000406.getClassLoaderString(in);
      fi.trnsRsltCode = FI000406.getClassLoaderString(in);
      fi.trnsDateTime = FI000406.getClassLoaderString(in);
      fi.item = FI000406.getClassLoaderString(in);
      fi.fundName = FI000406.getClassLoaderString(in);
      fi.fundRisk = FI000406.getClassLoaderString(in);
      fi.reserveTransCode = FI000406.getClassLoaderString(in);
      fi.investmentWay = FI000406.getClassLoaderString(in);
      fi.totalAmnt = FI000406.getClassLoaderString(in);
      return fi;
    }

    // The returned array has size slots, all null. The Parcelable.Creator contract lets the
    // framework fill them.
    public FI000406[] newArray(int size)
    {
      return new FI000406[size];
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
   * From hostCode through investmentWay there is no initializer, so these nine fields hold null
   * until they are set or read from a parcel. For these fields get returns null, not the "" it
   * returns for unknown keys.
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
   * This reads the next parcel value with this class's loader and casts it to String, and a value
   * written as null reads back as null. Every value written is a String, so if the read and write
   * orders drift apart nothing fails here. The values just land in the wrong fields.
   */
  static String getClassLoaderString(Parcel in)
  {
    return (String)in.readValue(FI000406.class.getClassLoader());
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
   * Keys are checked one by one against the field names, with exact, case-sensitive matching. An
   * unknown key yields "", which a caller cannot tell apart from a field holding "". A null key
   * throws NullPointerException at the first equals call.
   */
  public String get(String key)
  {
    if (key.equals("custId"))
      return this.custId;
    if (key.equals("trustAcnt"))
      return this.trustAcnt;
    if (key.equals("fundCode"))
      return this.fundCode;
    if (key.equals("fundType"))
      return this.fundType;
    if (key.equals("amount"))
      return this.amount;
    if (key.equals("payAcnt"))
      return this.payAcnt;
    if (key.equals("salesId"))
      return this.salesId;
    if (key.equals("salesName"))
      return this.salesName;
    if (key.equals("introId"))
      return this.introId;
    if (key.equals("introName"))
      return this.introName;
    if (key.equals("enrollDate"))
      return this.enrollDate;
    if (key.equals("effectDate"))
      return this.effectDate;
    if (key.equals("currency"))
      return this.currency;
    if (key.equals("baseRate"))
      return this.baseRate;
    if (key.equals("favorRate"))
      return this.favorRate;
    if (key.equals("serviceFee"))
      return this.serviceFee;
    if (key.equals("nonSetPswd"))
      return this.nonSetPswd;
    if (key.equals("trnsToken"))
      return this.trnsToken;
    if (key.equals("hostCode"))
      return this.hostCode;
    if (key.equals("hostCodeMsg"))
      return this.hostCodeMsg;
    if (key.equals("trnsRsltCode"))
      return this.trnsRsltCode;
    // The key is trnsDateTime with a capital T. Matching is case-sensitive, so trnsDatetime falls
    // through to "".
    if (key.equals("trnsDateTime"))
      return this.trnsDateTime;
    if (key.equals("item"))
      return this.item;
    if (key.equals("fundName"))
      return this.fundName;
    if (key.equals("fundRisk"))
      return this.fundRisk;
    if (key.equals("reserveTransCode"))
      return this.reserveTransCode;
    if (key.equals("investmentWay"))
      return this.investmentWay;
    if (key.equals("totalAmnt"))
      return this.totalAmnt;
    // This is reached only when no key matched.
    return "";
  }
  
  public String getCodeName()
  {
    // This joins fundCode and fundName with a hyphen: fundCode "A1" and fundName "Bond" give
    // "A1-Bond". fundName starts as null, so until it is set the result is "A1-null".
    return this.fundCode + "-" + this.fundName;
  }
  
  public String getShowName()
  {
    // This adds fundRisk in parentheses to the getCodeName form: "A1", "Bond" and "3" give
    // "A1-Bond(3)". A null fundRisk shows as "(null)".
    return this.fundCode + "-" + this.fundName + "(" + this.fundRisk + ")";
  }
  
  public String getTelegramID()
  {
    // The result is constant and does not depend on any field value.
    return "fi000406";
  }
  
  /**
   * The value goes into the field named by key, using the same exact keys as get. value is stored
   * as given, null included. An unknown key changes nothing and raises no error. Each matched
   * branch returns at once, so at most one field changes per call.
   */
  public void set(String key, String value)
  {
    if (key.equals("custId"))
    {
      this.custId = value;
      return;
    }
    if (key.equals("trustAcnt"))
    {
      this.trustAcnt = value;
      return;
    }
    if (key.equals("fundCode"))
    {
      this.fundCode = value;
      return;
    }
    if (key.equals("fundType"))
    {
      this.fundType = value;
      return;
    }
    if (key.equals("amount"))
    {
      this.amount = value;
      return;
    }
    if (key.equals("payAcnt"))
    {
      this.payAcnt = value;
      return;
    }
    if (key.equals("salesId"))
    {
      this.salesId = value;
      return;
    }
    if (key.equals("salesName"))
    {
      this.salesName = value;
      return;
    }
    if (key.equals("introId"))
    {
      this.introId = value;
      return;
    }
    if (key.equals("introName"))
    {
      this.introName = value;
      return;
    }
    if (key.equals("enrollDate"))
    {
      this.enrollDate = value;
      return;
    }
    if (key.equals("effectDate"))
    {
      this.effectDate = value;
      return;
    }
    if (key.equals("currency"))
    {
      this.currency = value;
      return;
    }
    if (key.equals("baseRate"))
    {
      this.baseRate = value;
      return;
    }
    if (key.equals("favorRate"))
    {
      this.favorRate = value;
      return;
    }
    if (key.equals("serviceFee"))
    {
      this.serviceFee = value;
      return;
    }
    if (key.equals("nonSetPswd"))
    {
      this.nonSetPswd = value;
      return;
    }
    if (key.equals("trnsToken"))
    {
      this.trnsToken = value;
      return;
    }
    if (key.equals("hostCode"))
    {
      this.hostCode = value;
      return;
    }
    if (key.equals("hostCodeMsg"))
    {
      this.hostCodeMsg = value;
      return;
    }
    if (key.equals("trnsRsltCode"))
    {
      this.trnsRsltCode = value;
      return;
    }
    if (key.equals("trnsDateTime"))
    {
      this.trnsDateTime = value;
      return;
    }
    if (key.equals("item"))
    {
      this.item = value;
      return;
    }
    if (key.equals("fundName"))
    {
      this.fundName = value;
      return;
    }
    if (key.equals("fundRisk"))
    {
      this.fundRisk = value;
      return;
    }
    if (key.equals("reserveTransCode"))
    {
      this.reserveTransCode = value;
      return;
    }
    if (key.equals("investmentWay"))
    {
      this.investmentWay = value;
      return;
    }
    // As the last key this branch needs no return, because falling through ends the method anyway.
    if (key.equals("totalAmnt"))
      this.totalAmnt = value;
  }
  
  /**
   * The write order here is the read order in CREATOR.createFromParcel. Both lists must change
   * together. flags is not used.
   */
  public void writeToParcel(Parcel dest, int flags)
  {
    // writeValue puts a type tag before each entry, so null fields are written too and
    // getClassLoaderString reads them back as null.
    dest.writeValue(this.custId);
    dest.writeValue(this.trustAcnt);
    dest.writeValue(this.fundCode);
    dest.writeValue(this.fundType);
    dest.writeValue(this.amount);
    dest.writeValue(this.payAcnt);
    dest.writeValue(this.salesId);
    dest.writeValue(this.salesName);
    dest.writeValue(this.introId);
    dest.writeValue(this.introName);
    dest.writeValue(this.enrollDate);
    dest.writeValue(this.effectDate);
    dest.writeValue(this.currency);
    dest.writeValue(this.baseRate);
    dest.writeValue(this.favorRate);
    dest.writeValue(this.serviceFee);
    dest.writeValue(this.nonSetPswd);
    dest.writeValue(this.trnsToken);
    // hostCode and the eight fields after it may still be null here if they were never set. They
    // are written as nulls and stay null in the copy that is read back.
    dest.writeValue(this.hostCode);
    dest.writeValue(this.hostCodeMsg);
    dest.writeValue(this.trnsRsltCode);
    dest.writeValue(this.trnsDateTime);
    dest.writeValue(this.item);
    dest.writeValue(this.fundName);
    dest.writeValue(this.fundRisk);
    dest.writeValue(this.reserveTransCode);
    dest.writeValue(this.investmentWay);
    dest.writeValue(this.totalAmnt);
  }
}
