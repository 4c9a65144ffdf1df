/*
 * Holds an ASN.1 SET OF certificate choices. When parsing, every element is decoded as a
 * CertificateChoice through parseElement. The list constructor wraps bare Certificate2 and
 * SignedCertificate entries in choices in place, so the stored elements line up with how they are
 * encoded. getCertificates flattens the set back to Certificate2 objects, in element order.
 */
package com.miterio.jpki.cert;

import com.miterio.jpki.asn1.ASN1SetOf;
import com.miterio.jpki.asn1.Asn1Object;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.x509.Certificate2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CertificateSet extends ASN1SetOf {
  private CertificateSet(Identifier identifier, Asn1Parser parser)
    throws Asn1ParseException, IOException {
    super(identifier, parser, SET_TAG);
  }

  private CertificateSet(Asn1Parser parser) throws Asn1ParseException,
    IOException {
    super(parser, SET_TAG);
  }

  public CertificateSet(Asn1Parser parser, Identifier identifier) throws
    Asn1ParseException, IOException {
    super(parser, identifier);
  }

  public CertificateSet(List certs) {
    super(SET_TAG, certs);

    // The loop indexes both this.elements and certs with the same i, so it relies on the elements
    // matching the given list position for position.
    int count = this.elements.size();

    // wrap plain and signed certificates into choices
    for (int i = 0; i < count; i++) {
      Asn1Object obj = (Asn1Object) certs.get(i);
      if (obj instanceof Certificate2) {
        this.elements.set(i, new CertificateChoice((Certificate2) obj));
      } else if (!(obj instanceof CertificateChoice)) {
        if (obj instanceof SignedCertificate) {
          this.elements.set(i, new CertificateChoice((SignedCertificate) obj));
        }
      }
    }
  }

  private CertificateSet(CertificateChoice[] choices) {
    super(SET_TAG, choices);
  }

  private CertificateSet(Certificate2[] certs) {
    super(SET_TAG, CertificateSet.toChoices(certs));
  }

  /**
   * Wraps each certificate in its own choice and keeps the array order; an empty array gives an
   * empty list.
   */
  private static List toChoices(Certificate2[] certs) {
    ArrayList r = new ArrayList();
    for (int i = 0; i < certs.length; i++) {
      r.add(new CertificateChoice(certs[i]));
    }
    return r;
  }

  private CertificateChoice getChoice(int index) {
    return (CertificateChoice) this.elements.get(index);
  }

  private CertificateChoice[] getChoices() {
    CertificateChoice[] r = new CertificateChoice[this.elements.size()];
    this.elements.toArray(r);
    return r;
  }

  @Override
  protected final Asn1Object parseElement(Asn1Parser parser)
    throws Asn1ParseException, IOException {
    return new CertificateChoice(parser);
  }

  /**
   * A signed entry contributes the subject Certificate2 taken from its TBS part, so its signature
   * and algorithm are dropped. A plain entry contributes its certificate directly, and the result
   * has one item per element.
   */
  public final List getCertificates() {
    List certs = new ArrayList();
    int count = this.size();

    for (int i = 0; i < count; ++i) {
      CertificateChoice choice = (CertificateChoice) this.elements.get(i);
      if (choice.isSignedCertificate()) {
        certs.add(choice.getSignedCertificate().getTbsCertificate().getSubjectInfo());
      } else {
        certs.add(choice.getCertificate());
      }
    }
    return certs;
  }
}
