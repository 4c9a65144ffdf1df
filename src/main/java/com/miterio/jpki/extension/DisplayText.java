/*
 * Decodes and encodes a sequence holding a text string followed by a nested sequence.
 * decodeContent picks the string class from the next tag, then reads the nested sequence;
 * encodeContent writes the two back in the same order. The parser constructors take the sequence
 * TAG or a given tag, while the private field constructor sets both parts directly.
 */
package com.miterio.jpki.extension;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.asn1.ASN1Sequence;
import com.miterio.jpki.asn1.ASN1String;
import com.miterio.jpki.asn1.Asn1AbstractSequence;
import com.miterio.jpki.asn1.Asn1IA5String;
import com.miterio.jpki.asn1.Asn1ParseException;
import com.miterio.jpki.asn1.Asn1Parser;
import com.miterio.jpki.asn1.BMPString;
import com.miterio.jpki.asn1.Identifier;
import com.miterio.jpki.asn1.UTF8String;
import com.miterio.jpki.asn1.VisibleString;

import java.io.IOException;

public final class DisplayText 
        extends Asn1AbstractSequence
{
  private ASN1String value;
  private ASN1Sequence info;
  
  private DisplayText(Identifier tag, Asn1Parser parser) throws Asn1ParseException, IOException {
    super(tag, parser, TAG);
  }
  
  public DisplayText(Asn1Parser parser) throws Asn1ParseException, IOException {
    super(parser, TAG);
  }
  
  private DisplayText(Asn1Parser parser, Identifier tag) throws Asn1ParseException, IOException {
    super(parser, tag);
  }
  
  private DisplayText(ASN1String value, ASN1Sequence info) {
    this.value = value;
    this.info = info;
  }
  
  private String getString() {
    return this.value.getString();
  }
  
  private ASN1Sequence getLanguage() {
    return this.info;
  } 
  
  @Override
  protected final void decodeContent(Asn1Parser parser) throws Asn1ParseException, IOException {
    // The text may be a UTF8String, IA5String, VisibleString or BMPString
    switch (parser.peekTag().getTag()) {
      // The numbers are the universal tags for UTF8String (12), IA5String (22), VisibleString (26)
      // and BMPString (30). Any other tag fails the parse, reporting the parser's current
      // position.
      case 12:
        value = new UTF8String(parser);
        break;
      case 22:
        value = new Asn1IA5String(parser);
        break;
      case 26:
        value = new VisibleString(parser);
        break;        
      case 30:
        value = new BMPString(parser);
        break;
      default:
        throw new Asn1ParseException("Unexpected tag", parser.getPosition());    
    }
    
    // Read unconditionally, with no end-of-sequence check, so the nested sequence must follow the
    // string.
    this.info = new ASN1Sequence(parser);
  }

  @Override
  protected final void encodeContent(ASN1OutputStream out) throws IOException {
    // Both fields are dereferenced, so neither may be null when encoding; getString likewise needs
    // value to be set.
    this.value.encode(out);
    this.info.encode(out);
  }
}
