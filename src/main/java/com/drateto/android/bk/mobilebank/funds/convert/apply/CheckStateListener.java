/*
 * Restyles the confirm button of BaseFundConvertApplyActivity whenever one of its switches
 * changes. The button gets the ok look only when every required switch is on, and the grey
 * previous-question look otherwise. On each change it reads the activity's switches, the
 * visibility of interestedPartiesContainer and getHighRiskFlag(), so one listener can serve every
 * switch. Only the background and text colour change; the button's click handling is not touched
 * here.
 */
package com.drateto.android.bk.mobilebank.funds.convert.apply;

import android.view.View;
import android.widget.CompoundButton;

import com.drateto.android.bk.tcb.R;

class CheckStateListener implements CompoundButton.OnCheckedChangeListener
{
	final BaseFundConvertApplyActivity activity;

	CheckStateListener(BaseFundConvertApplyActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// A flag of exactly "Y" adds highRiskLinkSwitch and knowHighRiskSwitch to the required
		// set. A null flag or any other value uses the shorter rule below, since equals is called
		// on the literal.
		if ("Y".equals(activity.getHighRiskFlag()))
		{
			// interestedPartiesSwitch is required only while its container is VISIBLE and ignored
			// when it is GONE. If the container is INVISIBLE, neither alternative can match, so
			// the button stays grey.
			if ((activity.interestedPartiesContainer.getVisibility() == View.VISIBLE && 
					activity.declareSwitch.isChecked() && 
					activity.introduceSwitch.isChecked() && 
					activity.highRiskLinkSwitch.isChecked() && 
					activity.knowHighRiskSwitch.isChecked() && 
					activity.interestedPartiesSwitch.isChecked()) ||
					(activity.interestedPartiesContainer.getVisibility() == View.GONE && 
							activity.declareSwitch.isChecked() && 
							activity.introduceSwitch.isChecked() && 
							activity.highRiskLinkSwitch.isChecked() && 
							activity.knowHighRiskSwitch.isChecked()))
			{
				activity.confirmButton.setBackgroundResource(R.drawable.ok);
				activity.confirmButton.setTextColor(activity.getResources().getColor(R.color.bktcb_White));
			}
			else
			{ 
				activity.confirmButton.setBackgroundResource(R.drawable.previous_question_bg);
				activity.confirmButton.setTextColor(activity.getResources().getColor(R.color.bktcb_Black));
			}
		}
		else
		{
				// Same two-case rule, but only declareSwitch and introduceSwitch are required. For
				// example, with the container GONE and both switches on, the button gets the ok
				// look even if interestedPartiesSwitch is off.
				if ((activity.interestedPartiesContainer.getVisibility() == View.VISIBLE && 
						activity.declareSwitch.isChecked() && 
						activity.introduceSwitch.isChecked() && 
						activity.interestedPartiesSwitch.isChecked()) || 
						(activity.interestedPartiesContainer.getVisibility() == View.GONE && 
						activity.declareSwitch.isChecked() && 
						activity.introduceSwitch.isChecked()))
				{
					activity.confirmButton.setBackgroundResource(R.drawable.ok);
					activity.confirmButton.setTextColor(activity.getResources().getColor(R.color.bktcb_White));
				}
				else
				{
					activity.confirmButton.setBackgroundResource(R.drawable.previous_question_bg);
					activity.confirmButton.setTextColor(activity.getResources().getColor(R.color.bktcb_Black));
				}
		}
	}
}
