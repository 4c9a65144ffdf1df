/*
 * Shows the main mobile-bank menu: twelve service labels go into a static list displayed through a
 * DataAdapter, and row taps go to MainMenuItemClickListener, whose positions follow the label
 * order. One click listener serves the logout and certificate-reminder buttons. When AppConfig
 * shows the header, onPushInStart registers this activity as the Starter's service listener and as
 * Upgrade_M003's callback, onClass opens the requested screen for some transaction types, and
 * onPushOutEnd clears both registrations. Static helpers expose the certificate check, the
 * reminder button and the stop-payment URL with an optional host override.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.certificate.CertificateDbHelper;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.AppConfig.ClassListener;
import com.drateto.android.bk.mobilebank.base.BankMenuListener;
import com.drateto.android.bk.mobilebank.certificationupgrade.Upgrade_M003;
import com.drateto.android.bk.mobilebank.otherspayment.certificate.CertificateInfo;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.Starter;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.dialog.SslOtpBaseActivity;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.InfoCategory;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.TransactionType;
import com.drateto.android.bk.tcb.sslotp.service.otp.SSLOTPatOTPServices;
import com.drateto.android.bk.tcb.ui.CertificateHelper;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class MobileBank extends SslOtpBaseActivity implements ClassListener {

	/**
	 * Static and shared by all instances; the two limits start at 18 and 8 and are replaced from
	 * integer resources each time onPushInStart runs.
	 */
	public static String currency = "TWD";
	public static int englishCharLimit = 18;
	public static int chineseCharLimit = 8;

	/**
	 * These static views and menu state outlive any one instance; menuItems stays null until
	 * buildMenuItems runs in onPushInStart.
	 */
	private static DataAdapter mainListAdapter = null;
	static ListView mainListView = null;
	private static ArrayList menuItems = null;
	private static Button reminderButton;

	UiHelper.IndexCallback eventListener = new TransferPaymentSelectListener(this);

	/**
	 * Tells the two buttons apart by view id; logout goes through SessionInfo, and the reminder
	 * opens CertificateInfo.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			if (view.getId() == R.id.bktcb_logout_button) {
				SessionInfo.getInstance().logout(MobileBank.this);
			} else if (view.getId() == R.id.use_certificate_reminder) {
				openActivity(CertificateInfo.class);
			}
		}
	};

	void openActivity(final Class targetClass) {
		Intent intent = new Intent(MobileBank.this, targetClass);
		startActivity(intent);
	}

	public static void hideReminder() {
		if (reminderButton != null) {
			reminderButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Looks up the stored certificate columns for this device's UUID; it returns false when the
	 * query gives null or nothing, or when its first or second entry is an empty string, and true
	 * otherwise.
	 */
	public static boolean hasValidCertificate() {
		CertificateDbHelper dbHelper = new CertificateDbHelper(Starter.getInstance());
		String whereClause = " user_id='" + SessionInfo.getInstance().getDeviceUuid() + "' ";
		String[] columns = {"certificate_sign", "certificate_encrypt"};
		ArrayList keys = null;

		keys = dbHelper.queryList("dratetoEncryptCertificate", columns, whereClause, null, null, null, null, null);

		if (keys == null || keys.size() == 0) {
			return false;
		} else if (keys.size() > 0 && (((String) keys.get(0)).equals("") || ((String) keys.get(1)).equals(""))) {
			return false;
		}

		return true;
	}

	public static void showReminder() {
		if (reminderButton != null) {
			reminderButton.setVisibility(View.VISIBLE);
			hideReminder();
		}
	}

	/** The device-binding (OTP) service is open once this device holds a valid certificate. */
	static boolean isDeviceBindingAvailable() {
		return hasValidCertificate();
	}

	/** Opens the OTP service screen. */
	void startMainService() {
		openActivity(SSLOTPatOTPServices.class);
	}

	/** The "more" entry: the labels after the tenth, as a list. */
	void showMoreDialog() {
		final MainMenuItemClickListener menu = new MainMenuItemClickListener(this);
		// Here the dialog lists 掛失服務 and 其他服務, and a tap at dialog position which is replayed as
		// menu position 10 + which, e.g. 1 becomes 11; menuItems must already be built.
		DialogHelper.showListDialog(this, new android.widget.ArrayAdapter<Object>(this,
				android.R.layout.simple_list_item_1, menuItems.subList(10, menuItems.size()).toArray()), "更多",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(android.content.DialogInterface dialog, int which) {
						menu.onItemClick(null, null, 10 + which, 0);
					}
				});
	}

	/** Where the 掛失服務 pages are reached instead of the bank's host, or null for its own. */
	private static String stopPaymentOverride;

	/** Points the 掛失服務 pages at another host (scheme, host and port, e.g. a local stand-in). */
	public static void setUrlOverride(String baseUrl) {
		stopPaymentOverride = baseUrl;
	}

	/** The 掛失服務 login page: stoppayment_url, on the override's host when one is set. */
	public static String getStopPaymentUrl(android.content.Context context) {
		String url = context.getString(R.string.stoppayment_url);
		// After the override only the resource URL's path is kept, so its query and fragment are
		// dropped; with no override the resource URL is returned unchanged.
		return stopPaymentOverride == null ? url : stopPaymentOverride + android.net.Uri.parse(url).getPath();
	}

	public static void doNothing() {

	}

	/**
	 * Replaces the static list on each call; the twelve labels are in the order the menu positions
	 * use.
	 */
	private ArrayList buildMenuItems() {
		menuItems = new ArrayList();
		menuItems.add("存款查詢");
		menuItems.add("轉帳服務");
		menuItems.add("繳交各項費用及稅款");
		menuItems.add("授信業務");
		menuItems.add("外匯業務");
		menuItems.add("信用卡業務");
		menuItems.add("基金業務");
		menuItems.add("憑證服務");
		menuItems.add("OTP服務");
		menuItems.add("裝置綁定服務");
		menuItems.add("掛失服務");
		menuItems.add("其他服務");
		return menuItems;
	}

	private void updateLogoutButton() {
		Button logoutButton = (Button) findViewById(R.id.bktcb_logout_button);
		reminderButton.setVisibility(View.GONE);
		// The logout button is hidden while the session's timeout flag is false, and shown with
		// the text 登出 when it is true.
		if (!SessionInfo.getInstance().isTimeoutFlag()) {
			logoutButton.setVisibility(View.GONE);
			reminderButton.setVisibility(View.GONE);
			reminderButton.setVisibility(View.GONE);
		} else {
			logoutButton.setText("登出");
			logoutButton.setVisibility(View.VISIBLE);

			if (SessionInfo.getInstance().isLoggedIn()) {
				reminderButton.setVisibility(View.GONE);
				reminderButton.setVisibility(View.GONE);
			} else {
				reminderButton.setVisibility(View.VISIBLE);
				reminderButton.setVisibility(View.VISIBLE);
				hideReminder();
			}

		}
	}

	@Override
	public void onClass(Class targetClass) {
		// Acts only when the header is shown: the intent is marked with TRIGGER_BY_2048 and
		// started for transaction types M001, M003, M004 and M007, while any other type starts
		// nothing.
		if (AppConfig.getShowHeader()) {
			Intent intent = new Intent(this, targetClass);
			intent.putExtra(CertificateInfo.TRIGGER_BY_2048, true);

			switch (SessionInfo.getInstance().getTransactionType()) {

			case M001: {
				startActivity(intent);
			}
			break;
			case M003: {
				startActivity(intent);
			}
			break;
			case M004: {
				startActivity(intent);
			}
			break;
			case M007: {
				startActivity(intent);
			}
			break;
			default:
				break;
			}

		}
	}

	@Override
	protected void setupViews() {
		setContentView(R.layout.bktcb_mobile_list);
		activity = this;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		englishCharLimit = this.getResources().getInteger(R.integer.english_char_limit_count);
		chineseCharLimit = this.getResources().getInteger(R.integer.chinese_char_limit_count);
		mainListView = (ListView) findViewById(R.id.bktcb_index_listView);

		getIntent().putExtra(NavBarKeys.CENTER_TEXT, "行動網銀");
		getIntent().putExtra(NavBarKeys.LEFT_BUTTON, "首頁");
		NavBarHelper.setupNavBar(this);
		mainListAdapter = new DataAdapter(this, new BankMenuListener(MobileBank.this, mainListView));
		mainListView.setCacheColorHint(Color.WHITE);

		try {
			// The labels' positions are the indexes MainMenuItemClickListener opens.
			mainListAdapter.setData(buildMenuItems());
		} catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		Button logoutButton = (Button) findViewById(R.id.bktcb_logout_button);
		reminderButton = (Button) findViewById(R.id.use_certificate_reminder);
		CertificateHelper.hideButton(reminderButton);

		logoutButton.setOnClickListener(clickListener);
		reminderButton.setOnClickListener(clickListener);

		mainListView.setAdapter(mainListAdapter);

		UiHelper.measureListHeight(mainListView);

		mainListView.setOnItemClickListener(new MainMenuItemClickListener(this));

		// Registered only while the header is shown; onPushOutEnd removes the same two
		// registrations under the same condition, so the two places must stay in step.
		if (AppConfig.getShowHeader()) {
			TabNavigator.getStarter().setServiceListener(this);
			Upgrade_M003.setCallback(this);
			AppConfig.setModuleType(AppConfig.ModuleType.MobileBank);
		}
	}

	@Override
	public void onPushInEnd() {
		super.onPushInEnd();

		ListView lastList = (ListView) findViewById(R.id.bktcb_index_listView);

		if (lastList != null) {
			// The list's click and focus settings are turned back on and its visibility is cycled
			// each time the screen finishes pushing in, before updateLogoutButton sets the buttons
			// for the current session.
			lastList.setClickable(true);
			lastList.setFocusable(true);
			lastList.setFocusableInTouchMode(true);
			lastList.setVisibility(View.GONE);
			lastList.setVisibility(View.VISIBLE);
		}

		updateLogoutButton();
	}

	@Override
	public void onPushOutEnd() {
		super.onPushOutEnd();

		if (AppConfig.getShowHeader()) {
			// Drops the two references that onPushInStart set.
			TabNavigator.getStarter().setServiceListener((ClassListener) null);
			Upgrade_M003.setCallback(null);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Resets the shared SSL OTP transaction type to Null when this activity is destroyed.
		SslotpState.getInstance().setTransactionType(TransactionType.Null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Marks the shared SSL OTP state with the mobile-bank category on every resume.
		SslotpState.getInstance().setCategory(InfoCategory.Mobliebank);
	}
}
