/*
 * Stand-in for the bank's telegram server (which can't be had): the telegrams of the rate boards,
 * the news and the service sites, answered from the state kept here.
 */
package standin.bank;

import static standin.bank.BankServer.element;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

public final class InfoTelegrams {
	private InfoTelegrams() {
	}

	/** One foreign currency: code, name, spot mid rate in TWD, its deposit and loan rates. */
	public static final class Currency {
		final String code;
		final String name;
		final BigDecimal mid;
		final boolean cash;
		final BigDecimal depositRate;
		final BigDecimal loanRate;

		Currency(String code, String name, String mid, boolean cash, String depositRate, String loanRate) {
			this.code = code;
			this.name = name;
			this.mid = new BigDecimal(mid);
			this.cash = cash;
			this.depositRate = new BigDecimal(depositRate);
			this.loanRate = new BigDecimal(loanRate);
		}
	}

	/** One news item. */
	public static final class News {
		final String no;
		final String subject;
		final String body;
		final LocalDate applied;

		News(String no, String subject, String body, LocalDate applied) {
			this.no = no;
			this.subject = subject;
			this.body = body;
			this.applied = applied;
		}
	}

	/** One service site: name, address, phone, county code, position, and its service types. */
	public static final class Site {
		final String name;
		final String address;
		final String tel;
		final String county;
		final double lat;
		final double lon;
		final String types;

		Site(String name, String address, String tel, String county, double lat, double lon, String types) {
			this.name = name;
			this.address = address;
			this.tel = tel;
			this.county = county;
			this.lat = lat;
			this.lon = lon;
			this.types = types;
		}
	}

	/** The state of these telegrams: the rates, the news and the sites. */
	public static final List<Currency> currencies = new ArrayList<Currency>();
	public static final List<News> news = new ArrayList<News>();
	public static final List<Site> sites = new ArrayList<Site>();
	static final String[][] counties = { { "01", "臺北市" }, { "02", "新北市" }, { "03", "桃園市" }, { "04", "臺中市" },
			{ "05", "臺南市" }, { "06", "高雄市" } };
	/** Gold passbook: the bank's buying and selling price of 1 g, in TWD. */
	static BigDecimal goldBuy = new BigDecimal("2890");
	static BigDecimal goldSell = new BigDecimal("2925");
	/** TWD base rate; the other loan rates and the deposit table are spreads over it. */
	static BigDecimal baseRate = new BigDecimal("3.043");
	static BigDecimal creditCardRate = new BigDecimal("15.00");

	static {
		currencies.add(new Currency("USD", "美元", "31.95", true, "4.10", "6.35"));
		currencies.add(new Currency("JPY", "日圓", "0.2105", true, "0.01", "1.85"));
		currencies.add(new Currency("EUR", "歐元", "34.20", true, "2.15", "4.60"));
		currencies.add(new Currency("CNY", "人民幣", "4.395", true, "0.80", "4.95"));
		currencies.add(new Currency("AUD", "澳幣", "20.75", false, "3.30", "5.80"));
		LocalDate day = LocalDate.of(2026, 12, 1);
		for (int i = 1; i <= 23; i++) {
			news.add(new News(String.format("N%03d", i), "公告事項第" + i + "則", "本行公告第" + i + "則內容，敬請參閱。",
					day.minusDays(i)));
		}
		sites.add(new Site("營業部", "臺北市中山區松江路100號", "02-25000001", "01", 25.0510, 121.5310, "12345678"));
		sites.add(new Site("信義分行", "臺北市信義區忠孝東路五段50號", "02-27200002", "01", 25.0410, 121.5660, "1235678"));
		sites.add(new Site("松山機場ATM", "臺北市松山區敦化北路340號", "", "01", 25.0630, 121.5520, "24"));
		sites.add(new Site("館前分行", "臺北市中正區館前路30號", "02-23800003", "01", 25.0450, 121.5150, "123568"));
		sites.add(new Site("板橋分行", "新北市板橋區文化路一段80號", "02-29600004", "02", 25.0150, 121.4640, "12358"));
		sites.add(new Site("三重分行", "新北市三重區重新路二段70號", "02-29800005", "02", 25.0620, 121.4890, "1238"));
		sites.add(new Site("桃園分行", "桃園市桃園區中正路60號", "03-33500006", "03", 24.9930, 121.3010, "12356"));
		sites.add(new Site("臺中分行", "臺中市西區自由路一段90號", "04-22200007", "04", 24.1420, 120.6800, "1235678"));
		sites.add(new Site("臺南分行", "臺南市中西區中正路40號", "06-22200008", "05", 22.9930, 120.2010, "12358"));
		sites.add(new Site("高雄分行", "高雄市前金區中正四路120號", "07-25100009", "06", 22.6270, 120.2950, "1235678"));
	}

