/*
 * Drives the app's fund screens end to end with AppDriver against a BankServer whose URL replaces
 * the app's connection target. setUp starts the server, sets the customer's security profile,
 * launches Welcome, logs in and opens row 6 of the main menu, so every test begins on the fund
 * menu. Most tests tap 取消 before choosing an entry. Assertions read screen text, raw through shows
 * or normalised through reads, and for money moves they check the server's account balance.
 */
package com.drateto.android.bk.mobilebank.funds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.drateto.android.bk.conn.ConnectionTask;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.RestrictFundDatePicker;
import com.drateto.android.bk.genview.Switcher;
import com.drateto.android.bk.tcb.Welcome;

import standin.app.AppDriver;
import standin.bank.Bank;
import standin.bank.BankServer;
import standin.bank.CoreTelegrams;
import standin.bank.SecurityTelegrams;

/** The fund jobs from the fund menu (基金業務), against the stand-in bank. */
@RunWith(RobolectricTestRunner.class)
public class FundJobsTest {
	private BankServer server;
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		server = BankServer.start(0);
		CoreTelegrams.of(server).newsNo = "";
		// a customer on a bound device with the OTP service, who holds SSL, certificate and OTP
		SecurityTelegrams security = SecurityTelegrams.of(server.bank);
		security.boundId = "4";
		security.otpId = "2";
		security.authType = "1,2,3";
		security.phone = "0912345678";
		AppDriver.host();
		// SessionInfo is a singleton that outlives one test, so it is reset before each start.
		SessionInfo.getInstance().reset();
		// From here on, every request the app makes goes to this server.
		ConnectionTask.setUrlOverride(server.url());
		app = new AppDriver();
		app.start(Welcome.class, new Intent());
		if (AppDriver.dialog() != null) {
			AppDriver.dialog().dismiss();
		}
		app.tap("行動銀行");
		app.type("身分證字號", Bank.CUST_ID);
		app.type("使用者代號", Bank.USER_ID);
		app.type("網路密碼", Bank.PASSWORD);
		app.tap("登入");
		// the main list shows its first rows only on the driver's screen: row 6 is 基金業務
		ListView menu = list(app.top().getWindow().getDecorView());
		// Position and id 6 open the fund entry without touching the row's view.
		menu.performItemClick(null, 6, 6);
		app.settle();
	}

	/**
	 * Depth-first, pre-order search returning the first view, the root included, that is an
	 * instance of the type, or null.
	 */
	private static View find(View v, Class<?> type) {
		if (type.isInstance(v)) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Like find, but only a ListView that is shown counts, so hidden lists in the window are
	 * passed over.
	 */
	private static ListView list(View v) {
		if (v instanceof ListView && v.isShown()) {
			return (ListView) v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			ListView found = list(((ViewGroup) v).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@After
	public void tearDown() {
		// server is still null if BankServer.start failed, leaving nothing to stop.
		if (server != null) {
			server.stop();
		}
	}

	@Test
	public void fundMenuTellsOfTheHoldingAtItsTakeProfitPoint() {
		String menu = app.screen();
		assertTrue(menu, menu.contains("投資損益報告") && menu.contains("基金預約交易功能") && menu.contains("停損停利點通知"));
		// the offshore bond fund is past its take-profit point of 4% (FI000605)
		assertTrue(menu, menu.contains("前往查看"));
		app.tap("前往查看");
		String notice = app.screen();
		assertTrue(notice, notice.contains("B01環球高收益債券基金") && notice.contains("4.53%"));
	}

	@Test
	public void balanceReportSumsTheHoldingsOfACurrency() {
		app.tap("取消");
		app.tap("基金投資損益報告");
		// FI000101: the TWD holdings, 100,000 and 30,000 in, worth 120,600 at today's prices
		String screen = app.screen();
		// The change is (120,600 - 130,000) / 130,000 = -9,400 / 130,000, shown as -7.23%.
		assertTrue(screen, screen.contains("TWD") && screen.contains("130,000.00") && screen.contains("-7.23%"));
	}

	@Test
	public void riskTestAsksTheBanksQuestions() {
		app.tap("取消");
		app.tap("風險承受度測驗");
		String screen = app.screen();
		assertTrue(screen, screen.contains("風險承受度測驗表") && screen.contains("您的年齡？") && screen.contains("70歲以上"));
	}

	private void shows(String... texts) {
		String screen = app.screen();
		for (String text : texts) {
			assertTrue(text + " not in\n" + screen, screen.contains(text));
		}
	}

	/** The visible texts one after another, without the ids: a row's title and its value read together. */
	private void reads(String... texts) {
		// Drops every whitespace run followed by a #word id, then collapses whitespace, so a row
		// reads as "title value", e.g. "申購金額 100,000".
		String screen = app.screen().replaceAll("\\s+#\\w+", "").replaceAll("\\s+", " ");
		for (String text : texts) {
			assertTrue(text + " not in\n" + screen, screen.contains(text));
		}
	}

	@Test
	public void balanceDetailOpensTheFundsTransactions() {
		taps("取消", "基金投資損益報告", "funds_detail", "合庫台灣基金");
		// 明細 sits in the list's second row: a finger presses the button, not the row
		ListView rows = app.innermost().findViewById(com.drateto.android.bk.tcb.R.id.list);
		rows.getChildAt(1).findViewById(com.drateto.android.bk.tcb.R.id.detail_button).performClick();
		app.settle();
		// FI000103: the holding's purchase (transType 10), its amount as the other fund screens show it
		shows("基金交易明細", "T1001", "113/01/05 申購", "TWD 100,000.00");
		app.tap("113/01/05 申購");
		reads("基金交易明細資訊", "異動性質 申購", "申購金額 100,000");
		// every row shows on the screen, not only the first
		rows = app.innermost().findViewById(com.drateto.android.bk.tcb.R.id.list);
		// Equal counts mean the list built a child view for every adapter row.
		assertEquals(rows.getCount(), rows.getChildCount());
	}

	@Test
	public void smartReportDetailShowsTheParentFund() {
		app.tap("取消");
		app.tap("智富投資損益報告");
		app.tap("明細");
		// FI000304: the regular-savings holding, 2,800 units at 10.50
		app.tap("A02 合庫貨幣市場基金");
		// FI000305: the parent fund first
		shows("智富損益明細", "母-A02 合庫貨幣市場基金", "2,800.0000", "29,400.00", "-2.00%");
	}

	@Test
	public void realizedReportAddsTheDividendsToTheTradingIncome() {
		taps("取消", "已實現損益查詢", "本年度已實現損益");
		// FI000201: A03 redeemed this year, 50,000 in, 56,000 back and 1,200 paid out before
		reads("全年損益=給付總額+交易所得 TWD 7,200.00 給付總額 TWD 1,200.00 交易所得(虧損)=解約金額-原始信託金額 TWD 6,000.00",
				"解約金額 TWD 56,000.00 原始信託金額 TWD 50,000.00");
		// FI000202: the redeems one by one
		taps("funds_detail", "A03 合庫科技基金");
		reads("基金已實現損益明細", "原始信託金額(1) 50,000.00", "解約金額(2) 56,000.00", "交易所得/虧損(3) 6,000.00",
				"給付配息金額(4) 1,200.00");
	}

	@Test
	public void riskTestScoresTheAnswersAndSaysTheGrade() {
		app.tap("取消");
		app.tap("風險承受度測驗");
		// any row of the answers, not only the first
		for (String answer : new String[] {"30歲以下", "3-5年", "20%以內", "股票"}) {
			app.tap(answer);
			app.tap("下一題");
		}
		app.tap("資產成長");
		app.tap("計算");
		// FI000604: an answer scores its row, over 15 is aggressive
		shows("總分數：17 ，您是屬於積極型", "可投資風險等級RR1~RR5之商品。", "送出");
	}

	@Test
	public void redeemAllUnitsOfAHolding() {
		app.tap("取消");
		app.tap("基金贖回");
		app.tap("同意");
		// FI000501: the redeemable holdings
		app.tap("贖回");
		// the form asks for the account the money goes to before anything is sent
		app.tap("確認");
		// The first 確認 without an account must raise only this notice; the account and OTP choice
		// come after it.
		shows("請選擇「約定扣款帳號」。");
		app.tap("我知道了");
		app.tap("amount_account");
		app.tap("1234-567-890123");
		otp();
		app.tap("確認");
		// F1000105 for the OTP, then FI000503: the trial, all 6,000 units for the 100,000 put in
		shows("系統將發送OTP簡訊至您的手機，是否繼續？");
		app.tap("確認");
		// All 6,000 units go, so TWD 0.00 remains in trust.
		shows("贖回單位數", "6,000.0000", "TWD 0.00元", "1234-567-890123");
		app.type("so_transfer_confirm_otp2_keypass", SecurityTelegrams.of(server.bank).lastOtp());
		app.tap("確定贖回");
		// FI000504
		shows("交易結果", "基金贖回", "T1001");
		// the 91,200 it brought back for the 100,000 put in counts in this year's realized P&L
		taps("回首頁", "已實現損益查詢", "本年度已實現損益");
		// The redeem's 91,200 - 100,000 = -8,800 joins A03's 6,000 for -2,800, and 56,000 + 91,200
		// = 147,200 redeemed.
		reads("交易所得(虧損)=解約金額-原始信託金額 TWD -2,800.00", "解約金額 TWD 147,200.00");
	}

	private void taps(String... targets) {
		for (String target : targets) {
			app.tap(target);
		}
	}

	@Test
	public void oneTimePurchaseTakesTheMoneyAndAddsTheUnits() throws Exception {
		taps("取消", "基金申購", "基金單筆申購", "同意", "select_funds_company", "C1-合庫投信", "select_funds_target",
				"A02-合庫貨幣市場基金(RR1)");
		app.type("invest_amount", "10000");
		taps("amount_account", "1234-567-890123", "確認");
		// the form asks for the trust account before anything is sent
		shows("請選擇或輸入「信託帳號」。");
		taps("我知道了", "credit_account", "0093-000-012345", "確認");
		// FI000403 then the consents
		taps("declare_link_switcher", "introduce_link_switcher", "interested_parties_switcher", "確認");
		shows("TWD 10,000.00元", "TWD 150.00元", "TWD 10,150.00元", "確定申購");
		app.type("SSL轉帳密碼", "ssl12345");
		app.tap("確定申購");
		// FI000404: the money leaves the account and the units come in
		shows("交易結果", "基金單筆申購", "單筆申購");
		// The account holds 150,000 before any purchase, as the scheduled test shows. 10,000 plus
		// a 1.5% fee of 150 leaves 139,850.
		assertEquals(new BigDecimal("139850"), server.bank.account("1234567890123").balance);
		taps("回首頁", "基金投資損益報告");
		// Invested rises from 130,000 to 140,000 and the holdings' worth from 120,600 to 130,600.
		shows("140,000.00", "130,600.00");
		// FI000103: the trade carries the fee charged
		taps("funds_detail", "10,000.00", "明細", "TWD 10,000.00");
		reads("手續費 150 申購總金額 10,150");
	}

	@Test
	public void smallAmountPurchaseDebitsOnTheChosenDays() throws Exception {
		taps("取消", "基金申購", "基金小額申購", "同意", "select_funds_company", "C1-合庫投信", "select_funds_target",
				"A02-合庫貨幣市場基金(RR1)");
		app.type("invest_amount", "3000");
		taps("amount_account", "1234-567-890123", "credit_account", "0093-000-012345", "spend_amount_date");
		// the debit days: up to the bank's maxPayDate (F1000103)
		shows("已選 0／5 日");
		// Two of the five allowed days are picked; the form shows them as "6,16" and the confirm
		// screen as "6日,16日".
		taps("6", "16", "funds_setting_day_confirm");
		shows("6,16");
		taps("確認");
		// FI000407 then the consents
		taps("declare_link_switcher", "introduce_link_switcher", "interested_parties_switcher", "確認");
		shows("TWD 3,000.00元", "6日,16日");
		app.type("SSL轉帳密碼", "ssl12345");
		app.tap("確定申購");
		// FI000408: the regular-savings order is in
		shows("交易結果", "交易成功", "6日,16日", "TWD 3,045.00元");
		// One debit of 3,000 plus the same 1.5% fee, 45, leaves 150,000 - 3,045 = 146,955.
		assertEquals(new BigDecimal("146955"), server.bank.account("1234567890123").balance);
		taps("回首頁", "基金贖回", "同意");
		shows("A02合庫貨幣市場基金", "定期定額");
	}

	@Test
	public void scheduledPurchaseIsKeptForItsDateTillCancelled() throws Exception {
		taps("取消", "預約單筆申購", "同意", "select_funds_company", "C1-合庫投信", "select_funds_target",
				"A02-合庫貨幣市場基金(RR1)");
		app.type("invest_amount", "10000");
		taps("amount_account", "1234-567-890123", "credit_account", "0093-000-012345", "spend_amount_date");
		// the picker opens on the bank's next work day (FI000401)
		shows("請選擇扣款日期", nextWorkDay());
		taps("確認", "確認");
		// FI000405 then the consents
		taps("declare_link_switcher", "introduce_link_switcher", "interested_parties_switcher", "確認");
		// FI000406 checks the SSL password first: a wrong one is refused and the form comes back
		app.type("SSL轉帳密碼", "wrong999");
		app.tap("確定申購");
		shows("SSL轉帳密碼錯誤");
		taps("我知道了", "確認");
		app.type("SSL轉帳密碼", "ssl12345");
		app.tap("確定申購");
		// FI000406: kept as a scheduled order, nothing debited yet
		shows("交易結果", "交易成功", "預約編號");
		// The balance is unchanged: a scheduled order debits nothing when placed.
		assertEquals(new BigDecimal("150000"), server.bank.account("1234567890123").balance);
		// FI000601: the order waits for its date; the detail offers to cancel it
		taps("回首頁", "查詢/取消基金預約", "確認");
		reads("A02 合庫貨幣市場基金 TWD10,000.00", "待處理");
		taps("A02 合庫貨幣市場基金");
		otp();
		// the button sits in the first row of the list: a finger presses the button, not the row
		find(app.innermost().findViewById(com.drateto.android.bk.tcb.R.id.list), android.widget.Button.class).performClick();
		app.settle();
		// F1000105: the bank sends the OTP for the cancel
		shows("系統將發送OTP簡訊至您的手機，是否繼續？");
		app.tap("確認");
		reads("申/轉/贖金額 TWD 10,000.00", "確定取消");
		app.type("so_transfer_confirm_otp2_keypass", SecurityTelegrams.of(server.bank).lastOtp());
		app.tap("確定取消");
		// FI000602: cancelled, it is no longer among the waiting orders
		shows("交易結果", "取消交易成功", "預約編號");
		app.back();
		// The query filters on the status 待處理, so the cancelled order gives no rows.
		taps("查詢/取消基金預約", "status", "待處理", "確認");
		shows("查詢結果", "查無資料");
	}

	/** The customer picks OTP as the security of the transaction (安控機制). */
	private void otp() {
		// Takes the first Spinner in the top window as the security choice and selects its entry
		// whose text is OTP. settle lets that selection take effect before the caller goes on.
		android.widget.Spinner types = (android.widget.Spinner) find(app.innermost().getWindow().getDecorView(), android.widget.Spinner.class);
		for (int i = 0; i < types.getCount(); i++) {
			if ("OTP".equals(String.valueOf(types.getItemAtPosition(i)))) {
				types.setSelection(i);
			}
		}
		app.settle();
	}

	/** The same day in the Republic-of-China years the confirm screens show. */
	private static String rocNextWorkDay() {
		String day = nextWorkDay();
		// Replaces the four-digit year y with y - 1911 and keeps the "/MM/dd" part.
		return (Integer.parseInt(day.substring(0, 4)) - 1911) + day.substring(4);
	}

	private static String nextWorkDay() {
		java.util.Calendar c = java.util.Calendar.getInstance();
		// Always moves at least one day, then skips Saturday and Sunday: from a Friday it passes
		// the weekend and stops on Monday. No holidays are considered.
		do {
			c.add(java.util.Calendar.DAY_OF_MONTH, 1);
		} while (c.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SATURDAY
				|| c.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SUNDAY);
		return new java.text.SimpleDateFormat("yyyy/MM/dd").format(c.getTime());
	}

	@Test
	public void scheduledRedeemIsKeptForItsDate() {
		taps("取消", "預約贖回", "同意", "贖回", "amount_account", "1234-567-890123", "spend_amount_date", "確認", "確認");
		// FI000505: the trial
		shows("6,000.0000", rocNextWorkDay());
		app.type("SSL轉帳密碼", "ssl12345");
		app.tap("確定贖回");
		// FI000506: kept as a scheduled order, the units stay till then; nothing remains after it, as the trial said
		shows("交易結果", "交易成功");
		reads("贖回剩餘信託金額 TWD 0.00元");
		taps("回首頁", "基金贖回", "同意");
		shows("A01合庫台灣基金", "6,000.0000");
	}

	@Test
	public void redeemTriedAgainAfterARefusalTakesTheNewAmount() {
		taps("取消", "預約贖回", "同意", "贖回", "amount_account", "1234-567-890123", "spend_amount_date", "確認", "確認");
		// FI000506 refuses a wrong SSL password and the form comes back: the customer now redeems half
		app.type("SSL轉帳密碼", "wrong999");
		taps("確定贖回", "我知道了", "部分");
		app.type("convert_to_amount", "50000");
		app.tap("確認");
		// FI000505 again: 50,000 of the 100,000 put in, 3,000 of the 6,000 units
		reads("贖回信託金額 TWD 50,000.00元 贖回單位數 3,000.0000");
	}

	@Test
	public void scheduledConvertIsKeptForItsDate() {
		taps("取消", "預約轉換", "同意", "轉換", "fund_company", "C1-合庫投信", "fund_target", "A02-合庫貨幣市場基金(RR1)",
				"amount_account", "1234-567-890123", "spend_amount_date", "確認", "確認");
		// FI000509 then the consents
		taps("declare_link_switcher", "high_risk_link_switcher", "interested_parties_switcher", "know_high_risk_link_switcher",
				"introduce_link_switcher", "確認");
		shows("A01 合庫台灣基金", "A02 合庫貨幣市場基金", rocNextWorkDay());
		app.type("SSL轉帳密碼", "ssl12345");
		app.tap("確定轉換");
		// FI000510
		shows("交易結果", "交易成功");
	}

	@Test
	public void singleConvertMovesAllUnitsToAFundOfTheSameCompany() {
		taps("取消", "基金轉換", "基金轉換(單筆)", "同意", "轉換", "fund_company", "C1-合庫投信", "fund_target",
				"A02-合庫貨幣市場基金(RR1)", "amount_account", "1234-567-890123", "確認");
		// FI000507 then the consents
		taps("declare_link_switcher", "high_risk_link_switcher", "interested_parties_switcher", "know_high_risk_link_switcher",
				"introduce_link_switcher", "確認");
		shows("轉出基金", "A01 合庫台灣基金", "A02 合庫貨幣市場基金", "6,000.0000", "確定轉換");
		app.type("SSL轉帳密碼", "ssl12345");
		app.tap("確定轉換");
		// FI000508: the holding of A01 is gone into A02
		shows("交易結果", "基金轉換(單筆)", "T1001");
		taps("回首頁", "基金贖回", "同意");
		shows("A02合庫貨幣市場基金");
		assertFalse(app.screen().contains("A01"));
	}

	@Test
	public void oneToManyConvertSplitsPartOfAHoldingIntoTwoFunds() {
		taps("取消", "基金轉換", "基金轉換(一轉多)", "同意", "轉換", "fund_one_company", "C1-合庫投信", "fund_one_target",
				"A02-合庫貨幣市場基金(RR1)", "fund_two_company", "C1-合庫投信", "fund_two_target", "A04-合庫平衡基金(RR2)");
		app.type("convert_one_amount", "40000");
		app.type("convert_two_amount", "30000");
		taps("amount_account", "1234-567-890123", "確認");
		// FI000511 then the consents
		taps("declare_link_switcher", "high_risk_link_switcher", "interested_parties_switcher", "know_high_risk_link_switcher",
				"introduce_link_switcher", "確認");
		// Units move in proportion to amount: 40,000 and 30,000 of 100,000 are 2,400 and 1,800 of
		// the 6,000 units.
		shows("A02 合庫貨幣市場基金 A04 合庫平衡基金", "TWD 40,000.00元 30,000.00元", "2,400.0000 1,800.0000");
		app.type("SSL轉帳密碼", "ssl12345");
		app.tap("確定轉換");
		// FI000512: 70,000 of the 100,000 put in A01 moved, 1,800 of its 6,000 units stay
		shows("交易結果", "基金轉換(一轉多)");
		// FI000103: the trade out of A01 and the one into A04 show both sides, A01's NAV and units and A04's
		taps("回首頁", "基金投資損益報告", "funds_detail", "合庫台灣基金", "明細", "TWD 30,000.00");
		// 1,800 units out at 15.20 are worth 27,360, which at A04's 12.00 buy 2,280 units. Both
		// funds' trade details must show this same pair.
		String sides = "轉出淨值 15.20 轉出單位數 1800.0000 轉入淨值 12.00 轉入單位數 2280.0000";
		reads(sides);
		taps("返回", "返回", "返回", "合庫平衡基金", "明細", "TWD 30,000.00");
		reads(sides);
		taps("返回", "返回", "返回", "返回", "基金贖回", "同意");
		// After moving 70,000 of 100,000, the holding keeps 30,000 and 6,000 - 2,400 - 1,800 =
		// 1,800 units.
		shows("A01合庫台灣基金", "30,000.00", "1,800.0000");
	}

	@Test
	public void purchaseFormHoldsToTheDateRangeTheMinimumAndTheCustomersRiskGrade() throws Exception {
		taps("取消", "預約單筆申購", "同意", "select_funds_company", "C1-合庫投信", "select_funds_target",
				"A03-合庫科技基金(RR5)", "amount_account", "1234-567-890123", "credit_account", "0093-000-012345",
				"spend_amount_date");
		// a day before the bank's next work day: the day wheel goes back to it
		Switcher days = ((RestrictFundDatePicker) find(AppDriver.dialog().getWindow().getDecorView(), RestrictFundDatePicker.class)).daySwitcher;
		days.moveToPrevious();
		app.settle();
		// The wheel moved to the day before returns to the next work day, first in the picker and
		// again in the form after 確認.
		shows(nextWorkDay());
		taps("確認");
		shows(nextWorkDay());
		// a domestic fund in TWD takes 10,000 at least
		app.type("invest_amount", "9999");
		app.tap("確認");
		shows("您的申購金額不得低於最低投資金額。");
		app.tap("我知道了");
		// an RR5 fund is beyond a steady customer (穩健型, RR1~RR4)
		app.type("invest_amount", "10000");
		app.tap("確認");
		shows("其風險等級為RR5高於您投資屬性之風險承受度");
	}

	@Test
	public void agreementLoadingGivesUpAfterTwoMinutes() {
		// the notice page is one the bank doesn't serve
		app.top().getSharedPreferences("TcbTelData", 0).edit()
				.putString("FUND01_URL", server.url().replace("/NMobileBank/request/send.do", "/mnb/none.html")).commit();
		app.tap("取消");
		app.tap("基金贖回");
		shows("基金贖回注意事項", "同意");
		assertTrue(loadingShown());
		// the page never finishes loading: the loading view stays up to the timer's 120 s
		app.waitFor(100000);
		assertTrue(loadingShown());
		app.waitFor(21000);
		assertTrue(!loadingShown());
	}

	private boolean loadingShown() {
		return shown(app.top().getWindow().getDecorView(), "webview_loading");
	}

	private static boolean shown(View v, String idName) {
		// Asks for the id name only when the id is positive with top byte 0x7f. The first matching
		// view decides the result by isShown; otherwise its children are searched.
		if (v.getId() > 0 && (v.getId() >>> 24) == 0x7f && idName.equals(v.getResources().getResourceEntryName(v.getId()))) {
			return v.isShown();
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			if (shown(((ViewGroup) v).getChildAt(i), idName)) {
				return true;
			}
		}
		return false;
	}
}
