/*
 * Holds the process-wide session state in one lazily created instance: request identity, login and
 * timeout flags, transfer and payment fields filled in by screens, and tables of server error
 * codes. sendTelegram combines the stored app id, language, version and platform with a request's
 * data through ConnRequestBuilder and sends the result on a new ConnectionTask. showErrorDialog
 * chooses a dialog and its button listener from the error code, and reset clears the login state
 * when a session ends. Several getters under other names read the same private fields, so a write
 * through one name shows up through the others.
 */
package com.drateto.android.bk.conn;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.Starter;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;

import java.util.ArrayList;
import java.util.Locale;

public class SessionInfo {

	private static SessionInfo instance;
	
	private AppConfig.Environment2 transactionType = AppConfig.Environment2.NULL;
	private String merchantCode = "";
	private String authCode = "";
	public String tcbFlag;
	private String refNo = "";
	public String transferFlag;
	public String statusText = "";
	public String errorMessage = "";
	public String errorCode = "";
	public String dateText = "";
	public String fund08DefaultUrl = "";
	public String fee = "";
	public String amountText = "";
	public String total = "";
	public String cardNo = "";
	public String recipientName = "";
	public String bankCode = "";
	public String branchName = "";
	public String accountNo = "";
	public String userAccount = "";	
	public String memo = "";
	public String serialNo = "";
	public String phoneNo = "";
	public String otpCode = "";
	private String deviceUuid;

	public String idNumber = "";
	public String sessionToken = "";
	public String errorDetail = "";

	public String deviceId;
	public String telUrl1;
	public String telUrl2;
	public String tradeCode;
	public String userName;
	public String transferAmount;
	public String payeeName;
	public String payeeAccount;
	public String payerAccount;
	public String bankName;
	public String branchCode;
	public String txnDate;
	public String txnTime;
	public String certSerial;
	public String cardType;
	public String cardNumber;
	public String merchantId;
	public String merchantName;
	public String expireDate;
	public String cvv;
	private String dateTime;
	public String sessionKey;
	private String appId = "";
	public String telegramId;
	public String defaultRemindUrl;
	public String fundUrl;
	public String currency;
	public String maxPayDateCount;
	private String authToken = "";
	private String locale = "";
	private String regionCode = "";
	private String pushKey = "";
	private boolean sslEnabled = false;
	private boolean otpRequired = false;
	private boolean biometricEnabled = false;
	private int retryCount = 0;
	/**
	 * showErrorDialog checks these lists in order. 9045, 9047, 9066 and 5011 are in both the
	 * confirm and the vip list, so forceUpdate alone decides which listener they get, while 9041
	 * matches only when forceUpdate is false.
	 */
	private String[] infoErrorCodes = new String[] {"ERR19501", "ERR10001", "ERR10011", "ERR5012"};
	private String[] warningErrorCodes = new String[] {"9049", "9050", "9051", "9068"};
	private String[] confirmErrorCodes = new String[] {"9041", "9045", "9047", "9066", "5011"};
	private String[] vipErrorCodes = new String[] {"9045", "9047", "9066", "5011"};
	/**
	 * Checked before every list, so this code always gets the non-cancelable dialog with the
	 * update button.
	 */
	private String updateErrorCode = "ERR10006";
	public String ntuhTrnsFlag = "";

	private String transactionDate;
	private boolean loggedIn = false;
	private boolean pinRequired = false;
	private boolean scanEnabled = false;
	private boolean forceUpdate = false;
	private String pinCode = "";
	private String languageName = "";
	private String transCode = "";
	private String platformType;
	public String userId = "";
	public String languageCode;
	private boolean enabled = true;

	public ArrayList treatments = null;
	Handler uiHandler;
	
	/**
	 * Only the exact string Y counts, so null or a lower-case y gives false; isTransferFlag
	 * follows the same rule.
	 */
	public boolean isTcbFlag()
	{
		return "Y".equals(tcbFlag);
	}
	
	private String requestTime = "";
	private boolean timeoutFlag = false;
	
	public void setDeviceUuid(String deviceId)
	{
		this.deviceUuid = deviceId;
	}
	
	public AppConfig.Environment2 getTransactionType()
	{
		return transactionType;
	}

	public String getMerchantCode() {
		return merchantCode;
	}
	
	public String getAuthCode()
	{
		return authCode;
	}
	
	public String getRefNo()
	{
		return refNo;
	}
	private SessionInfo() {}
	
	/**
	 * Synchronized, so concurrent first calls still create a single object; the fields themselves
	 * are not guarded.
	 */
	public static synchronized SessionInfo getInstance()
	{
		if(instance == null) instance = new SessionInfo();
		return instance;
	}
	
