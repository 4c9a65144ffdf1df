/*
 * Collects the fields of a to-be-signed certificate (version, subject, validity dates, revoked
 * entries, extensions and time encoding) and signs them into an X509Certificate; it also offers
 * static helpers that copy bytes or characters between streams. Signing builds a TbsCertificate2
 * from the stored fields, encodes it, signs those bytes with a JCA Signature, and wraps the tbs,
 * the algorithm identifier and the signature together. Each signing method reads the fields at
 * call time, so they must be set beforehand.
 */
package com.miterio.jpki.x509;

import com.miterio.jpki.asn1.AbstractTime;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.GeneralizedTime;
import com.miterio.jpki.asn1.UTCTime;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.crypto.OidRegistry;
import com.miterio.jpki.name.DistinguishedName;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Date;

public class CertificateBuilder {
  private static final int BUFFER_SIZE = 4096;

  private Date notAfter;
  private Extensions extensions;
  private int version;
  /**
   * 0 selects GeneralizedTime and 1 selects UTCTime for the validity dates; the public constructor
   * leaves this at 0.
   */
  private int timeFormat;
  private DistinguishedName subject;
  private Date notBefore;
  private RevokedCertSequence revokedCertificates;

  public CertificateBuilder() {
  }

  private CertificateBuilder(
      DistinguishedName subjectDn,
      Date notBefore,
      RevokedCertSequence revokedCertificates) {

    // This constructor sets version 1 and GeneralizedTime, while the public constructor leaves
    // version at 0 because it never assigns the field.
    this.version = 1;
    this.timeFormat = 0;
    this.subject = subjectDn;
    this.notBefore = notBefore;
    this.revokedCertificates = revokedCertificates;
  }

  public static int copyStream(
		  InputStream instream,
		  OutputStream outstream)
      throws IOException {

    // Both streams are wrapped in 4096-byte buffers and neither is closed. The return value is the
    // number of bytes copied; for example, a 10000-byte input returns 10000.
    instream = new BufferedInputStream(instream, 4096);
    outstream = new BufferedOutputStream(outstream, 4096);

    int total = 0;

    byte[] buffer = new byte[4096];
    int count;

    while (true) {
    	count = instream.read(buffer);
      if (-1 == count) {
        break;
      }

      outstream.write(buffer, 0, count);
      total += count;
    }

    outstream.flush();

    return total;
  }

  public static int copyText(
		  Reader in,
		  Writer out)
      throws IOException {

    in = new BufferedReader(in);
    out = new BufferedWriter(out);

    int total = 0;

    char[] buffer = new char[4096];
    int count;

    while (true) {
     	count = in.read(buffer);
      if (-1 == count) {
        break;
      }

      out.write(buffer, 0, count);
      total += count;
    }

    // Without this flush, up to a buffer's worth of text could stay in the BufferedWriter and
    // never reach the caller's writer.
    out.flush();

    return total;
  }

  private static int copyBytes(byte[] inbytes, OutputStream outstream) throws IOException {
	  return copyStream(new ByteArrayInputStream(inbytes), outstream);
  }
  
  private X509Certificate signCertificate(PrivateKey sigKey)
      throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {

	CipherInfo algId;
    AlgorithmIdentifier sigAlgId;
    String natAlgId;
    AbstractTime utcNotBefore;
    AbstractTime utcNotAfter;
    Signature sig;
    byte[] signature;

    // The algorithm name is fixed here. getAlgorithm returns that JCA name, OidRegistry maps it to
    // an OID for the AlgorithmIdentifier, and a name with no mapping ends signing with
    // NoSuchAlgorithmException.
    sig = Signature.getInstance("SHA256withRSA");
    natAlgId = sig.getAlgorithm();
    algId = OidRegistry.getAlgorithmOid(natAlgId);

    if (algId == null) {
      throw new NoSuchAlgorithmException(natAlgId);
    }
    sigAlgId = new AlgorithmIdentifier(algId);

    // A null notAfter is passed on as null; the configured format only chooses between the two
    // time types.
    if (0 == this.timeFormat) {
      utcNotBefore = new GeneralizedTime(this.notBefore);
      utcNotAfter = null;
      if (this.notAfter != null) {
        utcNotAfter = new GeneralizedTime(this.notAfter);
      }
    }
    else {
      utcNotBefore = new UTCTime(this.notBefore);
      utcNotAfter = null;
      if (this.notAfter != null) {
        utcNotAfter = new UTCTime(this.notAfter);
      }
    }

    // The same sigAlgId goes inside the tbs and into the outer certificate, which keeps the inner
    // and outer algorithm fields identical as X.509 requires.
    TbsCertificate2 tbsCertificate = new TbsCertificate2(
        new Asn1Integer(this.version),
        sigAlgId,
        this.subject,
        utcNotBefore,
        utcNotAfter,
        this.revokedCertificates,
        this.extensions);

    // The signature covers only the encoded tbs, so every tbs field must be in place before
    // getEncoded is called.
    sig.initSign(sigKey);
    sig.update(tbsCertificate.getEncoded());
    signature = sig.sign();

    return new X509Certificate(
        tbsCertificate,
        sigAlgId,
        signature);
  }

  private X509Certificate signCertificateWithAlgorithm(
		  PrivateKey sigKey, String providerName)
      throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
	CipherInfo algId;
    AlgorithmIdentifier sigAlgId;
    String natAlgId;
    AbstractTime utcNotBefore;
    AbstractTime utcNotAfter;
    Signature sig;
    byte[] signature;

    // The providerName argument is the algorithm name passed to Signature.getInstance; the rest of
    // this method matches signCertificate.
    sig = Signature.getInstance(providerName);
    natAlgId = sig.getAlgorithm();
    algId = OidRegistry.getAlgorithmOid(natAlgId);

    if (algId == null) {
      throw new NoSuchAlgorithmException(natAlgId);
    }
    sigAlgId = new AlgorithmIdentifier(algId);

    if (0 == this.timeFormat) {
      utcNotBefore = new GeneralizedTime(this.notBefore);
      utcNotAfter = null;
      if (this.notAfter != null) {
        utcNotAfter = new GeneralizedTime(this.notAfter);
      }
    }
    else {
      utcNotBefore = new UTCTime(this.notBefore);
      utcNotAfter = null;
      if (this.notAfter != null) {
        utcNotAfter = new UTCTime(this.notAfter);
      }
    }

    TbsCertificate2 tbsCertificate = new TbsCertificate2(
        new Asn1Integer(this.version),
        sigAlgId,
        this.subject,
        utcNotBefore,
        utcNotAfter,
        this.revokedCertificates,
        this.extensions);

    sig.initSign(sigKey);
    sig.update(tbsCertificate.getEncoded());
    signature = sig.sign();

    return new X509Certificate(
        tbsCertificate,
        sigAlgId,
        signature);
  }
  
  private void setExtensions(Extensions extensions) {
    this.extensions = extensions;
  }

  /**
   * Matching ignores case, so "utc" and "GENERALIZED" are accepted. Any other value throws
   * IllegalArgumentException and leaves the format unchanged, and a null argument throws
   * NullPointerException.
   */
  private void setTimeFormat(String tf) {
	if (tf.equalsIgnoreCase("UTC")) {
	  this.timeFormat = 1;
	}
	else if (tf.equalsIgnoreCase("Generalized")) {
	  this.timeFormat = 0;
	}
	else {
	  throw new IllegalArgumentException("only UTC/Generalized supported");
	}
  }
  
  private void setNotAfter(Date notAfter) {
    this.notAfter = notAfter;
  }
}
