package com.miterio.jpki.asn1;

import java.io.Serializable;

/**
 * ASN.1 tag identifier: class bits, constructed flag and tag number, plus the encoded first tag
 * byte.
 */
public final class Identifier implements Serializable, Cloneable, Comparable {
    private static int GRAPHICSTRING_TAG  = 25;
    private static int VISIBLESTRING_TAG  = 26;
    private static int ISO646STRING_TAG   = 26;
    private static int GENERALSTRING_TAG  = 27;
    private static int UNIVERSALSTRING_TAG= 28;
    private static int BMPSTRING_TAG      = 30;

    private static int TAG_32_RESERVED = 32;

    /**
     * Tag numbers of 31 and above put this value in the low five bits and follow with more bytes.
     */
    private static int TAG_31_RESERVED = 31;            // high tag number marker

    private static long BIT_0   = 1L;                //bit 0
    private static long BIT_1   = 2L;                //bit 1
    private static long BIT_2   = 4L;                //bit 2
    private static long BIT_3   = 8L;                //bit 3
    private static long BIT_4   = 16L;               //bit 4
    private static long BIT_5   = 32L;               //bit 5
    private static long BIT_63  = Long.MIN_VALUE;    //bit 63
    private static long BIT_9   = 512L;              //bit 9
    private static long BIT_11  = 2048L;             //bit 11
    private static long BIT_15  = 32768L;            //bit 15
    private static long BIT_15_ALT = BIT_15;   //bit 15
    private static long BIT_16 = 65536L;             //bit 16
    private static long BIT_16_ALT = BIT_16;   //bit 16
    private static long BIT_18 = 262144L;            //bit 18
    private static long BIT_19 = 524288L;            //bit 19
    private static long BIT_21 = 2097152L;           //bit 21
    private static long BIT_22 = 4194304L;           //bit 22
    private static long BIT_23 = 8388608L;           //bit 23
    private static long BIT_24 = 16777216L;          //bit 24
    private static long BIT_25 = 33554432L;          //bit 25
    private static long BIT_25_ALT = BIT_25;   //bit 25
    private static long BIT_26 = 67108864L;          //bit 26
    private static long BIT_27 = 134217728L;         //bit 27
    private static long BIT_28 = 268435456L;         //bit 28

    /**
     * The top two bits of the first tag byte select the class: 0 universal, 64 application, 128
     * context, 192 private.
     */
    private static int TAG_CLASS_MASK       = (64 + 128);   // tag class bits
    private static int TAG_CLASS_NONE       = 0;     //UNIVERSAL
    private static int TAG_CLASS_APPLICATION= 64;    //APPLICATION
    private static int TAG_CLASS_CONTEXT    = 128;   //CONTEXT
    private static int TAG_CLASS_PRIVATE    = (64 + 128); // PRIVATE

    private static int TAG_BOOLEAN      = 1;         // BOOLEAN
    private static int TAG_INTEGER      = 2;         // INTEGER
    private static int TAG_BIT_STRING   = 3;         // BIT STRING
    private static int TAG_OCTET_STRING = 4;         // OCTET STRING
    private static int TAG_NULL         = 5;         // NULL
    private static int TAG_OBJECT_IDENTIFIER = 6;    // OBJECT IDENTIFIER
    private static int TAG_ENUMERATED   = 10;

    private static int TAG_UTF8_STRING  = 12;

    private static int TAG_SEQUENCE     = 16;        // SEQUENCE(OF)
    private static int TAG_SEQUENCE_ALT = 16;  // Alternative name of TAG_SEQUENCE
    private static int TAG_SET          = 17;        // SET(OF)
    private static int TAG_SET_ALT      = 17;        // Alternative name of TAG_SET


    private static int TAG_PRINTABLE_STRING = 19;

    private static int TAG_T61_STRING       = 20;

    private static int TAG_IA5_STRING       = 22;    /*IA5String is a restricted character string type
                                                     * in the International Alphabet No.5 character set */

    private static int TAG_UTC_TIME         = 23;    /*Time is a restricted character string type
                                                     * consisting of a UTC time */
    private static int TAG_GENERALIZED_TIME = 24;    /*Time is a restricted character string type
                                                     * consisting of a Generalized time */
    public static final long TAG_BIT_MASKS[] = {BIT_63, BIT_0, BIT_1, BIT_2, BIT_3, BIT_4, BIT_5, BIT_63, BIT_63, BIT_63, BIT_9, BIT_63, BIT_11,
        BIT_63, BIT_63, BIT_63, BIT_15, BIT_16, BIT_63, BIT_18, BIT_19, BIT_63, BIT_21, BIT_22, BIT_23, BIT_24, BIT_25, BIT_26, BIT_27, BIT_28, BIT_63, BIT_63};
        //----------------------------------------- data members -----------------------------------

    private byte[]  encodedValue;
    protected int tagClass;                          // class of the tag
    protected boolean constructed;                   // true if the tag is constructed
    private  int tagNumber;                           // tag number
    protected int tagByte;                           // encoded first tag byte



    //--------------------------------- CONSTRUCTORS ---------------------------------------------
    protected Identifier(int tagByte, int nextByte)
    {
        // Here the tag number comes from a separate argument, not the low five bits of tagByte.
        this.tagClass      =  (tagByte & TAG_CLASS_MASK);
        // Bit 5 (0x20) of the first tag byte marks a constructed encoding.
        this.constructed   =  (0 != (tagByte & 0x20));
        this.tagNumber     = nextByte;
        this.tagByte       = tagByte;
    }


