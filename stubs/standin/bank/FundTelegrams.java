/*
 * Stand-in for the bank's telegram server (which can't be had): the fund telegrams FI000101 to
 * FI000606 (P&L reports, purchase, redeem, convert, scheduled orders, risk test, stop-loss
 * notices), answered from the fund holdings kept here and the accounts in Bank. An order
 * (purchase, redeem, convert, cancel) passes the SSL password or OTP check of SecurityTelegrams first.
 */
package standin.bank;

import static standin.bank.BankServer.element;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.w3c.dom.Element;

/** The customer's trust account, fund catalogue, holdings, realized trades and scheduled orders. */
public final class FundTelegrams {
	static final String TRUST_ACNT = "0093000012345";

	/** A fund the bank sells: its company, risk grade (RR1-RR5), currency and net value. */
	static final class Fund {
		final String code, name, compCode, compName, risk, currency, hiIncome;
		final BigDecimal nav;

		Fund(String code, String name, String compCode, String compName, String risk, String currency, String nav, String hiIncome) {
			this.code = code;
			this.name = name;
			this.compCode = compCode;
			this.compName = compName;
			this.risk = risk;
			this.currency = currency;
			this.nav = new BigDecimal(nav);
			this.hiIncome = hiIncome;
		}
	}

	/** One holding: units of a fund bought for a principal; investType 1 single, 2 regular. */
	static final class Holding {
		String transCode, fundCode, investType, currency, enrollDate;
		BigDecimal principal, units;
		/** Stop-loss / take-profit points in percent of the principal. */
		int stopLoss = -10, takeProfit = 20;
		/**
		 * Each trade: FI000103's transType (10 申購, 20 轉換, 30 贖回), its text, date, amount, units (a convert's out units),
		 * the other side (a convert's other fund, a redeem's account), the fee and a convert's in units.
		 */
		final List<String[]> trades = new ArrayList<String[]>();
	}

	/** A realized (redeemed) trade: principal in, money back and the dividends paid on it. */
	static final class Realized {
		String fundCode, trustDate, terminateDate, currency;
		BigDecimal amount, terminateAmount, dividend;
	}

	/** A scheduled order: transType 1 purchase, 2 redeem, 3 convert; status C waits, D cancelled. */
	static final class Order {
		String reserveTransCode, transType, fundCode, inFundCode, transCode, currency, payAccount, enrollDate, effectDate;
		BigDecimal amount, serviceFee;
		String status = "C";
	}

	final List<Fund> funds = new ArrayList<Fund>();
	final List<Holding> holdings = new ArrayList<Holding>();
	final List<Realized> realized = new ArrayList<Realized>();
	final List<Order> orders = new ArrayList<Order>();
	/** The customer's risk type from the last risk test: 1 conservative, 2 steady, 3 aggressive. */
	int riskType = 2;
	int nextNo = 1;

	FundTelegrams() {
		funds.add(new Fund("A01", "合庫台灣基金", "C1", "合庫投信", "RR3", "TWD", "15.20", "N"));
		funds.add(new Fund("A02", "合庫貨幣市場基金", "C1", "合庫投信", "RR1", "TWD", "10.50", "N"));
		funds.add(new Fund("A03", "合庫科技基金", "C1", "合庫投信", "RR5", "TWD", "22.80", "N"));
		funds.add(new Fund("A04", "合庫平衡基金", "C1", "合庫投信", "RR2", "TWD", "12.00", "N"));
		funds.add(new Fund("B01", "環球高收益債券基金", "C2", "環球投信", "RR4", "USD", "9.80", "Y"));
		funds.add(new Fund("B02", "環球平衡基金", "C2", "環球投信", "RR2", "USD", "12.40", "N"));
		add("A01", "1", "100000", "6000", "1130105");
		add("A02", "2", "30000", "2800", "1130310");
		add("B01", "1", "3000", "320", "1120720").takeProfit = 4;
		Realized r = new Realized();
		r.fundCode = "A03";
		r.trustDate = "1120201";
		r.terminateDate = thisYear() + "0115";
		r.currency = "TWD";
		r.amount = new BigDecimal("50000");
		r.terminateAmount = new BigDecimal("56000");
		r.dividend = new BigDecimal("1200");
		realized.add(r);
	}

	private Holding add(String fundCode, String investType, String principal, String units, String enrollDate) {
		Holding h = new Holding();
		h.transCode = "T" + (1000 + nextNo++);
		h.fundCode = fundCode;
		h.investType = investType;
		h.currency = fund(fundCode).currency;
		h.principal = new BigDecimal(principal);
		h.units = new BigDecimal(units);
		h.enrollDate = enrollDate;
		h.trades.add(new String[] { "10", "申購", enrollDate, principal, units, "", "0", "" });
		holdings.add(h);
		return h;
	}

	/** The fund state that this server's telegrams answer from. */
	public static FundTelegrams of(BankServer server) {
		return STATES.get(server);
	}

	private static final java.util.Map<BankServer, FundTelegrams> STATES = new java.util.WeakHashMap<BankServer, FundTelegrams>();

