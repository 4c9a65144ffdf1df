/*
 * Holds the string values and banner lists carried by the "f1000103" telegram. Generic code reads
 * and writes each scalar field through get and set, using a tag equal to the field's name. Each
 * banner entry is handled by tag and index through getItem and setItem. The banner arrays exist
 * only after initItem, so initItem must run before any indexed call. Tags are matched with exact,
 * case-sensitive String.equals, and a null tag makes every one of these methods throw
 * NullPointerException.
 */
package com.drateto.android.bk.object;

import android.graphics.Bitmap;

public class F1000103 extends Data implements IData
{
	/**
	 * Per-banner holder with plain getters and setters. ID and URL start as empty strings, the
	 * bitmap as null and the downloaded flag as false, so a fresh instance reads as a banner with
	 * no data yet.
	 */
	public class BannerInfo
	{
		private String Banner_ID = "";
		private String Banner_URL = "";
		/**
		 * Stays null until setBanner_Bitmap is called; setting the bitmap does not change
		 * Banner_Downloaded, which is kept and set separately.
		 */
		private Bitmap Banner_Bitmap = null;
		private boolean Banner_Downloaded = false;
		
		public BannerInfo()
		{
		}
		
		public Bitmap getBanner_Bitmap()
		{
			return Banner_Bitmap;
		}
		
		public String getBanner_ID()
		{
			return Banner_ID;
		}
		
		public String getBanner_URL()
		{
			return Banner_URL;
		}
		
		public boolean isBanner_Downloaded()
		{
			return Banner_Downloaded;
		}
		
		public void setBanner_Bitmap(Bitmap bitmap)
		{
			Banner_Bitmap = bitmap;
		}
		
		public void setBanner_Downloaded(boolean flag)
		{
			Banner_Downloaded = flag;
		}
		
		public void setBanner_ID(String ID)
		{
			Banner_ID = ID;
		}
		
		public void setBanner_URL(String url)
		{
			Banner_URL = url;
		}
	}
	
	/**
	 * BANNER_ID and BANNER_URL are sized together by initItem and addressed by the same index in
	 * getItem and setItem. Neither get nor set can reach them.
	 */
	public String[] BANNER_ID;
	public String[] BANNER_URL;
	public String CLINIC_ONLINE_URL;
	public String custServiceTel;
	public String EBILL_URL;
	public String EXMP_F7000201_URL;
	public String EXMP_F7000301_URL;
	public String EXMP_F7000501_URL;
	public String EXMP_F7000601_URL;
	public String EXMP_F7000701_URL;
	public String EXMP_F7001001_URL;
	public String firstUse;
	public String FRGNEX_CD_FLAG;
	public String FRGNEX_TRNS_FLAG;
	public String FUND01_URL;
	public String FUND02_URL;
	public String FUND03_URL;
	public String FUND04_URL;
	public String FUND05_URL;
	public String FUND06_URL;
	public String FUND07_URL;
	public String FUND08_URL;
	public String FUND09_URL;
	public String FUND10_URL;
	public String FUND12_URL;
	public String FUND_CHNL_URL;
	public String FUND_MOPS_URL;
	public String FUND_TRNS_FLAG;
	public String FUND_URL;
	public String HIGH_YIELD_URL;
	public String HIGH_YIELD_URL2;
	public String MSG_F5000103_1_URL;
	public String MSG_F5000103_2_URL;
	public String MSG_F5000103_3_URL;
	public String MSG_F5000103_4_URL;
	public String MSG_F5000104_1_URL;
	public String MSG_F6000301_1_URL;
	public String MSG_F6000301_2_URL;
	public String MSG_F6000403_1_URL;
	public String MSG_NTUH;
	public String NTD_CD_FLAG;
	public String NTUH_TRNS_FLAG;
	public String notApplyUrl;
	public String REG_QUERY_URL;
	public String REG_URL;
	public String verRemind;
	public String cPayDay;
	public String fPayDay;
	public String maxPayDate;
	public String JB_CHECK_FLAG;
	public String VIRUS_CHECK_FLAG;
	
