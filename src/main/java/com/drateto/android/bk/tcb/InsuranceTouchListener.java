/*
 * Forwards every touch on a menu view to TCBInsurance.onMenuTouch; its return value tells Android
 * whether the event was consumed.
 */
package com.drateto.android.bk.tcb;

import android.view.MotionEvent;
import android.view.View;

class InsuranceTouchListener implements View.OnTouchListener {
    final TCBInsurance insurance;

    InsuranceTouchListener(TCBInsurance insurance) {
        this.insurance = insurance;
    }

    @Override
    public boolean onTouch(View feature, MotionEvent motionEvent) {
        return insurance.onMenuTouch(feature, motionEvent);
    }
}
