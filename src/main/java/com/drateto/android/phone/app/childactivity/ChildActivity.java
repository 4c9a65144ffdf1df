/*
 * Base activity for children hosted in a PushActivityGroup. Each start and finish is routed either
 * "by control", with an intent extra set to true so the group pushes or pops the child within its
 * stack, or "by system", with the extra false for a normal start or finish. The constructor and
 * finalizer feed ActivityRefTracker, and dispatchKeyEvent drops a key event object it has just
 * passed on until a KeyResetHandler clears it.
 */
package com.drateto.android.phone.app.childactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;

public class ChildActivity extends Activity implements PushLifecycleListener {
    private PushActivityGroup group;

    /**
     * Holds the last event passed to super; KeyResetHandler sets it back to null 1000 ms after
     * each accepted dispatch.
     */
    KeyEvent lastKeyEvent;

    public ChildActivity() {
        ActivityRefTracker.increaseRef(this);
    }

    public final void startActivityBySystem(Intent intent) {
        intent.putExtra(PushActivityGroup.TAG_START_BY_CONTROL, false);
        super.startActivity(intent);
    }

    public void setParentGroup(PushActivityGroup group) {
        this.group = group;
    }

    public final void finishBySystem() {
        // The flag is written on this activity's own intent, so the group's finishFromChild can
        // read which path was taken.
        getIntent().putExtra(PushActivityGroup.TAG_FINISH_BY_CONTROL, false);
        super.finish();
    }

    public final void finishByControl() {
        getIntent().putExtra(PushActivityGroup.TAG_FINISH_BY_CONTROL, true);
        super.finish();
    }

    public final void startActivityByControl(Intent intent) {
        intent.putExtra(PushActivityGroup.TAG_START_BY_CONTROL, true);
        super.startActivity(intent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result = false;
        // The comparison is by reference. The same KeyEvent object arriving again before the
        // reset, for example when a group forwards it through this child's decor view, is dropped
        // and reported as unhandled.
        if (lastKeyEvent != event) {
            lastKeyEvent = event;

            // Each accepted event gets a new handler and message, so a reset still pending from an
            // earlier event can clear lastKeyEvent sooner than 1000 ms after this one.
            Handler keyResetHandler = new KeyResetHandler(this);
            keyResetHandler.sendEmptyMessageDelayed(0, 1000L);

            result = super.dispatchKeyEvent(event);
        }
        return result;
    }

    public void onPushOutStart() {
    }

    public void onPushInStart() {
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        ActivityRefTracker.decreaseRef(this);
    }

    @Override
    public void finish() {
        Intent intent = getIntent();
        // The two reads differ only when the extra is absent (true ^ false), so this branch runs
        // when the flag is present and follows its value. With no flag, finishing defaults to
        // control.
        if (!(intent.getBooleanExtra(PushActivityGroup.TAG_FINISH_BY_CONTROL, true) ^
                intent.getBooleanExtra(PushActivityGroup.TAG_FINISH_BY_CONTROL, false))) {
            if (intent.getBooleanExtra(PushActivityGroup.TAG_FINISH_BY_CONTROL, true)) {
                finishByControl();
            } else {
                finishBySystem();
            }
        } else {
            finishByControl();
        }
    }

    public PushActivityGroup getParentGroup() {
        return group;
    }

    public void onPushInEnd() {
    }

    public void onPushOutEnd() {
    }

    public void onPushInAnimationStart() {
    }

    public void onPushInAnimationEnd() {
    }

    @Override
    public boolean onSearchRequested() {
        return true;
    }

    @Override
    public void startActivity(Intent intent) {
        // This is the same absent-extra test as in finish(): an explicit flag is honoured, and
        // otherwise the caller's class decides.
        if (!(intent.getBooleanExtra(PushActivityGroup.TAG_START_BY_CONTROL, true) ^
                intent.getBooleanExtra(PushActivityGroup.TAG_START_BY_CONTROL, false))) {
            if (intent.getBooleanExtra(PushActivityGroup.TAG_START_BY_CONTROL, true)) {
                startActivityByControl(intent);
            } else {
                startActivityBySystem(intent);
            }
        } else {
            StackTraceElement stackTraceElement = null;
            Exception exception = new Exception();
            StackTraceElement[] stacktrace = exception.getStackTrace();
            // Element 1 is the direct caller of this method; a call from a com.drateto class counts
            // as control and any other caller counts as system.
            if ((stacktrace != null) & (stacktrace.length >= 2)) {
                stackTraceElement = stacktrace[1];
            }
            if ((stackTraceElement != null) && (stackTraceElement.getClassName().startsWith("com.drateto"))) {
                startActivityByControl(intent);
            } else {
                startActivityBySystem(intent);
            }
        }
    }
}
