/*
 * Maps clicks on the confirm screen to ConvertActivityBase actions by view id. Cancel and the
 * nav-bar left button leave through initIntent, and confirm calls getInterestedPartiesFlag to
 * submit.
 */
package com.drateto.android.bk.mobilebank.funds.convert.apply;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;

class ConvertClickListener extends ViewClickListener
{
	final ConvertActivityBase activity;
	
	ConvertClickListener(ConvertActivityBase activity, Context context) 
	{
		super(context);
		this.activity = activity;
	}

	@Override
	protected boolean onViewClicked(View view)
	{
		switch (view.getId())
		{
		// Cancel and confirm play the fade animation first; the nav-bar button does not.
		case R.id.cancel:
			playFadeAnimation(view);
			activity.initIntent();
			break;
		case R.id.confirm:
			playFadeAnimation(view);
			activity.getInterestedPartiesFlag();
			break;
		case R.id.phone_tab_navbar_left_button:
			activity.initIntent();
			break;
		}
		
		// Reports the click as handled for every view, including ids not listed above.
		return true;
	}
}