	public static void register(BankServer server) {
		final FundTelegrams f = new FundTelegrams();
		STATES.put(server, f);
		server.register("fi000101", (q, b) -> f.overview(false));
		server.register("fi000303", (q, b) -> f.overview(true));
		server.register("fi000102", (q, b) -> f.holdingPage(q));
		server.register("fi000103", (q, b) -> f.trades(q));
		server.register("fi000201", (q, b) -> f.realizedOverview(q));
		server.register("fi000202", (q, b) -> f.realizedPage(q));
		server.register("fi000304", (q, b) -> f.smartPage(q));
		server.register("fi000305", (q, b) -> f.smartDetail(q));
		server.register("fi000401", (q, b) -> f.baseInfo(q, b));
		server.register("fi000402", (q, b) -> f.fundList(q));
		server.register("fi000403", (q, b) -> f.purchaseTrial(q, b));
		server.register("fi000405", (q, b) -> f.purchaseTrial(q, b));
		server.register("fi000407", (q, b) -> f.purchaseTrial(q, b) + element("payDate", q.field("payDate")) + element("code", q.field("code")));
		server.register("fi000404", (q, b) -> f.purchase(q, b, false));
		server.register("fi000408", (q, b) -> f.purchase(q, b, false) + element("payDate", q.field("payDate")) + element("payDateS", q.field("payDateS")));
		server.register("fi000406", (q, b) -> f.purchase(q, b, true));
		server.register("fi000501", (q, b) -> f.redeemable(q));
		server.register("fi000502", (q, b) -> f.payAccounts(q, b));
		server.register("fi000503", (q, b) -> f.redeemTrial(q, b));
		server.register("fi000505", (q, b) -> f.redeemTrial(q, b));
		server.register("fi000504", (q, b) -> f.redeem(q, b, false));
		server.register("fi000506", (q, b) -> f.redeem(q, b, true));
		server.register("fi000507", (q, b) -> f.convertTrial(q, b, ""));
		server.register("fi000509", (q, b) -> f.convertTrial(q, b, ""));
		server.register("fi000511", (q, b) -> f.convertTrial(q, b, "1") + f.convertTrial(q, b, "2") + f.convertTrial(q, b, "3"));
		server.register("fi000508", (q, b) -> f.convert(q, b, "", false));
		server.register("fi000510", (q, b) -> f.convert(q, b, "", true));
		server.register("fi000512", (q, b) -> f.convert(q, b, "1", false) + f.convert(q, b, "2", false) + f.convert(q, b, "3", false));
		server.register("fi000601", (q, b) -> f.orders(q));
		server.register("fi000602", (q, b) -> f.cancel(q, b));
		server.register("fi000603", (q, b) -> f.questions());
		server.register("fi000604", (q, b) -> f.score(q));
		server.register("fi000605", (q, b) -> f.atPoint(q));
		server.register("fi000606", (q, b) -> element("news", "基金淨值每日更新，投資前請詳閱公開說明書。"));
	}

	// ============ reports

	private String overview(boolean smart) {
		StringBuilder rows = new StringBuilder();
		for (String cur : currencies()) {
			BigDecimal principal = BigDecimal.ZERO, value = BigDecimal.ZERO;
			for (Holding h : holdings) {
				if (h.currency.equals(cur) && (!smart || h.investType.equals("2"))) {
					principal = principal.add(h.principal);
					value = value.add(value(h));
				}
			}
			rows.append("<detail>").append(element("inCurrency", cur)).append(element("invenAmount", money(principal)))
					.append(element("refAmount", money(value))).append(element("refProfit", money(value.subtract(principal))))
					.append(element("reward", rate(principal, value))).append(element("addIntAmount", "0")).append(element("aheadAmount", "0"))
					.append(element("onTheWayPrice", "0")).append("</detail>");
		}
		return element("custId", Bank.CUST_ID) + "<details>" + rows + "</details>";
	}

	private String holdingPage(Request q) {
		List<String> rows = new ArrayList<String>();
		for (Holding h : holdings) {
			rows.add(holdingRow(h));
		}
		return page(q, rows);
	}

	private String holdingRow(Holding h) {
		Fund fund = fund(h.fundCode);
		BigDecimal value = value(h);
		return element("fundCode", h.fundCode) + element("fundName", fund.name) + element("investType", h.investType)
				+ element("investDesc", investDesc(h.investType)) + element("iNCurrency", h.currency) + element("invenAmount", money(h.principal))
				+ element("reward", rate(h.principal, value)) + element("riskRank", fund.risk) + element("enrollDate", h.enrollDate)
				+ element("transCode", h.transCode) + element("refRate", refRate(h.currency)) + element("unit", units(h.units))
				+ element("netValueDate", today()) + element("refNetValue", fund.nav.toPlainString()) + element("refAmount", money(value))
				+ element("addIntAmount", "0") + element("aheadAmount", "0") + element("onTheWayPrice", "0")
				+ element("refProfit", money(value.subtract(h.principal))) + element("trustAcnt", TRUST_ACNT);
	}

	private String trades(Request q) throws Telegram.Refusal {
		Holding h = holding(q.field("transCode"));
		Fund fund = fund(h.fundCode);
		List<String> rows = new ArrayList<String>();
		for (String[] t : h.trades) {
			if (inRange(t[2], q.field("startDate"), q.field("endDate"))) {
				String out = t[1].equals("轉入") ? t[5] : h.fundCode, in = t[1].equals("轉入") ? h.fundCode : t[5];
				rows.add(element("investType", h.investType) + element("investDesc", investDesc(h.investType)) + element("transType", t[0])
						+ element("transTypeDesc", t[1]) + element("enrollDate", t[2]) + element("iNCurrency", h.currency) + element("purchAmnt", t[3])
						+ element("unit1", t[4]) + element("netValue", fund(out).nav.toPlainString())
						+ element("purchTotalAmnt", new BigDecimal(t[3]).add(new BigDecimal(t[6])).toPlainString()) + element("serviceFee1", t[6])
						+ element("shortLineAmt", "0") + element("deferredAmt", "0") + element("serviceFee2", "0")
						+ element("redeemAcnt", t[0].equals("30") ? t[5] : "") + (t[0].equals("20") ? element("outFundCode", out)
						+ element("outFundName", fund(out).name) + element("inFundCode", in) + element("inFundName", fund(in).name)
						+ element("inNetValue", fund(in).nav.toPlainString()) + element("unit2", t[7]) : ""));
			}
		}
		return element("transCode", h.transCode) + element("fundCode", h.fundCode) + element("fundName", fund.name) + element("riskRank", fund.risk)
				+ element("fundType", fund.compName) + page(q, rows);
	}

