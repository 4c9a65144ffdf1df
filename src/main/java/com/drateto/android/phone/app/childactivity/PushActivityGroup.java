/*
 * Keeps a stack of child activities inside the container flipper, one decor view per child, each
 * tagged with its activity id. A start by control pushes a child: the intent gets a unique id, the
 * child is started through the LocalActivityManager, the visible child gets onPushOutStart, and
 * the new child gets its intent, this group as parent, onPushInStart and a place in the container.
 * A finish by control pops the displayed child, or finishes the group when only the root is left.
 * System starts and finishes use the normal Activity methods.
 */
package com.drateto.android.phone.app.childactivity;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.maps.MapActivity;
import com.drateto.android.phone.util.Logger;
import com.drateto.android.phone.app.ActivityEmptyMap;

public class PushActivityGroup extends ContainerActivityGroup {

    /**
     * Intent extra keys, prefixed with this class name. This group reads both boolean flags with a
     * default of true, so a missing flag means control.
     */
    public static final String TAG_ACTIVITY_ID = PushActivityGroup.class.getName() + ".TAG_ACTIVITY_ID";
    public static final String TAG_START_BY_CONTROL = PushActivityGroup.class.getName() + ".TAG_START_BY_CONTROL";
    public static final String TAG_FINISH_BY_CONTROL = PushActivityGroup.class.getName() + ".TAG_FINISH_BY_CONTROL";

    /**
     * Cached copy of the installed manager, set in onCreate before super.onCreate runs; all the
     * stack methods use it.
     */
    private LocalActivityManager localActivityManager;

    public PushActivityGroup() {
        ActivityRefTracker.increaseRef(this);
    }

    private final void startActivityWithId(Intent intent, boolean cache) {
        String id = intent.getStringExtra(TAG_ACTIVITY_ID);
        // An id already present in the extra is used as is, with no check for an existing activity
        // under that id.
        if (id == null) {
            // Derive a unique id from the class name
            id = intent.getComponent().getClassName();
            // "#" is appended until the id is free: with com.x.A and com.x.A# taken, a new start
            // gets com.x.A##. The intent needs a component, so it has to be explicit.
            while (localActivityManager.getActivity(id) != null) {
                id = new StringBuffer().append(id).append("#").toString();
            }
        }

        intent.putExtra(TAG_ACTIVITY_ID, id);

        launchActivity(id, intent, cache);
    }

    private final void launchActivity(String id, Intent intent, boolean cache) {
        if (cache) {
            Logger.log(id + ": Activity Start Cache");
        } else {
            Logger.log(id + ": Activity Start");
        }

        Window window = localActivityManager.startActivity(id, intent);
        View view = window.getDecorView();
        // The tag links the view in the container back to its manager record. Pop, key routing and
        // getCurrentActivity all find the displayed child through it.
        view.setTag(id);

        // With cache true, only the window is started and tagged: no callbacks run and the view is
        // not added to the container.
        if (!cache) {
            if (container.getDisplayedChild() >= 0) {
                View childView = container.getDisplayedChildView();
                String tag = (String) childView.getTag();
                Activity activity = localActivityManager.getActivity(tag);

                Logger.log(tag + ": onStartPushOut");

                // The cast requires every hosted child to implement PushLifecycleListener, as
                // ChildActivity and ChildMapActivity do; any other activity throws
                // ClassCastException.
                PushLifecycleListener pushLifecycleListener = (PushLifecycleListener) activity;
                pushLifecycleListener.onPushOutStart();
            }

            Activity activity = localActivityManager.getActivity(id);
            activity.setIntent(intent);

            PushLifecycleListener pushLifecycleListener = (PushLifecycleListener) activity;
            pushLifecycleListener.setParentGroup(this);

            Logger.log(id + ": onStartPushIn");
            pushLifecycleListener.onPushInStart();

            // A view that already has a parent is left in place; only a fresh decor view is made
            // focusable and added.
            if (view.getParent() == null) {
                view.setFocusableInTouchMode(true);
                ViewGroup viewGroup = (ViewGroup) view;
                viewGroup.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

                container.addView(view);
            }
        }
    }

    private final boolean popActivityIfAny() {
        return popActivity();
    }

