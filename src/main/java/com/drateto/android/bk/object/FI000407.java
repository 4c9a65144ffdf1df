/*
 * Holds one record of twenty-seven string fields and lets callers read or write each field by a
 * string key that matches its name. Every field starts as an empty string, so until something is
 * assigned, get returns "" both for unset fields and for unknown keys. Callers fill the record
 * through set or the public fields and read it through get or getShowName. The record moves
 * between components through writeToParcel and CREATOR.createFromParcel, which handle the fields
 * by position. getTelegramID gives the same fixed identifier for every instance.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * All fields are public and unchecked, so direct assignment skips set and may store null or any
 * text.
 */
public class FI000407 extends Data implements android.os.Parcelable, IData
{
  // Reads the values in the same order as writeToParcel writes them
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
  {
    public FI000407 createFromParcel(Parcel in)
    {
      // Every field is overwritten from the parcel here. A field that was set to null before
      // writing therefore comes back null, not as its "" default.
      FI000407 fi = new FI000407();
      fi.custId = FI000407.getClassLoaderString(in);
      fi.trustAcnt = FI000407.getClassLoaderString(in);
      fi.fundCode = FI000407.getClassLoaderString(in);
      fi.currType = FI000407.getClassLoaderString(in);
      fi.amount = FI000407.getClassLoaderString(in);
      fi.payAcnt = FI000407.getClassLoaderString(in);
      fi.salesId = FI000407.getClassLoaderString(in);
      fi.salesName = FI000407.getClassLoaderString(in);
      fi.introId = FI000407.getClassLoaderString(in);
      fi.introName = FI000407.getClassLoaderString(in);
      fi.payDate = FI000407.getClassLoaderString(in);
      fi.code = FI000407.getClassLoaderString(in);
      fi.item = FI000407.getClassLoaderString(in);
      fi.trnsDatetime = FI000407.getClassLoaderString(in);
      fi.fundName = FI000407.getClassLoaderString(in);
      fi.fundRisk = FI000407.getClassLoaderString(in);
      fi.fundType = FI000407.getClassLoaderString(in);
      fi.enrollDate = FI000407.getClassLoaderString(in);
      fi.effectDate = FI000407.getClassLoaderString(in);
      fi.currency = FI000407.getClassLoaderString(in);
      fi.serviceFee = FI000407.getClassLoaderString(in);
      fi.totalAmnt = FI000407.getClassLoaderString(in);
      fi.baseRate = FI000407.getClassLoaderString(in);
      fi.favorRate = FI000407.getClassLoaderString(in);
      // payDateS is read here, near the end, to match its write position, even though get and set
      // handle it right after payDate.
      fi.payDateS = FI000407.getClassLoaderString(in);
      fi.codeDesc = FI000407.getClassLoaderString(in);
      fi.trnsToken = FI000407.getClassLoaderString(in);
      return fi;
    }

    // The returned array has size slots, all null. The Parcelable.Creator contract lets the
    // framework fill them.
    public FI000407[] newArray(int size)
    {
      return new FI000407[size];
    }
  };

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
   * This casts the next parcel value to String using this class's loader, and a value written as
   * null reads back as null. All written values are Strings, so a read order that drifts from the
   * write order raises no error. It only shifts values into the wrong fields.
   */
  static String getClassLoaderString(Parcel in)
  {
    return (String)in.readValue(FI000407.class.getClassLoader());
  }
  
  /**
   * This returns 0, as no field holds a file descriptor or other special object.
   */
  public int describeContents()
  {
    return 0;
  }
  
