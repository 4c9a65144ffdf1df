/*
 * Checked exception that carries a cause exception together with a text copy of the cause's stack
 * trace, taken once when the exception is built. Each printStackTrace overload prints this
 * exception's own trace and then, when that copy exists, prints the copy under a "Root cause: "
 * label. toString shows the cause's class name with this exception's message. The message-only and
 * no-argument constructors leave both fields null, so output then matches the plain superclass.
 */
package com.miterio.jpki;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

public class RootCauseException extends java.lang.Exception {
    private java.lang.Exception cause;
    private java.lang.String causeTrace;
    
    
    protected RootCauseException() {
    }
    

    protected RootCauseException(java.lang.Exception cause) {
        // The cause is dereferenced here first, so a null cause throws NullPointerException before
        // any field is set.
        super(cause.getMessage());

        this.cause = cause;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintWriter writer = new PrintWriter(baos);

        this.cause.printStackTrace(writer);
        // PrintWriter buffers internally, so without this flush the byte stream could still be
        // empty when it is read.
        writer.flush();
        this.causeTrace = baos.toString();
    }
    

    protected RootCauseException(java.lang.Exception cause,
            java.lang.String message) {
        // With cause message "bad" and message "x" the result is "bad (x)"; a cause without a
        // message gives "null (x)".
        super(cause.getMessage() + " (" + message + ")");

        this.cause = cause;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintWriter writer = new PrintWriter(baos);

        this.cause.printStackTrace(writer);
        writer.flush();
        this.causeTrace = baos.toString();
    }
    

    protected RootCauseException(java.lang.String message) {
        super(message);
    }
    

    public void printStackTrace() {
        // Routes through the PrintStream overload so the root-cause text is appended here too.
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
            // Reports the cause's class rather than this class, e.g. wrapping an IOException whose
            // message is "bad" yields "java.io.IOException: bad".
            s = this.cause.getClass().getName();
            
            java.lang.String message = super.getLocalizedMessage();
            
            if (message != null) {
                s += (": " + message);
            }
        }
        
        return s;
    }
}
