/*
 * Stand-in for the bank's telegram server (which can't be had): the telegrams of bills and taxes
 * (F70xxxxx), of the other services (FG/FF/FJ) and of the certificate service (FD000201/301,
 * FG000301; FD000401 is CoreTelegrams'). Bills and the customer's settings are kept here, beside
 * Bank's accounts; a payment takes the amount from the chosen account and marks the bill paid.
 */
package standin.bank;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import com.miterio.codec.Base64Utils;

public final class PaymentTelegrams {
	/** One bill: what identifies it, its amount and due date, and whether it is paid. */
	static final class Bill {
		final String kind;
		final String key;
		final String amount;
		final String dueDate;
		final String[] more;
		boolean paid;

		Bill(String kind, String key, String amount, String dueDate, String... more) {
			this.kind = kind;
			this.key = key;
			this.amount = amount;
			this.dueDate = dueDate;
			this.more = more;
		}
	}

	/** An account kept in the customer's lists: bank, number, name, nick name, set type, date. */
	public static final class Payee {
		final String bank;
		final String account;
		public String name;
		final String nickName;
		final String setType;
		final String date;

		Payee(String bank, String account, String name, String nickName, String setType, String date) {
			this.bank = bank;
			this.account = account;
			this.name = name;
			this.nickName = nickName;
			this.setType = setType;
			this.date = date;
		}
	}

	/** The bills and settings of one server's bank. */
	public static final class State {
		/** "Y" or "N" as F7000103/F7000104 answer it; null: by the clock (see businessType()). */
		public String businessType;
		final Map<String, Bill> bills = new LinkedHashMap<String, Bill>();
		final Set<String> tokens = new HashSet<String>();
		String zipCode = "10041";
		public String address = "臺北市中正區館前路77號";
		String tel = "0223118811";
		public String email = "user01@example.com.tw";
		String statementEmail = "";
		public String connId = Bank.USER_ID;
		public String connPassword = Bank.PASSWORD;
		String nonSetPassword = "1234";
		/** The serial numbers of the customer's suspended certificates (FD000301). */
		public final Set<String> suspendedCertificates = new HashSet<String>();
		public final List<Payee> usual = new ArrayList<Payee>();
		final List<Payee> agreed = new ArrayList<Payee>();
		int serial;

		State() {
			add(new Bill("tax", "1234567890123456", "12000", "1151231", "15"));
			add(new Bill("fuel", "2468024680246802", "900", "1151231", "16"));
			add(new Bill("telecom", "A123456789/0223456789/1150901", "1250", "1151231", "1150901", "01", "1", "7"));
			add(new Bill("telecom", "A123456789/0223456789/1151001", "980", "1151231", "1151001", "01", "1", "3"));
			add(new Bill("vibo", "A123456789/0912345678", "699", "1151231", "202611", "VB00012345", "T0001"));
			add(new Bill("water", "11223344556", "456", "1151231"));
			add(new Bill("taipeiwater", "WA1234567/0000000000123456", "520", "1151231"));
			add(new Bill("electricity", "01234567890", "1820", "1151231"));
			add(new Bill("health", "HB1000001/HB20000000000001", "1749", "1151231"));
			add(new Bill("labor", "LB1000001/LB20000000000001", "2265", "1151231"));
			add(new Bill("annuity", "NA1000001/NA20000000000001", "3772", "1151231"));
			add(new Bill("tuition", "98765432101234", "24500", "1151231"));
			usual.add(new Payee("006", "1234567890999", "王小明", "", "", "1150101"));
			agreed.add(new Payee("006", "1234567890888", "林大華", "房租", "1", "1140315"));
		}

		void add(Bill bill) {
			bills.put(bill.kind + ":" + bill.key, bill);
		}

		Bill bill(String kind, String key) throws Telegram.Refusal {
			Bill bill = bills.get(kind + ":" + key);
			if (bill == null) {
				throw new Telegram.Refusal("ERR70002", "查無此筆帳單資料");
			}
			if (bill.paid) {
				throw new Telegram.Refusal("ERR70003", "此筆帳單已繳納");
			}
			return bill;
		}
	}

	private static final Map<Bank, State> STATES = new WeakHashMap<Bank, State>();

	private PaymentTelegrams() {
	}

