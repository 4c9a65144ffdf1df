/*
 * Routes network replies, delivered as Message objects, into the login, activation, certificate
 * and URL flows of the Starter activity. Each reply goes first to Starter.handleResponse; only
 * when that declines does the handler branch on the telegram type of message.obj. The branches
 * update the shared SessionInfo singleton, the local certificate database and the UI. Some replies
 * chain further work: an F1000102 reply leads to an F1000101 login telegram, and F1000101 or
 * F1000104 replies hand control to SslotpState. Dialog listeners built here receive this handler
 * so they can reach its Starter when clicked.
 */
package com.drateto.android.bk.tcb;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.miterio.jpki.android.CGUtils;
import com.drateto.android.bk.certificate.CertificateDbHelper;
import com.drateto.android.bk.certificate.CertificateUpdateDbHelper;
import com.drateto.android.bk.conn.ConnectionTask;
import com.drateto.android.bk.conn.RsaKeyManager;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.depositsearch.MobileBank;
import com.drateto.android.bk.mobilebank.hospital.HospitalFunction;
import com.drateto.android.bk.mobilebank.hospital.NTUHFunctionList;
import com.drateto.android.bk.mobilebank.hospital.WebActivity;
import com.drateto.android.bk.object.F1000100;
import com.drateto.android.bk.object.F1000101;
import com.drateto.android.bk.object.F1000102;
import com.drateto.android.bk.object.F1000104;
import com.drateto.android.bk.object.F1000201;
import com.drateto.android.bk.object.FD000101;
import com.drateto.android.bk.object.FD000102;
import com.drateto.android.bk.object.FD000401;
import com.drateto.android.bk.object.FG000501;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.ui.UiHelper;

import java.util.ArrayList;

/**
 * Handles callbacks from network operations in the Android activity framework.
 */
class ResponseHandler extends Handler {

	// ==================== fields ====================

	/**
	 * The primary starting location.
	 */
	final Starter starter;

	// ==================== constructor ====================

	ResponseHandler(final Starter starter) {
		// The no-argument Handler constructor binds to the Looper of the constructing thread, so
		// this object must be created on a thread that has one, such as the UI thread.
		super();

		this.starter = starter;
	}

	// ==================== Handler ====================

