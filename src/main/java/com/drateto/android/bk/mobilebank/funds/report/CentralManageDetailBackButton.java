/*
 * Back-button click handler for the central-manage detail screen: a click finishes the
 * CentralManageReportDetail activity it was built with, which closes that screen.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;

class CentralManageDetailBackButton extends ViewClickListener
{
	final CentralManageReportDetail detail;
	
	CentralManageDetailBackButton(final CentralManageReportDetail detail, final Context context)
	{
		super(context);
		
		this.detail = detail;
	}
	
	@Override
	protected boolean onViewClicked(View v)
	{
		detail.finish();
		
		return true;
	}
}
