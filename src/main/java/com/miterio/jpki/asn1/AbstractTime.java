/*
 * The constructors forward tag, parser or content to Asn1Object unchanged, and time-specific
 * decoding is left to getDate in subclasses.
 */
package com.miterio.jpki.asn1;

import java.io.IOException;
import java.util.Date;
import java.util.TimeZone;

/**
 * Base for ASN.1 time values; getDate returns the decoded Date that equals and toString work
 * from.
 */
public abstract class AbstractTime extends Asn1Object {
    
    protected AbstractTime(Identifier expectedTag, Asn1Parser ap, Identifier givenTag)
    throws Asn1ParseException, IOException {
        super(expectedTag, ap, givenTag);
    }
    
    
    protected AbstractTime(Identifier tag, byte[] content) {
        super(tag, content);
    }
    
    
    protected AbstractTime(Asn1Parser ap, Identifier tag)
    throws Asn1ParseException, IOException {
        super(ap, tag);
    }
    
    
    abstract public Date getDate();
    
    
    public boolean equals(Object obj) {
        boolean eq = false;
        
        if (this == obj) {
            eq = true;
        } else {
            if (null != obj) {
                // obj must be an instance of this object's runtime class, so values of two
                // different time subclasses are never equal, even for the same instant.
                if (this.getClass().isInstance(obj)) {
                    AbstractTime t = (AbstractTime)obj;
                    eq = (this.getDate().equals(t.getDate()));
                } else {
                    eq = false;
                }
            }
        }
        
        return eq;
    }
    
    
    public String toString() {
        // Date.toString formats in the JVM's default time zone, not GMT.
        return this.getDate().toString();
    }
    
    
    /**
     * Shared by subclasses so calendar fields are read and set in UTC regardless of the default
     * zone.
     */
    public static final TimeZone GMT_ZONE = TimeZone.getTimeZone("GMT");
}