	@Override
	public void handleMessage(final Message message) {

		/* try default handling */
		if (starter.handleResponse(message.obj)) {
			/* successful default handling */
			starter.dismissProgress();
		}

		/* handle custom telegram responses */
		else if (message.obj instanceof F1000102) {
			// F1000102 reply: a non-empty nbCert becomes the session push key and is combined with
			// the stored key password to build the password of an F1000101 login telegram; a null
			// or empty value ends handling silently.
			F1000102 info = (F1000102) message.obj;

			if (info.nbCert == null || info.nbCert.equals("")) {
			} else {
				String nbCert = info.getNbCert();
				SessionInfo.getInstance().setPushKey(info.getNbCert());
				// Continues only when the value returned by the getter and the user's key password
				// are both non-empty.
				if (nbCert == null || nbCert.equals("") || starter.userKeyPass == null || starter.userKeyPass.equals("")) {
				} else {

					CGUtils cguil = new CGUtils();
					String cert = cguil.CertEncrypt(nbCert, starter.userKeyPass, 0x0);
					// All three user fields must be non-null before the login telegram is built;
					// otherwise nothing is sent and progress stays shown.
					if (starter.userId == null || starter.userCode == null || starter.userKeyPass == null) {
					} else {

						F1000101 f1000101 = new F1000101();

						// The customer id is stored as the session device UUID, which later
						// certificate updates and deletions use as their user_id key.
						SessionInfo.getInstance().setDeviceUuid(starter.userId);

						f1000101.setCustId(starter.userId);
						f1000101.setUserId(starter.userCode);
						f1000101.setPassword(cert);

						starter.loadCertificates();
						SessionInfo.getInstance().sendTelegram(starter, f1000101);
					}
				}
			}
		} else if (message.obj instanceof F1000101) {
			// F1000101 login reply: it is stored on SslotpState, whose info the F1000104 branch
			// later edits, and its flags are copied into SessionInfo. isMobileFlag and
			// validateResult then choose between the activation prompt, a successful login and a
			// password error.
			F1000101 info = (F1000101) message.obj;
			SslotpState.getInstance().info = info;
			// With the header setting on, the reply's userCode becomes the session transaction
			// type, which LogoutResetListener and the FD000401 branch later compare against M002.
			if (AppConfig.getShowHeader()) {
				if (info != null)
					SessionInfo.getInstance().setTransactionType(info.userCode);
			}

			SessionInfo.getInstance().setSslEnabled(info.isTax);
			SessionInfo.getInstance().setOtpRequired(info.isAAcct);
			SessionInfo.getInstance().setBiometricEnabled(info.isNAAcct);
			SessionInfo.getInstance().setRetryCount(info.isNonSet);
			SessionInfo.getInstance().setMerchantCode(info.cnEndDate);
			SessionInfo.getInstance().setPlatformType(info.sessionId);


			if (info.validateResult == null || info.validateResult.equals("")) {

			} else {

				// isMobileFlag "0" means the service is not activated yet: progress is hidden, a
				// PIN is marked required and an activation prompt is shown, with
				// MobileBankCallback handling the agree and cancel buttons.
				if (info.isMobileFlag.equals("0")) {
					starter.dismissProgress();
					SessionInfo.getInstance().setPinRequired(true);


					UiHelper.showConfirmDialog(starter,
							"開通行動網銀",
							"親愛的客戶您好：\n"
									+ "您尚未開通本行行動網銀服務，若欲使用本項服務，請於閱讀下列注意事項後，點擊同意並開通按鈕，即可以網路銀行連線代號及密碼登入使用行動網銀查詢功能。\n\n"
									+ "注意事項：\n"
									+ "1.完成開通作業後，即可以網路銀行連線代號及密碼登入使用行動網銀查詢功能，若需使用交易（轉帳、繳費稅等）或設定（常用帳號設定等）功能，請先洽本行營業單位申請行動網銀憑證並開啟相關交易功能才可使用。"
									+ "\n2.網路銀行及行動網銀登入密碼錯誤連續達5次將暫停連線查詢服務，需回本行營業單位辦理密碼重設後才可繼續使用。",
							"同意並開通", "取消",
							new MobileBankCallback(ResponseHandler.this));

				} else if (info.isMobileFlag.equals("1")) {
					// validateResult "0" is a successful login. The menus switch to their logout
					// controls, and the certificate table is queried by the reply's custId for the
					// two stored certificates.
					if (info.validateResult.equals("0")) {

						NTUHFunctionList.showLogoutLabel();
						HospitalFunction.showLogoutButton();
						WebActivity.closeService();
						HospitalFunction.initViews();
						NTUHFunctionList.showButtons();

						CertificateDbHelper certDb = new CertificateDbHelper(starter);
						ArrayList<String> query = certDb.queryList("dratetoEncryptCertificate", new String[] { "certificate_sign", "certificate_encrypt" }, " user_id=? ", //
								new String[] { info.custId }, null, null, null, null);

						certDb.close();
						starter.dismissProgress();
						SessionInfo.getInstance().setTimeoutFlag(true);
						if (NTUHFunctionList.getInstance() != null) {
							NTUHFunctionList.getInstance().setupAltMenuList();
						}
						// With no stored certificate or with either of the pair blank, a reminder
						// is shown and the PIN flag is cleared; only a complete pair turns
						// scanning on.
						if (query == null || query.size() == 0) { //注意查詢若無憑證則不可進入有憑證服務
							MobileBank.showReminder();
							SessionInfo.getInstance().setPinRequired(false);
						} else if (query.size() > 0 && (query.get(0).equals("") || query.get(1).equals(""))) { //兩張憑證須齊備
							MobileBank.showReminder();
							SessionInfo.getInstance().setPinRequired(false);
						} else {
							SessionInfo.getInstance().setScanEnabled(true);
						}
						// Whatever the certificate outcome, the cache is refreshed and SslotpState
						// takes over with argument 1.
						starter.updateCertificateCache("");
						MobileBank.doNothing();
						SslotpState.getInstance().checkServiceStates(starter, 1);
					} else if (info.validateResult.equals("1")) {
						// validateResult "1" shows an error dialog whose button finishes the
						// Starter; any other validateResult, or an isMobileFlag other than "0" or
						// "1", changes nothing in the UI here.
						NTUHFunctionList.showLoginLabel();
						HospitalFunction.showLoginButton();
						starter.dismissProgress();

						DialogHelper.showConfirmDialog(starter,
								"錯誤訊息", "連線密碼錯誤，返回程式首頁", new FinishClickListener(ResponseHandler.this));
					}
				}
			}


		} else if (message.obj instanceof FG000501) {
			// FG000501 activation reply: result "0" shows a success message and then runs
			// ReviseNavigationCallback; any other result shows a failure message and finishes the
			// Starter.
			FG000501 info = (FG000501) message.obj;
			if (info.result.equals("0")) {
				UiHelper.showMessageThen(starter, "行動網銀開通成功", new ReviseNavigationCallback(ResponseHandler.this));
			} else {
				UiHelper.showMessageThen(starter, "開通失敗", new FinishCallback(ResponseHandler.this));
			}

		} else if (message.obj instanceof F1000201) {
			// F1000201 reply: validateResult "0" marks the session logged in, builds the full menu
			// and moves on to the certificate expiry check, with progress still shown.
			F1000201 f1000201 = (F1000201) message.obj;
			if (f1000201.get("validateResult").equals("0")) {//登入成功
				SessionInfo.getInstance().setLoggedIn(true);
				if (NTUHFunctionList.getInstance() != null) {
					NTUHFunctionList.getInstance().setupMenuList();
				}
				starter.checkCertExpiry();
			} else {
				starter.dismissProgress();
				// Only error code 66540, with or without the ERR prefix, produces a dialog; other
				// failures just hide progress.
				if ("ERR66540".equals(f1000201.getErrCode()) || "66540".equals(f1000201.getErrCode())) {
					DialogHelper.showConfirmDialog(starter,
							starter.getResources().getString(R.string.so_message_title),
							starter.getResources().getString(R.string.certification_error_66540),
							new FinishDialogListener(ResponseHandler.this));
				}
			}

		} else if (message.obj instanceof FD000101) {

			FD000101 info = (FD000101) message.obj;

			// FD000101 reply: a new CertApplyFlow replaces starter.applyInfo, built with the extra
			// true argument when forceFlag is set, and then takes the certificate data.
			if (starter.forceFlag) {
				starter.applyInfo = new CertApplyFlow(starter, true);
			} else {
				starter.applyInfo = new CertApplyFlow(starter);
			}

			starter.applyInfo.handleCertData(info);

		} else if (message.obj instanceof FD000102) {

			FD000102 info = (FD000102) message.obj;

			String signCertData = info.get("signCertData");
			String encCertData = info.get("encCertData");

			if (signCertData != null && !signCertData.equals("") && encCertData != null && !encCertData.equals("")) {
				NTUHFunctionList.showLogoutLabel();
				NTUHFunctionList.showButtons();
				SessionInfo.getInstance().setPinRequired(false);
				// applyInfo must already exist from the FD000101 branch; its step is set back to 0
				// once both certificates have arrived.
				starter.applyInfo.step = 0;
				CertificateDbHelper certDBHelper = new CertificateDbHelper(starter);
				// Both columns are written to the row keyed by the session device UUID, which the
				// F1000102 branch sets from starter.userId.
				certDBHelper.updateField("dratetoEncryptCertificate", "certificate_sign", signCertData,
						"user_id = ?", new String[] { SessionInfo.getInstance().getDeviceUuid() });
				certDBHelper.updateField("dratetoEncryptCertificate", "certificate_encrypt", encCertData,
						"user_id = ?", new String[] { SessionInfo.getInstance().getDeviceUuid() });
				certDBHelper.close();

				if (NTUHFunctionList.getInstance() != null) {
					NTUHFunctionList.getInstance().setupAltMenuList();
				}

				DialogHelper.showConfirmDialog(starter,
						"訊息通知",
						"憑證申請成功!!\n\n"
								+ "提醒您 : 請務必牢記憑證保護密碼，日後若忘記此密碼，需回本行營業單位重新申請憑證!!",
						new LogoutResetListener(ResponseHandler.this));
				RsaKeyManager.getShared().clearKeys();
			} else {

				// If either certificate is missing, nothing is stored and the Starter refreshes
				// its state instead.
				starter.refreshState();
			}

		} else if (message.obj instanceof FD000401) {

			FD000401 info = (FD000401) message.obj;
			// FD000401 reply: logResult "0" clears the certificate rows, the update-table rows,
			// the per-user preferences file, the auth token and the PIN code.
			if (info.logResult.equals("0")) {//刪除憑證成功

				CertificateDbHelper certDBHelper = new CertificateDbHelper(starter);
				certDBHelper.deleteRow("dratetoEncryptCertificate", "user_id = ?", new String[] { SessionInfo.getInstance().getDeviceUuid() });
				certDBHelper.close();

				CertificateUpdateDbHelper certUpdateDbHelper = new CertificateUpdateDbHelper(starter);
				certUpdateDbHelper.deleteRowsChecked("dratetoEncryptCertificateUpdate", "user_id = ?", new String[] { SessionInfo.getInstance().getDeviceUuid() });
				certUpdateDbHelper.close();

				// The preferences file name joins the device UUID and certPrefsName with a hyphen,
				// so UUID abc and name certs give "abc-certs"; commit writes the cleared file
				// synchronously.
				SharedPreferences prefs = starter.getSharedPreferences(String.format("%s-%s", SessionInfo.getInstance().getDeviceUuid(), starter.certPrefsName), Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.clear();
				editor.commit();

				SessionInfo.getInstance().setAuthToken("");
				SessionInfo.getInstance().setPinCode("");

				starter.dismissProgress();
				// With the header setting on, the error count is zeroed and saved; for transaction
				// type M002 the Starter refreshes and handling returns before the success dialog
				// appears.
				if (AppConfig.getShowHeader()) {
					starter.certErrorCount = 0;   //重置用戶輸入密碼錯誤次數
					starter.saveCertErrorCount(starter.certErrorCount);
					switch (SessionInfo.getInstance().getTransactionType()) {
					case M002:
						starter.refreshState();
						break;
					}
					if ("M002".equals(SessionInfo.getInstance().getTransactionType().toString())) {
						return;
					}
				}
				DialogHelper.showConfirmDialog(starter,
						"提示訊息",
						"刪除憑證成功",
						new ResetPasswordListener(ResponseHandler.this));
			} else if (info.logResult.equals("1")) {
				// logResult "1" shows a failure dialog; CancelListener saves the error count and
				// returns the user to certificate input.
				starter.dismissProgress();
				DialogHelper.showConfirmDialog(starter,
						"錯誤訊息",
						"刪除憑證失敗",
						new CancelListener(ResponseHandler.this));
			} else {
				// Any other logResult shows the server's return message, which is read through the
				// IData interface.
				starter.dismissProgress();
				IData reply = (IData) message.obj;
				DialogHelper.showConfirmDialog(starter,
						"錯誤訊息",
						reply.getReturnMsg(),
						new DismissAndExitListener(ResponseHandler.this));
			}
		} else if (message.obj instanceof F1000104) {
			// F1000104 reply: SslotpState.info must already hold the F1000101 reply, since its
			// warning message is cleared before service states are checked again with argument 5.
			starter.dismissProgress();
			MobileBank.doNothing();
			SslotpState.getInstance().info.warnMsg = "";
			SslotpState.getInstance().checkServiceStates(starter, 5);
		} else if (message.obj instanceof F1000100) {
			starter.dismissProgress();
			// F1000100 reply supplies the mobile banking URL. A null or empty mbUrl shows an error
			// dialog that resets the session and finishes; otherwise the trimmed URL overrides the
			// connection address and the login input is saved.
			F1000100 urlInfo = (F1000100) message.obj;
			if (urlInfo.get("mbUrl") == null || "".equals(urlInfo.get("mbUrl"))) {
				DialogHelper.showConfirmDialog(starter,
						"錯誤訊息",
						"取得連線網址錯誤，請聯絡系統管理員",
						new BackClickListener(ResponseHandler.this));
			} else {
				ConnectionTask.setUrlOverride(urlInfo.get("mbUrl").trim());
				starter.saveLoginInput();
			}
		} else {
			// Any reply type not matched above shows a notice whose button resets the session and
			// finishes the Starter.
			starter.dismissProgress();
			DialogHelper.showConfirmDialog(starter,
					"訊息通知",
					starter.getString(R.string.BackToActivity),
					new ReturnClickListener(ResponseHandler.this));
		}
	}
}
