/*
 * Formats amount, percent and number strings for display in TextViews and decides which trade
 * fields apply to a trade type. Most amount formatters run the text through normalizeNumber to
 * drop commas and turn empty input into 0. They then format with a Taiwan-locale NumberFormat and
 * strip any NT and $ characters, and sometimes a .00. The display methods pick a color from the
 * leading sign (minus green, plus red, otherwise black) and then set the text from one of the
 * string formatters. The 4-3-rest splitters back formatAccount and formatAccountNo.
 */
package com.drateto.android.bk.tcb.ui;

import android.app.Activity;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.funds.field.TradeType;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

public class AmountFormatter {



	/**
	 * 金額無條件捨去小數並加上單位:元，負數以紅色顯示
	 * @param activity
	 * @param str
	 * @param toAmt
	 */
	public static void displayAmountYuan(Activity activity, String str, TextView toAmt){
		StringBuffer sb = new StringBuffer();

		str = str.trim();
		NumberFormat plainFormatter = NumberFormat.getCurrencyInstance(Locale.TAIWAN);


		// A minus anywhere routes here, but substring(1) only drops the first character, so the
		// sign is assumed to lead.
		if ( str.contains("-")) {
			str = sb.append(str.substring(1)).toString();
			toAmt.setTextColor(activity.getResources().getColor(R.color.bktcb_Red));
			toAmt.setText( "-" + plainFormatter.format(Math.floor(Double.valueOf(str))).replace(".00","").replace("NT", "").replace("$", "") + "元");
		} else {

			if(str!=null && !str.equals("")){
				str = sb.append(str).toString();
				toAmt.setTextColor(activity.getResources().getColor(R.color.bktcb_Black));
				toAmt.setText( plainFormatter.format(Math.floor(Double.valueOf(str))).replace(".00","").replace("NT", "").replace("$", "")+"元");
			}else{
				str = sb.append("0").toString();
				toAmt.setTextColor(activity.getResources().getColor(R.color.bktcb_Black));
				toAmt.setText( plainFormatter.format(Math.floor(Double.valueOf(str))).replace(".00","").replace("NT", "").replace("$", "")+"元");
			}


		}


	}


	/**
	 * 幣別與欄位顯示為正負
	 * @param storage
	 * @param toAmt
	 */
	public static void displayItemValue(ListWithTwoItem storage, TextView toAmt){
		String str = normalizeNumber(storage.values);
		if (str.contains("-")) {
			toAmt.setTextColor(toAmt.getContext().getResources().getColor(R.color.bktcb_Green));
		} else if( str.contains("+")) {
			toAmt.setTextColor(toAmt.getContext().getResources().getColor(R.color.bktcb_Red));
		}else{
			toAmt.setTextColor(toAmt.getContext().getResources().getColor(R.color.bktcb_Black));
		}
		toAmt.setText( formatSignedAmount(storage, storage.values) );
	}


	/**
	 * 依正負號換色顯示金額
	 * @param str
	 * @param toAmt
	 */
	public static void displayChange(String str, TextView toAmt) {
		str = normalizeNumber(str);
		if (str.startsWith("-")) {
			toAmt.setTextColor(toAmt.getContext().getResources().getColor(R.color.bktcb_Green));
		} else if (str.startsWith("+")) {
			toAmt.setTextColor(toAmt.getContext().getResources().getColor(R.color.bktcb_Red));
		} else {
			toAmt.setTextColor(toAmt.getContext().getResources().getColor(R.color.bktcb_Black));
		}
		toAmt.setText(formatAmountForDisplay(str));
	}