	/**
	 * Must run before sendTelegram, whose request uses appId, languageName and appVersion;
	 * languageName is the display name of the default locale's language, not a code.
	 */
	public void init(Context context, TelephonyManager telephonyManager, String versionName)
	{
		this.appId = Starter.getDeviceIdentifier(context);
	    this.languageName = Locale.getDefault().getDisplayLanguage();
	    this.appVersion = versionName;
	}
		
	public void setUiHandler(Handler uiHandler)
	{
		this.uiHandler = uiHandler;
	}
	
	public void sendTelegram(ResponseListener listener, IData data)
	{
		// The request id is the current time in milliseconds as text, and each call creates its
		// own ConnectionTask, so the response goes to the listener passed here.
		String requestId = ""+System.currentTimeMillis();
		String requestJson;
		requestJson = ConnRequestBuilder.buildRequest(requestId, appId, languageName, appVersion, getPlatformType(), data);
		new ConnectionTask(listener).sendRequest(data.getTelegramID(), requestJson);
	}
	
	/** The logout question ("您確定要登出嗎?") over the screen; yes ends the session. */
	public void logout(Activity activity)
	{
		UiHelper.showLogoutDialog(activity);
	}

	public void setTransCode(String transCode)
	{
		// Throws NullPointerException when transCode is null.
		this.transCode = transCode.toUpperCase();
	}
	
	public void setScanEnabled(boolean scanEnabled)
	{
		this.scanEnabled = scanEnabled;
	}
	
	public boolean isScanEnabled()
	{
		return this.scanEnabled;
	}

	/**
	 * Reads NTUH_TRNS_FLAG from the TcbTelData preferences on every call and, as a side effect,
	 * stores it in ntuhTrnsFlag; only Y returns true.
	 */
	public boolean isNtuhTrns(Activity activity){
		SharedPreferences preferences = activity.getSharedPreferences("TcbTelData", 0);
		ntuhTrnsFlag = preferences.getString("NTUH_TRNS_FLAG", "");

		return "Y".equals(ntuhTrnsFlag);
	}

	/**
	 * Returns true when the code led to a dialog and false when it is in no list, which leaves the
	 * caller to report the message.
	 */
	public boolean showErrorDialog(final Activity activity, final String message, final String errorCode)
	{
		if(updateErrorCode.equals(errorCode)){
			DialogInterface.OnClickListener onClickListener =new UpdateClickListener(this, activity);
			// setCancelable(false) stops the back key and outside touches from closing it, and the
			// key listener also swallows Search, so the user has to press the update button.
			new AlertDialog.Builder(activity)
							.setTitle("訊息通知")
							.setMessage(message)
							.setCancelable(false)
							.setOnKeyListener(new KeyBlockListener(this))
							.setPositiveButton("更新", onClickListener).show();
			return true;
		}

		for(String item:infoErrorCodes) {
			if(item.equals(errorCode)) {
				// The listener for these codes resets the session and finishes the activity.
				DialogHelper.showConfirmDialog(activity, "訊息通知", message, new DismissClickListener(this, activity));
				return true;
			}
		}

		for(String item:warningErrorCodes) {
			if(item.equals(errorCode)) {
				DialogHelper.showConfirmDialog(activity, "訊息通知", message, new ConfirmClickListener(this, message));
				return true;
			}
		}

		if(!forceUpdate) {
			for(String item:confirmErrorCodes) {
				if(item.equals(errorCode)) {
					DialogHelper.showConfirmDialog(activity, "訊息通知", message, new CancelClickListener(this, message));
					return true;
				}
			}
		}

		if(forceUpdate) {
			for(String item:vipErrorCodes) {
				if(item.equals(errorCode)) {
					DialogHelper.showConfirmDialog(activity, "訊息通知", message, new NoticeClickListener(this, message));
					return true;
				}
			}
		}
		
		return false;
	}
		
	public void setTelegramId(String telegramId)
	{
		this.telegramId = telegramId;
	}
	
	public void setPinRequired(boolean isPinRequired)
	{
		this.pinRequired = isPinRequired;
	}
	
	public boolean isPinRequired()
	{
		return this.pinRequired;
	}
	
	/**
	 * toUpperCase throws on null, so every caller, including setCertificateSerialNo and reset,
	 * must pass a string; ab12 is stored as AB12.
	 */
	public void setPinCode(String pinCode)
	{
		this.pinCode = pinCode.toUpperCase();
	}
	
	public void setLoggedIn(boolean loggedIn)
	{
		this.loggedIn = loggedIn;
	}
	
	public boolean isLoggedIn()
	{
		return this.loggedIn;
	}
	
	public String getPinCode()
	{
		return this.pinCode;
	}
	
