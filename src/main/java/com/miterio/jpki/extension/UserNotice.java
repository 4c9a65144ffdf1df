/*
 * Parses and writes a sequence with two optional parts: a noticeRef, read as a DisplayText, and an
 * explicit text held as one of four ASN1String subclasses. decodeContent chooses each part by
 * peeking at the next tag byte, and encodeContent writes only the parts that are present, in the
 * same order. getExplicitText returns null when there is no text.
 */
package com.miterio.jpki.extension;

import java.io.IOException;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.ASN1String;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1IA5String;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.BMPString;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.asn1.UTF8String;
import com.miterio.jpki.asn1.VisibleString;

public final class UserNotice extends Asn1AbstractSequence {
	private DisplayText noticeRef;
	private ASN1String explicitText;

	private UserNotice(Identifier tag, Asn1Parser in) throws Asn1ParseException, IOException {
		super(tag, in, TAG);
	}

	public UserNotice(Asn1Parser in) throws Asn1ParseException, IOException {
		super(in, TAG);
	}

	private UserNotice(Asn1Parser in, Identifier tag) throws Asn1ParseException, IOException {
		super(in, tag);
	}

	private UserNotice(DisplayText noticeRef, ASN1String explicitText) {
		this.noticeRef = noticeRef;
		this.explicitText = explicitText;
	}

	private DisplayText getNoticeRef() {
		return this.noticeRef;
	}

	private String getExplicitText() {
		return this.explicitText == null ? null : this.explicitText.getString();
	}

	@Override
	protected final void decodeContent(Asn1Parser in) throws Asn1ParseException, IOException {
		// optional SEQUENCE first, then an optional string of one of four types
		if (in.peekTag().getTag() == 48) {
			// Reached only when the peeked tag is 48; other tag values skip straight to the text.
			this.noticeRef = new DisplayText(in);
			// When the sequence ends right after the reference, explicitText stays null.
			if (isEndOfSequence(in)) {
				return;
			}
		}
		// Each tag value picks the string class that parses the text; for example, 22 builds an
		// Asn1IA5String.
		switch (in.peekTag().getTag()) {
			case 12:
				this.explicitText = new UTF8String(in);
				return;
			case 22:
				this.explicitText = new Asn1IA5String(in);
				return;
			case 26:
				this.explicitText = new VisibleString(in);
				return;
			case 30:
				this.explicitText = new BMPString(in);
				return;
			default:
				// Any other tag fails, including when no reference was read and no string follows.
				throw new Asn1ParseException("Unexpected tag", in.getPosition());
		}
	}

	@Override
	protected final void encodeContent(ASN1OutputStream out) throws IOException {
		// A null part is skipped, so an instance with neither part writes empty content.
		if (this.noticeRef != null) {
			this.noticeRef.encode(out);
		}
		if (this.explicitText != null) {
			this.explicitText.encode(out);
		}
	}
}
