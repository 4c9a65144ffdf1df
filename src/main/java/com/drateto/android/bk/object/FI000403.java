/*
 * Holds the request and response fields of the "fi000403" exchange as strings, and lets them pass
 * between Android components as a Parcelable. set and get map each of the 22 keys to the field of
 * the same name, so every field, input or output, can be reached by key. writeToParcel and
 * CREATOR.createFromParcel walk those 22 fields in the same order, and that shared order is the
 * only link between the written values and the fields that receive them. A new field therefore has
 * to be added at the same position in both. getShowName and getCodeName build display labels from
 * the fund code, name and risk.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

public class FI000403 extends Data implements Parcelable, IData
{
  // input
	public String custId = "";// 客戶ID
  public String trustAcnt = "";// 信託帳號
  public String fundCode = "";// 基金代碼
  public String currType = "";// 交易幣別
  public String amount = "";// 申購金額
  public String payAcnt = "";// 扣款帳號
  public String salesId = "";// 銷售人員
  public String salesName = "";// 銷售人員姓名
  public String introId = "";// 推薦人員
  public String introName = "";// 推薦人員姓名
  public String trnsDatetime = "";// 交易時間

  // output
	public String fundName = "";// 基金名稱
	public String fundRisk = "";// 風險等級
	public String fundType = "";// 開放式基金種類代碼
	public String enrollDate = "";// 申購受理日
	public String effectDate = "";// 生效日
	public String currency = "";// 交易幣別
	public String serviceFee = "";// 各項費用
	public String totalAmnt = "";// 總投資金額
	public String baseRate = "";// 基準匯率
	public String favorRate = "";// 優惠匯率
	public String trnsToken = "";// 驗證交易
	
	/**
	 * Example: fundCode "A01", fundName "Growth" and fundRisk "RR3" give "A01-Growth(RR3)". With
	 * all three empty, the separators remain and the result is "-()".
	 */
	public String getShowName()
	{
		return this.fundCode + "-" + this.fundName + "(" + this.fundRisk + ")";
	}

	/**
	 * Same as getShowName without the risk in parentheses; for example, "A01-Growth".
	 */
	public String getCodeName(){
		return this.fundCode + "-" + this.fundName;
	}
	
	@Override
	public String getTelegramID()
	{
		return "fi000403";
	}

	@Override
	public void set(String key, String value)
	{
		if(key.equals("custId"))
		{
			this.custId = value;
		}
		else if(key.equals("trustAcnt"))
		{
			this.trustAcnt = value;
		}
		else if(key.equals("fundCode"))
		{
			this.fundCode = value;
		}
		else if(key.equals("currType"))
		{
			this.currType = value;
		}
		else if(key.equals("amount"))
		{
			this.amount = value;
		}
		else if(key.equals("payAcnt"))
		{
			this.payAcnt = value;
		}
		else if(key.equals("salesId"))
		{
			this.salesId = value;
		}
		else if(key.equals("salesName"))
		{
			this.salesName = value;
		}
		else if(key.equals("introId"))
		{
			this.introId = value;
		}
		else if(key.equals("introName"))
		{
			this.introName = value;
		}
		else if(key.equals("trnsDatetime"))
		{
			this.trnsDatetime = value;
		}
		else if(key.equals("fundName"))
		{
			this.fundName = value;
		}
		else if(key.equals("fundRisk"))
		{
			this.fundRisk = value;
		}
		else if(key.equals("fundType"))
		{
			this.fundType = value;
		}
		else if(key.equals("enrollDate"))
		{
			this.enrollDate = value;
		}
		else if(key.equals("effectDate"))
		{
			this.effectDate = value;
		}
		else if(key.equals("currency"))
		{
			this.currency = value;
		}
		else if(key.equals("serviceFee"))
		{
			this.serviceFee = value;
		}
		else if(key.equals("totalAmnt"))
		{
			this.totalAmnt = value;
		}
		else if(key.equals("baseRate"))
		{
			this.baseRate = value;
		}
		else if(key.equals("favorRate"))
		{
			this.favorRate = value;
		}
		else if(key.equals("trnsToken"))
		{
			this.trnsToken = value;
		}
	}

	@Override
	public String get(String key)
	{
		if(key.equals("custId"))
		{
			return this.custId;
		}
		else if(key.equals("trustAcnt"))
		{
			return this.trustAcnt;
		}
		else if(key.equals("fundCode"))
		{
			return this.fundCode;
		}
		else if(key.equals("currType"))
		{
			return this.currType;
		}
		else if(key.equals("amount"))
		{
			return this.amount;
		}
		else if(key.equals("payAcnt"))
		{
			return this.payAcnt;
		}
		else if(key.equals("salesId"))
		{
			return this.salesId;
		}
		else if(key.equals("salesName"))
		{
			return this.salesName;
		}
		else if(key.equals("introId"))
		{
			return this.introId;
		}
		else if(key.equals("introName"))
		{
			return this.introName;
		}
		else if(key.equals("trnsDatetime"))
		{
			return this.trnsDatetime;
		}
		else if(key.equals("fundName"))
		{
			return this.fundName;
		}
		else if(key.equals("fundRisk"))
		{
			return this.fundRisk;
		}
		else if(key.equals("fundType"))
		{
			return this.fundType;
		}
		else if(key.equals("enrollDate"))
		{
			return this.enrollDate;
		}
		else if(key.equals("effectDate"))
		{
			return this.effectDate;
		}
		else if(key.equals("currency"))
		{
			return this.currency;
		}
		else if(key.equals("serviceFee"))
		{
			return this.serviceFee;
		}
		else if(key.equals("totalAmnt"))
		{
			return this.totalAmnt;
		}
		else if(key.equals("baseRate"))
		{
			return this.baseRate;
		}
		else if(key.equals("favorRate"))
		{
			return this.favorRate;
		}
		else if(key.equals("trnsToken"))
		{
			return this.trnsToken;
		}
		
		return "";
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
  {
    out.writeValue(this.custId);
    out.writeValue(this.trustAcnt);
    out.writeValue(this.fundCode);
    out.writeValue(this.currType);
    out.writeValue(this.amount);
    out.writeValue(this.payAcnt);
    out.writeValue(this.salesId);
    out.writeValue(this.salesName);
    out.writeValue(this.introId);
    out.writeValue(this.introName);
    out.writeValue(this.trnsDatetime);
    out.writeValue(this.fundName);
    out.writeValue(this.fundRisk);
    out.writeValue(this.fundType);
    out.writeValue(this.enrollDate);
    out.writeValue(this.effectDate);
    out.writeValue(this.currency);
    out.writeValue(this.serviceFee);
    out.writeValue(this.totalAmnt);
    out.writeValue(this.baseRate);
    out.writeValue(this.favorRate);
    out.writeValue(this.trnsToken);
  }

	@Override
  public int describeContents()
  {
    return 0;
  }

  /**
   * Reads the next tagged value and casts it to String, using this class's loader. If the entry at
   * this position is not a String, as happens once the write and read orders drift apart, the cast
   * throws ClassCastException.
   */
  static String getClassLoaderString(Parcel in)
  {
    return (String)in.readValue(FI000403.class.getClassLoader());
  }

  /**
   * The platform uses this raw Creator to rebuild instances from a parcel. The typed return types
   * below are covariant overrides of the Object-returning interface methods.
   */
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
  {
    @Override
    public FI000403 createFromParcel(Parcel in)
    {
      // Starts from the "" defaults, then overwrites all 22 fields in exactly the order
      // writeToParcel used.
      FI000403 fi000403 = new FI000403();
      fi000403.custId = FI000403.getClassLoaderString(in);
      fi000403.trustAcnt = FI000403.getClassLoaderString(in);
      fi000403.fundCode = FI000403.getClassLoaderString(in);
      fi000403.currType = FI000403.getClassLoaderString(in);
      fi000403.amount = FI000403.getClassLoaderString(in);
      fi000403.payAcnt = FI000403.getClassLoaderString(in);
      fi000403.salesId = FI000403.getClassLoaderString(in);
      fi000403.salesName = FI000403.getClassLoaderString(in);
      fi000403.introId = FI000403.getClassLoaderString(in);
      fi000403.introName = FI000403.getClassLoaderString(in);
      fi000403.trnsDatetime = FI000403.getClassLoaderString(in);
      fi000403.fundName = FI000403.getClassLoaderString(in);
      fi000403.fundRisk = FI000403.getClassLoaderString(in);
      fi000403.fundType = FI000403.getClassLoaderString(in);
      fi000403.enrollDate = FI000403.getClassLoaderString(in);
      fi000403.effectDate = FI000403.getClassLoaderString(in);
      fi000403.currency = FI000403.getClassLoaderString(in);
      fi000403.serviceFee = FI000403.getClassLoaderString(in);
      fi000403.totalAmnt = FI000403.getClassLoaderString(in);
      fi000403.baseRate = FI000403.getClassLoaderString(in);
      fi000403.favorRate = FI000403.getClassLoaderString(in);
      fi000403.trnsToken = FI000403.getClassLoaderString(in);
      return fi000403;
    }

    @Override
    public FI000403[] newArray(int size)
    {
      return new FI000403[size];
    }
  };
}
