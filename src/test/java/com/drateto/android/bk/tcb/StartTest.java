/*
 * Drives the app's start screens end to end under Robolectric against a local bank server that
 * answers the app's telegrams, checking splash dialogs, the main menu's banners, tabs, login and
 * logout, session timeout, exit, hospital-app redirection and certificate use. setUp starts the
 * server, clears the SessionInfo singleton and points ConnectionTask and MobileBank at the server
 * before a fresh AppDriver is made. The tests build on chained helpers: mainMenu reaches the
 * settled menu, logIn goes on from there through the login dialog, and applyCertificate goes on
 * from a login to a downloaded certificate. Server settings on core must be set before the step
 * that reads them.
 */
package com.drateto.android.bk.tcb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.widget.TextView;

import com.drateto.android.bk.conn.ConnectionTask;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.depositsearch.MobileBank;
import com.drateto.android.bk.mobilebank.otherservice.InternetKeyPassReviseOutside;
import com.drateto.android.bk.object.F1000103;
import com.drateto.android.bk.tcb.app.handler.AppRedirection4CGMH;
import com.drateto.android.bk.tcb.ui.UiHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.app.AppDriver;
import standin.bank.Bank;
import standin.bank.BankServer;
import standin.bank.CoreTelegrams;
import standin.bank.PaymentTelegrams;
import vc.android.widget.transitionbanner.vcTransitionBanner;

