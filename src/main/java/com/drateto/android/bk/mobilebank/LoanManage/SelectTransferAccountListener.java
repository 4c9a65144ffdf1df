/*
 * On click, opens a single-choice dialog for picking the transfer-out account. The dialog offers
 * the trnsfrAccount values from the F9000302 reply, and SingleChoiceDialog also receives the given
 * accountText.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.view.View;
import android.widget.TextView;

import com.drateto.android.bk.object.F9000302;
import com.drateto.android.bk.tcb.ui.SingleChoiceDialog;

class SelectTransferAccountListener implements View.OnClickListener
{
	final DueDateDataHandler owner;
	private final F9000302 detail;
	private final TextView accountText;
	
	SelectTransferAccountListener(DueDateDataHandler owner, F9000302 detail, TextView accountText)
	{
		this.owner = owner;
		this.detail = detail;
		this.accountText = accountText;
	}
	
	@Override
	public void onClick(View v)
	{
		String title = "請選擇轉出帳號";
		SingleChoiceDialog.showSingleChoice(this.owner.activity, title, detail.trnsfrAccount, this.accountText);
	}
}
