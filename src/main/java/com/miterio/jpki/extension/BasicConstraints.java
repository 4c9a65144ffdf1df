package com.miterio.jpki.extension;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1Integer;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.BooleanValue;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.x509.Extension;

import java.io.IOException;

/**
 * Defines a class that represents Basic Constraints Extension within the range covered by "Section 4.2.1.9 of RFC 5280". <br>
 * <br>
 * This extension indicates whether a given certificate is that of a Certification Authority (CA) and
 * to what depth valid certification paths exist through that CA.
 * For the former, the cA component is set to true, and the latter specifies the longest path length
 * through all the certificates of which this certificate is part; by using pathLenConstraint.
 * Conforming CAs MUST include this extension in all CA certificates that
 * contain public keys used to validate digital signatures on certificates
 * and MUST mark the extension as critical in such certificates. End
 * entity certificates MAY include this extension. <br>
 * <br>
 * 此類代表的是範圍以 "RFC 5280 實作「Section 4.2.1.9」" 所涵蓋的基本限制延伸(Basic Constrains Extension)。<br>
 * Basic Constraints Extension用以表示一個憑證是否為CA憑證，以及經由該CA的憑證路徑長度限制。<br>
 * <br>
 * 
 * <ul>
 * <li>當cA為true時，則代表該憑證為CA</li>
 * <li>當cA為true時，pathLenConstraint指定此CA之後憑證路徑的長度限制</li>
 * <li>Conforming CAs 必須在所有含有用於驗證憑證數位簽章之公鑰的CA憑證中包含此延伸，並將此延伸標記為重要(critical)</li>
 * <li>末端實體憑證(End entity certificate)可以包含此延伸</li>
 * </ul>
 */
public final class BasicConstraints 
        extends Asn1AbstractSequence 
        implements ExtensionValue
{
  /**
   * Both fields are optional; an absent cA reads as false and an absent path length reads as -1.
   */
  private static final CipherInfo oid = CipherInfoLookup.lookup("2.5.29.19");
  private Asn1Integer pathLenConstraint;
  private BooleanValue ca;

  public BasicConstraints() {}

  /**
   * Sets only the path length, so cA stays absent and reads as false.
   */
  private BasicConstraints(int pathLenConstraint) {
    this.pathLenConstraint = new Asn1Integer(pathLenConstraint);
  }

  private BasicConstraints(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
    super(tag, parser, TAG);
  }

  private BasicConstraints(Asn1Parser parser) throws Asn1ParseException, IOException { 
    super(parser, TAG);
  }

  private BasicConstraints(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
    super(parser, tag);
  }

  public BasicConstraints(Extension extension) throws Asn1ParseException, IOException { 
    this(new Asn1Parser(extension.getExtnValue()));
  }

  private BasicConstraints(boolean certAuthority) {
    this.ca = BooleanValue.valueOf(certAuthority);
  }

  private BasicConstraints(boolean certAuthority, int pathLenConstraint) {
    this.ca = BooleanValue.valueOf(certAuthority);
    this.pathLenConstraint = new Asn1Integer(pathLenConstraint);
  }

  @Override
  public final CipherInfo getOid() {
    return oid;
  }

  public static CipherInfo getOidStatic() {
    return oid;
  }

  /**
   * An absent cA means false, which matches the DER rule that the default value is left out.
   */
  private boolean isCa() {
    return this.ca == null ? false : this.ca.booleanValue();
  }

  /**
   * -1 means no limit was given; the value goes through intValue, so a path length above the int
   * range is truncated.
   */
  private int getPathLenConstraint() {
    return this.pathLenConstraint == null ? -1 : this.pathLenConstraint.getValue().intValue();
  }

  /**
   * 1 is the universal BOOLEAN tag. When it is missing, the next element is taken as the path
   * length, and an empty sequence returns before that point only when cA is present.
   */
  @Override
  protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
    if(parser.peekTag().getTag() == 1) {
      this.ca = new BooleanValue(parser);

      if(this.isEndOfSequence(parser)) 
        return;
    }

    // An empty sequence with no cA still reaches this parse, so that case depends on how
    // Asn1Integer handles the end of input.
    this.pathLenConstraint = new Asn1Integer(parser);
  }

  /**
   * Writes cA before the path length, matching the order read by decodeContent.
   */
  @Override
  protected final void encodeContent(ASN1OutputStream out) throws IOException {
    if(this.ca != null)
      this.ca.encode(out);

    if(this.pathLenConstraint != null)
      this.pathLenConstraint.encode(out);
  }
}
