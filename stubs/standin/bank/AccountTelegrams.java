/*
 * Stand-in for the bank's telegram server (which can't be had): the telegrams of the accounts
 * (deposits, transfers, time deposits, foreign exchange, loans, credit cards), answered from
 * Bank's accounts and the state kept here. Transfers and exchanges move money between the
 * customer's accounts; an unknown account, an empty amount or a short balance is refused.
 */
package standin.bank;

import static standin.bank.BankServer.element;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AccountTelegrams {
	/** One booked movement on an account. */
	static final class Entry {
		final String account, date, digest, bank;
		final BigDecimal withdraw, deposit, balance;

		Entry(String account, String date, String digest, String bank, BigDecimal withdraw, BigDecimal deposit,
				BigDecimal balance) {
			this.account = account;
			this.date = date;
			this.digest = digest;
			this.bank = bank;
			this.withdraw = withdraw;
			this.deposit = deposit;
			this.balance = balance;
		}
	}

	/** A time deposit opened from a demand account. */
	static final class TimeDeposit {
		final String number, from, currency, start, end, rate, months;
		final BigDecimal amount;
		/** At maturity (F6000102 autoTransCode): 0 ended, 1 the principal renewed, 2 principal and interest renewed. */
		String autoTransCode = "0";
		/** Its rate (F6000102 transfrRateType): 0 fixed, 1 floating. */
		String rateType = "0";
		/** Its kind (F6000102 transfrType): 0 定期存款, 1 整存整付, 2 存本取息. */
		String type = "0";
		/** Its interest payment (F6000301 computeIntrstType): 1 按月領息, 5 到期領息. */
		String interestType = "5";

		TimeDeposit(String number, String from, String currency, BigDecimal amount, String rate, String months,
				String start, String end) {
			this.number = number;
			this.from = from;
			this.currency = currency;
			this.amount = amount;
			this.rate = rate;
			this.months = months;
			this.start = start;
			this.end = end;
		}
	}

	/** A scheduled transfer. */
	static final class Order {
		final String no, orderDate, date, out, bank, in, note;
		final BigDecimal amount;
		String status = "0";

		Order(String no, String orderDate, String date, String out, String bank, String in, BigDecimal amount,
				String note) {
			this.no = no;
			this.orderDate = orderDate;
			this.date = date;
			this.out = out;
			this.bank = bank;
			this.in = in;
			this.amount = amount;
			this.note = note;
		}
	}

	static final String BANK_ID = "006";
	static final String BANK_NAME = "合作金庫";
	static final String[][] BANKS = { { "006", "合作金庫" }, { "004", "臺灣銀行" }, { "012", "台北富邦" },
			{ "822", "中國信託" } };
	static final String LOAN = "5678901234567";
	/** A second loan, paid back at will (pay type 2): by 本息 or by 本金. */
	static final String LOAN2 = "5678901230001";
	static final String CARD = "4563180012345678";
	static final String DEBIT_CARD = "4563180098765432";

	final List<Entry> entries = new ArrayList<Entry>();
	final java.util.Set<String> tokens = new java.util.HashSet<String>();
	/** What was bought with the VISA debit card (FA000102), by card id. */
	final List<Entry> cardPurchases = new ArrayList<Entry>();
	/** The credit card's billed spending (F8000201), by card number: withdraw is the TWD amount. */
	final List<Entry> cardBills = new ArrayList<Entry>();
	/** The loan's lines (F9000201): withdraw is the capital paid, deposit the interest, balance the capital left. */
	final List<Entry> loanLines = new ArrayList<Entry>();
	final List<TimeDeposit> timeDeposits = new ArrayList<TimeDeposit>();
	final List<Order> orders = new ArrayList<Order>();
	/** The FX accounts' balances in currencies other than their own, by "account/currency". */
	final Map<String, BigDecimal> holdings = new LinkedHashMap<String, BigDecimal>();
	/** The loans' capital left, by loan number. */
	final Map<String, BigDecimal> loans = new LinkedHashMap<String, BigDecimal>();
	/** The loans' last interest received day (上次利息收訖日), by loan number: interest is paid up to that day. */
	final Map<String, String> interestPaid = new LinkedHashMap<String, String>();
	BigDecimal cardDue = new BigDecimal("12850");
	int serial = 1000;

	private AccountTelegrams(Bank bank) {
		timeDeposits.add(new TimeDeposit("1234567891111", "1234567890123", "TWD", new BigDecimal("100000"), "1.585",
				"12", "20260101", "20270101"));
		timeDeposits.add(new TimeDeposit("1234567892222", "1234567890789", "USD", new BigDecimal("1000"), "4.100",
				"6", "20260801", "20270201"));
		// this morning's inward remittance from another bank into the second account comes on its opening balance
		Bank.Account second = bank.accounts.get(1);
		BigDecimal inward = new BigDecimal("5000");
		for (Bank.Account a : bank.accounts) {
			BigDecimal opening = a == second ? a.balance.subtract(inward) : a.balance;
			entries.add(new Entry(a.number, "20261201", "存入", "", BigDecimal.ZERO, opening, opening));
		}
		// purchases made with the VISA debit card of the first account, this month and last month
		Bank.Account first = bank.accounts.get(0);
		cardPurchases.add(new Entry(DEBIT_CARD, day(0, 1), "VISA金融卡消費", "", new BigDecimal("350"),
				BigDecimal.ZERO, first.balance));
		cardPurchases.add(new Entry(DEBIT_CARD, day(-1, 20), "VISA金融卡超商消費", "", new BigDecimal("120"),
				BigDecimal.ZERO, first.balance));
		// the credit card's spending of the last three months: last month's is this month's bill (cardDue)
		cardBills.add(new Entry(CARD, day(-1, 5), "百貨公司", "", cardDue, BigDecimal.ZERO, BigDecimal.ZERO));
		cardBills.add(new Entry(CARD, day(-2, 12), "加油站", "", new BigDecimal("1500"), BigDecimal.ZERO, BigDecimal.ZERO));
		cardBills.add(new Entry(CARD, day(-2, 20), "網路購物", "", new BigDecimal("3200"), BigDecimal.ZERO, BigDecimal.ZERO));
		cardBills.add(new Entry(CARD, day(-3, 8), "餐廳", "", new BigDecimal("2400"), BigDecimal.ZERO, BigDecimal.ZERO));
		loans.put(LOAN, new BigDecimal("500000"));
		loans.put(LOAN2, new BigDecimal("300000"));
		interestPaid.put(LOAN, "20261115");
		interestPaid.put(LOAN2, "20261115");
		// the loan's last three monthly instalments of capital and interest, on the 15th
		for (int m = -3; m <= -1; m++) {
			loanLines.add(new Entry(LOAN, day(m, 15), "本息攤還", "", new BigDecimal("4200"), new BigDecimal("900"),
					loans.get(LOAN).add(new BigDecimal(4200 * -(m + 1)))));
		}
		entries.add(new Entry(second.number, today(), "跨行匯入", "004", BigDecimal.ZERO, inward, second.balance));
	}

	public static void register(BankServer server) {
		final AccountTelegrams t = new AccountTelegrams(server.bank);
		// deposits
		logged(server, "F2000101", (req, bank) -> t.overview(bank));
		logged(server, "F2100101", (req, bank) -> t.history(req, bank));
		logged(server, "F2100105", (req, bank) -> t.history(req, bank));
		logged(server, "F2100102", (req, bank) -> t.timeDepositList(req));
		logged(server, "F2100103", (req, bank) -> t.balanceDetail(req, bank));
		logged(server, "F2100104", (req, bank) -> t.balanceDetail(req, bank));
		logged(server, "F2100106", (req, bank) -> t.balanceDetail(req, bank));
		logged(server, "F2000301", (req, bank) -> t.bouncedCheques(bank));
		logged(server, "F2000401", (req, bank) -> t.remittanceAccounts(bank));
		logged(server, "F2000402", (req, bank) -> t.remittances(req, bank));
		// transfers
		logged(server, "F4000101", (req, bank) -> t.transferSetup(bank));
		logged(server, "F4000103", (req, bank) -> t.banks());
		logged(server, "F4000102", (req, bank) -> confirmed(req, bank, () -> t.transfer(req, bank)));
		logged(server, "F4000401", (req, bank) -> confirmed(req, bank, () -> t.schedule(req, bank)));
		logged(server, "F4000501", (req, bank) -> t.orders());
		logged(server, "F4000502", (req, bank) -> confirmed(req, bank, () -> t.cancelOrder(req)));
		logged(server, "F6000101", (req, bank) -> t.outAccounts(bank));
		logged(server, "F6000102", (req, bank) -> confirmed(req, bank, () -> t.openTimeDeposit(req, bank)));
		logged(server, "F6000201", (req, bank) -> t.timeDeposits());
		logged(server, "F6000202", (req, bank) -> confirmed(req, bank, () -> t.endTimeDeposit(req, bank)));
		// foreign exchange
		logged(server, "F2000201", (req, bank) -> t.fxAccounts(bank));
		logged(server, "F2100201", (req, bank) -> t.fxHistory(req, bank));
		logged(server, "F2100202", (req, bank) -> t.fxTimeDeposit(req));
		logged(server, "F5000101", (req, bank) -> t.fxSetup(req, bank));
		logged(server, "F5000102", (req, bank) -> t.fxQuote(req));
		logged(server, "F5000103", (req, bank) -> confirmed(req, bank, () -> t.exchange(req, bank)));
		logged(server, "F5000104", (req, bank) -> confirmed(req, bank, () -> t.exchange(req, bank)));
		logged(server, "F6000301", (req, bank) -> confirmed(req, bank, () -> t.fxOpenTimeDeposit(req, bank)));
		logged(server, "F6000302", (req, bank) -> t.fxDepositCheck(req));
		logged(server, "F6000401", (req, bank) -> t.fxTimeDeposits());
		logged(server, "F6000402", (req, bank) -> t.fxEnd(req, bank, false));
		logged(server, "F6000403", (req, bank) -> confirmed(req, bank, () -> t.fxEnd(req, bank, true)));
		// loans
		logged(server, "F9000101", (req, bank) -> t.loans());
		logged(server, "F9000201", (req, bank) -> t.loanDetail(req, bank));
		logged(server, "F9000301", (req, bank) -> t.loanBills());
		logged(server, "F9000302", (req, bank) -> t.loanSchedule(bank));
		logged(server, "F9000303", (req, bank) -> confirmed(req, bank, () -> t.payLoan(req, bank)));
		// cards
		logged(server, "F8000101", (req, bank) -> t.cards());
		logged(server, "F8000201", (req, bank) -> t.cardBill(req));
		logged(server, "F8000301", (req, bank) -> t.unbilled());
		logged(server, "F8000402", (req, bank) -> t.cardPayAccounts(bank));
		logged(server, "F8000401", (req, bank) -> confirmed(req, bank, () -> t.payCard(req, bank)));
		logged(server, "FA000101", (req, bank) -> t.debitCards());
		logged(server, "FA000102", (req, bank) -> t.debitCardBill(req));
	}

	/** Registers a telegram of the logged-in mobile bank: a telegram of another session is refused. */
	static void logged(BankServer server, String code, Telegram telegram) {
		server.register(code, (req, bank) -> {
			bank.checkSession(req);
			return telegram.answer(req, bank);
		});
	}

	/** A transaction's answer, computed once the SSL password or OTP in its header has passed. */
	interface Answer {
		String get() throws Telegram.Refusal;
	}

	static String confirmed(Request req, Bank bank, Answer answer) throws Telegram.Refusal {
		SecurityTelegrams.of(bank).check(req);
		return answer.get();
	}

	// ---------------------------------------------------------------- deposits

	String overview(Bank bank) {
		BigDecimal saves = BigDecimal.ZERO;
		BigDecimal fixed = BigDecimal.ZERO;
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Bank.Account a : bank.accounts) {
			if (!"TWD".equals(a.currency)) {
				continue;
			}
			saves = saves.add(a.balance);
			rows.add(row("acctNo", a.number, "openBranchId", "0010", "openBranchName", "營業部", "acctType",
					type(bank, a), "acctTypeName", typeName(type(bank, a)), "balance", money(a.balance),
					"lastTrnsDate", roc(lastDate(a.number)), "checkNumber", "0"));
		}
		for (TimeDeposit d : timeDeposits) {
			if ("TWD".equals(d.currency)) {
				fixed = fixed.add(d.amount);
				rows.add(row("acctNo", d.number, "openBranchId", "0010", "openBranchName", "營業部", "acctType", "FD",
						"acctTypeName", typeName("FD"), "balance", money(d.amount), "lastTrnsDate", roc(d.start),
						"checkNumber", "0"));
			}
		}
		return element("totlTimeDepositeAmt", money(fixed)) + element("totlSaveAcctAmt", money(saves))
				+ element("totalAcctAmt", money(saves.add(fixed))) + details(rows) + paginated(rows.size());
	}

	String history(Request req, Bank bank) throws Telegram.Refusal {
		Bank.Account a = bank.account(req.field("acctNo"));
		String start = western(req.field("startDate"));
		String end = western(req.field("endDate"));
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Entry e : entries) {
			if (e.account.equals(a.number) && (start.isEmpty() || e.date.compareTo(start) >= 0)
					&& (end.isEmpty() || e.date.compareTo(end) <= 0)) {
				rows.add(row("transDate", e.date, "digest", e.digest, "withdraw", money(e.withdraw), "deposit",
						money(e.deposit), "balance1", money(e.balance), "rcvBankId", e.bank, "rcvBankName",
						e.bank.isEmpty() ? "" : bankName(e.bank), "checkNumber", "", "remarks", ""));
			}
		}
		// booked oldest first; DESC asks the newest first
		if ("DESC".equalsIgnoreCase(req.field("sortDirection"))) {
			java.util.Collections.reverse(rows);
		}
		return details(rows) + paginated(rows.size());
	}

	/** F2100102: the TWD time deposits, or the one whose number is asked for. */
	String timeDepositList(Request req) {
		String number = req.field("acctNo");
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (TimeDeposit d : timeDeposits) {
			if ("TWD".equals(d.currency) && (number.isEmpty() || number.equals(d.from) || number.equals(d.number))) {
				rows.add(row("depositNo", d.number, "startAcctDate", d.start, "endAcctDate", d.end, "rate", d.rate,
						"rateType", d.rateType, "rateTypeName", rateTypeDesc(d.rateType), "interestType", d.type, "interestTypeName", typeDesc(d.type),
						"saveListBal", money(d.amount), "balance1", money(d.amount), "currency", d.currency));
			}
		}
		return details(rows) + paginated(rows.size());
	}

	String balanceDetail(Request req, Bank bank) throws Telegram.Refusal {
		Bank.Account a = bank.account(req.field("acctNo"));
		String b = money(a.balance);
		return element("acctNo", a.number) + element("acctType", type(bank, a)) + element("realBalance", b) + element("usefulBalance", b)
				+ element("afterFDBalance", b) + element("toFDAmt", "0") + element("todayCheckBalance", "0")
				+ element("tomCheckBalance", "0") + element("icCard", "0") + element("freezeBalance", "0")
				+ element("distrainBalance", "0") + element("afterRunBalance", "0") + element("afterRunPay", "0")
				+ element("financeRate", "0") + element("financeAmount", "0") + element("financeStartDay", "")
				+ element("financeEndDay", "");
	}

	String bouncedCheques(Bank bank) {
		Bank.Account a = bank.accounts.get(0);
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		rows.add(row("date", "20261210", "acctNo", a.number, "checkNo", "AB1234567", "amount", "25000"));
		return element("totalAmount", "25000") + details(rows) + paginated(rows.size());
	}

	String remittanceAccounts(Bank bank) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Bank.Account a : bank.accounts) {
			if ("TWD".equals(a.currency) && !todayIn(a.number).isEmpty()) {
				rows.add(row("branch", "營業部", "acctType", type(bank, a), "account", a.number, "balence",
						money(a.balance), "lastTransDay", today()));
			}
		}
		return details(rows) + paginated(rows.size());
	}

	String remittances(Request req, Bank bank) throws Telegram.Refusal {
		Bank.Account a = bank.account(req.field("account"));
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Entry e : todayIn(a.number)) {
			rows.add(row("importDate", e.date, "importTime", "100000", "importBal", money(e.deposit), "importer",
					"王小明", "remitBank", e.bank, "remitBankName", bankName(e.bank), "accountType", type(bank, a),
					"accountTypeDesc", typeName(type(bank, a))));
		}
		return element("account", a.number) + details(rows) + paginated(rows.size());
	}

	// ---------------------------------------------------------------- transfers

	String transferSetup(Bank bank) {
		StringBuilder out = new StringBuilder();
		StringBuilder in = new StringBuilder();
		for (Bank.Account a : bank.accounts) {
			if ("TWD".equals(a.currency)) {
				out.append(tag("trnsOutAcct", element("acctNo", a.number)));
				in.append(tag("trnsInAcct", element("bankId", BANK_ID) + element("bankName", BANK_NAME) + element("acctNo", a.number)
						+ element("acctName", "本人帳戶") + element("trnsInSetType", "1") + element("acctNickName", "")
						+ element("isAAcct", "Y")));
			}
		}
		return element("businessType", "T") + element("nextBusinessDate", tomorrow()) + element("trnsToken", token())
				+ element("allowNonAgreeAcctFlag", "N") + element("NonAgreeAcctListFlag", "N") + tag("trnsOutAccts", out)
				+ tag("trnsInAccts", in) + tag("commonTrnsInAccts", "");
	}

	String banks() {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (String[] b : BANKS) {
			rows.add(row("bankCode", b[0], "bankName", b[1]));
		}
		return details(rows);
	}

	String transfer(Request req, Bank bank) throws Telegram.Refusal {
		Bank.Account from = bank.account(req.field("trnsfrOutAccnt"));
		String inBank = req.field("trnsfrInBank").isEmpty() ? BANK_ID : req.field("trnsfrInBank");
		BigDecimal amount = amount(req.field("trnsfrAmount"));
		Bank.Account to = BANK_ID.equals(inBank) ? bank.account(req.field("trnsfrInAccnt")) : null;
		if (to == from) {
			throw new Telegram.Refusal("E4000102", "轉出與轉入帳號相同");
		}
		BigDecimal fee = to == null ? new BigDecimal("15") : BigDecimal.ZERO;
		move(from, to, amount, fee, inBank, "轉帳");
		return element("custId", Bank.CUST_ID) + element("hostCode", "0") + element("trnsNo", ++serial)
				+ element("trnsDateTime", now()) + element("recordDate", today()) + element("trnsfrOutAccnt", from.number)
				+ element("trnsfrInBank", inBank) + element("trnsfrInBankName", bankName(inBank))
				+ element("trnsfrInAccnt", req.field("trnsfrInAccnt")) + element("trnsfrAmount", money(amount))
				+ element("trnsfrFee", money(fee)) + element("trnsfrOutAccntBal", money(from.balance))
				+ element("notePayer", req.field("notePayer")) + element("notePayee", req.field("notePayee"))
				+ element("hostCodeMsg", "交易成功") + element("trnsRsltCode", "0");
	}

	String schedule(Request req, Bank bank) throws Telegram.Refusal {
		Bank.Account from = bank.account(req.field("trnsfrOutAccnt"));
		String inBank = req.field("trnsfrInBank").isEmpty() ? BANK_ID : req.field("trnsfrInBank");
		if (BANK_ID.equals(inBank)) {
			bank.account(req.field("trnsfrInAccnt"));
		}
		BigDecimal amount = amount(req.field("trnsfrAmount"));
		String date = western(req.field("trnsfrDate"));
		if (date.compareTo(today()) <= 0) {
			throw new Telegram.Refusal("E4000401", "預約轉帳日期須晚於今日");
		}
		Order o = new Order(String.valueOf(++serial), today(), date, from.number, inBank, req.field("trnsfrInAccnt"),
				amount, req.field("notePayer"));
		orders.add(o);
		return element("custId", Bank.CUST_ID) + element("hostCode", "0") + element("trnsNo", o.no) + element("trnsDateTime", now())
				+ element("trnsfrDate", date) + element("trnsfrOutAccnt", from.number) + element("trnsfrInBank", inBank)
				+ element("trnsfrInBankName", bankName(inBank)) + element("trnsfrInAccnt", o.in) + element("trnsfrAmount", money(amount))
				+ element("notePayer", o.note) + element("notePayee", req.field("notePayee")) + element("hostCodeMsg", "預約成功")
				+ element("trnsRsltCode", "0");
	}

	String orders() {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		BigDecimal total = BigDecimal.ZERO;
		for (Order o : orders) {
			total = total.add(o.amount);
			rows.add(row("orderDate", o.orderDate, "orderNo", o.no, "trnsfrDate", o.date, "trnsfrOutAccnt", o.out,
					"trnsfrInBank", o.bank, "trnsfrInAccnt", o.in, "trnsfrAmount", money(o.amount), "notePayee", "",
					"notePayer", o.note, "status", o.status, "statusDesc", "0".equals(o.status) ? "預約中" : "已註銷"));
		}
		return element("trnsToken", token()) + element("totalAmount", money(total)) + details(rows) + paginated(rows.size());
	}

	String cancelOrder(Request req) throws Telegram.Refusal {
		for (Order o : orders) {
			if (o.no.equals(req.field("orderNo")) && "0".equals(o.status)) {
				o.status = "1";
				return element("custId", Bank.CUST_ID) + element("hostCode", "0") + element("trnsNo", ++serial)
						+ element("trnsDateTime", now()) + element("hostCodeMsg", "註銷成功") + element("trnsRsltCode", "0");
			}
		}
		throw new Telegram.Refusal("E4000502", "查無此筆預約交易");
	}

	/** F6000101: the TWD accounts a time deposit can be opened from. */
	String outAccounts(Bank bank) {
		StringBuilder out = new StringBuilder();
		for (Bank.Account a : bank.accounts) {
			if ("TWD".equals(a.currency)) {
				out.append(tag("trnsOutAcct", element("acctNo", a.number)));
			}
		}
		return element("businessType", "T") + element("trnsToken", token()) + tag("trnsOutAccts", out);
	}

	/** F6000102: opens a TWD time deposit; the app asks for the amount in 萬元. */
	String openTimeDeposit(Request req, Bank bank) throws Telegram.Refusal {
		Bank.Account from = bank.account(req.field("inteAccnt"));
		BigDecimal amount = amount(req.field("transfrAmount"));
		String months = req.field("transfrTimes").isEmpty() ? "12" : digits(req.field("transfrTimes"));
		move(from, null, amount, BigDecimal.ZERO, "", "轉定存");
		TimeDeposit d = new TimeDeposit(from.number.substring(0, 9) + (++serial), from.number, from.currency, amount,
				InfoTelegrams.twDepositRate(Integer.parseInt(months)), months, today(), plusMonths(months));
		d.autoTransCode = req.field("autoTransCode");
		d.rateType = req.field("transfrRateType");
		d.type = req.field("transfrType");
		timeDeposits.add(d);
		return element("custId", Bank.CUST_ID) + element("hostCode", "0") + element("trnsNo", serial) + element("trnsDateTime", now())
				+ element("recordDate", today()) + element("inteAccnt", from.number)
				+ element("transfrType", d.type) + element("transfrTypeDesc", typeDesc(d.type))
				+ element("transfrTimes", months) + element("transfrRateType", req.field("transfrRateType"))
				+ element("transfrRateTypeDesc", rateTypeDesc(d.rateType)) + element("transfrAmount", money(amount))
				+ element("autoTransCode", d.autoTransCode) + element("autoTransCodeDesc", autoTransDesc(d.autoTransCode))
				+ element("trnsfrBal", money(amount)) + element("fixDepositAccnt", d.number) + element("fixDepositRate", d.rate)
				+ element("inteDepositBal", money(from.balance))
				+ element("hostCodeMsg", "交易成功") + element("trnsRsltCode", "0");
	}

	static String typeDesc(String code) {
		return "1".equals(code) ? "整存整付" : "2".equals(code) ? "存本取息" : "定期存款";
	}

	static String rateTypeDesc(String code) {
		return "1".equals(code) ? "機動" : "固定";
	}

	static String autoTransDesc(String code) {
		return "1".equals(code) ? "本金續存" : "2".equals(code) ? "本息續存" : "到期解約";
	}

	/** F6000201: the TWD time deposits that can be ended early. */
	String timeDeposits() {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		BigDecimal total = BigDecimal.ZERO;
		for (TimeDeposit d : timeDeposits) {
			if ("TWD".equals(d.currency)) {
				total = total.add(d.amount);
				rows.add(row("fDAccNo", d.number, "balance", money(d.amount), "currency", d.currency,
						"startAccountDay", d.start, "endAccountDay", d.end, "rateType", d.rateType, "rateTypeDesc", rateTypeDesc(d.rateType),
						"rate", d.rate, "interestType", d.type, "interestTypeDesc", typeDesc(d.type), "depositDay", d.months,
						"autoTransCode", d.autoTransCode, "autoTransCodeDesc", autoTransDesc(d.autoTransCode), "mBAccNo", d.from));
			}
		}
		return element("businessType", "T") + element("trnsToken", token()) + element("totalAmount", money(total)) + details(rows)
				+ paginated(rows.size());
	}

	/** F6000202: ends a TWD time deposit and pays it back into its demand account. */
	String endTimeDeposit(Request req, Bank bank) throws Telegram.Refusal {
		for (TimeDeposit d : timeDeposits) {
			if (d.number.equals(req.field("fDAccount"))) {
				Bank.Account to = bank.account(d.from);
				timeDeposits.remove(d);
				to.balance = to.balance.add(d.amount);
				entries.add(new Entry(to.number, today(), "定存解約", "", BigDecimal.ZERO, d.amount, to.balance));
				return element("custId", Bank.CUST_ID) + element("fDAccount", d.number) + element("balance", money(d.amount))
						+ element("mBAccount", d.from) + element("hostCode", "0") + element("trnsNo", ++serial)
						+ element("trnsDateTime", now()) + element("hostCodeMsg", "交易成功") + element("trnsRsltCode", "0");
			}
		}
		throw new Telegram.Refusal("E6000202", "查無此定存帳號");
	}

	// ---------------------------------------------------------------- foreign exchange

	String fxAccounts(Bank bank) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Bank.Account a : bank.accounts) {
			// an FX account's own currency, then each other currency it holds
			for (String c : currencies(a).split(",")) {
				if (!"TWD".equals(c) && (c.equals(a.currency) || holdings.containsKey(key(a, c)))) {
					rows.add(row("acctNo", a.number, "openBranchId", "0010", "openBranchName", "營業部", "acctType", "XS",
							"acctTypeName", typeName("XS"), "currCode", c, "currency", c, "currName", currencyName(c),
							"balance", money(balance(a, c)), "lastTrnsDate", lastDate(key(a, c))));
				}
			}
		}
		for (TimeDeposit d : timeDeposits) {
			if (!"TWD".equals(d.currency)) {
				rows.add(row("acctNo", d.number, "openBranchId", "0010", "openBranchName", "營業部", "acctType", "XF",
						"acctTypeName", typeName("XF"), "currCode", d.currency, "currency", d.currency, "currName",
						currencyName(d.currency), "balance", money(d.amount), "lastTrnsDate", d.start));
			}
		}
		return details(rows) + paginated(rows.size());
	}

	String fxHistory(Request req, Bank bank) throws Telegram.Refusal {
		Bank.Account a = bank.account(req.field("acctNo"));
		String c = req.field("currCode").isEmpty() ? a.currency : req.field("currCode");
		String start = western(req.field("startDate"));
		String end = western(req.field("endDate"));
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Entry e : entries) {
			if (e.account.equals(key(a, c)) && (start.isEmpty() || e.date.compareTo(start) >= 0)
					&& (end.isEmpty() || e.date.compareTo(end) <= 0)) {
				rows.add(row("transDate", e.date, "digest", e.digest, "withdraw", money(e.withdraw), "deposit",
						money(e.deposit), "balance", money(e.balance), "rcvBankId", e.bank, "rcvBankName",
						e.bank.isEmpty() ? "" : bankName(e.bank), "currency", c, "currName",
						currencyName(c), "remarks", ""));
			}
		}
		String b = money(balance(a, c));
		return element("realBal", b) + element("usefulBal", b) + element("saveBookBal", b) + element("freezeBal", "0") + element("distrainBal", "0")
				+ details(rows) + paginated(rows.size());
	}

	String fxTimeDeposit(Request req) throws Telegram.Refusal {
		TimeDeposit d = timeDeposit(req.field("acctNo"));
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		rows.add(row("transDate", d.start, "balance1", money(d.amount), "grossInterest", "0", "tax", "0", "interest", "0",
				"balance2", money(d.amount)));
		return element("saveListNo", d.number) + element("saveListBal", money(d.amount)) + element("startInterestDay", d.start)
				+ element("rateType", "固定") + element("depositDay", d.months) + element("distrainBal", "0") + element("endAccountDay", d.end)
				+ element("rate", d.rate) + details(rows) + paginated(rows.size());
	}

	/**
	 * F5000101: the accounts and currencies of an exchange; type 1 (FX to FX) and 2 (FX time
	 * deposit) take the FX accounts only.
	 */
	String fxSetup(Request req, Bank bank) {
		StringBuilder out = new StringBuilder();
		StringBuilder in = new StringBuilder();
		for (Bank.Account a : bank.accounts) {
			if (!"B".equals(req.field("type")) && "TWD".equals(a.currency)) {
				continue;
			}
			out.append(tag("trnsOutAcct", element("trnsfrOutAccnt", a.number) + element("trnsfrOutName", "王小明")
					+ element("trnsOutCurr", currencies(a))));
			in.append(tag("trnsInAcct", element("trnsfrInAccnt", a.number) + element("trnsfrInId", "A123456789")
					+ element("trnsfrInName", "王小明") + element("trnsInCurr", currencies(a)) + element("trnsInSetType", "1")
					+ element("acctNickName", "")));
		}
		StringBuilder currencies = new StringBuilder();
		for (InfoTelegrams.Currency c : InfoTelegrams.currencies) {
			currencies.append(tag("trnsCurr", element("trnsCurrId", c.code) + element("trnsCurrDesc", c.name) + element("trnsCurrCode", c.code)
					+ element("trnsFdLimit", "100")));
		}
		return element("businessType", "T") + element("trnsToken", token()) + tag("trnsOutAccts", out) + tag("trnsInAccts", in)
				+ tag("trnsCurrs", currencies);
	}

	/** An FX (綜存) account holds every currency the bank quotes, its own first; a TWD account holds TWD. */
	static String currencies(Bank.Account a) {
		StringBuilder list = new StringBuilder(a.currency);
		for (InfoTelegrams.Currency c : InfoTelegrams.currencies) {
			if (!"TWD".equals(a.currency) && !c.code.equals(a.currency)) {
				list.append(',').append(c.code);
			}
		}
		return list.toString();
	}

	static boolean holds(Bank.Account a, String currency) {
		return java.util.Arrays.asList(currencies(a).split(",")).contains(currency);
	}

	/** An account's balance in one of its currencies: Bank keeps its own currency's, this file the others'. */
	BigDecimal balance(Bank.Account a, String currency) {
		if (currency.equals(a.currency)) {
			return a.balance;
		}
		BigDecimal held = holdings.get(a.number + "/" + currency);
		return held == null ? BigDecimal.ZERO : held;
	}

	/** Whose entries these are: the account's own currency's go by its number, another's by number/currency. */
	static String key(Bank.Account a, String currency) {
		return currency.equals(a.currency) ? a.number : a.number + "/" + currency;
	}

	void book(Bank.Account a, String currency, BigDecimal amount) {
		if (currency.equals(a.currency)) {
			a.balance = a.balance.add(amount);
		} else {
			holdings.put(a.number + "/" + currency, balance(a, currency).add(amount));
		}
	}

	/** F5000102: the quote for a pair of currencies; the side sent as 0 is computed from the other. */
	String fxQuote(Request req) throws Telegram.Refusal {
		String outCurr = req.field("trnsfrOutCurr");
		String inCurr = req.field("trnsfrInCurr");
		BigDecimal rate = rate(outCurr, inCurr);
		BigDecimal outAmount = optional(req.field("trnsfrOutAmount"));
		BigDecimal inAmount = optional(req.field("trnsfrInAmount"));
		if (outAmount.signum() > 0) {
			inAmount = outAmount.multiply(rate).setScale(2, RoundingMode.HALF_UP);
		} else if (inAmount.signum() > 0) {
			outAmount = inAmount.divide(rate, 2, RoundingMode.HALF_UP);
		} else {
			throw new Telegram.Refusal("E0000050", "交易金額錯誤");
		}
		String board = "TWD".equals(outCurr) ? twd(inCurr, false).toPlainString() : twd(outCurr, true).toPlainString();
		return element("trnsfrOutCurr", outCurr) + element("trnsfrOutAmount", money(outAmount)) + element("trnsfrInCurr", inCurr)
				+ element("trnsfrInAmount", money(inAmount)) + element("trnsfrRate", rate.toPlainString())
				+ element("trnsfrCostRate", rate.multiply(new BigDecimal("1.01")).setScale(6, RoundingMode.HALF_UP).toPlainString())
				+ element("trnsfrOutRate", twd(outCurr, true).toPlainString()) + element("trnsfrInRate", twd(inCurr, false).toPlainString())
				+ element("rate", board);
	}

	/** F5000103 / F5000104: moves the quoted amounts between two of the customer's accounts or currencies. */
	String exchange(Request req, Bank bank) throws Telegram.Refusal {
		if (!tokens.contains(req.field("trnsToken"))) {
			throw new Telegram.Refusal("E0000052", "交易驗證資料有誤，請重新操作");
		}
		Bank.Account from = bank.account(req.field("trnsfrOutAccnt"));
		Bank.Account to = bank.account(req.field("trnsfrInAccnt"));
		String outCurr = req.field("trnsfrOutCurr").isEmpty() ? from.currency : req.field("trnsfrOutCurr");
		String inCurr = req.field("trnsfrInCurr").isEmpty() ? to.currency : req.field("trnsfrInCurr");
		if (!holds(from, outCurr) || !holds(to, inCurr)) {
			throw new Telegram.Refusal("E5000101", "不支援的幣別");
		}
		if (from == to && outCurr.equals(inCurr)) {
			throw new Telegram.Refusal("E5000103", "轉出與轉入帳號相同");
		}
		BigDecimal rate = rate(outCurr, inCurr);
		BigDecimal outAmount = optional(req.field("trnsfrOutAmount"));
		BigDecimal inAmount = optional(req.field("trnsfrInAmount"));
		// both quoted: the side fixed is the one the other was computed from, and is booked as typed
		if (outAmount.signum() > 0 && (inAmount.signum() == 0
				|| outAmount.compareTo(inAmount.divide(rate, 2, RoundingMode.HALF_UP)) != 0)) {
			inAmount = outAmount.multiply(rate).setScale(2, RoundingMode.HALF_UP);
		} else if (inAmount.signum() > 0) {
			outAmount = inAmount.divide(rate, 2, RoundingMode.HALF_UP);
		} else {
			throw new Telegram.Refusal("E0000050", "交易金額錯誤");
		}
		if (balance(from, outCurr).compareTo(outAmount) < 0) {
			throw new Telegram.Refusal("E0000051", "餘額不足");
		}
		book(from, outCurr, outAmount.negate());
		book(to, inCurr, inAmount);
		entries.add(new Entry(key(from, outCurr), today(), "外匯轉帳", "", outAmount, BigDecimal.ZERO, balance(from, outCurr)));
		entries.add(new Entry(key(to, inCurr), today(), "外匯轉帳", "", BigDecimal.ZERO, inAmount, balance(to, inCurr)));
		return element("custId", Bank.CUST_ID) + element("hostCode", "0") + element("trnsRsltCode", "0") + element("trnsNo", ++serial)
				+ element("trnsDateTime", now()) + element("hostCodeMsg", "交易成功") + element("trnsfrOutAccnt", from.number)
				+ element("trnsfrOutCurr", outCurr) + element("trnsfrOutAmount", money(outAmount))
				+ element("trnsfrInAccnt", to.number) + element("trnsfrInCurr", inCurr) + element("trnsfrInAmount", money(inAmount))
				+ element("trnsfrRate", rate.toPlainString()) + element("trnsfrOutRate", twd(outCurr, true).toPlainString())
				+ element("trnsfrInRate", twd(inCurr, false).toPlainString()) + element("subType", req.field("subType"))
				+ element("note", req.field("note")) + element("trnsfrOutAccntBal", money(balance(from, outCurr)));
	}

	/** F6000302: the rate of an FX time deposit of that currency and term. */
	String fxDepositCheck(Request req) throws Telegram.Refusal {
		String currency = req.field("currency");
		String months = req.field("transfrTimes");
		return element("currency", currency) + element("currencyDesc", currencyName(currency)) + element("transfrTimes", months)
				+ element("transfrTimesDesc", months + "個月") + element("intrstRate", fxDepositRate(currency, digits(months)));
	}

	/** The FX deposit board's rate (FB000103) of that currency for a term of months: 1, 3, 6, 9, 12 and more. */
	static String fxDepositRate(String currency, String months) throws Telegram.Refusal {
		twd(currency, true);
		int m = Integer.parseInt(months.isEmpty() ? "12" : months);
		int tenor = m >= 12 ? 6 : m >= 9 ? 5 : m >= 6 ? 4 : m >= 3 ? 3 : 2;
		return InfoTelegrams.rate(InfoTelegrams.depositRate(InfoTelegrams.currency(currency), tenor));
	}

	/** F6000301: opens an FX time deposit from a foreign-currency account. */
	String fxOpenTimeDeposit(Request req, Bank bank) throws Telegram.Refusal {
		Bank.Account from = bank.account(req.field("trnsfrOutAccnt"));
		BigDecimal amount = amount(req.field("transfrAmount"));
		String months = digits(req.field("transfrTimes"));
		String currency = req.field("trnsfrOutCurr").isEmpty() ? from.currency : req.field("trnsfrOutCurr");
		if (!holds(from, currency)) {
			throw new Telegram.Refusal("E5000101", "不支援的幣別");
		}
		if (balance(from, currency).compareTo(amount) < 0) {
			throw new Telegram.Refusal("E0000051", "餘額不足");
		}
		book(from, currency, amount.negate());
		entries.add(new Entry(key(from, currency), today(), "轉外幣定存", "", amount, BigDecimal.ZERO, balance(from, currency)));
		TimeDeposit d = new TimeDeposit(from.number.substring(0, 9) + (++serial), from.number, currency, amount,
				fxDepositRate(currency, months), months.isEmpty() ? "12" : months, today(), plusMonths(months));
		d.autoTransCode = req.field("autoTransCode");
		d.interestType = req.field("computeIntrstType");
		timeDeposits.add(d);
		return element("custId", Bank.CUST_ID) + element("hostCode", "0") + element("trnsNo", serial) + element("trnsDateTime", now())
				+ element("hostCodeMsg", "交易成功") + element("trnsfrOutAccnt", from.number) + element("trnsfrOutCurr", currency)
				+ element("trnsfrOutCurrDesc", currencyName(currency)) + element("trnsfrOutAccntBal", money(balance(from, currency)))
				+ element("trnsfrAmount", money(amount)) + element("trnsfrInAccnt", d.number) + element("transfrTimes", d.months)
				+ element("transfrTimesDesc", d.months + "個月") + element("autoTransCode", req.field("autoTransCode"))
				+ element("autoTransCodeDesc", autoTransDesc(req.field("autoTransCode"))) + element("intrstRate", d.rate) + element("computeIntrstType",
						req.field("computeIntrstType")) + element("computeIntrstTypeDsc", interestDesc(req.field("computeIntrstType"))) + element("trnsRsltCode", "0");
	}

	static String interestDesc(String code) {
		return "1".equals(code) ? "按月領息" : "到期領息";
	}

	/** F6000401: the customer's FX time deposits; autoTransType describes the way at maturity, autoTransSet counts renewals. */
	String fxTimeDeposits() {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (TimeDeposit d : timeDeposits) {
			if (!"TWD".equals(d.currency)) {
				rows.add(row("account", d.number, "currency", currencyName(d.currency), "currencyEng", d.currency,
						"balance", money(d.amount), "startAccountDay", d.start, "endAccountDay", d.end, "autoTransType",
						autoTransDesc(d.autoTransCode), "autoTransSet", "0", "autoTransNum", "0", "mBAccNo", d.from, "computeIntrstType", d.interestType,
						"computeIntrstTypeDsc", interestDesc(d.interestType)));
			}
		}
		return element("businessType", "T") + element("trnsToken", token()) + details(rows) + paginated(rows.size());
	}

	/** F6000402 (trial) and F6000403 (submit): ending an FX time deposit early. */
	String fxEnd(Request req, Bank bank, boolean submit) throws Telegram.Refusal {
		TimeDeposit d = timeDeposit(req.field("account"));
		BigDecimal interest = d.amount.multiply(new BigDecimal("0.0050")).setScale(2, RoundingMode.HALF_UP);
		BigDecimal total = d.amount.add(interest);
		// untaxed, so the gross interest (profit, midInt) is the net (margin); in TWD at the bank's buying rate
		BigDecimal rate = twd(d.currency, true);
		String reply = element("custId", Bank.CUST_ID) + element("account", d.number) + element("trnsToken", token())
				+ element("currencyName", d.currency) + element("amount", money(d.amount)) + element("trnsfrRate", rate.toPlainString())
				+ element("startDate", d.start) + element("maturityDate", d.end) + element("interestRate", d.rate) + element("annRate", d.rate)
				+ element("cancelRate", "0.500") + element("margin", money(interest)) + element("tax", "0") + element("profit", money(interest))
				+ element("total", money(total)) + element("interestIncome", money(interest)) + element("midInt", money(interest)) + element("insuAmt", "0")
				+ element("insuAmtTw", "0") + element("insuRate", "0") + element("xsAcct", d.from) + element("mBAccNo", d.from)
				+ element("accountBranch", "營業部") + element("agentBranch", "營業部") + element("xfdueDate", d.end) + element("xfMmDd", "")
				+ element("taxTw", "0") + element("intTW", money(interest.multiply(rate))) + element("bACKINTAMT", "0") + element("arcIssuDate", "") + element("arcExpDate", "");
		if (!submit) {
			return reply;
		}
		Bank.Account to = bank.account(d.from);
		timeDeposits.remove(d);
		book(to, d.currency, total);
		entries.add(new Entry(key(to, d.currency), today(), "外幣定存解約", "", BigDecimal.ZERO, total, balance(to, d.currency)));
		return reply + element("xFaccount", d.number) + element("destAccount", to.number) + element("taxTW", "0") + element("hostCode", "0")
				+ element("trnsNo", ++serial) + element("trnsDateTime", now()) + element("hostCodeMsg", "交易成功") + element("trnsRsltCode", "0");
	}

	TimeDeposit timeDeposit(String number) throws Telegram.Refusal {
		for (TimeDeposit d : timeDeposits) {
			if (d.number.equals(number)) {
				return d;
			}
		}
		throw new Telegram.Refusal("ERR00001", "帳號不存在");
	}

	static String currencyName(String currency) {
		InfoTelegrams.Currency c = InfoTelegrams.currency(currency);
		return c == null ? "新臺幣" : c.name;
	}

	/** An amount that may be left empty or 0 (the side of a quote the bank works out). */
	static BigDecimal optional(String text) {
		try {
			return new BigDecimal(text.replace(",", "").trim());
		} catch (NumberFormatException e) {
			return BigDecimal.ZERO;
		}
	}

	// ---------------------------------------------------------------- loans

	String loans() {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		BigDecimal total = BigDecimal.ZERO;
		for (Map.Entry<String, BigDecimal> loan : loans.entrySet()) {
			rows.add(row("acctNo", loan.getKey(), "balence", money(loan.getValue()), "rate", "2.150", "lastInterRecDate",
					interestPaid.get(loan.getKey()), "expirDate", "20351115"));
			total = total.add(loan.getValue());
		}
		return element("totalAmount", money(total)) + details(rows) + paginated(rows.size());
	}

	/** F9000201: the loan's lines between the asked start and end dates. */
	String loanDetail(Request req, Bank bank) throws Telegram.Refusal {
		String loan = req.field("account");
		if (!loans.containsKey(loan)) {
			throw new Telegram.Refusal("E9000201", "查無此借款帳號");
		}
		String start = western(req.field("startDate"));
		String end = western(req.field("endDate"));
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Entry e : loanLines) {
			if (e.account.equals(loan) && (start.isEmpty() || e.date.compareTo(start) >= 0)
					&& (end.isEmpty() || e.date.compareTo(end) <= 0)) {
				java.time.LocalDate to = java.time.LocalDate.parse(e.date, java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
				java.time.LocalDate from = to.minusMonths(1);
				rows.add(row("transDay", e.date, "capitalBal", money(e.balance), "digest", e.digest, "captilPay",
						money(e.withdraw), "ratePay", money(e.deposit), "breakFee", "0", "delayRate", "0", "startDate",
						from.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE), "endDate", e.date, "rateCountdays",
						java.time.temporal.ChronoUnit.DAYS.between(from, to), "rate", "2.150", "delayDays", "0"));
			}
		}
		return element("balance", money(loans.get(loan))) + element("nowRate", "2.150") + element("loanCredit", "600000")
				+ element("loanDate", "20251115") + element("expirDate", "20351115") + element("ltrateDueDate", "20261215")
				+ element("isranDueDate", "20261215") + element("aupayAccount", bank.accounts.get(0).number)
				+ element("anuMonPay", "5100") + element("totalAmount", "5100") + details(rows) + paginated(rows.size());
	}

	String loanBills() {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Map.Entry<String, BigDecimal> loan : loans.entrySet()) {
			boolean atWill = LOAN2.equals(loan.getKey());
			rows.add(row("borrowAccount", loan.getKey(), "oriBorrowCapital", "600000", "nowBorrowCapital",
					money(loan.getValue()), "lastInterRecDay", interestPaid.get(loan.getKey()), "lowestAmount", "5100", "totalAmount", "5100",
					"payType", atWill ? "2" : "1", "payTypeDesc", atWill ? "隨借隨還" : "本息"));
		}
		return details(rows) + paginated(rows.size());
	}

	String loanSchedule(Bank bank) {
		StringBuilder accounts = new StringBuilder();
		for (Bank.Account a : bank.accounts) {
			if ("TWD".equals(a.currency)) {
				accounts.append(tag("account", element("trnsfrAccount", a.number)));
			}
		}
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		rows.add(row("issueSeq", "1", "startDate", "20261115", "endDate", "20261215", "rate", "2.150", "capital", "4200",
				"interest", "900", "breakPromiMoney", "0", "delayInter", "0", "totalAmount", "5100", "sumAmount",
				"5100"));
		return element("businessType", "T") + element("trnsToken", token()) + tag("accounts", accounts) + details(rows);
	}

	String payLoan(Request req, Bank bank) throws Telegram.Refusal {
		Bank.Account from = bank.account(req.field("trnsfrOutAccnt"));
		String loan = req.field("borrowAccount");
		if (!loans.containsKey(loan)) {
			throw new Telegram.Refusal("E9000303", "查無此借款帳號");
		}
		BigDecimal amount = amount(req.field("trnsfrAmount"));
		// trxType 1 (本息) pays the period's interest of F9000302's schedule (from 20261115) first, once; 2 (本金) only capital
		boolean capital = "2".equals(req.field("trxType"));
		BigDecimal interest = capital || interestPaid.get(loan).compareTo("20261115") > 0 ? BigDecimal.ZERO
				: amount.min(new BigDecimal("900"));
		if (!capital) {
			interestPaid.put(loan, today());
		}
		String kind = capital ? "繳納本金" : "繳納本息";
		move(from, null, amount, BigDecimal.ZERO, "", "繳納借款");
		BigDecimal before = loans.get(loan);
		BigDecimal after = before.subtract(amount.subtract(interest).min(before));
		loans.put(loan, after);
		loanLines.add(new Entry(loan, today(), kind, "", before.subtract(after), interest, after));
		return element("custId", Bank.CUST_ID) + element("borrowAccount", loan) + element("trnsfrOutAccnt", from.number)
				+ element("trnsfrAmount", money(amount)) + element("hostCode", "0") + element("trnsNo", ++serial)
				+ element("trnsDateTime", now()) + element("recordDate", today()) + element("oriBorrowCapital", money(before))
				+ element("borrowCapital", money(after)) + element("lastInterRecDay", interestPaid.get(loan))
				+ element("amount", money(amount)) + element("trxTypeDesc", kind) + element("account", from.number)
				+ element("balance", money(from.balance)) + element("hostCodeMsg", "交易成功") + element("trnsRsltCode", "0");
	}

	// ---------------------------------------------------------------- cards

	String cards() {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		rows.add(row("creditCardNo", CARD, "payableAmt", money(cardDue), "lowestPayableAmt",
				money(cardDue.divide(BigDecimal.TEN, 0, RoundingMode.UP)), "usableAmt", money(new BigDecimal("80000")
						.subtract(cardDue)), "cardType", "VISA"));
		return details(rows) + paginated(rows.size());
	}

	/** F8000201: the card's bill of a stage (0 this month's, on last month's spending; 1 and 2 the ones before). */
	String cardBill(Request req) {
		String month = day(-1 - stage(req), 1).substring(0, 6);
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		BigDecimal total = BigDecimal.ZERO;
		for (Entry e : cardBills) {
			if (e.account.equals(req.field("creditCardNo")) && e.date.startsWith(month)) {
				total = total.add(e.withdraw);
				rows.add(row("expendDate", e.date, "cardApplyType", "1", "cardApplyTypeName", "正卡", "frgnValueDate", "",
						"frgnAmt", "0", "twdAmt", money(e.withdraw), "expendDesc", e.digest));
			}
		}
		return element("creditCardNo", req.field("creditCardNo")) + element("stage", req.field("stage")) + element("twdTotalAmt", money(total))
				+ details(rows) + paginated(rows.size());
	}

	/** The stage asked for: 0 this one, 1 the one before, 2 the one before that. */
	static int stage(Request req) {
		String stage = digits(req.field("stage"));
		return stage.isEmpty() ? 0 : Integer.parseInt(stage);
	}

	String unbilled() {
		String detail = tag("detail", element("expendDate", today()) + element("cardApplyType", "1") + element("cardApplyTypeName", "正卡")
				+ element("frgnValueDate", "") + element("frgnAmt", "0") + element("twdAmt", "1200") + element("expendDesc", "超商"));
		return tag("cards", tag("card", element("creditCardNo", CARD) + element("twdTotalAmt", "1200") + tag("details", detail)));
	}

	String cardPayAccounts(Bank bank) {
		StringBuilder out = new StringBuilder();
		for (Bank.Account a : bank.accounts) {
			if ("TWD".equals(a.currency)) {
				out.append(element("detail", a.number));
			}
		}
		return element("businessType", "T") + element("trnsToken", token()) + tag("trnsOutAccts", out);
	}

	String payCard(Request req, Bank bank) throws Telegram.Refusal {
		Bank.Account from = bank.account(req.field("trnsfrOutAccnt"));
		BigDecimal amount = amount(req.field("trnsfrAmount"));
		move(from, null, amount, BigDecimal.ZERO, "", "繳卡款");
		cardDue = cardDue.subtract(amount.min(cardDue));
		return element("hostCode", "0") + element("trnsNo", ++serial) + element("trnsDateTime", roc(today()) + now().substring(8)) + element("recordDate", today())
				+ element("trnsfrOutAccnt", from.number) + element("trnsfrAmount", money(amount))
				+ element("trnsfrOutAccntBal", money(from.balance)) + element("hostCodeMsg", "交易成功") + element("trnsRsltCode", "0");
	}

	String debitCards() {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		rows.add(row("creditCardType", "VISA金融卡", "creditCardID", DEBIT_CARD));
		return details(rows) + paginated(rows.size());
	}

	/** FA000102: what the debit card bought in the month of the stage (0 this month, 1 and 2 the ones before). */
	String debitCardBill(Request req) {
		String month = day(-stage(req), 1).substring(0, 6);
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Entry e : cardPurchases) {
			if (e.account.equals(req.field("creditCardID")) && e.date.startsWith(month)) {
				rows.add(row("expendDate", e.date, "expendDescription", e.digest, "foreignAmnt", "0", "nTAmnt",
						money(e.withdraw)));
			}
		}
		return element("balanceDate", today()) + details(rows) + paginated(rows.size());
	}

	// ---------------------------------------------------------------- money and shapes

	/** Takes amount plus fee from one account and books amount on the other (null: outside). */
	void move(Bank.Account from, Bank.Account to, BigDecimal amount, BigDecimal fee, String bank, String digest)
			throws Telegram.Refusal {
		if (from.balance.compareTo(amount.add(fee)) < 0) {
			throw new Telegram.Refusal("E0000051", "餘額不足");
		}
		from.balance = from.balance.subtract(amount.add(fee));
		entries.add(new Entry(from.number, today(), digest, bank, amount.add(fee), BigDecimal.ZERO, from.balance));
		if (to != null) {
			to.balance = to.balance.add(amount);
			entries.add(new Entry(to.number, today(), digest, BANK_ID, BigDecimal.ZERO, amount, to.balance));
		}
	}

	static BigDecimal amount(String text) throws Telegram.Refusal {
		try {
			BigDecimal a = new BigDecimal(text.replace(",", "").trim());
			if (a.signum() > 0) {
				return a;
			}
		} catch (NumberFormatException e) {
			// refused below
		}
		throw new Telegram.Refusal("E0000050", "交易金額錯誤");
	}

	static BigDecimal rate(String out, String in) throws Telegram.Refusal {
		return twd(out, true).divide(twd(in, false), 6, RoundingMode.HALF_UP);
	}

	/** TWD per unit, as the FX board quotes it: the bank buys at the lower rate and sells at the higher one. */
	static BigDecimal twd(String currency, boolean bankBuys) throws Telegram.Refusal {
		if ("TWD".equals(currency)) {
			return BigDecimal.ONE;
		}
		InfoTelegrams.Currency c = InfoTelegrams.currency(currency);
		if (c == null) {
			throw new Telegram.Refusal("E5000101", "不支援的幣別");
		}
		return InfoTelegrams.spot(c, bankBuys);
	}

	List<Entry> todayIn(String account) {
		List<Entry> out = new ArrayList<Entry>();
		for (Entry e : entries) {
			if (e.account.equals(account) && e.date.equals(today()) && e.deposit.signum() > 0 && !e.bank.isEmpty()) {
				out.add(e);
			}
		}
		return out;
	}

	String lastDate(String account) {
		String last = "";
		for (Entry e : entries) {
			if (e.account.equals(account)) {
				last = e.date;
			}
		}
		return last;
	}

	static String type(Bank bank, Bank.Account a) {
		return !"TWD".equals(a.currency) ? "XS" : bank.accounts.indexOf(a) == 1 ? "CK" : "PB";
	}

	static String typeName(String type) {
		return "FD".equals(type) ? "定期存款" : "CK".equals(type) ? "支票存款" : "XS".equals(type) ? "外幣綜存"
				: "XF".equals(type) ? "外幣定存" : "活期存款";
	}

	static String bankName(String code) {
		for (String[] b : BANKS) {
			if (b[0].equals(code)) {
				return b[1];
			}
		}
		return code;
	}

	/** A transaction token, given out with a transaction's setup and asked back with its submit. */
	String token() {
		String token = "T" + (serial + 1);
		tokens.add(token);
		return token;
	}

	static String money(BigDecimal a) {
		return a.stripTrailingZeros().toPlainString();
	}

	static String digits(String s) {
		return s.replaceAll("[^0-9]", "");
	}

	/** A date as yyyyMMdd; the app sends Republic-of-China years (1151214 is 2026-12-14). */
	static String western(String date) {
		String d = digits(date);
		return d.isEmpty() || d.length() >= 8 ? d : String.valueOf(Integer.parseInt(d) + 19110000);
	}

	/** A yyyyMMdd date as the Republic-of-China date the overview shows (20261214 is 1151214). */
	static String roc(String date) {
		return date.isEmpty() ? date : String.valueOf(Integer.parseInt(date) - 19110000);
	}

	static String today() {
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}

	/** That day of the month some months from this one, as yyyyMMdd. */
	static String day(int months, int dayOfMonth) {
		return java.time.LocalDate.now().plusMonths(months).withDayOfMonth(dayOfMonth).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
	}

	static String tomorrow() {
		return new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + 86400000L));
	}

	static String now() {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}

	static String plusMonths(String months) {
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.add(java.util.Calendar.MONTH, Integer.parseInt(months.isEmpty() ? "12" : months));
		return new SimpleDateFormat("yyyyMMdd").format(c.getTime());
	}

	static Map<String, Object> row(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	static String details(List<Map<String, Object>> rows) {
		StringBuilder b = new StringBuilder();
		for (Map<String, Object> r : rows) {
			StringBuilder d = new StringBuilder();
			for (Map.Entry<String, Object> e : r.entrySet()) {
				d.append(element(e.getKey(), e.getValue()));
			}
			b.append(tag("detail", d));
		}
		return tag("details", b);
	}

	static String paginated(int rows) {
		return tag("paginatedInfo", element("pageSize", "20") + element("pageNumber", "1") + element("totalRowCount", rows));
	}

	static String tag(String name, Object inner) {
		return "<" + name + ">" + inner + "</" + name + ">";
	}
}
