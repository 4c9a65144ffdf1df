/*
 * Handles taps on the fund purchase list screen. Only the top-left navigation button has an
 * effect, and it reruns the list's initViews.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;

class FundsPurchaseListClickListener extends ViewClickListener {
	final FundsPurchaseList list;

	FundsPurchaseListClickListener(FundsPurchaseList list, Context context) {
		super(context);
		this.list = list;
	}

	@Override
	protected boolean onViewClicked(View v) {
		switch (v.getId()) {
		// 左上方按鈕
		case R.id.phone_tab_navbar_left_button:
			list.initViews();
			break;
		}
		// Taps on other views are ignored but still reported as handled.
		return true;
	}
}
