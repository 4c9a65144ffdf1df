/*
 * Holds the attribute pairs of one RDN as a set. The set is built either by ASN.1 decoding, where
 * parseElement reads each element as an AttributeTypeAndValue, or by parseAvas, which splits text
 * on unescaped '+'. DistinguishedName creates one of these for each comma-separated segment and
 * reads it back through getAva and size.
 */
package com.miterio.jpki.name;

import com.miterio.jpki.asn1.ASN1SetOf;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RelativeDistinguishedName extends ASN1SetOf {
	private static int FORMAT_DEFAULT;
	private static int FORMAT_RFC1779 = 1;

	private RelativeDistinguishedName(Identifier identifier, Asn1Parser parser) throws Asn1ParseException, IOException {
		super(identifier, parser, SET_TAG);
	}

	public RelativeDistinguishedName(Asn1Parser parser) throws Asn1ParseException, IOException {
		super(parser, SET_TAG);
	}
	
	public RelativeDistinguishedName(Asn1Parser parser, Identifier id) throws Asn1ParseException, IOException {
		super(parser, id);
	}
	
	private RelativeDistinguishedName(String avaObject) throws ParseException {
		super(SET_TAG);
		this.parseAvas(avaObject, FORMAT_DEFAULT);
	}
	
	public RelativeDistinguishedName(String avaObject, int format) throws ParseException {
		super(SET_TAG);
		this.parseAvas(avaObject, format);
	}
	
	private RelativeDistinguishedName(List elements) {
		super(SET_TAG);
		this.elements = elements;
	}
	
	private RelativeDistinguishedName(AttributeTypeAndValue[] avas) {
		super(SET_TAG);
		this.elements = Arrays.asList(avas);
	}

	/**
	 * Walks the text skipping spaces, newlines and '+'. For each pair it takes the type up to the
	 * next '=' and the value after any spaces that follow it. For example, "CN=a + O=b" gives type
	 * CN with value a, cut at the '+' at index 5 and trimmed, and then type O with value b. The
	 * format code is passed unchanged to each AttributeTypeAndValue.
	 */
	private void parseAvas(String avaObject, int format) throws ParseException {
		ArrayList list = new ArrayList();
		int strLen = avaObject.length();

		for (int pos = 0; pos < strLen; pos++) {
			char chr = avaObject.charAt(pos);
			if (isSeparatorSpace(chr) || chr == '+') {
				continue;
			}

			int equalSign = avaObject.indexOf('=', pos);
			// Only an '=' at index 0 counts as a missing type; when no '=' follows pos at all, the
			// other error is thrown.
			if (equalSign == 0) {
				throw new ParseException("RDN format incorrect (missing OID)", pos);
			}
			else if (equalSign < 0) {
				throw new ParseException("RDN format incorrect (missing '=')", pos);
			}

			String type = avaObject.substring(pos, equalSign);

			// skip spaces after '='; chr keeps the last character looked at
			int valueStart;
			for (valueStart = equalSign + 1; valueStart < strLen; valueStart++) {
				chr = avaObject.charAt(valueStart);
				if (!isSeparatorSpace(chr)) {
					break;
				}
			}

			String avaString;
			// An unquoted value runs to the next '+' not preceded by a backslash, or to the end,
			// and is then trimmed. The search starts one past the value's first character, so a
			// '+' in that first position stays in the value.
			if (chr != '"') {
				pos = valueStart + 1;

				while(true) {
					pos = avaObject.indexOf('+', pos);

					if (pos < 0) {
						pos = avaObject.length();
					}
					else if (avaObject.charAt(pos - 1) == '\\') {
						pos++;
						continue;
					}

					avaString = avaObject.substring(valueStart, pos).trim();
					break;
				}
			} else {
				// A quoted value runs to the next quote not preceded by a backslash and keeps both
				// quotes, so AttributeTypeAndValue parses it as quoted; in CN="a+b" the '+' stays
				// inside. A lone quote at the end throws.
				if (valueStart == strLen - 1) {
					throw new ParseException("RDN format incorrect (single quote)", valueStart);
				}

				pos = valueStart + 1;
				int quote;
				do {
					quote = avaObject.indexOf('"', pos);
					if (quote < 0) {
						throw new ParseException("Quoted string not ended properly", pos);
					}
					pos = quote + 1;
				} while (avaObject.charAt(quote - 1) == '\\');

				avaString = avaObject.substring(valueStart, pos);
			}

			list.add(new AttributeTypeAndValue(type.trim(), avaString, format));
		}

		this.elements = list;
	}

	private static boolean isSeparatorSpace(char ch) {
		return ch == ' ' || ch == '\n';
	}

	private AttributeTypeAndValue[] toAvaArray() {
		AttributeTypeAndValue[] avas;

		if (this.elements == null) {
			avas = new AttributeTypeAndValue[0];
		} else {
			avas = new AttributeTypeAndValue[this.elements.size()];
			this.elements.toArray(avas);
		}

		return avas;
	}

	@Override
	protected final Asn1Object parseElement(Asn1Parser parser) throws Asn1ParseException, IOException {
		return new AttributeTypeAndValue(parser);
	}
	
	public final AttributeTypeAndValue getAva(int index) {
		return (AttributeTypeAndValue) this.elements.get(index);
	}
	
	/**
	 * Counts the AVAs in this RDN; DistinguishedName.formatRdn uses this count to join them.
	 */
	public final int size() {
		return this.elements.size();
	}
}
