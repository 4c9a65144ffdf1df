/*
 * Opens FundsTransBalance for the tapped transaction row of FundsTransDetails, passing that row's
 * data as a parcelable; the null placeholder row that marks more pages is ignored.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.drateto.android.bk.navigation.ActivityLauncher;

class FundsTransItemClickListener implements AdapterView.OnItemClickListener
{
	final FundsTransDetails details;
	
	FundsTransItemClickListener(final FundsTransDetails details)
	{
		this.details = details;
	}

	/**
	 * Entries are FundsTransData built by FundsTransDetailsHandler, and the cast to Parcelable
	 * relies on that.
	 */
	@Override
	public void onItemClick(AdapterView parentView, View view, int index, long id)
	{
		// 跳过作为加载标志的 null 项
		if(details.items.get(index) != null)
		{
			// 传递交易明细资料
			ActivityLauncher.startActivityWithParcelable(details, FundsTransBalance.class, (Parcelable) details.items.get(index));
		}
	}
}
