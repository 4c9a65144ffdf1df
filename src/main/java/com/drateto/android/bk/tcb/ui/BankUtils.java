/*
 * Static helpers shared by the bank UI screens. They hold the remittance purpose tables, which are
 * parallel arrays of labels and codes searched by substring, along with text masking,
 * status-to-label mapping, great-circle distance and local IP lookup. Dialog helpers pass their
 * buttons to this package's listener classes. The account picker makes its TextView unclickable
 * while it is open and relies on ChoiceClickListener or DialogKeyListener to make it clickable
 * again. No state is kept apart from the static arrays.
 */
package com.drateto.android.bk.tcb.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.phone.app.DialogUtils;
import com.drateto.android.phone.app.MessageDialogBuilder;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;

import org.apache.http.conn.util.InetAddressUtils;

public class BankUtils {
	/**
	 * Lowercase letters, so alphabet[0] is "a" and alphabet[25] is "z"; the array is public and
	 * not final, so callers can change it.
	 */
	public static String[] alphabet = { "a", "b", "c", "d", "e", "f", "g", "h",
			"i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u",
			"v", "w", "x", "y", "z" };

	/**
	 * There are 41 expense purpose labels, each starting with the four-character code at the same
	 * index in expenseCodes. findTxnExpenseName returns the first entry that contains its key, so
	 * this order decides which entry wins when a key fits several.
	 */
	public static final String[] txnExpenseNames = new String[] {
			"0000單純結購外匯存款不再匯出", "111E海運貨運費支出", "115E航空貨運費支出",
			"121E財產保險支出", "131E商務支出", "132E觀光支出", "133E探親支出", "134E留學支出",
			"135E信用卡支出", "191E文化及休閒支出", "192E貿易佣金及代理費支出",
			"195E使用智慧財產權支出", "19AE郵務與快遞支出", "19BE電腦與資訊支出", "19CE營業租賃支出",
			"19DE專業技術事務支出", "19EE視聽支出", "19FE外國政府機構之勞務收入匯出款",
			"210A對外股本投資", "220B對外貸款投資", "250A存放國外銀行", "262A投資國外股權證券",
			"263A投資國外長期債票券", "264A投資國外短期債票券", "266A國外有本金交割的遠匯及換匯之資金匯出",
			"267A國外無本金交割的衍生金融商品之資金匯出", "270A投資國外不動產", "280B對外融資貸款",
			"340B償還國外借款", "440C國外借款利息", "510F贍家匯款支出", "511G工作者匯款支出",
			"520F捐贈匯款支出", "530F移民支出", "540F購買自然資源與非研發成果資產支出",
			"70AI付款人已自行辦理進口通關的貨款", "701I尚未進口之預付貨款", "702I燃油費及補給支出",
			"704I樣品費支出", "710D委外加工貿易支出", "711D商仲貿易支出" };
	/**
	 * Codes in the same order as txnExpenseNames; findExpenseCode returns the first of these found
	 * in a label, e.g. "111E" for the label at index 1.
	 */
	private static final String[] expenseCodes = {"0000", "111E", "115E",
			"121E", "131E", "132E", "133E", "134E", "135E",
			"191E", "192E", "195E", "19AE", "19BE", "19CE", "19DE",
			"19EE", "19FE", "210A", "220B", "250A", "262A", "263A",
			"264A", "266A", "267A", "270A", "280B", "340B", "440C",
			"510F", "511G", "520F", "530F", "540F",  "70AI", "701I",
			"702I", "704I", "710D", "711D"};

