/*
 * Stand-in for the bank's telegram server (which can't be had): the telegrams of the start, the
 * login and the certificates. Answers are computed from the request and
 * the bank's state; the server's certificate and its signing key are made at start.
 */
package standin.bank;

import static standin.bank.BankServer.element;

import com.miterio.codec.Base64Utils;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.BitString;
import com.miterio.jpki.asn1.ConstructedObject;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.asn1.UTCTime;
import com.miterio.jpki.name.DistinguishedName;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.x509.AlgorithmIdentifier;
import com.miterio.jpki.x509.SubjectPublicKeyInfo;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;

import org.w3c.dom.Element;

public final class CoreTelegrams {
	/** The news of the splash (FB000601). */
	public String newsNo = "N0001";
	public String newsSubject = "系統公告";
	public String newsBody = "本行行動網銀服務時間調整，敬請見諒。";
	/** The newest app version; an older app gets the version reminder (F1000103 verRemind). */
	public String latestAppVersion = "1.0";
	/** Whether mobile banking is enabled for the customer (F1000101 isMobileFlag, FG000501). */
	public boolean mobileEnabled = true;
	/** The password was last changed over a year ago (F1000101 warnMsg 4306, F1000104). */
	public boolean passwordOld = false;
	/** The password was reset at a branch and must be changed at login (F1000101 warnMsg 4002, FG000101). */
	public boolean passwordReset = false;
	/** The password the customer got at the counter to apply for a certificate (FD000102). */
	public String certApplyPassword = "123456";
	/** The banners: id, page on this server and colour of the plain image FB000503 makes. */
	public final Map<String, String[]> banners = new LinkedHashMap<String, String[]>();
	/**
	 * The common names the customer applied for at a branch; the app then applies with a CSR. One
	 * with no certificate issued yet makes the login offer its download (F1000101 userCode M005).
	 */
	public final List<String> appliedAtBranch = new ArrayList<String>();
	/** The customer's certificates, by common name: serial number (hex). */
	public final Map<String, String> certificates = new LinkedHashMap<String, String>();
	/** Failed logins in a row; the fifth locks the login. */
	public int loginFailures;

	private final KeyPair serverKey;
	private final String serverCertificate;
	int nextSerial = 0x1001;
	private int nextSession = 1;

	private CoreTelegrams() throws Exception {
		banners.put("B001", new String[] { "/banner/B001.html", "1E5AA8" });
		banners.put("B002", new String[] { "/banner/B002.html", "2E8B3A" });
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		serverKey = generator.generateKeyPair();
		byte[] name = new DistinguishedName("CN=MNB Server,O=Bank,C=TW").getEncoded();
		serverCertificate = Base64Utils.encode(certificate(name, name,
				new SubjectPublicKeyInfo(serverKey.getPublic()).getEncoded(), BigInteger.ONE));
		// the app encrypts the transaction passwords with this certificate too (its push key)
		SecurityTelegrams.decrypt = this::decrypt;
	}

