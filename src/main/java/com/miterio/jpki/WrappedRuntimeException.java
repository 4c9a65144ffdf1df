/*
 * Final subclass that only forwards a cause or a message to RootCauseRuntimeException, adding no
 * behaviour.
 */
package com.miterio.jpki;

public final class WrappedRuntimeException extends RootCauseRuntimeException {
    public WrappedRuntimeException(java.lang.Exception cause) {
        super(cause);
    }


    public WrappedRuntimeException(java.lang.String msg) {
        super(msg);
    }
}
