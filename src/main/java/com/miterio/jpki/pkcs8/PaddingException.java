/*
 * Final PemFormatException subtype whose instances come only from this package, with or without a
 * wrapped cause.
 */
package com.miterio.jpki.pkcs8;

import com.miterio.jpki.PemFormatException;

public final class PaddingException extends PemFormatException {

    PaddingException() { }

    PaddingException(Exception exception) { super(exception); }

    private PaddingException(String string) { super(string); }

}
