/*
 * Validates the payment form and moves to the confirmation step. The checks run in a fixed order,
 * so the first failure decides the message. A valid entry becomes a three-item list of account,
 * amount and token, which ConfirmCTCardPay reads back by position.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

import java.util.ArrayList;

class PersonalCTCardPayLogInConfirmListener implements View.OnClickListener
{
	final PersonalCTCardPayLogInHandler	listener;
	private final EditText[]			texts;
	private final EditText				text;
	private final String				token;

	PersonalCTCardPayLogInConfirmListener(final PersonalCTCardPayLogInHandler listener,
			final EditText[] texts, final EditText text, final String token)
	{
		this.listener = listener;
		this.texts = texts;
		this.text = text;
		this.token = token;
	}

	@Override
	public void onClick(final View v)
	{
		KeyboardUtils.bindAllFields(this.listener.activity, this.texts);
		final String accountNo = this.listener.activity.accountView.getText().toString();
		final String paymentWanted = this.text.getText().toString();
		if ((this.listener.activity.accountView.getText() == null) || (this.listener.activity.accountView.getText().equals("")))
		{
			DialogHelper.showDefaultMessageDialog(this.listener.activity, "輸入錯誤", "未選取 帳號");
		}
		else if ((paymentWanted == null) || (paymentWanted.equals("")) || (accountNo == null) || (accountNo.equals("")))
		{
			DialogHelper.showDefaultMessageDialog(this.listener.activity, "輸入錯誤", "尚有資料未輸入完全");
		}
		else if ((!paymentWanted.matches("[0-9]+?")) || (paymentWanted.startsWith("0")))
		{
			DialogHelper.showDefaultMessageDialog(this.listener.activity, "輸入錯誤", "繳款金額格式不符");
		}
		else if ((paymentWanted.length() > 7) || (Integer.parseInt(paymentWanted.toString()) > 2000000))
		{
			DialogHelper.showDefaultMessageDialog(this.listener.activity, "輸入錯誤", "繳款金額不能超過200萬元");
		}
		else
		{
			final ArrayList<String> list = new ArrayList<String>();
			// Dashes in the displayed account are removed, so "123-456" is stored as "123456".
			list.add(0, accountNo.replace("-", ""));
			list.add(1, paymentWanted);
			list.add(2, this.token);
			// A business type ending in N goes through the next-day reminder dialog instead of
			// continuing here.
			if(this.listener.activity.businessType.endsWith("N"))
			{
				this.listener.activity.showNextDayRemindDialog(list, this.listener.activity.businessType);
			}
			else
			{
				if (AppConfig.getUpdateCheck())
				{
					this.listener.activity.creditCardInfo = list;
					// The list is stored before sendRequest so the handler's resume branch can
					// reuse it; a false return stops here without navigating.
					if(!this.listener.activity.sendRequest(this.listener.activity))
					{
						return;
					}
				}
				this.listener.activity.startNextActivity(ConfirmCTCardPay.class, list, "creditCardInfo");
			}
		}
	}
}
