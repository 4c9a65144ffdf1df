package com.drateto.android.bk.location;

/**
 * Plain record for one service site, filled from parallel response arrays.
 */
public class LocationSite {
    public String name;
    public String address;
    public String tel;
    /**
     * Latitude and longitude in decimal degrees.
     */
    public String latitude;
    public String longitude;
}
