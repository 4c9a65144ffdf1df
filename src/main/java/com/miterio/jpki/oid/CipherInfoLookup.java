package com.miterio.jpki.oid;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.HashMap;

/**
 * The OID registry: dotted form to name and back, and OBJECT IDENTIFIER content octets.
 */
public final class CipherInfoLookup {
	/**
	 * Dotted form to CipherInfo. It is filled only in the static initializer and only read
	 * afterwards.
	 */
	private static final HashMap byId = new HashMap();
	/**
	 * Upper-cased name to CipherInfo, including aliases.
	 */
	private static final HashMap byName = new HashMap();

	static {
		// distinguished name attributes
		register("2.5.4.3", "CN");
		register("2.5.4.4", "SURNAME");
		register("2.5.4.5", "SERIALNUMBER");
		register("2.5.4.6", "C");
		register("2.5.4.7", "L");
		register("2.5.4.8", "ST");
		register("2.5.4.9", "STREET");
		register("2.5.4.10", "O");
		register("2.5.4.11", "OU");
		register("2.5.4.12", "T");
		register("2.5.4.42", "GIVENNAME");
		register("2.5.4.43", "INITIALS");
		register("2.5.4.44", "GENERATION");
		register("2.5.4.46", "DNQ");
		register("2.5.4.65", "PSEUDONYM");
		register("0.9.2342.19200300.100.1.25", "DC");
		register("0.9.2342.19200300.100.1.1", "UID");
		register("1.2.840.113549.1.9.1", "EMAILADDRESS");
		// Each alias must follow the register call for its identifier, because alias looks the
		// identifier up in byId.
		alias("E", "1.2.840.113549.1.9.1");
		alias("SN", "2.5.4.4");
		// algorithms
		register("1.2.840.113549.1.1.1", "RSA");
		register("1.2.840.113549.1.1.2", "MD2withRSA");
		register("1.2.840.113549.1.1.4", "MD5withRSA");
		register("1.2.840.113549.1.1.5", "SHA1withRSA");
		register("1.2.840.113549.1.1.11", "SHA256withRSA");
		register("1.2.840.113549.1.1.12", "SHA384withRSA");
		register("1.2.840.113549.1.1.13", "SHA512withRSA");
		register("1.3.14.3.2.26", "SHA1");
		register("2.16.840.1.101.3.4.2.1", "SHA-256");
		register("2.16.840.1.101.3.4.2.2", "SHA-384");
		register("2.16.840.1.101.3.4.2.3", "SHA-512");
		register("1.2.840.113549.2.2", "MD2");
		register("1.2.840.113549.2.5", "MD5");
		register("1.2.840.113549.2.7", "HmacSHA1");
		register("1.3.14.3.2.7", "DES-CBC");
		register("1.2.840.113549.3.7", "DES-EDE3-CBC");
		register("1.2.840.113549.1.5.3", "PBEWithMD5AndDES");
		register("1.2.840.113549.1.5.10", "PBEWithSHA1AndDES");
		register("1.2.840.113549.1.5.12", "PBKDF2");
		register("1.2.840.113549.1.5.13", "PBES2");
		register("1.2.840.113549.1.12.1.3", "PBEWithSHA1And3DES");
		// PKCS#7, PKCS#9, PKCS#12
		register("1.2.840.113549.1.7.1", "data");
		register("1.2.840.113549.1.7.2", "signedData");
		register("1.2.840.113549.1.7.3", "envelopedData");
		register("1.2.840.113549.1.7.5", "digestedData");
		register("1.2.840.113549.1.7.6", "encryptedData");
		register("1.2.840.113549.1.9.3", "contentType");
		register("1.2.840.113549.1.9.4", "messageDigest");
		register("1.2.840.113549.1.9.5", "signingTime");
		register("1.2.840.113549.1.9.14", "extensionRequest");
		register("1.2.840.113549.1.9.20", "friendlyName");
		register("1.2.840.113549.1.9.21", "localKeyID");
		register("1.2.840.113549.1.9.22.1", "x509Certificate");
		register("1.2.840.113549.1.12.10.1.1", "keyBag");
		register("1.2.840.113549.1.12.10.1.2", "pkcs8ShroudedKeyBag");
		register("1.2.840.113549.1.12.10.1.3", "certBag");
		// certificate extensions and purposes
		register("2.5.29.9", "subjectDirectoryAttributes");
		register("2.5.29.14", "subjectKeyIdentifier");
		register("2.5.29.15", "keyUsage");
		register("2.5.29.16", "privateKeyUsagePeriod");
		register("2.5.29.17", "subjectAltName");
		register("2.5.29.19", "basicConstraints");
		register("2.5.29.20", "cRLNumber");
		register("2.5.29.21", "reasonCode");
		register("2.5.29.31", "cRLDistributionPoints");
		register("2.5.29.32", "certificatePolicies");
		register("2.5.29.35", "authorityKeyIdentifier");
		register("2.5.29.37", "extKeyUsage");
		register("1.3.6.1.5.5.7.1.1", "authorityInfoAccess");
		register("1.3.6.1.5.5.7.3.1", "serverAuth");
		register("1.3.6.1.5.5.7.3.2", "clientAuth");
		register("1.3.6.1.5.5.7.3.3", "codeSigning");
		register("1.3.6.1.5.5.7.3.4", "emailProtection");
		register("1.3.6.1.5.5.7.3.8", "timeStamping");
		register("1.3.6.1.5.5.7.2.1", "cps");
		register("1.3.6.1.5.5.7.2.2", "unotice");
		register("2.16.840.1.113730.1.1", "netscapeCertType");
	}