	/** type 2: this year, 1: the year before (RecentRealizeBalance). */
	private String realizedOverview(Request q) {
		String year = year(q.field("type"));
		StringBuilder rows = new StringBuilder();
		for (String cur : new String[] { "TWD", "USD" }) {
			BigDecimal amount = BigDecimal.ZERO, back = BigDecimal.ZERO, dividend = BigDecimal.ZERO;
			boolean any = false;
			for (Realized r : realized) {
				if (r.currency.equals(cur) && r.terminateDate.startsWith(year)) {
					any = true;
					amount = amount.add(r.amount);
					back = back.add(r.terminateAmount);
					dividend = dividend.add(r.dividend);
				}
			}
			if (any) {
				// the year's result = dividends paid + trading income (money back - principal)
				BigDecimal income = back.subtract(amount);
				rows.append("<detail>").append(element("currency", cur)).append(element("incomeState", money(dividend.add(income))))
						.append(element("payAmt", money(dividend))).append(element("intAmt", money(income))).append(element("terminateAmount", money(back))).append(element("amount", money(amount)))
						.append("</detail>");
			}
		}
		return element("type", q.field("type")) + element("queryDuring", year + "0101-" + year + "1231") + "<details>" + rows + "</details>";
	}

	private String realizedPage(Request q) {
		String year = year(q.field("type"));
		List<String> rows = new ArrayList<String>();
		for (Realized r : realized) {
			if (r.terminateDate.startsWith(year)) {
				Fund fund = fund(r.fundCode);
				rows.add(element("fundCode", r.fundCode) + element("fundName", fund.name) + element("riskRank", fund.risk)
						+ element("incomeState", money(r.dividend.add(r.terminateAmount).subtract(r.amount))) + element("trustDate", r.trustDate)
						+ element("currency1", r.currency) + element("amount", money(r.amount)) + element("terminateDate", r.terminateDate)
						+ element("terminateAmount", money(r.terminateAmount)) + element("intAmt", money(r.terminateAmount.subtract(r.amount)))
						+ element("onDate", r.dividend.signum() == 0 ? "" : r.terminateDate) + element("payAmt", money(r.dividend)));
			}
		}
		return element("queryDuring", year) + page(q, rows);
	}

	/** The smart (智富) plans are the regular holdings; each has its own fund as parent. */
	private String smartPage(Request q) {
		List<String> rows = new ArrayList<String>();
		for (Holding h : holdings) {
			if (h.investType.equals("2")) {
				BigDecimal value = value(h);
				rows.add(element("fundCode", h.fundCode) + element("fundName", fund(h.fundCode).name) + element("enrollDate", h.enrollDate)
						+ element("inCurrency", h.currency) + element("spoint1T", h.takeProfit + "%") + element("spoint2T", h.stopLoss + "%")
						+ element("invenAmountT", money(h.principal)) + element("refProfitT", money(value.subtract(h.principal)))
						+ element("rewardT", rate(h.principal, value)) + element("trustAcnt", TRUST_ACNT) + element("transCode", h.transCode));
			}
		}
		return page(q, rows);
	}

	private String smartDetail(Request q) throws Telegram.Refusal {
		Holding h = holding(q.field("transCode"));
		Fund fund = fund(h.fundCode);
		BigDecimal value = value(h);
		String row = "<detail>" + element("fundCode", h.fundCode) + element("fundName", fund.name) + element("refProfit", money(value.subtract(h.principal)))
				+ element("reward", rate(h.principal, value)) + element("invenAmount", money(h.principal)) + element("unit", units(h.units))
				+ element("refRate", refRate(h.currency)) + element("refAmount", money(value)) + element("refNetValue", fund.nav.toPlainString())
				+ element("netValueDate", today()) + element("addIntAmount", "0") + element("aheadAmount", "0") + element("onTheWayPrice", "0") + "</detail>";
		return element("fundCode", h.fundCode) + element("enrollDate", h.enrollDate) + element("inCurrency", h.currency)
				+ element("invenAmountT", money(h.principal)) + element("trustAcnt", TRUST_ACNT) + element("transCode", h.transCode)
				+ "<details>" + row + "</details>";
	}

	// ============ purchase

	private String baseInfo(Request q, Bank bank) {
		StringBuilder tw = new StringBuilder(), frgn = new StringBuilder();
		int twCount = 0, frgnCount = 0;
		for (Bank.Account a : bank.accounts) {
			if (a.currency.equals("TWD")) {
				tw.append("<detail>").append(element("twAcntNo", a.number)).append("</detail>");
				twCount++;
			} else {
				frgn.append("<detail>").append(element("frgnAcntNo", a.number)).append(element("curr", a.currency)).append("</detail>");
				frgnCount++;
			}
		}
		return element("trnsType", q.field("trnsType")) + element("rtType", riskType) + element("rtTypeDesc", riskDesc(riskType))
				+ element("nextWorkDay", nextWorkDay()) + element("twAcntSize", twCount) + element("frgnAcntSize", frgnCount)
				+ "<twOutAcnts>" + tw + "</twOutAcnts><frgnOutAcnts>" + frgn + "</frgnOutAcnts>"
				+ "<trustAcnts><detail>" + element("trustAcntNo", TRUST_ACNT) + element("branchName", "營業部") + element("sales", "S001-王專員")
				+ element("intro", "") + "</detail></trustAcnts>"
				+ "<pkgLists><detail>" + element("pkgCode", "P1") + element("pkgName", "精選基金") + "</detail></pkgLists>";
	}

