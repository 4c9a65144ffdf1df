/*
 * Search button on the transaction-detail screen: a click plays a click animation and starts
 * SearchFundsTrans with a plain Intent that carries no extras.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;

class FundsTransSearchButton extends ViewClickListener
{
	final FundsTransDetails details;

	FundsTransSearchButton(final FundsTransDetails details, final Context context)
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
		
		// 跳转到交易明细查询界面
		details.startActivity(new Intent(details, SearchFundsTrans.class));
		
		// details is not finished here, so it stays beneath the search screen.
		return true;
	}
}
