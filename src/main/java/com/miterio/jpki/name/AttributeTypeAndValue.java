/*
 * Represents one attribute type paired with one value, built either by decoding ASN.1 in
 * decodeContent or by parsing a type=value text fragment under one of the format codes 0, 1 or 2.
 * It is turned back into text by formatValue or into ASN.1 by encodeContent. Text parsing resolves
 * the type through the OID_TYPES table and unescapes the value before choosing a PrintableString
 * or a BMPString; the static block fills that table once, with each type under both its id and its
 * name. A decoded BitString value sets hexEncoded, which makes getStringValue return null and
 * makes formatValue print a '#' hex dump.
 */
package com.miterio.jpki.name;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.ASN1String;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ObjectIdentifier;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Asn1PrintableString;
import com.miterio.jpki.asn1.BMPString;
import com.miterio.jpki.asn1.BitString;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.asn1.UTF8String;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;

import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;


public final class AttributeTypeAndValue extends Asn1AbstractSequence {
	private static final long serialVersionUid = -9223372036449236988L;

	/**
	 * Never assigned, so it holds 0; code 0 is the only format that prefixes unregistered types
	 * with "OID.".
	 */
	private static int FORMAT_DEFAULT;
	private static int FORMAT_RFC1779 = 1;
	private static int FORMAT_RFC2253 = 2;
	
	/**
	 * Characters that force quoting in formatValue under format 0; formats 1 and 2 both use
	 * SPECIAL_CHARS_RFC2253 instead.
	 */
	private static final String SPECIAL_CHARS_RFC1779 = ",=\n+<>#;";
	private static final String SPECIAL_CHARS_RFC2253 = ",+\"\\<>;";
	private static final String SPECIAL_CHARS_RFC2253_VALUE = ",+\"\\<>;";

	/**
	 * Characters both unescape methods accept after a backslash; an escaped 'n' becomes a newline
	 * and any other listed character is kept as it is.
	 */
	private static final String ESCAPED_CHARS_UNQUOTED = ",=n+<>#;\\\"";
	/**
	 * Characters that unescapeValue rejects when they appear without a backslash in an unquoted
	 * value.
	 */
	private static final String ESCAPED_CHARS_QUOTED = ",=\n+<>#;\\\"";

	/**
	 * Maps an id string or a name to its CipherInfo; it is filled only in the static block and
	 * read by the text constructor and formatValue.
	 */
	private static HashMap OID_TYPES = new HashMap();

	private Asn1ObjectIdentifier attributeType;
	private Asn1Object value;
	/**
	 * Set only by decodeContent when the decoded value is a BitString.
	 */
	private boolean hexEncoded = false;

