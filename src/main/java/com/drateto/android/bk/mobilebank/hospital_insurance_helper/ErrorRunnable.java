/*
 * Posted to the UI thread by AppInfoHelper.checkReturnCode when SessionInfo shows no error dialog
 * itself. It shows the reply's return message and finishes the activity once the message closes.
 */
package com.drateto.android.bk.mobilebank.hospital_insurance_helper;

import android.app.Activity;

import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.ui.UiHelper;

class ErrorRunnable
  implements Runnable
{
    private final Activity activity;
    private final IData data;

    ErrorRunnable(Activity activity, IData raw)
    {
        this.activity = activity;
        this.data = raw;
    }

    @Override
	public void run()
    {
        UiHelper.showMessageThen(this.activity, this.data.getReturnMsg(), new ErrorDialogCloseListener(this, this.activity));
    }
}
