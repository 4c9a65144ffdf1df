package com.drateto.android.bk.mobilebank.depositsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.drateto.android.bk.conn.ConnectionTask;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.Welcome;

import standin.app.AppDriver;
import standin.bank.Bank;
import standin.bank.BankServer;
import standin.bank.CoreTelegrams;
import standin.bank.SecurityTelegrams;

/**
 * The accounts part's jobs from the mobile-bank tab (deposits, loans, credit cards) and the rules
 * they rest on, against the stand-in bank.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
	private BankServer server;
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		server = BankServer.start(0);
		CoreTelegrams.of(server).newsNo = "";
		// the bank counts a session's idle time on the phone's clock
		server.bank.clock = android.os.SystemClock::uptimeMillis;
		// a customer with the OTP service on a bound device, who holds SSL and OTP
		SecurityTelegrams security = SecurityTelegrams.of(server.bank);
		security.boundId = "4";
		security.otpId = "2";
		security.authType = "1,3";
		security.phone = "0912345678";
		AppDriver.host();
		SessionInfo.getInstance().reset();
		ConnectionTask.setUrlOverride(server.url());
		app = new AppDriver();
		app.start(Welcome.class, new Intent());
		app.tap("行動銀行");
		app.type("bktcb_login_dialog_userIdEditText", Bank.CUST_ID);
		app.type("bktcb_login_dialog_userCodeEditText", Bank.USER_ID);
		app.type("bktcb_login_dialog_userKeyPassEditText", Bank.PASSWORD);
		app.tap("登入");
	}

	@After
	public void tearDown() {
		if (server != null) {
			server.stop();
		}
	}

	private void shows(String... texts) {
		String screen = app.screen();
		for (String text : texts) {
			assertTrue(text + " not in\n" + screen, screen.contains(text));
		}
	}

	/** The view with that id name on the screen shown (a tab's child screens sit in its group's window). */
	private <T extends View> T view(String idName) {
		Activity screen = app.top();
		return visible(screen.getWindow().getDecorView(),
				screen.getResources().getIdentifier(idName, "id", screen.getPackageName()));
	}

	@SuppressWarnings("unchecked")
	private static <T extends View> T visible(View v, int id) {
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (v.getId() == id) {
			return (T) v;
		}
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = g.getChildCount() - 1; i >= 0; i--) {
				T found = visible(g.getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Chooses a row of the mobile-bank menu by position, as a finger on a scrolled list would. */
	private void menu(int position) {
		ListView list = view("bktcb_index_listView");
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		app.settle();
	}

	@Test
	public void depositOverviewThenLastWeeksTransactions() {
		app.tap("存款查詢");
		app.tap("存款總覽");
		shows("$282,000.00", "$100,000.00", "1234-567-890123", "$150,000.00");
		app.tap("活期存款");
		app.tap("近一月");
		shows("1234-567-890123", "存入", "150,000.00");
	}

	/** The bank ends a session idle for longer than its 10 minutes. */
	@Test
	public void idleSessionEnds() {
		app.tap("存款查詢");
		app.waitFor(600000);
		app.tap("存款總覽");
		shows("連線逾時，請重新登入");
	}

	@Test
	public void bouncedCheques() {
		app.tap("存款查詢");
		app.tap("存款不足票據查詢");
		// the 13-digit account whole, 4-3-6
		shows("AB1234567", "25,000", "1234-567-890123");
		// the time of the reply, not the service phone number
		assertTrue(this.<TextView>view("time").getText().toString().matches("\\d{4}/\\d{2}/\\d{2} .*"));
	}

	@Test
	public void todaysInwardRemittances() {
		app.tap("存款查詢");
		app.tap("當日匯入匯款查詢");
		shows("1234-567-890456");
		app.tap("1234-567-890456");
		shows("臺灣銀行", "5,000");
	}

	/** A start after the end is refused with the screen's own message. */
	@Test
	public void periodStartAfterEndRefused() {
		app.tap("存款查詢");
		app.tap("存款總覽");
		app.tap("活期存款");
		this.<TextView>view("depositBeginDate").setText("2026/12/10");
		this.<TextView>view("depositEndDate").setText("2026/12/01");
		app.tap("depositBeginSearch");
		shows("查詢起日應小於查詢迄日,且在兩個月之內");
	}

	@Test
	public void foreignDepositInquiry() {
		menu(4);
		app.tap("外匯存款查詢");
		shows("外幣綜存", "外幣定存", "2,500", "1,000", "1234-567-890789");
		app.tap("外幣綜存");
		app.tap("近三月");
		shows("1234-567-890789", "USD", "2,500.00");
	}

	@Test
	public void loanInquiry() {
		menu(3);
		app.tap("借款查詢");
		shows("5678-901-234567");
	}

	@Test
	public void creditCardOverview() {
		menu(5);
		app.tap("信用卡總覽");
		shows("12,850");
	}

	/** An empty amount is refused with the app's message before anything is sent. */
	@Test
	public void transferWithoutAmountRefused() {
		app.tap("轉帳服務");
		app.tap("單筆轉帳");
		app.tap("agreeConfirmButton");
		shows("輸入錯誤");
	}

	/** An empty or zero amount is refused with the app's message; a payment leaves the account's balance lower. */
	@Test
	public void creditCardPayment() throws Exception {
		menu(5);
		app.tap("繳納本人合庫卡款");
		assertEquals("請選擇扣款帳號", this.<TextView>view("creditPayAccount").getHint().toString());
		app.tap("creditPayAccount");
		app.tap("1234-567-890123");
		app.tap("creditConfirmButton");
		shows("尚有資料未輸入完全");
		app.tap("確認");
		app.type("繳款金額", "0");
		app.tap("creditConfirmButton");
		shows("繳款金額格式不符");
		app.tap("確認");
		app.type("creditWantToPay", "1000");
		app.tap("creditConfirmButton");
		app.type("so_transfer_confirm_ssl_keypass", "ssl12345");
		app.tap("confirmButton");
		shows("轉帳結果", "$1,000.00元", "$149,000.00元");
		assertEquals(0, new BigDecimal("149000").compareTo(server.bank.account("1234567890123").balance));
	}

	/** Pays the loan from the savings account: on to the payment's confirm screen. */
	private void payFromSavings() {
		app.tap("wantToPayAccount");
		app.tap("1234-567-890123");
		app.tap("確認");
		app.tap("confirmButton");
	}

	@Test
	public void loanRepayment() throws Exception {
		menu(3);
		app.tap("繳納借款本息");
		app.tap("5678-901-234567");
		payFromSavings();
		// 本息, checked by default, is what the bank is asked for
		shows("繳款確認", "600,000 元", "500,000 元", "5,100 元", "還本息");
		app.type("so_transfer_confirm_ssl_keypass", "ssl12345");
		app.tap("confirmButton");
		shows("交易結果", "交易序號");
		assertEquals(0, new BigDecimal("144900").compareTo(server.bank.account("1234567890123").balance));
		// a second 還本息 takes no interest again: all 5,100 pays capital
		app.back();
		menu(3);
		app.tap("繳納借款本息");
		app.tap("5678-901-234567");
		payFromSavings();
		app.type("so_transfer_confirm_ssl_keypass", "ssl12345");
		app.tap("confirmButton");
		shows("交易結果", "490,700 元");
		// F9000201: the repayment is among the loan's lines of the last month
		app.back();
		menu(3);
		app.tap("借款查詢");
		app.tap("5678-901-234567");
		app.tap("近一月");
		// 900 of it pays the period's interest, 4,200 the capital
		shows("借款資料", "繳納本息", "495,800.00");
	}

	/** A loan paid back at will takes 還本金: the whole amount pays capital. */
	@Test
	public void loanCapitalRepayment() throws Exception {
		menu(3);
		app.tap("繳納借款本息");
		app.tap("5678-901-230001");
		app.tap("還本金");
		app.type("payOverDueDebit", "20000");
		payFromSavings();
		shows("繳款確認", "還本金", "20,000 元");
		app.type("so_transfer_confirm_ssl_keypass", "ssl12345");
		app.tap("confirmButton");
		shows("交易結果", "繳納本金", "280,000 元");
	}

	/** An overdue period is paid as the loan is, 本息, and its list is timed by the reply. */
	@Test
	public void overdueRepayment() throws Exception {
		menu(3);
		app.tap("繳納借款本息");
		app.tap("5678-901-234567");
		// the first tap focuses the amount field, the second opens the overdue periods
		app.tap("payOverDueDebit");
		app.tap("payOverDueDebit");
		assertTrue(this.<TextView>view("overDueSearchTime").getText().toString().matches("\\d{4}/\\d{2}/\\d{2} .*"));
		app.tap("2026/11/15");
		payFromSavings();
		shows("繳款確認", "還本息", "5,100 元");
	}

	/** A floating-rate 整存整付 TWD time deposit opened from the savings account (amount in 萬), then one ended early back into it. */
	@Test
	public void openTimeDepositThenEndOne() throws Exception {
		app.tap("轉帳服務");
		app.tap("綜活存轉綜定存");
		app.tap("synthesDepositAccount");
		app.tap("1234-567-890123");
		app.tap("positiveButton");
		app.tap("synthesDepositType");
		app.swipe("定期存款", 1);
		app.tap("positiveButton");
		app.tap("synthesDepositRateType");
		app.swipe("singleChoseInner", 1);
		app.tap("positiveButton");
		app.tap("synthesDepositSavesWay");
		app.swipe("singleChoseInner", 1);
		app.tap("positiveButton");
		app.type("synthesDepositAmount", "1");
		app.tap("confirmButton");
		// the way at maturity is the one turned to on its wheel
		shows("交易確認", "整存整付", "12個月", "機動利率", "1萬元", "本金續存");
		app.type("so_transfer_confirm_ssl_keypass", "ssl12345");
		app.tap("confirmButton");
		// F6000102: the new deposit's type, rate type, principal and way at maturity (autoTransCode 1)
		shows("交易結果", "1234-567-890123", "整存整付", "機動利率", "1萬元", "本金續存");
		assertEquals(0, new BigDecimal("140000").compareTo(server.bank.account("1234567890123").balance));
		app.tap("returnIndexBtn");
		app.tap("轉帳服務");
		app.tap("綜定存中途解約");
		// F6000201 lists the new deposit with its floating rate
		shows("機動");
		app.tap("rescindButton");
		shows("交易確認", "1234-567-891111", "100,000元");
		app.type("so_transfer_confirm_ssl_keypass", "ssl12345");
		app.tap("confirmButton");
		shows("交易結果", "1234-567-891111");
		assertEquals(0, new BigDecimal("240000").compareTo(server.bank.account("1234567890123").balance));
		// F2100102 answers the new deposit's kind
		app.tap("returnIndexBtn");
		app.tap("存款查詢");
		app.tap("存款總覽");
		app.tap("1234-567-891001");
		shows("機動利率  整存整付");
	}

	/** TWD→USD from the savings account, the amount fixed in the currency of the radio tapped, up to the quoted rate. */
	private void quoteUsd(String fixed, String amount) {
		app.tap("轉帳服務");
		app.tap("台幣轉外幣");
		app.tap("positiveButton");
		app.tap("twToForeignFromAccount");
		app.tap("1234-567-890123");
		app.tap("twToForeignToAccount");
		app.tap("1234567890789");
		app.tap("twToForeignCurrencyTypeDescribe");
		app.tap("USD");
		app.tap(fixed);
		app.type("轉帳金額", amount);
		app.tap("twToForeignWhichCurrencyType");
		app.tap("0000單純結購外匯存款不再匯出");
		app.tap("twToForeignConfirmButton");
	}

	private void quoteUsd() {
		quoteUsd("固定TWD", "3000");
		shows("外存結購", "0.031250", "3000  TWD", "93.75  USD");
		countsDown("twToForeignReciprocal");
	}

	/** The quote's countdown (a real-time tick a second from 60) shows a second from 1 to 60, and goes down. */
	private void countsDown(String idName) {
		TextView shown = view(idName);
		app.waitUntil(() -> shown.length() > 0);
		int first = seconds(shown);
		assertTrue(shown.getText().toString(), first >= 1 && first <= 60);
		app.waitUntil(() -> seconds(shown) < first);
		assertTrue(shown.getText() + " after " + first, seconds(shown) < first);
	}

	private static int seconds(TextView shown) {
		return Integer.parseInt(shown.getText().toString().replace(" Sec.", ""));
	}

	/** Fixed in USD: 100 USD, not held to the TWD floor, is quoted in both currencies. */
	@Test
	public void twdToFixedUsdQuote() {
		quoteUsd("固定USD", "100");
		shows("外存結購", "0.031250", "3200  TWD", "100  USD");
	}

	@Test
	public void twdToUsdExchange() throws Exception {
		quoteUsd();
		app.type("SSL轉帳密碼", "ssl12345");
		app.tap("confirmButton");
		shows("TWD  3,000.00", "USD  93.75", "TWD  147,000.00");
		assertEquals(0, new BigDecimal("147000").compareTo(server.bank.account("1234567890123").balance));
		assertEquals(0, new BigDecimal("2593.75").compareTo(server.bank.account("1234567890789").balance));
	}

	/** Chooses OTP in the screen's security control, as a user picks it from its list. */
	private void pickOtp() {
		Spinner spinner = view("uc_security_spinner");
		for (int i = 0; i < spinner.getCount(); i++) {
			if ("OTP".equals(String.valueOf(spinner.getItemAtPosition(i)))) {
				spinner.setSelection(i);
			}
		}
		app.settle();
	}

	/** To an agreed account of the customer's own, confirmed with the OTP the bank sent. */
	@Test
	public void singleTransfer() throws Exception {
		app.tap("轉帳服務");
		app.tap("單筆轉帳");
		app.tap("agreeFromAccount");
		app.tap("1234-567-890123");
		app.tap("choseInAgreeAccount");
		app.tap("transferBank");
		app.tap("1234567890456");
		app.type("agreeTransferMoney", "1000");
		pickOtp();
		app.tap("agreeConfirmButton");
		shows("系統將發送OTP簡訊至您的手機，是否繼續？");
		app.tap("確認");
		shows("轉帳確認", "1234567890456", "1,000元");
		// an agreed account: no picture code to type
		assertFalse(app.screen().contains("graphCheckCode"));
		app.type("so_transfer_confirm_otp2_keypass", SecurityTelegrams.of(server.bank).lastOtp());
		app.tap("confirmButton");
		shows("轉帳結果", "交易成功", "交易序號");
		assertEquals(0, new BigDecimal("149000").compareTo(server.bank.account("1234567890123").balance));
		assertEquals(0, new BigDecimal("33000").compareTo(server.bank.account("1234567890456").balance));
		// F2100101 asked newest first: the history's header shows the balance after the transfer
		app.back();
		app.tap("存款查詢");
		app.tap("存款總覽");
		app.tap("支票存款");
		app.tap("recentMonthDeposit");
		shows("交易明細", "$33,000.00");
	}

	/** As a user who waits: the app's own threads (date picker) run on the wall clock. */
	private void pause(long ms) throws InterruptedException {
		Thread.sleep(ms);
		app.settle();
	}

	private BigDecimal balance(String account) throws Exception {
		return server.bank.account(account).balance;
	}

	/** Booked for tomorrow, it leaves the balance as it is; it is then listed and cancelled. */
	@Test
	public void scheduledTransferListedAndCancelled() throws Exception {
		String tomorrow = new java.text.SimpleDateFormat("yyyy/MM/dd")
				.format(new java.util.Date(System.currentTimeMillis() + 86400000L));
		app.tap("轉帳服務");
		app.tap("預約轉帳");
		app.tap("agreeFromAccount");
		app.tap("1234-567-890123");
		app.tap("choseInAgreeAccount");
		app.tap("transferBank");
		app.tap("1234567890456");
		app.tap("forwardTransDate");
		pause(1200);
		app.tap("positiveButton");
		app.type("agreeTransferMoney", "2000");
		pickOtp();
		app.tap("agreeConfirmButton");
		app.tap("確認");
		app.type("so_transfer_confirm_otp2_keypass", SecurityTelegrams.of(server.bank).lastOtp());
		app.tap("confirmButton");
		shows("轉帳結果", "轉帳日期", tomorrow);
		assertEquals(0, new BigDecimal("150000").compareTo(balance("1234567890123")));
		ListView rows = view("bktcb_index_listView");
		rows.setSelection(rows.getCount() - 1);
		app.settle();
		view("bktcb_back_toMobileBank").performClick();
		app.settle();
		app.tap("轉帳服務");
		app.tap("預約轉帳查詢及註銷");
		shows(tomorrow, "2,000");
		app.tap("2,000");
		shows("交易確認", "2,000元");
		app.type("so_transfer_confirm_ssl_keypass", "ssl12345");
		app.tap("confirmButton");
		shows(tomorrow, "1234567890456", "2,000元");
		app.tap("confirmButton");
		app.tap("轉帳服務");
		app.tap("預約轉帳查詢及註銷");
		// listed again, now with the bank's cancelled status
		assertEquals("1", this.<TextView>view("searchForwardTransStatus").getText().toString());
	}

	/** USD→TWD from the FX account into the savings account, up to the amount. */
	private void usdToTwdForm() {
		menu(4);
		app.tap("外幣轉台幣");
		app.tap("positiveButton");
		app.tap("foreignToTwFromAccount");
		app.tap("1234-567-890789");
		app.tap("foreignToTwToAccount");
		app.tap("1234567890123");
		app.tap("foreignToTwCurrencyTypeDescribe");
		app.tap("USD");
		app.tap("foreignToTwWhichCurrencyType");
		app.tap("0000結售之外匯原係以新台幣結購存入");
	}

	/** USD sold from the FX account into TWD; a quote under TWD 3,000 is refused first. */
	@Test
	public void fxToTwdExchange() throws Exception {
		usdToTwdForm();
		app.type("foreignToTwTransAmountInteger", "50");
		app.tap("foreignToTwConfirmButton");
		shows("單筆結匯限額不得小於 TWD 3,000");
		app.tap("確認");
		app.type("foreignToTwTransAmountInteger", "100");
		app.tap("foreignToTwConfirmButton");
		shows("外存結售", "31.900000", "100  USD", "3190  TWD");
		countsDown("twToForeignReciprocal");
		app.type("so_transfer_confirm_ssl_keypass", "ssl12345");
		app.tap("confirmButton");
		shows("USD  100.00", "TWD  3,190.00", "USD  2,400.00");
		assertEquals(0, new BigDecimal("2400").compareTo(balance("1234567890789")));
		assertEquals(0, new BigDecimal("153190").compareTo(balance("1234567890123")));
	}

	/** Fixed in TWD: the USD that brings TWD 3,190. */
	@Test
	public void fxToFixedTwdQuote() {
		usdToTwdForm();
		app.tap("固定TWD");
		app.type("轉帳金額", "3190");
		// a remark of the customer's own: the rate is shown still, and the remark beside it
		app.tap("自訂備註");
		app.type("foreignToTwTransNotes", "rent");
		app.tap("foreignToTwConfirmButton");
		shows("外存結售", "31.900000", "100  USD", "3190  TWD", "rent");
	}

	/** The quote's countdown runs out: the deal is called off and nothing is sent. */
	@Test
	public void fxQuoteExpires() throws Exception {
		quoteUsd();
		// a minute on: the countdown at its last second
		TextView seconds = view("twToForeignReciprocal");
		java.lang.reflect.Field countdown = seconds.getContext().getClass().getDeclaredField("countdown");
		countdown.setAccessible(true);
		countdown.setInt(seconds.getContext(), 1);
		app.waitUntil(() -> app.screen().contains("此筆交易已超過交易時間，該筆交易已取消"));
		shows("0 Sec.", "此筆交易已超過交易時間，該筆交易已取消");
		app.tap("確認");
		shows("行動網銀");
		assertEquals(0, new BigDecimal("150000").compareTo(balance("1234567890123")));
	}

	/** USD→JPY within the FX account, up to the amount. */
	private void usdToJpyForm() {
		menu(4);
		app.tap("外匯存款轉帳");
		app.tap("positiveButton");
		app.tap("foreignDepositFromAccount");
		app.tap("1234-567-890789");
		app.tap("foreignDepositToAccount");
		app.tap("1234567890789");
		app.tap("foreignDepositCurrencyTypeDescribe");
		// the in-currency wheel turned one step, from USD to JPY
		app.swipe("bktcbToCurrencyType", 1);
		app.tap("positiveButton");
	}

	/** USD to JPY within the same FX account, at the quoted cross rate. */
	@Test
	public void fxToFxTransfer() throws Exception {
		usdToJpyForm();
		app.type("foreignDepositTransAmountInteger", "100");
		app.tap("confirmButton");
		shows("100  USD", "15132.83  JPY");
		countsDown("fdToForeignReciprocal");
		app.type("so_transfer_confirm_ssl_keypass", "ssl12345");
		app.tap("confirmButton");
		shows("USD  100.00", "JPY  15,132.83", "2,400.00");
		assertEquals(0, new BigDecimal("2400").compareTo(balance("1234567890789")));
		// 外匯存款查詢 lists the JPY the account now holds beside its USD, and its JPY history
		app.tap("confirmButton");
		menu(4);
		app.tap("外匯存款查詢");
		app.tap("JPY");
		app.tap("近三月");
		shows("JPY", "外匯轉帳", "15,132.83");
	}

	/** Fixed in JPY: the USD that brings 15,132 JPY, and 15,132 JPY booked as typed. */
	@Test
	public void fxToFixedJpyQuote() {
		usdToJpyForm();
		app.tap("固定JPY");
		app.type("轉帳金額", "15132");
		app.tap("confirmButton");
		shows("99.99  USD", "15132  JPY");
		app.type("so_transfer_confirm_ssl_keypass", "ssl12345");
		app.tap("confirmButton");
		shows("USD  99.99", "JPY  15,132.00");
	}

	/** A USD time deposit opened from the FX account, then an older one ended early back into it. */
	@Test
	public void fxTimeDepositThenEndOne() throws Exception {
		menu(4);
		app.tap("綜活存轉綜定存");
		app.tap("synthesisFromAccount");
		app.tap("1234-567-890789");
		app.tap("synthesisChoseCurrency");
		app.tap("USD");
		app.tap("synthesisPeriod");
		app.tap("一個月");
		app.tap("interest_type");
		app.tap("按月領息");
		app.tap("synthesisDueDateMemo");
		app.tap("到期本金續存，利息入綜活存");
		app.type("synthesisTransAmountInteger", "500");
		// the confirm stays off while its request is on the way, so a second tap sends nothing
		View confirm = view("confirmButton");
		confirm.performClick();
		assertFalse(confirm.isEnabled());
		app.settle();
		shows("交易確認", "500 USD", "01個月", "4.150年息(%)");
		app.type("so_transfer_confirm_ssl_keypass", "ssl12345");
		app.tap("confirmButton");
		shows("1234-567-890789", "美元  500.00", "2,000.00", "本金續存", "按月領息");
		assertEquals(0, new BigDecimal("2000").compareTo(balance("1234567890789")));
		app.tap("confirmButton");
		menu(4);
		app.tap("綜定存中途解約");
		app.tap("positiveButton");
		shows("本金續存");
		view("rescindButton").performClick();
		app.settle();
		shows("交易確認", "USD 1,000", "USD 1,005.00");
		// untaxed: the net interest is the gross 0.5%
		assertEquals("USD 5.00", this.<TextView>view("netInterest").getText().toString());
		app.type("so_transfer_confirm_ssl_keypass", "ssl12345");
		app.tap("confirmButton");
		// the same interest, in TWD at the bank's USD buying rate
		shows("交易成功", "1234-567-892222", "USD 1,005.00", "31.90", "TWD 159");
		assertEquals("USD 5.00", this.<TextView>view("grossInterest").getText().toString());
		assertEquals(0, new BigDecimal("3005").compareTo(balance("1234567890789")));
		// the 500 moved into the new deposit is a line of the FX account's history
		app.tap("confirmButton");
		menu(4);
		app.tap("外匯存款查詢");
		app.tap("外幣綜存");
		app.tap("近三月");
		shows("轉外幣定存", "2,000.00");
	}

	@Test
	public void unbilledCardSpending() {
		menu(5);
		app.tap("未列帳單明細");
		shows("****-****-**34-5678", "超商", "$1,200.00");
	}

	@Test
	public void visaDebitCardStatement() {
		menu(5);
		app.tap("VISA金融卡帳單查詢");
		app.tap("****-****-**76-5432");
		app.tap("本期");
		shows("帳單明細", "VISA金融卡消費", "$350");
		// FA000102 stage 1: last month's purchases
		app.back();
		app.tap("****-****-**76-5432");
		app.tap("前一期");
		shows("帳單明細", "VISA金融卡超商消費", "$120");
	}

	/**
	 * Hands the screen of the list shown a reply as the network does and runs it, as the phone's
	 * main thread does before its next frame: the list then counts the rows its adapter holds.
	 */
	private void listInStepAfter(com.drateto.android.bk.object.IData reply) {
		ListView list = view("bktcb_index_listView");
		((com.drateto.android.bk.conn.ResponseListener) list.getContext()).onResponse(reply);
		// the reply's message only: the next frame would measure the list again
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).runOneTask();
		assertEquals(list.getAdapter().getCount(), list.getCount());
	}

	/** A page of the overview with no total row count is the last: its loading row is taken off before the list is told of it. */
	@Test
	public void depositOverviewLastPageInStep() {
		app.tap("存款查詢");
		app.tap("存款總覽");
		com.drateto.android.bk.object.F2000101 page = new com.drateto.android.bk.object.F2000101();
		page.totalAcctAmt = "282000";
		page.totlTimeDepositeAmt = "100000";
		page.totlSaveAcctAmt = "182000";
		page.init(1);
		page.acctNo[0] = "1234567890123";
		page.balance[0] = "150000";
		listInStepAfter(page);
	}

	/** Fewer loans in total than a page: the loading row is taken off before the list is told of it. */
	@Test
	public void loanListLastPageInStep() {
		menu(3);
		app.tap("借款查詢");
		com.drateto.android.bk.object.F9000101 page = new com.drateto.android.bk.object.F9000101();
		page.totalAmount = "800000";
		page.totalRowCount = "2";
		page.init(2);
		page.acctNo[0] = "5678901234567";
		page.acctNo[1] = "5678901230001";
		listInStepAfter(page);
	}

	/** The last page of an FX account's history: the loading row is taken off before the list is told of it. */
	@Test
	public void fxHistoryLastPageInStep() {
		menu(4);
		app.tap("外匯存款查詢");
		app.tap("外幣綜存");
		app.tap("近三月");
		com.drateto.android.bk.object.F2100201 page = new com.drateto.android.bk.object.F2100201();
		page.totalRowCount = "1";
		page.init(1);
		page.transDate[0] = "20261201";
		page.digest[0] = "存入";
		page.deposit[0] = "2500";
		listInStepAfter(page);
	}
}
