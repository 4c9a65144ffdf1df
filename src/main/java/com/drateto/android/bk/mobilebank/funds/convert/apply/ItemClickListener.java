/*
 * Opens the web introduction page for the high-risk fund clicked in the activity's list. The
 * address is the FUND_CHNL_URL preference followed by that fund's code.
 */
package com.drateto.android.bk.mobilebank.funds.convert.apply;

import android.view.View;
import android.widget.AdapterView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.parcel.SelectRiskData;
import com.drateto.android.bk.mobilebank.funds.WebIntroduce;

class ItemClickListener implements AdapterView.OnItemClickListener
{
	final BaseFundConvertApplyActivity activity;
	
	ItemClickListener(BaseFundConvertApplyActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// When the preference is missing, SessionInfo's errorCode is used as the prefix instead.
		// This read happens before the position check, so it also runs for header clicks.
		String fundChnlUrl = activity.prefer.getString("FUND_CHNL_URL", SessionInfo.getInstance().errorCode);
		// Position 0 is the header added by HeaderAdapterUpdater, so fund rows start at 1; a click
		// on the header is ignored.
		if (position < 1)
		{
			return;
		}
		// Example: a click at position 3 takes convertData.highRiskFund index 2 and appends its
		// fundCode to the prefix.
		String url = fundChnlUrl + ((SelectRiskData) activity.convertData.highRiskFund.get(position - 1)).fundCode;
		ActivityLauncher.startActivityWithString(activity, WebIntroduce.class, url);
	}
}
