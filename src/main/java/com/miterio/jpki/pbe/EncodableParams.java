package com.miterio.jpki.pbe;

/**
 * Encodable parameters.
 */
public interface EncodableParams {
    /**
     * Gets DER encoding.
     *
     * @return DER encoding
     */
    public abstract byte[] getEncoded();
}
