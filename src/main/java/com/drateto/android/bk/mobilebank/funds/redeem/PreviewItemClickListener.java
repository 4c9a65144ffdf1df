/*
 * Opens the redeem page for a tapped preview list row, passing its adapter position straight to
 * the preview screen as the row index.
 */
package com.drateto.android.bk.mobilebank.funds.redeem;

import android.view.View;
import android.widget.AdapterView;

class PreviewItemClickListener implements AdapterView.OnItemClickListener
{
	final FundRedeemPreview preview;
	PreviewItemClickListener(FundRedeemPreview fundRedeemPreview) {
		preview = fundRedeemPreview;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		preview.openRedeemPage(position);
	}
}
