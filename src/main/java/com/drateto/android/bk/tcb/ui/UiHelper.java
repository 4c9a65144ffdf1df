/*
 * Static helpers for the transfer and account screens: they gate features on session state, show
 * dialogs, fill text views, check user input and convert Gregorian dates to ROC dates. The gate
 * methods read the SessionInfo singleton (retry count, OTP, biometric and SSL flags) and
 * CertificateHelper. On the first failed condition they show one DialogHelper message; otherwise
 * they call the caller's IndexCallback with the index it passed in. The validators show at most
 * one error dialog and return false, and often make a button clickable again so the user can
 * retry. The class keeps no state of its own beyond two public static flags; everything else comes
 * from SessionInfo, SharedPreferences or the views passed in.
 */
package com.drateto.android.bk.tcb.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.mobilebank.depositsearch.MobileBank;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.Starter;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.phone.app.MessageDialogBuilder;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vc.android.security.component.diagnostics.Debuk;

public class UiHelper {

	/**
	 * Public mutable flag shared by every caller of the class; it starts false.
	 */
	public static boolean logEnabled = false;
	/**
	 * Public mutable flag shared by every caller of the class; it starts true.
	 */
	public static boolean checkEnabled = true;
	/**
	 * 动态设置ListView的高度
	 * 
	 * @param listView
	 */
	public static int measureListHeight(ListView listView) {
		// Without an adapter there is nothing to measure, so the layout params are left untouched
		// and 0 is returned.
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return 0;
		}

		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built fresh with a null convertView, so this inflates every row once; it
			// is costly for long lists.
			View listItem = adapter.getView(i, null, listView);
			listItem.measure(0, 0); // 計算子項View 的寬高
			totalHeight += listItem.getMeasuredHeight(); // 統計所有子項的總高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// The height adds the dividers between rows and the vertical padding. For example, 3 rows
		// of 50 px with a 2 px divider and 10 px padding on each side give 150 + 2*2 + 20 = 174.
		// The method still returns only the 150 summed from the rows.
		params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1))+listView.getPaddingTop()+listView.getPaddingBottom();
		// listView.getDividerHeight()獲取子項間分隔符占用的高度 params.height最後得到整個ListView完整顯示需要的高度
		listView.setLayoutParams(params);
		listView.requestLayout();
		return totalHeight;
	}

	/** 登出選單點擊 **/
	public static void showLogoutDialog(Activity context) {

		// Builds a two-button confirm dialog; the positive listener carries out the logout and the
		// negative one only closes it.
		MessageDialogBuilder dialogBuilder = new MessageDialogBuilder(context);
		dialogBuilder.setTitle("是否登出").setMessage("您確定要登出嗎?");
		dialogBuilder.setPositiveButton("確定", new LogoutClickListener2(), true);
		dialogBuilder.setNegativeButton("取消", new NoOpClickListener(), true);
		dialogBuilder.create().show();
	}

	/**
	 * Does nothing at all when CertificateHelper.isReady is false. Otherwise the retry count acts
	 * as a state code: 0 and 1 each show their own message, and any other value proceeds only if
	 * OTP or biometrics is on.
	 */
	public static void checkAccountThen(Activity context, IndexCallback callback, int index) {
		if (CertificateHelper.isReady(context)) { 
			if (SessionInfo.getInstance().getRetryCount() == 0) {
				DialogHelper.showDefaultMessageDialog(context, "提示訊息", context.getString(R.string.no_nonset_apply_aacct));
			} else if (!SessionInfo.getInstance().isOtpRequired() && !SessionInfo.getInstance().isBiometricEnabled()) {
					DialogHelper.showDefaultMessageDialog(context, "提示訊息", context.getString(R.string.no_serveice_apply_aacct));
			} else {
				if (SessionInfo.getInstance().getRetryCount() == 1) {
					DialogHelper.showDefaultMessageDialog(context, "提示訊息", context.getString(R.string.no_nonset_set));
				}else{
					callback.perform(index);
				}
			}
		} 
	}
	
	/**
	 * Shows the login dialog and stops if the user is not logged in. When certificate is true,
	 * CertificateHelper.canUse must also hold. After the same retry count and OTP or biometric
	 * checks as checkAccountThen, the SSL flag must be set before the callback runs.
	 */
	public static void checkServiceThen(Activity context, IndexCallback callback, int index , boolean certificate) {
		
		
		if (ensureLoggedIn(context)) {
			
			
			if (ensureLoggedIn(context)) {
				
				// If the certificate condition fails, no dialog is shown here and the callback is
				// skipped.
				if (CertificateHelper.isReady(context) && (!certificate || CertificateHelper.canUse(context))) {
					if (SessionInfo.getInstance().getRetryCount() == 0) {
						DialogHelper.showDefaultMessageDialog(context, "提示訊息", context.getString(R.string.no_nonset_apply_aacct));
					} else if (!SessionInfo.getInstance().isOtpRequired() && !SessionInfo.getInstance().isBiometricEnabled()) {
							DialogHelper.showDefaultMessageDialog(context, "提示訊息", context.getString(R.string.no_serveice_apply_aacct));
					} else {
						if (SessionInfo.getInstance().getRetryCount() == 1) {
							DialogHelper.showDefaultMessageDialog(context, "提示訊息", context.getString(R.string.no_nonset_set));
						}else{
							if(!SessionInfo.getInstance().isSslEnabled()){
								DialogHelper.showDefaultMessageDialog(context, "提示訊息", context.getString(R.string.not_apply_service));
							}else{
								callback.perform(index);
								
							}
							
						}
					}
				} 
				
			} 
			
		}
	} 

	/**
	 * Same gate as checkServiceThen, but the CertificateHelper.canUse check is skipped.
	 */
	public static void checkServiceWithoutCertificateThen(Activity context, IndexCallback callback, int index) {
		checkServiceThen(context, callback, index, false);
	}
	
	public static void showMessage(Activity activity, String message) {
		// Confirming the dialog goes to a listener built around the activity, so the screen can be
		// closed after the message.
		DialogHelper.showConfirmDialog(activity, "訊息通知", message, new FinishActivityListener(activity));
	}

	public static void showInputError(Activity activity, String message, Button button) {
		// Confirming hands the button to its listener so the button can be enabled again after an
		// input error.
		DialogHelper.showConfirmDialog(activity, "輸入錯誤", message, new EnableButtonListener(button));
	}

	public static void showMessageThen(Activity activity, String message, ActionCallback callback) {
		DialogHelper.showConfirmDialog(activity, "訊息通知", message, new OptionalCallbackListener(callback));
	}

	public static void showYesNoDialog(Activity activity, String title, String message, String yes, String no, ChoiceCallback callback) {
		// Differs from showConfirmDialog only in the listener classes wrapped around the same
		// ChoiceCallback.
		DialogHelper.showCustomButtonDialog(activity, title, message, new FirstChoiceAltListener(callback),
				new SecondChoiceAltListener(callback), yes, no);
	}

	public static void showConfirmDialog(Activity activity, String title, String message, String yes, String no, ChoiceCallback callback) {
		DialogHelper.showCustomButtonDialog(activity, title, message, new FirstChoiceListener(callback),
				new SecondChoiceListener(callback), yes, no);
	}

	/**
	 * Shows the name followed by two spaces and the account, but only when the account is
	 * non-empty; otherwise the view is cleared.
	 */
	public static void setNameAndAccount(String name, String account, TextView textView) {
		if (account != null && !account.equals("")) {
			textView.setText(name+"  "+account);
		} else { 
			textView.setText("");
		}
		
	}
	
	/**
	 * Null and empty values both clear the view, so stale text from a reused view does not remain.
	 */
	public static void setTextOrBlank(String value, TextView textView) {
		if (value != null && !value.equals("")) {
			textView.setText(value);
		} else { 
			textView.setText("");
		}
	}
	
	public static void setChineseDate(String optdt, TextView textView) {
		textView.setText(DateFormatter.formatChineseDate(optdt));
	}

	public static void setStatusText(Context context, String value, TextView textView) {
		// Only the exact settled-status string is shown in blue; any other status text, including
		// small variations of it, is shown in red.
		if (!value.equals("已繳費已銷帳")) {
			textView.setTextColor(context.getResources().getColor(R.color.bktcb_Red));
		} else {
			textView.setTextColor(context.getResources().getColor(R.color.bktcb_Blue));
		}
		textView.setText(value);
	}

	public static void setupQrWebView(WebView webView, String qr, String message) {
		webView.clearHistory();
		webView.clearCache(true);
		WebSettings settings = webView.getSettings();
		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(false);
		settings.setJavaScriptEnabled(true);
		// A null, empty or whitespace-only code hides the WebView instead of loading the page.
		if (qr == null || qr.trim().length() <= 0) {
			webView.setVisibility(View.GONE);
		} else {
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setSavePassword(false);
			// Loads the bundled QR page; QrWebViewClient is given the code text, and the
			// console-suppressing chrome client keeps page console output out of the log.
			webView.loadUrl("file:///android_asset/BarCode/genqrcode.html");
			webView.setWebViewClient(new QrWebViewClient(qr));
			webView.setWebChromeClient(new ConsoleSuppressingChromeClient());
		}
	}
	
	/**
	 * Starts the view intent through LoadingActivity.startActivityBySystem rather than calling
	 * startActivity directly.
	 */
	public static void openUri(LoadingActivity activity, String uri) {
		Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(uri));
		activity.startActivityBySystem(intent);

	}
	/**
	 * True only for retry count 2, the value that none of the gate methods treats as an error
	 * case.
	 */
	public static boolean isServiceApplied() {
		return SessionInfo.getInstance().getRetryCount() == 2;
	}
	
	public static boolean ensureLoggedIn(Activity activity) {
		if (isLoggedIn()) {
			return true;
		} else {
			// On failure the login dialog is opened through the Starter from TabNavigator, aimed
			// at the NTUH service target.
			TabNavigator.getStarter().showLoginDialog(Starter.ServiceTarget.NTUH);
			return false;
		}
	}
	
	public static void setFormattedDate(String date, TextView textView) {
		textView.setText(BankUtils.getTxStatusText(date));
	}

	public static void setVisibleText(String code, TextView textView, String message) {
		// A code of "0" leaves the view's visibility and text as they were, so the caller must set
		// the initial hidden state.
		if (!code.equals("0")) {
			textView.setVisibility(View.VISIBLE);
			textView.setText(message);
		}
	}
	
	public static void setVisibleTextUnlessCode(String code, TextView textView, String message) {
		// Same as setVisibleText, but the code that leaves the view unchanged is "4001".
		if (!code.equals("4001")) {
			textView.setVisibility(View.VISIBLE);
			textView.setText(message);
		}
	}

	public static void setJoinedText(String text, String txStatus, TextView textView) {
		textView.setText(TextFormatter.joinText(text, BankUtils.getTxStatusText(txStatus)));
	}

	public static boolean isLoggedIn() {
		// Login state is read from SessionInfo's timeout flag; a true value counts as logged in.
		return SessionInfo.getInstance().isTimeoutFlag();
	}

	public static boolean validateNoSpecialChars(Activity activity, String... texts) {
		boolean hasSpecialChar = false;
		// Every text is scanned, and null entries are skipped. With no arguments the result is
		// true and no dialog appears.
		for (String text : texts) {
			if (text != null && (text.contains("&") || text.contains("<") || text.contains(">"))) {
				hasSpecialChar = true;
			}
		}
		if (hasSpecialChar) {
			DialogHelper.showDefaultMessageDialog(activity, "輸入錯誤", "輸入文字請勿使用特殊符號, 如 & < > 等。");
		}
		return !hasSpecialChar;
	}

	public static boolean validateNoSpecialCharsWithButton(Activity activity, String[] texts, Button button) {
		
		boolean hasSpecialChar = false;
		for (String text : texts) {
			if (text != null && (text.contains("&") || text.contains("<") || text.contains(">"))) {
				hasSpecialChar = true;
			}
		}

		// The button is re-enabled whether or not a special character is found, before the result
		// is known.
		if (button != null) {
			button.setEnabled(true);
			button.setClickable(true);
		}
		if (hasSpecialChar) {
			DialogHelper.showDefaultMessageDialog(activity, "輸入錯誤", "輸入文字請勿使用特殊符號, 如 & < > 等。");
		}
		return !hasSpecialChar;
	}
	/**
	 * 驗證使用者初次輸入資料
	 * @param button
	 * @param context
	 * @param outString
	 * @param bankInString
	 * @param acctInString
	 * @param amountString
	 * @param remarkString
	 * @param remarkString2
	 * @return
	 */
	public static boolean validateTransferInput(Button button, Activity context, String outString, String bankInString, String acctInString, String amountString, String remarkString,
			String remarkString2, boolean isReserveDate, String reserveDate, ArrayList<String> holidayList, ArrayList<String> goodHolidayList,String Flag,String f1 ) {
		
		// The checks run in a fixed order and the first failure wins: one dialog, the button
		// becomes clickable again, and false is returned.
		if (outString.equals("")) {
			button.setClickable(true);
			DialogHelper.showDefaultMessageDialog(context, "輸入錯誤", "轉出帳號未選取");
			return false;
		} else if (bankInString.equals("")) {
			button.setClickable(true);
			DialogHelper.showDefaultMessageDialog(context, "輸入錯誤", "轉入行庫未選取");
			return false;
		} else if (acctInString.equals("")) {
			button.setClickable(true);
			DialogHelper.showDefaultMessageDialog(context, "輸入錯誤", "轉入帳號未輸入");
			return false;
		} else if( Flag != null &&  Flag.equals("")){
			button.setClickable(true);
			DialogHelper.showDefaultMessageDialog(context, "輸入錯誤", " 預約轉帳日期未選取");
			return false;
		}  else if (amountString.toString().equals("")) {
			button.setClickable(true);
			DialogHelper.showDefaultMessageDialog(context, "輸入錯誤", "轉帳金額未輸入");
			return false;
		} else if (!acctInString.toString().matches("[0-9]+?")) {
			button.setClickable(true);
			DialogHelper.showDefaultMessageDialog(context, "輸入錯誤", " 轉入帳號格式不符");
			return false;
		} else if (!amountString.toString().matches("[0-9]+?")||amountString.startsWith("0")) {
			button.setClickable(true);
			DialogHelper.showDefaultMessageDialog(context, "輸入錯誤", "轉帳金額格式不符");
			return false;
		}else if( "1".equals(f1)&& new BigDecimal(amountString.toString()).compareTo(new BigDecimal(2000001))>=0){
			button.setClickable(true);
			DialogHelper.showDefaultMessageDialog(context, "輸入錯誤", (context.getResources().getString(R.string.transfer_hint_200_limit)));
			return  false;
		}else if( "2".equals(f1)&& new BigDecimal(amountString.toString()).compareTo(new BigDecimal(50001))>=0){
			button.setClickable(true);
			DialogHelper.showDefaultMessageDialog(context, "輸入錯誤", (context.getResources().getString(R.string.transfer_hint_5_limit)));
			return false;
		}else if (exceedsLengthLimit(remarkString) || exceedsLengthLimit(remarkString2)) {
			button.setClickable(true);
			DialogHelper.showDefaultMessageDialog(context, "輸入錯誤", (context.getResources().getString(R.string.transfer_new_remark_message_with_two_txt)).replace("*", ""));
			return false;
		} else if (remarkString.length() > MobileBank.englishCharLimit || remarkString2.length() > MobileBank.englishCharLimit) {
			button.setClickable(true);
			DialogHelper.showDefaultMessageDialog(context, "輸入錯誤", (context.getResources().getString(R.string.transfer_new_remark_message_with_two_txt)).replace("*", ""));
			return false;
		} else if (remarkString.contains("&") || remarkString.contains("<") || remarkString.contains(">")) {
			button.setClickable(true);
			DialogHelper.showDefaultMessageDialog(context, "輸入錯誤", "輸入文字請勿使用特殊符號, 如 & < > 等。");
			return false;
		} else if (remarkString2.contains("&") || remarkString2.contains("<") || remarkString2.contains(">")) {
			button.setClickable(true);
			DialogHelper.showDefaultMessageDialog(context, "輸入錯誤", "輸入文字請勿使用特殊符號, 如 & < > 等。");
			return false;
		} else {
			return true;
		}
		
	}

	/**
	 * Label and account are searched separately, so true means each appears somewhere in its own
	 * list, not at the same index. Null or empty arguments or lists give false.
	 */
	public static boolean containsBoth(String targetLabel, String targetAccount, ArrayList<String> targetLabelList, ArrayList<String> targetAccountList) {
		boolean isLabelExist = targetLabel != null && targetLabel.equals("") == false;
		if (isLabelExist && targetAccount != null && targetAccount.equals("") == false && targetLabelList != null && targetLabelList.size() > 0 && targetAccountList != null && targetAccountList.size() > 0) {
			boolean labelFound = false;
			for (String localLabel : targetLabelList) {
				if (localLabel.equals(targetLabel)) {
					labelFound = true;
				}
			}
			boolean accountFound = false;
			for (String localAccount:targetAccountList) {
				if (localAccount.equals(targetAccount)) {
					accountFound = true;
				}
			}

			return labelFound == true && accountFound == true;
		} else {
			return false;
		}
	}

	/**
	 * Each character must be a digit, and the array must be at least as long as the string. The
	 * result is true only when exactly four positions match. For example, "1234" against {1,2,3,4}
	 * gives true, while "12345" against {1,2,3,4,5} gives 5 matches and false.
	 */
	public static boolean matchesFourDigits(String string ,  int [] array) {
		int matchCount =0;
		for(int i = 0 ; i<string.length() ; i++ ){

			if(Integer.parseInt((String.valueOf(string.charAt(i))))==array[i]){

				matchCount++;
			}

		}

		return matchCount==4 ;

	}	

	/**
	 * An empty list yields false.
	 */
	public static boolean anyChecked(ArrayList<CheckBox> checkBoxes) {
		for (CheckBox checkBox : checkBoxes) {
			if (checkBox.isChecked()) {
				return true;
			}
		}
		return false;
	}

	public static String getSetResultMessage(String value) {
		// Only the result code "0" counts as success; any other value gives the failure text.
		return value.equals("0") ? "設定成功" : "設定失敗";
	}

	public static void checkTransferReady(Activity context, IndexCallback callback, int index) {
		// When AppConfig.getUpdateCheck is true, every session check is skipped and the callback
		// runs at once.
		if (AppConfig.getUpdateCheck()) {
			callback.perform(index);
		} else if (CertificateHelper.isReady(context)) { 
			if (SessionInfo.getInstance().getRetryCount() == 0) {
				DialogHelper.showDefaultMessageDialog(context, "提示訊息", context.getString(R.string.no_nonset_apply));
				
			} else if (SessionInfo.getInstance().isSslEnabled()) {
				if (SessionInfo.getInstance().getRetryCount() == 1) {
					DialogHelper.showDefaultMessageDialog(context, "提示訊息", context.getString(R.string.no_nonset_set));
				}else{
					callback.perform(index);
				}
			} else {
				DialogHelper.showDefaultMessageDialog(context, "提示訊息", context.getString(R.string.not_apply_service));
			}
		}
	}

	/**
	 * Counts ASCII letters and digits, and separately any character above code 127. If at least
	 * one such character is present, the sum of both counts is compared with chineseCharLimit;
	 * otherwise only the alphanumeric count is compared with englishCharLimit. For example, "ab中"
	 * gives 2 + 1 = 3 against chineseCharLimit. An empty string gives false.
	 */
	public static boolean exceedsLengthLimit(String input) {
		boolean exceeds = false;

		Pattern alphanumericPattern = Pattern.compile("^[A-Za-z0-9]+$");

		int alphanumericCount = 0;
		int chineseCount = 0;

		for (int i = 0; i < input.length(); i++) {

			// Only ASCII letters and digits increment alphanumericCount. Spaces and punctuation are counted
			// nowhere.
			if (alphanumericPattern.matcher(String.valueOf(input.charAt(i))).find()) {
				alphanumericCount++;
			}
			if (input.charAt(i) > 127) {
				chineseCount++;
			}

		}
		// 判斷是否含有中文
		if (chineseCount >= 1) {
			if(chineseCount+alphanumericCount >  MobileBank.chineseCharLimit){
				
				exceeds = true;
			}
			
		} else {
			if (alphanumericCount > MobileBank.englishCharLimit)
				exceeds = true;
		}

		return exceeds;
	}
	
	public static boolean isForeignTransferEnabled(Activity context) {
		SharedPreferences sp = context.getSharedPreferences("TcbTelData", Context.MODE_PRIVATE);
		// Reads the flag from the "TcbTelData" preferences. If the key is absent, SessionInfo's
		// txnTime is used as the fallback value. Any case of "Y" counts as enabled.
		return sp.getString("FRGNEX_TRNS_FLAG", SessionInfo.getInstance().txnTime).equalsIgnoreCase("Y");

	}

	public static boolean isNtdFlagEnabled(Activity activity, String ope) {
		SharedPreferences sp = activity.getSharedPreferences("TcbTelData", Context.MODE_PRIVATE);
		// Same lookup as isForeignTransferEnabled, but for the NTD_CD_FLAG key, with SessionInfo's
		// txnDate as the fallback value.
		return sp.getString("NTD_CD_FLAG", SessionInfo.getInstance().txnDate).equalsIgnoreCase("Y");
	}

	/**
	 * A boolean form of checkAccountThen. True only when retry count is neither 0 nor 1 and OTP or
	 * biometrics is on. The no-OTP-or-biometric branch shows its message and then reaches the
	 * final return false.
	 */
	public static boolean isAccountReady(Activity context) {
		if (CertificateHelper.isReady(context)) {
			if (SessionInfo.getInstance().getRetryCount() == 0) {
				DialogHelper.showDefaultMessageDialog(context, "提示訊息", context.getString(R.string.no_nonset_apply_aacct));
				return false;
			} else if (!SessionInfo.getInstance().isOtpRequired() && !SessionInfo.getInstance().isBiometricEnabled()) {
				DialogHelper.showDefaultMessageDialog(context, "提示訊息", context.getString(R.string.no_serveice_apply_aacct));
			} else{ 
				if (SessionInfo.getInstance().getRetryCount() == 1) {
					DialogHelper.showDefaultMessageDialog(context, "提示訊息", context.getString(R.string.no_nonset_set));
					return false;
				}else{
					return true;
				}
			}
		} 
		return false;
	}
	
	public static boolean checkTransferService(Activity activity, String message) {
		 
		// Either OTP or biometrics being on is enough to allow the transfer.
		if (SessionInfo.getInstance().isOtpRequired() || SessionInfo.getInstance().isBiometricEnabled()) {
			return true;
		} else {
			DialogHelper.showDefaultMessageDialog(activity,"提示訊息", "您未申請轉帳功能，尚無法進行本項交易。您可洽本行任一營業單位申請。");
			return false;
		}
	}
	/**
	 * 將西元年的日期(yyyyMMdd)轉換成民國年的日期數字字串。
	 * @param date
	 * @return
	 */
	public static String toRocDateNumber(String date) {
		// Subtracting 19110000 from the yyyyMMdd number takes 1911 off the year while leaving the
		// last four digits, MMdd, unchanged. For example, a year of 2000 becomes 89. The result
		// has no separators or leading zeros.
		long rocDate = Integer.parseInt(date.replace("/", "").replace(" ", ""))-19110000L;
		
		return ""+rocDate;

	}
	
	/**
	 * 將西元年的日期格式轉換成換成民國年的日期格式。
	 * @return
	 */
	public static String toRocDate(String date) {
		
		// The separators are removed and not put back, so the result is the ROC year followed
		// directly by the remaining digits. Years before 2011 give a two-digit year and a shorter
		// string.
		String digits = date.replace("/", "").replace(" ", "");
		int year = Integer.parseInt(digits.substring(0,4))-1911;
		return year+digits.substring(4,digits.length());
	}
	 
	/**
	 * 判斷民國年日期是否早於一天前的此刻
	 * @param date
	 * @return
	 */
	public static boolean isBeforeYesterday(String date) {
		// Input is read as a three-digit ROC year, a two-digit month, and the rest as the day.
		String year = String.valueOf((Integer.parseInt(date.substring(0, 3)) + 1911));
		String month = date.substring(3, 5);
		String day = date.substring(5, date.length());

		// The cutoff is exactly 24 hours before now, and the parsed date is midnight of its day.
		// So yesterday's date gives true, while today's date gives false because today's midnight
		// is later than the cutoff.
		Date cutoff = new Date(System.currentTimeMillis() - (1000 * 60 * 60 * 24));
		Date parsedDate = null;
		try {
			StringBuffer sb = new StringBuffer();
			sb.append(year).append("/").append(month).append("/").append(day);
			parsedDate = new SimpleDateFormat("yyyy/MM/dd").parse(sb.toString());
		} catch (ParseException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());

		}

		return parsedDate.getTime() < cutoff.getTime();
	}

	/**
	 * Checks every box in the list; none is cleared.
	 */
	public static void checkAll(ArrayList<CheckBox> checkBoxes) {
		boolean isNoted = true;
		for (CheckBox checkBox : checkBoxes) {
			checkBox.setChecked(isNoted);
		}
	}

	public static boolean isEmpty(String string) {
		return string == null || string.equals("");
	}

	public static boolean isAlphanumeric(String string) {
		// The reluctant quantifier still has to match the whole string under matches(), so this
		// means a non-null, non-empty run of ASCII letters and digits.
		return string != null && string.matches("[0-9A-Za-z]+?");
	}

	public static boolean isSingleCharRepeated(String str) {
		// The first character becomes a one-character class, so the match succeeds only when every
		// character equals the first. The string must be non-empty.
		Pattern pattern = Pattern.compile("^[" + String.valueOf(str.charAt(0)) + "]+$");
		Matcher matcher = pattern.matcher(str);

		return matcher.find();
	}

	/**
	 * Counts the adjacent pairs where each character is one code point above the one before it.
	 * The result is true when every pair qualifies: "1234" and "abc" give true, a single character
	 * gives true (0 == 0), and an empty string gives false (0 != -1).
	 */
	public static boolean isAscendingSequence(String input) {
		boolean onlyASC = false;
		int count = 0;
		for (int i = 0; i < input.length(); i++) {

			if (i + 1 < input.length()) {
				char ch = input.charAt(i);
				if (input.charAt(i + 1) == ch + 1)
					count++;
			}
		}
		if (count == input.length() - 1)
			onlyASC = true;
		return onlyASC;
	}

	public static boolean isValidEmail(String email) {
		if (email == null || email.equals("")) {
			return false;
		} else {
			// The whole string must match: text, an @, more text, a dot, then only lowercase
			// letters at the end.
			Pattern pCellPhone = Pattern.compile(".+@.+\\.[a-z]+");
			Matcher mCellPhone = pCellPhone.matcher(email);
			return mCellPhone.matches();
		}
	}

	public static boolean isValidDecimal(String decimal) {
		if (decimal == null || decimal.equals("")) {
			return false;
		} else {
			int count =0;
			for(int i = 0 ; i < decimal.length();i++){
				if(String.valueOf(decimal.charAt(i)).equals(".")){
					count++;
				}
			}
			// With exactly one dot, at most two digits may follow it, because the length from the
			// dot to the end includes the dot. For example, "12.34" gives 3 and passes, while
			// "12.345" gives 4 and fails.
			if(count == 1){
				int strlength = decimal.length() - decimal.indexOf(".");
				if ( strlength > 3 ){
					return false;
				}else{
					try{
						// True once BigDecimal accepts the text, which includes signed values such
						// as "-5".
						BigDecimal amount = new BigDecimal(decimal);
						amount = amount.setScale(2,BigDecimal.ROUND_HALF_UP);
						double roundedValue = amount.doubleValue();
						return true;
					} catch(Exception e){
						
						Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
						return false;
					}
				}
			}else if(count == 0){
				try{
					BigDecimal amount = new BigDecimal(decimal);
					amount = amount.setScale(2,BigDecimal.ROUND_HALF_UP);
					double roundedValue = amount.doubleValue();
					return true;
				} catch(Exception e){
					Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
					return false;
				}
			}else{
				// Two or more dots always fail.
				return false;
			}
		}
	}

	/**
	 * True for a non-empty string of only ASCII letters and digits.
	 */
	public static boolean isAlphanumericOnly(String str) {

		Pattern pattern = Pattern.compile("^[A-Za-z0-9]+$");
		Matcher matcher = pattern.matcher(str);
		return matcher.find();
	}

	public static boolean hasEnoughEnglishAndNoChinese(String input) {
		boolean hasKeyboardLetter = false;

		Pattern letterPattern = Pattern.compile("^[A-Za-z]+$");

		Pattern chinesePattern = Pattern.compile("[\u4e00-\u9fa5]");
		int letterCount = 0;
		int chineseCount = 0;

		for (int i = 0; i < input.length(); i++) {

			if (letterPattern.matcher(String.valueOf(input.charAt(i))).find()) {
				letterCount++;
			}
			if (chinesePattern.matcher(String.valueOf(input.charAt(i))).find()) {
				chineseCount++;
			}

		}

		if (letterCount >= 2 && chineseCount == 0)
			hasKeyboardLetter = true;

		return hasKeyboardLetter;
	}

	/**
	 * True only when every character is an ASCII digit and the string is non-empty.
	 */
	public static boolean isAllDigits(String input) {
		boolean isAllDigits = false;

		Pattern digitPattern = Pattern.compile("^[0-9]+$");
		int count = 0;

		for (int i = 0; i < input.length(); i++) {

			if (digitPattern.matcher(String.valueOf(input.charAt(i))).find() && !String.valueOf(input.charAt(i)).equals("")
					&& !String.valueOf(input.charAt(i)).equals(" ")) {
				count++;
			}

		}

		if (count == input.length() && count != 0)
			isAllDigits = true;
		return isAllDigits;
	}

	/**
	 * Receives the index the caller passed to a gate method, once all of that gate's checks pass.
	 */
	public static interface IndexCallback {

		public void perform(int index);
	}

	/**
	 * Run by showMessageThen's listener after the message is confirmed.
	 */
	public static interface ActionCallback {
		public void perform();
	}

	/**
	 * Receives the result of the two-button dialogs built by showYesNoDialog and
	 * showConfirmDialog.
	 */
	public static interface ChoiceCallback {
		public void onPositive();

		public void onNegative();
	}

}
