/*
 * Stand-in for the bank's telegram server (which can't be had): the security services (OTP apply
 * and change, device binding, SSL transfer password change, transfer security type change), the
 * OTP that F1000105 issues (printed on standard output, as the SMS would bring it), and the check
 * of the SSL password or OTP that a confirmed transaction carries in its header.
 */
package standin.bank;

import static standin.bank.BankServer.element;

import java.security.SecureRandom;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

/** The customer's security state, one per {@link Bank}. */
public final class SecurityTelegrams {
	/** BoundID: "1" not bound, "2" key issued but not enabled, "3" offered at login, "4" bound. */
	public String boundId = "1";
	/** SSLID: "2" means the SSL transfer password must be changed at the next login. */
	public String sslId = "1";
	/** OTPID: "2" once the OTP service is applied for. */
	public String otpId = "1";
	/**
	 * The security types the customer uses besides the certificate (SSL "1", OTP "3"), and the
	 * default one (DefAuthType); the login's AuthType adds the certificate ("2") while the customer
	 * holds one.
	 */
	public String authType = "1";
	public String defAuthType = "1";
	public String sslPassword = "ssl12345";
	public String phone = "";
	public String email = "user01@example.com";
	/** The key that F1000106 issued, and the device name bound with it. */
	public String deviceKey = "";
	public String deviceName = "";
	/** The customer's certificates, by common name: serial number (hex), as CoreTelegrams issues them. */
	Map<String, String> certificates;
	/** Seconds an OTP stays valid. */
	public int otpSeconds = 180;
	String otpCode;
	String otpToken;
	long otpExpires;

	/**
	 * Turns a password the app encrypted with the session push key back into text; whoever holds
	 * the push key's private key (the login) sets it. Until then values are taken as sent.
	 */
	public static UnaryOperator<String> decrypt = UnaryOperator.identity();

	private static final Map<Bank, SecurityTelegrams> STATES = new IdentityHashMap<Bank, SecurityTelegrams>();
	private static final SecureRandom RANDOM = new SecureRandom();

	/** The security state of that bank. */
	public static synchronized SecurityTelegrams of(Bank bank) {
		SecurityTelegrams state = STATES.get(bank);
		if (state == null) {
			state = new SecurityTelegrams();
			STATES.put(bank, state);
		}
		return state;
	}

	public static void register(BankServer server) {
		server.register("f1000105", (req, bank) -> of(bank).issueOtp(req, bank));
		server.register("f1000106", (req, bank) -> of(bank).issueDeviceKey(req, bank));
		server.register("f1000107", (req, bank) -> of(bank).bindDevice(req, bank));
		server.register("f1000108", (req, bank) -> of(bank).applyOtp(req, bank));
		server.register("fg000601", (req, bank) -> of(bank).changeSslPassword(req, bank));
		server.register("fg000602", (req, bank) -> of(bank).changeSecurityType(req, bank));
	}

	/**
	 * The security fields of a good login's F1000101 reply; AuthType lists the types held, the
	 * certificate ("2") when the customer holds one that FD000102 issued.
	 */
	public String loginFields(boolean certificate) {
		StringBuilder types = new StringBuilder();
		for (String code : new String[] { "1", "2", "3" }) {
			if ("2".equals(code) ? certificate : authType.contains(code)) {
				types.append(types.length() > 0 ? "," : "").append(code);
			}
		}
		StringBuilder out = new StringBuilder();
		out.append(element("BoundID", boundId)).append(element("SSLID", sslId)).append(element("OTPID", otpId))
				.append(element("DefAuthType", defAuthType)).append(element("AuthType", types))
				.append(element("email", email));
		out.append("<OtpCustInfo>").append(element("PhoneNo", phone)).append(element("Email", email))
				.append("</OtpCustInfo>");
		out.append("<OtpSttsInfo>").append(element("AuthStatus", "0")).append(element("PwdStatus", "0"))
				.append("</OtpSttsInfo>");
		out.append("<CategorySecuritys>");
		for (int category = 1; category <= 9; category++) {
			out.append("<CategorySecurity>").append(element("CategoryId", category))
					.append(element("DtxisSecurityOpen", "1,2,3")).append(element("NdtxisSecurityOpen", "2,3"))
					.append("</CategorySecurity>");
		}
		return out.append("</CategorySecuritys>").toString();
	}

	/** F1000108: applies for (action 1) or changes (action 2) the OTP service. */
	private String applyOtp(Request req, Bank bank) throws Telegram.Refusal {
		String action = req.field("action");
		String newPhone = req.field("phone");
		String newEmail = req.field("email");
		if (!newPhone.matches("09\\d{8}")) {
			throw new Telegram.Refusal("ERR10801", "手機號碼格式錯誤");
		}
		if ("1".equals(action)) {
			if ("2".equals(otpId)) {
				throw new Telegram.Refusal("ERR10802", "已申請OTP服務");
			}
			otpId = "2";
			if (!authType.contains("3")) {
				authType = authType.isEmpty() ? "3" : authType + ",3";
			}
		} else if (!"2".equals(action) || !"2".equals(otpId)) {
			throw new Telegram.Refusal("ERR10803", "尚未申請OTP服務");
		}
		phone = newPhone;
		email = newEmail;
		return element("result", "0");
	}

