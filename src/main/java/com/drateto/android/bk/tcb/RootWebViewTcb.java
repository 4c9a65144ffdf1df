/*
 * Activity group whose onCreate runs the superclass setup, then passes a WebViewTcbWithTabHost
 * intent to the inherited startActivityByControl.
 */
package com.drateto.android.bk.tcb;

import android.content.Intent;
import android.os.Bundle;

import com.drateto.android.phone.app.childactivity.PushActivityGroup;

public class RootWebViewTcb extends PushActivityGroup
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		Intent intent=new Intent();
		intent.setClass(this, WebViewTcbWithTabHost.class);
		this.startActivityByControl(intent);
	}
}
