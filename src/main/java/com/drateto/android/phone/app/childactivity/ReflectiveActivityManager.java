/*
 * LocalActivityManager that, when a child is destroyed with finish, also removes that child's
 * record from the superclass's private mActivities map and mActivityArray list, reached through
 * DensityUtil.getField. A later getActivity for that id then finds nothing, so PushActivityGroup
 * can reuse the id.
 */
package com.drateto.android.phone.app.childactivity;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.view.Window;

import java.util.ArrayList;
import java.util.Map;

import com.drateto.android.phone.util.DensityUtil;

public class ReflectiveActivityManager extends LocalActivityManager {

    private Map activityMap;

    private ArrayList activityArray;

    public ReflectiveActivityManager(Activity context, boolean altMode) {
        super(context, altMode);

        try {
            activityMap = (Map) DensityUtil.getField(this, "mActivities");
            activityArray = (ArrayList) DensityUtil.getField(this, "mActivityArray");
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    @Override
    public Window destroyActivity(String id, boolean finish) {
        Window window = super.destroyActivity(id, finish);

        if (finish) {
            try {
                // If the field lookup in the constructor failed, these fields are null, and the
                // resulting exception is caught and printed.
                Object record = activityMap.remove(id);
                activityArray.remove(record);
            } catch (Exception e) {
                e.printStackTrace(System.err);
            }
        }
        return window;
    }
}
