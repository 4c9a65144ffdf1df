/*
 * Submits the confirmed card payment. It reads the creditCardInfo list that the login screen put
 * into the intent and fills an F8000401 request from it. The request goes to the pay screen's
 * submitWithHandler together with a ConfirmCTCardPayResultHandler.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.view.View;
import android.widget.Button;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F8000401;

import java.util.ArrayList;

class ConfirmCTCardPayConfirmListener implements View.OnClickListener
{
	final ConfirmCTCardPay	pay;
	private final String	businessType;
	private final Button	button;

	ConfirmCTCardPayConfirmListener(final ConfirmCTCardPay pay, final String businessType, final Button button)
	{
		this.pay = pay;
		this.businessType = businessType;
		this.button = button;
	}

	@Override
	public void onClick(final View v)
	{
		// Input validation runs only when the update check is on; with it off, the request is sent
		// without calling validateInput.
		if ((!AppConfig.getUpdateCheck() || this.pay.validateInput()))
		{
			// The indexes follow the list built by PersonalCTCardPayLogInConfirmListener: 0 is the
			// account with dashes removed, 1 the amount, 2 the token.
			final ArrayList<String> bundle_data = this.pay.getIntent().getExtras().getStringArrayList("creditCardInfo");
			final F8000401 op = new F8000401();
			op.trnsfrOutAccnt = bundle_data.get(0);
			op.trnsfrAmount = bundle_data.get(1);
			op.businessType = this.businessType;
			op.trnsToken = bundle_data.get(2);
			final ConfirmCTCardPayResultHandler handler = new ConfirmCTCardPayResultHandler(this);
			this.pay.submitWithHandler(this.button, op, handler);
		}
	}
}