    // Removes the top child activity; returns false when only the root is left
    private boolean popActivity() {
        boolean bool = false;
        // Index 0 is the root, so a stack of one is never popped, and finishByControl then
        // finishes the group instead.
        if (container.getDisplayedChild() > 0) {
            bool = true;

            View childView = container.getDisplayedChildView();
            String tag = (String) childView.getTag();
            Activity activity = localActivityManager.getActivity(tag);

            Logger.log(tag + ": onEndPushOut");

            if (activity != null) {
                PushLifecycleListener pushLifecycleListener = (PushLifecycleListener) activity;
                pushLifecycleListener.onPushOutEnd();
            }

            container.showPrevious();

            childView = container.getDisplayedChildView();
            String previousTag = (String) childView.getTag();
            Activity previousActivity = localActivityManager.getActivity(previousTag);

            Logger.log(previousTag + ": onEndPushIn");

            if (previousActivity != null) {
                PushLifecycleListener pushLifecycleListener = (PushLifecycleListener) previousActivity;
                pushLifecycleListener.onPushInEnd();
            }

            // When the popped child is a MapActivity, an ActivityEmptyMap is started and destroyed
            // at once under its class name, before the previous child is restarted.
            if (activity instanceof MapActivity) {
                localActivityManager.startActivity(ActivityEmptyMap.class.getName(),
                        new Intent(this, ActivityEmptyMap.class));
                localActivityManager.destroyActivity(ActivityEmptyMap.class.getName(), true);
            }

            // Starting the previous id again with its own stored intent switches the manager back
            // to that child before the popped one is destroyed.
            localActivityManager.startActivity(previousTag, previousActivity.getIntent());

            Logger.log(tag + ": Activity Destroy");
            // With finish true the activity ends, and ReflectiveActivityManager also drops its
            // record, so the id is free again.
            localActivityManager.destroyActivity(tag, true);
        }

        return bool;
    }

    public final void finishBySystem() {
        Logger.log("Finish Activity by System");
        super.finish();
    }

    public final void startActivityBySystem(Intent intent) {
        Logger.log("Start Activity by System");
        super.startActivity(intent);
    }

    void notifyPushInAnimationStart(String id) {
        Activity activity = localActivityManager.getActivity(id);
        if (activity != null) {
            Logger.log(id + ": onStartPushInAnimationStart");

            PushLifecycleListener pushLifecycleListener = (PushLifecycleListener) activity;
            pushLifecycleListener.onPushInAnimationStart();
        }
    }

    public final void finishByControl() {
        Logger.log("Finish Activity by Control");
        // Example: with three children this pops back to two. With only the root, popActivity
        // returns false and the whole group finishes.
        if (!popActivityIfAny()) {
            finishBySystem();
        }
    }

    public final void startActivityByControl(Intent intent) {
        Logger.log("Start Activity by Control");
        startActivityWithId(intent, false);
    }

    void notifyPushInAnimationEnd(String id) {
        Activity activity = localActivityManager.getActivity(id);
        if (activity != null) {
            Logger.log(id + ": onStartPushInAnimationEnd");

            PushLifecycleListener pushLifecycleListener = (PushLifecycleListener) activity;
            pushLifecycleListener.onPushInAnimationEnd();
        }
    }

    /**
     * Pops until popActivity returns false, leaving only the root child; each pop runs the full
     * callback and destroy sequence.
     */
    public void popAll() {
        while (popActivity());
    }

    @Override
    public final void finish() {
        finishBySystem();
    }

    @Override
    public final void finishFromChild(Activity activity) {
        Logger.log("Finish Activity from Child");

        Intent intent = activity.getIntent();
        // Reads the flag the child stored on its own intent; a child that never set it counts as
        // control.
        if (intent.getBooleanExtra(TAG_FINISH_BY_CONTROL, true)) {
            finishByControl();
        } else {
            finishBySystem();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        ActivityRefTracker.decreaseRef(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // This must run before super.onCreate, because LocalActivityGroup.onCreate dispatches
        // create to whichever manager is installed at that point. Under a ParentActivityGroup the
        // default manager is replaced by one from the parent; otherwise the manager from the
        // constructor is kept.
        if (localActivityManager == null) {
            Activity activity = getParent();
            if ((activity != null) && (activity instanceof ParentActivityGroup)) {
                ParentActivityGroup parentActivityGroup = (ParentActivityGroup) activity;
                setLocalActivityManager(parentActivityGroup.createLocalActivityManager(true));
            }
            localActivityManager = getActivityManager();
        }
        super.onCreate(bundle);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        View childView = container.getDisplayedChildView();
        String tag = (String) childView.getTag();
        Activity activity = localActivityManager.getActivity(tag);
        // The event goes to the displayed child's whole decor view. If the child leaves it
        // unhandled, or no activity is found for the tag, the default handling runs.
        return (activity != null) && (activity.getWindow().getDecorView().dispatchKeyEvent(event))?
                true: super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        View childView = container.getDisplayedChildView();
        String tag = (String) childView.getTag();
        Activity activity = localActivityManager.getActivity(tag);
        return (activity != null) && (activity.getWindow().getDecorView().dispatchKeyEvent(event))?
                true: super.onKeyUp(keyCode, event);
    }

    @Override
    public final boolean onSearchRequested() {
        return true;
    }

    @Override
    public Activity getCurrentActivity() {
        View childView = container.getDisplayedChildView();
        String tag = (String) childView.getTag();
        Activity activity = localActivityManager.getActivity(tag);
        return activity;
    }

    @Override
    public final void startActivity(Intent intent) {
        startActivityBySystem(intent);
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode) {
        Logger.log("Start Activity for Result");
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public final void startActivityFromChild(Activity activity, Intent intent, int requestCode) {
        Logger.log("Start Activity from Child");

        // This uses the same default as finishFromChild: without the flag, the start is a push.
        if (intent.getBooleanExtra(TAG_START_BY_CONTROL, true)) {
            startActivityByControl(intent);
        } else {
            startActivityBySystem(intent);
        }
    }
}