	/**
	 * Length passed to the last initItem call; it is 0 until then, while both banner arrays are
	 * still null.
	 */
	public int arraySize = 0;
	
	public F1000103()
	{
	}
	
	/**
	 * Walks one if-else chain that compares the tag with each scalar field name and returns that
	 * field's current value. An unknown tag, or a known field that was never set, yields null. The
	 * banner arrays and arraySize cannot be read here.
	 */
	@Override
	public String get(String tag)
	{
		String result;
		
		result = null;
		if (tag.equals("custServiceTel"))
			result = custServiceTel;
		else if (tag.equals("notApplyUrl"))
			result = notApplyUrl;
		else if (tag.equals("firstUse")) 
			result = firstUse;
		else if (tag.equals("verRemind")) 
			result = verRemind;
		else if (tag.equals("MSG_F5000103_1_URL")) 
			result = MSG_F5000103_1_URL;
		else if (tag.equals("MSG_F5000103_2_URL")) 
			result = MSG_F5000103_2_URL;
		else if (tag.equals("MSG_F5000104_1_URL")) 
			result = MSG_F5000104_1_URL;
		else if (tag.equals("MSG_F6000301_1_URL")) 
			result = MSG_F6000301_1_URL;
		else if (tag.equals("MSG_F6000301_2_URL")) 
			result = MSG_F6000301_2_URL;
		else if (tag.equals("MSG_F6000403_1_URL")) 
			result = MSG_F6000403_1_URL;
		else if (tag.equals("EXMP_F7000201_URL")) 
			result = EXMP_F7000201_URL;
		else if (tag.equals("EXMP_F7000301_URL")) 
			result = EXMP_F7000301_URL;
		else if (tag.equals("EXMP_F7000701_URL")) 
			result = EXMP_F7000701_URL;
		else if (tag.equals("EXMP_F7000501_URL")) 
			result = EXMP_F7000501_URL;
		else if (tag.equals("EXMP_F7000601_URL")) 
			result = EXMP_F7000601_URL;
		else if (tag.equals("EXMP_F7001001_URL")) 
			result = EXMP_F7001001_URL;
		else if (tag.equals("NTD_CD_FLAG")) 
			result = NTD_CD_FLAG;
		else if (tag.equals("FRGNEX_TRNS_FLAG")) 
			result = FRGNEX_TRNS_FLAG;
		else if (tag.equals("FRGNEX_CD_FLAG")) 
			result = FRGNEX_CD_FLAG;
		else if (tag.equals("MSG_F5000103_3_URL")) 
			result = MSG_F5000103_3_URL;
		else if (tag.equals("MSG_F5000103_4_URL")) 
			result = MSG_F5000103_4_URL;
		else if (tag.equals("CLINIC_ONLINE_URL"))
			result = CLINIC_ONLINE_URL;
		else if (tag.equals("REG_QUERY_URL"))
			result = REG_QUERY_URL;
		else if (tag.equals("MSG_NTUH"))
			result = MSG_NTUH;
		else if (tag.equals("REG_URL"))
			result = REG_URL;
		else if (tag.equals("NTUH_TRNS_FLAG"))
			result = NTUH_TRNS_FLAG;
		else if (tag.equals("FUND_URL"))
			result = FUND_URL;
		else if (tag.equals("FUND_TRNS_FLAG"))
			result = FUND_TRNS_FLAG;
		else if (tag.equals("cPayDay"))
			result = cPayDay;
		else if (tag.equals("fPayDay"))
			result = fPayDay;
		else if (tag.equals("FUND01_URL"))
			result = FUND01_URL;
		else if (tag.equals("FUND02_URL"))
			result = FUND02_URL;
		else if (tag.equals("FUND03_URL"))
			result = FUND03_URL;
		else if (tag.equals("FUND04_URL"))
			result = FUND04_URL;
		else if (tag.equals("FUND05_URL"))
			result = FUND05_URL;
		else if (tag.equals("FUND06_URL"))
			result = FUND06_URL;
		else if (tag.equals("FUND07_URL"))
			result = FUND07_URL;
		else if (tag.equals("FUND08_URL"))
			result = FUND08_URL;
		else if (tag.equals("FUND09_URL"))
			result = FUND09_URL;
		else if (tag.equals("FUND10_URL"))
			result = FUND10_URL;
		else if (tag.equals("FUND_MOPS_URL"))
			result = FUND_MOPS_URL;
		else if (tag.equals("FUND_CHNL_URL"))
			result = FUND_CHNL_URL;
		else if (tag.equals("HIGH_YIELD_URL"))
			result = HIGH_YIELD_URL;
		else if (tag.equals("HIGH_YIELD_URL2"))
			result = HIGH_YIELD_URL2;
		else if (tag.equals("maxPayDate"))
			result = maxPayDate;
		else if (tag.equals("FUND12_URL"))
			result = FUND12_URL;
		else if (tag.equals("EBILL_URL"))
			result = EBILL_URL;
		else if (tag.equals("JB_CHECK_FLAG"))
			result = JB_CHECK_FLAG;
		else if (tag.equals("VIRUS_CHECK_FLAG"))
			result = VIRUS_CHECK_FLAG;
		
		return result;
	}
	
