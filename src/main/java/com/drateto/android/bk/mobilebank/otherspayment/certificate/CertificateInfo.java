/*
 * Shows the stored signing certificate's serial number, validity dates and subject, and drives
 * renewal of the user's key pair and certificate. On open it reads the certificate from the local
 * certificate table, warns when less than 30 days remain before expiry, and wires the revise,
 * rebuild, protection-code and NON-SET buttons. Revise and rebuild first go through a Starter
 * service check. The upgrade path calls RsaKeyManager.toBytes, saves the resulting keys and CSRs
 * to the update table, signs both CSRs with the stored keys and the entered password, and sends an
 * FD000201 telegram. Replies arrive in onResponse and are posted as tagged messages to handler
 * objects, and AppConfig.getShowHeader() switches between two variants with their own texts,
 * 2048-bit CSRs and navigation.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miterio.codec.Base64Utils;
import com.miterio.jpki.android.CGUtils;
import com.drateto.android.bk.certificate.CertificateDbHelper;
import com.drateto.android.bk.certificate.CertificateUpdateDbHelper;
import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.RsaKeyManager;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.FD000201;
import com.drateto.android.bk.object.FD000301;
import com.drateto.android.bk.object.FD000401;
import com.drateto.android.bk.object.FG000301;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.Starter;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CertificateInfo extends ChildActivity implements ResponseListener {
	/**
	 * Intent extra key. When it is true in the header variant, onPushInStart enters UserCode mode,
	 * skips parsing the certificate, hides the info layout and clicks revise by itself.
	 */
	public static String TRIGGER_BY_2048 = "TRIGGRTBY2048";

	Button reviseButton;
	Button rebuildButton;

	Button nonSetButton;
	Dialog nonSetDialog;
	private ProgressDialog progressDialog = null;
	private boolean processing = false;

	/**
	 * Set to the menu title in onActionSelected. upgradeTask later hands it to
	 * saveKeysAndSendUpdate as the password, so it must be set before that task runs.
	 */
	String lastMessage = "";

	private final String updateInfoTitle = "更新資料訊息";
	private final String updateErrorMessage = "更新資料錯誤，無法以現有憑證保護密碼更新金鑰";

	/**
	 * Starts as NULL, and in the code here it only becomes UserCode, through TRIGGER_BY_2048.
	 * UserCode or Button, together with the header variant, changes error handling, dialog buttons
	 * and navigation.
	 */
	AppConfig.ControlType authState = AppConfig.ControlType.NULL;

	/**
	 * Both messages are chosen once, when the activity object is built, from
	 * AppConfig.getShowHeader(); a later change of that setting does not affect them.
	 */
	final String upgradeSuccessMessage = AppConfig.getShowHeader()
			? "提醒您：憑證已更新成功，系統將自動註銷原使用之憑證。"
			: "憑證更新成功，請按「確定」後重新登入行動網銀，以便使用新憑證進行交易。";
	final String upgradeFailMessage = AppConfig.getShowHeader()
			? "更新作業未完成，請按「立即更新」，重新執行憑證更新作業。"
			: "憑證更新失敗";

	/**
	 * Copied from the certificate's notAfter in onPushInStart. It stays null when parsing is
	 * skipped in UserCode mode.
	 */
	Date expiryDate = null;

	DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// In the header variant with UserCode or Button, the positive button resets the
			// session and retries the upgrade at once. In every other case it goes back through
			// the service check for revise.
			if (AppConfig.getShowHeader()
					&& (authState == AppConfig.ControlType.UserCode || authState == AppConfig.ControlType.Button)) {
				resetSession();
				pendingViewId = R.id.bktcb_certificateRevise;

				startUpgrade(null, dialog);
				return;
			}

			showLoadingRetry(R.id.bktcb_certificateRevise);
		}
	};

	DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Same mode test as the positive button: reset the session and leave through
			// navigateDefault, otherwise run the service check for rebuild.
			if (AppConfig.getShowHeader()
					&& (authState == AppConfig.ControlType.UserCode || authState == AppConfig.ControlType.Button)) {
				resetSession();
				navigateDefault();
				return;
			}

			showLoadingRetry(R.id.bktcb_certificateRebuild);
		}
	};

	public Handler resultHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Code 2 is the FD000201 update reply and 4 the FD000301 rebuild reply, matching the
			// codes onResponse attaches to those types.
			switch (msg.what) {
			case 2:
				// handleUpdateResult returns false both for a non-error reply and for a -1 it
				// leaves to the caller (header variant with UserCode or Button). The -1 case shows
				// failure page 1; the other shows the success dialog, whose OK resets the session.
				if (!handleUpdateResult(msg.obj)) {
					if (((IData) msg.obj).getReturnCode() == -1) {
						showDialogOnUi(1);
					} else {
						hideProgress();
						// Clears the revise id set before an automatic or retried upgrade.
						pendingViewId = 0;
						DialogHelper.showConfirmDialog(CertificateInfo.this,
								AppConfig.getShowHeader() ? getResources().getString(
										R.string.upgrade_dialog_title) : updateInfoTitle,
								upgradeSuccessMessage, okListener);
					}
				}
				break;
			case 4:
				// A rebuild reply that is not an error continues straight into the upgrade and
				// re-enables the rebuild button; a -1 reply stops here.
				if (!handleUpdateResult(msg.obj)
						&& ((IData) msg.obj).getReturnCode() != -1) {
					startUpgrade(rebuildButton, null);
				}
				break;
			default:
				handleUpdateResult(msg.obj);
				break;
			}
		}
	};

	// 背景產生金鑰並送出憑證更新
	Runnable upgradeTask = new Runnable() {
		@Override
		public void run() {
			// lastMessage is read when the task runs, not when the task is created.
			saveKeysAndSendUpdate(lastMessage);
		}
	};

	/**
	 * Drops the progress dialog and re-enables revise. SessionInfo gets its fuller form,
	 * noticeHandler (CertificateUpdateHandler).
	 */
	private Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			hideProgress();

			if (reviseButton != null) {
				reviseButton.setEnabled(true);
			}
		}
	};

	private boolean dialogShowing = false;

	public Handler updateHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only the "isError" object that saveKeysAndSendUpdate posts when
			// RsaKeyManager.toBytes fails is acted on; any other message is ignored. In the
			// non-header variant, the dialog's positive button leads back to the service check for
			// revise.
			if ("isError".equals(msg.obj)) {
				if (AppConfig.getShowHeader()) {
					showDialogOnUi(1);
				} else {
					DialogHelper.showConfirmDialog(CertificateInfo.this,
							updateInfoTitle, updateErrorMessage, positiveListener);
				}
			}
		}
	};

	DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Runs after the success dialog. The session is reset, by a timeout mark or a full
			// reset depending on the variant, and only header UserCode/Button mode then moves to
			// the default tab.
			resetSession();
			navigateDefault();
		}
	};

	DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	};

	DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// startUpgrade dismisses this dialog itself after it starts the request thread.
			startUpgrade(null, dialog);
		}
	};

	/**
	 * Id of the button an automatic or retried upgrade stands for. It is set to revise before the
	 * auto click and in the positive retry, and set to 0 on success.
	 */
	int pendingViewId = 0;

	// The Starter's certificate-password dialog hands the password back here (6666660).
	Handler retryHandler = new CertificateInfoHandler(this);
	Handler messageHandler = new CertificateMessageHandler(this);
	Handler noticeHandler = new CertificateUpdateHandler(this);

	Handler nonSetDialogHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A what of 0 reopens the NON-SET password dialog; any other value closes the dialog
			// opened last, if there is one.
			int retryExitKind = msg.what;
			if (retryExitKind == 0) {
				showNonSetPasswordDialog();
			} else if (nonSetDialog != null) {
				nonSetDialog.dismiss();
			}
		}
	};

	@Override
	public void onResponse(IData data) {
		// Sends each reply type to messageHandler under its own what code: FD000201 as 2, FG000301
		// as 1, FD000301 as 4, FD000401 as 20110831, and any other type as 3.
		if (data instanceof FD000201) {
			messageHandler.sendMessage(messageHandler.obtainMessage(2, data));
		} else if (data instanceof FG000301) {
			messageHandler.sendMessage(messageHandler.obtainMessage(1, data));
		} else if (data instanceof FD000301) {
			messageHandler.sendMessage(messageHandler.obtainMessage(4, data));
		} else if (data instanceof FD000401) {
			messageHandler.sendMessage(messageHandler.obtainMessage(20110831, data));
		} else {
			messageHandler.sendMessage(messageHandler.obtainMessage(3, data));
		}
	}

	public void showLoading() {
		showProgress("");
	}

	public void hideProgress() {
		// Does nothing if no progress dialog has been created yet.
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.bktcb_certificate_info);

		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "憑證資訊");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "行動網銀");

		if (AppConfig.getShowHeader()) {
			if (getIntent().getBooleanExtra(TRIGGER_BY_2048, false)) {
				authState = AppConfig.ControlType.UserCode;
			}
			// A non-empty upgrade2048_back extra replaces the left-button label set above.
			String backString = getIntent().getStringExtra("upgrade2048_back");
			if (backString != null && !"".equals(backString)) {
				getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, backString);
			}
		}

		NavBarHelper.setupNavBar(this);

		CertificateDbHelper dbHelper = new CertificateDbHelper(
				CertificateInfo.this);

		// The list holds one value per requested column. Only certificate_sign is asked for, so
		// index 0 is the stored signing certificate; a null or empty result leaves it as an empty
		// string.
		ArrayList<String> queryReturn = dbHelper
				.queryList(
						"dratetoEncryptCertificate",
						new String[] { "certificate_sign" },
						" user_id='" + SessionInfo.getInstance().getDeviceUuid()
								+ "' ", null, null, null, null, null);

		String certificate = "";
		Date notBeforeDate = new Date();
		Date notAfterDate = new Date();

		if (queryReturn != null && queryReturn.size() > 0) {
			certificate = queryReturn.get(0);
		}

		dbHelper.close();

		TextView certi_infomation = (TextView) findViewById(R.id.bktcb_certificate_infomation);
		reviseButton = (Button) findViewById(R.id.bktcb_certificateRevise);
		rebuildButton = (Button) findViewById(R.id.bktcb_certificateRebuild);
		Button protect_code_reviseButton = (Button) findViewById(R.id.bktcb_certificate_protectedCode_Revise);
		nonSetButton = (Button) findViewById(R.id.bktcb_NON_SET_Revise);
		// Hidden here; the retry-count switch below only sets its text and click listener.
		nonSetButton.setVisibility(View.INVISIBLE);

		String serialno = "";
		String notBefore = "";
		String notAfter = "";
		String subject = "";

		// Parsing, masking and the expiry check run unless the header variant is in UserCode mode.
		// In that mode the serial, date and subject strings stay empty.
		if (!AppConfig.getShowHeader()
				|| authState != AppConfig.ControlType.UserCode) {
			CGUtils utils = new CGUtils();

			subject = utils.CertGetSubject(certificate);
			// Puts each part of the distinguished name on its own line.
			subject = subject.replace(", ", "\n");

			if (AppConfig.getShowFooter()) {
				try {
					// Keeps "CN=" plus three characters, then replaces the next three with "***".
					// For example, "CN=A123456789" becomes "CN=A12***6789". If a substring call
					// throws, the subject is left unmasked.
					int start = subject.indexOf("CN=");
					subject = subject.substring(0, start + 6) + "***"
							+ subject.substring(start + 9);
				} catch (Exception e) {
				}
			}

			serialno = utils.CertGetSerialNumber(certificate);// serial number
			notBeforeDate = utils.CertGetNotBefore(certificate);
			notAfterDate = utils.CertGetNotAfter(certificate);

			expiryDate = notAfterDate;

			SimpleDateFormat timeStampFormat = new SimpleDateFormat(
					"yyyy/MM/dd HH:mm:ss ");

			notBefore = timeStampFormat.format(notBeforeDate);
			notAfter = timeStampFormat.format(notAfterDate);
			// Subtracts 1911 from the four-digit year and keeps the rest of the text. For example,
			// "2025/03/01 10:00:00 " becomes "114/03/01 10:00:00 ".
			notBefore = String.valueOf(Integer.parseInt(notBefore.substring(0,
					4)) - 1911) + notBefore.substring(4, notBefore.length());
			notAfter = String.valueOf(Integer.parseInt(notAfter.substring(0, 4)) - 1911)
					+ notAfter.substring(4, notAfter.length());

			Date date = new Date(SessionInfo.getInstance().getDateTime());

			// Milliseconds divided by 1000. For example, a certificate ending 10 days after the
			// session time gives 864000 seconds.
			long dueSeconds = (notAfterDate.getTime() - date.getTime()) / 1000;

			// 2592000 is 30 × 24 × 3600 seconds, so the warning appears when under 30 days remain.
			// It also appears for an already expired certificate, whose difference is negative.
			if (dueSeconds < 2592000) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("憑證到期日訊息");
				builder.setMessage("憑證即將於一個月內到期");
				builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				Dialog dialog = builder.create();
				dialog.setCancelable(false);
				// Returning false leaves key handling to the dialog, and setCancelable(false)
				// keeps the back key from closing it.
				dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialogInterface, int keyCode,
							KeyEvent event) {
						return false;
					}
				});
				dialog.show();
			}

			// Retry counts 0 and 1 open the NON-SET password dialog, 2 runs the service check for
			// the NON-SET button, and any other count leaves the button without a listener.
			switch (SessionInfo.getInstance().getRetryCount()) {
			case 0:
				nonSetButton.setText("NON-SET密碼設定");
				nonSetButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						showNonSetPasswordDialog();
					}
				});
				break;
			case 1:
				nonSetButton.setText("NON-SET密碼設定");
				nonSetButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						showNonSetPasswordDialog();
					}
				});
				break;
			case 2:
				nonSetButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						showLoadingRetry(R.id.bktcb_NON_SET_Revise);
					}
				});
				break;
			default:
				break;
			}
		}

		if (AppConfig.getShowHeader()) {
			// The header variant also shows the key length, taken from RsaKeyManager.isUse2048().
			certi_infomation
					.setText(String
							.format("憑證序號：%s\n憑證生效日：%s\n憑證到期日：%s\n金鑰長度：%s位元\n主旨(使用者識別名稱)：\n%s",
									serialno
									, notBefore
									,
									notAfter
									, RsaKeyManager.getShared().isUse2048() ? "2048"
													: "1024", subject));
		} else {
			certi_infomation.setText("憑證序號: \n" + serialno + "\n憑證生效日: \n"
					+ notBefore + "\n憑證到期日: \n" + notAfter
					+ "\n主旨(使用者識別名稱): \n" + subject);
		}

		reviseButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showLoadingRetry(v.getId());
			}
		});
		rebuildButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showLoadingRetry(v.getId());
			}
		});
		protect_code_reviseButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openActivity(ProtectCodeRevise.class);
			}
		});

		SessionInfo.getInstance().setUiHandler(noticeHandler);

		if (AppConfig.getShowHeader()
				&& authState == AppConfig.ControlType.UserCode) {
			// Hides the info section and clicks revise in code, so the screen goes straight into
			// the service check and the upgrade.
			LinearLayout mainLayout = (LinearLayout) findViewById(R.id.bktcb_certificate_infomation_parent);
			mainLayout.setVisibility(View.INVISIBLE);

			pendingViewId = R.id.bktcb_certificateRevise;
			reviseButton.performClick();

			authState = AppConfig.ControlType.UserCode;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Dismisses any progress dialog when the screen leaves the foreground.
		hideProgress();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only on first open.
		SslotpState.getInstance().setTransactionType(StarterHolder.TransactionType.Certificate);
	}

	protected void onActionSelected(String menuTitle, int buttonID) {
		// The menu title is kept as lastMessage, which upgradeTask later passes on as the
		// password.
		lastMessage = menuTitle;
		// The Starter's password dialog points SessionInfo's uiHandler at its own; take it back.
		SessionInfo.getInstance().setUiHandler(noticeHandler);

		switch (buttonID) {
		case R.id.bktcb_certificateRevise:

			startUpgrade(reviseButton, null);
			break;
		case R.id.bktcb_certificateRebuild:
			// Rebuild first sends FD000301 with the auth token as certCN. Its reply, tagged 4 by
			// onResponse, leads resultHandler into startUpgrade.
			showLoading();

			SessionInfo sessionInfo = SessionInfo.getInstance();

			FD000301 fd000301 = new FD000301();
			fd000301.certCN = SessionInfo.getInstance().getAuthToken();
			sessionInfo.sendTelegram(this, fd000301);
			break;
		default:
			break;
		}
	}

	void requestCertificateCheck(String certCN, String certSN) {
		// The FD000401 reply comes back through onResponse under code 20110831.
		FD000401 fd000401 = new FD000401();
		fd000401.certCN = certCN;
		fd000401.certSN = certSN;
		SessionInfo.getInstance().sendTelegram(this, fd000401);
	}

	void openActivity(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		startActivity(intent);
	}

	private void showProgress(String reminders) {
		// Returns early when a dialog is already showing, so repeated calls keep one dialog with
		// its first text.
		if (progressDialog != null && progressDialog.isShowing()) {
			return;
		}

		progressDialog = DialogHelper
				.createProgressDialogWithTitle(
						this,
						(reminders == null || "".equals(reminders)) ? "讀取資料中..."
								: reminders, false, false);
		dialogShowing = progressDialog.isShowing();
	}

	/**
	 * 查詢功能可用狀態後，再執行按鈕對應的動作
	 */
	private void showLoadingRetry(final int bid) {
		// Clicks are turned off while the check runs. handleUpdateResult, and startUpgrade for the
		// button passed to it, turn them back on.
		Button btn = (Button) findViewById(bid);
		btn.setClickable(false);

		Starter.getInstance().showServiceUpgradeWithHandler(
				SessionInfo.getInstance().getTransactionType(),
				SessionInfo.getInstance().getMerchantCode(),
				new CertificateStatusHandler(this, bid));
	}

	/**
	 * 檢查密碼是否少於 2 個英文字母
	 */
	boolean lacksTwoLetters(String password) {
		// Counts characters that are ASCII letters and returns true when there are fewer than 2.
		// For example, "abc123" gives 3 and false, while "a12345" gives 1 and true.
		boolean ret = false;

		int count = 0;

		Pattern pattern = Pattern.compile("^[A-Za-z]+$");

		// An empty password skips the loop, leaves count at 0 and so returns true. A null password
		// throws on equals.
		if (!password.equals("") && password.length() >= 1) {
			for (int i = 0; i < password.length(); i++) {
				Matcher matcher = pattern.matcher(String.valueOf(password.charAt(i)));

				if (matcher.find()) {
					count++;
				}
			}
		}

		if (count < 2) {
			ret = true;
		}

		return ret;
	}

	boolean isSamePassword(String password) {
		// A null password throws NullPointerException.
		return password.equals(SessionInfo.getInstance().getConnId());
	}

	/**
	 * 檢查密碼長度
	 */
	final boolean isInvalidLength(String password) {
		// Valid lengths are 6 to 16 inclusive: 5 and 17 are invalid, 6 and 16 are valid.
		return password.length() < 6 || password.length() > 16;
	}

	void startUpgrade(Button button, DialogInterface dialog) {
		// getCurrentFocus() can return null; the exception that follows is caught, so a missing
		// focus does not stop the upgrade.
		try {
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
							0);
		} catch (Exception e) {

		}

		if (AppConfig.getShowHeader()) {
			showProgress(getResources().getString(
					R.string.upgrade_progressbar_msg_upgrade));
		} else {
			showLoading();
		}

		// The request runs on a new thread and this method does not wait for it. The button is
		// re-enabled and the dialog dismissed right after the thread starts.
		Thread reqThread = new Thread(new CertificateRequestTask(this));

		reqThread.start();

		if (button != null) {
			button.setClickable(true);
			button.setEnabled(true);
		}

		if (dialog != null) {
			dialog.dismiss();
		}
	}

	final void showNonSetPasswordDialog() {
		// The dialog reports to messageHandler. Its hint states the same rules that
		// isInvalidLength (6–16) and lacksTwoLetters (at least 2 letters) check, and the reference
		// is kept so nonSetDialogHandler can dismiss it.
		nonSetDialog = DialogHelper.showTwoEditDialogWithButton(
				CertificateInfo.this,
				messageHandler,
				"NON-SET密碼設定",
				"請輸入NON-SET密碼",
				"NON-SET密碼:",
				"請再次輸入:",
				"",
				"NON-SET密碼為6-16位英數字，至少須包含2位英文字，且區分大小寫。請務必牢記此密碼，日後若遺忘此密碼，需回本行任一營業單位辦理密碼重設。",
				"", null, 0, nonSetButton);
	}

	/**
	 * Returns true only when it dealt with an error itself. It returns false for non-error replies
	 * and for -1 in the header variant with UserCode or Button, which leaves the caller to decide.
	 */
	boolean handleUpdateResult(Object msgObject) {
		boolean handled = false;
		IData iData = (IData) msgObject;

		if (reviseButton != null) {
			reviseButton.setClickable(true);
		}

		if (rebuildButton != null) {
			rebuildButton.setClickable(true);
		}
		// Cleared for every reply; only the three error codes below set it again.
		SessionInfo.getInstance().setForceUpdate(false);

		if (iData.getReturnCode() == -1) {
			hideProgress();
			// && binds tighter than ||, so the test reads: not the header variant, or authState is
			// neither UserCode nor Button.
			if (!AppConfig.getShowHeader()
					|| authState != AppConfig.ControlType.UserCode
					&& authState != AppConfig.ControlType.Button) {
				String errCode = iData.getErrCode();
				if (errCode != null && (errCode.equals("9045") || errCode.equals("9047") || errCode.equals("9066"))) {
					SessionInfo.getInstance().setForceUpdate(true);

					// If SessionInfo shows its own error dialog for this code, the dialog below is
					// skipped.
					if (SessionInfo.getInstance().showErrorDialog(
							CertificateInfo.this, iData.getReturnMsg(), iData.getErrCode())) {
						return true;
					}

					// The first listener only closes the dialog; the second resets the session and
					// finishes this screen.
					DialogHelper.showConfirmCancelDialog(this, "訊息通知\n"
							+ iData.getReturnMsg(), "憑證更新失敗，請稍候再試",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog, int which) {
									resetSession();
									finish();
								}
							});
				} else {
					DialogHelper.showConfirmDialog(CertificateInfo.this, "錯誤訊息",
							iData.getReturnMsg(),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});
				}

				handled = true;
			}
		}

		return handled;
	}

	/**
	 * Signs the CSRs RsaKeyManager currently holds with the stored keys and the given password,
	 * then sends FD000201. Unlike saveKeysAndSendUpdate, it does not call toBytes first or write
	 * the update table.
	 */
	final void sendUpdate(String password) {
		// Line breaks are stripped before signing, so the signature covers exactly the string that
		// goes into the telegram.
		String cert_sign = RsaKeyManager.getShared().getSignCsr().replace("\n", "").replace("\r", "");
		String cert_enc = RsaKeyManager.getShared().getEncCsr().replace("\n", "").replace("\r", "");

		if (AppConfig.getShowHeader()) {
			cert_sign = RsaKeyManager.getShared().getSignCsr2048().replace("\n", "").replace("\r", "");
			cert_enc = RsaKeyManager.getShared().getEncCsr2048().replace("\n", "").replace("\r", "");
		}

		CertificateDbHelper dbHelper = new CertificateDbHelper(
				CertificateInfo.this);

		// Values come back in request order: cn, signing key, encryption key, encryption
		// certificate.
		ArrayList<String> queryReturn = dbHelper.queryList(
				"dratetoEncryptCertificate", new String[] { "cn",
						"rsa_key_sign", "rsa_key_encrypt",
						"certificate_encrypt" }, " user_id='"
						+ SessionInfo.getInstance().getDeviceUuid() + "' ", null,
				null, null, null, null);

		String cn = "";
		String sign_key;
		String encrypt_key;
		String certificate_encrypt;

		if (queryReturn != null && queryReturn.size() > 0) {
			cn = queryReturn.get(0);
			sign_key = queryReturn.get(1);
			encrypt_key = queryReturn.get(2);
			certificate_encrypt = queryReturn.get(3);
		} else {
			certificate_encrypt = "";
			encrypt_key = "";
			sign_key = "";
		}

		dbHelper.close();

		CGUtils utils = new CGUtils();

		// The stored signing key signs the signing CSR bytes with the password. GetErrorCode on
		// the same CGUtils instance tells success (0) from failure.
		byte[] signature_sign = utils.PureSign(sign_key, password,
				cert_sign.getBytes(), RsaKeyManager.getShared().getHashType());

		int signature_sign_errorcode = utils.GetErrorCode();

		if (signature_sign_errorcode != 0) {
			hideProgress();

			if (AppConfig.getShowHeader()) {
				// Any error other than 5043 is shown as page 1. The encryption branch below writes
				// the test the other way round but maps the codes the same way.
				showDialogOnUi(signature_sign_errorcode != 5043 ? 1
						: signature_sign_errorcode);
			} else {
				DialogHelper.showConfirmDialog(CertificateInfo.this,
						updateInfoTitle, updateErrorMessage,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface argDialog,
									int argWhich) {
								reviseButton.setClickable(true);
								reviseButton.setEnabled(true);
							}
						});
			}

			// Keys held by RsaKeyManager are cleared after either signing failure.
			RsaKeyManager.getShared().clearKeys();
		} else {
			String _signSig = "";

			if (signature_sign != null) {
				_signSig = Base64Utils.encode(signature_sign);
			}

			CGUtils encUtils = new CGUtils();

			byte[] signature_encrypt = encUtils.PureSign(encrypt_key, password,
					cert_enc.getBytes(), RsaKeyManager.getShared().getHashType());

			int signature_encrypt_errorcode = encUtils.GetErrorCode();

			if (signature_encrypt_errorcode != 0) {
				hideProgress();

				if (AppConfig.getShowHeader()) {
					showDialogOnUi(signature_encrypt_errorcode == 5043 ? signature_encrypt_errorcode
							: 1);
				} else {
					DialogHelper.showConfirmDialog(CertificateInfo.this,
							updateInfoTitle, updateErrorMessage,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface argDialog,
										int argWhich) {
									reviseButton.setClickable(true);
									reviseButton.setEnabled(true);
								}
							});
				}

				RsaKeyManager.getShared().clearKeys();
			} else {
				String _encSig = signature_encrypt != null ? Base64Utils
						.encode(signature_encrypt) : "";

				FD000201 fd201 = new FD000201();
				fd201.setCustId(SessionInfo.getInstance().getDeviceUuid());
				fd201.setCertCN(cn);
				fd201.setSignCSR(cert_sign);
				fd201.setSignSig(_signSig);
				fd201.setEncCSR(cert_enc);
				fd201.setEncSig(_encSig);

				if (AppConfig.getShowHeader()) {
					// In the header variant chgType is "0" when 2048-bit keys are in use and "1"
					// otherwise.
					fd201.chgType = RsaKeyManager.getShared().isUse2048() ? "0" : "1";
				}

				// signSN comes from SessionInfo's pin code, and encSN from the serial number of
				// the stored encryption certificate.
				String signSN = SessionInfo.getInstance().getPinCode();
				String encSN = utils.CertGetSerialNumber(certificate_encrypt);

				// The return value of this call is ignored.
				RsaKeyManager.getShared().toBytes(
						SessionInfo.getInstance().getRegionCode(), "CN=" + cn);

				fd201.setSignSN(signSN);
				fd201.setEncSN(encSN);

				SessionInfo.getInstance().sendTelegram(CertificateInfo.this, fd201);
			}
		}
	}

	/**
	 * Reads the stored identity row and calls RsaKeyManager.toBytes for "CN=" plus the cn. If that
	 * returns true, it saves the new keys and CSRs to the update table, then signs and sends as
	 * sendUpdate does. If it returns false, it hides progress and posts "isError" to
	 * updateHandler.
	 */
	final void saveKeysAndSendUpdate(String password) {
		CertificateDbHelper dbHelper = new CertificateDbHelper(
				CertificateInfo.this);

		ArrayList<String> queryReturn = dbHelper.queryList(
				"dratetoEncryptCertificate", new String[] { "cn",
						"rsa_key_sign", "rsa_key_encrypt",
						"certificate_encrypt" }, " user_id='"
						+ SessionInfo.getInstance().getDeviceUuid() + "' ", null,
				null, null, null, null);

		String cn;
		String certificate_encrypt;
		String encrypt_key;
		String sign_key;

		if (queryReturn != null && queryReturn.size() > 0) {
			cn = queryReturn.get(0);
			sign_key = queryReturn.get(1);
			encrypt_key = queryReturn.get(2);
			certificate_encrypt = queryReturn.get(3);
		} else {
			sign_key = "";
			encrypt_key = "";
			certificate_encrypt = "";
			cn = "";
		}

		dbHelper.close();

		// With cn "ABC" the subject passed is "CN=ABC"; an empty table gives just "CN=".
		if (RsaKeyManager.getShared().toBytes(
				SessionInfo.getInstance().getRegionCode(), "CN=" + cn)) {
			CertificateUpdateDbHelper updateDbHelper = new CertificateUpdateDbHelper(
					CertificateInfo.this);

			// cn and both certificate columns are stored empty; only the keys and CSRs are filled
			// at this stage.
			ContentValues values = new ContentValues();
			values.put("user_id", SessionInfo.getInstance().getDeviceUuid());
			values.put("cn", "");
			values.put("rsa_key_sign", RsaKeyManager.getShared().getSignKey());
			values.put("rsa_key_encrypt", RsaKeyManager.getShared().getEncKey());
			values.put("csr_key_sign", RsaKeyManager.getShared().getSignCsr());
			values.put("csr_key_encrypt", RsaKeyManager.getShared().getEncCsr());
			values.put("certificate_sign", "");
			values.put("certificate_encrypt", "");

			String cert_sign = RsaKeyManager.getShared().getSignCsr().replace("\n", "").replace("\r", "");
			String cert_enc = RsaKeyManager.getShared().getEncCsr().replace("\n", "").replace("\r", "");

			// The header variant replaces the four key and CSR values with their 2048 forms, both
			// in the saved row and in the strings to be signed.
			if (AppConfig.getShowHeader()) {
				values.put("rsa_key_sign", RsaKeyManager.getShared().getSignKey2048());
				values.put("rsa_key_encrypt", RsaKeyManager.getShared().getEncKey2048());
				values.put("csr_key_sign", RsaKeyManager.getShared().getSignCsr2048());
				values.put("csr_key_encrypt", RsaKeyManager.getShared().getEncCsr2048());
				cert_sign = RsaKeyManager.getShared().getSignCsr2048().replace("\n", "").replace("\r", "");
				cert_enc = RsaKeyManager.getShared().getEncCsr2048().replace("\n", "").replace("\r", "");
			}

			ArrayList<String> updateReturn = updateDbHelper.queryList(
					"dratetoEncryptCertificateUpdate", new String[] {
							"rsa_key_sign", "rsa_key_encrypt", "csr_key_sign",
							"csr_key_encrypt" }, " user_id='"
							+ SessionInfo.getInstance().getDeviceUuid() + "' ",
					null, null, null, null, null);

			// Update-or-insert keyed by user_id: an existing row is updated, otherwise a new row
			// is inserted.
			if (updateReturn != null && updateReturn.size() != 0) {
				if (updateReturn.size() > 0) {
					updateDbHelper.updateRow("dratetoEncryptCertificateUpdate",
							values, " user_id='"
									+ SessionInfo.getInstance().getDeviceUuid()
									+ "' ", null);
				}
			} else {
				updateDbHelper.insertRow("dratetoEncryptCertificateUpdate", values);
			}

			updateDbHelper.close();

			CGUtils utils = new CGUtils();
			AppConfig.getShowHeader();

			// sign_key was read from the certificate table before toBytes, so the CSR is signed
			// with the stored key, not a newly made one.
			byte[] signature_sign = utils.PureSign(sign_key, password,
					cert_sign.getBytes(), RsaKeyManager.getShared().getHashType());

			int signature_sign_errorcode = utils.GetErrorCode();

			if (signature_sign_errorcode != 0) {
				hideProgress();

				if (AppConfig.getShowHeader()) {
					showDialogOnUi(signature_sign_errorcode != 5043 ? 1
							: signature_sign_errorcode);
				} else {
					// Follows the background-task path, so the non-header dialog is posted with
					// runOnUiThread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
					DialogHelper.showConfirmDialog(CertificateInfo.this,
							updateInfoTitle, updateErrorMessage,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface argDialog,
										int argWhich) {
									reviseButton.setClickable(true);
									reviseButton.setEnabled(true);
								}
							});
						}
					});
				}

				RsaKeyManager.getShared().clearKeys();
			} else {
				String _signSig = "";

				if (signature_sign != null) {
					_signSig = Base64Utils.encode(signature_sign);
				}

				CGUtils encUtils = new CGUtils();
				AppConfig.getShowHeader();

				byte[] signature_encrypt = encUtils.PureSign(encrypt_key,
						password, cert_enc.getBytes(), RsaKeyManager
								.getShared().getHashType());

				int signature_encrypt_errorcode = encUtils.GetErrorCode();

				if (signature_encrypt_errorcode != 0) {
					hideProgress();

					if (AppConfig.getShowHeader()) {
						showDialogOnUi(signature_encrypt_errorcode == 5043 ? signature_encrypt_errorcode
								: 1);
					} else {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
						DialogHelper.showConfirmDialog(CertificateInfo.this,
								updateInfoTitle, updateErrorMessage,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface argDialog,
											int argWhich) {
										reviseButton.setClickable(true);
										reviseButton.setEnabled(true);
									}
								});
							}
						});
					}

					RsaKeyManager.getShared().clearKeys();
				} else {
					String _encSig = signature_encrypt != null ? Base64Utils
							.encode(signature_encrypt) : "";

					FD000201 fd201 = new FD000201();
					fd201.setCustId(SessionInfo.getInstance().getDeviceUuid());
					fd201.setCertCN(cn);
					fd201.setSignCSR(cert_sign);
					fd201.setSignSig(_signSig);
					fd201.setEncCSR(cert_enc);
					fd201.setEncSig(_encSig);

					if (AppConfig.getShowHeader()) {
						fd201.chgType = RsaKeyManager.getShared().isUse2048() ? "0" : "1";
					}

					String signSN = SessionInfo.getInstance().getPinCode();
					String encSN = utils.CertGetSerialNumber(certificate_encrypt);

					// toBytes is called again just before sending, and its return value is
					// ignored.
					RsaKeyManager.getShared().toBytes(
							SessionInfo.getInstance().getRegionCode(), "CN=" + cn);

					fd201.setSignSN(signSN);
					fd201.setEncSN(encSN);

					SessionInfo.getInstance().sendTelegram(CertificateInfo.this, fd201);
				}
			}
		} else {
			hideProgress();
			// updateHandler turns this message into the error dialog on the handler's thread.
			updateHandler.sendMessage(updateHandler.obtainMessage(0, "isError"));
		}
	}

	final void navigateDefault() {
		// Only the header variant with UserCode or Button moves to the default tab; otherwise
		// nothing happens.
		if (AppConfig.getShowHeader()
				&& (authState == AppConfig.ControlType.UserCode || authState == AppConfig.ControlType.Button)) {
			TabNavigator.getInstance().navigateDefault();
		}
	}

	final void resetSession() {
		// The header variant only marks the session as timed out; the other variant fully resets
		// SessionInfo.
		if (AppConfig.getShowHeader()) {
			SessionInfo.getInstance().markTimeout();
		} else {
			SessionInfo.getInstance().reset();
		}
	}

	/**
	 * Can be called from the worker thread, so the dialog is posted to the UI thread. Page 0 shows
	 * the success text, 1 the upgrade-failure text and 5043 the protection-password error.
	 */
	void showDialogOnUi(final int page) {
		// The title comes from the upgrade_dialog_title resource in the header variant and is
		// fixed text otherwise. Page and title are both handed to CertificateActionTask.
		final String title = AppConfig.getShowHeader() ? getResources()
				.getString(R.string.upgrade_dialog_title) : "訊息通知";

		runOnUiThread(new CertificateActionTask(this, page, title));
	}

}
