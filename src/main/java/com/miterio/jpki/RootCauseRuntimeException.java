/*
 * Unchecked counterpart of RootCauseException with the same behaviour but public constructors. A
 * cause's stack trace is rendered to a string at construction, and both printing overloads append
 * it after a "Root cause: " label. toString names the cause's class followed by this exception's
 * message. Built from a message alone, both fields stay null and the output is the superclass's.
 */
package com.miterio.jpki;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

public class RootCauseRuntimeException extends java.lang.RuntimeException {
    private java.lang.Exception cause;
    private java.lang.String causeTrace;
    

    public RootCauseRuntimeException(java.lang.Exception cause) {
        // A null cause fails here with NullPointerException.
        super(cause.getMessage());

        this.cause = cause;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintWriter writer = new PrintWriter(baos);

        this.cause.printStackTrace(writer);
        // Flushing moves the buffered trace text into the byte stream before toString reads it.
        writer.flush();
        this.causeTrace = baos.toString();
    }
    

    public RootCauseRuntimeException(java.lang.Exception cause, java.lang.String message) {
        // The combined message is the cause's message followed by the extra text in parentheses,
        // e.g. "timeout (reading header)".
        super(cause.getMessage() + " (" + message + ")");

        this.cause = cause;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintWriter writer = new PrintWriter(baos);

        this.cause.printStackTrace(writer);
        writer.flush();
        this.causeTrace = baos.toString();
    }
    

    public RootCauseRuntimeException(java.lang.String message) {
        super(message);
    }
    

    public void printStackTrace() {
        // Sends output to System.err through the PrintStream overload, keeping the root-cause
        // section.
        this.printStackTrace(System.err);
    }
    

    public void printStackTrace(java.io.PrintStream ps) {
        super.printStackTrace(ps);

        if (this.causeTrace != null) {
            ps.println();
            ps.print("Root cause: ");
            ps.println(this.causeTrace);
        }
    }
    

    public void printStackTrace(java.io.PrintWriter writer) {
        super.printStackTrace(writer);

        if (this.causeTrace != null) {
            writer.println();
            writer.print("Root cause: ");
            writer.println(this.causeTrace);
        }
    }


    public java.lang.String toString() {
        java.lang.String s;

        if (this.cause == null) {
            s = super.toString();
        } else {
            s = this.cause.getClass().getName();
            
            // Uses the combined message built by the constructor, so the extra text from the
            // two-argument form appears after the cause's class name.
            java.lang.String message = super.getLocalizedMessage();
            
            if (message != null) {
                s += (": " + message);
            }
        }

        return s;
    }
}
