/*
 * Keeps CRLs in one HashMap from the CRL's issuer name to a set of CRLs. It answers lookups either
 * by issuer name alone or for a given issuing certificate. The certificate lookup narrows by the
 * certificate's subject name, an optional date and a key identifier check, falling back to any
 * date-valid CRL of that name.
 */
package com.miterio.jpki.x509.store;

import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.extension.AuthorityKeyIdentifier;
import com.miterio.jpki.extension.SubjectKeyIdentifier;
import com.miterio.jpki.name.DistinguishedName;
import com.miterio.jpki.x509.Certificate2;
import com.miterio.jpki.x509.Extension;
import com.miterio.jpki.x509.Extensions;
import com.miterio.jpki.x509.X509Certificate;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class CrlStore {
  private HashMap crlsByIssuer;

  private X509Certificate findCrlForCertificate(Certificate2 certificate) {
    return this.findCrlForCertificate(certificate, null);
  }

  private Collection getAllCrls() {
    Collection groups = this.crlsByIssuer.values();
    HashSet all = new HashSet();
    Iterator iterator = groups.iterator();

    while(iterator.hasNext()) {
      Set group = (Set)iterator.next();
      all.addAll(group);
    }

    return all;
  }

  private X509Certificate findAnyCrlByIssuer(DistinguishedName issuer) {
    return this.findCrlByIssuer(issuer, null);
  }

  /**
   * With no date, whichever CRL the set's iterator yields first is returned, so the choice among
   * several is arbitrary. With a date, the first CRL valid at it is returned, or null if none is.
   */
  public final X509Certificate findCrlByIssuer(DistinguishedName issuer, Date date) {
    Set crls = this.getCrlsByIssuer(issuer);
    if (crls == null) {
      return null;
    }

    Iterator iterator = crls.iterator();
    if (date != null) {
      while(iterator.hasNext()) {
        X509Certificate crl = (X509Certificate)iterator.next();
        if (crl.isValidAt(date)) {
          return crl;
        }
      }
    } else if (iterator.hasNext()) {
      return (X509Certificate)iterator.next();
    }

    return null;
  }

  public final X509Certificate findCrlForCertificate(Certificate2 certificate, Date date) {
    // The certificate is the CRL signer here, so CRLs are looked up under its subject name, not
    // its issuer.
    Set crls = this.getCrlsByIssuer(certificate.getSubject());
    if (crls != null) {
      X509Certificate fallback = null;
      Iterator iterator = crls.iterator();

      while(iterator.hasNext()) {
        X509Certificate crl = (X509Certificate)iterator.next();
        if (date != null && !crl.isValidAt(date)) {
          continue;
        }

        Extension authorityKeyId = null;
        Extensions crlExtensions = crl.getExtensions();
        if (crlExtensions != null) {
          authorityKeyId = crlExtensions.getExtension(AuthorityKeyIdentifier.getOidStatic());
        }

        Extension subjectKeyId = null;
        Extensions certificateExtensions = certificate.getExtensions();
        if (certificateExtensions != null) {
          subjectKeyId = certificateExtensions.getExtension(SubjectKeyIdentifier.getOidStatic());
        }

        fallback = crl;
        // A CRL matches when neither its authority key id nor the certificate's subject key id
        // exists, or when both exist with equal key identifier bytes. A parse failure counts as a
        // mismatch, and the last date-valid CRL is kept as the fallback.
        if (authorityKeyId == null) {
          if (subjectKeyId == null) {
            return crl;
          }
        } else if (subjectKeyId != null) {
          try {
            AuthorityKeyIdentifier authorityIdentifier = new AuthorityKeyIdentifier(authorityKeyId);
            if (Arrays.equals((new SubjectKeyIdentifier(subjectKeyId)).getKeyIdentifier(), authorityIdentifier.getKeyIdentifier())) {
              return crl;
            }
          } catch (IOException ignored) {
          } catch (Asn1ParseException ignored) {
          }
        }
      }

      return fallback;
    } else {
      return null;
    }
  }

  /**
   * Returns the stored set or null; changes to it alter the store.
   */
  public final Set getCrlsByIssuer(DistinguishedName issuer) {
    return (Set)this.crlsByIssuer.get(issuer);
  }

  public final void merge(CrlStore other) {
    // Sets for new issuer names are copied rather than shared; for known names the other store's
    // CRLs are added, with HashSet dropping equal ones.
    Iterator iterator = other.crlsByIssuer.keySet().iterator();

    while(iterator.hasNext()) {
      DistinguishedName issuer = (DistinguishedName)iterator.next();
      Set existing = (Set)this.crlsByIssuer.get(issuer);
      if (existing == null) {
        Set copy = new HashSet((Set)other.crlsByIssuer.get(issuer));
        this.crlsByIssuer.put(issuer, copy);
      } else {
        existing.addAll((Set)other.crlsByIssuer.get(issuer));
      }
    }

  }

  public final void add(X509Certificate crl) {
    // The set for an issuer name is created on first use.
    Set crls = (Set)this.crlsByIssuer.get(crl.getIssuer());
    if (crls == null) {
      crls = new HashSet();
      this.crlsByIssuer.put(crl.getIssuer(), crls);
    }

    crls.add(crl);
  }

  public final void addAll(Collection crls) {
    Iterator iterator = crls.iterator();

    while(iterator.hasNext()) {
      X509Certificate crl = (X509Certificate)iterator.next();
      this.add(crl);
    }

  }

  public CrlStore() {
    this.crlsByIssuer = new HashMap();
  }

  private CrlStore(Collection crls) {
    this();
    Iterator iterator = crls.iterator();

    while(iterator.hasNext()) {
      X509Certificate crl = (X509Certificate)iterator.next();
      this.add(crl);
    }

  }
}
