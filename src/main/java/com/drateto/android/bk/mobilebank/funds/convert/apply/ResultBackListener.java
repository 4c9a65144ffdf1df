/*
 * Click listener for the result screen's return button. It plays the fade animation on the clicked
 * view, calls navigateBack on the ResultActivityBase, and reports every click as handled.
 */
package com.drateto.android.bk.mobilebank.funds.convert.apply;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;

class ResultBackListener extends ViewClickListener
{
	final ResultActivityBase activity;
	
	ResultBackListener(ResultActivityBase activity, Context context) 
	{
		super(context);
		this.activity = activity;
	}

	@Override
	protected boolean onViewClicked(View view)
	{
		playFadeAnimation(view);
		activity.navigateBack();
		return true;
	}
}
