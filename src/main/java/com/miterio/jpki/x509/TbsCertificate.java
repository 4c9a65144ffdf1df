/*
 * Represents the signed body of an X.509 certificate: version, serial number, signature algorithm,
 * issuer, validity, subject, public key info, and the optional unique IDs and extensions.
 * decodeContent reads the fields in that order from a shared parser. It uses the context-specific
 * tags [0] to [3] to recognise the optional version and trailing fields, and builds the KeyUsage
 * object from the extensions once they are read. encodeContent writes the same fields in the same
 * order and skips any that are null. The value constructors adjust the version to fit the presence
 * of extensions, and keyUsage is filled in only by decoding.
 */
package com.miterio.jpki.x509;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.BitString;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.extension.KeyUsage;
import com.miterio.jpki.name.DistinguishedName;

import java.io.IOException;
import java.math.BigInteger;
import java.security.PublicKey;
import java.util.Date;

public final class TbsCertificate extends Asn1AbstractSequence {
	/**
	 * Context-specific [0], constructed because the version is wrapped explicitly; tag class 128
	 * is the value decodeContent checks for.
	 */
	private static final Identifier VERSION_TAG = new Identifier(128, true, 0);
	/**
	 * [1] and [2] are primitive because the unique IDs are implicitly tagged bit strings; [3] is
	 * constructed because the extensions are wrapped explicitly.
	 */
	private static final Identifier ISSUER_UNIQUE_ID_TAG = new Identifier(128, false, 1);
	private static final Identifier SUBJECT_UNIQUE_ID_TAG = new Identifier(128, false, 2);
	private static final Identifier EXTENSIONS_TAG = new Identifier(128, true, 3);
	private Asn1Integer version;
	/**
	 * Set only by decodeContent from the key usage extension; instances built by the value
	 * constructors keep it null.
	 */
	private KeyUsage keyUsage;
	private Asn1Integer serialNumber;
	private AlgorithmIdentifier signature;
	private DistinguishedName issuer;
	private Validity validity;
	private DistinguishedName subject;
	private SubjectPublicKeyInfo subjectPublicKeyInfo;
	private BitString issuerUniqueId;
	private BitString subjectUniqueId;
	private Extensions extensions;

	private TbsCertificate(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
		super(tag, parser, TAG);
	}

	public TbsCertificate(Asn1Integer version, Asn1Integer serialNumber, AlgorithmIdentifier signature, DistinguishedName issuer, Validity validity, DistinguishedName subject, SubjectPublicKeyInfo subjectPublicKeyInfo, Extensions extensions) {
		// Extensions require at least version 3 (encoded as 2).
		if(extensions != null && (version == null || version.getValue().intValue() < 2)) {
			// For example, a version value of 0, or a null version, becomes 2 when extensions are
			// present. With no extensions, a null version is kept and later left out of the
			// encoding.
			version = new Asn1Integer(2);
		}
		this.version = version;
		this.serialNumber = serialNumber;
		this.signature = signature;
		this.issuer = issuer;
		this.validity = validity;
		this.subject = subject;
		this.subjectPublicKeyInfo = subjectPublicKeyInfo;
		this.extensions = extensions;

	}
	public TbsCertificate(Asn1Parser parser) throws Asn1ParseException, IOException {
		super(parser, TAG);
	}

	private TbsCertificate(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
		super(parser, tag);
	}


	private TbsCertificate(int version, BigInteger serialNumber, CipherInfo signatureAlgorithm, DistinguishedName issuer, Validity validity, DistinguishedName subject, PublicKey publicKey, Extensions extensions) {
		this(new Asn1Integer(version), new Asn1Integer(serialNumber), new AlgorithmIdentifier(signatureAlgorithm), issuer, validity, subject, new SubjectPublicKeyInfo(publicKey), extensions);
	}

	private TbsCertificate(BigInteger serialNumber, CipherInfo signatureAlgorithm, DistinguishedName issuer, Validity validity, DistinguishedName subject, PublicKey publicKey, Extensions extensions) {
		// Passes a null version, so the result gets version 2 if extensions are given and no
		// version field otherwise.
		this((Asn1Integer)null, new Asn1Integer(serialNumber), new AlgorithmIdentifier(signatureAlgorithm), issuer, validity, subject, new SubjectPublicKeyInfo(publicKey), extensions);
	}