	public static void register(BankServer server) {
		server.register("fb000701", (req, bank) -> gold());
		server.register("fb000201", (req, bank) -> fxRates());
		server.register("fb000101", (req, bank) -> twDepositRates());
		server.register("fb000102", (req, bank) -> twLoanRates());
		server.register("fb000103", (req, bank) -> foreignDepositRates());
		server.register("fb000105", (req, bank) -> foreignLoanRates());
		server.register("fb000106", (req, bank) -> billRates());
		server.register("fb000107", (req, bank) -> bondRates());
		server.register("fb000501", (req, bank) -> newsPage(req));
		server.register("fb000502", (req, bank) -> newsItem(req));
		server.register("fb000302", (req, bank) -> counties());
		server.register("fb000301", (req, bank) -> siteSearch(req));
	}

	/** Today as a ROC date, e.g. 1151214. */
	static String rocToday() {
		LocalDate d = LocalDate.now();
		return String.format("%03d%02d%02d", d.getYear() - 1911, d.getMonthValue(), d.getDayOfMonth());
	}

	static String rate(BigDecimal r) {
		return r.setScale(3, RoundingMode.HALF_UP).toPlainString();
	}

	static String gold() {
		LocalDateTime now = LocalDateTime.now();
		StringBuilder b = new StringBuilder();
		b.append(element("goldRateDate", String.format("%04d%02d%02d", now.getYear(), now.getMonthValue(), now.getDayOfMonth())));
		b.append(element("goldRateTime", String.format("%02d%02d%02d", now.getHour(), now.getMinute(), now.getSecond())));
		b.append(element("g1GBuyAmt", goldBuy.toPlainString()));
		b.append(element("g1GSaleAmt", goldSell.toPlainString()));
		// bars and tael: the bank buys back at the buying price and sells with a small premium
		String[][] weights = { { "g1KG", "1000" }, { "g500G", "500" }, { "g250G", "250" }, { "g100G", "100" }, { "g1T", "37.5" } };
		for (String[] w : weights) {
			BigDecimal grams = new BigDecimal(w[1]);
			b.append(element(w[0] + "BalanceAmt", goldBuy.multiply(grams).setScale(0, RoundingMode.HALF_UP).toPlainString()));
			b.append(element(w[0] + "SaleAmt", goldSell.multiply(grams).multiply(new BigDecimal("1.01")).setScale(0, RoundingMode.HALF_UP).toPlainString()));
		}
		return b.toString();
	}

	/** Two rows per currency: type 0 the bank's buying, type 1 its selling rates. */
	static String fxRates() {
		LocalDateTime now = LocalDateTime.now();
		StringBuilder b = new StringBuilder();
		b.append(element("cardDate", rocToday()));
		b.append(element("cardTime", String.format("%02d%02d%02d", now.getHour(), now.getMinute(), now.getSecond())));
		b.append("<details>");
		for (Currency c : currencies) {
			int scale = c.mid.scale();
			BigDecimal cash = c.mid.multiply(new BigDecimal("0.0080"));
			for (int type = 0; type < 2; type++) {
				int sign = type == 0 ? -1 : 1;
				b.append("<detail>").append(element("currency", c.code)).append(element("currencyName", c.name)).append(element("type", type));
				b.append(element("promptEx", spot(c, type == 0).toPlainString()));
				b.append(element("cashEx", c.cash ? c.mid.add(cash.multiply(BigDecimal.valueOf(sign))).setScale(scale, RoundingMode.HALF_UP).toPlainString() : ""));
				b.append("</detail>");
			}
		}
		return b.append("</details>").toString();
	}

