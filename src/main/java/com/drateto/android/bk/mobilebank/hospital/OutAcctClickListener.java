/*
 * Maps clicks on a ForeignDepositHost page to confirmFee or cancelFee. The fee confirm button
 * confirms, while both the fee cancel button and the title-bar left button cancel. Clicks on any
 * other id do nothing.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.view.View;

import com.drateto.android.bk.tcb.R;

class OutAcctClickListener implements View.OnClickListener
{
		final ForeignDepositHost activity;
		
		OutAcctClickListener(ForeignDepositHost acctActivity)
		{
			activity = acctActivity;
		}
		
		@Override
		public void onClick(View v)
		{
			switch(v.getId())
			{
			case R.id.out_account_to_medical_fee_confirmButton:
				
				activity.confirmFee();
				break;
				
			case R.id.out_account_to_medical_fee_cancelButton:
				
				activity.cancelFee();
				break;
			case R.id.phone_tab_navbar_left_button:
				
				activity.cancelFee();
			}
		}
}
