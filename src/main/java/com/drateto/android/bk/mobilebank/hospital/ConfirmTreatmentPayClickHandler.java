/*
 * Routes clicks on a ConfirmTreatmentPay page. The confirm button calls onConfirm, and the cancel
 * button closes the page. Every click, including one on a view with any other id, is reported as
 * handled.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;

class ConfirmTreatmentPayClickHandler extends ViewClickListener
{
		final ConfirmTreatmentPay payActivity;
		
		ConfirmTreatmentPayClickHandler(ConfirmTreatmentPay activity, Context context) 
		{
			super(context);
			
			payActivity = activity;
		}

		@Override
		protected boolean onViewClicked(View v)
		{
			// consume is never changed, so the method returns true whatever view was clicked.
			boolean consume = true;
			
			switch(v.getId())
			{
			case R.id.confirmButton:
				
				payActivity.onConfirm();
				break;
				
			case R.id.cancelButton:
				
				// While an update check is pending, the OTP timer is stopped before the page closes.
				if(AppConfig.getUpdateCheck())
				{
					payActivity.cancelOtpTimer();
					payActivity.finish();
				}
				else
				{
					payActivity.finish();
				}					
				
				break;
				
			default:
				
				break;
			}
			
			return consume;
		}
}
