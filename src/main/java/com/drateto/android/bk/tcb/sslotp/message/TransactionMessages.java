/*
 * Maps the banking app's transaction state, message codes, certificate passwords and security
 * settings to strings, flags and enum values, mostly through stateless static methods.
 * getTransactionTypeName reads the SslotpState singleton's categories and picks a localized
 * operation label. getMessageByCode turns numeric codes into string resources, and
 * showMessageDialog and verifyCertificate use it to fill confirm dialogs. verifyCertificate also
 * reads and writes a shared failure counter through Starter and stores results in the SessionInfo
 * singleton. getCategorySecurity and parseSslOtpType read and decode the per-category security
 * settings held in SslotpState.
 */
package com.drateto.android.bk.tcb.sslotp.message;

import android.app.Activity;
import android.content.Context;

import com.miterio.jpki.android.CGUtils;
import com.drateto.android.bk.certificate.CertificateDbHelper;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.Starter;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes.SecurityType;
import com.drateto.android.bk.tcb.ui.CertificateHelper;

import java.util.ArrayList;

/**
 * Holds only static members and is never instantiated here, so every caller shares the one
 * loginFailCount.
 */
public class TransactionMessages {
	
	/**
	 * Package-private and static, but verifyCertificate overwrites it from Starter's stored count
	 * on each call, so the persisted value is the real source and this field only carries it
	 * within one call.
	 */
	static int loginFailCount = 0;
	
	/**
	 * 取得交易作業中文訊息
	 */
	public static String getTransactionTypeName(){
		// Generic fallback label, returned whenever no branch below picks a more specific one.
		String typeName="交易作業";
		
		// The state is read fresh from the singleton at each level, so the result reflects
		// whatever categories were set before this call.
		switch( SslotpState.getInstance().getMainCategory()){
		
			case Hospital:
				typeName="繳費作業";
				break;
			case Mobliebank:
				// Within the mobile bank category, each service category has its own subtype enum.
				// Only the subtypes listed under it change the label; any other subtype keeps the
				// generic one.
				switch(SslotpState.getInstance().getServiceCategory()){
					case Transfer:
						switch(SslotpState.getInstance().getTransferType()){
							case AgreeTransfer:
							case ForwardAgreeTransfer:
							case CurrentAndSavesToDeferral:
							case TwToForeignTransfer:
							case ForeignToTwTransfer:
								typeName="轉帳作業";
								break;
							// Transfer subtypes not listed above, for example a plain non-agreed
							// transfer, fall through here and keep the generic label.
							default:
								break;
						}
						break;
					case Payment:
						switch(SslotpState.getInstance().getPaymentType()){
							case Fee:
							case Cht:
							case TaiwanWater:
							case TaipeiWater:
							case TaiPower:
							case Health:
							case Labor:
							case National:
							case Tuition:
							case FeulTax:
								typeName="繳費作業";
								break;
							// Gets the same payment label as the group above, just through a
							// separate case.
							case TcbCCCard:
								typeName="繳費作業";
								break;
							default:
								break;
						}
						break;
					case Loans:
						switch(SslotpState.getInstance().getLoanType()){
							case PayInterestAndCaptial:
								typeName="繳費作業";
								break;
							default:
								break;
						}
						break;
					case Exchange:
						switch(SslotpState.getInstance().getExchangeType()){
							case TwToForeignTransfer:
							case ForeignToTwTransfer:
							case ForeignDepositTransfer:
							case SynthesisCurrentAcct:
								typeName="轉帳作業";
								break;
							default:
								break;
						}
						break;
					case Ctcard:
						switch(SslotpState.getInstance().getCtCardType()){
							case PersonalCTCardPayLogIn:
								typeName="繳費作業";
								break;
							default:
								break;
						}
						break;
					case Funds:
						switch(SslotpState.getInstance().getFundType()){
							case FundsPurchase:
							case FundRedeem:
							case FundsConvert:
							case FundForwardSearch:
							case FundForwardPurchase:
							case FundForwardRedeem:
							case FundForwardConvert:
								typeName="基金交易作業";
								break;
							default:
								break;
						}
						break;
					// Has no listed subtypes, so every Others transaction keeps the generic label.
					case Others:
						switch(SslotpState.getInstance().getOthersType()){
							default:
								break;
						}
						break;
					default:				
						break;
				}
				break;
			// Hospital and Insurance get the payment label whatever their subtype, without
			// consulting any nested state.
			case Insurance:
				typeName="繳費作業";
				break;
			default:				
				break;
		}
		
		return typeName;
		
	}
	
