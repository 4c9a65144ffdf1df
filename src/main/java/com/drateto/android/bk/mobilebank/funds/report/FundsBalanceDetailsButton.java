/*
 * Button on a fund-balance detail screen that plays a click animation and then opens
 * FundsTransDetails, passing this screen's detailData as the parcelable to show.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.navigation.ActivityLauncher;

class FundsBalanceDetailsButton extends ViewClickListener
{
	/**
	 * The owning activity. It serves as the Context for the animations and the launch, and it
	 * supplies the detailData that is passed on.
	 */
	final FundsBalanceReportDetails details;
	
	FundsBalanceDetailsButton(final FundsBalanceReportDetails details, final Context context)
	{
		super(context);
		
		this.details = details;
	}
	
	@Override
	protected boolean onViewClicked(View v)
	{
		// 点击效果
		v.startAnimation(AnimationUtils.loadAnimation(details, R.anim.small));
		v.startAnimation(AnimationUtils.loadAnimation(details, R.anim.large));
		
		// 跳转到交易明细界面
		ActivityLauncher.startActivityWithParcelable(details, FundsTransDetails.class, details.detailData);
		
		return true;
	}
}
