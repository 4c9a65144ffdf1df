/*
 * Callback run when ErrorRunnable's message dialog closes. It finishes the activity that received
 * the error reply, so the screen is left once the error is acknowledged.
 */
package com.drateto.android.bk.mobilebank.hospital_insurance_helper;

import android.app.Activity;

import com.drateto.android.bk.tcb.ui.UiHelper;

class ErrorDialogCloseListener
  implements UiHelper.ActionCallback
{
    private final Activity activity;
    final ErrorRunnable parent;

    
    ErrorDialogCloseListener(ErrorRunnable parent, Activity activity)
    {
        this.parent = parent;
        this.activity = activity;
    }
    
    @Override
  public void perform()
  {
      activity.finish();
  }
}