	static {
		CipherInfo DOMAIN_COMPONENT = CipherInfoLookup.lookup("0.9.2342.19200300.100.1.25");
		CipherInfo USER_ID = CipherInfoLookup.lookup("0.9.2342.19200300.100.1.1");
		CipherInfo EMAIL_ADDRESS = CipherInfoLookup.lookup("1.2.840.113549.1.9.1");

		CipherInfo COMMON_NAME = CipherInfoLookup.lookup("2.5.4.3");
		CipherInfo SURNAME = CipherInfoLookup.lookup("2.5.4.4");
		CipherInfo SERIAL_NUMBER = CipherInfoLookup.lookup("2.5.4.5");
		CipherInfo COUNTRY_NAME = CipherInfoLookup.lookup("2.5.4.6");
		CipherInfo LOCALITY_NAME = CipherInfoLookup.lookup("2.5.4.7");
		CipherInfo STATE_OR_PROVINCE_NAME = CipherInfoLookup.lookup("2.5.4.8");
		CipherInfo STREET_ADDRESS = CipherInfoLookup.lookup("2.5.4.9");
		CipherInfo ORGANIZATION_NAME = CipherInfoLookup.lookup("2.5.4.10");
		CipherInfo ORGANIZATIONAL_UNIT_NAME = CipherInfoLookup.lookup("2.5.4.11");
		CipherInfo TITLE = CipherInfoLookup.lookup("2.5.4.12");
		CipherInfo GIVEN_NAME = CipherInfoLookup.lookup("2.5.4.42");
		CipherInfo INITIALS = CipherInfoLookup.lookup("2.5.4.43");
		CipherInfo GENERATION_QUALIFIER = CipherInfoLookup.lookup("2.5.4.44");
		CipherInfo DN_QUALIFIER = CipherInfoLookup.lookup("2.5.4.46");
		CipherInfo PSEUDONYM = CipherInfoLookup.lookup("2.5.4.65");

		registerOid(OID_TYPES, COUNTRY_NAME);
		registerOid(OID_TYPES, ORGANIZATION_NAME);
		registerOid(OID_TYPES, ORGANIZATIONAL_UNIT_NAME);
		registerOid(OID_TYPES, DN_QUALIFIER);
		registerOid(OID_TYPES, STATE_OR_PROVINCE_NAME);
		registerOid(OID_TYPES, STREET_ADDRESS);
		registerOid(OID_TYPES, COMMON_NAME);
		registerOid(OID_TYPES, SERIAL_NUMBER);
		registerOid(OID_TYPES, LOCALITY_NAME);
		registerOid(OID_TYPES, TITLE);
		registerOid(OID_TYPES, SURNAME);
		registerOid(OID_TYPES, GIVEN_NAME);
		registerOid(OID_TYPES, INITIALS);
		registerOid(OID_TYPES, PSEUDONYM);
		registerOid(OID_TYPES, GENERATION_QUALIFIER);
		
		registerOid(OID_TYPES, DOMAIN_COMPONENT);
		registerOid(OID_TYPES, EMAIL_ADDRESS);
		registerOid(OID_TYPES, USER_ID);
	}

	private AttributeTypeAndValue(Identifier identifier, Asn1Parser parser) throws Asn1ParseException, IOException {
		super(identifier, parser, AttributeTypeAndValue.TAG);
	}

	public AttributeTypeAndValue(Asn1Parser parser) throws Asn1ParseException, IOException {
		super(parser, TAG);
	}
	
	private AttributeTypeAndValue(Asn1Parser parser, Identifier identifier) throws Asn1ParseException, IOException {
		super(parser, identifier);
	}
	
	private AttributeTypeAndValue(CipherInfo type, String value) {
		super(TAG);
		this.attributeType = Asn1ObjectIdentifier.getInstance(type);
		this.value = new UTF8String(value);
	}

	/**
	 * Returns 0 to 15 for a hex digit of either case and -1 otherwise, which both unescape methods
	 * treat as an error; for example 'c' gives 12.
	 */
	private static int hexDigitValue(char c) {
		if (c >= '0' && c <= '9') {
			return c - '0';
		} else if (c >= 'A' && c <= 'F') {
			return c - 'A' + 10;
		} else if (c >= 'a' && c <= 'f') {
			return c - 'a' + 10;
		} else {
			return -1;
		}
	}

	// each type is reachable both by its id and by its name
	private static void registerOid(HashMap oids, CipherInfo oid) {
		oids.put(oid.getId(), oid);
		oids.put(oid.getName(), oid);
	}

	/**
	 * True when every character lies in this set; the empty string matches, so an empty value
	 * becomes a PrintableString.
	 */
	private static boolean isPrintable(String string) {
		return string.matches("[a-zA-Z0-9 '()+,\\-./:=?]*");
	}

