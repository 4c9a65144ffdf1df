/*
 * Shares one GPS status listener across callers. getInstance is synchronized, so concurrent first
 * calls create only one instance, and every call replaces the static context with the caller's.
 */
package com.drateto.android.bk.location;

import android.content.Context;
import android.location.GpsStatus;

public class GpsStatusListener implements GpsStatus.Listener
{
    static GpsStatusListener instance = null;
    static Context context = null;
    
    public static synchronized GpsStatusListener getInstance(Context context)
    {
        GpsStatusListener.context = context;
        if( instance == null )
            instance = new GpsStatusListener();
        return instance;
    }

    @Override
    public void onGpsStatusChanged(int event)
    {
    }
}
