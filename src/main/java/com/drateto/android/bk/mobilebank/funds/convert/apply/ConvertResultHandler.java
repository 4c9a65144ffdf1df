/*
 * Receives messages from the confirm submit and treats any non-null msg.obj as an error. It clears
 * the progress indicator and dialog, then passes the object to the activity's handleError.
 * Messages with a null obj are ignored.
 */
package com.drateto.android.bk.mobilebank.funds.convert.apply;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.tcb.ui.DataLoader;

class ConvertResultHandler extends Handler
{
	final ConvertActivityBase activity;

	ConvertResultHandler(ConvertActivityBase activity) 
	{
		this.activity = activity;	
	}

	@Override
	public void handleMessage(Message msg)
	{
		if (msg.obj != null)
		{
			DataLoader.hideProgress();
			activity.dismissDialog();
			activity.handleError(msg.obj);
		}
	}
}