	/**
	 * The key is first looked up in OID_TYPES. If that fails, format 0 requires an "OID." prefix
	 * in any case followed by at least one character, strips the prefix and falls through to the
	 * plain lookup that formats 1 and 2 use directly. Any format outside 0 to 2 throws
	 * ParseException.
	 */
	AttributeTypeAndValue(String key, String value, int format) throws ParseException {
		CipherInfo type = null;
		switch (format) {
		case 0:
			type = (CipherInfo) OID_TYPES.get(key);
			break;
		case 1:
			type = (CipherInfo) OID_TYPES.get(key);
			break;
		case 2:
			type = (CipherInfo) OID_TYPES.get(key);
			break;
		default:
			throw new ParseException("Invalid format: " + format, 0);
		}
		if (type == null) {
			switch (format) {
			case 0:
			    if (key.length() <= 4 || !key.substring(0, 4).equalsIgnoreCase("OID.")) {
					throw new ParseException("Unacceptable attribute type: " + key, 0);
			    }
				// There is no break here, so control falls into the lookup of the remaining id
				// text.
				key = key.substring(4);
			case 1:
			case 2:
		        type = CipherInfoLookup.lookup(key);
				break;
			default:
				throw new ParseException("Invalid format: " + format, 0);
			}
		}
		this.attributeType = Asn1ObjectIdentifier.getInstance(type);

		// An empty value has no first character and is read as an unquoted empty value.
		char firstChar = value.length() == 0 ? 0 : value.charAt(0);
		// A value starting with '#' is always rejected in text input.
		if (firstChar == '#') {

			throw new ParseException("Hex value not implemented yet.", 0);
		} else if (firstChar == '"') {
			// A quoted value must also end with a quote; the text between the two quotes is then
			// unescaped.
			int pos = value.length() - 1;
			if (value.charAt(pos) != '"') {
				throw new ParseException("Quoted string not ended properly", pos);
			}

			value = unescapeQuoted(value);
			if (isPrintable(value)) {
				this.value = new Asn1PrintableString(value);
			} else {
				this.value = new BMPString(value);
			}
		} else {
			value = unescapeValue(value);
			if (isPrintable(value)) {
				this.value = new Asn1PrintableString(value);
			} else {
				this.value = new BMPString(value);
			}
		}
	}

	/**
	 * Unescapes the text between the first and last characters, which the caller has checked are
	 * quotes. A backslash takes either a character from ESCAPED_CHARS_UNQUOTED or two hex digits
	 * that form one char: for \41 the result is 4<<4|1 = 65. A bare quote inside the text, or an
	 * escape cut off by the closing quote, throws ParseException at the offending index.
	 */
	private String unescapeQuoted(String src) throws ParseException {
		StringBuffer unescaped = new StringBuffer();
		int end = src.length() - 1;

		for (int i = 1; i < end; i++) {
			char ch = src.charAt(i);

			if (ch == '\\') {
				if (++i == end) {
					throw new ParseException("Unexpected end of escaped string", i);
				}
				char escapee = src.charAt(i);
				if (ESCAPED_CHARS_UNQUOTED.indexOf(escapee) >= 0) {
					if (escapee == 'n') {
						unescaped.append('\n');
					} else {
						unescaped.append(escapee);
					}
				} else {
					int highDigit = hexDigitValue(escapee);
					if (highDigit < 0) {
						throw new ParseException("Unexpected end of escaped hex string", i);
					}
					if (++i == end) {
						throw new ParseException("Unexpected end of escaped hex string", i);
					}
					escapee = src.charAt(i);
					int lowDigit = hexDigitValue(escapee);
					if (lowDigit < 0) {
						throw new ParseException("Escaped hex string should be 2 digit long", i);
					}
					unescaped.append((char) (highDigit << 4 | lowDigit));
				}
			} else if (ch == '"') {
				throw new ParseException("Quote not escaped", i);
			} else {
				unescaped.append(ch);
			}
		}

		return unescaped.toString();
	}

	/**
	 * Space and newline both count as spaces for the leading, trailing and consecutive rules.
	 */
	private static boolean isSpaceChar(char ch) {
		return ch == ' ' || ch == '\n';
	}

