package com.drateto.android.bk.mobilebank.depositsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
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
		app.waitFor(3000);
		app.tap("行動銀行");
		key("bktcb_login_dialog_userIdEditText", Bank.CUST_ID);
		key("bktcb_login_dialog_userCodeEditText", Bank.USER_ID);
		key("bktcb_login_dialog_userKeyPassEditText", Bank.PASSWORD);
		app.tap("登入");
	}

	/** Types as keystrokes, one character at a time, as the login dialog's filters take them. */
	private void key(String id, String text) {
		Activity screen = app.innermost();
		int rid = screen.getResources().getIdentifier(id, "id", screen.getPackageName());
		EditText field = AppDriver.dialog() != null ? AppDriver.dialog().findViewById(rid) : null;
		if (field == null) {
			field = screen.findViewById(rid);
		}
		field.setText("");
		for (char c : text.toCharArray()) {
			field.append(String.valueOf(c));
		}
		app.settle();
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
		app.tap("recentMonthDeposit");
		shows("1234-567-890123", "存入", "150,000.00");
	}

	@Test
	public void bouncedCheques() {
		app.tap("存款查詢");
		app.tap("存款不足票據查詢");
		shows("AB1234567", "25,000");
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
		shows("外幣綜存", "外幣定存", "2,500", "1,000");
		app.tap("外幣綜存");
		app.tap("rececntThirdMonthForeignDeposit");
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
		app.tap("creditPayAccount");
		app.tap("1234-567-890123");
		app.tap("creditConfirmButton");
		shows("尚有資料未輸入完全");
		app.tap("確認");
		app.type("creditWantToPay", "0");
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

	@Test
	public void loanRepayment() throws Exception {
		menu(3);
		app.tap("繳納借款本息");
		app.tap("5678-901-234567");
		app.tap("wantToPayAccount");
		app.tap("1234-567-890123");
		app.tap("確認");
		app.tap("confirmButton");
		shows("繳款確認", "600,000 元", "500,000 元", "5,100 元");
		app.type("so_transfer_confirm_ssl_keypass", "ssl12345");
		app.tap("confirmButton");
		shows("交易結果", "交易序號");
		assertEquals(0, new BigDecimal("144900").compareTo(server.bank.account("1234567890123").balance));
	}

	/** A TWD time deposit opened from the savings account (amount in 萬), then one ended early back into it. */
	@Test
	public void openTimeDepositThenEndOne() throws Exception {
		app.tap("轉帳服務");
		app.tap("綜活存轉綜定存");
		app.tap("synthesDepositAccount");
		app.tap("1234-567-890123");
		app.tap("positiveButton");
		app.tap("synthesDepositType");
		app.tap("positiveButton");
		app.tap("synthesDepositRateType");
		app.tap("positiveButton");
		app.tap("synthesDepositSavesWay");
		app.tap("positiveButton");
		app.type("synthesDepositAmount", "1");
		app.tap("confirmButton");
		shows("交易確認", "定期存款", "01個月", "1萬元");
		app.type("so_transfer_confirm_ssl_keypass", "ssl12345");
		app.tap("confirmButton");
		shows("交易結果", "1234-567-890123");
		assertEquals(0, new BigDecimal("140000").compareTo(server.bank.account("1234567890123").balance));
		app.tap("returnIndexBtn");
		app.tap("轉帳服務");
		app.tap("綜定存中途解約");
		app.tap("rescindButton");
		shows("交易確認", "1234-567-891111", "100,000元");
		app.type("so_transfer_confirm_ssl_keypass", "ssl12345");
		app.tap("confirmButton");
		shows("交易結果", "1234-567-891111");
		assertEquals(0, new BigDecimal("240000").compareTo(server.bank.account("1234567890123").balance));
	}

	/** TWD→USD from the savings account up to the quoted rate's confirm screen. */
	private void quoteUsd() {
		app.tap("轉帳服務");
		app.tap("台幣轉外幣");
		app.tap("positiveButton");
		app.tap("twToForeignFromAccount");
		app.tap("1234-567-890123");
		app.tap("twToForeignToAccount");
		app.tap("1234567890789");
		app.tap("twToForeignCurrencyTypeDescribe");
		app.tap("USD");
		app.tap("twToForeignFixTW");
		app.type("twToForeignTransAmountInteger", "3000");
		app.tap("twToForeignWhichCurrencyType");
		app.tap("0000單純結購外匯存款不再匯出");
		app.tap("twToForeignConfirmButton");
		shows("外存結購", "0.031949", "3000  TWD", "95.85  USD", "60 Sec.");
	}

	@Test
	public void twdToUsdExchange() throws Exception {
		quoteUsd();
		app.type("so_transfer_confirm_ssl_keypass", "ssl12345");
		app.tap("confirmButton");
		shows("TWD  3,000.00", "USD  95.85", "TWD  147,000.00");
		assertEquals(0, new BigDecimal("147000").compareTo(server.bank.account("1234567890123").balance));
		assertEquals(0, new BigDecimal("2595.85").compareTo(server.bank.account("1234567890789").balance));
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
		app.tap("agreeConfirmButton");
		shows("系統將發送OTP簡訊至您的手機，是否繼續？");
		app.tap("確認");
		shows("轉帳確認", "1234567890456", "1,000元");
		app.type("so_transfer_confirm_otp2_keypass", SecurityTelegrams.of(server.bank).lastOtp());
		app.tap("confirmButton");
		shows("轉帳結果", "交易序號");
		assertEquals(0, new BigDecimal("149000").compareTo(server.bank.account("1234567890123").balance));
		assertEquals(0, new BigDecimal("33000").compareTo(server.bank.account("1234567890456").balance));
	}
}