	private void setSignature(AlgorithmIdentifier signature) {
		this.signature = signature;
	}

	private AlgorithmIdentifier getSignature() {
		return this.signature;
	}

	@Override
	protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
		// Any context-specific tag in the first position is read as the explicit [0] version;
		// without one the version stays null, which getVersion reports as 0.
		if(parser.peekTag().getTagClass() == 128) {
			this.version = new Asn1Integer(VERSION_TAG, parser);
		}
		this.serialNumber = new Asn1Integer(parser);
		this.signature = new AlgorithmIdentifier(parser);
		this.issuer = new DistinguishedName(parser);
		this.validity = new Validity(parser);
		this.subject = new DistinguishedName(parser);
		this.subjectPublicKeyInfo = new SubjectPublicKeyInfo(parser);
		// The unique IDs and the extensions are optional, so each one is tried only while elements
		// remain in the sequence.
		if(!this.isEndOfSequence(parser)) {
			// A match on the [1] tag value selects the issuer unique ID, which is read as a
			// BitString under that tag.
			if(parser.peekTag().getTag() == ISSUER_UNIQUE_ID_TAG.getTag()) {
				this.issuerUniqueId = new BitString(parser, ISSUER_UNIQUE_ID_TAG);
			}
			if(!this.isEndOfSequence(parser)) {
				if(parser.peekTag().getTag() == SUBJECT_UNIQUE_ID_TAG.getTag()) {
					this.subjectUniqueId = new BitString(parser, SUBJECT_UNIQUE_ID_TAG);
					// A null peek after the subject unique ID means no input is left, so decoding
					// stops without looking for extensions.
					if(parser.peekTag() == null) {
						return;
					}
				}
				if(!this.isEndOfSequence(parser)) {
					// Whatever element remains after the unique IDs is read as the explicitly
					// tagged [3] extensions.
					this.extensions = new Extensions(EXTENSIONS_TAG, parser);
					Extension keyUsageExtension = this.extensions.getExtension(CipherInfoLookup.lookup("2.5.29.15"));
					if(keyUsageExtension != null) {
						this.keyUsage = new KeyUsage(keyUsageExtension);
					}
				}
			}
		}
	}

	@Override
	public final void encodeContent(ASN1OutputStream out) throws IOException {
		if(this.version != null) {
			// The version is written explicitly under [0], and only when it is set, mirroring how
			// decodeContent treats it as optional.
			this.version.encodeExplicit(out, VERSION_TAG);
		}
		this.serialNumber.encode(out);
		this.signature.encode(out);
		this.issuer.encode(out);
		this.validity.encode(out);
		this.subject.encode(out);
		this.subjectPublicKeyInfo.encode(out);
		if(this.issuerUniqueId != null) {
			// The unique IDs are written with their own tags in place of the BIT STRING tag, while
			// the extensions below are wrapped explicitly under [3].
			this.issuerUniqueId.encodeWithTag(out, ISSUER_UNIQUE_ID_TAG);
		}
		if(this.subjectUniqueId != null) {
			this.subjectUniqueId.encodeWithTag(out, SUBJECT_UNIQUE_ID_TAG);
		}
		if(this.extensions != null) {
			this.extensions.encodeExplicit(out, EXTENSIONS_TAG);
		}
	}

	public final int getVersion() {
		// Returns the stored encoded value, so 0 means v1 and 2 means v3; an absent version gives
		// 0.
		return this.version == null?0:this.version.getValue().intValue();
	}

	public final BigInteger getSerialNumber() {
		return this.serialNumber.getValue();
	}

	public final DistinguishedName getIssuer() {
		return this.issuer;
	}

	public final Date getNotBefore() {
		return this.validity.getNotBefore();
	}

	public final Date getNotAfter() {
		return this.validity.getNotAfter();
	}

	public final DistinguishedName getSubject() {
		return this.subject;
	}

	public final SubjectPublicKeyInfo getSubjectPublicKeyInfo() {
		return this.subjectPublicKeyInfo;
	}

	public final BitString getIssuerUniqueId() {
		return this.issuerUniqueId;
	}

	public final BitString getSubjectUniqueId() {
		return this.subjectUniqueId;
	}

	public final Extensions getExtensions() {
		return this.extensions;
	}

	public final KeyUsage getKeyUsage() {
		return this.keyUsage;
	}
}