    public Identifier(int tagClass, boolean constructed, int tagNumber)
    {
        this.tagClass      = tagClass;
        this.constructed   = constructed;
        this.tagNumber     = tagNumber;

        // Tag numbers below 31 fit in the first byte, e.g. universal SEQUENCE 16 constructed gives
        // 0|16|32 = 0x30.
        if (this.tagNumber < TAG_31_RESERVED)
            this.tagByte = (this.tagClass | this.tagNumber);
        else
            this.tagByte = (this.tagClass | TAG_31_RESERVED);

        if (this.constructed)
            this.tagByte |= 32L;
    }


    //--------------------------------- PUBLIC METHODS -------------------------------------------

    public final int getTagClass()
    {
        return this.tagClass;
    }

    public final boolean isConstructed()
    {
        return this.constructed;
    }

    public final int getTagNumber()
    {
        return this.tagNumber;
    }

    /**
     * Clone rebuilds tagByte from the fields and does not copy the stored value.
     */
    public final Object clone()
    {
        return new Identifier(this.tagClass, this.constructed, this.tagNumber);
    }

    /**
     * Ordered by class, then tag number, then primitive before constructed; null sorts as greater
     * (returns 1).
     */
    public final int compareTo(Object anObject)
    {
        int comparisonResult = 1;    // anObject is not equal

        if (null != anObject)
        {
            if (this == anObject)
                comparisonResult = 0;   // they are the same object, so equality
            else
            {
                // A non-Identifier argument throws ClassCastException.
                Identifier secondTag = (Identifier)anObject;

                if (this.tagClass != secondTag.tagClass)        // if not the same class -> exit comparison because they are not equal
                {
                    if ( this.tagClass < secondTag.tagClass)
                        comparisonResult = -1;
                }
                else
                {
                    if (this.tagNumber != secondTag.tagNumber)  // if not the same tag -> exit comparison because they are not equal
                    {
                        if (this.tagNumber < secondTag.tagNumber)
                            comparisonResult = -1;
                    }
                    else    // finally -> check whether both of the tags are constructed or primitive
                    {
                        if (this.constructed != secondTag.constructed)
                        {
                            if (!this.constructed)
                                comparisonResult = -1;
                        }
                        else
                            comparisonResult = 0;   // the tag objects are the same, so equal
                    }
                }
            }
        }

        return comparisonResult;
    }

    public final int getTag()
        /*
            This method returns the encoded first tag byte
        */
    {
        return tagByte;
    }


    public final boolean equals(Object anObject)
    {
        boolean result = false;

        if (null != anObject)
        {
            if (this == anObject)
                result = true;   // they are the same object, so equality
            else
            {
                // Equality uses tagByte and tagNumber, while hashCode uses tagClass and tagNumber;
                // class is part of tagByte, so equal objects hash equally.
                Identifier secondTag = (Identifier)anObject;

                // compare the encoded tag byte and the tag number
                if ((tagByte == secondTag.tagByte) && (tagNumber == secondTag.tagNumber))
                    result = true;   // the tag objects are the same, so equal
            }
        }
        return result;
    }


    public final int hashCode()
    {
        // Class values are 0, 64, 128 or 192, so shifting by 8 keeps them clear of small tag
        // numbers.
        return (tagClass<<8 | tagNumber);        
    }


    //---------------------------------- FINAL METHODS -------------------------------------------
    public final String toString()
    {
        String tagTypeString = "";
        // Only universal tags with a known number get a name; others print as class, form and
        // number in brackets.
        if (TAG_CLASS_NONE == tagClass &&
                tagNumber < TAG_NAMES.length)
            tagTypeString = TAG_NAMES[tagNumber];
        else {
            // Shifting right by 6 maps class bits 64 and 128 to array index 1 and 2.
            String tagClassName = CLASS_NAMES[(tagClass >> 6) & 3];

            if (constructed)
                tagClassName += ", CONSTRUCTED, ";
            else
                tagClassName += ", PRIMITIVE, ";

            tagTypeString = tagClassName + "[" + tagNumber + "]";
        }
        return tagTypeString;
    }

    static final private String CLASS_NAMES[] =
    {
        "UNIVERSAL", "APPLICATION", "CONTEXT", "PRIVATE"
    };

    static final private String TAG_NAMES[] =
    {
        "INVALID(0)", "BOOLEAN", "INTEGER", "BITSTRING", "OCTETSTRING", "NULL", "OBJECTID", "INVALID(7)",
        "INVALID(8)", "INVALID(9)", "ENUMERATED", "INVALID(11)", "UTF8STRING", "INVALID(13)", "INVALID(14)",
        "INVALID(15)", "SEQUENCE(OF)", "SET(OF)", "INVALID(18)", "PRINTABLESTRING", "T61STRING", "INVALID(21)",
        "IA5STRING", "UTCTIME", "GENERALIZEDTIME", "GRAPHICSTRING", "VISIBLESTRING", "GENERALSTRING",
        "UNIVERSALSTRING", "INVALID(29)", "BMPSTRING"
    };
}
