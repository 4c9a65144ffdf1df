/*
 * Click listener on the result screen. It calls result.goBack only when the clicked view's id is
 * the confirm button; clicks from any other view do nothing.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.view.View;

import com.drateto.android.bk.tcb.R;

class ResultConfirmListener implements View.OnClickListener
{
	final AddAgreeTransferAcctResult result;
	ResultConfirmListener(AddAgreeTransferAcctResult result)
	{
		this.result = result;
	}

	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.add_gree_result_confirmButton:
			result.goBack();
			break;
		}
	}
}