	/**
	 * 依幣別格式化金額，新台幣不顯示 .00
	 * @param storage
	 * @param str
	 * @return
	 */
	public static String formatSignedAmount(ListWithTwoItem storage, String str){
		NumberFormat plainFormatter = NumberFormat.getCurrencyInstance(Locale.TAIWAN);
		str = normalizeNumber(str);

		if (str!=null && !str.equals("")) {

			if(!storage.field.equals("NTD") && !storage.title.equals("NTD")){
				// A sign is taken to be the first character: it is cut off before parsing, because
				// the number is formatted unsigned, and then put back in front.
				if(str.contains("+") || str.contains("-")) {
					String unsignedAmount =  plainFormatter.format(Double.valueOf(str.substring(1))).replace("NT", "").replace("$", "");
					str = str.substring(0,1)+ unsignedAmount;
				}else{
					str = plainFormatter.format(Double.valueOf(str)).replace("NT", "").replace("$", "");

				}
			}else{

				if(str.contains("+") || str.contains("-")) {
					String strSign = str.substring(0,1);
					String  strRaw = plainFormatter.format(Double.valueOf(str.substring(1))).replace("NT", "").replace("$", "").replace(".00","");;
					str = strSign + strRaw;

				}else{

					str = plainFormatter.format(Double.valueOf(str)).replace("NT", "").replace("$", "").replace(".00","");
				}



			}

		}else{
			str = plainFormatter.format(Double.valueOf(0)).replace("NT$","");
		}
		return str;
	}




	/**
	 * Colors from the normalized text but passes the raw str on, because formatWithDecimals
	 * normalizes it again itself.
	 */
	public static void displayWithDecimals(String str, TextView toAmt, int decimal) {
		String strNum = normalizeNumber(str);

		if (strNum.startsWith("-")) {
			toAmt.setTextColor(toAmt.getContext().getResources().getColor(R.color.bktcb_Green));
		} else if (strNum.startsWith("+")) {
			toAmt.setTextColor(toAmt.getContext().getResources().getColor(R.color.bktcb_Red));
		} else {
			toAmt.setTextColor(toAmt.getContext().getResources().getColor(R.color.bktcb_Black));
		}
		toAmt.setText( formatWithDecimals(str, decimal));
	}


	/**
	 * 無條件捨去小數後以新台幣格式顯示
	 * @param str
	 * @return
	 */
	public static String formatFloorAmount(String str) {
		NumberFormat plainFormatter = NumberFormat.getCurrencyInstance(Locale.TAIWAN);
		if (str!=null && !str.equals("")) {
			str = plainFormatter.format(
					Math.floor(Double.valueOf(str))
			).replace(".00","");
		}else{
			str = plainFormatter.format(
					Math.floor(Double.valueOf(0))
			).replace(".00","");
		}
		return str;
	}



	/**
	 * Only the field redeemAcnt returns true, and only for Redeem and ExDividend. The map is
	 * rebuilt on every call and serves as a lookup set.
	 */
	public static boolean isRedeemableField(TradeType type, String fieldString) {
		HashMap check = new HashMap();
		switch (type) {
			case Redeem:
			case ExDividend:
				check.put("redeemAcnt","redeemAcnt");
				break;
			default:
				break;
		}
		return (check.get(fieldString)!=null);
	}




	/**
	 * 帳號格式
	 * @param account
	 * @return
	 */
	public static String formatBankAccount(String account) {
		account = account.replace("-", "");

		if(account!=null && account.length()>="#-##-######-#".length()-3){

			char[] chars = new char["#-##-######-#".length()];
			int cnt = 0;
			for (int i=0; i<"#-##-######-#".length(); i++) {
				if ('#' == "#-##-######-#".charAt(i)) {
					chars[i] = account.charAt(cnt);
					cnt++;
				} else {
					chars[i] = '-';
				}
			}

			return String.valueOf(chars);

		}else{

			return account;
		}


	}



	/**
	 * 每四碼以 - 分隔
	 * @param data
	 * @return
	 */
	public static String groupWithDashes(String data) {

		StringBuffer groupNum = new StringBuffer();

		int cnt = 0;

		while( 4*cnt+4<data.length()){
			String strTmp = data.substring(4*cnt,4*cnt+4);
			groupNum.append(strTmp).append("-");
			cnt++;
		}

		groupNum.append(data.substring(cnt*4,data.length()));

		return groupNum.toString();

	}



	/**
	 * 純數字轉小數點
	 * @param num
	 * @return
	 */
	public static String formatCurrency(Double num) {
		NumberFormat plainFormatter = NumberFormat.getCurrencyInstance(Locale.TAIWAN);
		String str = String.valueOf(num);
		if (num!=null) {
			str = plainFormatter.format(num).replace("NT", "").replace("$","");
		}
		return str;
	}