/** The start: splash, main menu, tab host, login, logout, session end, exit, app redirection. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * A new server per test, stopped in tearDown, so no telegram answers or bank state carry over.
	 */
	private BankServer server;
	/**
	 * Answers for the core telegrams; tests set its public fields to steer what the bank replies.
	 */
	private CoreTelegrams core;
	/**
	 * Starts activities, taps and types by text or view id name, waits, and reads the screen and
	 * dialogs.
	 */
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		server = BankServer.start(0);
		core = CoreTelegrams.of(server);
		AppDriver.host();
		// each test starts the app anew: no session left by an earlier one
		java.lang.reflect.Field session = SessionInfo.class.getDeclaredField("instance");
		session.setAccessible(true);
		// The first null is the owner object, allowed because the field is static; the second
		// clears the stored session.
		session.set(null, null);
		ConnectionTask.setUrlOverride(server.url());
		// MobileBank gets the server's base address with the send.do path stripped, so it adds its
		// own paths, such as the lost-service page the menu test expects.
		MobileBank.setUrlOverride(server.url().replace("/NMobileBank/request/send.do", ""));
		app = new AppDriver();
	}

	@After
	public void tearDown() {
		// Stopped even when a test fails, so a later test can start its own server.
		server.stop();
	}

	/** Splash without news or reminder, up to the main menu with its banners shown. */
	private Activity mainMenu() {
		// With no news number set, the splash has no news dialog to dismiss and goes on to the
		// menu by itself.
		core.newsNo = "";
		app.start(Welcome.class, new Intent());
		assertTrue(app.top() instanceof TCBInsurance);
		bannersShown();
		return app.top();
	}

	/**
	 * The banner images arrive, then the banner's own timer (real time) shows it and ends the menu's
	 * progress dialog; its turn to the shown page has settled.
	 */
	private void bannersShown() {
		// A fixed wait first lets the banner telegram and image downloads land; waitUntil then
		// polls until the banner shows and rests on its page.
		app.waitFor(5000);
		vcTransitionBanner pager = app.top().findViewById(R.id.jazzy_pager);
		app.waitUntil(() -> pager.isBannerVisible(app.top()) && settled(pager));
	}

	/**
	 * The pager rests on its page (scroll state idle, scrolled to it), not between two in a turn: a
	 * turn of the banner's real-time timer can leave it idle before it has scrolled to the new page.
	 */
	private static boolean settled(android.support.v4.view.ViewPager pager) {
		try {
			// mScrollState is private in the support ViewPager, so it is read by reflection; a
			// missing field becomes an IllegalStateException rather than a quiet false.
			java.lang.reflect.Field state = android.support.v4.view.ViewPager.class.getDeclaredField("mScrollState");
			state.setAccessible(true);
			// Settled means idle and scrolled exactly to the current page: page 2 of a 1080-wide
			// pager must sit at scrollX 2160. The long cast keeps the product from overflowing
			// int.
			return state.getInt(pager) == android.support.v4.view.ViewPager.SCROLL_STATE_IDLE
					&& pager.getScrollX() == (long) pager.getCurrentItem() * pager.getWidth();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The confirm button of the app's message dialogs. */
	private static String confirm() {
		// Read from resources so the tap matches the button's text as built; the resource name is
		// spelled as it stands.
		return RuntimeEnvironment.getApplication().getString(R.string.confrim);
	}

	private String dialogText() {
		TextView message = AppDriver.dialog().findViewById(android.R.id.message);
		// A dialog without a standard message view gives an empty string, so assertions fail on
		// the text rather than with a NullPointerException.
		return message == null ? "" : message.getText().toString();
	}

	/** The banner images come after the menu is drawn, as on a slow network: they still show and end the menu's spinner. */
	@Test
	@SuppressWarnings("unchecked")
	public void bannersArrivingAfterTheMenuIsDrawnShow() throws Exception {
		// The private telegrams map is read to keep the registered fb000503 answer, so the wrapper
		// below can pass on to it after its delay.
		java.lang.reflect.Field telegrams = BankServer.class.getDeclaredField("telegrams");
		telegrams.setAccessible(true);
		standin.bank.Telegram banners = ((java.util.Map<String, standin.bank.Telegram>) telegrams.get(server)).get("fb000503");
		server.register("fb000503", (req, bank) -> {
			try {
				// The one-second sleep runs in the server's handler, holding the banner reply
				// until after the menu is drawn.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				// Restores the interrupt flag rather than swallowing it.
				Thread.currentThread().interrupt();
			}
			return banners.answer(req, bank);
		});
		Activity menu = mainMenu();
		assertTrue(((vcTransitionBanner) menu.findViewById(R.id.jazzy_pager)).isBannerVisible(menu));
		// The menu row must still take a tap once the late banners are shown.
		app.tap("行動銀行");
	}

	@Test
	public void splashShowsNewsAndVersionReminderThenMainMenuWithBanners() {
		// A latest version set on the server makes the splash follow the news with the new-version
		// reminder.
		core.latestAppVersion = "2.0";
		app.start(Welcome.class, new Intent());
		assertEquals(core.newsBody, dialogText());
		app.tap("不要再提醒");
		// Choosing 不要再提醒 stores the shown news number in TcbTelData preferences, so that news is
		// not shown on the next start.
		assertEquals("N0001", RuntimeEnvironment.getApplication().getSharedPreferences("TcbTelData", Context.MODE_PRIVATE)
				.getString("newsNo", ""));
		assertTrue(dialogText().contains("新版手機APP"));
		app.tap("確定");
		Activity menu = app.top();
		assertTrue(menu instanceof TCBInsurance);
		// the banners' loading spinner says what it waits for
		assertTrue(app.screen(), app.screen().contains("讀取資料中…  #progressTitle"));

		bannersShown();
		// Every banner entry kept in the session must be marked downloaded before the pager is
		// checked.
		for (Object banner : SessionInfo.getInstance().treatments) {
			assertTrue(((F1000103.BannerInfo) banner).isBanner_Downloaded());
		}
		vcTransitionBanner pager = menu.findViewById(R.id.jazzy_pager);
		assertEquals(2, pager.getBitmapList().size());
		assertTrue(pager.isBannerVisible(menu));
		// the pager, settled, has scrolled to its shown page (an int scroll that overflowed left it off the screen)
		assertEquals((long) pager.getCurrentItem() * pager.getWidth(), pager.getScrollX());
	}

	@Test
	public void eachTabOpensItsFirstScreen() {
		mainMenu();
		app.tap("最新消息");
		assertTrue(app.top() instanceof Starter);
		assertEquals("RecentNewsMenus", app.innermost().getClass().getSimpleName());
		String[][] tabs = { { "金融資訊", "FinanceInfo" }, { "服務據點", "ServiceSiteInfo" }, { "醫療服務", "HospitalList" } };
		// Each tab is tapped from inside the tab host; its innermost activity must then be that
		// tab's first screen, compared by simple class name.
		for (String[] tab : tabs) {
			app.tap(tab[0]);
			assertEquals(tab[1], app.innermost().getClass().getSimpleName());
		}
	}

	@Test
	public void theBannerLeavesTheLowestMenuRowInSightAndTappable() {
		Activity menu = mainMenu();
		vcTransitionBanner pager = menu.findViewById(R.id.jazzy_pager);
		assertTrue(pager.isBannerVisible(menu));
		// a finger on 生活資訊 reaches it, not the banner, and the row ends above the banner
		android.view.View row = menu.findViewById(R.id.easy_info);
		android.graphics.Rect banner = new android.graphics.Rect();
		pager.getGlobalVisibleRect(banner);
		int[] at = new int[2];
		row.getLocationInWindow(at);
		// The row's bottom in window coordinates must be at or above the banner's visible top.
		assertTrue(at[1] + row.getHeight() <= banner.top);
		long now = android.os.SystemClock.uptimeMillis();
		float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
		// A down and an up 50 ms apart at the row's centre go through the decor view as a finger's
		// would, so whichever view lies on top there gets them.
		menu.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		menu.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
		// settle lets the click run and the new activity start before the top is checked.
		app.settle();
		assertEquals("TcbEasyInfo", app.top().getClass().getSimpleName());
	}

	private void logIn(String password) {
		mainMenu();
		app.tap("行動銀行");
		app.type("身分證字號", Bank.CUST_ID);
		app.type("使用者代號", Bank.USER_ID);
		// The password field is found by its view id name, the other two fields by their text.
		app.type("bktcb_login_dialog_userKeyPassEditText", password);
		app.tap("登入");
	}

	@Test
	public void loginAsTheCustomer() {
		logIn(Bank.PASSWORD);
		// A good login sets the timeout flag, which the tests read as a live session.
		assertTrue(SessionInfo.getInstance().isTimeoutFlag());
		// getPlatformType returns the session id the server handed out at login.
		assertEquals(server.bank.sessionId, SessionInfo.getInstance().getPlatformType());
	}

	@Test
	public void wrongPasswordRefused() {
		logIn("wrong999");
		// A refused login leaves the flag unset and ends with the dialog that sends the user back
		// to the start.
		assertFalse(SessionInfo.getInstance().isTimeoutFlag());
		assertEquals("連線密碼錯誤，返回程式首頁", dialogText());
	}

	@Test
	public void sessionTimeoutEndsTheSession() {
		logIn(Bank.PASSWORD);
		// a telegram on an expired session: the app's timeout message, then the session ends
		server.bank.sessionId = "S-expired";
		// Any telegram will do; the certificate flow sends one on the now unknown session id. The
		// customer id plus 01 is the common name used for certificates throughout.
		TabNavigator.getStarter().startCertificateFlow(Bank.CUST_ID + "01", false, null);
		app.settle();
		assertEquals("連線逾時，請重新登入", dialogText());
		app.tap(confirm());
		// Confirming the timeout message clears the session flag.
		assertFalse(SessionInfo.getInstance().isTimeoutFlag());
	}

	@Test
	public void logout() {
		logIn(Bank.PASSWORD);
		// The logout dialog is shown straight on the innermost activity; confirming it must finish
		// the tab host and clear the session.
		UiHelper.showLogoutDialog(app.innermost());
		app.tap("確定");
		assertTrue(TabNavigator.getStarter().isFinishing());
		assertFalse(SessionInfo.getInstance().isTimeoutFlag());
	}

	@Test
	public void exitDialogClosesTheApp() {
		Activity menu = mainMenu();
		// Back on the main menu asks before leaving; 確認 finishes the menu.
		app.back();
		assertEquals("您要離開程式嗎 ？", dialogText());
		app.tap("確認");
		assertTrue(menu.isFinishing());
	}

	/** Closing the app stops the banner's timer, which else runs on and holds the closed menu. */
	@Test
	public void exitStopsTheBannersTimer() throws Exception {
		Activity menu = mainMenu();
		vcTransitionBanner pager = menu.findViewById(R.id.jazzy_pager);
		app.back();
		app.tap("確認");
		java.lang.reflect.Field timer = vcTransitionBanner.class.getDeclaredField("autoScrollTimer");
		timer.setAccessible(true);
		try {
			((java.util.Timer) timer.get(pager)).schedule(new java.util.TimerTask() {
				@Override
				public void run() {
				}
			}, 0);
			fail("the banner's timer still runs");
		} catch (IllegalStateException cancelled) {
		}
	}

	@Test
	public void redirectionFromTheHospitalAppStartsTheBank() {
		String req = "<req><org_id>CGMH</org_id><org_branch_id>01</org_branch_id><custid>A123456789</custid>"
				+ "<custdata>1980/01/02</custdata><trns_out_bankid>006</trns_out_bankid><trns_out_acct>1234567890123</trns_out_acct></req>";
		// Base64 without line breaks, then URI-encoded because Base64 text can hold + / and =,
		// which a query string would alter.
		String encoded = Base64.encodeToString(req.getBytes(java.nio.charset.StandardCharsets.UTF_8), Base64.NO_WRAP);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("iTCBLaunchFromAPP://?req=" + Uri.encode(encoded) + "&channel=1"));
		core.newsNo = "";
		// The redirect activity is started with the news number cleared, so no splash dialog stops
		// it on its way to the bill page.
		app.start(AppRedirection4CGMH.class, intent);
		// the main menu asks for the hospital's bill page (FH000302), which opens on its own with the payer's account
		Activity page = app.top();
		assertTrue(page instanceof com.drateto.android.bk.mobilebank.hospital.WebActivity);
		// The bill page's url extra must carry the transfer-out account taken from the request.
		assertTrue(page.getIntent().getStringExtra("url").contains("&trnsOutAcct=1234567890123"));
	}

	/** Logs in and applies for a certificate: the apply password given at a branch, then the protection password twice. */
	private Starter applyCertificate() {
		// Registers the common name as applied at a branch before the login and download that
		// follow.
		core.appliedAtBranch.add(Bank.CUST_ID + "01");
		logIn(Bank.PASSWORD);
		Starter starter = TabNavigator.getStarter();
		// abcd1357 becomes the protection password that later useCertificate calls must give.
		app.downloadCertificate(core.certApplyPassword, "abcd1357");
		assertTrue(dialogText().startsWith("憑證申請成功"));
		app.tap(confirm());
		return starter;
	}

	/** Signs in with the certificate's protection password; gives the app's answer. */
	private String useCertificate(String password) {
		app.useCertificate(password);
		String answer = dialogText();
		// The dialog is closed before returning, so the next call starts with none open.
		app.tap(confirm());
		return answer;
	}

	@Test
	public void mobileBankMenuRowsOpenTheirOwnScreens() {
		logIn(Bank.PASSWORD);
		// the OTP service confirms with the certificate's protection password: none on this device yet
		app.tap("OTP服務");
		assertEquals("此裝置尚無有效憑證，請先申請憑證", dialogText());
		app.tap(confirm());
		app.tap("裝置綁定服務");
		assertEquals("SSLOTPatDeviceBundleServices", app.innermost().getClass().getSimpleName());
		app.back();
		app.tap("掛失服務");
		// AppDriver's screen text names a loaded page in brackets; the lost-service login page
		// lies under the server's base address.
		assertTrue(app.screen(), app.screen().contains("[web page " + server.url().replace("/NMobileBank/request/send.do",
				"/MobileHospital/lostService/lostlogin.html]")));
		// the login page is told the phone's platform, app and device
		android.webkit.WebView page = app.innermost().getWindow().getDecorView().findViewById(R.id.tcbWebView);
		assertTrue(org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl().startsWith("javascript:setMobileInfo("));
		// the page's login, then a finger chooses the card among the items to report lost
		app.type("custId", Bank.CUST_ID);
		app.type("userId", Bank.USER_ID);
		app.type("password", Bank.PASSWORD);
		// The page's own form is filled by field names, then the lost-card item is chosen and
		// confirmed.
		app.tap("下一步");
		app.type("item", "金融卡");
		app.tap("確認掛失");
		assertTrue(app.screen(), app.screen().contains("之金融卡已於"));
	}

	@Test
	public void otpServiceOpensOnceTheCertificateIsDownloaded() {
		applyCertificate();
		app.tap("OTP服務");
		// With a certificate present the OTP row opens its screen instead of the no-certificate
		// message.
		assertEquals("SSLOTPatOTPServices", app.innermost().getClass().getSimpleName());
		app.tap("行動網銀");
		assertEquals("MobileBank", app.innermost().getClass().getSimpleName());
	}

	@Test
	public void certificateApplySignInThreeTryLockAndDelete() {
		Starter starter = applyCertificate();
		String cn = Bank.CUST_ID + "01";
		assertTrue(core.certificates.containsKey(cn));
		assertEquals("使用憑證成功", useCertificate("abcd1357"));

		// three wrong protection passwords lock it; confirming the lock deletes the certificate
		for (int i = 0; i < 3; i++) {
			useCertificate("wrong999");
		}
		// After the third miss, opening the certificate input is where the lock shows.
		starter.showCertificateInput();
		assertTrue(dialogText().contains("已鎖碼"));
		app.tap(confirm());
		assertEquals("刪除憑證成功", dialogText());
		// Confirming the lock deletes the certificate on the server too.
		assertFalse(core.certificates.containsKey(cn));
	}

	@Test
	public void onlyThreeWrongPasswordsInARowLock() {
		Starter starter = applyCertificate();
		useCertificate("wrong999");
		useCertificate("wrong999");
		// the right password starts the count anew
		assertEquals("使用憑證成功", useCertificate("abcd1357"));
		useCertificate("wrong999");
		useCertificate("wrong999");
		// Two misses after a success leave the count at 2, under the three that lock.
		assertEquals(2, starter.getCertErrorCount());
		starter.showCertificateInput();
		assertFalse(dialogText().contains("已鎖碼"));
	}

	@Test
	public void passwordResetAtABranchIsChangedAtLogin() {
		// With the reset flag set on the server, login leads to the password change screen instead
		// of the menu.
		core.passwordReset = true;
		logIn(Bank.PASSWORD);
		Activity change = app.top();
		assertTrue(change instanceof InternetKeyPassReviseOutside);
		app.type("recentPassword", Bank.PASSWORD);
		app.type("newPassword", "abc123");
		app.type("confirmNewPassword", "abc123");
		// abc123 has six characters, so the app refuses it with its minimum-length message, and 確認
		// closes that before the retry.
		app.tap("confirmButton");
		assertTrue(app.screen(), app.screen().contains("不可少於8碼"));
		app.tap("確認");
		app.type("newPassword", "abcd2468");
		app.type("confirmNewPassword", "abcd2468");
		app.tap("confirmButton");
		// Two confirmations follow a change that is taken.
		app.tap("確認");
		app.tap("確認");
		// The new password reaches the server as the payment telegrams' connection password, and
		// the server clears the reset flag.
		assertEquals("abcd2468", PaymentTelegrams.of(server).connPassword);
		assertFalse(core.passwordReset);
		// the change screen closes and the session goes on in the mobile bank tab
		assertTrue(change.isFinishing());
		assertTrue(app.top() instanceof Starter);
		assertTrue(SessionInfo.getInstance().isTimeoutFlag());
	}
}