	/** The companies, and the funds of compCode (all of them when it is empty) of that business type. */
	private String fundList(Request q) {
		String comp = q.field("compCode");
		// fundType C: domestic funds (our own company), F: offshore funds.
		boolean foreign = q.field("fundType").equals("F");
		StringBuilder companies = new StringBuilder(), list = new StringBuilder();
		List<String> seen = new ArrayList<String>();
		for (Fund f : funds) {
			if (!seen.contains(f.compCode)) {
				seen.add(f.compCode);
				companies.append("<detail>").append(element("compCode", f.compCode)).append(element("compName", f.compName)).append("</detail>");
			}
			boolean companyMatches = comp.isEmpty() || comp.equals(f.compCode) || comp.equals(f.compName);
			if (companyMatches && (q.field("fundType").isEmpty() || foreign != f.compCode.equals("C1"))) {
				list.append("<detail>").append(element("fundCode", f.code)).append(element("fundName", f.name)).append(element("risk", f.risk))
						.append(element("currency", f.currency)).append(element("hiIncome", f.hiIncome)).append(element("ourFund", f.compCode.equals("C1") ? "Y" : "N"))
						.append("</detail>");
			}
		}
		return "<companyLists>" + companies + "</companyLists><fundLists>" + list + "</fundLists>";
	}

	private String purchaseTrial(Request q, Bank bank) throws Telegram.Refusal {
		Fund fund = fundOrRefuse(q.field("fundCode"));
		BigDecimal amount = amount(q.field("amount"));
		bank.account(q.field("payAcnt"));
		if (RISK_LEVEL(fund.risk) > riskType) {
			throw new Telegram.Refusal("ERR1C900", "基金風險等級高於您的風險承受度，不可進行交易。");
		}
		BigDecimal fee = amount.multiply(new BigDecimal("0.015")).setScale(0, RoundingMode.HALF_UP);
		String effect = q.field("effectDate").isEmpty() ? nextWorkDay() : q.field("effectDate");
		checkBusinessDay(effect);
		return echo(q, "trustAcnt", "fundCode", "currType", "amount", "payAcnt", "salesId", "salesName", "introId", "introName")
				+ element("trnsDatetime", now()) + element("fundName", fund.name) + element("fundRisk", fund.risk) + element("fundType", fund.compName)
				+ element("enrollDate", today()) + element("effectDate", effect) + element("currency", fund.currency) + element("serviceFee", money(fee))
				+ element("totalAmnt", money(amount.add(fee))) + element("baseRate", "1.5") + element("favorRate", "1.5") + element("trnsToken", token());
	}

	private String purchase(Request q, Bank bank, boolean scheduled) throws Telegram.Refusal {
		SecurityTelegrams.of(bank).check(q);
		Fund fund = fundOrRefuse(q.field("fundCode"));
		BigDecimal amount = amount(q.field("amount"));
		BigDecimal fee = amount.multiply(new BigDecimal("0.015")).setScale(0, RoundingMode.HALF_UP);
		Bank.Account pay = bank.account(q.field("payAcnt"));
		String code;
		if (scheduled) {
			Order o = order("1", fund.code, "", "", fund.currency, pay.number, amount, q.field("effectDate"));
			o.serviceFee = fee;
			code = element("reserveTransCode", o.reserveTransCode) + element("investmentWay", "預約單筆申購");
		} else {
			debit(pay, amount.add(fee));
			Holding h = add(fund.code, q.field("payDate").isEmpty() ? "1" : "2", amount.toPlainString(),
					amount.divide(fund.nav, 4, RoundingMode.DOWN).toPlainString(), today());
			h.trades.get(0)[6] = fee.toPlainString();
			code = element("transCode", h.transCode) + element("investmentWay", q.field("payDate").isEmpty() ? "單筆申購" : "小額申購");
		}
		return echo(q, "trustAcnt", "fundCode", "amount", "payAcnt", "salesId", "salesName", "introId", "introName", "enrollDate", "effectDate")
				+ element("fundType", fund.compName) + element("currency", fund.currency) + element("baseRate", "1.5") + element("favorRate", "1.5")
				+ element("serviceFee", money(fee)) + element("totalAmnt", money(amount.add(fee))) + element("fundName", fund.name)
				+ element("fundRisk", fund.risk) + element("item", scheduled ? "預約單筆申購" : "基金申購") + code + ok();
	}

	// ============ redeem

	/** trnsType 1/2 redeem (both kinds), 3/4/5 convert. */
	private String redeemable(Request q) {
		List<String> rows = new ArrayList<String>();
		for (Holding h : holdings) {
			if (h.units.signum() > 0) {
				rows.add(element("fundCode", h.fundCode) + element("fundName", fund(h.fundCode).name) + element("investType", h.investType)
						+ element("investDesc", investDesc(h.investType)) + element("iNCurrency", h.currency) + element("invenAmount", money(h.principal))
						+ element("transCode", h.transCode) + element("trustAcnt", TRUST_ACNT) + element("unit", units(h.units)) + element("account", "")
						+ element("code", ""));
			}
		}
		return element("trnsType", q.field("trnsType")) + page(q, rows);
	}

	private String payAccounts(Request q, Bank bank) {
		StringBuilder rows = new StringBuilder();
		int n = 0;
		String cur = q.field("currency");
		for (Bank.Account a : bank.accounts) {
			if (cur.isEmpty() || a.currency.equals(cur) || (cur.equals("NTD") && a.currency.equals("TWD"))) {
				rows.append("<detail>").append(element("account", a.number)).append("</detail>");
				n++;
			}
		}
		return element("trnsType", q.field("trnsType")) + element("rtType", riskType) + element("rtTypeDesc", riskDesc(riskType))
				+ element("nextWorkDay", nextWorkDay()) + element("currency", cur) + element("trnsAcctSize", n) + "<trnsAccts>" + rows + "</trnsAccts>";
	}