	/**
	 * 顯示百分比，可依正負號換色
	 * @param str
	 * @param toPct
	 * @param colorful
	 */
	public static void displayPercent(String str, TextView toPct, boolean colorful) {
		str = str.trim().replace("%","");
		if (str!=null && !str.equals("")) {
			str = str.replace("%","");
		} else {
			str = "0";
		}

		if (colorful) {
			if (str.startsWith("-")) {
				toPct.setTextColor(toPct.getContext().getResources().getColor(R.color.bktcb_Green));
			} else if (str.startsWith("+")) {
				toPct.setTextColor(toPct.getContext().getResources().getColor(R.color.bktcb_Red));
			} else {
				toPct.setTextColor(toPct.getContext().getResources().getColor(R.color.bktcb_Black));
			}
		}
		toPct.setText(str + "%");
	}

	/**
	 * 大於零時格式化，否則顯示 -
	 * @param str
	 * @return
	 */
	public static String formatPositiveOrDash(String str) {
		NumberFormat plainFormatter = NumberFormat.getCurrencyInstance(Locale.TAIWAN);
		if (str!=null && !str.equals("")) {
			if(Double.valueOf(str)>0D){
				str = plainFormatter.format(Double.valueOf(str)).replace("NT", "").replace("$","").replace(".00","");
			}else{
				str = "-";
			}
		} else {
			str = "-";
		}
		return str;
	}


	/**
	 * Builds a DecimalFormat pattern with exactly decimal zeros after the point: 2 gives
	 * ###,##0.00, and 0 gives ###,##0 with no point. A plus sign is stripped before parsing and
	 * put back on the result, because DecimalFormat writes only the minus. For example, +1234.5%
	 * becomes +1,234.50. Any parse failure leaves the empty string as the result.
	 */
	public static String formatDecimal(String str, int decimal) {
		String strTemp = "";

		try{

			boolean blIsOverZero = false;
			if (str.contains("+")) {
				blIsOverZero = true;
			}
			str = str.replace("+","").replace("%", "");

			DecimalFormat df;

			String strDecimal = "";

			if (decimal>0) {
				strDecimal += ".";
			}

			String pattern = "###,##0" + strDecimal;

			while(decimal>0){
				pattern += "0";
				decimal--;
			}

			df = new DecimalFormat(pattern);

			strTemp = ((blIsOverZero)?"+":"") + df.format(Double.parseDouble(str));
		}catch(Exception ex){

		}

		return strTemp;
	}


	/**
	 * 一般小數點兩位格式化換色
	 * @param str
	 * @param toPct
	 */
	public static void displayDecimalsColored(String str, TextView toPct) {
		str = formatDecimal(str, 2);
		displayPercent(str, toPct,true);
	}


	/**
	 * 百分比換色顯示
	 * @param str
	 * @param targetPercent
	 */
	public static void displayPercentWithColor(String str, TextView targetPercent) {
		displayPercent(str, targetPercent, true);
	}


	/**
	 * if true show, Or not
	 * @param tradeType
	 * @param field
	 * @return
	 */
	public static boolean	isFieldForType(TradeType tradeType, String field) {

		HashMap check = new HashMap();
		switch (tradeType) {
			case Purchase:
				check.put("purchAmnt","purchAmnt");
				check.put("serviceFee1","serviceFee1");
				check.put("purchTotalAmnt","purchTotalAmnt");
				break;
			case Convert:
				check.put("purchAmnt","purchAmnt");
				check.put("serviceFee1","serviceFee1");
				check.put("shortLineAmt","shortLineAmt");
				break;
			case Redeem:
				check.put("purchAmnt","purchAmnt");
				check.put("serviceFee1","serviceFee1");
				check.put("shortLineAmt","shortLineAmt");
				check.put("deferredAmt","deferredAmt");
				check.put("serviceFee2","serviceFee2");
				check.put("purchTotalAmnt","purchTotalAmnt");
				break;
			case Merge:
				check.put("purchAmnt","purchAmnt");
				check.put("purchTotalAmnt","purchTotalAmnt");
				break;
			case ExDividend:
				check.put("purchAmnt","purchAmnt");
				check.put("serviceFee2","serviceFee2");
				check.put("purchTotalAmnt","purchTotalAmnt");
				break;
			case ExRights:
				check.put("serviceFee2","serviceFee2");
				check.put("serviceFee1","serviceFee1");
				break;
			default:
				break;
		}
		return (check.get(field)!=null);
	}


