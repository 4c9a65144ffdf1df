/*
 * Keeps the nonce extension value as raw bytes with no ASN.1 parsing. The Extension constructor
 * takes extnValue as it is, encode writes those bytes to the stream, and getEncoded returns them.
 */
package com.miterio.jpki.extension;

import com.miterio.jpki.asn1.ASN1OutputStream;
import com.miterio.jpki.oid.CipherInfo;
import com.miterio.jpki.oid.CipherInfoLookup;
import com.miterio.jpki.x509.Extension;

import java.io.IOException;

/**
 * OCSP nonce extension; the nonce bytes are kept and written as they are.
 *
 */
public final class OcspNonce implements ExtensionValue {
    private static final CipherInfo nonceOid = CipherInfoLookup.lookup("1.3.6.1.5.5.7.48.1.2");
    /**
     * Stored as the array passed in, not a copy; getEncoded and getNonce hand back that same
     * array, so a change made through any of them is seen by the others.
     */
    private byte[] nonce;

    private OcspNonce(Extension extension) {
        this(extension.getExtnValue());
    }

    private OcspNonce(byte[] nonce) {
        this.nonce = nonce;
    }

    private static CipherInfo getNonceOid() {
        return nonceOid;
    }

    private byte[] getNonce() {
        return nonce;
    }

    @Override
    public final void encode(ASN1OutputStream os) throws IOException {
        os.writeBytes(nonce);
    }

    @Override
    public final byte[] getEncoded() {
        return nonce;
    }

    /**
     * Returns the Extension's OID.
     *
     * @return the OID.
     */
    @Override
    public final CipherInfo getOid() {
        return nonceOid;
    }
}
