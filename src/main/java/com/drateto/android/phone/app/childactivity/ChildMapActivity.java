/*
 * MapActivity counterpart of ChildActivity, with the same control/system routing of starts and
 * finishes, the same reference tracking, and the same duplicate key event filter, reset here by a
 * MapKeyResetHandler. It is abstract, so each concrete map screen must subclass it.
 */
package com.drateto.android.phone.app.childactivity;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;

import com.google.android.maps.MapActivity;

public abstract class ChildMapActivity extends MapActivity implements PushLifecycleListener {

    private PushActivityGroup group;

    /**
     * Holds the last event object passed to super; MapKeyResetHandler reads and clears it.
     */
    KeyEvent lastKeyEvent;

    public ChildMapActivity() {
        ActivityRefTracker.increaseRef(this);
    }

    public final void startActivityBySystem(Intent intent) {
        intent.putExtra(PushActivityGroup.TAG_START_BY_CONTROL, false);
        super.startActivity(intent);
    }

    public void setParentGroup(PushActivityGroup group) {
        this.group = group;
    }

    public final void startActivityByControl(Intent intent) {
        intent.putExtra(PushActivityGroup.TAG_START_BY_CONTROL, true);
        super.startActivity(intent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result = false;
        // A repeat delivery of the same event object is dropped and returns false. The field is
        // cleared 1000 ms later, so the filter does not block later events for good.
        if (lastKeyEvent != event) {
            lastKeyEvent = event;

            Handler keyResetHandler = new MapKeyResetHandler(this);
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
    protected void finalize() {
        // This finalize declares no checked exception, so any Throwable from super.finalize is
        // rethrown through rethrowUnchecked. ActivityRefTracker is told only when super.finalize
        // completes.
        try {
            super.finalize();
            ActivityRefTracker.decreaseRef(this);
        } catch (Throwable $ex) {
            throw rethrowUnchecked($ex);
        }
    }

    @Override
    public void finish() {
        Intent intent = getIntent();
        // A present extra is followed, and an absent one means finish by control. Example: an
        // extra of false gives false ^ false, which is false, so the negation is true and the
        // inner test picks finishBySystem.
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

    public final void finishBySystem() {
        getIntent().putExtra(PushActivityGroup.TAG_FINISH_BY_CONTROL, false);
        super.finish();
    }

    public final void finishByControl() {
        // Marking the own intent before finishing makes PushActivityGroup.finishFromChild pop this
        // child instead of finishing the group.
        getIntent().putExtra(PushActivityGroup.TAG_FINISH_BY_CONTROL, true);
        super.finish();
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
        // An explicit flag wins. Otherwise a com.drateto caller one frame up counts as a control
        // start and any other caller counts as a system start.
        if (!(intent.getBooleanExtra(PushActivityGroup.TAG_START_BY_CONTROL, true) ^
                intent.getBooleanExtra(PushActivityGroup.TAG_START_BY_CONTROL, false))) {
            if (intent.getBooleanExtra(PushActivityGroup.TAG_START_BY_CONTROL, true)) {
                startActivityByControl(intent);
            } else {
                startActivityBySystem(intent);
            }
        } else {
            StackTraceElement stackTraceElement = null;
            // If the trace has fewer than two elements, stackTraceElement stays null and the start
            // falls to the system path.
            Exception exception = new Exception();
            StackTraceElement[] stacktrace = exception.getStackTrace();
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

    /**
     * Generic rethrow: the cast to T is erased, so a checked Throwable leaves without being
     * declared. The RuntimeException return type lets callers write throw rethrowUnchecked(...)
     * for flow analysis, but the method never returns normally.
     */
    private static <T extends Throwable>
    RuntimeException rethrowUnchecked(Throwable $ex) throws T {
        throw (T)$ex;
    }
}