	/** redeemType 1: all units, 2: part, by principal amount (redeemAmnt). */
	private String redeemTrial(Request q, Bank bank) throws Telegram.Refusal {
		Holding h = holding(q.field("transCode"));
		bank.account(q.field("redeemAcnt"));
		BigDecimal[] part = redeemPart(h, q.field("redeemType"), q.field("redeemAmnt"));
		checkBusinessDay(q.field("bookDate"));
		return echo(q, "trustAcnt", "transCode", "fundCode", "investType", "inCurrency", "amount", "unit", "redeemAmnt", "redeemAcnt",
				"redeemType", "isContinue", "bookDate") + element("trnsDatetime", now()) + element("fundName", fund(h.fundCode).name)
				+ element("investTypeDesc", investDesc(h.investType)) + element("currency", h.currency) + element("redeemUnit", units(part[1]))
				+ element("remainAmnt", money(h.principal.subtract(part[0]))) + element("enrollDate", today())
				+ element("effectDate", q.field("bookDate").isEmpty() ? nextWorkDay() : q.field("bookDate")) + element("trustFee", "0")
				+ element("shortLineAmt", "0") + element("redeemTypeDesc", q.field("redeemType").equals("1") ? "全部贖回" : "部分贖回")
				+ element("isContinueDesc", q.field("isContinue").equals("Y") ? "繼續扣款" : "停止扣款") + element("trnsToken", token())
				+ element("CDSCrate", "0");
	}

	private String redeem(Request q, Bank bank, boolean scheduled) throws Telegram.Refusal {
		SecurityTelegrams.of(bank).check(q);
		Holding h = holding(q.field("transCode"));
		Bank.Account to = bank.account(q.field("redeemAcnt"));
		BigDecimal[] part = redeemPart(h, q.field("redeemType"), q.field("redeemAmnt"));
		BigDecimal remain = h.principal.subtract(part[0]);
		String code;
		if (scheduled) {
			Order o = order("2", h.fundCode, "", h.transCode, h.currency, to.number, part[0], q.field("effectDate"));
			code = element("reserveTransCode", o.reserveTransCode);
		} else {
			BigDecimal money = part[1].multiply(fund(h.fundCode).nav).setScale(2, RoundingMode.DOWN);
			take(h, part, "30", "贖回", to.number, "");
			to.balance = to.balance.add(money);
			Realized r = new Realized();
			r.fundCode = h.fundCode;
			r.trustDate = h.enrollDate;
			r.terminateDate = today();
			r.currency = h.currency;
			r.amount = part[0];
			r.terminateAmount = money;
			r.dividend = BigDecimal.ZERO;
			realized.add(r);
			code = "";
		}
		return echo(q, "trustAcnt", "transCode", "fundCode", "investType", "currency", "inCurrency", "amount", "unit", "redeemAmnt",
				"enrollDate", "effectDate", "redeemAcnt", "redeemType", "isContinue", "trustFee", "CDSCrate")
				+ element("redeemUnit", units(part[1])) + element("fundName", fund(h.fundCode).name) + element("investTypeDesc", investDesc(h.investType))
				+ element("remainAmnt", money(remain)) + element("shortLineAmt", "0")
				+ element("redeemTypeDesc", q.field("redeemType").equals("1") ? "全部贖回" : "部分贖回")
				+ element("isContinueDesc", q.field("isContinue").equals("Y") ? "繼續扣款" : "停止扣款")
				+ element("item", scheduled ? "預約贖回" : "基金贖回") + code + ok();
	}

	/** [principal taken, units taken]; a part larger than the principal is refused. */
	private BigDecimal[] redeemPart(Holding h, String redeemType, String redeemAmnt) throws Telegram.Refusal {
		if (!"2".equals(redeemType)) {
			return new BigDecimal[] { h.principal, h.units };
		}
		BigDecimal amount = amount(redeemAmnt);
		if (amount.compareTo(h.principal) > 0) {
			throw new Telegram.Refusal("ERR1C900", "贖回金額必須小於信託本金。");
		}
		return new BigDecimal[] { amount, h.units.multiply(amount).divide(h.principal, 4, RoundingMode.DOWN) };
	}

	// ============ convert

	/** One target (suffix "" for single, "1".."3" for one-to-many; an empty target gives nothing). */
	private String convertTrial(Request q, Bank bank, String n) throws Telegram.Refusal {
		if (!n.isEmpty() && q.field("inFundCode" + n).isEmpty()) {
			return "";
		}
		Holding h = holding(q.field("transCode"));
		Fund in = convertTarget(h, q.field("inFundCode" + n));
		BigDecimal[] part = convertPart(h, q, n);
		checkBusinessDay(q.field("bookDate"));
		String head = n.isEmpty() || n.equals("1") ? echo(q, "trustAcnt", "transCode", "fundCode", "investType", "inCurrency", "amount",
				"unit", "payAcnt", "redeemType", "bookDate") + element("trnsDatetime", now()) + element("fundName", fund(h.fundCode).name)
				+ element("investTypeDesc", investDesc(h.investType)) + element("currency", h.currency) + element("payAccount", q.field("payAcnt"))
				+ element("enrollDate", today()) + element("effectDate", q.field("bookDate").isEmpty() ? nextWorkDay() : q.field("bookDate"))
				+ element("totalFee", "0") + element("redeemTypeDesc", q.field("redeemType").equals("1") ? "全部轉換" : "部分轉換")
				+ element("shortLineAmt", "0") + element("trnsToken", token()) : "";
		return head + element("inFundCode" + n, in.code) + element("inFundName" + n, in.name) + element("transAmount" + n, money(part[0]))
				+ element("outAmount" + n, money(part[0])) + element("outUnit" + n, units(part[1])) + element("bankSrvFee" + n, "0")
				+ element("fndComSrvFee" + n, "0");
	}