	/** The currency of that code on the board, or null. */
	static Currency currency(String code) {
		for (Currency c : currencies) {
			if (c.code.equals(code)) {
				return c;
			}
		}
		return null;
	}

	/** The board's spot rate in TWD, which the exchanges deal at too: the bank buys below the mid, sells above. */
	static BigDecimal spot(Currency c, boolean bankBuys) {
		BigDecimal spread = c.mid.multiply(new BigDecimal("0.0016"));
		return c.mid.add(bankBuys ? spread.negate() : spread).setScale(c.mid.scale(), RoundingMode.HALF_UP);
	}

	/** The board's FX deposit rate for tenor i of FOREIGN_TENORS (0 demand), which the time deposits get too. */
	static BigDecimal depositRate(Currency c, int i) {
		return i == 0 ? c.depositRate.multiply(new BigDecimal("0.25")) : c.depositRate.add(new BigDecimal(i - 1).multiply(new BigDecimal("0.05")));
	}

	static final String[] FOREIGN_TENORS = { "currentRate", "weekRate", "oneMonRate", "trdMonRate", "sixMonRate", "ninMonRate", "yearRate" };

	/** TWD deposit rates: demand, savings and time deposits, each a spread under the base rate. */
	static String twDepositRates() {
		StringBuilder b = new StringBuilder();
		b.append(element("date", rocToday()));
		String[][] curr = { { "一般", "-2.588" } };
		String[][] saving = { { "一般", "-2.283" } };
		b.append(depositTable("currentRates", curr)).append(depositTable("savingsRates", saving)).append(depositTable("fixRates", FIX));
		return b.toString();
	}

	/** The TWD time-deposit terms from 1, 3, 6, 9, 12 and 24 months, each a spread under the base rate. */
	static final String[][] FIX = { { "一個月~未滿三個月", "-1.815" }, { "三個月~未滿六個月", "-1.735" }, { "六個月~未滿九個月", "-1.555" },
			{ "九個月~未滿一年", "-1.425" }, { "一年~未滿二年", "-1.318" }, { "二年~三年", "-1.283" } };

	/** The board's fixed rate of a TWD time deposit for a term of months, which the deposits opened get too. */
	static String twDepositRate(int months) {
		int row = months >= 24 ? 5 : months >= 12 ? 4 : months >= 9 ? 3 : months >= 6 ? 2 : months >= 3 ? 1 : 0;
		return rate(baseRate.add(new BigDecimal(FIX[row][1])));
	}

	private static String depositTable(String name, String[][] rows) {
		StringBuilder b = new StringBuilder("<" + name + ">");
		for (String[] row : rows) {
			BigDecimal fixed = baseRate.add(new BigDecimal(row[1]));
			b.append("<detail>").append(element("range", row[0])).append(element("normalFix", rate(fixed)))
					.append(element("normalChang", rate(fixed.add(new BigDecimal("0.010")))))
					.append(element("bigFix", rate(fixed.multiply(new BigDecimal("0.5")))))
					.append(element("bigChang", rate(fixed.multiply(new BigDecimal("0.5")).add(new BigDecimal("0.010"))))).append("</detail>");
		}
		return b.append("</" + name + ">").toString();
	}

	/** The 7 TWD loan rates in the order the screen labels them; the last is the card rate. */
	static String twLoanRates() {
		StringBuilder b = new StringBuilder();
		b.append(element("date", rocToday()));
		b.append(element("loanAddRate1", rate(baseRate)));
		b.append(element("loanAddRate2", rate(baseRate.add(new BigDecimal("0.120")))));
		b.append(element("CreditCardRate", creditCardRate.toPlainString() + "%"));
		String[][] groups = { { "BaseRate", "0" }, { "BaseRateM", "-2.830" }, { "FDRate", "-1.318" }, { "FDRateM", "-2.935" },
				{ "BaseRate2", "0.120" }, { "FDRate2", "-1.250" } };
		for (String[] g : groups) {
			b.append("<" + g[0] + "><r>").append(element("rate", rate(baseRate.add(new BigDecimal(g[1]))))).append("</r></" + g[0] + ">");
		}
		return b.toString();
	}