	/** The bills and settings of that server's bank. */
	public static State of(BankServer server) {
		return state(server.bank);
	}

	static synchronized State state(Bank bank) {
		State state = STATES.get(bank);
		if (state == null) {
			state = new State();
			STATES.put(bank, state);
		}
		return state;
	}

	public static void register(BankServer server) {
		// taxes
		server.register("f7000102", (req, bank) -> {
			String[][] items = { { "15", "0101", "1231", "1", "房屋稅" }, { "16", "0101", "1231", "2", "汽機車燃料使用費" },
					{ "11", "0501", "0531", "3", "綜合所得稅" } };
			StringBuilder out = new StringBuilder("<details>");
			for (String[] i : items) {
				out.append("<detail>").append(BankServer.element("taxId", i[0])).append(BankServer.element("startDate", i[1]))
						.append(BankServer.element("endDate", i[2])).append(BankServer.element("taxType", i[3]))
						.append(BankServer.element("taxName", i[4])).append("</detail>");
			}
			return out.append("</details>").toString();
		});
		// the ATM codes of the asked tax's items
		server.register("f7000103", (req, bank) -> accounts(bank, req.field("taxId")) + ("16".equals(req.field("taxId"))
				? "<taxs><detail><atmCode>16001</atmCode><subName>汽機車燃料使用費</subName></detail></taxs>"
				: "11".equals(req.field("taxId")) ? "<taxs><detail><atmCode>11001</atmCode><subName>綜合所得稅</subName></detail></taxs>"
				: "<taxs><detail><atmCode>15001</atmCode><subName>房屋稅本稅</subName></detail>"
						+ "<detail><atmCode>15002</atmCode><subName>房屋稅罰鍰</subName></detail></taxs>"));
		server.register("f7000104", (req, bank) -> accounts(bank, ""));
		server.register("f7000101", (req, bank) -> {
			Bill bill = state(bank).bill("tax", req.field("payNo"));
			checkAmount(bill, req.field("trnsfrAmount"));
			return paid(req, bank, bill, req.field("trnsfrOutAccnt"), "trnsfrOutAccntBal")
					+ BankServer.element("payCategory", req.field("payCategory")) + BankServer.element("payNo", bill.key)
					+ BankServer.element("payEndDate", bill.dueDate) + BankServer.element("trnsfrFee", "0");
		});
		server.register("f7001101", (req, bank) -> {
			Bill bill = state(bank).bill("fuel", req.field("payNo"));
			checkAmount(bill, req.field("trnsfrAmount"));
			return paid(req, bank, bill, req.field("trnsfrOutAccnt"), "trnsfrOutAccntBal")
					+ BankServer.element("payCategory", req.field("payCategory")) + BankServer.element("payNo", bill.key)
					+ BankServer.element("payEndDate", bill.dueDate) + BankServer.element("trnsfrFee", "0");
		});
		// Chunghwa Telecom
		server.register("f7000401", (req, bank) -> {
			String prefix = req.field("customerId").toUpperCase() + "/" + req.field("phone") + "/";
			StringBuilder rows = new StringBuilder();
			long total = 0;
			for (Bill b : state(bank).bills.values()) {
				if (b.kind.equals("telecom") && b.key.startsWith(prefix) && !b.paid) {
					rows.append("<detail>").append(BankServer.element("billDt", b.more[0]))
							.append(BankServer.element("dueDt", b.dueDate)).append(BankServer.element("payableAmount", b.amount))
							.append(BankServer.element("billType", b.more[1])).append(BankServer.element("accountType", b.more[2]))
							.append(BankServer.element("checkCode", b.more[3])).append("</detail>");
					total += Long.parseLong(b.amount);
				}
			}
			return BankServer.element("batchNo", "B" + (++state(bank).serial)) + BankServer.element("areaBranchNo", "02")
					+ BankServer.element("phone", req.field("phone")) + BankServer.element("totalAmount", total)
					+ "<details>" + rows + "</details>";
		});
		server.register("f7000402", (req, bank) -> {
			Bill bill = state(bank).bill("telecom",
					req.field("customerId").toUpperCase() + "/" + req.field("phone") + "/" + req.field("billDt"));
			checkAmount(bill, req.field("payableAmount"));
			return paid(req, bank, bill, req.field("trnsfrOutAccnt"), "balance") + BankServer.element("phone", req.field("phone"))
					+ BankServer.element("dueDt", bill.dueDate);
		});
		// VIBO
		server.register("f7000901", (req, bank) -> {
			Bill bill = state(bank).bill("vibo", req.field("customerId").toUpperCase() + "/" + req.field("phone"));
			return BankServer.element("customerId", req.field("customerId")) + BankServer.element("phone", req.field("phone"))
					+ BankServer.element("trnNum", bill.more[2]) + BankServer.element("dueDt", bill.dueDate)
					+ BankServer.element("billDt", bill.more[0]) + BankServer.element("invoiceId", bill.more[1])
					+ BankServer.element("amount", bill.amount) + BankServer.element("message", "");
		});
		server.register("f7000902", (req, bank) -> {
			Bill bill = state(bank).bill("vibo", req.field("customerId").toUpperCase() + "/" + req.field("phone"));
			checkAmount(bill, req.field("amount"));
			return paid(req, bank, bill, req.field("trnsfrOutAccnt"), "balance")
					+ BankServer.element("phone", req.field("phone")) + BankServer.element("invoiceId", bill.more[1])
					+ BankServer.element("billDt", bill.more[0]);
		});
		// utilities, insurance and tuition paid with typed-in numbers or barcodes
		server.register("f7000201", (req, bank) -> {
			Bill bill = state(bank).bill("water", req.field("bussNO"));
			checkAmount(bill, req.field("payAmount"));
			return paid(req, bank, bill, req.field("account"), "balance") + BankServer.element("bussNO", bill.key);
		});
		server.register("f7001001", (req, bank) -> {
			Bill bill = state(bank).bill("taipeiwater", req.field("barcode1") + "/" + req.field("barcode2"));
			checkAmount(bill, barcodeAmount(req));
			return paid(req, bank, bill, req.field("account"), "balance") + BankServer.element("bussNO", req.field("barcode2").substring(6))
					+ BankServer.element("billDate", bill.dueDate);
		});
		server.register("f7000301", (req, bank) -> {
			Bill bill = state(bank).bill("electricity", req.field("custNum"));
			checkAmount(bill, req.field("payAmount"));
			return paid(req, bank, bill, req.field("account"), "balance") + BankServer.element("custNum", bill.key);
		});
		server.register("f7000701", (req, bank) -> barcodes(req, bank, "health"));
		server.register("f7000501", (req, bank) -> barcodes(req, bank, "labor"));
		server.register("f7000601", (req, bank) -> barcodes(req, bank, "annuity"));
		server.register("f7000801", (req, bank) -> {
			Bill bill = state(bank).bill("tuition", req.field("bussNO"));
			checkAmount(bill, req.field("payAmount"));
			return paid(req, bank, bill, req.field("account"), "balance") + BankServer.element("bussNO", bill.key)
					+ BankServer.element("payAmount", bill.amount);
		});

		// other services
		server.register("fg000101", (req, bank) -> {
			State s = state(bank);
			if (!s.connPassword.equals(SecurityTelegrams.decrypt.apply(req.field("oldConnPswd")))) {
				throw new Telegram.Refusal("ERR10101", "網路連線密碼錯誤");
			}
			s.connPassword = SecurityTelegrams.decrypt.apply(req.field("newConnPswd"));
			CoreTelegrams.of(server).passwordReset = false;
			return BankServer.element("result", "0");
		});
		server.register("fg000201", (req, bank) -> {
			State s = state(bank);
			if (!s.connPassword.equals(SecurityTelegrams.decrypt.apply(req.field("password")))) {
				throw new Telegram.Refusal("ERR10101", "網路連線密碼錯誤");
			}
			s.connId = req.field("newConnId");
			return BankServer.element("result", "0");
		});
		server.register("ff000101", (req, bank) -> {
			State s = state(bank);
			return BankServer.element("zipCode", s.zipCode) + BankServer.element("address", s.address)
					+ BankServer.element("tel", s.tel);
		});
		server.register("ff000102", (req, bank) -> {
			SecurityTelegrams.of(bank).check(req);
			State s = state(bank);
			if (req.field("newAddress").isEmpty()) {
				throw new Telegram.Refusal("ERR20101", "通訊地址不可空白");
			}
			s.zipCode = req.field("newZipCode");
			s.address = req.field("newAddress");
			s.tel = req.field("newTel");
			return BankServer.element("result", "0");
		});
		server.register("ff000103", (req, bank) -> BankServer.element("email", state(bank).email));
		server.register("ff000104", (req, bank) -> {
			SecurityTelegrams.of(bank).check(req);
			state(bank).email = email(req.field("newEmail"));
			return BankServer.element("result", "0");
		});
		server.register("fg000403", (req, bank) -> {
			StringBuilder out = new StringBuilder("<details>");
			for (Payee p : state(bank).usual) {
				out.append("<detail>").append(BankServer.element("trnsInBank", p.bank))
						.append(BankServer.element("trnsInBankName", bankName(p.bank)))
						.append(BankServer.element("trnsInAccnt", p.account)).append(BankServer.element("accntName", p.name))
						.append("</detail>");
			}
			return out.append("</details>").toString();
		});
		server.register("fg000404", (req, bank) -> {
			SecurityTelegrams.of(bank).check(req);
			List<Payee> usual = state(bank).usual;
			Payee found = find(usual, req.field("trnsInBank"), req.field("trnsInAccnt"));
			String action = req.field("action");
			if ("1".equals(action)) {
				if (found != null) {
					throw new Telegram.Refusal("ERR40401", "此帳號已在常用帳號中");
				}
				usual.add(new Payee(req.field("trnsInBank"), accountNo(req.field("trnsInBank"), req.field("trnsInAccnt")),
						req.field("accntName"), "", "", today()));
			} else if (found == null) {
				throw new Telegram.Refusal("ERR40402", "查無此常用帳號");
			} else if ("2".equals(action)) {
				found.name = req.field("accntName");
			} else {
				usual.remove(found);
			}
			return BankServer.element("action", action) + BankServer.element("result", "0");
		});
		server.register("fg000401", (req, bank) -> {
			StringBuilder out = new StringBuilder("<details>");
			for (Payee p : state(bank).agreed) {
				out.append("<detail>").append(BankServer.element("trnsInBank", p.bank))
						.append(BankServer.element("trnsInAccnt", p.account)).append(BankServer.element("createDate", p.date))
						.append(BankServer.element("accntName", p.name)).append(BankServer.element("accntNickName", p.nickName))
						.append(BankServer.element("trnsInSetType", p.setType)).append("</detail>");
			}
			return out.append("</details>").toString();
		});
		server.register("fg000402", (req, bank) -> {
			SecurityTelegrams.of(bank).check(req);
			State s = state(bank);
			Payee found = find(s.agreed, req.field("bank"), req.field("account"));
			if (found == null) {
				throw new Telegram.Refusal("ERR40201", "查無此約定轉入帳號");
			}
			s.agreed.remove(found);
			return BankServer.element("bank", found.bank) + BankServer.element("account", found.account)
					+ BankServer.element("hostCode", "0000") + BankServer.element("hostCodeMsg", "交易成功")
					+ BankServer.element("trnsNo", serial(s)) + BankServer.element("trnsDateTime", rocNow());
		});
		server.register("fg000405", (req, bank) -> {
			StringBuilder out = new StringBuilder("<canAgreeAccounts>");
			for (Bank.Account a : bank.accounts) {
				out.append("<detail>").append(BankServer.element("accountNo", a.number))
						.append(BankServer.element("accountType", a.currency)).append("</detail>");
			}
			return out.append("</canAgreeAccounts>").toString();
		});
		server.register("fg000406", (req, bank) -> {
			SecurityTelegrams.of(bank).check(req);
			State s = state(bank);
			String bankNo = req.field("bankNo");
			if (find(s.agreed, bankNo, req.field("accountNo")) != null) {
				throw new Telegram.Refusal("ERR40601", "此帳號已是約定轉入帳號");
			}
			s.agreed.add(new Payee(bankNo, accountNo(bankNo, req.field("accountNo")), "",
					req.field("accountNickName"), "2", today()));
			return BankServer.element("bankNo", bankNo) + BankServer.element("accountNo", req.field("accountNo"))
					+ BankServer.element("accountNickName", req.field("accountNickName"))
					+ BankServer.element("currency", req.field("currency")) + BankServer.element("trnsRsltCode", "0")
					+ BankServer.element("trnsRsltCodeMsg", "交易成功") + BankServer.element("trnsNo", serial(s))
					+ BankServer.element("trnsDateTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
		});
		server.register("fj000101", (req, bank) -> {
			SecurityTelegrams.of(bank).check(req);
			State s = state(bank);
			s.statementEmail = email(req.field("newEmail"));
			return BankServer.element("newEmail", s.statementEmail) + BankServer.element("transFlag", req.field("transFlag"))
					+ BankServer.element("trnsNo", serial(s)) + BankServer.element("trnsDateTime", rocNow())
					+ BankServer.element("hostCode", "4001") + BankServer.element("hostCodeMsg", "交易成功")
					+ BankServer.element("result", "0");
		});

		// certificate service: the certificates are the ones FD000102 issued (CoreTelegrams)
		server.register("fd000201", (req, bank) -> {
			CoreTelegrams core = CoreTelegrams.of(server);
			String cn = certificate(req, bank, core);
			if (state(bank).suspendedCertificates.contains(core.certificates.get(cn))) {
				throw new Telegram.Refusal("9045", "憑證已暫禁，無法更新");
			}
			try {
				BigInteger serial = BigInteger.valueOf(core.nextSerial++);
				String sign = Base64Utils.encode(core.fromCsr(req.field("signCSR"), serial));
				String enc = Base64Utils.encode(core.fromCsr(req.field("encCSR"), BigInteger.valueOf(core.nextSerial++)));
				core.certificates.put(cn, serial.toString(16).toUpperCase());
				return BankServer.element("custId", req.field("custId")) + BankServer.element("certCN", cn)
						+ BankServer.element("chgType", req.field("chgType")) + BankServer.element("signCertData", sign)
						+ BankServer.element("encCertData", enc);
			} catch (Exception e) {
				throw new Telegram.Refusal("ERR90012", "憑證請求格式錯誤");
			}
		});
		server.register("fd000301", (req, bank) -> {
			String cn = certificate(req, bank, CoreTelegrams.of(server));
			if (!state(bank).suspendedCertificates.add(CoreTelegrams.of(server).certificates.get(cn))) {
				throw new Telegram.Refusal("9045", "憑證已暫禁");
			}
			return BankServer.element("certCN", cn) + BankServer.element("result", "0");
		});
		server.register("fg000301", (req, bank) -> {
			State s = state(bank);
			if (!s.nonSetPassword.equals(SecurityTelegrams.decrypt.apply(req.field("oldNonSetPswd")))) {
				throw new Telegram.Refusal("ERR30101", "原Non-Set密碼錯誤");
			}
			s.nonSetPassword = SecurityTelegrams.decrypt.apply(req.field("newNonSetPswd"));
			return BankServer.element("result", "0");
		});
	}

	/** The common name of a certificate of the customer that the request names, after its session. */
	private static String certificate(Request req, Bank bank, CoreTelegrams core) throws Telegram.Refusal {
		bank.checkSession(req);
		if (!core.certificates.containsKey(req.field("certCN"))) {
			throw new Telegram.Refusal("ERR90011", "憑證名稱錯誤");
		}
		return req.field("certCN");
	}

	/** The TWD accounts money can be paid from, with a fresh token for the payment. */
	private static String accounts(Bank bank, String taxId) {
		State s = state(bank);
		String token = "T" + System.nanoTime();
		s.tokens.add(token);
		StringBuilder out = new StringBuilder();
		out.append(BankServer.element("businessType", s.businessType != null ? s.businessType : businessType())).append(BankServer.element("trnsToken", token));
		out.append("<trnsOutAccts>");
		for (Bank.Account a : bank.accounts) {
			if ("TWD".equals(a.currency)) {
				out.append("<detail>").append(BankServer.element("acctNo", a.number)).append("</detail>");
			}
		}
		return out.append("</trnsOutAccts>").toString();
	}

	/** "Y" within business hours (before 15:30 on a weekday), else "N": the payment is made the next day. */
	static String businessType() {
		Calendar now = Calendar.getInstance();
		int day = now.get(Calendar.DAY_OF_WEEK);
		int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
		return day != Calendar.SATURDAY && day != Calendar.SUNDAY && minutes < 15 * 60 + 30 ? "Y" : "N";
	}

	private static String barcodes(Request req, Bank bank, String kind) throws Telegram.Refusal {
		Bill bill = state(bank).bill(kind, req.field("barcode1") + "/" + req.field("barcode2"));
		checkAmount(bill, barcodeAmount(req));
		return paid(req, bank, bill, req.field("account"), "balance") + BankServer.element("barcode1", req.field("barcode1"))
				+ BankServer.element("barcode2", req.field("barcode2")) + BankServer.element("barcode3", req.field("barcode3"));
	}

	/** The amount a bill's third barcode carries after its check code (positions 7-15). */
	private static String barcodeAmount(Request req) {
		String third = req.field("barcode3");
		return third.length() > 6 ? third.substring(6) : "";
	}

	private static void checkAmount(Bill bill, String amount) throws Telegram.Refusal {
		if (amount.isEmpty() || new BigDecimal(amount.replace(",", "")).compareTo(new BigDecimal(bill.amount)) != 0) {
			throw new Telegram.Refusal("ERR70004", "繳款金額與帳單金額不符");
		}
	}

	/** Takes the bill's amount from the account, marks the bill paid and gives the result fields. */
	private static String paid(Request req, Bank bank, Bill bill, String accountNo, String balanceName)
			throws Telegram.Refusal {
		State s = state(bank);
		if (!"f7000902".equals(req.code)) {
			// the VIBO confirm screen sends without a transaction password
			SecurityTelegrams.of(bank).check(req);
		}
		if (!s.tokens.remove(req.field("trnsToken"))) {
			throw new Telegram.Refusal("ERR70001", "交易已逾時，請重新操作");
		}
		Bank.Account account = bank.account(accountNo.replace("-", ""));
		BigDecimal amount = new BigDecimal(bill.amount);
		if (!"TWD".equals(account.currency)) {
			throw new Telegram.Refusal("ERR70005", "此帳號不可扣繳");
		}
		if (account.balance.compareTo(amount) < 0) {
			throw new Telegram.Refusal("ERR70006", "帳戶餘額不足");
		}
		account.balance = account.balance.subtract(amount);
		bill.paid = true;
		// the tax and fuel tax results read the ROC time yyyMMddHHmmss, the other results (through
		// DateFormatter.formatDateTime) yyyyMMddHHmmss
		boolean roc = "f7000101".equals(req.code) || "f7001101".equals(req.code);
		String time = roc ? rocNow() : new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		return BankServer.element("hostCode", "0000") + BankServer.element("hostCodeMsg", "交易成功")
				+ BankServer.element("trnsRsltCode", "0") + BankServer.element("trnsNo", serial(s))
				+ BankServer.element("trnsDateTime", time)
				// Taipei water's result reads its record date through formatDateTime too
				+ BankServer.element("recordDate", "f7001001".equals(req.code) ? time : rocNow().substring(0, 7))
				+ BankServer.element("account", account.number) + BankServer.element("trnsfrOutAccnt", account.number)
				+ BankServer.element("trnsfrAmount", bill.amount) + BankServer.element(balanceName, account.balance.toPlainString())
				+ BankServer.element("dueDate", bill.dueDate);
	}

	private static Payee find(List<Payee> list, String bank, String account) {
		for (Payee p : list) {
			if (p.bank.equals(bank) && p.account.equals(accountNo(bank, account))) {
				return p;
			}
		}
		return null;
	}

	/** An account number as the bank keeps it: without dashes and the zeros the app pads it with. */
	static String accountNo(String bank, String account) {
		return account.replace("-", "").trim().replaceFirst("^0+(?=.)", "");
	}

	private static String email(String email) throws Telegram.Refusal {
		if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
			throw new Telegram.Refusal("ERR10401", "電子郵件格式錯誤");
		}
		return email;
	}

	private static String bankName(String bank) {
		return "006".equals(bank) ? "合作金庫" : "004".equals(bank) ? "臺灣銀行" : "銀行" + bank;
	}

	private static String serial(State s) {
		return String.format("%08d", ++s.serial);
	}

	private static String today() {
		return rocNow().substring(0, 7);
	}

	/** Now as the ROC date and time yyyMMddHHmmss. */
	static String rocNow() {
		Calendar now = Calendar.getInstance();
		return String.format("%03d", now.get(Calendar.YEAR) - 1911) + new SimpleDateFormat("MMddHHmmss").format(now.getTime());
	}
}