	/**
	 * Reads one banner entry: "BANNER_ID" or "BANNER_URL" selects the array, and index picks the
	 * slot. Before initItem the arrays are null and this throws NullPointerException. An index
	 * outside 0..arraySize-1 throws ArrayIndexOutOfBoundsException, and a slot never written by
	 * setItem returns null.
	 */
	public String getItem(String tag , int index)
	{
		if (tag.equals("BANNER_ID"))
			return BANNER_ID[index];
		else if(tag.equals("BANNER_URL"))
			return BANNER_URL[index];

		// Any other tag gives an empty string, not the null that get returns for unknown tags.
		// Callers therefore cannot tell an unknown tag from an entry stored as empty.
		return "";
	}
	
	@Override
	public String getTelegramID()
	{
		// Returns the fixed identifier for this class; every class in this package returns its own
		// lowercased class name here.
		return "f1000103";
	}
	
	/**
	 * Allocates fresh banner arrays of the given length, with every slot null, and records that
	 * length in arraySize. Calling it again discards all earlier entries: initItem(3) after five
	 * filled slots leaves three null slots. A negative size throws NegativeArraySizeException
	 * after arraySize has already been overwritten, while the old arrays are kept.
	 */
	public void initItem(int arraySize)
	{
		this.arraySize = arraySize;
		BANNER_ID = new String[arraySize];
		BANNER_URL = new String[arraySize];
	}
	
