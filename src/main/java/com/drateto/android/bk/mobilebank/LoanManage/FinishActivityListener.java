/*
 * Closes the activity held by the owning DueDateDataHandler when the clicked view is tapped.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.view.View;

class FinishActivityListener implements View.OnClickListener
{
	final DueDateDataHandler owner;
	
	FinishActivityListener(DueDateDataHandler owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v)
	{
		this.owner.activity.finish();
	}
}