	/**
	 * There are 49 income purpose labels, paired index by index with incomeCodes in the same way
	 * as the expense tables.
	 */
	public static final String[] incomeNames = new String[] {
			"0000結售之外匯原係以新台幣結購存入", "111E海運貨運收入", "112E海運客運收入",
			"115E航空貨運收入", "116E航空客運收入", "122E財產保險理賠收入", "191E文化及休閒收入",
			"192E貿易佣金及代理費收入", "193E營建收入", "195E使用智慧財產權收入", "19AE郵務與快遞收入",
			"19BE電腦與資訊收入", "19CE營業租賃收入", "19DE專業技術事務收入", "19EE視聽收入",
			"210A收回股本投資", "220B收回貸款投資", "250A收回國外存款",
			"262A收回投資國外股權證券", "263A收回投資國外長期債票券", "264A收回投資國外短期債票券",
			"266A國外有本金交割的遠匯及換匯之資金匯入", "267A國外無本金交割的衍生金融商品之資金匯入",
			"270A收回投資國外不動產", "280B收回對外貸款", "291Z收回分期付款出口融資",
			"292Z資本租賃收入", "340B國外借款", "370A外人購置不動產", "410C薪資款匯入",
			"440C對外貸款利息", "441C股本投資盈餘或股利", "442C股權證券股利", "443C國外存款利息",
			"444C有關出口之利息", "445C長期債票券利息", "446C短期債票券利息", "448C貸款投資利息",
			"510F贍家匯款收入", "511G工作者匯款收入", "520F捐贈匯款收入",
			"540F出售自然資源與非研發成果資產收入", "612Z旅行剩餘退匯",
			"70AI收款人已自行辦理出口通關的貨款", "701I尚未出口之預收貨款", "702I港口售油及補給",
			"704I樣品費收入", "710D委外加工貿易收入", "711D商仲貿易收入", };
	private static final String[] incomeCodes = {"0000", "111E",
		"112E", "115E", "116E", "122E", "191E", "192E", "193E",
		"195E", "19AE", "19BE", "19CE", "19DE", "19EE",
		"210A", "220B", "250A", "262A", "263A", "264A", "266A",
		"267A", "270A", "280B", "291Z", "292Z", "340B", "370A",
		"410C", "440C", "441C", "442C", "443C", "444C", "445C",
		"446C", "448C", "510F", "511G", "520F", "540F", "612Z",
		"70AI", "701I", "702I", "704I", "710D", "711D"};

	/**
	 * Ten drawables at indices 0 to 9 in the order of their resource names, so a value from
	 * generateRandomDigits can index this array directly, e.g. digit 7 picks numberImages[7].
	 */
	public static int[] numberImages = new int[] { R.drawable.number_0_picture,
		R.drawable.number_1_picture, R.drawable.number_2_picture,
		R.drawable.number_3_picture, R.drawable.number_4_picture,
		R.drawable.number_5_picture, R.drawable.number_6_picture,
		R.drawable.number_7_picture, R.drawable.number_8_picture,
		R.drawable.number_9_picture };