	/**
	 * Applies the same backslash rules as unescapeQuoted, but over the whole string. It also
	 * rejects any unescaped character from ESCAPED_CHARS_QUOTED, and any space that is leading,
	 * trailing or followed by another space; for "a  b" the second space makes it throw at index
	 * 2.
	 */
	private String unescapeValue(String src) throws ParseException {
		StringBuffer unescaped = new StringBuffer();
		int end = src.length();

		for (int i = 0; i < end; i++) {
			char ch = src.charAt(i);

			if (ch == '\\') {
				if (++i == end) {
					throw new ParseException("Unexpected end of escaped string", i);
				}
				char escapee = src.charAt(i);
				if (ESCAPED_CHARS_UNQUOTED.indexOf(escapee) >= 0) {
					if (escapee == 'n') {
						unescaped.append('\n');
					} else {
						unescaped.append(escapee);
					}
				} else {
					int highDigit = hexDigitValue(escapee);
					if (highDigit < 0) {
						throw new ParseException("Unexpected end of escaped hex string", i);
					}
					if (++i == end) {
						throw new ParseException("Unexpected end of escaped hex string", i);
					}
					escapee = src.charAt(i);
					int lowDigit = hexDigitValue(escapee);
					if (lowDigit < 0) {
						throw new ParseException("Escaped hex string should be 2 digit long", i);
					}
					unescaped.append((char) (highDigit << 4 | lowDigit));
				}
			} else {
				if (ESCAPED_CHARS_QUOTED.indexOf(ch) >= 0) {
					throw new ParseException("Escaped character not escaped: " + ch, i);
				}
				if (isSpaceChar(ch)) {
					if (i == 0) {
						throw new ParseException("Leading space value should be quoted/escaped", i);
					}
					if (i == end - 1) {
						throw new ParseException("Trailing space value should be quoted/escaped", i);
					}
					if (isSpaceChar(src.charAt(i + 1))) {
						throw new ParseException("Consecutive space value should be quoted", ++i);
					}

					unescaped.append(ch);
				} else {
					unescaped.append(ch);
				}
			}
		}

		return unescaped.toString();
	}

	/**
	 * In hex mode this returns the BitString's bytes, and otherwise the string's encoded content.
	 */
	private byte[] getValueBytes() {
		return this.hexEncoded ? ((BitString) this.value).getBytes() : ((ASN1String) this.value).getContent();
	}

	private boolean isStringValue() {
		return !this.hexEncoded;
	}

	/**
	 * Renders type=value for format 0, 1 or 2 and throws IllegalArgumentException for any other
	 * code. A registered type id prints its name; otherwise the type's toString is used.
	 */
	public final String formatValue(int format) {
		HashMap oids = null;
		String special = null;
		switch (format) {
		case 0:
			oids = OID_TYPES;
			special = SPECIAL_CHARS_RFC1779;
			break;
		case 1:
			oids = OID_TYPES;
			special = SPECIAL_CHARS_RFC2253;
			break;
		case 2:
			oids = OID_TYPES;
			special = SPECIAL_CHARS_RFC2253;
			break;
		default:
			throw new IllegalArgumentException("invalid format type, " + format);
		}
		
		CipherInfo type = this.attributeType.getOid();
		StringBuffer result = new StringBuffer();
		if (oids.get(type.getId()) != null) {
			result.append(type.getName());
		} else {
			if (format == FORMAT_DEFAULT) {
				result.append("OID.");
			}		
			result.append(type.toString());
		}
		
		result.append("=");

		StringBuffer valueBuffer = new StringBuffer();
		// The value is quoted when it starts or ends with a space, contains a character from the
		// format's special set, or has two spaces in a row; for example a value a,b is printed as
		// "a,b" in quotes.
		boolean quote = false;
		
		if (isStringValue()) {
			String value = this.getStringValue();

			// An empty string value has no first or last character to check.
			char ch = 0;

			if (value.length() > 0 && (isSpaceChar(value.charAt(0)) || isSpaceChar(value.charAt(value.length() - 1)))) {
				quote = true;
			}

			for (int i = 0; i < value.length(); ++i) {
				ch = value.charAt(i);

				// Quotes and backslashes are always backslash-escaped, even after quoting has been
				// decided; other special characters stay as they are inside the quotes.
				if (ch == '"' || ch == '\\') {
					valueBuffer.append('\\');
				} else if (!quote) {
					if (special.indexOf(ch) >= 0) {
						quote = true;
					} else if (isSpaceChar(ch) && isSpaceChar(value.charAt(i + 1))) {
						quote = true;
					}
				}

				valueBuffer.append(ch);
			}
		} else {
			// Hex form is '#' followed by two lowercase hex digits per byte; byte 0x0A gives
			// hexInt 10, which is padded to "0a".
			byte[] data = this.getValueBytes();
			valueBuffer.append("#");

			for (int i = 0; i != data.length; ++i) {
				int hexInt = data[i] & 255;
				if (hexInt < 16) {
					valueBuffer.append("0");
				}
				valueBuffer.append(Integer.toString(hexInt, 16));
			}
		}

		if (quote) {
			result.append("\"" + valueBuffer.toString() + "\"");
		} else {
			result.append(valueBuffer.toString());
		}

		return result.toString();
	}

