/*
 * Contract between a PushActivityGroup and each child it hosts: a parent link plus the push and
 * animation callbacks.
 */
package com.drateto.android.phone.app.childactivity;

public interface PushLifecycleListener {
    void setParentGroup(PushActivityGroup parent);

    void onPushOutStart();

    void onPushInStart();

    PushActivityGroup getParentGroup();

    void onPushInEnd();

    void onPushOutEnd();

    void onPushInAnimationStart();

    void onPushInAnimationEnd();
}