	/**
	 * 長度達 8 碼時依 4-3-其餘 分段，否則原樣回傳
	 * @param str
	 * @return
	 */
	public static String formatDateShort(String str) {
		StringBuffer formatDate = new StringBuffer();
		if (str.length()>=8) {
			formatDate.append(str.substring(0, 4));
			formatDate.append("-");
			formatDate.append(str.substring(4, 7));
			formatDate.append("-");
			formatDate.append(str.substring(7));
		} else {
			formatDate.append(str);
		}
		return formatDate.toString();
	}



	/**
	 * 去除千分位逗號，空字串視為 0
	 * @param numberString
	 * @return
	 */
	public static String normalizeNumber(String numberString) {
		numberString = numberString.replace(",","");

		if(numberString==null || numberString.equals("") ){
			numberString = "0";
		}

		return numberString;

	}


	/**
	 * 去除原有的 - 後依 4-3-其餘 分段
	 * @param dateString
	 * @return
	 */
	public static String formatDateSeparated(String dateString) {
		dateString = dateString.replace("-","");
		StringBuffer formatString = new StringBuffer();
		if (dateString.length()>=7) {
			formatString.append(dateString.substring(0, 4));
			formatString.append("-");
			formatString.append(dateString.substring(4, 7));
			formatString.append("-");
			formatString.append(dateString.substring(7));
		}
		return formatString.toString();
	}




	/**
	 * The minimum fraction digits are set to decimal. The trailing .00 is kept only when the input
	 * itself contains .00: with decimal 2, +5 gives +5 but +5.00 gives +5.00.
	 */
	public static String formatWithDecimals(String tradeAmt, int decimal) {
		NumberFormat ntdFormatter = NumberFormat.getCurrencyInstance(Locale.TAIWAN);
		ntdFormatter.setMinimumFractionDigits(decimal);


		tradeAmt = normalizeNumber(tradeAmt);

		if (tradeAmt!=null && !tradeAmt.equals("")) {

			if(tradeAmt.contains("+") || tradeAmt.contains("-")) {
				if(tradeAmt.contains(".00")){
					String  strRaw = ntdFormatter.format(Double.valueOf(tradeAmt.substring(1))).replace("NT", "").replace("$", "");
					tradeAmt = tradeAmt.substring(0,1)+ strRaw;
				}else{
					String  strRaw = ntdFormatter.format(Double.valueOf(tradeAmt.substring(1))).replace("NT", "").replace("$", "").replace(".00","");
					tradeAmt    = tradeAmt.substring(0,1)+ strRaw;
				}
			}else{

				if(tradeAmt.contains(".00")){
					tradeAmt = ntdFormatter.format(Double.valueOf(tradeAmt)).replace("NT", "").replace("$", "");
				}else{
					tradeAmt = ntdFormatter.format(Double.valueOf(tradeAmt)).replace("NT", "").replace("$", "").replace(".00","");
				}
			}

		}else{
			tradeAmt = ntdFormatter.format(Double.valueOf(0)).replace("NT","").replace("$","").replace(".00","");
		}



		return tradeAmt;
	}


	/**
	 * Splits 4-3-rest like formatDateOrEmpty: seven or more characters are split, and fewer give
	 * an empty string.
	 */
	public static String formatDateChecked(String date) {
		StringBuffer formatString = new StringBuffer();

		if (!date.equals("") || date != null) {

			if (date.length() >= 7) {
				formatString.append(date.substring(0, 4));
				formatString.append("-");
				formatString.append(date.substring(4, 7));
				formatString.append("-");
				formatString.append(date.substring(7));
			}
		}

		return formatString.toString();
	}

	/**
	 * Follows the same rules as formatSignedAmount but takes the currency code directly. Any code
	 * other than NTD keeps two decimals.
	 */
	public static String formatCurrencyForCode(String currencyCode, String tradeAmt) {
		NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.TAIWAN);

