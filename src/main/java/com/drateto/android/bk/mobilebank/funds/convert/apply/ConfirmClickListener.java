/*
 * Forwards a click to the owning FundConvertPage so that its amount input is reset.
 */
package com.drateto.android.bk.mobilebank.funds.convert.apply;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	
	final FundConvertPage owner;
	
	ConfirmClickListener(FundConvertPage fundConvertPage){
		this.owner = fundConvertPage;
	}


	@Override
	public void onClick(View v) {
		owner.resetAmountInput();
	}
}