	/**
	 * 取得不同訊息代碼對應系統訊息
	 * @param code
	 */
	public static String getMessageByCode(Context content, int code){
		
		// Any code not matched below, such as 9999, returns this default resource string instead
		// of throwing.
		String message = content.getResources().getString(R.string.so_message_default);
		
		// Codes are plain int keys with no range rule. Four-digit values such as 1161 or 5801 sit
		// beside their three-digit base codes (116, 580) and select sub-variants of the same
		// message group.
		switch(code){
		
		// Code 0 yields the dialog title string, which showMessageDialog reuses as its title.
		case 0:
			message = content.getResources().getString(R.string.so_message_title);
			break;
			
			case 10:
			message = content.getResources().getString(R.string.so_message_not_empty);
			break;
			case 104:
				message = content.getResources().getString(R.string.so_ssl_change_pasword_query_message_104);
				break;
			case 106:
				message = content.getResources().getString(R.string.so_ssl_change_pasword_query_message_106);
				break;
			case 107:
				message = content.getResources().getString(R.string.so_ssl_change_pasword_query_message_107);
				break;
			case 108:
				message = content.getResources().getString(R.string.so_ssl_change_pasword_query_message_108);
				break;
			case 109:
				message = content.getResources().getString(R.string.so_ssl_change_pasword_query_message_109);
				break;
			
			case 100:
				message = content.getResources().getString(R.string.so_device_authenticate_boundid3_message_100);
				break;
				
			case 110:
				message = content.getResources().getString(R.string.so_otp_service_info_msg_110);
				break;
			case 113:
				message = content.getResources().getString(R.string.so_otp_service_query_msg_113);
				break;
			
			case 115:
				message = content.getResources().getString(R.string.so_otp_service_query_msg_115);
				break;
			case 116:
				message = content.getResources().getString(R.string.so_otp_service_query_msg_116);
				break;
			case 1161:
				message = content.getResources().getString(R.string.so_otp_service_query_msg_116_1);
				break;
			case 117:
				message = content.getResources().getString(R.string.so_otp_service_confirm_msg_117);
				break;
			case 118:
				message = content.getResources().getString(R.string.so_otp_service_confirm_msg_118);
				break;
			case 1181:
				message = content.getResources().getString(R.string.so_otp_service_result_msg_118_1);
				break;
			case 119:
				message = content.getResources().getString(R.string.so_otp_service_query_msg_119);
				break;
			case 120:
				message = content.getResources().getString(R.string.so_otp_service_query_msg_120);
				break;
			
			case 125://轉帳交易
				message = content.getResources().getString(R.string.so_mobilebank_transfer_125);
				break;
			
			case 127://轉帳交易
				message = content.getResources().getString(R.string.so_mobilebank_transfer_127);
				break;
			case 129://轉帳交易
				message = content.getResources().getString(R.string.so_mobilebank_transfer_129);
				break;
			case 130://轉帳交易
				message = content.getResources().getString(R.string.so_mobilebank_transfer_130);
				break;
			case 131://轉帳交易
				message = content.getResources().getString(R.string.so_mobilebank_transfer_131);
				break;
			case 132://轉帳交易
				message = content.getResources().getString(R.string.so_mobilebank_transfer_132);
				break;
			case 133://轉帳交易
				message = content.getResources().getString(R.string.so_mobilebank_transfer_133);
				break;
			case 134://轉帳交易
				message = content.getResources().getString(R.string.so_mobilebank_transfer_134);
				break;
			case 135://轉帳交易
				message = content.getResources().getString(R.string.so_mobilebank_transfer_135);
				break;
	
			case 136://轉帳交易
				message = content.getResources().getString(R.string.so_mobilebank_transfer_136);
				break;
			case 137://轉帳交易
				message = content.getResources().getString(R.string.so_mobilebank_transfer_137);
				break;
			case 138://轉帳交易
				message = content.getResources().getString(R.string.so_mobilebank_transfer_138);
				break;
			case 139://轉帳交易
				message = content.getResources().getString(R.string.so_mobilebank_transfer_139);
				break;
			case 140://轉帳交易
				message = content.getResources().getString(R.string.so_mobilebank_transfer_140);
				break;
			case 141://轉帳交易
				message = content.getResources().getString(R.string.so_mobilebank_transfer_141);
				break;
			case 142://轉帳交易
				message = content.getResources().getString(R.string.so_mobilebank_transfer_142);
				break;
			case 143://轉帳交易
				// Query codes map to resource names that do not follow the code number; 143 uses
				// query_001, and 1431 through 1433 use query_002 to query_004.
				message = content.getResources().getString(R.string.so_mobilebank_transfer_query_001);
				break;
			case 1431://轉帳交易
				message = content.getResources().getString(R.string.so_mobilebank_transfer_query_002);
				break;
			case 1432://轉帳交易
				message = content.getResources().getString(R.string.so_mobilebank_transfer_query_003);
				break;
			case 1433://轉帳交易
				message = content.getResources().getString(R.string.so_mobilebank_transfer_query_004);
				break;
				case 1434://轉帳交易
				message = content.getResources().getString(R.string.so_mobilebank_transfer_query_001_1);
				break;
						
			case 144:
				message = content.getResources().getString(R.string.so_mobilebank_transfer_confirm_001);
				break;
			case 146:
				message = content.getResources().getString(R.string.so_mobilebank_transfer_confirm_003);
				break;
			case 147:
				message = content.getResources().getString(R.string.so_mobilebank_transfer_confirm_004);
				break;
			case 148:
				message = content.getResources().getString(R.string.so_mobilebank_transfer_confirm_005);
				break;
			case 149:
				message = content.getResources().getString(R.string.so_mobilebank_transfer_confirm_006);
				break;
			case 150:
				message = content.getResources().getString(R.string.so_mobilebank_transfer_confirm_007);
				break;
			case 52:
				message = content.getResources().getString(R.string.so_mobilebank_transfer_confirm_008);
				break;
				
			case 297:
				message = content.getResources().getString(R.string.so_mobilebank_exchange_297);
				break;
			case 200:
				message = content.getResources().getString(R.string.so_mobilebank_paycost_200);
				break;
			case 201:
				message = content.getResources().getString(R.string.so_mobilebank_paycost_201);
				break;
				
			case 213:
				message = content.getResources().getString(R.string.so_payment_213);
				break;
				
			case 1101:
				message = content.getResources().getString(R.string.so_otp_service_apply_check);
				break;
				
			case 573:
				message = content.getResources().getString(R.string.so_security_msg_573);
				break;
			case 572:
				message = content.getResources().getString(R.string.so_security_msg_572);
				break;
			
			case 576:
				message = content.getResources().getString(R.string.so_otp_service_576);
				break;
			case 577:
				message = content.getResources().getString(R.string.so_mobilebank_device_bundle_577);
				break;
			case 578:
				message = content.getResources().getString(R.string.so_mobilebank_device_bundle_578);
				break;
			case 579:
				message = content.getResources().getString(R.string.so_mobilebank_device_bundle_579);
				break;			
	
			case 580:
				message = content.getResources().getString(R.string.so_device_bundle_msg_580);
				break;	
			case 5801:
				message = content.getResources().getString(R.string.so_device_bundle_msg_580a);
				break;
			case 5802:
				message = content.getResources().getString(R.string.so_device_bundle_msg_580b);
				break;
			case 581:
				message = content.getResources().getString(R.string.so_device_bundle_service_581);
				break;
			
				
			//醫院繳費
			case 558:			
				message = content.getResources().getString(R.string.so_hospital_insurance_558);
				break;
			case 560:
				message = content.getResources().getString(R.string.so_hospital_insurance_560);
				break;
				
			case 801:
				message = content.getResources().getString(R.string.so_identity_8_agree_1);
				break;
			case 802:
				message = content.getResources().getString(R.string.so_identity_8_agree_2);
				break;
			case 803:
				message = content.getResources().getString(R.string.so_identity_8_agree_3);
				break;
			case 804:
				message = content.getResources().getString(R.string.so_identity_8_agree_4);
				break;
			case 805:
				message = content.getResources().getString(R.string.so_identity_8_agree_5);
				break;
			case 806:
				message = content.getResources().getString(R.string.so_identity_8_agree_6);
				break;
			case 807:
				message = content.getResources().getString(R.string.so_identity_8_agree_7);
				break;
				
			case 808:
				message = content.getResources().getString(R.string.so_identity_8_agree_8);
				break;
				
			case 809:
				message = content.getResources().getString(R.string.so_identity_8_non_agree_1);
				break;
			case 810:
				message = content.getResources().getString(R.string.so_identity_8_non_agree_2);
				break;
			case 811:
				message = content.getResources().getString(R.string.so_identity_8_non_agree_3);
				break;
			case 812:
				message = content.getResources().getString(R.string.so_identity_8_non_agree_4);
				break;
				
			case 813:
				message = content.getResources().getString(R.string.so_identity_8_all);
				break;
				
			case 50:
				message = content.getResources().getString(R.string.so_message_ca_length);
				break;
			case 51:
				message = content.getResources().getString(R.string.errorCertificateCode);
				break;
				
			default:
				break;
		
		}
		
		return message;
	
	}
	
	
	/**
	 * Appends one space per loop until the string reaches n characters, e.g. ("ab", 4) gives "ab
	 * ". If n is less than or equal to the current length, the input is returned unchanged. s must
	 * not be null.
	 */
	public static String padRight(String s, int n) {
	     while (s.length() < n) {
	    	 s = s + " ";
	     }
	     return s;
	}
	
