/*
 * Drives the login payment screen from messages. Each message first goes through the activity's
 * handleMessage with its responseHandler, and only a true result lets it go further. It is then
 * dispatched either to resume the confirmation step or, by what, to build the form from an
 * F8000402 response or to report missing agreed accounts.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F8000402;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.InputFilters;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class PersonalCTCardPayLogInHandler extends Handler
{
	final PersonalCTCardPayLogIn	activity;

	PersonalCTCardPayLogInHandler(final PersonalCTCardPayLogIn activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg)
	{
		if (!this.activity.handleMessage(this.activity.responseHandler, msg))
		{
			return;
		}
		else if (msg.what == 88881051)
		{
			// Resumes the step to the confirmation screen with creditCardInfo, which the confirm
			// listener stores before the device-binding check.
			this.activity.startNextActivity(ConfirmCTCardPay.class, this.activity.creditCardInfo, "creditCardInfo");
		}
		else
		{
			switch (msg.what)
			{
			case 0:
				// The form is built only when handleResponse returns false; otherwise this handler
				// leaves the screen untouched.
				if (!this.activity.handleResponse(msg.obj))
				{
					final F8000402 data = (F8000402)msg.obj;
					// accountView is assigned here; until then, the account picker listeners skip
					// their clickability changes.
					this.activity.accountView = (TextView) this.activity.findViewById(R.id.creditPayAccount);
					final EditText paymentWantedText = (EditText)this.activity.findViewById(R.id.creditWantToPay);
					final EditText[] texts = { paymentWantedText };
					paymentWantedText.setFilters(new InputFilter[] { InputFilters.createYearMonthFilter() });
					KeyboardUtils.bindSearchListeners(this.activity, paymentWantedText);
					KeyboardUtils.bindAllFields(this.activity, texts);
					final Button cancelButton = (Button)this.activity.findViewById(R.id.phone_tab_navbar_left_button);
					cancelButton.setOnClickListener(new PersonalCTCardPayLogInClearListener(this, texts));
					final Button confrim_button = (Button)this.activity.findViewById(R.id.creditConfirmButton);
					final Button cancel_button = (Button)this.activity.findViewById(R.id.creditCancelButton);
					// businessType must be set before setAccountText and before any confirm click,
					// because the confirm listener reads it to choose the next-day reminder path.
					this.activity.businessType = data.businessType;
					// The token is captured into the confirm listener and becomes the third entry
					// of the payment list.
					final String token = data.trnsToken;
					this.activity.setAccountText(this.activity.accountView, data.acctNo, this.activity.businessType);
					confrim_button.setOnClickListener(new PersonalCTCardPayLogInConfirmListener(this, texts, paymentWantedText, token));
					cancel_button.setOnClickListener(new PersonalCTCardPayLogInCancelListener(this, texts));
					this.activity.hideLoadingDialog();
					if(AppConfig.getUpdateCheck())
					{
						this.activity.onResumeSetup();
					}
				}
				break;
			case 1:
				// The dialog cannot be cancelled, so the user must press its button, which
				// refreshes the current tab.
				new AlertDialog.Builder(this.activity)
					.setTitle("訊息通知")
					.setMessage("無轉出或轉入約定帳號設定，請先進行約定帳號設定")
					.setCancelable(false)
					.setPositiveButton(this.activity.getResources().getString(R.string.confrim), 
						new PersonalCTCardPayLogInAlertListener(this))
					.show();
				break;
			default:
				break;
			}
		}
	}
}
