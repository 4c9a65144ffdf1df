/*
 * Stand-in for the bank's web pages (which can't be had): the small plain pages that the app opens
 * on the stand-in's address, each computed from its request and the bank's state. The notice pages
 * that F1000103 names (/mnb/), the banners' pages (/banner/), the lost-service pages
 * (/MobileHospital/lostService/: login, then the item to report lost, then the result, a plain
 * form from each to the next) and the 生活資訊 page (/MWebEasyInfo/init.do).
 */
package standin.bank;

import static standin.bank.BankServer.escape;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

final class WebPages {
	/** The notice pages by the start of their names: the page's title. */
	private static final String[][] NOTICES = { { "01", "申請行動網銀服務" }, { "02", "首次使用說明" },
			{ "f5000103_", "外匯交易須知" }, { "msg_", "交易須知" }, { "ebill", "電子帳單" }, { "fund_mops", "基金公開說明書" },
			{ "fund_chnl", "通路報酬揭露" }, { "fund12", "利害關係人說明" }, { "high_yield2", "高風險商品說明" },
			{ "high_yield", "高收益債券基金說明" }, { "fund", "基金交易說明" }, { "clinic_online", "臺大醫院看診進度查詢" },
			{ "reg_query", "臺大醫院掛號查詢" }, { "reg", "臺大醫院網路掛號" }, { "exmp_", "繳費單範例" } };
	private static final String[] LOST_ITEMS = { "存摺", "金融卡", "印鑑" };
	private static final SecureRandom RANDOM = new SecureRandom();

	private final BankServer server;
	/** What the customer has reported lost: "account/item". */
	final Set<String> lost = new HashSet<String>();
	/** The tickets the confirm page gave out to a good login, each used once by the result page. */
	private final Set<String> tickets = new HashSet<String>();

	private WebPages(BankServer server) {
		this.server = server;
	}