	/** Per currency: the demand rate and the time-deposit tenors a step above it. */
	static String foreignDepositRates() {
		StringBuilder b = new StringBuilder("<details>");
		for (Currency c : currencies) {
			b.append("<detail>").append(element("currency", c.code)).append(element("currName", c.name));
			for (int i = 0; i < FOREIGN_TENORS.length; i++) {
				b.append(element(FOREIGN_TENORS[i], rate(depositRate(c, i))));
			}
			b.append("</detail>");
		}
		return b.append("</details>").toString();
	}

	static String foreignLoanRates() {
		StringBuilder b = new StringBuilder(element("txDate", rocToday()) + "<FRLoanRates>");
		for (Currency c : currencies) {
			b.append("<row>").append(element("currency", c.code)).append(element("currName", c.name)).append(element("rate", rate(c.loanRate))).append("</row>");
		}
		return b.append("</FRLoanRates>").toString();
	}

	/** Bills: per tenor, secondary-market buy/sell and primary CP/BA rates, rising with the days. */
	static String billRates() {
		StringBuilder b = new StringBuilder(element("txDate", rocToday()) + "<details>");
		int[] days = { 10, 30, 60, 90, 120, 150, 180 };
		for (int d : days) {
			BigDecimal step = new BigDecimal(d).multiply(new BigDecimal("0.002"));
			BigDecimal buy = new BigDecimal("1.350").add(step);
			b.append("<detail>").append(element("duration", d)).append(element("buyRate", rate(buy))).append(element("sellRate", rate(buy.subtract(new BigDecimal("0.100")))))
					.append(element("cp2Rate", rate(buy.add(new BigDecimal("0.250"))))).append(element("baRate", rate(buy.add(new BigDecimal("0.200"))))).append("</detail>");
		}
		return b.append("</details>").toString();
	}

	/** Bonds under repurchase: the RP rate per tenor. */
	static String bondRates() {
		StringBuilder b = new StringBuilder(element("txDate", rocToday()) + "<details>");
		int[] days = { 10, 20, 30, 60, 90 };
		for (int d : days) {
			b.append("<detail>").append(element("duration", d + "天")).append(element("rpRate", rate(new BigDecimal("1.200").add(new BigDecimal(d).multiply(new BigDecimal("0.003"))))))
					.append("</detail>");
		}
		return b.append("</details>").toString();
	}

	/** Page number 0 and 1 are both the first page; pages are pageSize rows, newest first. */
	static int page(Request req) {
		try {
			return Math.max(1, Integer.parseInt(req.field("pageNumber")));
		} catch (NumberFormatException x) {
			return 1;
		}
	}

	static int pageSize(Request req) throws Telegram.Refusal {
		try {
			int size = Integer.parseInt(req.field("pageSize"));
			if (size > 0) {
				return size;
			}
		} catch (NumberFormatException x) {
			// refused below
		}
		throw new Telegram.Refusal("ERRFB001", "每頁筆數錯誤");
	}

	static String paginated(int size, int page, int total) {
		return "<paginatedInfo>" + element("pageSize", size) + element("pageNumber", page) + element("totalRowCount", total) + "</paginatedInfo>";
	}

