package com.drateto.android.bk.location;

/**
 * Plain record for one service site, filled from parallel response arrays.
 */
public class LocationSite {
    public String a;
    public String b;
    public String c;
    /**
     * d is read as latitude and e as longitude in decimal degrees.
     */
    public String d;
    public String e;
}