	public void setPushKey(String key)
	{
		this.pushKey = key;
	}
	
	public void setForceUpdate(boolean flag)
	{
		this.forceUpdate = flag;
	}
	
	public String getTelegramId()
	{
		return this.telegramId;
	}
	
	public void setRegionCode(String code)
	{
		this.regionCode = code;
	}
	
	public void setTimeoutFlag(boolean timeoutFlag)
	{
		this.timeoutFlag = timeoutFlag;
	}
	
	public String getPushKey()
	{
		return this.pushKey;
	}

	/**
	 * Only the exact string 1 turns the flag on, while null, 0 or anything else turns it off; the
	 * OTP and biometric setters follow the same rule.
	 */
	public void setSslEnabled(String sslEnabled) 
	{
		if (sslEnabled != null && sslEnabled.equals("1")) {
			this.sslEnabled = true;
		} else {
			this.sslEnabled = false;
		}
	}
	
	public void setLocale(String locale)
	{
		this.locale = locale;
	}

	public String getRegionCode()
	{
		return this.regionCode;
	}
	
	public void setOtpRequired(String otpRequired) 
	{
		if (otpRequired != null && otpRequired.equals("1")) {
			this.otpRequired = true;
		} else {
			this.otpRequired = false;
		}
	}
		
	/**
	 * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, and the
	 * old count then stays in place.
	 */
	public void setRetryCount(String retryCountString) 
	{
		retryCount = Integer.parseInt(retryCountString);
	}

	public boolean isTransferFlag()
	{
		return "Y".equals(transferFlag);
	}
	
	public void setRequestTime(String requestTime) 
	{
		this.requestTime = requestTime;
	}

	public String getAppId()
	{
		return this.appId == null ? "" : this.appId;
	}

	public String getRequestTime()
	{
		return this.requestTime;
	}
	
	/**
	 * Also clears the login flag and session key, so isLoggedIn is false as soon as a timeout is
	 * recorded.
	 */
	public void markTimeout() 
	{
		timeoutFlag = true;
		loggedIn = false;
		sessionKey = null;
	}
	
	public boolean isTimeoutFlag() 
	{
		return timeoutFlag;
	}
	
	public String getLocale()
	{
		return this.locale;
	}
	
	private String appVersion = "1.00.0000";
	public String getAppVersion()
	{
		return this.appVersion;
	}
	public void setAppVersion(String appVersion)
	{
		this.appVersion = appVersion;
	}

	public void setBiometricEnabled(String biometricEnabled) 
	{
		if (biometricEnabled != null && biometricEnabled.equals("1")) {
			this.biometricEnabled = true;
		} else {
			this.biometricEnabled = false;
		}
	}