	/** F1000106: checks the customer's password and issues a device authorisation key. */
	private String issueDeviceKey(Request req, Bank bank) throws Telegram.Refusal {
		if (!"2".equals(otpId)) {
			throw new Telegram.Refusal("ERR10601", "尚未申請OTP服務");
		}
		if (!Bank.PASSWORD.equals(decrypt.apply(req.field("password")).trim())) {
			throw new Telegram.Refusal("ERR10602", "密碼錯誤");
		}
		deviceKey = String.format("%08d", RANDOM.nextInt(100000000));
		boundId = "2";
		return element("result", "0") + element("OtpIdentity", deviceKey);
	}

	/** F1000107: binds the device that shows the issued key; the binding state becomes "4". */
	private String bindDevice(Request req, Bank bank) throws Telegram.Refusal {
		if (deviceKey.isEmpty()) {
			throw new Telegram.Refusal("ERR10702", "尚未取得裝置認證授權碼");
		}
		if (!deviceKey.equals(req.field("OtpIdentity"))) {
			throw new Telegram.Refusal("ERR10701", "裝置認證授權碼錯誤");
		}
		deviceName = req.field("commonName");
		boundId = "4";
		return element("result", "0");
	}

	/** FG000601: changes the SSL transfer password. */
	private String changeSslPassword(Request req, Bank bank) throws Telegram.Refusal {
		String oldPassword = decrypt.apply(req.field("oldConnPswd")).trim();
		String newPassword = decrypt.apply(req.field("newConnPswd")).trim();
		if (!sslPassword.equals(oldPassword)) {
			throw new Telegram.Refusal("ERR60101", "SSL轉帳密碼錯誤");
		}
		if (newPassword.length() < 8 || newPassword.length() > 16 || !newPassword.matches(".*[A-Za-z].*")
				|| newPassword.equals(oldPassword)) {
			throw new Telegram.Refusal("ERR60102", "新密碼不符規則");
		}
		sslPassword = newPassword;
		sslId = "1";
		return element("result", "0");
	}

	/** FG000602: the transfer security types the customer uses; OTP only once it is applied for. */
	private String changeSecurityType(Request req, Bank bank) throws Telegram.Refusal {
		String type = req.field("AuthType");
		if (!type.matches("[123](,[123])*")) {
			throw new Telegram.Refusal("ERR60201", "轉帳機制錯誤");
		}
		if (type.contains("3") && !"2".equals(otpId)) {
			throw new Telegram.Refusal("ERR60202", "尚未申請OTP服務");
		}
		authType = type;
		return element("result", "0") + element("AuthType", type);
	}

	/**
	 * F1000105: issues a 6-digit OTP for the transaction named in fnctId, bound to a fresh access
	 * token and check code; the code goes out on standard output as the SMS would.
	 */
	private String issueOtp(Request req, Bank bank) throws Telegram.Refusal {
		if (!"4".equals(boundId)) {
			throw new Telegram.Refusal("ERR10501", "裝置尚未綁定");
		}
		otpCode = String.format("%06d", RANDOM.nextInt(1000000));
		otpToken = Long.toHexString(RANDOM.nextLong());
		otpExpires = System.currentTimeMillis() + otpSeconds * 1000L;
		String checkCode = String.format("%04d", RANDOM.nextInt(10000));
		System.out.println("SMS to " + phone + ": OTP " + otpCode + " (check code " + checkCode + ", "
				+ req.field("fnctId") + ")");
		return element("result", "0") + element("accessToken", otpToken) + element("checkCode", checkCode)
				+ element("OTP_SEC", otpSeconds);
	}

	/** The OTP that F1000105 issued last, or null: what the customer reads from the SMS. */
	public String lastOtp() {
		return otpCode;
	}

	/**
	 * The check a transaction's handler runs first: by the header's SecurityType, the SSL transfer
	 * password ("1") or the OTP with its access token ("3"), each used once and before it expires.
	 * A certificate-signed request ("2") carries no password but its signature, with the common name
	 * and serial number of a certificate that FD000102 issued.
	 */
	public void check(Request req) throws Telegram.Refusal {
		String type = req.header("SecurityType");
		if ("2".equals(type)) {
			if (req.header("signature").isEmpty() || !req.header("certSN").equalsIgnoreCase(certificates.get(req.header("cn")))) {
				throw new Telegram.Refusal("ERR00105", "憑證簽章錯誤");
			}
			return;
		}
		String password = decrypt.apply(req.header("SecurityPassword")).trim();
		if ("1".equals(type)) {
			if (!sslPassword.equals(password)) {
				throw new Telegram.Refusal("ERR00101", "SSL轉帳密碼錯誤");
			}
		} else if ("3".equals(type)) {
			if (otpToken == null || !otpToken.equals(req.header("Acctoken"))) {
				throw new Telegram.Refusal("ERR00102", "OTP交易序號錯誤");
			}
			if (System.currentTimeMillis() > otpExpires) {
				otpToken = null;
				throw new Telegram.Refusal("ERR00103", "OTP已逾時，請重新交易");
			}
			if (!password.equals(otpCode)) {
				throw new Telegram.Refusal("ERR00104", "OTP密碼錯誤");
			}
			otpToken = null;
		} else {
			throw new Telegram.Refusal("ERR00106", "請選擇安控機制");
		}
	}
}