		tradeAmt = normalizeNumber(tradeAmt);
		if (tradeAmt!=null && !tradeAmt.equals("")) {

			if(!currencyCode.equals("NTD") && !currencyCode.equals("NTD")){
				if(tradeAmt.contains("+") || tradeAmt.contains("-")) {
					String  unsignedAmount =  currencyInstance.format(Double.valueOf(tradeAmt.substring(1))).replace("NT", "").replace("$", "");
					tradeAmt = tradeAmt.substring(0,1)+ unsignedAmount;
				}else{
					tradeAmt = currencyInstance.format(Double.valueOf(tradeAmt)).replace("NT", "").replace("$", "");

				}

			}else{

				if(tradeAmt.contains("+") || tradeAmt.contains("-")) {
					String strSign = tradeAmt.substring(0,1);
					String  strRaw = currencyInstance.format(Double.valueOf(tradeAmt.substring(1))).replace("NT", "").replace("$", "").replace(".00","");;
					tradeAmt = strSign + strRaw;
				}else{
					tradeAmt = currencyInstance.format(Double.valueOf(tradeAmt)).replace("NT", "").replace("$", "").replace(".00","");

				}

			}

		}else{
			tradeAmt = currencyInstance.format(Double.valueOf(0)).replace("NT$","");
		}

