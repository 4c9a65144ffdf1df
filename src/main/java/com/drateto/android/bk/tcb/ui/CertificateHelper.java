/*
 * Decides whether the user may reach certificate-protected features, and shows the matching dialog
 * or navigation when not. Entry points such as canUse, isReady, openActivity and verifyCertificate
 * read login, PIN and scan state from SessionInfo and flags from AppConfig. When the show-header
 * flag is on, handleStatus first diverts known transaction types to a service-upgrade screen.
 * checkOnce guards a first-run device binding with the startupChecked flag.
 */
package com.drateto.android.bk.tcb.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.drateto.android.bk.certificate.CertificateDbHelper;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.depositsearch.MobileBank;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;
import com.drateto.android.bk.tcb.sslotp.service.devicebundle.SSLOTPatDeviceBundleServices;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;

import java.util.ArrayList;

public class CertificateHelper {
	/**
	 * Chosen once when the class loads, so later changes to the show-header flag do not change
	 * this text.
	 */
	public final static String certificateMissingMessage = AppConfig.getShowHeader() ? "您尚未使用憑證，請點選下方「立即使用」按鈕，依畫面指示輸入憑證保護密碼，即可使用各項交易功能。"
			: "您尚未使用憑證,請先執行選單下方「使用憑證」功能,依畫面指示輸入憑證保護密碼,即可使用各項交易功能。";

	static boolean startupChecked = false;

	public static String getErrorMessage(Activity activity, int errorCode) {
		String message = null;

		// Code 5043 has its own string resource; every other code falls back to transaction
		// message 51.
		switch (errorCode) {
		case 5043:
			message = activity.getResources().getString(R.string.errorCertificateCode5043);
			break;

		default:
			message = TransactionMessages.getMessageByCode((Context) activity, 51);
			break;
		}
		return message;
	}

	public static void verifyCertificate(Activity activity) {
		// A true result means handleStatus already navigated or showed an upgrade screen, so
		// nothing else runs.
		boolean done = handleStatus(true);
		if (done) {
			return;
		}
		else {
			// 查詢此裝置已儲存的簽章與加密憑證
			CertificateDbHelper helper = new CertificateDbHelper(activity);
			ArrayList resultSet = helper.queryList("dratetoEncryptCertificate", new String[] { "certificate_sign", 
					"certificate_encrypt" }, " user_id='"
					+ SessionInfo.getInstance().getDeviceUuid() + "' ", null, null, null, null, null);
			helper.close();
			// The home tab is chosen when the query returns nothing or when the first or second
			// element is an empty string; otherwise the current tab is refreshed.
			if (resultSet == null || resultSet.size() == 0
					|| (resultSet.size() > 0 && ((String)resultSet.get(0)).equals("") || ((String)resultSet.get(1)).equals(""))) {
				TabNavigator.goToHomeTab();
			}
			else {
				TabNavigator.refreshCurrentTab();
			}
		}
	}

	public static void showMessage(Activity activity, DialogInterface.OnClickListener onClickListener) {
		if (onClickListener == null) {
			onClickListener = defaultClickListener();
		}
		DialogHelper.showConfirmDialog(activity, "訊息", certificateMissingMessage, onClickListener);
	}

	public static void openActivity(Activity activity, Class activityRef) {
		if (AppConfig.getUpdateCheck()) {
			startActivityOf(activity, activityRef);
		}
		else {
			boolean isLoggedIn = SessionInfo.getInstance().isLoggedIn();
			if (isLoggedIn) {
				startActivityOf(activity, activityRef);
			}
			else {
				showNotApplied(activity);
			}
		}
	}

	public static void hideButton(Button btn) {
		boolean isLoggedIn = SessionInfo.getInstance().isLoggedIn();
		if (btn != null) {
			if (isLoggedIn) {
				btn.setVisibility(View.GONE);
			}
			else {
				btn.setVisibility(View.VISIBLE);
				btn.setVisibility(View.GONE);
			}
		}
	}

	public static boolean checkCertificate(Activity activity, boolean goDeviceBundleServices) {
		boolean isLoggedIn = false;

		// This short-circuits, so handleStatus only runs when the show-header flag is on. When
		// handleStatus handles the case, the method returns false.
		boolean handled = AppConfig.getShowHeader() && handleStatus(false);

		if (!handled) {
			isLoggedIn = SessionInfo.getInstance().isLoggedIn();

			if (!isLoggedIn) {
				// canUse passes true, so a logged-out user there gets the showNotApplied dialog.
				// With false, the outcome depends on MobileBank.hasValidCertificate.
				if (goDeviceBundleServices) {
					showNotApplied(activity);
				}
				else if (!MobileBank.hasValidCertificate()) {
					DialogHelper.showConfirmDialog(activity, "訊息", "您尚未申請行動網銀憑證，若需使用交易(轉帳、繳費稅…等)或設定(常用帳號設定等)，請先執行選單下方「使用憑證」功能進行憑證申請作業(須先至本行任一營業單位臨櫃申請)。",
							new ExitClickListener2());
				}
				else {
					TabNavigator.refreshCurrentTab();
				}
			}
		}

		return isLoggedIn;
	}

	private static DialogInterface.OnClickListener defaultClickListener() {
		return new DismissClickListener();
	}

