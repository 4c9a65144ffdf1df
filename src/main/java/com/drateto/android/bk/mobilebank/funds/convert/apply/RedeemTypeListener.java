/*
 * Keeps the redeem type of both conversion requests in step with the radio group. "All" sets "1"
 * and locks the amount input; "part" sets "2" and resets the input.
 */
package com.drateto.android.bk.mobilebank.funds.convert.apply;

import android.widget.RadioGroup;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.ViewUtils;

class RedeemTypeListener implements RadioGroup.OnCheckedChangeListener {
	
	 final FundConvertPage owner;
	
	RedeemTypeListener(FundConvertPage fundConvertPage){
		this.owner = fundConvertPage;
	}


	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch(checkedId) {
        case R.id.convert_to_all:
        	owner.pageConvertData.requestFI000507.redeemType = "1";
    		owner.pageConvertData.requestFI000509.redeemType = "1";
    		// Focus is taken and then cleared so the keyboard can be hidden for this view before
    		// it is made unfocusable; fillAmountFromInvest then supplies the amount.
    		owner.amountInput.requestFocus();
    		ViewUtils.hideSoftInputForView(owner, owner.amountInput);
    		owner.amountInput.clearFocus();
    		owner.amountInput.setFocusable(false);
    		owner.amountInput.setFocusableInTouchMode(false);
            owner.fillAmountFromInvest();
            break;
        case R.id.convert_to_part:
        	owner.pageConvertData.requestFI000507.redeemType = "2";
    		owner.pageConvertData.requestFI000509.redeemType = "2";
            owner.resetAmountInput();
            break;
        }
    }
}
