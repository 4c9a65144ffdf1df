/*
 * Dispatches every click on the apply screen by view id: link views open WebIntroduce with a URL
 * from the activity's preferences, cancel and the nav bar back button go back, and confirm submits
 * only once the required agreement switches are on. Which switches are required depends on the
 * activity's high-risk flag and on whether the interested-parties container is shown.
 */
package com.drateto.android.bk.mobilebank.funds.convert.apply;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.WebIntroduce;
import com.drateto.android.bk.tcb.R;

class ApplyClickListener extends ViewClickListener
{
	final BaseFundConvertApplyActivity activity;
	
	/** @param ctx 主要為 Activity。 */
	ApplyClickListener(BaseFundConvertApplyActivity activity, Context ctx)
	{
		super(ctx);
		this.activity = activity;
	}

	/**
	 * @param v 事件發生之 View。
	 * @return 此事件是否已經處理。
	 * */
	@Override
	protected boolean onViewClicked(View v)
	{
		switch(v.getId())
		{
		case R.id.phone_tab_navbar_left_button:
			activity.onBackKey();
			break;
		case R.id.declare_link:
			// Each link URL is read from prefer under a fixed key; SharedPreferences.getString
			// returns the SessionInfo value given as the default only when that key is absent.
			ActivityLauncher.startActivityWithString(activity,
													WebIntroduce.class,
													activity.prefer.getString("FUND_MOPS_URL", SessionInfo.getInstance().otpCode));
			break;
		case R.id.introduce_link:
			// The channel code from the concrete activity is appended directly, with no separator,
			// to the stored base URL.
			final String url = activity.prefer.getString("FUND_CHNL_URL", SessionInfo.getInstance().errorCode) + activity.getChannelCode();

			ActivityLauncher.startActivityWithString(activity,
													 WebIntroduce.class,
													 url);
			break;
		case R.id.interested_parties_link:
			ActivityLauncher.startActivityWithString(activity,
													 WebIntroduce.class,
													 activity.prefer.getString("FUND12_URL", SessionInfo.getInstance().fee));
			break;
		case R.id.high_risk_link:
			ActivityLauncher.startActivityWithString(activity,
													 WebIntroduce.class,
													 activity.prefer.getString("HIGH_YIELD_URL", SessionInfo.getInstance().errorMessage));
			break;
		case R.id.know_high_risk_link:
			ActivityLauncher.startActivityWithString(activity,
													 WebIntroduce.class,
													 activity.prefer.getString("HIGH_YIELD_URL2", SessionInfo.getInstance().currency));
			break;
		case R.id.confirm:
			// Only the exact string Y selects the stricter rule, where the high-risk and
			// know-high-risk switches must also be on; null or any other flag uses the else
			// branch. In both, the interested-parties switch is required only while its container
			// is VISIBLE, and an INVISIBLE container matches neither branch. If any required
			// switch is off, the click does nothing and shows no message.
			if("Y".equals(activity.getHighRiskFlag()))
			{
				if( (activity.interestedPartiesContainer.getVisibility() == View.VISIBLE &&
					 activity.declareSwitch.isChecked() &&
					 activity.introduceSwitch.isChecked() &&
					 activity.highRiskLinkSwitch.isChecked() &&
					 activity.knowHighRiskSwitch.isChecked() &&
					 activity.interestedPartiesSwitch.isChecked()) ||
					(activity.interestedPartiesContainer.getVisibility() == View.GONE &&
					 activity.declareSwitch.isChecked() &&
					 activity.introduceSwitch.isChecked() &&
					 activity.highRiskLinkSwitch.isChecked() &&
					 activity.knowHighRiskSwitch.isChecked()) )
				{
					playFadeAnimation(v);
					activity.submit();
				}
			}
			else
			{
				if( (activity.interestedPartiesContainer.getVisibility() == View.VISIBLE &&
					 activity.declareSwitch.isChecked() &&
					 activity.introduceSwitch.isChecked() &&
					 activity.interestedPartiesSwitch.isChecked() ) ||
					(activity.interestedPartiesContainer.getVisibility() == View.GONE &&
					 activity.declareSwitch.isChecked() &&
					 activity.introduceSwitch.isChecked()) )
				{
					playFadeAnimation(v);
					activity.submit();
				}
			}

			break;
		case R.id.cancel:
			playFadeAnimation(v);
			activity.onBackKey();
			break;
		default:
			break;
		}
		// Every click reports handled, including ids not matched above.
		return true;
	}
}
