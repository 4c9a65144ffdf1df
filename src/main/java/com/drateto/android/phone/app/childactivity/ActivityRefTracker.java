/*
 * Counts live instances of the activity classes in this package, for logging only: their
 * constructors call increaseRef and their finalizers call decreaseRef. Each call does nothing
 * unless enabled is true. Otherwise it picks a category by type, moves that category's counter,
 * adds or removes the instance's description in the matching map, and logs the new count under
 * tag. Types outside the three categories get a per-class counter in otherCounts. Every entry
 * point is synchronized on the class, so counters and maps change together even across threads.
 */
package com.drateto.android.phone.app.childactivity;

import android.util.Log;

import java.util.HashMap;

public class ActivityRefTracker {

    private static boolean enabled = false;
    private static String tag = ActivityRefTracker.class.getSimpleName();
    private static int groupCount = 0;
    private static int pushCount = 0;
    private static int childCount = 0;
    /**
     * Maps a class name to its Integer count, for objects that are neither groups nor
     * PushLifecycleListener children.
     */
    private static final HashMap otherCounts = new HashMap();
    /**
     * The ref maps act as sets of descriptions, and every stored value is an empty string. Two
     * objects with the same description share one entry while the counter still counts both.
     */
    private static final HashMap groupRefs = new HashMap();
    private static final HashMap pushRefs = new HashMap();
    private static final HashMap childRefs = new HashMap();

    public static synchronized void increaseRef(Object object) {
        if (enabled) {
            int count = 0;
            String desc = describeObject(object);
            if (object instanceof ParentActivityGroup) {
                count = ++groupCount;
                groupRefs.put(desc, "");
            } else if (object instanceof PushActivityGroup) {
                count = ++pushCount;
                pushRefs.put(desc, "");
            } else if (object instanceof PushLifecycleListener) {
                count = ++childCount;
                childRefs.put(desc, "");
            } else {
                count = increaseOtherCount(object);
            }

            Log.i(tag, desc + " Increase to " + count);
        }
    }

    public static synchronized void decreaseRef(Object object) {
        if (enabled) {
            int count = 0;
            String desc = describeObject(object);
            if (object instanceof ParentActivityGroup) {
                count = --groupCount;
                groupRefs.remove(desc);
            } else if (object instanceof PushActivityGroup) {
                count = --pushCount;
                pushRefs.remove(desc);
            } else if (object instanceof PushLifecycleListener) {
                count = --childCount;
                childRefs.remove(desc);
            } else {
                count = decreaseOtherCount(object);
            }

            Log.i(tag, desc + " Decrease to " + count);
        }
    }

    private static synchronized int increaseOtherCount(Object object) {
        String className = object.getClass().getName();
        if (otherCounts.get(className) == null) {
            otherCounts.put(className, 1);
        } else {
            int count = ((Integer) otherCounts.get(className)).intValue() + 1;
            otherCounts.put(className, count);
        }

        return ((Integer) otherCounts.get(className)).intValue();
    }

    private static synchronized int decreaseOtherCount(Object object) {
        String className = object.getClass().getName();
        // A decrease with no earlier increase starts the class at -1 instead of failing. A first
        // increase of a class gives 1, and a second gives 2.
        if (otherCounts.get(className) == null) {
            otherCounts.put(className, -1);
        } else {
            int count = ((Integer) otherCounts.get(className)).intValue() - 1;
            otherCounts.put(className, count);
        }

        return ((Integer) otherCounts.get(className)).intValue();
    }

    private static String describeObject(Object object) {
        // Class name, "@", then hashCode() in hex: an object whose hash code is 255 is described
        // as "<class>@ff".
        return object.getClass().getName() + "@" + Integer.toHexString(object.hashCode());
    }
}
