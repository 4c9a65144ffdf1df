/*
 * Top-level group that hosts PushActivityGroups. A start or finish requested by a child that
 * implements PushLifecycleListener and has a parent group is handed to that PushActivityGroup, so
 * it becomes a push or a pop. Any other child gets the default handling. Key presses go first to
 * the manager's current activity, and fall back to the default only when that activity returns
 * false. The constructor also starts the shared garbage collection thread and registers with
 * ActivityRefTracker.
 */
package com.drateto.android.phone.app.childactivity;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.KeyEvent;

public class ParentActivityGroup extends LocalActivityGroup {

    public ParentActivityGroup() {
        GarbageCollectorHelper.ensureStarted();
        ActivityRefTracker.increaseRef(this);
    }

    /**
     * PushActivityGroup.onCreate calls this, so each nested group gets a manager built with this
     * parent as its context.
     */
    protected final LocalActivityManager createLocalActivityManager(boolean singleInstance) {
        return new ReflectiveActivityManager(this, singleInstance);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        ActivityRefTracker.decreaseRef(this);
    }

    @Override
    public final void finishFromChild(Activity activity) {
        if (activity instanceof PushLifecycleListener) {
            PushLifecycleListener pushLifecycleListener = (PushLifecycleListener) activity;
            PushActivityGroup group = pushLifecycleListener.getParentGroup();
            if (group != null) {
                group.finishFromChild(activity);
                return;
            }
        }
        super.finishFromChild(activity);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        return (getActivityManager().getCurrentActivity().onKeyDown(keyCode, event))?
                true: super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        return (getActivityManager().getCurrentActivity().onKeyUp(keyCode, event))?
                true: super.onKeyUp(keyCode, event);
    }

    @Override
    public final boolean onSearchRequested() {
        // Returning true without calling super consumes the search request and opens no search UI.
        return true;
    }

    @Override
    public final void startActivityFromChild(Activity activity, Intent intent, int requestCode) {
        if (activity instanceof PushLifecycleListener) {
            PushLifecycleListener pushLifecycleListener = (PushLifecycleListener) activity;
            PushActivityGroup group = pushLifecycleListener.getParentGroup();
            if (group != null) {
                group.startActivityFromChild(activity, intent, requestCode);
                return;
            }
        }
        super.startActivityFromChild(activity, intent, requestCode);
    }
}
