/*
 * Holds the request and result fields of the "fi000404" exchange and carries them between Android
 * components as a Parcelable. Apart from investmentWay, its fields have no initial value and start
 * as null. As a result, get can return null for a key that has not been set, and getShowName
 * prints "null" for missing parts. set and get cover 27 keys but not investmentWay, which changes
 * only by direct assignment or by reading a parcel. writeToParcel and createFromParcel handle 28
 * values in one shared order, and the two must stay aligned.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

public class FI000404 extends Data implements Parcelable, IData
{
  // input
	public String custId;// 客戶ID
  public String trustAcnt;// 信託帳號
  public String fundCode;// 基金代碼
  public String fundType;// 開放式基金種類代碼
  public String amount;// 申購金額
  public String payAcnt;// 扣款帳號
  public String salesId;// 銷售人員
  public String salesName;// 銷售人員姓名
  public String introId;// 推薦人員
  public String introName;// 推薦人員姓名
  public String enrollDate;// 申購受理日
  public String effectDate;// 生效日
  public String currency;// 交易幣別
  public String baseRate;// 基準匯率
  public String favorRate;// 優惠匯率
  public String serviceFee;// 手續費
  /**
   * Carried as an ordinary string like the others; no code here reads or interprets its content.
   */
  public String nonSetPswd;// 不設密碼註記
  public String trnsToken;// 交易密碼

  // output
	public String hostCode;// 主機代碼
	public String hostCodeMsg;// 錯誤訊息
	public String trnsRsltCode;// 交易結果
	/**
	 * Spelled with a capital T; the keys passed to set and get must use this exact spelling.
	 */
	public String trnsDateTime;// 交易日期時間
	public String item;// 項次
	public String fundName;// 基金名稱
	public String fundRisk;// 風險等級
	public String transCode;// 交易種類
	/**
	 * The only field with a preset value. set and get do not handle this key, so through them it
	 * always keeps this value or whatever a parcel brought in.
	 */
	public String investmentWay = "\u55ae\u7b46\u7533\u8cfc";// 單筆或定期
	public String totalAmnt;// 總金額
	
	/**
	 * Null parts appear as the text "null". For example, fundCode "A01" with no name or risk yet
	 * gives "A01-null(null)".
	 */
	public String getShowName()
	{
		return this.fundCode + "-" + this.fundName + "(" + this.fundRisk + ")";
	}
	
	@Override
	public String getTelegramID()
	{
		return "fi000404";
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
		else if(key.equals("fundType"))
		{
			this.fundType = value;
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
		else if(key.equals("baseRate"))
		{
			this.baseRate = value;
		}
		else if(key.equals("favorRate"))
		{
			this.favorRate = value;
		}
		else if(key.equals("serviceFee"))
		{
			this.serviceFee = value;
		}
		else if(key.equals("nonSetPswd"))
		{
			this.nonSetPswd = value;
		}
		else if(key.equals("trnsToken"))
		{
			this.trnsToken = value;
		}
		else if(key.equals("hostCode"))
		{
			this.hostCode = value;
		}
		else if(key.equals("hostCodeMsg"))
		{
			this.hostCodeMsg = value;
		}
		else if(key.equals("trnsRsltCode"))
		{
			this.trnsRsltCode = value;
		}
		else if(key.equals("trnsDateTime"))
		{
			this.trnsDateTime = value;
		}
		else if(key.equals("item"))
		{
			this.item = value;
		}
		else if(key.equals("fundName"))
		{
			this.fundName = value;
		}
		else if(key.equals("fundRisk"))
		{
			this.fundRisk = value;
		}
		else if(key.equals("transCode"))
		{
			this.transCode = value;
		}
		else if(key.equals("totalAmnt"))
		{
			this.totalAmnt = value;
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
		else if(key.equals("fundType"))
		{
			return this.fundType;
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
		else if(key.equals("baseRate"))
		{
			return this.baseRate;
		}
		else if(key.equals("favorRate"))
		{
			return this.favorRate;
		}
		else if(key.equals("serviceFee"))
		{
			return this.serviceFee;
		}
		else if(key.equals("nonSetPswd"))
		{
			return this.nonSetPswd;
		}
		else if(key.equals("trnsToken"))
		{
			return this.trnsToken;
		}
		else if(key.equals("hostCode"))
		{
			return this.hostCode;
		}
		else if(key.equals("hostCodeMsg"))
		{
			return this.hostCodeMsg;
		}
		else if(key.equals("trnsRsltCode"))
		{
			return this.trnsRsltCode;
		}
		else if(key.equals("trnsDateTime"))
		{
			return this.trnsDateTime;
		}
		else if(key.equals("item"))
		{
			return this.item;
		}
		else if(key.equals("fundName"))
		{
			return this.fundName;
		}
		else if(key.equals("fundRisk"))
		{
			return this.fundRisk;
		}
		else if(key.equals("transCode"))
		{
			return this.transCode;
		}
		else if(key.equals("totalAmnt"))
		{
			return this.totalAmnt;
		}
		
		return "";
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
  {
    out.writeValue(this.custId);
    out.writeValue(this.trustAcnt);
    out.writeValue(this.fundCode);
    out.writeValue(this.fundType);
    out.writeValue(this.amount);
    out.writeValue(this.payAcnt);
    out.writeValue(this.salesId);
    out.writeValue(this.salesName);
    out.writeValue(this.introId);
    out.writeValue(this.introName);
    out.writeValue(this.enrollDate);
    out.writeValue(this.effectDate);
    out.writeValue(this.currency);
    out.writeValue(this.baseRate);
    out.writeValue(this.favorRate);
    out.writeValue(this.serviceFee);
    out.writeValue(this.nonSetPswd);
    out.writeValue(this.trnsToken);
    out.writeValue(this.hostCode);
    out.writeValue(this.hostCodeMsg);
    out.writeValue(this.trnsRsltCode);
    out.writeValue(this.trnsDateTime);
    out.writeValue(this.item);
    out.writeValue(this.fundName);
    out.writeValue(this.fundRisk);
    out.writeValue(this.transCode);
    out.writeValue(this.investmentWay);
    out.writeValue(this.totalAmnt);
  }

	@Override
  public int describeContents()
  {
    return 0;
  }

  /**
   * Casts the next tagged value to String. The cast throws ClassCastException if the entry at this
   * position is something else, as happens when the write and read orders disagree.
   */
  static String getClassLoaderString(Parcel in)
  {
    return (String)in.readValue(FI000404.class.getClassLoader());
  }

  /**
   * The platform uses this raw Creator to rebuild instances from a parcel.
   */
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
  {
    @Override
    public FI000404 createFromParcel(Parcel in)
    {
      // investmentWay is read from the parcel as well, so the preset value is replaced by whatever
      // the sender held, null included.
      FI000404 fi000404 = new FI000404();
      
      fi000404.custId = FI000404.getClassLoaderString(in);
      fi000404.trustAcnt = FI000404.getClassLoaderString(in);
      fi000404.fundCode = FI000404.getClassLoaderString(in);
      fi000404.fundType = FI000404.getClassLoaderString(in);
      fi000404.amount = FI000404.getClassLoaderString(in);
      fi000404.payAcnt = FI000404.getClassLoaderString(in);
      fi000404.salesId = FI000404.getClassLoaderString(in);
      fi000404.salesName = FI000404.getClassLoaderString(in);
      fi000404.introId = FI000404.getClassLoaderString(in);
      fi000404.introName = FI000404.getClassLoaderString(in);
      fi000404.enrollDate = FI000404.getClassLoaderString(in);
      fi000404.effectDate = FI000404.getClassLoaderString(in);
      fi000404.currency = FI000404.getClassLoaderString(in);
      fi000404.baseRate = FI000404.getClassLoaderString(in);
      fi000404.favorRate = FI000404.getClassLoaderString(in);
      fi000404.serviceFee = FI000404.getClassLoaderString(in);
      fi000404.nonSetPswd = FI000404.getClassLoaderString(in);
      fi000404.trnsToken = FI000404.getClassLoaderString(in);
      fi000404.hostCode = FI000404.getClassLoaderString(in);
      fi000404.hostCodeMsg = FI000404.getClassLoaderString(in);
      fi000404.trnsRsltCode = FI000404.getClassLoaderString(in);
      fi000404.trnsDateTime = FI000404.getClassLoaderString(in);
      fi000404.item = FI000404.getClassLoaderString(in);
      fi000404.fundName = FI000404.getClassLoaderString(in);
      fi000404.fundRisk = FI000404.getClassLoaderString(in);
      fi000404.transCode = FI000404.getClassLoaderString(in);
      fi000404.investmentWay = FI000404.getClassLoaderString(in);
      fi000404.totalAmnt = FI000404.getClassLoaderString(in);
      return fi000404;
    }

    @Override
    public FI000404[] newArray(int size)
    {
      return new FI000404[size];
    }
  };
}
