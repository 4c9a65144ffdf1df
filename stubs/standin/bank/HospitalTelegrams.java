/*
 * Stand-in for the bank's telegram server (which can't be had): the hospital and insurer telegrams
 * (FH000101-FH000106, FH000203-FH000207, FH000301, FH000302) and the plain pages that the bank and
 * the hospitals serve on the web (the bill-pay page at billLink, info pages, hospital icons).
 */
package standin.bank;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import org.w3c.dom.Element;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class HospitalTelegrams {

	/** A hospital (type "1") or an insurer (type "2") with what FH000301 and FH000302 tell of it. */
	static final class Hospital {
		final String type, id, name, branches, otpSwitch;
		String billLink = "1", infoLink = "1", intraBankTrns = "Y", icCardTrns = "Y", eBillTrns = "N";
		String gCode = "", gUrl = "", note1 = "", note2 = "", note3 = "";
		final Map<String, String> infos = new LinkedHashMap<String, String>();

		Hospital(String type, String id, String name, String branches, String otpSwitch) {
			this.type = type;
			this.id = id;
			this.name = name;
			this.branches = branches;
			this.otpSwitch = otpSwitch;
		}
	}

	/** One medical fee (or premium) that a patient owes. */
	static final class Bill {
		final String hospitalId, branchId, personId, accountId, clinicDate, dept, doctor;
		final BigDecimal amount;
		final boolean payable;
		boolean paid;

		Bill(String hospitalId, String branchId, String personId, String accountId, String clinicDate, String dept,
				String doctor, String amount, boolean payable) {
			this.hospitalId = hospitalId;
			this.branchId = branchId;
			this.personId = personId;
			this.accountId = accountId;
			this.clinicDate = clinicDate;
			this.dept = dept;
			this.doctor = doctor;
			this.amount = new BigDecimal(amount);
			this.payable = payable;
		}
	}

	/** A patient other than the customer, found by ID or by chart number and birthday. */
	static final class Patient {
		final String personId, chartNo, birthday;

		Patient(String personId, String chartNo, String birthday) {
			this.personId = personId;
			this.chartNo = chartNo;
			this.birthday = birthday;
		}
	}

	/** A payment made, for the paid-fee queries (FH000105, FH000106). */
	static final class Payment {
		String trnsNo, stan, trnsDttm, hospitalId, branchId, trnsAcctNo, personId, isMySelf, specialInfo,
				detailInfoURL, printTime = "";
		BigDecimal amount;
		final List<Bill> bills = new ArrayList<Bill>();
	}

	/** A card or bill-slip payment handed to the mATM app, waiting for its FH000205. */
	static final class CardBill {
		String hospitalId, branchId, personId, refNo;
		BigDecimal amount;
		final List<String[]> details = new ArrayList<String[]>();
	}

	final List<Hospital> hospitals = new ArrayList<Hospital>();
	final List<Bill> bills = new ArrayList<Bill>();
	final List<Patient> patients = new ArrayList<Patient>();
	final List<Payment> payments = new ArrayList<Payment>();
	final Map<String, CardBill> cardBills = new HashMap<String, CardBill>();
	/** Bill slips (write-off number → amount) that FH000207 pays through the mATM app. */
	final Map<String, BigDecimal> slips = new HashMap<String, BigDecimal>();
	final Set<String> tokens = new HashSet<String>();
	/** The NTUH debit account (FH000101/FH000102), "" while none is set. */
	String ntuhAccount = "";
	private int serial = 0;
	private final String base;

	private HospitalTelegrams(String base) {
		this.base = base;
		Hospital ntuh = new Hospital("1", "NTUH", "台大醫院", "01-總院", "Y");
		ntuh.intraBankTrns = "Y";
		ntuh.icCardTrns = "N";
		ntuh.infos.put("門診時間", base + "/hospital/info/NTUH/1");
		ntuh.infos.put("交通資訊", base + "/hospital/info/NTUH/2");
		hospitals.add(ntuh);
		Hospital ktgh = new Hospital("1", "KTGH", "光田醫院", "01-沙鹿總院,02-大甲院區", "N");
		ktgh.infos.put("門診時間", base + "/hospital/info/KTGH/1");
		ktgh.note3 = "KTGH";
		hospitals.add(ktgh);
		Hospital cgmh = new Hospital("1", "CGMH", "長庚醫院", "01-台北院區", "Y");
		cgmh.infoLink = "2";
		cgmh.gCode = "tw.org.cgmh.phonereg";
		cgmh.gUrl = base + "/hospital/info/CGMH/app";
		hospitals.add(cgmh);
		Hospital tli = new Hospital("2", "TLI", "台灣人壽", "01-台灣人壽", "N");
		tli.infos.put("繳費說明", base + "/hospital/info/TLI/1");
		hospitals.add(tli);
		Hospital cat = new Hospital("2", "CATH", "國泰保險", "01-國泰人壽,02-國泰產險", "Y");
		cat.infos.put("繳費說明", base + "/hospital/info/CATH/1");
		hospitals.add(cat);

		patients.add(new Patient("B223456789", "0012345", "19860101"));
		bills.add(new Bill("NTUH", "01", Bank.CUST_ID, "N0001", "20261201", "內科", "王醫師", "850", true));
		bills.add(new Bill("NTUH", "01", Bank.CUST_ID, "N0002", "20261205", "眼科", "李醫師", "420", true));
		bills.add(new Bill("NTUH", "01", Bank.CUST_ID, "N0003", "20261210", "牙科", "陳醫師", "1200", false));
		bills.add(new Bill("NTUH", "01", "B223456789", "N0101", "20261208", "小兒科", "林醫師", "300", true));
		bills.add(new Bill("KTGH", "01", Bank.CUST_ID, "K0001", "20261202", "骨科", "張醫師", "1500", true));
		bills.add(new Bill("KTGH", "02", Bank.CUST_ID, "K0201", "20261206", "家醫科", "黃醫師", "380", true));
		bills.add(new Bill("TLI", "01", Bank.CUST_ID, "P0001", "20261215", "壽險保費", "", "3600", true));
		bills.add(new Bill("CATH", "02", Bank.CUST_ID, "P0201", "20261220", "產險保費", "", "2100", true));
		slips.put("9000123456789012", new BigDecimal("1500"));
		slips.put("9000987654321098", new BigDecimal("3600"));
	}

	/** Registers the codes and the web pages on the server. */
	static void register(BankServer server, HttpServer http) {
		String base = server.url().substring(0, server.url().indexOf("/", "http://".length()));
		HospitalTelegrams h = new HospitalTelegrams(base);
		server.register("fh000301", (req, bank) -> h.fh000301(req));
		server.register("fh000302", (req, bank) -> h.fh000302(req));
		server.register("fh000101", (req, bank) -> h.fh000101(bank));
		server.register("fh000102", (req, bank) -> h.fh000102(req, bank));
		server.register("fh000103", (req, bank) -> h.fh000103(req));
		server.register("fh000104", (req, bank) -> h.fh000104(req, bank));
		server.register("fh000105", (req, bank) -> h.fh000105(req));
		server.register("fh000106", (req, bank) -> h.fh000106(req));
		server.register("fh000203", (req, bank) -> h.fh000203());
		server.register("fh000204", (req, bank) -> h.fh000204(req));
		server.register("fh000205", (req, bank) -> h.fh000205(req, bank));
		server.register("fh000207", (req, bank) -> h.fh000207(req));
		http.createContext("/MobileHospital/", exchange -> h.page(exchange, server.bank));
		http.createContext("/hospital/", exchange -> h.page(exchange, server.bank));
	}

	private static String el(String name, Object value) {
		return BankServer.element(name, value == null ? "" : value);
	}

	private Hospital hospital(String id) throws Telegram.Refusal {
		for (Hospital h : hospitals) {
			if (h.id.equals(id)) {
				return h;
			}
		}
		throw new Telegram.Refusal("FH0301", "查無此醫療院所");
	}

	private static String branchName(Hospital h, String branchId) {
		for (String b : h.branches.split(",")) {
			if (b.startsWith(branchId + "-")) {
				return b.substring(b.indexOf('-') + 1);
			}
		}
		return null;
	}

	private String next(String prefix, int width) {
		serial++;
		return prefix + String.format("%0" + width + "d", serial);
	}

	private static String now(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	// FH000301: the hospitals (type 1) or the insurers (type 2); the main menu asks with no type, for all
	String fh000301(Request req) throws Telegram.Refusal {
		String type = req.field("type");
		boolean all = !type.equals("1") && !type.equals("2");
		StringBuilder out = new StringBuilder("<hospitals>");
		for (Hospital h : hospitals) {
			if (all || h.type.equals(type)) {
				out.append("<hospital>").append(el("hospitalId", h.id)).append(el("hospitalName", h.name))
						.append(el("branch", h.branches)).append(el("count", h.branches.split(",").length))
						.append(el("otpSwitch", h.otpSwitch)).append(el("url", base + "/hospital/icon/" + h.id + ".png"))
						.append("</hospital>");
			}
		}
		if (out.length() == "<hospitals>".length()) {
			throw new Telegram.Refusal("FH0301", "查無醫療院所資料");
		}
		return out.append("</hospitals>").toString();
	}

	// FH000302: one hospital's menu flags and links
	String fh000302(Request req) throws Telegram.Refusal {
		Hospital h = hospital(req.field("hospitalId"));
		String branchId = req.field("branchId");
		String branchName = branchName(h, branchId);
		if (branchName == null) {
			throw new Telegram.Refusal("FH0302", "查無此院區");
		}
		StringBuilder out = new StringBuilder();
		out.append(el("hospitalId", h.id)).append(el("branchId", branchId)).append(el("hospitalName", h.name))
				.append(el("branchName", branchName)).append(el("gUrl", h.gUrl)).append(el("gCode", h.gCode))
				.append(el("note1", h.note1)).append(el("note2", h.note2)).append(el("note3", h.note3))
				.append(el("eBillTrns", h.eBillTrns)).append(el("icCardTrns", h.icCardTrns))
				.append(el("creditCardTrns", "N")).append(el("creditNoticeUrl", ""))
				.append(el("intraBankTrns", h.intraBankTrns)).append(el("billLink", base + "/MobileHospital/AppInfoToWeb"))
				.append(el("billLinkDesc", "NTUH".equals(h.id) ? "台大醫院醫療服務" : "1".equals(h.type) ? "繳醫療費" : "繳保險費"))
				.append(el("infoLink", h.infos.isEmpty() && h.gCode.isEmpty() ? "0" : h.infoLink))
				.append(el("infoLinkDesc", "1".equals(h.type) ? "醫院資訊" : "保險資訊"));
		out.append("<infoDetails>");
		for (Map.Entry<String, String> info : h.infos.entrySet()) {
			out.append("<infoDetail>").append(el("infoMenu", info.getKey())).append(el("infoUrl", info.getValue()))
					.append("</infoDetail>");
		}
		return out.append("</infoDetails>").toString();
	}

	// FH000101: the accounts a NTUH fee may be debited from, and the one set
	String fh000101(Bank bank) {
		StringBuilder out = new StringBuilder();
		out.append(el("custId", Bank.CUST_ID)).append(el("trnsAcctNo", ntuhAccount)).append("<trnsOutAccts>");
		for (Bank.Account a : bank.accounts) {
			if ("TWD".equals(a.currency)) {
				out.append("<trnsOutAcct>").append(el("acctNo", a.number)).append("</trnsOutAcct>");
			}
		}
		return out.append("</trnsOutAccts>").toString();
	}

	// FH000102: sets the NTUH debit account
	String fh000102(Request req, Bank bank) throws Telegram.Refusal {
		Bank.Account account = bank.account(req.field("account"));
		if (!"TWD".equals(account.currency)) {
			throw new Telegram.Refusal("FH0102", "此帳號不可設為扣款帳號");
		}
		ntuhAccount = account.number;
		return el("custId", Bank.CUST_ID) + el("account", account.number) + el("result", "0");
	}

	// FH000103: the fees a patient owes at NTUH (the customer's own, or another's)
	String fh000103(Request req) throws Telegram.Refusal {
		String personId = req.field("personId");
		String chartNo = req.field("chartNo");
		String birthday = req.field("birthday").replaceAll("[^0-9]", "");
		String patient = null;
		boolean self = chartNo.isEmpty() && birthday.isEmpty();
		if (self) {
			patient = Bank.CUST_ID;
		} else {
			if (birthday.length() == 7) {
				birthday = (Integer.parseInt(birthday.substring(0, 3)) + 1911) + birthday.substring(3);
			}
			for (Patient p : patients) {
				boolean byId = !personId.isEmpty() && p.personId.equalsIgnoreCase(personId);
				boolean byChart = !chartNo.isEmpty() && p.chartNo.equals(chartNo);
				if ((byId || byChart) && p.birthday.equals(birthday)) {
					patient = p.personId;
				}
			}
			if (patient == null) {
				throw new Telegram.Refusal("FH0103", "查無病患資料，請確認輸入資料");
			}
		}
		String token = next("T", 8);
		tokens.add(token);
		StringBuilder out = new StringBuilder();
		out.append(el("custId", Bank.CUST_ID)).append(el("personId", patient)).append(el("chartNo", chartNo))
				.append(el("birthday", birthday)).append(el("queryTimeFlag", now("yyyyMMddHHmmss")))
				.append(el("trnsAcctNo", ntuhAccount)).append(el("businessType", "01")).append(el("trnsToken", token))
				.append(el("isMySelfPayment", self ? "0" : "1")).append("<details>");
		for (Bill b : bills) {
			if (b.hospitalId.equals("NTUH") && b.personId.equals(patient) && !b.paid) {
				out.append("<detail>").append(el("accountId", b.accountId)).append(el("clinicDate", b.clinicDate))
						.append(el("deptInfo", b.dept)).append(el("doctorName", b.doctor))
						.append(el("patientOwnAmount", b.amount.toPlainString()))
						.append(el("isPayable", b.payable ? "0" : "1")).append("</detail>");
			}
		}
		return out.append("</details>").toString();
	}

	// FH000203: a token for one intra-bank payment from the bill-pay page
	String fh000203() {
		String token = next("T", 8);
		tokens.add(token);
		return el("trnsToken", token);
	}

	private Bill bill(String accountId) throws Telegram.Refusal {
		for (Bill b : bills) {
			if (b.accountId.equals(accountId)) {
				if (b.paid) {
					throw new Telegram.Refusal("FH0105", "帳單已繳納");
				}
				return b;
			}
		}
		throw new Telegram.Refusal("FH0106", "查無繳費資料");
	}

	// FH000104: pays fees by debiting the customer's account
	String fh000104(Request req, Bank bank) throws Telegram.Refusal {
		SecurityTelegrams.of(bank).check(req);
		if (!tokens.remove(req.field("trnsToken"))) {
			throw new Telegram.Refusal("FH0107", "交易驗證碼錯誤，請重新查詢");
		}
		Bank.Account account = bank.account(req.field("trnsAcctNo"));
		List<Bill> paying = new ArrayList<Bill>();
		BigDecimal sum = BigDecimal.ZERO;
		for (Element detail : req.all("detail")) {
			Bill b = bill(Request.text(detail, "accountId"));
			paying.add(b);
			sum = sum.add(b.amount);
		}
		if (paying.isEmpty() || sum.compareTo(new BigDecimal(req.field("totalAmount").isEmpty() ? "-1"
				: req.field("totalAmount"))) != 0) {
			throw new Telegram.Refusal("FH0108", "繳費金額不符");
		}
		// a short balance is a failed transaction that the app shows as its result
		boolean ok = account.balance.compareTo(sum) >= 0;
		Payment p = new Payment();
		p.trnsNo = next("H", 10);
		p.stan = String.format("%06d", serial);
		p.trnsDttm = now("yyyyMMddHHmmss");
		p.hospitalId = paying.get(0).hospitalId;
		p.branchId = paying.get(0).branchId;
		p.trnsAcctNo = account.number;
		p.personId = paying.get(0).personId;
		p.isMySelf = Bank.CUST_ID.equals(p.personId) ? "0" : "1";
		p.amount = sum;
		p.specialInfo = "NTUH".equals(p.hospitalId) ? p.hospitalId + "|" + p.trnsNo + "|" + sum.toPlainString() : "";
		p.detailInfoURL = base + "/hospital/info/" + p.hospitalId + "/receipt?trnsNo=" + p.trnsNo;
		if (ok) {
			account.balance = account.balance.subtract(sum);
			for (Bill b : paying) {
				b.paid = true;
				p.bills.add(b);
			}
			payments.add(p);
		} else {
			p.specialInfo = "";
		}
		StringBuilder out = new StringBuilder();
		out.append(el("custId", Bank.CUST_ID)).append(el("queryTimeFlag", req.field("queryTimeFlag")))
				.append(el("trnsAcctNo", account.number)).append(el("totalCount", paying.size()))
				.append(el("totalAmount", sum.toPlainString())).append(el("businessType", req.field("businessType")))
				.append(el("isMySelfPayment", p.isMySelf)).append(el("hospitalId", p.hospitalId))
				.append(el("branchId", p.branchId)).append(el("personId", p.personId)).append(el("trnsDttm", p.trnsDttm))
				.append(el("trnsFee", "0")).append(el("trnsNo", p.trnsNo)).append(el("stan", p.stan))
				.append(el("hostCode", ok ? "0000" : "E001")).append(el("hostCodeMsg", ok ? "交易成功" : "存款餘額不足"))
				.append(el("trnsRsltCode", ok ? "0" : "1"))
				.append(el("detailInfoURL", p.detailInfoURL)).append(el("specialInfo", p.specialInfo))
				.append(el("trnsInAcct", "0000" + p.hospitalId)).append(el("recordDate", p.trnsDttm.substring(0, 8)))
				.append(el("trnsfrOutAccntBal", account.balance.toPlainString())).append("<rdetails>");
		for (Bill b : paying) {
			out.append("<rdetail>").append(el("accountId", b.accountId)).append(el("clinicDate", b.clinicDate))
					.append(el("patientOwnAmount", b.amount.toPlainString())).append("</rdetail>");
		}
		return out.append("</rdetails>").toString();
	}

	// FH000105: the payments made at one hospital within a period
	String fh000105(Request req) throws Telegram.Refusal {
		String start = req.field("startDate"), end = req.field("endDate");
		if (start.length() != 8 || end.length() != 8 || start.compareTo(end) > 0) {
			throw new Telegram.Refusal("FH0110", "查詢期間有誤");
		}
		StringBuilder out = new StringBuilder("<details>");
		for (Payment p : payments) {
			String day = p.trnsDttm.substring(0, 8);
			boolean atHospital = req.field("hospitalId").isEmpty() || p.hospitalId.equals(req.field("hospitalId"));
			if (atHospital && day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
				out.append("<detail>").append(el("trnsAcctNo", p.trnsAcctNo)).append(el("trnsDttm", p.trnsDttm))
						.append(el("trnsNo", p.trnsNo))
						.append(el("stan", p.stan)).append(el("totalCount", p.bills.size()))
						.append(el("totalAmount", p.amount.toPlainString())).append(el("statusCode", "1"))
						.append(el("status", "交易成功")).append(el("printTime", p.printTime)).append("</detail>");
			}
		}
		return el("custId", Bank.CUST_ID) + el("startDate", start) + el("endDate", end) + out + "</details>";
	}

	// FH000106: one payment's details
	String fh000106(Request req) throws Telegram.Refusal {
		for (Payment p : payments) {
			if (p.trnsNo.equals(req.field("trnsNo"))) {
				StringBuilder out = new StringBuilder();
				out.append(el("custId", Bank.CUST_ID)).append(el("trnsNo", p.trnsNo)).append(el("queryTimeFlag", ""))
						.append(el("trnsAcctNo", p.trnsAcctNo)).append(el("isMySelfPayment", p.isMySelf))
						.append(el("trnsDttm", p.trnsDttm)).append(el("stan", p.stan))
						.append(el("totalCount", p.bills.size())).append(el("totalAmount", p.amount.toPlainString()))
						.append(el("statusCode", "1")).append(el("status", "交易成功"))
						.append(el("specialInfo", p.specialInfo)).append(el("detailInfoURL", p.detailInfoURL))
						.append(el("printTime", p.printTime)).append("<details>");
				for (Bill b : p.bills) {
					out.append("<detail>").append(el("accountId", b.accountId)).append(el("clinicDate", b.clinicDate))
							.append(el("patientOwnAmount", b.amount.toPlainString())).append(el("isPayable", "0"))
							.append("</detail>");
				}
				return out.append("</details>").toString();
			}
		}
		throw new Telegram.Refusal("FH0112", "查無此筆交易");
	}

	private String cardRequest(CardBill c, String sendSeqNo, String txType) {
		cardBills.put(sendSeqNo, c);
		return el("sendSeqNo", sendSeqNo) + el("txType", txType) + el("payNo", "00" + c.hospitalId)
				+ el("payType", "1") + el("acctIdTo", c.refNo) + el("payDt", now("yyyyMMdd"))
				+ el("mac", Integer.toHexString((sendSeqNo + c.refNo + c.amount).hashCode()).toUpperCase());
	}

	// FH000204: registers a chip-card payment of the bills chosen on the bill-pay page
	String fh000204(Request req) throws Telegram.Refusal {
		CardBill c = new CardBill();
		c.hospitalId = req.field("hospitalId");
		c.branchId = req.field("branchId");
		c.personId = req.field("personId");
		c.amount = BigDecimal.ZERO;
		StringBuilder details = new StringBuilder("<details>");
		for (Element d : req.all("detail")) {
			Bill b = bill(Request.text(d, "accountId"));
			c.amount = c.amount.add(b.amount);
			c.details.add(new String[] { b.accountId, Request.text(d, "dateTime"), b.amount.toPlainString() });
			details.append("<detail>").append(el("accountId", b.accountId)).append(el("dateTime", b.clinicDate))
					.append(el("amount", b.amount.toPlainString())).append("</detail>");
		}
		if (c.details.isEmpty() || c.amount.compareTo(new BigDecimal(req.field("totalAmount").isEmpty() ? "-1"
				: req.field("totalAmount"))) != 0) {
			throw new Telegram.Refusal("FH0108", "繳費金額不符");
		}
		c.refNo = next("R", 14);
		return el("custId", Bank.CUST_ID) + el("hospitalId", c.hospitalId) + el("branchId", c.branchId)
				+ el("personId", c.personId) + el("totalCount", c.details.size())
				+ el("totalAmount", c.amount.toPlainString()) + el("queryTime", req.field("queryTime"))
				+ el("refNo", c.refNo) + cardRequest(c, next("S", 9), "2541") + details + "</details>";
	}

	// FH000207: registers a bill-slip payment (write-off number and amount) for the mATM app
	String fh000207(Request req) throws Telegram.Refusal {
		String refNo = req.field("refNo");
		BigDecimal due = slips.get(refNo);
		if (due == null) {
			throw new Telegram.Refusal("FH0207", "查無此銷帳編號");
		}
		if (req.field("amount").isEmpty() || due.compareTo(new BigDecimal(req.field("amount"))) != 0) {
			throw new Telegram.Refusal("FH0208", "繳費金額與繳費單不符");
		}
		CardBill c = new CardBill();
		c.hospitalId = req.field("hospitalId");
		c.branchId = req.field("branchId");
		c.refNo = refNo;
		c.amount = due;
		c.personId = Bank.CUST_ID;
		return el("custId", Bank.CUST_ID) + el("hospitalId", c.hospitalId) + el("branchId", c.branchId)
				+ el("refNo", refNo) + el("amount", due.toPlainString()) + cardRequest(c, next("S", 9), "2542");
	}

	// FH000205: the mATM app's return for a card payment; a good RC completes it
	String fh000205(Request req, Bank bank) throws Telegram.Refusal {
		CardBill c = cardBills.remove(req.field("sendSeqNo"));
		if (c == null || !c.refNo.equals(req.field("refNo"))) {
			throw new Telegram.Refusal("FH0205", "查無此筆晶片卡交易");
		}
		String rc = req.field("rcode");
		boolean ok = rc.equals("0000") || rc.equals("000") || rc.equals("4001") || rc.equals("4002");
		Payment p = new Payment();
		p.trnsNo = next("C", 10);
		p.stan = String.format("%06d", serial);
		p.trnsDttm = now("yyyyMMddHHmmss");
		p.hospitalId = c.hospitalId;
		p.branchId = c.branchId;
		p.trnsAcctNo = req.field("acctIdFrom");
		p.personId = c.personId;
		p.isMySelf = "0";
		p.amount = c.amount;
		p.specialInfo = "";
		p.detailInfoURL = base + "/hospital/info/" + c.hospitalId + "/receipt?trnsNo=" + p.trnsNo;
		if (ok) {
			for (String[] d : c.details) {
				Bill b = bill(d[0]);
				b.paid = true;
				p.bills.add(b);
			}
			payments.add(p);
		}
		BigDecimal fee = new BigDecimal(req.field("payTxnFee").isEmpty() ? "0" : req.field("payTxnFee"));
		StringBuilder out = new StringBuilder();
		out.append(el("custId", Bank.CUST_ID)).append(el("hospitalId", c.hospitalId)).append(el("branchId", c.branchId))
				.append(el("trnsRsltCode", ok ? "0" : "1")).append(el("hostCode", rc))
				.append(el("hostCodeMsg", ok ? "交易成功" : req.field("rcMsg"))).append(el("trnsDttm", p.trnsDttm))
				.append(el("recordDate", p.trnsDttm.substring(0, 8))).append(el("stan", p.stan))
				.append(el("trnsNo", p.trnsNo)).append(el("personId", c.personId)).append(el("refNo", c.refNo))
				.append(el("trnsOutBank", req.field("bankIdFrom"))).append(el("trnsOutBankName", "晶片金融卡"))
				.append(el("trnsOutAcct", req.field("acctIdFrom"))).append(el("totalCount", c.details.size()))
				.append(el("totalAmount", c.amount.toPlainString())).append(el("trnsFee", fee.toPlainString()))
				.append(el("sumAmount", c.amount.add(fee).toPlainString())).append(el("detailInfoURL", p.detailInfoURL))
				.append("<details>");
		for (String[] d : c.details) {
			out.append("<detail>").append(el("accountId", d[0])).append(el("dateTime", d[1])).append(el("amount", d[2]))
					.append("</detail>");
		}
		return out.append("</details>").toString();
	}

	// ---- web pages -------------------------------------------------------------------------------

	static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return q;
	}

	private static String enc(String s) {
		return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
	}

	void page(HttpExchange exchange, Bank bank) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
		byte[] body;
		String type = "text/html; charset=UTF-8";
		int status = 200;
		synchronized (bank) {
			if (path.startsWith("/hospital/icon/")) {
				body = icon(path);
				type = "image/png";
			} else if (path.equals("/MobileHospital/AppInfoToWeb")) {
				body = billPage(q).getBytes(StandardCharsets.UTF_8);
			} else if (path.startsWith("/hospital/info/")) {
				String[] parts = path.split("/");
				body = html(parts.length > 3 ? parts[3] : "", "<p>" + BankServer.escape(path.substring(path.lastIndexOf('/') + 1))
						+ (q.containsKey("trnsNo") ? " 交易序號 " + BankServer.escape(q.get("trnsNo")) : "") + "</p>")
						.getBytes(StandardCharsets.UTF_8);
			} else {
				status = 404;
				body = html("找不到網頁", "").getBytes(StandardCharsets.UTF_8);
			}
		}
		exchange.getResponseHeaders().add("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	static String html(String title, String content) {
		return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + BankServer.escape(title)
				+ "</title></head><body><h3>" + BankServer.escape(title) + "</h3>" + content + "</body></html>";
	}

	/** The bank's bill-pay page: the customer's unpaid bills there, with the two ways to pay them. */
	private String billPage(Map<String, String> q) {
		String hospitalId = q.getOrDefault("hospitalId", ""), branchId = q.getOrDefault("branchId", "");
		// the app sends its device id as custId: the page is the customer's unless it names another patient
		String person = Bank.CUST_ID;
		for (Patient p : patients) {
			if (p.personId.equals(q.get("custId"))) {
				person = p.personId;
			}
		}
		String name = q.getOrDefault("hospitalName", hospitalId);
		StringBuilder rows = new StringBuilder();
		StringBuilder details = new StringBuilder();
		BigDecimal total = BigDecimal.ZERO;
		int n = 0;
		for (Bill b : bills) {
			if (b.hospitalId.equals(hospitalId) && b.branchId.equals(branchId) && b.personId.equals(person) && !b.paid
					&& b.payable) {
				rows.append("<tr><td>").append(b.clinicDate).append("</td><td>").append(BankServer.escape(b.dept))
						.append("</td><td>").append(b.amount.toPlainString()).append("</td></tr>");
				details.append("&detail").append(n++).append('=')
						.append(enc(b.accountId + "," + b.clinicDate + "," + b.amount.toPlainString()));
				total = total.add(b.amount);
			}
		}
		if (n == 0) {
			return html(name, "<p>目前沒有待繳費用</p><a href=\"" + base + "/hospital/payment/hospitalchoice.faces\">返回</a>");
		}
		String common = "custId=" + enc(person) + "&personId=" + enc(person) + "&hospitalId=" + enc(hospitalId)
				+ "&branchId=" + enc(branchId) + "&queryTimeFlag=" + now("yyyyMMddHHmmss") + "&totalCount=" + n
				+ "&totalAmount=" + total.toPlainString() + "&businessType=01&hospitalName=" + enc(name);
		return html(name + " 待繳費用", "<table>" + rows + "</table><p>合計 " + total.toPlainString() + " 元</p>"
				+ "<p><a id=\"intraBankTrns\" href=\"" + base + "/hospital/payment/intraBankTrns?" + common + details
				+ "\">本行帳戶扣款</a></p>"
				+ "<p><a id=\"icCardTrns\" href=\"" + base + "/hospital/payment/icCardTrns.jsp?" + common + details
				+ "\">晶片金融卡繳費</a></p>"
				+ "<p><a href=\"" + base + "/hospital/payment/hospitalchoice.faces\">返回</a></p>");
	}

	/** A hospital's icon: a plain coloured square. */
	private static byte[] icon(String path) throws IOException {
		BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(0x2060A0 + (path.hashCode() & 0x3F3F3F)));
		g.fillRect(0, 0, 48, 48);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