	@Override
	protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
		// Reads the type OID first, then peeks at the value's tag before consuming the value.
		this.attributeType = new Asn1ObjectIdentifier(parser);

		Identifier id = parser.peekTag();
		int tagNum = id.getTagNumber();

		// Only tags of class 0 that are primitive and whose number indexes into TAG_BIT_MASKS get
		// this far; any other tag throws at the current parser position.
		if(id.getTagClass() != 0 || id.isConstructed()
				|| tagNum >= Identifier.TAG_BIT_MASKS.length) {
			throw new Asn1ParseException("Unexpected tag meet", parser.getPosition());
		}
		// only the tags selected by this mask are accepted as values
		if((Identifier.TAG_BIT_MASKS[tagNum] & 0x80000000182c0804L) == 0) {
			throw new Asn1ParseException("Unexpected tag meet", parser.getPosition());
		}
		this.value = parser.readObject();

		// A BitString value switches this object to hex mode for getStringValue and formatValue.
		if (this.value instanceof BitString) {
			this.hexEncoded = true;
		}
	}

	@Override
	protected final void encodeContent(ASN1OutputStream aos) throws IOException {
		// Writes the type and then the value, the same order in which decodeContent reads them.
		this.attributeType.encode(aos);
		this.value.encode(aos);
	}

	public final CipherInfo getType() {
		return this.attributeType.getOid();
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o == null || !(o instanceof AttributeTypeAndValue)) {
			return false;
		}

		AttributeTypeAndValue other = (AttributeTypeAndValue) o;
		boolean result = this.attributeType.equals(other.attributeType);
		// The decoded tags must also match, so the same text held once as a PrintableString and
		// once as a BMPString compares unequal.
		result = result && this.value.getDecodedTag().equals(other.value.getDecodedTag());
		result = result && this.value.equals(other.value);
		return result;
	}

	public final String getStringValue() {
		// Returns null for a hex-encoded value, so callers such as DistinguishedName.findValue can
		// pass null on.
		return this.hexEncoded ? null : ((ASN1String) this.value).getString();
	}

	@Override
	public final int hashCode() {
		// Zero means not yet computed, so a hash that sums to 0 is recomputed on every call.
		if (this.hashCodeCache != 0) {
			return this.hashCodeCache;
		} else {
			// The hash is the sum of the type hash and, when a value is present, the value hash.
			int hashCode = this.attributeType.hashCode();
			if (this.value != null) {
				hashCode += this.value.hashCode();
			}
			this.hashCodeCache = hashCode;
			return hashCode;
		}
	}

	@Override
	public final String toString() {
		// Uses format 0, so unregistered types print with the "OID." prefix.
		return this.formatValue(FORMAT_DEFAULT);
	}

}