	 // Haversine great-circle distance between two points, in meters
	 public static double distanceMeters(final GeoPoint _geoPoint1, final GeoPoint _geoPoint2) {
		     // GeoPoint holds microdegrees as ints, so dividing by one million gives degrees, e.g.
		     // 25033000 becomes 25.033.
		     double lat1 = ((double)_geoPoint1.getLatitudeE6()) / 1000000;
		     double lat2 = ((double)_geoPoint2.getLatitudeE6()) / 1000000;
		     double lng1 = ((double)_geoPoint1.getLongitudeE6()) / 1000000;
		     double lng2 = ((double)_geoPoint2.getLongitudeE6()) / 1000000;
		     // Mean Earth radius in meters, which makes the result come out in meters.
		     double earthRadius = 6371000;
		     double dLat = Math.toRadians(lat2-lat1);
		     double dLng = Math.toRadians(lng2-lng1);
		     // a is the squared half-chord and c the central angle in radians. Example: two points
		     // one degree of latitude apart on one meridian give dLat ≈ 0.017453, a ≈ 0.00007615,
		     // c ≈ 0.017453 and a distance of about 111,195 m.
		     double a = Math.sin(dLat/2) * Math.sin(dLat/2) +
		                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
		                Math.sin(dLng/2) * Math.sin(dLng/2);
		     double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));
		     return earthRadius * c;
	 }

	 /**
	  * Null and empty strings come back unchanged. Otherwise "Wang " becomes "*ang", because trim
	  * drops the trailing space but can never drop the leading '*'.
	  */
	 public static String maskFirstChar(String word){
		 if(word!=null && word.length()>0)
			 word = new StringBuffer().append("*").append(word.substring(1)).toString().trim();
		 return word;
	 }

	 // Replaces all but the last num characters with '*'
	 public static String maskAllButLast(String text, int num){
		 StringBuffer sb = new StringBuffer();
		 if( text!=null && text.length()>0 )
		 {
			 // Adds one '*' per hidden character. When num is at least the length, the loop never
			 // runs and keepFrom is clamped to 0, so the whole text stays visible. Example:
			 // "123456789" with num 4 gives "*****6789".
			 for(int i=0; i<text.length()-num; i++)
				 sb.append("*");
			 int keepFrom = text.length()-num;
			 sb.append( text.substring( keepFrom >= 0 ?keepFrom: 0 ) );
			 text = sb.toString();
		 }
		 return text;
	 }

	 /**
	  * Returns "" for a null or empty code. "0" and "1" each append their own suffix to preText,
	  * while "2" and every other code append the same third suffix.
	  */
	 public static String getResultMessage(String preText, String code){
		 String resultMessage = "";
		 if(code!=null && !code.equals(""))
			 if (code.equals("0")) {
				 resultMessage = preText+"成功";
			 } else if (code.equals("1")) {
				 resultMessage = preText +"失敗";
			 } else if (code.equals("2")) {
				 resultMessage = preText+"異常";
			 } else {
				 resultMessage = preText+"異常";
			 }
		 return resultMessage;
	 }

	 // First non-loopback address of the requested family (IPv6 without zone id), or "" if none
	 public static String getLocalIpAddress(final boolean useIPv4)
	 {
	     try {
	         List<NetworkInterface> nis = Collections.list(NetworkInterface.getNetworkInterfaces());
	         for (NetworkInterface ni : nis) {
	             List<InetAddress> alladdr = Collections.list(ni.getInetAddresses());
	             for (InetAddress addr : alladdr) {
	                 if (!addr.isLoopbackAddress()) {
	                     String addr_str = addr.getHostAddress().toUpperCase();
	                     boolean isIPv4 = InetAddressUtils.isIPv4Address(addr_str);
	                     if (useIPv4) {
	                         if (isIPv4) return addr_str;
	                     } else {
	                         if (!isIPv4) {
	                             // Drops the zone id after '%', so "FE80::1%WLAN0" becomes
	                             // "FE80::1".
	                             int end = addr_str.indexOf('%');
	                             return (end < 0) ? addr_str : addr_str.substring(0, end);
	                         }
	                     }
	                 }
	             }
	         }
	     } catch (Exception ex) { }
	     // Reached when no address matches, or when enumeration throws, since the catch above
	     // swallows every exception.
	     return "";
	 }

	 /**
	  * Both branches clear the text and set the hint; note that _hint + "" turns a null hint into
	  * the text "null". Enabling sets clickable, enabled and both focus flags. Disabling first
	  * hides the soft keyboard through the field's window token and then clears all four.
	  */
	 public static void setInputEnabled(final Activity _activity, final EditText _editText, boolean _isEnabled, final String _hint) {
		 if (_isEnabled) {
			    _editText.setText("");
			    _editText.setHint(_hint + "");
			    _editText.setClickable(true);
			    _editText.setEnabled(true);
			    _editText.setFocusable(true);
			    _editText.setFocusableInTouchMode(true);
		 } else {
		    InputMethodManager imm = (InputMethodManager)_activity.getSystemService(
		    Context.INPUT_METHOD_SERVICE);
		    imm.hideSoftInputFromWindow(_editText.getWindowToken(), 0);
		    _editText.setText("");
		    _editText.setHint(_hint + "");
		    _editText.setClickable(false);
		    _editText.setEnabled(false);
		    _editText.setFocusable(false);
    		_editText.setFocusableInTouchMode(false);
		 }
	  }

	 /**
	  * The positive button hands tag to RemindClickListener, which dials it; cancel
	  * just closes.
	  */
	 public static void showConfirmDialog(Activity activity, String title, String msg, String tag) {
	     MessageDialogBuilder builder = new MessageDialogBuilder(activity);
	     builder.setTitle(title).setMessage(msg).setTag(tag);
	     builder.setPositiveButton("確定", new RemindClickListener(tag, activity), true);
	     builder.setNegativeButton("取消", null, true);
	     builder.create().show();
	 }


	 /**
	  * Inserts a white, centered 18dip title as the second child of the first child of the content
	  * view; relies on that layout after DialogUtils.show.
	  */
	 public final static void addDialogTitle(Dialog dialog, String title, Activity activity) {
	     // Runs before findViewById, so the title is inserted into a dialog that has already gone
	     // through DialogUtils.show.
	     DialogUtils.show(dialog);

	     ViewGroup vg = (ViewGroup) dialog.findViewById(android.R.id.content);

	     TextView titleview = new TextView(activity);
	     titleview.setText(title);
	     titleview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
	     titleview.setTextColor(0xFFFFFFFF);
	     titleview.setGravity(Gravity.CENTER_HORIZONTAL);

	     // The cast throws ClassCastException if the first child of the content view is not a
	     // ViewGroup.
	     vg = (ViewGroup) vg.getChildAt(0);
	     vg.addView(titleview, 1);

	 }

	 /**
	  * The message is built from two string resources around num. msg is never displayed; it only
	  * becomes the tag and the value passed to RemindClickListener.
	  */
	 public static void showRemindDialog(Context context, String num, String msg) {
		   MessageDialogBuilder builder = new MessageDialogBuilder(context);
		   builder.setTitle(context.getString(R.string.remindTel))
		    .setMessage(context.getString(R.string.associateBankTile) +
		    		num + context.getString(R.string.associateBanktail))
		    .setTag(msg);
		   builder.setPositiveButton("確定", new RemindClickListener(msg, context), true);
		   builder.setNegativeButton("取消", null, true);
		   builder.create().show();
	 }


	 public static void showAccountPicker(String msg,
			 final TextView textView, String[] values, Activity activity) {

	   // Unclickable while the picker is up. ChoiceClickListener restores clickability on a pick,
	   // and DialogKeyListener does so on its listed keys.
	   textView.setClickable(false);
	   // Copies values so the listener keeps its own array; list rows map to items by index.
	   final String[] items = new String[values.length];
	   for (int i = 0; i < values.length; i++) {
	       items[i] = values[i];
	   }

	   AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	   builder.setItems(items, new ChoiceClickListener(items, textView));
	   builder.setOnKeyListener(new DialogKeyListener(textView));
	   AlertDialog alert = builder.create();
	   // Display goes through addDialogTitle, which calls DialogUtils.show and then inserts the
	   // fixed title.
	   addDialogTitle(alert, "請選擇轉出帳號", activity);
	 }

	 /**
	  * Four independent digits from 0 to 9 drawn with SecureRandom; repeats can occur, e.g. {3, 0,
	  * 3, 9}.
	  */
	 public static int[] generateRandomDigits(){
		 int[] digits = new int[4];
		 SecureRandom rand = new SecureRandom();

		 for(int i = 0; i < 4; i++)
			  digits[i] = rand.nextInt(10);
		 return digits;
	 }

	 public static String getAgreementType(String agreementType){
		 // Only the exact string "1" gives the first label; null, "" and every other value give
		 // the second.
		 return "1".equals(agreementType)?"臨櫃約定":"線上約定";
	 }

	 /**
	  * Builds the same dialog as showConfirmDialog: tag goes to RemindClickListener on the
	  * positive button, and cancel only closes.
	  */
	 public static void showSimpleDialog(Activity activity, String title, String msg, String tag) {
	     MessageDialogBuilder builder = new MessageDialogBuilder(activity);
	     builder.setTitle(title).setMessage(msg).setTag(tag);
	     builder.setPositiveButton("確定", new RemindClickListener(tag, activity), true);
	     builder.setNegativeButton("取消", null, true);
	     builder.create().show();
	 }


	 /**
	  * Returns the key itself when it is null or empty, whereas findExpenseCode returns "" in that
	  * case. Otherwise it returns the first label that contains the key, so "19" yields the "191E"
	  * entry, or "" when nothing matches.
	  */
	 public static String findTxnExpenseName(String key) {
		 if(key==null || key.equals(""))
			 return key;
		for (String name : txnExpenseNames) {
			if (name.contains(key))
				return name;
		}
		return "";
	 }

	 /**
	  * Same mapping as getResultMessage without a prefix: "" for null or empty, separate labels
	  * for "0" and "1", and one shared label for "2" and any other status.
	  */
	 public static String getTxStatusText(String status) {
		 String txt = "";
		 if (status != null && !status.equals("")) {
			 if (status.equals("0")) {
				 txt = "交易成功";
			 } else if (status.equals("1")) {
				 txt = "交易失敗";
			 } else if (status.equals("2")) {
				 txt = "交易異常";
			 } else {
				 txt = "交易異常";
			 }
		 }
		 return txt;
	 }

	 /**
	  * Only "4001" gives the success label. "X" gives the same label getTxStatusText uses for "2",
	  * any other non-empty code gives the failure label, and null or empty gives "".
	  */
	 public static String getTxResultText(String code) {
		 String txt = "";
		 if (code != null && !code.equals("")) {
			 if (code.equals("4001")) {
				 txt = "交易成功";
			 } else if (code.equals("X")) {
				 txt = "交易異常";
			 } else {
				 txt = "交易失敗";
			 }
		 }
		 return txt;
	 }

	 /**
	  * Returns the first code, in array order, that appears anywhere in the name; a label from
	  * txnExpenseNames yields its own leading code.
	  */
	 public static String findExpenseCode(String expenseName) {
		if (expenseName == null || "".equals(expenseName))
			return "";
		else {
			for (String code : expenseCodes) {
				if (expenseName.contains(code))
					return code;
			}
			return "";
		}
	}

	 /**
	  * Same search as findTxnExpenseName but over incomeNames, including returning a null or empty
	  * key unchanged.
	  */
	 public static String findIncomeName(String key) {
		 if(key==null || key.equals(""))
			 return key;
		for (String name : incomeNames) {
			if (name.contains(key))
				return name;
		}
		return "";
	 }

	 /**
	  * Same search as findExpenseCode but over incomeCodes; a label from incomeNames yields its
	  * own leading code.
	  */
	 public static String findIncomeCode(String incomeName) {
		if (incomeName == null || "".equals(incomeName))
			return "";
		else {
			for (String code : incomeCodes) {
				if (incomeName.contains(code))
					return code;
			}
			return "";
		}
	 }

}