		return tradeAmt;
	}

	/**
	 * Text that UiHelper.isValidDecimal rejects is returned as given. Otherwise the formatted text
	 * is cut before its last dot, so 1234.56 formats to 1,234.56 and comes back as 1,234.
	 */
	public static String truncateToInteger(String tradeAmt) {
		NumberFormat ntdFormatter = NumberFormat.getCurrencyInstance(Locale.TAIWAN);
		if (tradeAmt != null && !UiHelper.isValidDecimal(tradeAmt)) {
			return tradeAmt;
		}

		if (tradeAmt!=null && !tradeAmt.equals("")) {
			String formatted = ntdFormatter.format(Double.valueOf(tradeAmt)).replace("NT","").replace("$","");
			tradeAmt =  formatted.substring(0, formatted.lastIndexOf("."));
		}
		return tradeAmt;
	}

	/**
	 * A null input gives an empty string. Commas are removed only for parsing. Because the minimum
	 * fraction digits are 0, whole numbers print without a decimal point.
	 */
	public static String formatIntegerAmount(String tradeAmt) {
		String currencyNtd = "";
		if(tradeAmt != null){
			NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.TAIWAN);
			currencyInstance.setMinimumFractionDigits(0);
			if (tradeAmt!=null && UiHelper.isValidDecimal(tradeAmt) && !tradeAmt.equals("")) {					
				currencyNtd =  currencyInstance.format(Double.valueOf(tradeAmt.replace(",",""))).replace("NT","").replace("$","");
				return currencyNtd;
			}
			return tradeAmt;
		}else{
			return currencyNtd;
		}
	}

	/**
	 * Uses the US locale and keeps its $ symbol. Empty input formats 0.
	 */
	public static String formatUsCurrency(String tradeAmt) {
		NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.US);
		if (tradeAmt!=null && !tradeAmt.equals("")) {
			tradeAmt = currencyInstance.format(Double.valueOf(tradeAmt));
		} else {
			tradeAmt = currencyInstance.format(Double.valueOf(0d));
		}
		return tradeAmt;
	}

	/**
	 * Strips the symbol and any .00. Empty input formats 0.
	 */
	public static String formatAmountNoCents(String tradeAmt) {
		NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.TAIWAN);
		if (tradeAmt!=null && !tradeAmt.equals("")) {    		
			tradeAmt =  currencyInstance.format(Double.valueOf(tradeAmt)).replace("NT","").replace("$","").replace(".00","");
		} else {
			tradeAmt = currencyInstance.format(Double.valueOf(0d)).replace("NT","").replace("$","").replace(".00","");
		}
		return tradeAmt;
	}

	/**
	 * Returns the Taiwan-locale formatter output with its currency symbol intact. Empty input
	 * formats 0.
	 */
	public static String formatCurrencyOrZero(String tradeAmt) {
		NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.TAIWAN);
		if (tradeAmt!=null && !tradeAmt.equals("")) {
			tradeAmt = currencyInstance.format(Double.valueOf(tradeAmt));
		} else {
			tradeAmt = currencyInstance.format(Double.valueOf(0d));
		}
		return tradeAmt;
	}

	/**
	 * Only non-empty text that UiHelper.isValidDecimal accepts is formatted; null or rejected text
	 * is returned unchanged.
	 */
	public static String formatAmountIfNumeric(String tradeAmt) {
		NumberFormat ntdFormatter = NumberFormat.getCurrencyInstance(Locale.TAIWAN);
		if(tradeAmt != null && UiHelper.isValidDecimal(tradeAmt)){
			if(!tradeAmt.equals("")){
				tradeAmt = ntdFormatter.format(Double.valueOf(tradeAmt)).replace("NT","").replace("$","");
			}
		}		

		return tradeAmt;
	}

	public static String formatAmountOrZero(String tradeAmt) {
		NumberFormat ntdFormatter = NumberFormat.getCurrencyInstance(Locale.TAIWAN);
		if (tradeAmt!=null && !tradeAmt.equals("")) {
			tradeAmt = ntdFormatter.format(Double.valueOf(tradeAmt)).replace("NT","").replace("$","");
		} else {
			tradeAmt = ntdFormatter.format(Double.valueOf(0)).replace("NT","").replace("$","");
		}
		return tradeAmt;
	}



	/**
	 * Formats only when the input has no commas, and removes the grouping commas from the output
	 * too. Text that already has commas is returned as given.
	 */
	public static String formatAmountNoCommas(String tradeAmt) {
		NumberFormat ntdFormatter = NumberFormat.getCurrencyInstance(Locale.TAIWAN);
		if (tradeAmt!=null && !tradeAmt.equals("") && !tradeAmt.contains(",")) {
			tradeAmt =  ntdFormatter.format(Double.valueOf(tradeAmt)).replace("NT","").replace("$","").replace(",","");

		}
		return tradeAmt;
	}







	/**
	 * 金額格式化，原值不含 .00 時去除 .00
	 * @param tradeAmt
	 * @return
	 */
	public static String formatAmountForDisplay(String tradeAmt) {

		NumberFormat ntdFormatter = NumberFormat.getCurrencyInstance(Locale.TAIWAN);


		tradeAmt = normalizeNumber(tradeAmt);

		if (tradeAmt!=null && !tradeAmt.equals("")) {

			if(tradeAmt.contains("+") || tradeAmt.contains("-")) {
				if(tradeAmt.contains(".00")){
					String  strRaw = ntdFormatter.format(Double.valueOf(tradeAmt.substring(1))).replace("NT", "").replace("$", "");
					tradeAmt = tradeAmt.substring(0,1)+ strRaw;
				}else{
					String  strRaw = ntdFormatter.format(Double.valueOf(tradeAmt.substring(1))).replace("NT", "").replace("$", "").replace(".00","");
					tradeAmt = tradeAmt.substring(0,1)+ strRaw;

				}
			}else{

				if(tradeAmt.contains(".00")){
					tradeAmt = ntdFormatter.format(Double.valueOf(tradeAmt)).replace("NT", "").replace("$", "");
				}else{
					tradeAmt = ntdFormatter.format(Double.valueOf(tradeAmt)).replace("NT", "").replace("$", "").replace(".00","");
				}
			}

		}else{
			tradeAmt = ntdFormatter.format(Double.valueOf(0)).replace("NT","").replace("$","").replace(".00","");
		}
		return tradeAmt;
	}


	/**
	 * 依 4-3-其餘 分段，長度不足 7 碼時回傳空字串
	 * @param str
	 * @return
	 */
	public static String formatDateOrEmpty(String str) {
		StringBuffer formatDate = new StringBuffer();
		if (str.length()>=7) {
			formatDate.append(str.substring(0, 4));
			formatDate.append("-");
			formatDate.append(str.substring(4, 7));
			formatDate.append("-");
			formatDate.append(str.substring(7));
		}
		return formatDate.toString();
	}


	// The names the account screens format amounts and account numbers under.
	public static String formatAmount(String amount) {
		return formatAmountForDisplay(amount);
	}

	public static String formatBalance(String amount) {
		return formatAmountForDisplay(amount);
	}

	public static String formatAccount(String account) {
		return formatDateOrEmpty(account);
	}

	public static String formatAccountNo(String account) {
		return formatDateOrEmpty(account);
	}
}