	/**
	 * Stores value in the field whose name equals tag, using the same tag list as get, so anything
	 * set here, null included, is read back unchanged by get. Unknown tags are ignored without
	 * error, and the banner arrays cannot be filled through this method.
	 */
	@Override
	public void set(String tag, String value)
	{
		if (tag.equals("custServiceTel"))
			custServiceTel = value;
		else if (tag.equals("notApplyUrl"))
			notApplyUrl = value;
		else if (tag.equals("firstUse")) 
			firstUse = value;
		else if (tag.equals("verRemind")) 
			verRemind = value;
		else if (tag.equals("MSG_F5000103_1_URL")) 
			MSG_F5000103_1_URL = value;
		else if (tag.equals("MSG_F5000103_2_URL")) 
			MSG_F5000103_2_URL = value;
		else if (tag.equals("MSG_F5000104_1_URL")) 
			MSG_F5000104_1_URL = value;
		else if (tag.equals("MSG_F6000301_1_URL")) 
			MSG_F6000301_1_URL = value;
		else if (tag.equals("MSG_F6000301_2_URL")) 
			MSG_F6000301_2_URL = value;
		else if (tag.equals("MSG_F6000403_1_URL")) 
			MSG_F6000403_1_URL = value;
		else if (tag.equals("EXMP_F7000201_URL")) 
			EXMP_F7000201_URL = value;
		else if (tag.equals("EXMP_F7000301_URL")) 
			EXMP_F7000301_URL = value;
		else if (tag.equals("EXMP_F7000701_URL")) 
			EXMP_F7000701_URL = value;
		else if (tag.equals("EXMP_F7000501_URL")) 
			EXMP_F7000501_URL = value;	
		else if (tag.equals("EXMP_F7000601_URL")) 
			EXMP_F7000601_URL = value;
		else if (tag.equals("EXMP_F7001001_URL")) 
			EXMP_F7001001_URL = value;
		else if (tag.equals("NTD_CD_FLAG")) 
			NTD_CD_FLAG = value;
		else if (tag.equals("FRGNEX_TRNS_FLAG")) 
			FRGNEX_TRNS_FLAG = value;
		else if (tag.equals("FRGNEX_CD_FLAG")) 
			FRGNEX_CD_FLAG = value;
		else if (tag.equals("MSG_F5000103_3_URL")) 
			MSG_F5000103_3_URL = value;
		else if (tag.equals("MSG_F5000103_4_URL")) 
			MSG_F5000103_4_URL = value;
		else if (tag.equals("CLINIC_ONLINE_URL"))
			CLINIC_ONLINE_URL = value;
		else if (tag.equals("REG_QUERY_URL"))
			REG_QUERY_URL = value;
		else if (tag.equals("MSG_NTUH"))
			MSG_NTUH = value;
		else if (tag.equals("REG_URL"))
			REG_URL = value;
		else if (tag.equals("NTUH_TRNS_FLAG"))
			NTUH_TRNS_FLAG = value;
		else if (tag.equals("FUND_URL"))
			FUND_URL = value;
		else if (tag.equals("FUND_TRNS_FLAG"))
			FUND_TRNS_FLAG = value;
		else if (tag.equals("cPayDay"))
			cPayDay = value;
		else if (tag.equals("fPayDay"))
			fPayDay = value;
		else if (tag.equals("FUND01_URL"))
			FUND01_URL = value;
		else if (tag.equals("FUND02_URL"))
			FUND02_URL = value;
		else if (tag.equals("FUND03_URL"))
			FUND03_URL = value;
		else if (tag.equals("FUND04_URL"))
			FUND04_URL = value;
		else if (tag.equals("FUND05_URL"))
			FUND05_URL = value;
		else if (tag.equals("FUND06_URL"))
			FUND06_URL = value;
		else if (tag.equals("FUND07_URL"))
			FUND07_URL = value;
		else if (tag.equals("FUND08_URL"))
			FUND08_URL = value;
		else if (tag.equals("FUND09_URL"))
			FUND09_URL = value;
		else if (tag.equals("FUND10_URL"))
			FUND10_URL = value;
		else if (tag.equals("FUND_MOPS_URL"))
			FUND_MOPS_URL = value;
		else if (tag.equals("FUND_CHNL_URL"))
			FUND_CHNL_URL = value;
		else if (tag.equals("HIGH_YIELD_URL"))
			HIGH_YIELD_URL = value;
		else if (tag.equals("HIGH_YIELD_URL2"))
			HIGH_YIELD_URL2 = value;
		else if (tag.equals("maxPayDate"))
			maxPayDate = value;
		else if (tag.equals("FUND12_URL"))
			FUND12_URL = value;
		else if (tag.equals("EBILL_URL"))
			EBILL_URL = value;		
		else if (tag.equals("JB_CHECK_FLAG"))
			JB_CHECK_FLAG = value;		
		else if (tag.equals("VIRUS_CHECK_FLAG"))
			VIRUS_CHECK_FLAG = value;		
	}
	
	/**
	 * Writes one banner entry after normalising the value. It throws the same null-array and
	 * index-range exceptions as getItem, and an unknown tag leaves both arrays untouched.
	 */
	public void setItem(String tag, int index, String value)
	{
		// A null value or the literal text "null" is stored as an empty string. For example,
		// setItem("BANNER_URL", 0, "null") makes getItem("BANNER_URL", 0) return "", so only slots
		// never written still hold null.
		if (value == null || "null".equals(value))
			value = "";
		if (tag.equals("BANNER_ID"))
			BANNER_ID[index] = value;
		else if (tag.equals("BANNER_URL"))
			BANNER_URL[index] = value;
	}
}
