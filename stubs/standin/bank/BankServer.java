/*
 * Stand-in for the bank's telegram server (which can't be had): an HTTP server on 127.0.0.1 that
 * reads each co:MNBRequest, answers it from a small in-memory bank, and replies in the shape that
 * conn/ResponseParser reads. Each *Telegrams class registers the telegram codes it answers.
 */
package standin.bank;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class BankServer {
	private final Map<String, Telegram> telegrams = new HashMap<String, Telegram>();
	private final AtomicInteger sessions = new AtomicInteger();
	private final HttpServer http;
	public final Bank bank = new Bank();

	private BankServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::serve);
		// each part registers its telegram codes here
		CoreTelegrams.register(this);
		SecurityTelegrams.register(this);
		InfoTelegrams.register(this);
		AccountTelegrams.register(this);
		FundTelegrams.register(this);
		PaymentTelegrams.register(this);
		HospitalTelegrams.register(this, http);
		WebPages.register(this, http);
	}

	/** Starts a server on that port of 127.0.0.1 (0: any free port). */
	public static BankServer start(int port) throws IOException {
		BankServer server = new BankServer(port);
		server.http.start();
		return server;
	}

	/** The address that the app posts its telegrams to. */
	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/NMobileBank/request/send.do";
	}

	public void stop() {
		http.stop(0);
	}

	/** Answers the telegram code (lower case, e.g. "f1000101") with that handler. */
	public void register(String code, Telegram telegram) {
		telegrams.put(code.toLowerCase(), telegram);
	}

	private void serve(HttpExchange exchange) throws IOException {
		String reply;
		try {
			Request request = parse(readAll(exchange.getRequestBody()), exchange.getRequestHeaders().getFirst("Cookie"));
			reply = answer(request);
		} catch (Exception e) {
			reply = fatalError("Server錯誤:" + e.getMessage());
		}
		String cookie = exchange.getRequestHeaders().getFirst("Cookie");
		if (cookie == null || !cookie.contains("JSESSIONID=S")) {
			exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=S" + sessions.incrementAndGet() + "; Path=/");
		}
		byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	String answer(Request request) {
		Telegram telegram = telegrams.get(request.code);
		if (telegram == null) {
			return failure("ERR99999", "未支援的電文 " + request.code);
		}
		try {
			String datasets;
			synchronized (bank) {
				datasets = telegram.answer(request, bank);
			}
			return "<MNBResponse><header><responseTime>" + now() + "</responseTime></header><datasets>"
					+ datasets + "</datasets></MNBResponse>";
		} catch (Telegram.Refusal refusal) {
			return failure(refusal.code, refusal.getMessage());
		}
	}

	static Request parse(byte[] xml, String cookie) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Element root = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml)).getDocumentElement();
		Element header = Request.elements(root, "reqHeader").get(0);
		Element body = Request.elements(root, "body").get(0);
		String type = body.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "type");
		String code = type.endsWith("BodyType") ? type.substring(0, type.length() - "BodyType".length())
				: root.getNamespaceURI().substring(root.getNamespaceURI().lastIndexOf('/') + 1);
		return new Request(code.toLowerCase(), header, body, cookie);
	}

	/** A refusal as ResponseParser reads it: rc -1, the message and the error code. */
	public static String failure(String code, String message) {
		return "<MNBResponse><failure><debugMessage>" + escape(message) + "</debugMessage><codeFromHost>"
				+ escape(code) + "</codeFromHost></failure></MNBResponse>";
	}

	public static String fatalError(String message) {
		return "<fatalError><debugMessage>" + escape(message) + "</debugMessage></fatalError>";
	}

	/** Text made safe for an element's content. */
	public static String escape(String text) {
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** One element with escaped text. */
	public static String element(String name, Object text) {
		return "<" + name + ">" + escape(String.valueOf(text)) + "</" + name + ">";
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(new Date());
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	/** Runs the server alone: java standin.bank.BankServer [port]. */
	public static void main(String[] args) throws IOException {
		BankServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println(server.url());
	}
}
