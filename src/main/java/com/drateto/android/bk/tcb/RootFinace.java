/*
 * Activity group whose onCreate runs the superclass setup, then hands an explicit FinanceInfo
 * intent, with no extras, to the inherited startActivityByControl.
 */
package com.drateto.android.bk.tcb;

import android.content.Intent;
import android.os.Bundle;

import com.drateto.android.bk.finacnceinfo.FinanceInfo;
import com.drateto.android.phone.app.childactivity.PushActivityGroup;

public class RootFinace extends PushActivityGroup 
{

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		Intent intent =new Intent();
		intent.setClass(this,FinanceInfo.class);
		this.startActivityByControl(intent);
	}
}