	/**
	 * 顯示訊息
	 * @param context
	 * @param code
	 */
	public static void showMessageDialog(Activity context, int code)
	{
		// Title and body both come from getMessageByCode, so an unmapped code still shows a dialog
		// with the default message.
		DialogHelper.showConfirmDialog(context, 
				getMessageByCode(context, 0), 
				getMessageByCode(context, code), 
				new DismissOnlyListener());
	}
	
	/**  驗證錯誤代碼
	 * @param nErrorCode
	 * @return Boolean
	 */
	public static boolean isValidCode(final int nErrorCode)
	{
		// Returns true only for the eight codes 6666661 through 6666668; 6666669 and every other
		// value return false.
		boolean result = false;
		
		switch(nErrorCode)
		{                         
		case 6666661:
		case 6666662:
		case 6666663:
		case 6666664:
		case 6666665:   
		case 6666666: 
		case 6666667: 
		case 6666668: 	
			result = true;
			break;
		case 6666669:
			result = false;
			break;
		default:
			result = false;
			break;
		}
		
		return result;
	}
	/**     驗證憑證密碼
	 * @param context
	 * @param originalPassword
	 * @return boolean 
	 */
	public static boolean verifyCertificate(Activity context, String originalPassword)
	{
		// Title for both error dialogs below; the empty-password path shows no dialog and just
		// returns false.
		String title = context.getResources().getString(R.string.so_message_title);
		boolean validFlag = true;
		//空值不允許進入下一步
		if("".equals(originalPassword))
		{
			// An empty password fails silently. A null password is not caught here and would throw
			// on the length check below.
			validFlag = false;
		}
		//確認密碼長度
		else if(!(originalPassword.length() >= 4 && originalPassword.length() <= 12))
		{
			// Lengths outside 4 to 12 inclusive are rejected with message code 50, e.g. a
			// 3-character or 13-character password.
			validFlag = false;
			DialogHelper.showConfirmDialog(context, title, getMessageByCode((Context)context,
					50), new CloseDialogListener());
		}
		else
		{   
			// Loads the persisted failure count so that failures carry across calls and app
			// sessions, not just this static field.
			loginFailCount = Starter.getInstance().getCertErrorCount();
			
			String savePassword = "";
			String serialNum = "";
			
			CertificateDbHelper certificateDbHelper = new CertificateDbHelper(context);
			
			// Takes the stored certificate_sign value for this device's UUID. When rows exist,
			// only the first one is used, and savePassword stays empty when none match.
			ArrayList<String> pwdList = certificateDbHelper.queryList("dratetoEncryptCertificate", 
					new String[]{"certificate_sign"}, 
					" user_id=?" +
					" ", 
					new String[]{ String.valueOf(SessionInfo.getInstance().getDeviceUuid()) },
					null, null, null,null);
			
			
			if(pwdList != null && pwdList.size() > 0)
			{
				savePassword = pwdList.get(0);
			}
				
			// A result of 0 means the certificate sign succeeded; any other value is an error code
			// that CertificateHelper later turns into text.
			int nSDKResult = Starter.getInstance().generateCertificateSign(originalPassword);

			if ( nSDKResult != 0 ) {
				loginFailCount = loginFailCount+1;
			}
			else {
				// Success resets the counter only while it is below 3. Once it reaches 3, a
				// correct password leaves it at 3, so the check below still fails. Example: stored
				// 2, success gives 0 and the password is accepted; stored 3, success keeps 3 and
				// the password is rejected.
				if(loginFailCount < 3){
					loginFailCount = 0;
				}
			}
			// Written back on every attempt, success or failure, so the next call sees the updated
			// count.
			Starter.getInstance().saveCertErrorCount(loginFailCount);
					
			// Both conditions are required: a correct password after three or more failures is
			// still refused.
			if(nSDKResult == 0&&loginFailCount<3)
			{
				SessionInfo.getInstance().setRegionCode(originalPassword);
				
				CGUtils cgUtils = new CGUtils();
				
				// Derives the serial number from the stored sign value fetched above, not from the
				// typed password, and stores it in the session.
				serialNum = cgUtils.CertGetSerialNumber(savePassword);
				
				SessionInfo.getInstance().setPinCode(serialNum);	
				
				validFlag = true;
				
			}
			else
			{
				// On rejection, the dialog text comes from the SDK result code. When the lockout
				// count blocks a correct password, that code is 0.
				validFlag = false;
				DialogHelper.showConfirmDialog(context, 
						title, 
						CertificateHelper.getErrorMessage(context, nSDKResult),
						new SerialNumberListener(savePassword, 3));
			}
		}
		
		return validFlag;
		
	}
	