	/** Text the app encrypted with the server certificate (CGUtils.CertEncrypt), or null. */
	private String decrypt(String sent) {
		try {
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.DECRYPT_MODE, serverKey.getPrivate());
			return new String(cipher.doFinal(Base64Utils.decode(sent)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}

	/** The state of the core telegrams of that server. */
	public static CoreTelegrams of(BankServer server) {
		return STATES.get(server);
	}

	private static final Map<BankServer, CoreTelegrams> STATES = new java.util.WeakHashMap<BankServer, CoreTelegrams>();

	public static void register(final BankServer server) {
		final CoreTelegrams core;
		try {
			core = new CoreTelegrams();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		STATES.put(server, core);
		SecurityTelegrams.of(server.bank).certificates = core.certificates;

		server.register("fb000601", (req, bank) -> element("newsNo", core.newsNo) + element("newsSubject", core.newsSubject)
				+ element("newsBody", core.newsBody));
		server.register("f1000103", (req, bank) -> core.settings(req, server));
		server.register("fb000503", (req, bank) -> core.banners(req));
		server.register("f1000100", (req, bank) -> {
			if (!Bank.CUST_ID.equals(req.field("custId"))) {
				throw new Telegram.Refusal("ERR10101", "身分證字號錯誤");
			}
			return element("mbUrl", server.url());
		});
		server.register("f1000102", (req, bank) -> core.serverCertificate);
		server.register("f1000101", (req, bank) -> core.login(req, bank));
		server.register("f1000104", (req, bank) -> {
			bank.checkSession(req);
			core.passwordOld = false;
			return element("result", "0");
		});
		server.register("fg000501", (req, bank) -> {
			if (!Bank.CUST_ID.equals(req.field("custId"))) {
				return element("result", "1");
			}
			core.mobileEnabled = true;
			return element("result", "0");
		});
		server.register("f1000201", (req, bank) -> {
			bank.checkSession(req);
			boolean known = core.certificates.containsKey(req.field("certCN"));
			return element("validateResult", known ? "0" : "1");
		});
		server.register("fd000101", (req, bank) -> {
			bank.checkSession(req);
			StringBuilder details = new StringBuilder("<details>");
			for (String cn : core.appliedAtBranch) {
				details.append(element("detail", cn));
			}
			return details.append("</details>").toString();
		});
		server.register("fd000102", (req, bank) -> core.issue(req, bank));
		server.register("fd000401", (req, bank) -> {
			bank.checkSession(req);
			String serial = core.certificates.get(req.field("certCN"));
			if (serial == null || !serial.equalsIgnoreCase(req.field("certSN"))) {
				return element("logResult", "1");
			}
			core.certificates.remove(req.field("certCN"));
			return element("logResult", "0");
		});
	}

	/** F1000103: the version reminder, the links and flags, and the banner list. */
	private String settings(Request req, BankServer server) {
		String appVersion = req.header("appVersion");
		String remind = compareVersions(appVersion, latestAppVersion) < 0 ? "1" : "0";
		StringBuilder out = new StringBuilder();
		// the notice pages the screens link to, on this server
		String site = server.url().substring(0, server.url().indexOf("/NMobileBank/"));
		String pages = site + "/mnb/";
		out.append(element("verRemind", remind)).append(element("custServiceTel", "0800-000-123"))
				.append(element("firstUse", pages + "02.html"))
				.append(element("notApplyUrl", pages + "01.html"))
				.append(element("JB_CHECK_FLAG", "N")).append(element("VIRUS_CHECK_FLAG", "N"))
				.append(element("NTD_CD_FLAG", "Y")).append(element("FRGNEX_TRNS_FLAG", "Y"))
				.append(element("NTUH_TRNS_FLAG", "Y"));
		for (int i = 1; i <= 4; i++) {
			out.append(element("MSG_F5000103_" + i + "_URL", pages + "F5000103_" + i + ".html"));
		}
		for (String page : new String[] {"EBILL", "FUND10", "FUND12", "FUND_MOPS", "HIGH_YIELD",
				"MSG_F5000104_1", "MSG_F6000301_1", "MSG_F6000301_2", "MSG_F6000403_1", "CLINIC_ONLINE", "REG_QUERY", "REG",
				"EXMP_F7000201", "EXMP_F7000301", "EXMP_F7000501", "EXMP_F7000601", "EXMP_F7000701", "EXMP_F7001001"}) {
			out.append(element(page + "_URL", pages + page.toLowerCase() + ".html"));
		}
		out.append(element("HIGH_YIELD_URL2", pages + "high_yield2.html"));
		// the app puts the fund's code at the end
		out.append(element("FUND_CHNL_URL", pages + "fund_chnl.html?fundCode="));
		// the fund transfer and FX time-deposit flags, the small-amount purchase's debit days and how many a customer picks
		out.append(element("FRGNEX_CD_FLAG", "Y")).append(element("FUND_TRNS_FLAG", "Y"))
				.append(element("cPayDay", "6,16,26")).append(element("fPayDay", "8,18,28")).append(element("maxPayDate", "5"));
		out.append(element("FUND_URL", pages + "fund.html"));
		for (int i = 1; i <= 9; i++) {
			out.append(element("FUND0" + i + "_URL", pages + "fund0" + i + ".html"));
		}
		out.append("<BannerDetails>");
		for (Map.Entry<String, String[]> banner : banners.entrySet()) {
			out.append("<detail>").append(element("BANNER_ID", banner.getKey()))
					.append(element("BANNER_URL", site + banner.getValue()[0])).append("</detail>");
		}
		return out.append("</BannerDetails>").toString();
	}

	/** FB000503: a plain PNG in the banner's colour for each asked id that exists. */
	private String banners(Request req) {
		StringBuilder out = new StringBuilder("<BannerDetails>");
		for (Element id : req.all("BANNER_ID")) {
			String[] banner = banners.get(id.getTextContent().trim());
			if (banner != null) {
				out.append("<detail>").append(element("BANNER_ID", id.getTextContent().trim()))
						.append(element("BANNER_IMG", Base64Utils.encode(png(160, 40, Integer.parseInt(banner[1], 16)))))
						.append(element("IMG_TYPE", "png")).append("</detail>");
			}
		}
		return out.append("</BannerDetails>").toString();
	}

	/** F1000101: the customer, the user id and the password the app encrypted with the server certificate. */
	private String login(Request req, Bank bank) throws Telegram.Refusal {
		if (loginFailures >= 5) {
			throw new Telegram.Refusal("ERR10105", "密碼錯誤已達5次，請洽本行營業單位辦理密碼重設");
		}
		String password = decrypt(req.field("password"));
		// the user id and password as the customer last changed them (FG000201, FG000101)
		PaymentTelegrams.State settings = PaymentTelegrams.state(bank);
		boolean good = Bank.CUST_ID.equals(req.field("custId")) && settings.connId.equalsIgnoreCase(req.field("userId"))
				&& settings.connPassword.equals(password);
		StringBuilder out = new StringBuilder(element("validateResult", good ? "0" : "1"));
		out.append(element("isMobileFlag", mobileEnabled ? "1" : "0"));
		if (good) {
			loginFailures = 0;
			bank.sessionId = "S" + (nextSession++);
			bank.lastUse = bank.clock.getAsLong();
			out.append(element("sessionId", bank.sessionId));
		} else {
			loginFailures++;
			out.append(element("sessionId", ""));
		}
		if (good) {
			out.append(SecurityTelegrams.of(bank).loginFields(!certificates.isEmpty()));
		}
		// the customer has applied for bill payment, for agreeing transfer-in accounts online and has
		// agreed (and non-agreed) transfer-out accounts
		out.append(element("isNonSet", "2")).append(element("isTax", good ? "1" : "0")).append(element("isAAcct", good ? "1" : "0"))
				.append(element("isNAAcct", good ? "1" : "0")).append(element("isOlnATrnsInAcct", good ? "1" : "0")).append(element("userCode", good && pendingApplication() ? "M005" : "")).append(element("cnEndDate", ""))
				.append(element("custId", Bank.CUST_ID)).append(element("warnMsg", passwordReset ? "4002" : passwordOld ? "4306" : ""));
		return out.toString();
	}

	/** Whether a certificate applied for at a branch still waits to be downloaded. */
	private boolean pendingApplication() {
		for (String cn : appliedAtBranch) {
			if (!certificates.containsKey(cn)) {
				return true;
			}
		}
		return false;
	}

	/** FD000102: signs the app's two CSRs into certificates under the asked common name. */
	private String issue(Request req, Bank bank) throws Telegram.Refusal {
		bank.checkSession(req);
		if (!certApplyPassword.equals(req.field("certAplyPswd"))) {
			throw new Telegram.Refusal("ERR90010", "憑證申請密碼錯誤");
		}
		String cn = req.field("certCN");
		if (!appliedAtBranch.contains(cn)) {
			throw new Telegram.Refusal("ERR90011", "憑證名稱錯誤");
		}
		try {
			BigInteger serial = BigInteger.valueOf(nextSerial++);
			String sign = Base64Utils.encode(fromCsr(req.field("signCSR"), serial));
			String enc = Base64Utils.encode(fromCsr(req.field("encCSR"), BigInteger.valueOf(nextSerial++)));
			certificates.put(cn, serial.toString(16).toUpperCase());
			return element("signCertData", sign) + element("encCertData", enc);
		} catch (Exception e) {
			throw new Telegram.Refusal("ERR90012", "憑證請求格式錯誤");
		}
	}

	/** A certificate for the CSR's subject and key, issued by the server certificate. */
	byte[] fromCsr(String csrText, BigInteger serial) throws Exception {
		ConstructedObject request = new ConstructedObject(new Asn1Parser(Base64Utils.decode(csrText)));
		ConstructedObject info = (ConstructedObject) request.getChild(0);
		byte[] issuer = new DistinguishedName("CN=MNB Server,O=Bank,C=TW").getEncoded();
		return certificate(issuer, info.getChild(1).getEncoded(), info.getChild(2).getEncoded(), serial);
	}

	/** A v3 certificate valid for a year from now, signed with the server's key. */
	private byte[] certificate(byte[] issuer, byte[] subject, byte[] publicKeyInfo, BigInteger serial) throws Exception {
		byte[] algorithm = new AlgorithmIdentifier(CipherInfoLookup.lookup("1.2.840.113549.1.1.11")).getEncoded();
		long now = System.currentTimeMillis();
		byte[] tbs = sequence(new ConstructedObject(new Identifier(128, true, 0), new Asn1Integer(2).getEncoded()).getEncoded(),
				new Asn1Integer(serial).getEncoded(), algorithm, issuer,
				sequence(new UTCTime(new Date(now - 86400000L)).getEncoded(), new UTCTime(new Date(now + 365L * 86400000L)).getEncoded()),
				subject, publicKeyInfo);
		Signature signature = Signature.getInstance("SHA256withRSA");
		signature.initSign(serverKey.getPrivate());
		signature.update(tbs);
		return sequence(tbs, algorithm, new BitString(signature.sign(), 0).getEncoded());
	}

	private static byte[] sequence(byte[]... parts) {
		ByteArrayOutputStream content = new ByteArrayOutputStream();
		for (byte[] part : parts) {
			content.write(part, 0, part.length);
		}
		return new ConstructedObject(Asn1AbstractSequence.TAG, content.toByteArray()).getEncoded();
	}

	/** -1, 0 or 1 as version a ("1.2.3") is below, equal to or above b. */
	static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
			if (p != q) {
				return p < q ? -1 : 1;
			}
		}
		return 0;
	}

	private static int number(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** A plain PNG of one colour (RGB). */
	static byte[] png(int width, int height, int rgb) {
		byte[] raw = new byte[height * (1 + width * 3)];
		for (int y = 0, i = 0; y < height; y++) {
			raw[i++] = 0;
			for (int x = 0; x < width; x++) {
				raw[i++] = (byte) (rgb >> 16);
				raw[i++] = (byte) (rgb >> 8);
				raw[i++] = (byte) rgb;
			}
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw);
		deflater.finish();
		ByteArrayOutputStream idat = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		while (!deflater.finished()) {
			idat.write(buffer, 0, deflater.deflate(buffer));
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' }, 0, 8);
		byte[] header = { 0, 0, 0, 0, 0, 0, 0, 0, 8, 2, 0, 0, 0 };
		put(header, 0, width);
		put(header, 4, height);
		chunk(out, "IHDR", header);
		chunk(out, "IDAT", idat.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
		byte[] length = new byte[4];
		put(length, 0, data.length);
		out.write(length, 0, 4);
		byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
		out.write(typeBytes, 0, 4);
		out.write(data, 0, data.length);
		CRC32 crc = new CRC32();
		crc.update(typeBytes);
		crc.update(data);
		byte[] sum = new byte[4];
		put(sum, 0, (int) crc.getValue());
		out.write(sum, 0, 4);
	}

	private static void put(byte[] bytes, int at, int value) {
		bytes[at] = (byte) (value >>> 24);
		bytes[at + 1] = (byte) (value >>> 16);
		bytes[at + 2] = (byte) (value >>> 8);
		bytes[at + 3] = (byte) value;
	}
}