	private String convert(Request q, Bank bank, String n, boolean scheduled) throws Telegram.Refusal {
		if (n.isEmpty() || n.equals("1")) {
			// a one-to-many convert is one transaction: its password is checked once
			SecurityTelegrams.of(bank).check(q);
		}
		if (!n.isEmpty() && q.field("inFundCode" + n).isEmpty()) {
			// an empty target's fields come back empty
			return element("inFundCode" + n, "") + element("inFundName" + n, "") + element("outAmount" + n, "") + element("outUnit" + n, "")
					+ element("bankSrvFee" + n, "") + element("fndComSrvFee" + n, "");
		}
		Holding h = holding(q.field("transCode"));
		Fund in = convertTarget(h, q.field("inFundCode" + n));
		BigDecimal[] part = convertPart(h, q, n);
		String code = "";
		if (scheduled) {
			code = element("reserveTransCode", order("3", h.fundCode, in.code, h.transCode, h.currency, q.field("payAccount"), part[0],
					q.field("effectDate")).reserveTransCode);
		} else {
			BigDecimal money = part[1].multiply(fund(h.fundCode).nav);
			String inUnits = money.divide(in.nav, 4, RoundingMode.DOWN).toPlainString();
			take(h, part, "20", "轉出", in.code, inUnits);
			Holding to = add(in.code, "1", part[0].toPlainString(), inUnits, today());
			to.trades.set(0, new String[] { "20", "轉入", today(), part[0].toPlainString(), units(part[1]), h.fundCode, "0", inUnits });
		}
		String head = n.isEmpty() || n.equals("1") ? echo(q, "trustAcnt", "transCode", "fundCode", "investType", "currency", "inCurrency",
				"amount", "unit", "enrollDate", "effectDate", "payAccount", "redeemType") + element("fundName", fund(h.fundCode).name)
				+ element("investTypeDesc", investDesc(h.investType)) + element("totalFee", "0") + element("shortLineAmt", "0")
				+ element("redeemTypeDesc", q.field("redeemType").equals("1") ? "全部轉換" : "部分轉換")
				+ element("item", scheduled ? "預約轉換" : "基金轉換") + code + ok() : "";
		return head + element("inFundCode" + n, in.code) + element("inFundName" + n, in.name) + element("outAmount" + n, money(part[0]))
				+ element("outUnit" + n, units(part[1])) + element("bankSrvFee" + n, "0") + element("fndComSrvFee" + n, "0");
	}

	/** A target must be another fund of the same company. */
	private Fund convertTarget(Holding h, String code) throws Telegram.Refusal {
		Fund in = fundOrRefuse(code);
		if (in.code.equals(h.fundCode) || !in.compCode.equals(fund(h.fundCode).compCode)) {
			throw new Telegram.Refusal("ERR1C900", "轉入基金須為同一基金公司之其他基金");
		}
		if (h.investType.equals("2")) {
			throw new Telegram.Refusal("ERR1C900", "定期不定額不受理轉換");
		}
		return in;
	}

	/** The single amount is "transAmount"/"amount" by redeemType; the one-to-many amounts "transAmountN". */
	private BigDecimal[] convertPart(Holding h, Request q, String n) throws Telegram.Refusal {
		String given = q.field("transAmount" + n);
		if (n.isEmpty() && "1".equals(q.field("redeemType"))) {
			return new BigDecimal[] { h.principal, h.units };
		}
		if (given.isEmpty()) {
			given = q.field("outAmount" + n);
		}
		BigDecimal amount = amount(given);
		if (amount.compareTo(h.principal) > 0) {
			throw new Telegram.Refusal("ERR1C900", "轉換金額不得大於原始投資金額");
		}
		return new BigDecimal[] { amount, h.units.multiply(amount).divide(h.principal, 4, RoundingMode.DOWN) };
	}

	// ============ scheduled orders

	/** A scheduled order takes effect on a business day (ERR1C105 otherwise). */
	private Order order(String transType, String fundCode, String inFundCode, String transCode, String currency, String payAccount,
			BigDecimal amount, String effectDate) throws Telegram.Refusal {
		checkBusinessDay(effectDate);
		Order o = new Order();
		o.reserveTransCode = "R" + (5000 + nextNo++);
		o.transType = transType;
		o.fundCode = fundCode;
		o.inFundCode = inFundCode;
		o.transCode = transCode;
		o.currency = currency;
		o.payAccount = payAccount;
		o.amount = amount;
		o.serviceFee = BigDecimal.ZERO;
		o.enrollDate = today();
		o.effectDate = effectDate.isEmpty() ? nextWorkDay() : effectDate;
		orders.add(o);
		return o;
	}

	/** status A all, B done, C waiting, D cancelled, E succeeded, F failed; transType A all, B purchase, C redeem, D convert. */
	private String orders(Request q) {
		String status = q.field("status"), type = q.field("transType");
		List<String> rows = new ArrayList<String>();
		for (Order o : orders) {
			boolean statusOk = status.isEmpty() || status.equals("A") || status.equals(o.status)
					|| (status.equals("B") && !o.status.equals("C"));
			boolean typeOk = type.isEmpty() || type.equals("A") || type.equals(String.valueOf((char) ('A' + Integer.parseInt(o.transType))));
			if (statusOk && typeOk && inRange(o.enrollDate, q.field("startDate"), q.field("endDate"))) {
				rows.add(orderFields(o) + element("statusDesc", statusDesc(o.status)));
			}
		}
		return page(q, rows);
	}