	public static String[] getCategorySecurity(String name)
	{
		// Always returns three entries in the order name, Dtxis value, Ndtxis value.
		String[] security = new String[3];
		
		// These stay empty strings when no category matches, so callers get empty values rather
		// than null.
		String snr = "";
		String sdr = "";
		// Scans only the first arraySize slots of the parallel arrays and stops at the first
		// matching CategoryId. If an id is duplicated, later entries are ignored.
		for ( int i=0; i < SslotpState.getInstance().getSecurityInfo().arraySize; i++ ) {
			
			if ( name.equals(SslotpState.getInstance().getSecurityInfo().CategoryId[i]) ) {
				sdr = SslotpState.getInstance().getSecurityInfo().DtxisSecurityOpen[i];
				snr = SslotpState.getInstance().getSecurityInfo().NdtxisSecurityOpen[i];
				break;
			}
		}		
		
		// The name is echoed back even when it was not found. A null name would throw on the
		// equals call above.
		security[0] = name;
		security[1] = sdr;
		security[2] = snr;
		
		return security;
		
	}
	
	public static SecurityType parseSslOtpType(String securityTypeRawString)
	{
		// Default for any string not matched below, so unknown or reordered input maps to Null
		// instead of throwing.
		SecurityType securityType = SecurityType.Null;
		
		// Matching is exact string equality with no trimming or reordering, so "2,1" or "1, 2"
		// yield Null. A null argument throws.
		if (securityTypeRawString.equals("0"))
		{
			securityType = SecurityType.Null;
		}
		else if (securityTypeRawString.equals("1"))
		{
			securityType = SecurityType.SSL;
		}
		else if (securityTypeRawString.equals("2"))
		{
			securityType = SecurityType.CA;
		}
		else if (securityTypeRawString.equals("3"))
		{
			securityType = SecurityType.OTP;
		}
		else if (securityTypeRawString.equals("1,2")) 
		{
			// Comma-joined digits map to combined types, e.g. "1,3" is SSL plus OTP; only the
			// ascending combinations listed here are recognized.
			securityType = SecurityType.SSL_CA;
		}       
		else if (securityTypeRawString.equals("1,3")) 
		{
			securityType = SecurityType.SSL_OTP;
		}       
		else if (securityTypeRawString.equals("2,3")) 
		{
			securityType = SecurityType.CA_OTP;
		}       
		else if (securityTypeRawString.equals("1,2,3")) 
		{
			securityType = SecurityType.SSL_CA_OTP;
		}
		
		return securityType;
	}
	
}
