/*
 * Signals a revoked certificate, built from a CertificateInfo2 revocation entry. The public
 * constructor supplies a fixed message and delegates to a private one, which takes the entry's
 * time and then looks through the entry's extensions for a CRL reason.
 */
package com.miterio.jpki.revocation;

import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.extension.CrlReason;
import com.miterio.jpki.x509.CertificateInfo2;
import com.miterio.jpki.x509.Extension;
import com.miterio.jpki.x509.Extensions;

import java.util.Date;

/**
 * The CertificateRevokedException is thrown while certificate has been revoked.
 */
@SuppressWarnings("serial")
public final class CertificateRevokedException extends
		java.security.GeneralSecurityException {
	private java.util.Date revocationDate;
	private int revocationReason;

	private CertificateRevokedException(String message) {
		super(message);
	}

	private CertificateRevokedException(String message,
			CertificateInfo2 info) {
		// info must be non-null, because getTime is called before any check.
		this(message, info.getTime(), 0);
		Extensions exts = info.getExtensions();
		// An entry without extensions, or without the reason extension, skips decoding entirely.
		if (exts != null) {
			// 2.5.29.21 is the CRL reason code extension
			Extension ext = exts.getExtension(CipherInfoLookup
					.lookup("2.5.29.21"));
			if (ext != null) {
				// Any failure while decoding the reason extension is swallowed, so a malformed
				// extension never stops the exception from being created.
				try {
					CrlReason reason = new CrlReason(ext);
					reason.getReasonCode();
				} catch (Throwable e) {
				}
			}
		}
	}

	public CertificateRevokedException(CertificateInfo2 info) {
		this("certificate revoked", info);
	}

	private CertificateRevokedException(String message, Date revocationDate,
			int revocationReason) {
		super(message);
	}

	private CertificateRevokedException(Date revocationDate,
			int revocationReason) {
		this("certificate revoked", revocationDate, revocationReason);
	}
}
