/*
 * Activity group whose onCreate runs the superclass setup, then hands an explicit ServiceSiteInfo
 * intent, with no extras, to the inherited startActivityByControl.
 */
package com.drateto.android.bk.tcb;

import android.content.Intent;
import android.os.Bundle;

import com.drateto.android.bk.servicesite.ServiceSiteInfo;
import com.drateto.android.phone.app.childactivity.PushActivityGroup;

public class RootServiceSiteInfo extends PushActivityGroup 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		Intent serviceSite=new Intent();
		serviceSite.setClass(this,ServiceSiteInfo.class);
		this.startActivityByControl(serviceSite);
	}
}
