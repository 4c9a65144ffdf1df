/*
 * Contract for extension values: their encoded bytes, writing to a stream, and their identifier.
 */
package com.miterio.jpki.extension;

import java.io.IOException;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.oid.CipherInfo;

public interface ExtensionValue {
    byte[] getEncoded();

    void encode(ASN1OutputStream out) throws IOException;

    CipherInfo getOid();
}