	static String newsPage(Request req) throws Telegram.Refusal {
		int size = pageSize(req);
		int page = page(req);
		List<News> sorted = new ArrayList<News>(news);
		sorted.sort(Comparator.comparing((News n) -> n.applied).reversed());
		StringBuilder b = new StringBuilder("<details>");
		for (int i = (page - 1) * size; i < Math.min(sorted.size(), page * size); i++) {
			News n = sorted.get(i);
			b.append("<detail>").append(element("newsNo", n.no)).append(element("newsSubject", n.subject)).append(element("newsBody", n.body))
					.append(element("applyDateTime", date(n.applied))).append(element("expireDateTime", date(n.applied.plusYears(1)))).append("</detail>");
		}
		return b.append("</details>").append(paginated(size, page, sorted.size())).toString();
	}

	static String date(LocalDate d) {
		return String.format("%04d%02d%02d", d.getYear(), d.getMonthValue(), d.getDayOfMonth());
	}

	static String newsItem(Request req) throws Telegram.Refusal {
		String no = req.field("newsNo");
		for (News n : news) {
			if (n.no.equals(no)) {
				return element("newsSubject", n.subject) + element("newsBody", n.body) + element("applyDateTime", date(n.applied))
						+ element("expireDateTime", date(n.applied.plusYears(1))) + element("image", image(n));
			}
		}
		throw new Telegram.Refusal("ERRFB002", "查無此則消息");
	}

	/** A small picture for the item: a banner in a colour of its own. */
	static String image(News n) {
		BufferedImage img = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.getHSBColor((n.no.hashCode() % 360) / 360f, 0.5f, 0.9f));
		g.fillRect(0, 0, 120, 40);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "png", out);
		} catch (IOException x) {
			return "";
		}
		return Base64.getEncoder().encodeToString(out.toByteArray());
	}

	static String counties() {
		StringBuilder b = new StringBuilder("<details>");
		for (String[] c : counties) {
			b.append("<detail>").append(element("countycode", c[0])).append(element("county", c[1])).append("</detail>");
		}
		return b.append("</details>").toString();
	}

	/** Metres between two points on the earth. */
	static double metres(double lat1, double lon1, double lat2, double lon2) {
		double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
		double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	/**
	 * Sites of the node type ("0" + type 1..8): within searchScope metres of lat/lon (nearest
	 * first), else those whose name or address holds searchText, else those of the county code,
	 * else all of them.
	 */
	static String siteSearch(Request req) throws Telegram.Refusal {
		String nodeType = req.field("nodeType");
		String type = nodeType.replaceFirst("^0", "");
		if (type.length() != 1 || "12345678".indexOf(type) < 0) {
			throw new Telegram.Refusal("ERRFB003", "據點類別錯誤");
		}
		String lat = req.field("lat");
		String lon = req.field("lon");
		String text = req.field("searchText");
		String area = req.field("area");
		List<Site> found = new ArrayList<Site>();
		for (Site s : sites) {
			if (s.types.contains(type)) {
				found.add(s);
			}
		}
		if (!lat.isEmpty() && !lat.equals("null") && !lon.isEmpty() && !lon.equals("null")) {
			double la, lo, scope;
			try {
				la = Double.parseDouble(lat);
				lo = Double.parseDouble(lon);
				scope = Double.parseDouble(req.field("searchScope"));
			} catch (NumberFormatException x) {
				throw new Telegram.Refusal("ERRFB004", "座標格式錯誤");
			}
			found.removeIf(s -> metres(la, lo, s.lat, s.lon) > scope);
			found.sort(Comparator.comparingDouble(s -> metres(la, lo, s.lat, s.lon)));
		} else if (!text.isEmpty() && !text.equals("null")) {
			found.removeIf(s -> !s.name.contains(text) && !s.address.contains(text));
		} else if (!area.isEmpty() && !area.equals("null")) {
			found.removeIf(s -> !s.county.equals(area));
		}
		int size = pageSize(req);
		int page = page(req);
		StringBuilder b = new StringBuilder("<details>");
		for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
			Site s = found.get(i);
			b.append("<detail>").append(element("name", s.name)).append(element("addr", s.address)).append(element("tel", s.tel))
					.append(element("lon", String.valueOf(s.lon))).append(element("lat", String.valueOf(s.lat))).append("</detail>");
		}
		return b.append("</details>").append(paginated(size, page, found.size())).toString();
	}
}