  /**
   * Keys are compared one at a time, exactly and case-sensitively, against the field names. An
   * unknown key returns "", the same as an empty field. A null key throws NullPointerException at
   * the first equals call.
   */
  public String get(String key)
  {
    if (key.equals("custId"))
      return this.custId;
    if (key.equals("trustAcnt"))
      return this.trustAcnt;
    if (key.equals("fundCode"))
      return this.fundCode;
    if (key.equals("currType"))
      return this.currType;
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
    if (key.equals("payDate"))
      return this.payDate;
    if (key.equals("payDateS"))
      return this.payDateS;
    if (key.equals("code"))
      return this.code;
    if (key.equals("item"))
      return this.item;
    // The key is trnsDatetime with a lowercase t, as the field is named. trnsDateTime does not
    // match and yields "".
    if (key.equals("trnsDatetime"))
      return this.trnsDatetime;
    if (key.equals("fundName"))
      return this.fundName;
    if (key.equals("fundRisk"))
      return this.fundRisk;
    if (key.equals("fundType"))
      return this.fundType;
    if (key.equals("enrollDate"))
      return this.enrollDate;
    if (key.equals("effectDate"))
      return this.effectDate;
    if (key.equals("currency"))
      return this.currency;
    if (key.equals("serviceFee"))
      return this.serviceFee;
    if (key.equals("totalAmnt"))
      return this.totalAmnt;
    if (key.equals("baseRate"))
      return this.baseRate;
    if (key.equals("favorRate"))
      return this.favorRate;
    if (key.equals("codeDesc"))
      return this.codeDesc;
    if (key.equals("trnsToken"))
      return this.trnsToken;
    // This is reached only when none of the 27 keys matched.
    return "";
  }
  
  public String getShowName()
  {
    // This builds code, name and risk into one label: fundCode "A1", fundName "Bond" and fundRisk
    // "3" give "A1-Bond(3)". With untouched fields the result is "-()".
    return this.fundCode + "-" + this.fundName + "(" + this.fundRisk + ")";
  }
  
  public String getTelegramID()
  {
    // The result is constant and does not depend on any field value.
    return "fi000407";
  }
  
  /**
   * The value goes into the field whose name equals key, with the same exact matching as get.
   * value is stored unchanged, null included. An unknown key is ignored silently. Each branch
   * returns after its assignment, so one call changes at most one field.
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
    if (key.equals("currType"))
    {
      this.currType = value;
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
    if (key.equals("payDate"))
    {
      this.payDate = value;
      return;
    }
    if (key.equals("payDateS"))
    {
      this.payDateS = value;
      return;
    }
    if (key.equals("code"))
    {
      this.code = value;
      return;
    }
    if (key.equals("item"))
    {
      this.item = value;
      return;
    }
    if (key.equals("trnsDatetime"))
    {
      this.trnsDatetime = value;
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
    if (key.equals("fundType"))
    {
      this.fundType = value;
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
    if (key.equals("serviceFee"))
    {
      this.serviceFee = value;
      return;
    }
    if (key.equals("totalAmnt"))
    {
      this.totalAmnt = value;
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
    if (key.equals("codeDesc"))
    {
      this.codeDesc = value;
      return;
    }
    // This is the final key, so no return is needed after it.
    if (key.equals("trnsToken"))
      this.trnsToken = value;
  }
  
  /**
   * The write order here is the read order in CREATOR.createFromParcel, and it is not the order
   * used by get and set. Keep both parcel lists in step when adding or moving a field. flags is
   * not used.
   */
  public void writeToParcel(Parcel dest, int flags)
  {
    // writeValue stores a type tag with each value, so a null field is written as a null entry
    // instead of failing.
    dest.writeValue(this.custId);
    dest.writeValue(this.trustAcnt);
    dest.writeValue(this.fundCode);
    dest.writeValue(this.currType);
    dest.writeValue(this.amount);
    dest.writeValue(this.payAcnt);
    dest.writeValue(this.salesId);
    dest.writeValue(this.salesName);
    dest.writeValue(this.introId);
    dest.writeValue(this.introName);
    dest.writeValue(this.payDate);
    dest.writeValue(this.code);
    dest.writeValue(this.item);
    dest.writeValue(this.trnsDatetime);
    dest.writeValue(this.fundName);
    dest.writeValue(this.fundRisk);
    dest.writeValue(this.fundType);
    dest.writeValue(this.enrollDate);
    dest.writeValue(this.effectDate);
    dest.writeValue(this.currency);
    dest.writeValue(this.serviceFee);
    dest.writeValue(this.totalAmnt);
    dest.writeValue(this.baseRate);
    dest.writeValue(this.favorRate);
    dest.writeValue(this.payDateS);
    dest.writeValue(this.codeDesc);
    // trnsToken is the last of 27 values, and createFromParcel reads exactly 27. A value appended
    // here without a matching read would be left unread.
    dest.writeValue(this.trnsToken);
  }
}
