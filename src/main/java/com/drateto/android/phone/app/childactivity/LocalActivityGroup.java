/*
 * Activity that owns a LocalActivityManager and forwards its own create, resume, pause, stop and
 * destroy callbacks to it, as the platform ActivityGroup does. Child activity state is saved under
 * the "android:states" key and handed back to the manager on create. The manager defaults to a
 * ReflectiveActivityManager and can be replaced with setLocalActivityManager. A replacement
 * receives its create dispatch only if it is installed before onCreate.
 */
package com.drateto.android.phone.app.childactivity;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.os.Bundle;

public class LocalActivityGroup extends Activity {
    private LocalActivityManager localActivityManager;

    public LocalActivityGroup() {
        this(true);
    }

    public LocalActivityGroup(boolean singleInstance) {
        localActivityManager = new ReflectiveActivityManager(this, singleInstance);
    }

    public final void setLocalActivityManager(LocalActivityManager localActivityManager) {
        this.localActivityManager = localActivityManager;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Bundle state = null;
        if (bundle != null) {
            // This reads the key that onSaveInstanceState writes; on a first launch the state is
            // null.
            state = bundle.getBundle("android:states");
        }

        localActivityManager.dispatchCreate(state);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        localActivityManager.dispatchDestroy(isFinishing());
    }

    @Override
    protected void onPause() {
        super.onPause();
        localActivityManager.dispatchPause(isFinishing());
    }

    @Override
    protected void onResume() {
        super.onResume();
        localActivityManager.dispatchResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        Bundle state = localActivityManager.saveInstanceState();
        if (state != null) {
            bundle.putBundle("android:states", state);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        localActivityManager.dispatchStop();
    }

    public Activity getCurrentActivity() {
        return localActivityManager.getCurrentActivity();
    }

    public final LocalActivityManager getActivityManager() {
        return localActivityManager;
    }
}