	public static void showNotApplied(Activity activity) {
		boolean isPinRequired = SessionInfo.getInstance().isPinRequired();
		boolean isScanEnabled = SessionInfo.getInstance().isScanEnabled();
		String message = "";
		// Example: with PIN required and scan enabled, the first message is used, not
		// certificateMissingMessage, because the PIN test comes first.
		if (isPinRequired) {
			message = "您尚未申請行動網銀憑證，若需使用交易(轉帳、繳費稅…等)或設定(常用帳號設定等)，請先執行選單下方「使用憑證」功能進行憑證申請作業(須先至本行任一營業單位臨櫃申請)。";
		} else if (isScanEnabled) {
			message = certificateMissingMessage;
		} else {
			message = "您尚未申請行動網銀憑證，若需使用交易(轉帳、繳費稅…等)或設定(常用帳號設定等)，請先執行選單下方「使用憑證」功能進行憑證申請作業(須先至本行任一營業單位臨櫃申請)。";
		} 
		// The two-button upgrade dialog needs both the show-header flag and scan enabled. In every
		// other case, a one-button dialog with LogoutClickListener is shown.
		if (AppConfig.getShowHeader() && isScanEnabled) {
			DialogHelper.showCustomButtonsDialog(activity, activity.getResources().getString(R.string.upgrade_dialog_title), message, activity
					.getResources().getString(R.string.upgrade_use_now), activity.getResources()
					.getString(R.string.upgrade_use_wait), new BackClickListener(), new NextClickListener());
		}
		else {
			DialogHelper.showConfirmDialog(activity, "訊息", message, new LogoutClickListener());
		}

	}

	public static void startActivityOf(Activity activity, Class activityRef) {
		Intent intent = new Intent(activity, activityRef);
		activity.startActivity(intent);
	}

	private static boolean handleStatus(boolean backToPage) {
		boolean handled = false;
		if (AppConfig.getShowHeader()) {
			handled = true;
			String widgetContentName = "";
			// A null transaction type would throw NullPointerException from this enum switch.
			switch (SessionInfo.getInstance().getTransactionType()) {
			case M002:
				widgetContentName = "";
				TabNavigator.getStarter().showServiceUpgrade(SessionInfo.getInstance().getTransactionType(), widgetContentName);
				break;
			case M004:
				widgetContentName = "";
				TabNavigator.getStarter().showServiceUpgrade(SessionInfo.getInstance().getTransactionType(), widgetContentName);
				break;
			case M005:
				// M005 is the only type whose result depends on backToPage. verifyCertificate
				// passes true to navigate by transfer type; checkCertificate passes false to show
				// the upgrade screen.
				if (backToPage) {
					TabNavigator.navigateByTransferType();
				} else {
					widgetContentName = "";
					TabNavigator.getStarter().showServiceUpgrade(SessionInfo.getInstance().getTransactionType(), widgetContentName);
				}
				break;
			case M006:
				widgetContentName = "";
				TabNavigator.getStarter().showServiceUpgrade(SessionInfo.getInstance().getTransactionType(), widgetContentName);
				break;
			case M007:
				widgetContentName = "";
				TabNavigator.getStarter().showServiceUpgrade(SessionInfo.getInstance().getTransactionType(), widgetContentName);
				break;
			case M008:
				widgetContentName = "";
				TabNavigator.getStarter().showServiceUpgrade(SessionInfo.getInstance().getTransactionType(), widgetContentName);
				break;
			default:
				handled = false;
			}
		}
		return handled;
	}

	public static boolean isReady(Activity activity) {
		// The update check counts as ready by itself. Otherwise only a logged-in user is ready;
		// anyone else sees showNotApplied and gets false.
		boolean handled = AppConfig.getUpdateCheck();
		if (!handled) {
			boolean isLoggedIn = SessionInfo.getInstance().isLoggedIn();

			if (isLoggedIn) {
				handled = true;
			}
			else {
				showNotApplied(activity);
			}
		}

		return handled;
	}

	public static boolean canUse(Activity activity) {
		boolean isLoggedIn = CertificateHelper.checkCertificate(activity, true);
		if (isLoggedIn) {
			return true;
		}
		else {
			return false;
		}
	}

	public static boolean checkOnce(Activity activity) {
		boolean result = false;
		// While the flag is set, every call returns false without checking, even for a user with a
		// valid certificate.
		if (startupChecked) {
			result = false;
		}
		else {
			startupChecked = true;
			result = MobileBank.hasValidCertificate();
			if (!result) {
				// Without a valid certificate, the device-binding screen is started with
				// FirstActive as its action.
				Intent bundleIntent = new Intent(activity, SSLOTPatDeviceBundleServices.class);
				bundleIntent.putExtra("VC_DEVICE_AUTH_ACTION", StarterHolder.DeviceBoundType.FirstActive);
				activity.startActivity(bundleIntent);
			}
			// new Handler() binds to the calling thread's Looper, so checkOnce must run on a
			// thread that has one. ResetFlagRunnable is posted to run there after 3000 ms.
			Handler handler = new Handler();
			handler.postDelayed(new ResetFlagRunnable(), 3000);
		}
		return result;
	}
}
