package com.miterio.jpki.pbe;

import com.miterio.jpki.RootCauseException;

/**
 * Thrown when PBE cipher parameters cannot be used.
 */
public final class PbeException extends RootCauseException {
    /**
     * Used for wrong parameter types and parse failures; carries no message.
     */
    PbeException() {
    } 

    PbeException(String msg) {
        super(msg);
    }
}
