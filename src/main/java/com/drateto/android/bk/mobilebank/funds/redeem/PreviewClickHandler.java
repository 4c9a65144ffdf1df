/*
 * Routes taps on the fund redeem preview: the redeem trigger opens the redeem page for its row,
 * and the nav bar's left button goes back to the fund list.
 */
package com.drateto.android.bk.mobilebank.funds.redeem;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;

class PreviewClickHandler extends ViewClickListener
{
	final FundRedeemPreview preview;
	PreviewClickHandler(FundRedeemPreview fundRedeemPreview, Context context) {
		super(context); preview = fundRedeemPreview;
	}
	@Override
	protected boolean onViewClicked(View view)
	{
		switch (view.getId()) {
			// 贖回
			case R.id.trigger:
				if (preview.scrolling)
					return false;
				
				playFadeAnimation(view);
				
				// The view's tag must hold the row index as decimal text, or parseInt throws.
				int pos = Integer.parseInt(String.valueOf(view.getTag()));
				preview.openRedeemPage(pos);
				break;
			case R.id.phone_tab_navbar_left_button:
				preview.returnToFundList();
				break;
		}
		return true;
	}
}
