/*
 * Reports the animation of one pushed-in child to that child: onAnimationStart calls
 * onPushInAnimationStart and onAnimationEnd calls onPushInAnimationEnd, each logged with
 * activityTag, while repeats are ignored. The activity must implement PushLifecycleListener, or
 * the cast throws ClassCastException.
 */
package com.drateto.android.phone.app.childactivity;

import android.app.Activity;
import android.view.animation.Animation;

import com.drateto.android.phone.util.Logger;

class PushAnimationListener implements Animation.AnimationListener {

    private final String activityTag;

    private final Activity activity;

    final PushActivityGroup group;

    PushAnimationListener(PushActivityGroup group, String activityTag, Activity activity) {
        this.group = group;
        this.activityTag = activityTag;
        this.activity = activity;
    }

    public void onAnimationEnd(Animation animation) {
        Logger.log(activityTag + ": onStartPushInAnimationEnd");

        PushLifecycleListener pushLifecycleListener = (PushLifecycleListener) activity;

        pushLifecycleListener.onPushInAnimationEnd();
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        Logger.log(activityTag + ": onStartPushInAnimationStart");

        PushLifecycleListener pushLifecycleListener = (PushLifecycleListener) activity;

        pushLifecycleListener.onPushInAnimationStart();
    }
}