	static void register(BankServer server, HttpServer http) {
		WebPages pages = new WebPages(server);
		for (String context : new String[] { "/mnb/", "/banner/", "/MobileHospital/lostService/", "/MWebEasyInfo/" }) {
			http.createContext(context, pages::serve);
		}
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> q = HospitalTelegrams.query(exchange.getRequestURI().getRawQuery());
		String name = path.substring(path.lastIndexOf('/') + 1);
		String page;
		synchronized (server.bank) {
			if (path.startsWith("/mnb/") && name.endsWith(".html")) {
				page = notice(name.substring(0, name.length() - ".html".length()).toLowerCase(), q);
			} else if (path.startsWith("/banner/") && name.endsWith(".html")) {
				String id = name.substring(0, name.length() - ".html".length());
				page = CoreTelegrams.of(server).banners.containsKey(id)
						? HospitalTelegrams.html("優惠活動", "<p>活動代號 " + escape(id) + "</p><p>活動詳情請洽本行各營業單位。</p>") : null;
			} else if (name.equals("lostlogin.html")) {
				page = lostLogin("");
			} else if (name.equals("lostconfirm.html")) {
				page = lostConfirm(q);
			} else if (name.equals("lostresult.html")) {
				page = lostResult(q);
			} else if (path.equals("/MWebEasyInfo/init.do")) {
				page = easyInfo();
			} else {
				page = null;
			}
		}
		byte[] body = (page == null ? HospitalTelegrams.html("找不到網頁", "") : page).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", "text/html; charset=UTF-8");
		exchange.sendResponseHeaders(page == null ? 404 : 200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** A notice page; the fund channel page names the fund its fundCode asks for. */
	private String notice(String name, Map<String, String> q) {
		for (String[] notice : NOTICES) {
			if (name.startsWith(notice[0])) {
				String text = "<p>" + escape(notice[1]) + "，詳細內容請洽本行客服專線 0800-000-123。</p>";
				FundTelegrams.Fund fund = FundTelegrams.of(server).fund(q.getOrDefault("fundCode", ""));
				if (fund != null) {
					text = "<p>" + escape(fund.code + " " + fund.name) + "：本行自" + escape(fund.compName)
							+ "收取之通路報酬，依公開說明書所載費率計算。</p>";
				}
				return HospitalTelegrams.html(notice[1], text);
			}
		}
		return null;
	}

	/** The lost-service login; the app tells the page its device by setMobileInfo. */
	private static String lostLogin(String message) {
		return HospitalTelegrams.html("掛失服務", (message.isEmpty() ? "" : "<p>" + escape(message) + "</p>")
				+ "<form action=\"lostconfirm.html\" method=\"get\">"
				+ "<p>身分證字號 <input name=\"custId\"></p><p>使用者代號 <input name=\"userId\"></p>"
				+ "<p>網路密碼 <input name=\"password\" type=\"password\"></p>"
				+ "<input type=\"hidden\" name=\"device\" id=\"device\"><p><input type=\"submit\" value=\"下一步\"></p></form>"
				+ "<script>function setMobileInfo(platform, appId, version, channel, uuid) {"
				+ " document.getElementById('device').value = uuid; }</script>");
	}

	/** After a good login: the customer's accounts and the items that can be reported lost. */
	private String lostConfirm(Map<String, String> q) {
		PaymentTelegrams.State settings = PaymentTelegrams.state(server.bank);
		if (!Bank.CUST_ID.equalsIgnoreCase(q.getOrDefault("custId", "")) || !settings.connId.equalsIgnoreCase(q.getOrDefault("userId", ""))
				|| !settings.connPassword.equals(q.getOrDefault("password", ""))) {
			return lostLogin("身分證字號、使用者代號或網路密碼錯誤");
		}
		String ticket = Long.toHexString(RANDOM.nextLong());
		tickets.add(ticket);
		StringBuilder form = new StringBuilder("<form action=\"lostresult.html\" method=\"get\"><p>帳號 <select name=\"account\">");
		for (Bank.Account a : server.bank.accounts) {
			form.append("<option>").append(a.number).append("</option>");
		}
		form.append("</select></p><p>掛失項目");
		for (String item : LOST_ITEMS) {
			form.append(" <label><input type=\"radio\" name=\"item\" value=\"").append(item).append("\">").append(item).append("</label>");
		}
		return HospitalTelegrams.html("掛失確認", form + "</p><input type=\"hidden\" name=\"ticket\" value=\"" + ticket + "\">"
				+ "<p><input type=\"submit\" value=\"確認掛失\"></p></form>");
	}

	/** Reports the item of the account lost, once per login. */
	private String lostResult(Map<String, String> q) {
		if (!tickets.remove(q.getOrDefault("ticket", ""))) {
			return lostLogin("請重新登入掛失服務");
		}
		String account = q.getOrDefault("account", ""), item = q.getOrDefault("item", "");
		String message;
		try {
			server.bank.account(account);
			if (!java.util.Arrays.asList(LOST_ITEMS).contains(item)) {
				message = "請選擇掛失項目";
			} else if (!lost.add(account + "/" + item)) {
				message = "帳號 " + account + " 之" + item + "已辦理掛失";
			} else {
				message = "帳號 " + account + " 之" + item + "已於 " + new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date())
						+ " 掛失完成，請攜帶身分證件至本行辦理補發。";
			}
		} catch (Telegram.Refusal refusal) {
			message = refusal.getMessage();
		}
		return HospitalTelegrams.html("掛失結果", "<p>" + escape(message) + "</p>");
	}

	/** 生活資訊: today's FX board and gold passbook price. */
	private static String easyInfo() {
		StringBuilder rows = new StringBuilder("<table><tr><th>幣別</th><th>買入</th><th>賣出</th></tr>");
		for (InfoTelegrams.Currency c : InfoTelegrams.currencies) {
			rows.append("<tr><td>").append(escape(c.name)).append("</td><td>").append(InfoTelegrams.spot(c, true).toPlainString())
					.append("</td><td>").append(InfoTelegrams.spot(c, false).toPlainString()).append("</td></tr>");
		}
		return HospitalTelegrams.html("生活資訊", "<h4>今日匯率</h4>" + rows + "</table><h4>黃金存摺牌價(1公克)</h4><p>買入 "
				+ InfoTelegrams.goldBuy.toPlainString() + " 元，賣出 " + InfoTelegrams.goldSell.toPlainString() + " 元</p>");
	}
}
