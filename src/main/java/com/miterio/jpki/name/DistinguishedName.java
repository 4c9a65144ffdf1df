/*
 * Holds a distinguished name as an ordered list of RelativeDistinguishedName elements, built
 * either by ASN.1 decoding through parseElement or by parsing text in parseRdns. The text is split
 * into segments on unquoted, unescaped ',' or ';', and each segment goes to the RDN text
 * constructor with the same format code. Format 0 keeps the RDNs in text order, while formats 1
 * and 2 store them reversed. formatCached undoes that reversal when printing and caches one string
 * per format.
 */
package com.miterio.jpki.name;

import com.miterio.jpki.asn1.ASN1Sequence2;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DistinguishedName extends ASN1Sequence2 {
	/**
	 * Indexed by format code 0 to 2 and filled lazily by formatCached.
	 */
	private String[] cachedStrings;

	private static int FORMAT_DEFAULT;
	private static int FORMAT_RFC1779 = 1;
	private static int FORMAT_RFC2253 = 2;

	public DistinguishedName(Identifier identifier, Asn1Parser parser) throws Asn1ParseException, IOException {
		super(identifier, parser, TAG);
		this.cachedStrings = new String[3];
	}

	public DistinguishedName(Asn1Parser parser) throws Asn1ParseException, IOException {
		super(parser, TAG);
		this.cachedStrings = new String[3];
	}
	
	private DistinguishedName(Asn1Parser parser, Identifier id) throws Asn1ParseException, IOException {
		super(parser, id);
		this.cachedStrings = new String[3];
	}
	
	/**
	 * Parses with format 2, so the stored list is the reverse of the text order.
	 */
	public DistinguishedName(String dnObject) throws ParseException {
		super(TAG);
		this.cachedStrings = new String[3];
		this.elements = parseRdns(dnObject, FORMAT_RFC2253);
	}

	private DistinguishedName(String dnObject, int format) throws ParseException {
		this.cachedStrings = new String[3];
		this.elements = parseRdns(dnObject, format);
	}
	
	private DistinguishedName(List elements) {
		super(TAG);
		this.cachedStrings = new String[3];
		this.elements = elements;
	}
	
	private DistinguishedName(RelativeDistinguishedName[] rdns) {
		super(TAG);
		this.cachedStrings = new String[3];
		this.elements = Arrays.asList(rdns);
	}

	/**
	 * Returns the string value of the first RDN whose first AVA has the given type. It returns ""
	 * when no RDN matches, and null when the matching AVA is hex-encoded.
	 */
	private String findValue(CipherInfo oid) {
		String value = "";

		for (int i = 0; i < this.size(); ++i) {
			RelativeDistinguishedName rdn = (RelativeDistinguishedName) this.elements.get(i);
			AttributeTypeAndValue ava = rdn.getAva(0);

			if (ava.getType().equals(oid)) {
				value = ava.getStringValue();
				break;
			}
		}

		return value;
	}

	/**
	 * Joins the RDN's AVAs with " + ", each rendered by formatValue; an empty RDN gives an empty
	 * string.
	 */
	private static String formatRdn(RelativeDistinguishedName rdn, int format) {
		StringBuffer rdnStringBuffer = new StringBuffer();
		int rdnSize = rdn.size();
		if (rdnSize > 0) {
			AttributeTypeAndValue atav = rdn.getAva(0);
			rdnStringBuffer.append(atav.formatValue(format));
			for (int i = 1; i < rdnSize; i++) {
				atav = rdn.getAva(i);
				rdnStringBuffer.append(" + ");
				rdnStringBuffer.append(atav.formatValue(format));
			}
		}
		return rdnStringBuffer.toString();
	}

	/**
	 * A ',' or ';' ends a segment only outside quotes and when it is not preceded by a backslash;
	 * a separator right at the segment start always ends it. A '"' toggles the quoted state only
	 * when it is past the segment's first character and not after a backslash. For example,
	 * "CN=a,O=b" with format 2 yields [O=b, CN=a].
	 */
	private static ArrayList parseRdns(String dnObject, int format) throws ParseException {
		ArrayList list = new ArrayList();

		if (dnObject == null || dnObject.length() == 0) {
			return list;
		}

		int begin = 0;		
		boolean quoted = false;

		for (int index = 0; index < dnObject.length(); ++index) {
			char chr = dnObject.charAt(index);

			if (chr == ',' || chr == ';') {
				if (!quoted && (index == begin || dnObject.charAt(index - 1) != '\\')) {
					String rs = dnObject.substring(begin, index);
					// Format 0 appends each RDN; the other formats insert at the front, which
					// reverses the text order.
					if (format == FORMAT_DEFAULT) {
						list.add(new RelativeDistinguishedName(rs, format));
					} else {
						list.add(0, new RelativeDistinguishedName(rs, format));
					}
					begin = index + 1;
				}
			} else if (chr == '"') {
				if (index > begin && dnObject.charAt(index - 1) != '\\') {
					if (quoted) {
						quoted = false;
					} else {
						quoted = true;
					}
				}
			}
		}

		// An unclosed quote throws at the last index. The final segment is kept only when at least
		// two characters follow the last separator and it is not blank after trimming.
		if (quoted) {
			throw new ParseException("Format incorrect", dnObject.length() - 1);
		} else if (begin < dnObject.length() - 1) {
			String rs = dnObject.substring(begin).trim();
			if (rs.length() > 0) {
				if (format == FORMAT_DEFAULT) {
					list.add(new RelativeDistinguishedName(rs, format));
				} else {
					list.add(0, new RelativeDistinguishedName(rs, format));
				}
			}
		}

		return list;
	}

	/**
	 * Format 0 walks the elements forward and formats 1 and 2 walk them backward, so "CN=a,O=b"
	 * parsed with format 2 prints back as "CN=a,O=b". RDNs are joined with ',' and no space.
	 */
	private String formatCached(int format) {
		if (this.cachedStrings[format] != null) {
			return this.cachedStrings[format];
		} else {
			StringBuffer dnStringBuffer = new StringBuffer();
			RelativeDistinguishedName rdn;
			int rdnSize = this.elements.size();

			if (rdnSize > 0) {
				if (format == FORMAT_DEFAULT) {
					rdn = (RelativeDistinguishedName) this.elements.get(0);
					dnStringBuffer.append(formatRdn(rdn, format));
					for (int i = 1; i < rdnSize; i++) {
						rdn = (RelativeDistinguishedName) this.elements.get(i);
						dnStringBuffer.append(",");
						dnStringBuffer.append(formatRdn(rdn, format));
					}
				} else {
                    rdn = (RelativeDistinguishedName) this.elements.get(rdnSize - 1);
                    dnStringBuffer.append(formatRdn(rdn, format));
                    for (int i = rdnSize - 2; i >= 0; i--) {
                        rdn = (RelativeDistinguishedName) this.elements.get(i);
                        dnStringBuffer.append(",");
                        dnStringBuffer.append(formatRdn(rdn, format));
                    }
				}
			}

			this.cachedStrings[format] = dnStringBuffer.toString();
			return this.cachedStrings[format];
		}
	}

	/**
	 * A null element list yields an empty array.
	 */
	private RelativeDistinguishedName[] toRdnArray() {
		RelativeDistinguishedName[] rdns;
		if (this.elements == null) {
			rdns = new RelativeDistinguishedName[0];
		} else {
			rdns = new RelativeDistinguishedName[this.elements.size()];
			this.elements.toArray(rdns);
		}
		return rdns;
	}

	@Override
	protected final Asn1Object parseElement(Asn1Parser parser) throws Asn1ParseException, IOException {
		return new RelativeDistinguishedName(parser);
	}
	
	public final RelativeDistinguishedName getRdn(int index) {
		return (RelativeDistinguishedName) this.elements.get(index);
	}

	/**
	 * Any code outside 0 to 2 returns null rather than throwing.
	 */
	public final String format(int format) {
		String val;

		switch (format) {
		case 0:
			val = this.formatCached(FORMAT_DEFAULT);
			break;
		case 1:
			val = this.formatCached(FORMAT_RFC1779);
			break;
		case 2:
			val = this.formatCached(FORMAT_RFC2253);
			break;
		default:
			val = null;
		}

		return val;
	}

	@Override
	public final String toString() {
		// Format 2 matches the order the String constructor uses when it stores elements.
		return this.format(FORMAT_RFC2253);
	}
}