	public String getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}
	
	public void setAuthToken(String authToken)
	{
		this.authToken = authToken;
	}
	
	public void setPlatformType(String platformType) 
	{
		this.platformType = platformType;
	}
	
	public String getAuthToken()
	{
		return this.authToken;
	}

	/**
	 * Leaves the transfer fields, the device UUID and appId alone, so those outlive the session.
	 */
	public void reset() 
	{
		this.sslEnabled = false;
		this.otpRequired = false;
		this.biometricEnabled = false; 
		// This 0 is overwritten by the assignment of 2 below, so a reset session reports a retry
		// count of 2.
		this.retryCount = 0;
		this.timeoutFlag = false;
		this.loggedIn = false;
		this.pushKey = "";
		sessionKey = null;
		// Instances come only from getInstance, so these calls clear this same object's locale,
		// region code, pin code and auth token; setPinCode needs the non-null empty string.
		SessionInfo.getInstance().setLocale("");
		SessionInfo.getInstance().setRegionCode("");
		SessionInfo.getInstance().setPinCode("");
		SessionInfo.getInstance().setAuthToken("");
		this.retryCount = 2;
		// Also resets the SSL OTP state and clears any URL override set on ConnectionTask.
		SslotpState.getInstance().reset();
		ConnectionTask.setUrlOverride("");
	}
	
	/**
	 * A null platform type falls back to 1, which sendTelegram sends and getSessionId also
	 * returns.
	 */
	public String getPlatformType()
	{
		return platformType == null ? "1" : platformType;
	}
	
	public String getDeviceUuid()
	{
		// A null UUID becomes an empty string, which RsaKeyManager then uses in its preference
		// file name and certificate query.
		return deviceUuid == null ? "" : deviceUuid;
	}

	// The names the certificate-password check (TransactionMessages) uses: the user id, the
	// certificate's protection password (the key password) and its serial number.
	public String getUserId()
	{
		return getDeviceUuid();
	}

	/** The non-agreed account flag (F1000101 isNAAcct) under the name the transfer-type check reads. */
	public boolean isBiondEnabled()
	{
		return isBiometricEnabled();
	}

	/**
	 * regionCode is one slot behind several names: setRegionCode and setCertificatePassword write
	 * it, getRegionCode, getPassword and getPk8Key read it, and reset empties it.
	 */
	public String getPassword()
	{
		return regionCode;
	}

	public AppConfig.Environment2 getServiceCode()
	{
		return getTransactionType();
	}

	public void setCertificatePassword(String password)
	{
		setRegionCode(password);
	}

	/**
	 * pinCode is shared in the same way: this setter, setPinCode and reset write it, getPinCode
	 * and getCertSN read it, and it is always stored in upper case.
	 */
	public void setCertificateSerialNo(String serialNo)
	{
		setPinCode(serialNo);
	}

	// The names ConnRequestBuilder reads the session's values under.
	public String getCustId()
	{
		return getDeviceUuid();
	}

	/**
	 * authToken is returned here as the certificate CN, and locale below as the private key, so
	 * setAuthToken and setLocale change what these methods return.
	 */
	public String getCertCN()
	{
		return authToken;
	}

	public String getPrivateKey()
	{
		return locale;
	}

	public String getPk8Key()
	{
		return regionCode;
	}

	public String getCertSN()
	{
		return pinCode;
	}

	/**
	 * requestTime is returned as the connection id, and platformType, with its fallback of 1, as
	 * the session id.
	 */
	public String getConnId()
	{
		return requestTime;
	}

	public String getSessionId()
	{
		return getPlatformType();
	}
	
	/**
	 * Turns a value shaped like YYYY-MM-DDThh:mm:ss.fff into YYYY/MM/DD hh:mm:ss by replacing T
	 * and the dashes, then cutting at the first dot; with no dot, or a dot at index 0, the stored
	 * value is empty. A null argument throws NullPointerException.
	 */
	public void setDateTime(String dateTime)
	{
	    dateTime = dateTime.replace("T", " ");
	    dateTime = dateTime.replace("-", "/");
	    if(dateTime.indexOf(".") > 0){
	        this.dateTime = dateTime.substring(0,dateTime.indexOf("."));
	    }else{
	        this.dateTime = "";
	    }
	}

	 // 將西元年轉為民國年
	 public String getRocDate()
	 {
		 String rocDate = "";
		 
		 try {
			 // Subtracts 1911 from the first four characters and keeps the rest, so a string
			 // starting 2000/ gives 89/; a null, short or non-numeric value lands in the catch and
			 // returns an empty string.
			 int rocYear = Integer.parseInt(dateTime.substring(0,4)) - 1911;
			 rocDate = rocYear + dateTime.substring(4);
		 } catch (Exception e) {
		 }

	     return rocDate;
	 }

	public String getDateTime(){
	     return this.dateTime;
    }
	
	public boolean isSslEnabled() 
	{
		return sslEnabled;
	}

	public boolean isOtpRequired() 
	{
		return otpRequired;
	}
	/**
	 * Only the exact codes M001 to M008 map to constants; null, lower case or any other code sets
	 * the type to NULL.
	 */
	public void setTransactionType(String transactionType){
		if ("M001".equals(transactionType)) {
			this.transactionType = AppConfig.Environment2.M001;
		} else if ("M002".equals(transactionType)) {
			this.transactionType = AppConfig.Environment2.M002;
		} else if ("M003".equals(transactionType)) {
			this.transactionType = AppConfig.Environment2.M003;
		} else if ("M004".equals(transactionType)) {
			this.transactionType = AppConfig.Environment2.M004;
		}else if ("M005".equals(transactionType)) {
			this.transactionType = AppConfig.Environment2.M005;
		}else if ("M006".equals(transactionType)) {
			this.transactionType = AppConfig.Environment2.M006;
		}else if ("M007".equals(transactionType)) {
			this.transactionType = AppConfig.Environment2.M007;
		}else if ("M008".equals(transactionType)){
			this.transactionType = AppConfig.Environment2.M008;
		} else {
			this.transactionType = AppConfig.Environment2.NULL;
		}
	}
	public int getRetryCount() 
	{
		// When AppConfig.getUpdateCheck is true, the stored count is ignored and 2 is returned.
		if (AppConfig.getUpdateCheck()) {
			return 2; 
		} else { 
			return retryCount;
		}
	}

	public void setMerchantCode(String merchantCode){
		this.merchantCode = merchantCode;
	}
	
	public boolean isBiometricEnabled() 
	{
		return biometricEnabled;
	}
	
	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public void setRefNo(String refNo){
		this.refNo = refNo;
	}
}