	private CipherInfoLookup() {
	}

	private static void register(String id, String name) {
		CipherInfo info = new CipherInfo(id, name);
		byId.put(id, info);
		// Names are keyed upper-case, so name lookup ignores case; a later name with the same
		// upper-cased form replaces an earlier one.
		byName.put(name.toUpperCase(), info);
	}

	private static void alias(String name, String id) {
		// Maps an extra name to the existing instance, which keeps its registered name.
		byName.put(name.toUpperCase(), byId.get(id));
	}

	/** By dotted form (any well-formed OID) or by registered name; null when neither. */
	public static CipherInfo lookup(String oidOrName) {
		// The dotted form is tried first, so a well-formed OID string never resolves as a name.
		CipherInfo info = forOid(oidOrName);
		return info != null ? info : forName(oidOrName);
	}

	/** From OBJECT IDENTIFIER content octets. */
	public static CipherInfo lookup(byte[] content) {
		return forOid(toDotted(content));
	}

	public static CipherInfo forOid(String oid) {
		// Requires at least two arcs and a first arc of 0 to 2; anything else is treated as not an
		// OID.
		if (oid == null || !oid.matches("[0-2](\\.[0-9]+)+")) {
			return null;
		}
		CipherInfo info = (CipherInfo) byId.get(oid);
		// A well-formed but unregistered identifier gets a new nameless instance on each call.
		return info != null ? info : new CipherInfo(oid, null);
	}

	public static CipherInfo forName(String name) {
		return name == null ? null : (CipherInfo) byName.get(name.toUpperCase());
	}

	static byte[] toContent(String id) {
		String[] arcs = id.split("\\.");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		writeArc(out, new BigInteger(arcs[0]).multiply(BigInteger.valueOf(40)).add(new BigInteger(arcs[1])));
		for (int i = 2; i < arcs.length; i++) {
			writeArc(out, new BigInteger(arcs[i]));
		}
		return out.toByteArray();
	}

	private static void writeArc(ByteArrayOutputStream out, BigInteger arc) {
		// Zero still needs one octet, so a bitLength of 0 counts as 1.
		int bits = Math.max(arc.bitLength(), 1);
		// Starts at the highest 7-bit group, e.g. 840 (10 bits) gives shifts 7 then 0 and octets
		// 86 48; all but the last octet have the high bit set.
		for (int shift = (bits - 1) / 7 * 7; shift >= 0; shift -= 7) {
			int digit = arc.shiftRight(shift).intValue() & 0x7f;
			out.write(shift > 0 ? digit | 0x80 : digit);
		}
	}

	/** Dotted form of OBJECT IDENTIFIER content octets; IllegalArgumentException if malformed. */
	static String toDotted(byte[] content) {
		// Empty content, or a last octet with the continuation bit still set, is malformed.
		if (content.length == 0 || (content[content.length - 1] & 0x80) != 0) {
			throw new IllegalArgumentException("object identifier content incorrect");
		}
		StringBuilder s = new StringBuilder();
		BigInteger arc = BigInteger.ZERO;
		boolean first = true;
		for (int i = 0; i < content.length; i++) {
			// BigInteger holds arcs of any size without overflow.
			arc = arc.shiftLeft(7).or(BigInteger.valueOf(content[i] & 0x7f));
			if ((content[i] & 0x80) == 0) {
				if (first) {
					// The first subidentifier packs two arcs: below 40 gives 0.x, below 80 gives
					// 1.x, otherwise 2.(n-80); e.g. 85 gives 2.5.
					int top = arc.compareTo(BigInteger.valueOf(80)) >= 0 ? 2 : arc.intValue() / 40;
					s.append(top).append('.').append(arc.subtract(BigInteger.valueOf(40L * top)));
					first = false;
				} else {
					s.append('.').append(arc);
				}
				arc = BigInteger.ZERO;
			}
		}
		return s.toString();
	}
}
