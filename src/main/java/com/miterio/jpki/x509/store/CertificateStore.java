/*
 * Indexes certificates three ways: by subject name, by issuer name and by issuer-plus-serial key.
 * Each index maps to a HashSet, so equal certificates are stored once per key. add keeps the three
 * maps in step, merge folds another store's maps in, and lookups return the stored sets directly.
 * findCertificate resolves an issuer from certificates whose subject equals the given
 * certificate's issuer, preferring one whose subject key identifier matches the authority key
 * identifier.
 */
package com.miterio.jpki.x509.store;

import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.extension.AuthorityKeyIdentifier;
import com.miterio.jpki.extension.SubjectKeyIdentifier;
import com.miterio.jpki.name.DistinguishedName;
import com.miterio.jpki.pkcs7.IssuerAndSerialNumber;
import com.miterio.jpki.x509.Certificate2;
import com.miterio.jpki.x509.Extension;
import com.miterio.jpki.x509.Extensions;
import com.miterio.jpki.x509.X509Certificate;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class CertificateStore {
  /**
   * Maps each subject name to the set of certificates carrying it; getAllCertificates unions these
   * sets.
   */
  private HashMap bySubject;
  private HashMap byIssuer;
  private HashMap byIssuerAndSerial;

  private Certificate2 findCertificateForCrl(X509Certificate crl) {
    return this.findCertificateForCrl(crl, null);
  }

  /**
   * Candidates are certificates whose subject is the CRL's issuer. A candidate matches when
   * neither side has key identifiers, or when the CRL's authority key identifier bytes equal the
   * candidate's subject key identifier. If none matches, the last candidate iterated is returned;
   * null comes back only when the name is unknown.
   */
  private Certificate2 findCertificateForCrl(X509Certificate crl, Date date) {
    Set candidates = this.getBySubject(crl.getIssuer());
    if (candidates != null) {
      Certificate2 candidate = null;
      Iterator iterator = candidates.iterator();

      while(iterator.hasNext()) {
        candidate = (Certificate2)iterator.next();
        Extension authorityKeyId = null;
        Extensions crlExtensions = crl.getExtensions();
        if (crlExtensions != null) {
          authorityKeyId = crlExtensions.getExtension(AuthorityKeyIdentifier.getOidStatic());
        }

        Extension subjectKeyId = null;
        Extensions candidateExtensions = candidate.getExtensions();
        if (candidateExtensions != null) {
          subjectKeyId = candidateExtensions.getExtension(SubjectKeyIdentifier.getOidStatic());
        }

        if (authorityKeyId == null) {
          if (subjectKeyId == null) {
            return candidate;
          }
        } else if (subjectKeyId != null) {
          try {
            AuthorityKeyIdentifier authorityIdentifier = new AuthorityKeyIdentifier(authorityKeyId);
            if (Arrays.equals((new SubjectKeyIdentifier(subjectKeyId)).getKeyIdentifier(), authorityIdentifier.getKeyIdentifier())) {
              return candidate;
            }
          } catch (Asn1ParseException | IOException ignored) {
          }
        }
      }

      return candidate;
    } else {
      return null;
    }
  }

  /**
   * Candidates not valid at a non-null date are skipped. With neither an authority key id nor a
   * subject key id, a candidate is accepted at once; with both present, it is accepted when the
   * key identifier bytes are equal, and parse failures count as a mismatch. Otherwise the last
   * date-valid candidate checked is returned as a fallback, so a name match wins even when key ids
   * differ. Null results when the name is unknown or every candidate fails the date.
   */
  public final Certificate2 findCertificate(Certificate2 certificate, Date date) {
    Set candidates = this.getBySubject(certificate.getIssuer());
    if (candidates != null) {
      Certificate2 fallback = null;
      Iterator iterator = candidates.iterator();

      while(iterator.hasNext()) {
        Certificate2 candidate = (Certificate2)iterator.next();
        if (date != null && !candidate.isValidAt(date)) {
          continue;
        }

        Extension authorityKeyId = null;
        Extensions certificateExtensions = certificate.getExtensions();
        if (certificateExtensions != null) {
          authorityKeyId = certificateExtensions.getExtension(AuthorityKeyIdentifier.getOidStatic());
        }

        Extension subjectKeyId = null;
        Extensions candidateExtensions = candidate.getExtensions();
        if (candidateExtensions != null) {
          subjectKeyId = candidateExtensions.getExtension(SubjectKeyIdentifier.getOidStatic());
        }

        fallback = candidate;
        if (authorityKeyId == null) {
          if (subjectKeyId == null) {
            return candidate;
          }
        } else if (subjectKeyId != null) {
          try {
            AuthorityKeyIdentifier authorityIdentifier = new AuthorityKeyIdentifier(authorityKeyId);
            if (Arrays.equals((new SubjectKeyIdentifier(subjectKeyId)).getKeyIdentifier(), authorityIdentifier.getKeyIdentifier())) {
              return candidate;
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

  private Certificate2 findCertificateAny(Certificate2 certificate) {
    return this.findCertificate(certificate, null);
  }

  public final Collection getAllCertificates() {
    // Builds a fresh HashSet, so changing the result does not alter the index.
    Collection groups = this.bySubject.values();
    HashSet all = new HashSet();
    Iterator iterator = groups.iterator();

    while(iterator.hasNext()) {
      Set group = (Set)iterator.next();
      all.addAll(group);
    }

    return all;
  }

  public final void addAll(Collection certificates) {
    Iterator iterator = certificates.iterator();

    while(iterator.hasNext()) {
      Certificate2 certificate = (Certificate2)iterator.next();
      this.add(certificate);
    }

  }

  public final Set getBySubject(DistinguishedName subject) {
    // Returns the stored set itself, or null for an unknown name; adding to it changes this index
    // without updating the other two maps.
    return (Set)this.bySubject.get(subject);
  }

  public final Set getByIssuerAndSerial(DistinguishedName issuer, BigInteger serialNumber) {
    // A new key object is built for each lookup, so the map finds the set only through
    // IssuerAndSerialNumber's own equality.
    IssuerAndSerialNumber key = new IssuerAndSerialNumber(issuer, serialNumber);
    return (Set)this.byIssuerAndSerial.get(key);
  }

  public final void merge(CertificateStore other) {
    // For names not yet present, the other store's set is copied, so later adds to either store do
    // not leak into the other. For existing names, the certificates are added to this store's set.
    // The certificate objects themselves are shared between the stores.
    Iterator iterator = other.bySubject.keySet().iterator();

    Object existing;
    while(iterator.hasNext()) {
      DistinguishedName subject = (DistinguishedName)iterator.next();
      existing = (Set)this.bySubject.get(subject);
      if (existing == null) {
        Set copy = new HashSet((Set)other.bySubject.get(subject));
        this.bySubject.put(subject, copy);
      } else {
        ((Set) existing).addAll((Set)other.bySubject.get(subject));
      }
    }

    iterator = other.byIssuer.keySet().iterator();

    while(iterator.hasNext()) {
      DistinguishedName issuer = (DistinguishedName)iterator.next();
      existing = (Set)this.byIssuer.get(issuer);
      if (existing == null) {
        Set copy = new HashSet((Set)other.byIssuer.get(issuer));
        this.byIssuer.put(issuer, copy);
      } else {
        ((Set) existing).addAll((Set)other.byIssuer.get(issuer));
      }
    }

    iterator = other.byIssuerAndSerial.keySet().iterator();

    while(iterator.hasNext()) {
      IssuerAndSerialNumber key = (IssuerAndSerialNumber)iterator.next();
      existing = (Set)this.byIssuerAndSerial.get(key);
      if (existing == null) {
        Set copy = new HashSet((Set)other.byIssuerAndSerial.get(key));
        this.byIssuerAndSerial.put(key, copy);
      } else {
        ((Set) existing).addAll((Set)other.byIssuerAndSerial.get(key));
      }
    }

  }

  public final void add(Certificate2 certificate) {
    // Each certificate goes into one set per index, creating the set on first use; adding an equal
    // certificate again leaves every set unchanged.
    Set subjectGroup = (Set)this.bySubject.get(certificate.getSubject());
    if (subjectGroup == null) {
      subjectGroup = new HashSet();
      this.bySubject.put(certificate.getSubject(), subjectGroup);
    }

    subjectGroup.add(certificate);
    Set issuerGroup = (Set)this.byIssuer.get(certificate.getIssuer());
    if (issuerGroup == null) {
      issuerGroup = new HashSet();
      this.byIssuer.put(certificate.getIssuer(), issuerGroup);
    }

    issuerGroup.add(certificate);
    IssuerAndSerialNumber key = new IssuerAndSerialNumber(certificate.getIssuer(), certificate.getSerialNumber());
    Set serialGroup = (Set)this.byIssuerAndSerial.get(key);
    if (serialGroup == null) {
      serialGroup = new HashSet();
      this.byIssuerAndSerial.put(key, serialGroup);
    }

    serialGroup.add(certificate);
  }

  public CertificateStore() {
    this.bySubject = new HashMap();
    this.byIssuer = new HashMap();
    this.byIssuerAndSerial = new HashMap();
  }

  private CertificateStore(Collection certificates) {
    this();
    Iterator iterator = certificates.iterator();

    while(iterator.hasNext()) {
      Certificate2 certificate = (Certificate2)iterator.next();
      this.add(certificate);
    }

  }

  /**
   * Returns the stored set or null, as getBySubject does.
   */
  public final Set getByIssuer(DistinguishedName issuer) {
    return (Set)this.byIssuer.get(issuer);
  }
}
