/*
 * Final PemFormatException subtype that only this package can create, either bare or wrapping
 * another exception.
 */
package com.miterio.jpki.pkcs8;

import com.miterio.jpki.PemFormatException;

public final class DecryptionException extends PemFormatException {

    DecryptionException() { }

    DecryptionException(Exception exception) { super(exception); }

    private DecryptionException(String string) { super(string); }

}