	private String orderFields(Order o) {
		return element("enrollDate", o.enrollDate) + element("effectDate", o.effectDate) + element("reserveTransCode", o.reserveTransCode)
				+ element("transType", o.transType) + element("transTypeDesc", new String[] { "", "單筆申購", "贖回", "轉換" }[Integer.parseInt(o.transType)])
				+ element("fundCode", o.fundCode) + element("fundName", fund(o.fundCode).name) + element("transCode", o.transCode)
				+ element("currency", o.currency) + element("inCurrency", o.currency) + element("purchAmnt", money(o.amount))
				+ element("serviceFee", money(o.serviceFee)) + element("payAccount", o.transType.equals("1") ? o.payAccount : "")
				+ element("redeemAccount", o.transType.equals("2") ? o.payAccount : "") + element("lastChangeDate", today())
				+ element("status", o.status) + element("inFundCode", o.inFundCode)
				+ element("inFundName", o.inFundCode.isEmpty() ? "" : fund(o.inFundCode).name) + element("fundRisk", fund(o.fundCode).risk);
	}

	private String cancel(Request q, Bank bank) throws Telegram.Refusal {
		SecurityTelegrams.of(bank).check(q);
		for (Order o : orders) {
			if (o.reserveTransCode.equals(q.field("reserveTransCode"))) {
				if (!o.status.equals("C")) {
					throw new Telegram.Refusal("ERR1C900", "此筆預約交易已無法取消");
				}
				o.status = "D";
				return orderFields(o) + ok();
			}
		}
		throw new Telegram.Refusal("ERR1C900", "查無此筆預約交易");
	}

	// ============ risk test and notices

	private static final String[][] QUESTIONS = {
			{ "N", "您的年齡？", "70歲以上", "51-70歲", "31-50歲", "30歲以下" },
			{ "N", "您的投資經驗？", "無", "1-3年", "3-5年", "5年以上" },
			{ "N", "可接受的投資損失？", "不接受虧損", "10%以內", "20%以內", "20%以上" },
			{ "Y", "曾投資過的商品？(可複選)", "存款", "債券", "基金", "股票" },
			{ "N", "投資目的？", "保本", "固定收益", "資產成長", "追求高報酬" } };

	private String questions() {
		StringBuilder t = new StringBuilder();
		for (int i = 0; i < QUESTIONS.length; i++) {
			t.append("<detail>").append(element("rtIndex", i + 1)).append(element("rtName", QUESTIONS[i][1])).append(element("multi", QUESTIONS[i][0]))
					.append("<ansLists>");
			for (int j = 2; j < QUESTIONS[i].length; j++) {
				t.append("<detail>").append(element("rcIndex", j - 1)).append(element("rcName", QUESTIONS[i][j])).append(element("linkRtIndex", ""))
						.append(element("linkRcIndex", "")).append("</detail>");
			}
			t.append("</ansLists></detail>");
		}
		return element("vipFlag", "Y") + element("count", QUESTIONS.length) + "<topicLists>" + t + "</topicLists>";
	}

	/** Each answer scores its index (a multiple choice its highest); type 2 saves the result. */
	private String score(Request q) throws Telegram.Refusal {
		int score = 0;
		List<Element> answers = q.all("detail");
		if (answers.size() < QUESTIONS.length) {
			throw new Telegram.Refusal("ERR1C900", "請回答所有問題");
		}
		for (Element d : answers) {
			int best = 0;
			for (String a : Request.text(d, "rcIndex").split(",")) {
				best = Math.max(best, Integer.parseInt(a.trim()));
			}
			score += best;
		}
		int type = score <= 9 ? 1 : score <= 15 ? 2 : 3;
		if (q.field("type").equals("2")) {
			riskType = type;
		}
		return element("type", q.field("type")) + element("score", score) + element("rtType", type) + element("rtTypeDesc", riskDesc(type))
				+ element("detailDesc", RISK_TEXT[type]);
	}

	private static final String[] RISK_TEXT = { "", "可投資風險等級RR1~RR2之商品。", "可投資風險等級RR1~RR4之商品。", "可投資風險等級RR1~RR5之商品。" };

	/** The holdings whose return has reached their stop-loss or take-profit point. */
	private String atPoint(Request q) {
		List<String> rows = new ArrayList<String>();
		for (Holding h : holdings) {
			BigDecimal value = value(h);
			BigDecimal pct = value.subtract(h.principal).multiply(new BigDecimal(100)).divide(h.principal, 2, RoundingMode.HALF_UP);
			if (pct.compareTo(new BigDecimal(h.takeProfit)) >= 0 || pct.compareTo(new BigDecimal(h.stopLoss)) <= 0) {
				rows.add(element("fundCode", h.fundCode) + element("fundName", fund(h.fundCode).name) + element("trustAcnt", TRUST_ACNT)
						+ element("tradeNo", h.transCode) + element("currency", h.currency) + element("capital", money(h.principal))
						+ element("incomeState", money(value.subtract(h.principal))) + element("reward", pct.toPlainString()));
			}
		}
		return element("setFlag", "Y") + page(q, rows);
	}

	// ============ helpers

	private void take(Holding h, BigDecimal[] part, String type, String desc, String other, String inUnits) {
		h.principal = h.principal.subtract(part[0]);
		h.units = h.units.subtract(part[1]);
		h.trades.add(new String[] { type, desc, today(), part[0].toPlainString(), units(part[1]), other, "0", inUnits });
		if (h.units.signum() <= 0) {
			holdings.remove(h);
		}
	}

	private static void debit(Bank.Account a, BigDecimal amount) throws Telegram.Refusal {
		if (a.balance.compareTo(amount) < 0) {
			throw new Telegram.Refusal("ERR1C900", "扣款帳號餘額不足");
		}
		a.balance = a.balance.subtract(amount);
	}

