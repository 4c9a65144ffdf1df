/*
 * Builds and checks PKCS#7 signedData. A signing instance holds a java.security.Signature set up
 * with a private key and takes content through the update methods. buildSignedData then wraps the
 * signature, the signer's certificate and any chain from the configured store into a ContentInfo.
 * A verification instance is built from a parsed signedData ContentInfo and keeps one
 * MessageDigest per declared digest algorithm; verifyCertificates matches each signer info to a
 * certificate, checks the RSA-recovered digest and, when a store is set, walks the issuer chain
 * with optional CRL checks. Whether signature is null decides the mode, and setDetached(false)
 * must come before any update call.
 */
package com.miterio.jpki.crypto;

import com.miterio.jpki.asn1.Asn1OctetString;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.cert.CertificateSet;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.name.AttributeTypeAndValue;
import com.miterio.jpki.name.DistinguishedName;
import com.miterio.jpki.name.RelativeDistinguishedName;
import com.miterio.jpki.pkcs7.AttributeList;
import com.miterio.jpki.pkcs7.CertificateInfo2;
import com.miterio.jpki.pkcs7.ContentInfo;
import com.miterio.jpki.pkcs7.IssuerAndSerialNumber;
import com.miterio.jpki.revocation.CertificateExpiredException;
import com.miterio.jpki.revocation.CertificateFailure;
import com.miterio.jpki.revocation.CertificateNotYetValidException;
import com.miterio.jpki.revocation.CertificateRevokedException;
import com.miterio.jpki.revocation.CertificateValidityException;
import com.miterio.jpki.revocation.CrlExpiredException;
import com.miterio.jpki.revocation.CrlFailure;
import com.miterio.jpki.revocation.CrlNotYetValidException;
import com.miterio.jpki.revocation.CrlValidityException;
import com.miterio.jpki.revocation.RevocationFailure;
import com.miterio.jpki.revocation.SignatureVerificationException;
import com.miterio.jpki.x509.AlgorithmIdentifier;
import com.miterio.jpki.x509.AlgorithmIdentifierSet;
import com.miterio.jpki.x509.Certificate2;
import com.miterio.jpki.x509.PublicKeyInfo;
import com.miterio.jpki.x509.X509Certificate;
import com.miterio.jpki.x509.store.CertStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.interfaces.RSAPublicKey;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Pkcs7Signer
{
   private static boolean verbose=true;

   /**
    * Copy of every byte fed while signing in attached mode, embedded by buildSignedData. The
    * mode-setting constructors start with detached true, so this buffer exists only after
    * setDetached(false).
    */
   private ByteArrayOutputStream contentBuffer;
   private CertStore certStore;
   /**
    * Certificates that passed the signer-info check, one per signer info in order; a new list is
    * made on each verifyCertificates call, and it is null before the first.
    */
   private List signers;
   private boolean detached;
   /**
    * True once any update call has fed data; if it is still false at verification, the content
    * embedded in the signedData is digested instead.
    */
   private boolean hasData;
   private ContentInfo contentInfo;
   /**
    * Keyed by digest algorithm OID. Each value is a MessageDigest until verifyCertificates
    * finishes it, after which the value is the resulting byte array.
    */
   private Map digests;
   /**
    * Live view of digests.values(), so the update methods reach every MessageDigest without
    * looking up keys.
    */
   private Collection digestValues;
   /**
    * The moment at which signer and chain certificates must be valid during verification; null
    * turns the time checks off.
    */
   private Date signingTime;
   /**
    * Non-null only for signing instances; every update method tests it to choose between feeding
    * the signature and feeding the digests.
    */
   private Signature signature;
   private Certificate2 signerCert;
   private CipherInfo digestAlgorithm;
   private CipherInfo signatureAlgorithm;


   /**
    * Leaves every field at its default; only the other constructors choose signing or verification
    * mode.
    */
   public Pkcs7Signer()
   {
   }

   /**
    * Sets up verification of an already parsed ContentInfo, which must carry signedData and name
    * at least one digest algorithm. Each algorithm OID is mapped through OidRegistry to a fresh
    * MessageDigest; an unknown name fails with NoSuchAlgorithmException from
    * MessageDigest.getInstance.
    */
   private Pkcs7Signer(ContentInfo contentInfo)
      throws SignatureVerificationException, NoSuchAlgorithmException
   {
      detached=true;
      hasData=false;
      this.contentInfo=contentInfo;
      // 2: signedData content type
      if(contentInfo.getContentKind()!=2)
      {
         throw new SignatureVerificationException("Invalid PKCS7 type - "
            +contentInfo.getContentKind(),3);
      }
      CertificateInfo2 signedData=contentInfo.getSignedDataContainer();
      digests=new HashMap();
      AlgorithmIdentifierSet digestAlgorithms=signedData.getDigestAlgorithms();
      if(digestAlgorithms==null)
      {
         throw new SignatureVerificationException("No digest algorithm specified",
            2);
      }
      for(int i=0;i<digestAlgorithms.size();i++)
      {
         CipherInfo algorithm=digestAlgorithms.getAlgorithmIdentifier(i).getAlgorithm();
         digests.put(algorithm,MessageDigest.getInstance(
            OidRegistry.getAlgorithmName(algorithm)));
      }
      digestValues=digests.values();
      // By default, certificate validity is checked at the current time; setSigningTime can move
      // this time or clear it.
      signingTime=new Date();
      hasData=false;
   }

   /**
    * Signing instance from a caller-supplied certificate and key. cipher names the JCA signature
    * algorithm that does the signing; the digest name and the key's algorithm name are mapped
    * separately to the OIDs written into the signer info.
    */
   private Pkcs7Signer(Certificate2 signerCert,PrivateKey key,String cipher,
         String digest)
      throws InvalidKeyException, NoSuchAlgorithmException
   {
      detached=true;
      hasData=false;
      signature=Signature.getInstance(cipher);
      signature.initSign(key);
      this.signerCert=signerCert;
      digestAlgorithm=OidRegistry.getAlgorithmOid(digest);
      signatureAlgorithm=OidRegistry.getAlgorithmOid(key.getAlgorithm());
   }

   /**
    * Signing instance loaded from a PKCS#12 stream, with one password unlocking both the store and
    * the key. Aliases are tried in enumeration order until getKey returns a key, since getKey
    * gives null for entries that hold no key. signer is overwritten on every pass, so the
    * certificate kept belongs to the alias whose key was found.
    */
   private Pkcs7Signer(InputStream in,String password,String cipher,
         String digest)
      throws Asn1ParseException, IOException, InvalidKeyException,
      KeyStoreException, NoSuchAlgorithmException,
      UnrecoverableKeyException, CertificateException
   {
      PrivateKey key=null;
      detached=true;
      hasData=false;
      KeyStore keyStore=KeyStore.getInstance("PKCS12");
      keyStore.load(in,password.toCharArray());
      Enumeration e=keyStore.aliases();
      Certificate2 signer=null;
      while(e.hasMoreElements()&&key==null)
      {
         Object object=e.nextElement();
         String alias=object.toString();
         key=(PrivateKey)keyStore.getKey(alias,password.toCharArray());
         signer=new Certificate2(keyStore.getCertificate(alias).getEncoded());
      }
      signature=Signature.getInstance(cipher);
      signature.initSign(key);
      signerCert=signer;
      digestAlgorithm=OidRegistry.getAlgorithmOid(digest);
      signatureAlgorithm=OidRegistry.getAlgorithmOid(key.getAlgorithm());
   }

   /**
    * Assembles the signedData from the state gathered so far. sign() consumes everything passed to
    * the update methods and returns the Signature to its freshly initialised state. The
    * certificate list starts with the signer's own certificate, followed by any chain the
    * configured store builds. In detached mode the inner ContentInfo carries no octet string;
    * otherwise it holds the buffered content.
    */
   private ContentInfo buildSignedData() throws SignatureException
   {
      byte[] signatureBytes=signature.sign();
      // Version-1 signer info that identifies the signer by issuer name and serial number; both
      // algorithm identifiers come from the OIDs fixed in the constructor.
      com.miterio.jpki.pkcs7.Certificate2 signerInfo
         =new com.miterio.jpki.pkcs7.Certificate2(
         1,new IssuerAndSerialNumber(
            signerCert.getIssuer(),signerCert.getSerialNumber()),null,
         new AlgorithmIdentifier(digestAlgorithm),new AlgorithmIdentifier(
            signatureAlgorithm),signatureBytes,null);
      java.util.List certs=new ArrayList();
      certs.add(signerCert);
      if(certStore!=null)
      {
         certs.addAll(certStore.buildChainForCertificate(signerCert,
            null));
      }
      java.util.List signerInfos=new ArrayList();
      signerInfos.add(signerInfo);
      java.util.List digestAlgorithms=new ArrayList();
      digestAlgorithms.add(new AlgorithmIdentifier(digestAlgorithm));
      CertificateInfo2 signedData=new CertificateInfo2(1,
         new AlgorithmIdentifierSet(digestAlgorithms),new ContentInfo(
         detached ? null : new Asn1OctetString(contentBuffer.toByteArray())),
         new CertificateSet(certs),null,new AttributeList(signerInfos));
      return new ContentInfo(signedData);
   }

   /**
    * Single-byte update. When signing, the byte goes to the Signature and, if attached, to
    * contentBuffer; when verifying, it goes to every declared MessageDigest. Either way hasData is
    * set, which stops verifyCertificates from also digesting the embedded content.
    */
   private void update(byte b) throws SignatureException
   {
      if(signature!=null)
      {
         signature.update(b);
         if(!detached)
         {
            contentBuffer.write(b);
         }
      }
      else
      {
         Iterator iterator=digestValues.iterator();
         MessageDigest digest;
         while(iterator.hasNext())
         {
            digest=(MessageDigest)iterator.next();
            digest.update(b);
         }
      }
      hasData=true;
   }

   /**
    * When signing, this store supplies the chain; when verifying, it adds certificates, the root
    * lookup and CRL fetching. Without it, verification stops after the signer-info digest check.
    */
   private void setCertStore(CertStore certStore)
   {
      this.certStore=certStore;
   }

   /**
    * With null, verifyCertificates takes the first candidate signer certificate and skips every
    * validity-period check.
    */
   private void setSigningTime(Date signingTime)
   {
      this.signingTime=signingTime;
   }

   /**
    * Each call with false starts a new empty buffer, so it must come before the first update, or
    * bytes already buffered are dropped.
    */
   private void setDetached(boolean b)
   {
      detached=b;
      if(!b)
      {
         contentBuffer=new ByteArrayOutputStream();
      }
   }

   /**
    * Array form of update, with the same routing as the single-byte form. Only this form declares
    * IOException, because ByteArrayOutputStream inherits write(byte[]) from OutputStream.
    */
   private void update(byte buffer[]) throws IOException, SignatureException
   {
      if(signature!=null)
      {
         signature.update(buffer);
         if(!detached)
         {
            contentBuffer.write(buffer);
         }
      }
      else
      {
         Iterator iterator=digestValues.iterator();
         MessageDigest digest;
         while(iterator.hasNext())
         {
            digest=(MessageDigest)iterator.next();
            digest.update(buffer);
         }
      }
      hasData=true;
   }

   /**
    * Slice form of update: only buffer[off, off+len) is fed, with the same routing and hasData
    * rule as the other forms.
    */
   private void update(byte buffer[],int off,int len)
      throws SignatureException
   {
      if(signature!=null)
      {
         signature.update(buffer,off,len);
         if(!detached)
         {
            contentBuffer.write(buffer,off,len);
         }
      }
      else
      {
         Iterator iterator=digestValues.iterator();
         MessageDigest digest;
         while(iterator.hasNext())
         {
            digest=(MessageDigest)iterator.next();
            digest.update(buffer,off,len);
         }
      }
      hasData=true;
   }

   /**
    * Tests a certificate's subject against a DN pattern string. Every attribute in the pattern
    * must match at least one subject value of the same type, whichever RDN it sits in. RDN
    * grouping and order are ignored, and subject attributes not named in the pattern are allowed.
    * A leading or trailing asterisk turns the exact, case-sensitive comparison into a suffix,
    * prefix or substring match.
    */
   private static boolean matchesSubjectPattern(
      Certificate2 cert,String subject) throws ParseException
   {
      DistinguishedName patternDn=new DistinguishedName(subject);
      DistinguishedName subjectDn=cert.getSubject();
      Collection patternAvas=new ArrayList();
      int i;
      int j;
      for(i=0;i<patternDn.size();i++)
      {
         RelativeDistinguishedName patternRdn=patternDn.getRdn(i);
         for(j=0;j<patternRdn.size();j++)
         {
            patternAvas.add(patternRdn.getAva(j));
         }
      }
      // Groups subject values by attribute type, so a type repeated in the subject offers every
      // one of its values to the pattern.
      Map map=new HashMap();
      for(i=0;i<subjectDn.size();i++)
      {
         RelativeDistinguishedName subjectRdn=subjectDn.getRdn(i);
         for(j=0;j<subjectRdn.size();j++)
         {
            AttributeTypeAndValue subjectAtv=subjectRdn.getAva(j);
            Set atvs=(Set)map.get(subjectAtv.getType());
            if(atvs==null)
            {
               atvs=new HashSet();
               map.put(subjectAtv.getType(),atvs);
            }
            atvs.add(subjectAtv.getStringValue());
         }
      }
      Iterator k=patternAvas.iterator();
      AttributeTypeAndValue patternAtv;
      Set atvs;
      String patternValue;
      while(k.hasNext())
      {
         patternAtv=(AttributeTypeAndValue)k.next();
         atvs=(Set)map.get(patternAtv.getType());
         // A pattern type missing from the subject fails at once.
         if(atvs==null)
         {
            return false;
         }
         Iterator values=atvs.iterator();
         boolean found=false;
         patternValue=patternAtv.getStringValue();
         while(values.hasNext()&&!found)
         {
            String subjectValue=(String)values.next();
            // front and end strip the asterisks. For "*abc", front is 1 and end stays 4, giving an
            // endsWith test on "abc"; "abc*" drops end to 3 for a startsWith test; "*abc*" trims
            // both ends for a contains test. A lone "*" keeps end at 1 because end must exceed
            // front, so the value is empty and any value of that type matches.
            int front=0;
            int end=patternValue.length();
            if(patternValue.startsWith("*"))
            {
               front=1;
            }
            if(patternValue.endsWith("*")&&end>front)
            {
               end--;
            }
            // With no asterisk at either end, the pattern value must equal the subject value
            // exactly; an asterisk in the middle is compared as a literal character.
            if((front==1)||(end!=patternValue.length()))
            {
               String value=patternValue.substring(front,end);
               if(front==0) // Prefix match
               {
                  found=subjectValue.startsWith(value);
               }
               else if(end==patternValue.length())
               {
                  found=subjectValue.endsWith(value);
               }
               else                       // Substring match
               {
                  found=subjectValue.indexOf(value)>=0;
               }
            }
            else if(subjectValue.equals(patternValue))
            {
               found=true;
            }
         }
         if(!found)
         {
            return false;
         }
      }
      return true;
   }

   /**
    * Verifies without CRL checks. No CRL exception can arise on that path, so the checked CRL
    * exceptions are only rewrapped to fit this narrower throws clause.
    */
   private boolean verify()
      throws RevocationFailure, CertificateFailure,
      CertificateValidityException, CertificateRevokedException,
      SignatureVerificationException,
      InvalidKeyException, NoSuchProviderException, SignatureException
   {
      try
      {
         return verifyCertificates(false);
      }
      catch(CrlValidityException ex)
      {
         throw new SignatureVerificationException("CRLNotValidException unexpected",
            1);
      }
      catch(CrlFailure ex)
      {
         throw new SignatureVerificationException("CRLInvalidException  unexpected",
            1);
      }
   }

   /**
    * Finishes the digests and resolves each signer info to a certificate valid at signingTime. It
    * recovers the signed DigestInfo with that certificate's RSA key and compares it with the
    * computed digest. Only when a store is configured does it then walk the issuer chain up to a
    * self-signed pair, verifying each link and, if withCRLCheck is set, revocation. Any failure
    * throws; a normal return is always true and leaves signers filled.
    */
   private boolean verifyCertificates(boolean withCRLCheck)
      throws RevocationFailure, CrlExpiredException, CrlFailure,
      CrlNotYetValidException, CertificateFailure,
      CertificateValidityException, CertificateRevokedException,
      SignatureVerificationException, InvalidKeyException,
      NoSuchProviderException, SignatureException
   {
      Certificate2 signer=null;
      int i;
      CipherInfo digestOid;
      MessageDigest digest;
      byte[] digestBytes, decryptedDigestInfo;
      IssuerAndSerialNumber iasn;
      Set cC;
      // Nothing came through update, so the encapsulated content is digested now. Any failure
      // here, including absent or null content, surfaces as the same no-plaintext error, because
      // the catch also captures the exception thrown inside the try.
      if(!hasData)
      {
         try
         {
            byte buf[]=contentInfo.getSignedDataContainer()
               .getContentInfo().getData();
            if(buf==null)
            {
               throw new SignatureVerificationException("There is no plaintext to be verify!",
                  2);
            }
            else
            {
               if(signature!=null)
               {
                  signature.update(buf);
                  if(!detached)
                  {
                     contentBuffer.write(buf);
                  }
               }
               else
               {
                  Iterator iterator=digestValues.iterator();
                  while(iterator.hasNext())
                  {
                     digest=(MessageDigest)iterator.next();
                     digest.update(buf);
                  }
               }
               hasData=true;
            }
         }
         catch(Exception ex)
         {
            throw new SignatureVerificationException("There is no plaintext to be verify!",
               2);
         }
      }
      // Replaces each MessageDigest with its finished value. Putting to an existing key is not a
      // structural change, so the keySet iteration goes on, and later lookups cast these values to
      // byte[].
      Iterator iterator=digests.keySet().iterator();
      while(iterator.hasNext())
      {
         digestOid=(CipherInfo)iterator.next();
         digest=(MessageDigest)digests.get(digestOid);
         digestBytes=digest.digest();
         digests.put(digestOid,digestBytes);
      }
      Date vt=signingTime;
      signers=new ArrayList();
      CertificateInfo2 sd=contentInfo.getSignedDataContainer();
      List certs=sd.getCertificates().getCertificates();
      // Lookup store made of the certificates embedded in the message, extended with the
      // configured store's contents and fetch setting, so signers and issuers may come from
      // either.
      CertStore coll=new CertStore(certs,null);
      if(certStore!=null)
      {
         coll.merge(certStore);
         coll.setFetchEnabled(certStore.getFetchEnabled());
      }
      com.miterio.jpki.pkcs7.AttributeList signerInfos
         =sd.getSignerInfos();
      for(i=0;i<signerInfos.size();i++)
      {
         com.miterio.jpki.pkcs7.Certificate2 signerInfo
            =signerInfos.getAttribute(i);
         iasn=signerInfo.getIssuerAndSerialNumber();
         // Candidates must match the signer info's issuer and serial number; a null set means
         // neither source holds one.
         cC=coll.getCertificatesByIssuerAndSerial(
            iasn.getIssuer(),iasn.getSerialNumber());
         if(cC==null)
         {
            throw new SignatureVerificationException("Signer certificate not found",
               4);
         }
         Iterator si=cC.iterator();
         if(vt!=null)
         {
            // Ends up with the last candidate valid at the signing time; fails when there is none
            Certificate2 possibleCert=null;
            Certificate2 match=null;
            while(si.hasNext())
            {
               possibleCert=(Certificate2)si.next();
               if(possibleCert.isValidAt(vt))
               {
                  match=possibleCert;
               }
            }
            // The error is classified by the last candidate examined: a notBefore after
            // signingTime means not yet valid, anything else counts as expired. An empty candidate
            // set leaves possibleCert null.
            if(match==null)
            {
               if(possibleCert==null)
               {
                  throw new CertificateValidityException("No valid signer certificate found");
               }
               else if(possibleCert.getNotBefore().compareTo(vt)>0)
               {
                  throw new CertificateNotYetValidException(possibleCert);
               }
               else
               {
                  throw new CertificateExpiredException(possibleCert);
               }
            }
            signer=match;
         }
         else
         {
            // Without a signing time, the first candidate is taken with no validity check.
            if(si.hasNext())
            {
               signer=(Certificate2)si.next();
            }
            else
            {
               throw new SignatureVerificationException("Signer certificate not found",
                  4);
            }
         }
         digestBytes=signerInfo.getEncryptedDigest();
         // Only RSA keys are handled: RsaPadding.verify recovers the DigestInfo encrypted under
         // the signer's private key, which is then parsed for its algorithm and digest.
         if(signer.getPublicKey() instanceof RSAPublicKey)
         {
            decryptedDigestInfo=RsaPadding.verify((RSAPublicKey)signer.getPublicKey(),digestBytes);
         }
         else
         {
            throw new SignatureVerificationException("Unsupport algorithm: signer.getPublicKey().getAlgorithm()",
               7);
         }
         PublicKeyInfo digestInfo;
         try
         {
            digestInfo=new PublicKeyInfo(decryptedDigestInfo);
         }
         catch(IOException ex)
         {
            throw new SignatureVerificationException("Decode X509Signature fail: "+ex.toString(),
               6);
         }
         catch(Asn1ParseException ex)
         {
            throw new SignatureVerificationException("Decode X509Signature fail: "+ex.toString(),
               6);
         }
         // The algorithm comes from the recovered DigestInfo, so it must be one the signedData
         // declared and also equal the signer info's own algorithm before the bytes are compared.
         // For example, a SHA-256 DigestInfo in a message that declares only SHA-1 fails at the
         // map lookup.
         digestOid=digestInfo.getAlgorithm().getAlgorithm();
         digestBytes=(byte[])digests.get(digestOid);
         if(digestBytes==null)
         {
            throw new SignatureVerificationException("Digest algorithm "+digestOid.getName()+" not specified",
               2);
         }
         if(!digestInfo.getAlgorithm().equals(signerInfo.getDigestAlgorithm()))
         {
            throw new SignatureVerificationException("Digest algorithm not match",
               2);
         }
         if(!Arrays.equals(digestBytes,digestInfo.getDigest()))
         {
            throw new SignatureVerificationException("Verify signerinfo "+i+" fail",
               6);
         }
         // The signer is recorded before the chain walk, so after a chain failure signers still
         // lists it.
         signers.add(signer);
         // Each pass checks that cert is valid at signingTime and finds its issuer. It then either
         // finishes at a self-signed pair or verifies cert against that issuer and climbs one
         // level.
         if(certStore!=null)
         {
            boolean complete=false;
            Set walked=new HashSet();
            Certificate2 cert=signer;
            Certificate2 issuer;
            while(!complete)
            {
               if((vt==null)||cert.isValidAt(vt))
               {
                  // The first lookup requires the issuer to be valid at signingTime; the time-free
                  // retry only tells a missing issuer apart from one outside its validity period.
                  issuer=coll.findCertificate(cert,vt);
                  if(issuer==null)
                  {
                     issuer=coll.findCertificate(cert);
                     if(issuer==null)
                     {
                        throw new SignatureVerificationException("Certificate "
                           +cert.getIssuer()+" not found.",4);
                     }
                     else if(issuer.getNotBefore().compareTo(vt)>0)
                     {
                        throw new CertificateNotYetValidException(issuer);
                     }
                     else
                     {
                        throw new CertificateExpiredException(issuer);
                     }
                  }
                  else if(issuer.getSubject().equals(issuer.getIssuer())
                     &&cert.getSubject().equals(cert.getIssuer()))
                  {
                     // Self-signed issuer reached: check it against the configured store
                     complete=true;
                     // The anchor is looked up in the configured store alone, not in the merged
                     // one, and that copy's key verifies the self-signed certificate. The walk
                     // ends only when both cert and issuer are self-issued, so a non-root whose
                     // issuer is a root goes through the else branch first, and the next pass
                     // handles the root.
                     Certificate2 signerRoot=
                        certStore.findCertificate(issuer,vt);
                     if(signerRoot==null)
                     {
                        signerRoot=certStore.findCertificate(issuer);
                        if(signerRoot==null)
                        {
                           throw new SignatureVerificationException("Certificate "
                              +issuer.getIssuer()+" not found.",4);
                        }
                        else if(signerRoot.getNotBefore().compareTo(vt)>0)
                        {
                           throw new CertificateNotYetValidException(signerRoot);
                        }
                        else
                        {
                           throw new CertificateExpiredException(signerRoot);
                        }
                     }
                     try
                     {
                        if(!issuer.verify(signerRoot.getPublicKey()))
                        {
                           throw new CertificateFailure("Certificate "+
                              issuer.getSubject()+" verified fail.");
                        }
                     }
                     catch(NoSuchAlgorithmException ex)
                     {
                        throw new SignatureVerificationException("Certificate verification fail: "
                           +ex.toString(),1);
                     }
                  }
                  else
                  {
                     // Cross-certified authorities lead back to a certificate already walked, never to a root
                     walked.add(cert);
                     // walked holds every certificate already verified on this path. If one shows
                     // up again as an issuer, the walk reports a missing issuer instead of looping
                     // forever.
                     if(walked.contains(issuer))
                     {
                        throw new SignatureVerificationException("Certificate "
                           +cert.getIssuer()+" not found.",4);
                     }
                     try
                     {
                        if(!cert.verify(issuer.getPublicKey()))
                        {
                           throw new CertificateFailure("Certificate "+
                              cert.getSubject()+" verified fail.");
                        }
                     }
                     catch(NoSuchAlgorithmException ex)
                     {
                        throw new SignatureVerificationException("Certificate verification fail: "
                           +ex.toString(),1);
                     }
                     // A CRL for this issuer that is valid at signingTime is sought in the merged
                     // store first. Otherwise the configured store is asked to find or fetch one,
                     // and a fetched CRL is added to the merged store so later lookups see it.
                     if(withCRLCheck)
                     {
                        X509Certificate crl=coll.findCrlForCertificate(issuer,vt);
                        if(crl==null)
                        {
                           if(certStore!=null)
                           {
                              crl=certStore.findCrlOrFetch(cert,vt);
                              if(crl!=null)
                              {
                                 coll.addCrl(crl);
                              }
                           }
                           else
                           {
                              crl=coll.findCrlOrFetch(issuer,vt);
                           }
                        }
                        if(crl==null)
                        {
                           // A missing CRL is fatal only for the signer's own certificate; for
                           // higher links the walk continues. The time-free lookup only picks
                           // between not found, not yet valid and expired.
                           if(signer==cert)
                           {
                              crl=coll.findCrlForCertificate(issuer,null);
                              if(crl==null)
                              {
                                 throw new SignatureVerificationException("CRL for "
                                    +signer.getSubject()+" not found.",
                                    5);
                              }
                              else if(crl.getNotBefore().compareTo(vt)>0)
                              {
                                 throw new CrlNotYetValidException(crl);
                              }
                              else
                              {
                                 throw new CrlExpiredException(crl);
                              }
                           }
                        }
                        else
                        {
                           try
                           {
                              // The CRL must verify under the same issuer key that verified cert
                              // before its entries are used; cert's serial number is then looked
                              // up among the revoked entries.
                              if(!crl.verify(issuer.getPublicKey()))
                              {
                                 throw new CrlFailure("CRL issued by "+
                                    crl.getIssuer()+" verified fail.");
                              }
                           }
                           catch(NoSuchAlgorithmException ex)
                           {
                              throw new SignatureVerificationException(
                                 "CRL verification fail: "+ex.toString(),
                                 1);
                           }
                           com.miterio.jpki.x509.CertificateInfo2 revoked=crl.findRevoked(cert.getSerialNumber());
                           if(revoked!=null)
                           {
                              throw new CertificateRevokedException(revoked);
                           }
                        }
                     }
                     // Climbs one level; the next pass checks the issuer's own validity and looks
                     // up its issuer in turn.
                     cert=issuer;
                  }
               }
               else
               {
                  // cert is outside its validity period at signingTime: a notBefore after that
                  // time means not yet valid, otherwise expired.
                  if(cert.getNotBefore().compareTo(vt)>0)
                  {
                     throw new CertificateNotYetValidException(cert);
                  }
                  else
                  {
                     throw new CertificateExpiredException(cert);
                  }
               }
            }
         }
      }
      return true;
   }

   /**
    * Same verification with CRL checks on every chain link. Those checks run only when a store is
    * configured, since only then does the chain walk happen.
    */
   private boolean verifyWithCrl()
      throws RevocationFailure, CrlExpiredException, CrlFailure,
      CrlNotYetValidException, CertificateFailure,
      CertificateValidityException, CertificateRevokedException,
      SignatureVerificationException, InvalidKeyException,
      NoSuchProviderException, SignatureException
   {
      return verifyCertificates(true);
   }

   /**
    * Certificates recorded by the last verification, in signer-info order, or null before any
    * verification. The list itself is returned, not a copy.
    */
   private List getSigners()
   {
      return signers;
   }

}
