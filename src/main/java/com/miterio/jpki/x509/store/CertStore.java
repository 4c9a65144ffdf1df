/*
 * Combines a CertificateStore and a CrlStore to answer issuer, chain and CRL lookups, and can
 * optionally download missing CRLs. Contents come from PEM input, from collections, from merging
 * another store, or from addCrl. findCrlOrFetch first locates the issuer certificate, then a
 * matching CRL. Only when that fails and fetching is enabled does it read the certificate's CRL
 * distribution points, download over http or https, store the result and repeat the lookup.
 */
package com.miterio.jpki.x509.store;

import com.miterio.jpki.PemFormatException;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.crypto.PemReader;
import com.miterio.jpki.extension.CrlDistributionPoints;
import com.miterio.jpki.name.DistinguishedName;
import com.miterio.jpki.pkcs7.ContentInfo;
import com.miterio.jpki.x509.AttributeSequence;
import com.miterio.jpki.x509.Certificate2;
import com.miterio.jpki.x509.Extension;
import com.miterio.jpki.x509.Extensions;
import com.miterio.jpki.x509.X509Certificate;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CertStore {
  /**
   * Off by default; while false, findCrlOrFetch never opens a connection.
   */
  private boolean fetchEnabled;
  private CertificateStore certificateStore;
  private CrlStore crlStore;

  private CertStore(FileInputStream stream) throws Asn1ParseException, PemFormatException, IOException {
    this();
    PemReader reader = new PemReader(stream);

    // Each PEM block is dispatched by its label: single certificates, single CRLs, or PKCS7
    // bundles whose certificate and CRL lists are each optional. Blocks with any other label are
    // skipped.
    while(reader.readBlock()) {
      if (reader.getLabel().equals("CERTIFICATE")) {
        Certificate2 certificate = new Certificate2(reader.getData());
        this.certificateStore.add(certificate);
      } else if (reader.getLabel().equals("X509 CRL")) {
        X509Certificate crl = new X509Certificate(reader.getData());
        this.crlStore.add(crl);
      } else if (reader.getLabel().equals("PKCS7")) {
        ContentInfo contentInfo = new ContentInfo(reader.getData());
        List certificates = contentInfo.getCertificates();
        List crls = contentInfo.getCrls();
        Iterator iterator;
        Certificate2 certificate;
        if (certificates != null) {
          // Each element is cast to Certificate2, so a bundle entry of another type ends loading
          // with a ClassCastException.
          for(iterator = certificates.iterator(); iterator.hasNext(); this.certificateStore.add(certificate)) {
            certificate = (Certificate2)iterator.next();
          }
        }

        if (crls != null) {
          iterator = crls.iterator();

          while(iterator.hasNext()) {
            X509Certificate crl = (X509Certificate)iterator.next();
            this.crlStore.add(crl);
          }
        }
      }
    }

  }

  // downloads the CRL from the first http or https location among the distribution points
  private static X509Certificate fetchCrl(CrlDistributionPoints distributionPoints) throws Asn1ParseException, IOException {
    // Distribution points are tried in order, and the first location with an http or https scheme
    // wins. A location with no scheme separator, or one starting with the separator, is treated as
    // http by prefixing the scheme; a location with another scheme, such as ldap, is skipped.
    // Connection or parse failures propagate to the caller rather than moving on to the next
    // location.
    for(int pointIndex = 0; pointIndex < distributionPoints.size(); ++pointIndex) {
      AttributeSequence names = distributionPoints.getDistributionPoint(pointIndex).getDistributionPoint().getFullName();
      if (names != null) {
        for(int nameIndex = 0; nameIndex < names.size(); ++nameIndex) {
          String location = names.getAttribute(nameIndex).getUri();
          if (location != null) {
            String scheme = "http";
            int separator = location.indexOf("://");
            if (separator <= 0) {
              location = "http://" + location;
            } else {
              scheme = location.substring(0, separator);
            }

            if (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {
              URLConnection connection = new URL(location).openConnection();
              connection.setDoInput(true);
              InputStream input = connection.getInputStream();
              return new X509Certificate(new Asn1Parser(input));
            }
          }
        }
      }
    }

    // Null means no usable http or https location was found.
    return null;
  }

  private List buildChainByIssuer(DistinguishedName subject, Date date) {
    Set certificates = this.certificateStore.getBySubject(subject);
    if (certificates == null) {
      return null;
    } else {
      Iterator iterator = certificates.iterator();
      // Only the first certificate the subject set's iterator yields is used, and its chain is
      // built with no date.
      return !iterator.hasNext() ? null : this.buildChainForCertificate((Certificate2)iterator.next(), null);
    }
  }

  private Set getCertificatesBySubject(DistinguishedName subject) {
    return this.certificateStore.getBySubject(subject);
  }

  private Collection getAllCertificates() {
    return this.certificateStore.getAllCertificates();
  }

  private Set getCertificatesByIssuer(DistinguishedName issuer) {
    return this.certificateStore.getByIssuer(issuer);
  }

  private List buildChainByIssuerNoDate(DistinguishedName subject) {
    Set certificates = this.certificateStore.getBySubject(subject);
    if (certificates == null) {
      return null;
    } else {
      Iterator iterator = certificates.iterator();
      return !iterator.hasNext() ? null : this.buildChainForCertificate((Certificate2)iterator.next(), null);
    }
  }

  private void addCertificate(Certificate2 certificate) {
    this.certificateStore.add(certificate);
  }

  private X509Certificate findCrlOnDemand(Certificate2 certificate) {
    return this.findCrlOrFetch(certificate, null);
  }

  public final Certificate2 findCertificate(Certificate2 certificate) {
    return this.findCertificate(certificate, null);
  }

  public final Certificate2 findCertificate(Certificate2 certificate, Date date) {
    return this.certificateStore.findCertificate(certificate, date);
  }

  public final Set getCertificatesByIssuerAndSerial(DistinguishedName issuer, BigInteger serialNumber) {
    return this.certificateStore.getByIssuerAndSerial(issuer, serialNumber);
  }

  public final void merge(CertStore other) {
    this.certificateStore.merge(other.certificateStore);
    this.crlStore.merge(other.crlStore);
  }

  public final void addCrl(X509Certificate crl) {
    this.crlStore.add(crl);
  }

  public final void setFetchEnabled(boolean fetchEnabled) {
    this.fetchEnabled = fetchEnabled;
  }

  public final boolean getFetchEnabled() {
    return this.fetchEnabled;
  }

  public final X509Certificate findCrl(Certificate2 certificate) {
    return this.findCrlForCertificate(certificate, null);
  }

  public final X509Certificate findCrlOrFetch(Certificate2 certificate, Date date) {
    // The issuer certificate is looked up without a date even when one is given; the date is
    // applied only to CRL selection.
    Certificate2 issuerCertificate = this.findCertificate(certificate, null);
    X509Certificate crl;
    if (issuerCertificate != null) {
      crl = this.findCrlForCertificate(issuerCertificate, date);
    } else {
      // Without an issuer certificate, the CRL is chosen by the certificate's issuer name alone,
      // with no key identifier check.
      crl = this.crlStore.findCrlByIssuer(certificate.getIssuer(), date);
    }

    if (crl == null && this.fetchEnabled) {
      // When a date is given, fetching is skipped and null is returned if a known CRL from the
      // same issuer name is valid and starts after that date.
      if (date != null) {
        Set knownCrls = this.crlStore.getCrlsByIssuer(certificate.getIssuer());
        if (knownCrls != null) {
          // a valid CRL newer than the date is already known, so nothing is fetched
          Iterator iterator = knownCrls.iterator();
          while(iterator.hasNext()) {
            X509Certificate known = (X509Certificate)iterator.next();
            if (known.isValid() && known.getNotBefore().compareTo(date) > 0) {
              return null;
            }
          }
        }
      }

      Extensions extensions = certificate.getExtensions();
      Extension distributionPointsExtension = extensions == null ? null : extensions.getExtension(CrlDistributionPoints.getOidStatic());
      if (distributionPointsExtension != null) {
        try {
          CrlDistributionPoints distributionPoints = new CrlDistributionPoints(distributionPointsExtension);
          // buildSerialIndex runs before the CRL is stored. The lookup is then repeated, so a
          // fetched CRL that does not match the date or key identifier still yields null. Network
          // and parse failures are swallowed and fall through to returning the earlier null.
          X509Certificate fetched = fetchCrl(distributionPoints);
          if (fetched != null) {
            fetched.buildSerialIndex();
            this.addCrl(fetched);
            return issuerCertificate != null ? this.findCrlForCertificate(issuerCertificate, date) : this.crlStore.findCrlByIssuer(certificate.getIssuer(), date);
          }
        } catch (IOException ignored) {
        } catch (Asn1ParseException ignored) {
        }
      }
    }

    return crl;
  }

  public final X509Certificate findCrlForCertificate(Certificate2 certificate, Date date) {
    return this.crlStore.findCrlForCertificate(certificate, date);
  }

  public final List buildChainForCertificate(Certificate2 certificate) {
    return this.buildChainForCertificate(certificate, null);
  }

  /**
   * Walks upward from the certificate, preferring an issuer valid at the date and otherwise taking
   * any issuer. Each issuer is inserted at the front, so the result runs root first: a leaf issued
   * by an intermediate issued by a self-issued root yields [root, intermediate, leaf]. The walk
   * stops when no issuer is found, when the issuer is already in the chain (a loop), or when the
   * issuer's issuer and subject names are equal.
   */
  public final List buildChainForCertificate(Certificate2 certificate, Date date) {
    ArrayList chain = new ArrayList();
    chain.add(certificate);

    while(true) {
      Certificate2 issuer = this.findCertificate(certificate, date);
      if (issuer == null) {
        issuer = this.findCertificate(certificate, null);
        if (issuer == null) {
          break;
        }
      }

      if (chain.contains(issuer)) {
        break;
      }

      chain.add(0, issuer);
      if (issuer.getIssuer().equals(issuer.getSubject())) {
        break;
      }

      certificate = issuer;
    }

    return chain;
  }

  public CertStore() {
    this.certificateStore = new CertificateStore();
    this.crlStore = new CrlStore();
  }

  /**
   * Either collection may be null; CRLs are cast to X509Certificate one by one.
   */
  public CertStore(Collection certificates, Collection crls) {
    this();
    if (certificates != null) {
      this.certificateStore.addAll(certificates);
    }

    if (crls != null) {
      Iterator iterator = crls.iterator();
      while(iterator.hasNext()) {
        this.crlStore.add((X509Certificate)iterator.next());
      }
    }

  }
}