	private Holding holding(String transCode) throws Telegram.Refusal {
		for (Holding h : holdings) {
			if (h.transCode.equals(transCode)) {
				return h;
			}
		}
		throw new Telegram.Refusal("ERR1C900", "查無此筆基金資料");
	}

	Fund fund(String code) {
		for (Fund f : funds) {
			if (f.code.equals(code)) {
				return f;
			}
		}
		return null;
	}

	private Fund fundOrRefuse(String code) throws Telegram.Refusal {
		Fund f = fund(code);
		if (f == null) {
			throw new Telegram.Refusal("ERR1C900", "查無此基金");
		}
		return f;
	}

	private List<String> currencies() {
		List<String> out = new ArrayList<String>();
		for (Holding h : holdings) {
			if (!out.contains(h.currency)) {
				out.add(h.currency);
			}
		}
		return out;
	}

	private BigDecimal value(Holding h) {
		return h.units.multiply(fund(h.fundCode).nav).setScale(2, RoundingMode.HALF_UP);
	}

	private static BigDecimal amount(String text) throws Telegram.Refusal {
		try {
			BigDecimal a = new BigDecimal(text.replace(",", ""));
			if (a.signum() > 0) {
				return a;
			}
		} catch (NumberFormatException e) {
			// refused below
		}
		throw new Telegram.Refusal("ERR1C900", "金額錯誤");
	}

	/** pageNumber counts from 1 (0 is taken as 1); pageSize 0 gives every row. */
	private static String page(Request q, List<String> rows) {
		int size = parse(q.field("pageSize"), rows.size()), number = Math.max(1, parse(q.field("pageNumber"), 1));
		if (size <= 0) {
			size = Math.max(1, rows.size());
		}
		StringBuilder out = new StringBuilder("<details>");
		for (int i = (number - 1) * size; i < Math.min(rows.size(), number * size); i++) {
			out.append("<detail>").append(rows.get(i)).append("</detail>");
		}
		return out.append("</details><paginatedInfo>").append(element("totalRowCount", rows.size())).append(element("pageSize", size))
				.append(element("pageNumber", number)).append("</paginatedInfo>").toString();
	}

	private static int parse(String s, int otherwise) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	private static String echo(Request q, String... names) {
		StringBuilder out = new StringBuilder(element("custId", Bank.CUST_ID));
		for (String n : names) {
			out.append(element(n, q.field(n)));
		}
		return out.toString();
	}

	private static String ok() {
		return element("nonSetPswd", "N") + element("trnsToken", token()) + element("hostCode", "0000") + element("hostCodeMsg", "交易成功")
				+ element("trnsRsltCode", "0") + element("trnsDateTime", now());
	}

	private static boolean inRange(String date, String start, String end) {
		String d = date.replace("/", "");
		return (start.isEmpty() || d.compareTo(start.replace("/", "")) >= 0) && (end.isEmpty() || d.compareTo(end.replace("/", "")) <= 0);
	}

	static int RISK_LEVEL(String rr) {
		return rr.equals("RR5") ? 3 : rr.equals("RR3") || rr.equals("RR4") ? 2 : 1;
	}

	private static String riskDesc(int type) {
		return new String[] { "", "保守型", "穩健型", "積極型" }[type];
	}

	private static String investDesc(String investType) {
		return investType.equals("2") ? "定期定額" : "單筆";
	}

	private static String statusDesc(String status) {
		return status.equals("D") ? "已取消" : status.equals("C") ? "待處理" : status.equals("E") ? "成功" : "失敗";
	}

	/** The ROC year: type 2 this year, 1 the year before. */
	private static String year(String type) {
		return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1911 - ("1".equals(type) ? 1 : 0));
	}

	private static String thisYear() {
		return year("2");
	}

	private static String money(BigDecimal b) {
		return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	private static String units(BigDecimal b) {
		return b.setScale(4, RoundingMode.DOWN).toPlainString();
	}

	/** 參考匯率: TWD for one unit of the currency at the FX board's buying rate (1 for TWD). */
	private static String refRate(String currency) {
		InfoTelegrams.Currency c = InfoTelegrams.currency(currency);
		return c == null ? "1" : InfoTelegrams.spot(c, true).toPlainString();
	}

	private static String rate(BigDecimal principal, BigDecimal value) {
		if (principal.signum() == 0) {
			return "0.00";
		}
		return value.subtract(principal).multiply(new BigDecimal(100)).divide(principal, 2, RoundingMode.HALF_UP).toPlainString();
	}

	/** Dates go as the app reads them (DateFormatter.parseCalendar, formatRocShortDate): ROC yyyMMdd. */
	static String roc(Calendar c) {
		return (c.get(Calendar.YEAR) - 1911) + new SimpleDateFormat("MMdd").format(c.getTime());
	}

	private static String today() {
		return roc(Calendar.getInstance());
	}

	private static String now() {
		return today() + new SimpleDateFormat("HHmmss").format(Calendar.getInstance().getTime());
	}

	private static void checkBusinessDay(String rocDate) throws Telegram.Refusal {
		if (!rocDate.isEmpty() && !businessDay(rocDate)) {
			throw new Telegram.Refusal("ERR1C105", "設定的交易日期非營業日！");
		}
	}

	private static boolean businessDay(String rocDate) {
		String d = rocDate.replace("/", "");
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(Integer.parseInt(d.substring(0, d.length() - 4)) + 1911, Integer.parseInt(d.substring(d.length() - 4, d.length() - 2)) - 1,
				Integer.parseInt(d.substring(d.length() - 2)));
		return c.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && c.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY;
	}

	private static String nextWorkDay() {
		Calendar c = Calendar.getInstance();
		do {
			c.add(Calendar.DAY_OF_MONTH, 1);
		} while (c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
		return roc(c);
	}

	private static int tokens = 0;

	private static String token() {
		return "TK" + (++tokens);
	}
}
