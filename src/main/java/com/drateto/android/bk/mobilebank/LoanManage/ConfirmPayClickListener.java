/*
 * Validates the repayment form of the due-date screen and, when it passes, builds a PaymentDetail
 * and opens ConfirmPayInterestAndCaptial. The PaymentDetail combines the bill list passed in the
 * intent, the chosen transfer account and amount, and the F9000302 reply. Pay types "1" and "3" go
 * on only when the activity's pendingList has entries, while pay type "2" goes on regardless. With
 * AppConfig.getUpdateCheck() on, the detail is first stored on the activity, and its sendRequest
 * must return true before the next screen opens.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F9000302;
import com.drateto.android.bk.tcb.ui.UiHelper;

import java.util.ArrayList;

class ConfirmPayClickListener implements View.OnClickListener
{
	final DueDateDataHandler owner;
	private final Button confirmButton;
	private final TextView accountText;
	private final TextView amountText;
	private final RadioButton firstRadio;
	private final RadioButton secondRadio;
	private final F9000302 detail;
	
	ConfirmPayClickListener
	(
			DueDateDataHandler owner,
			Button confirmButton,
			TextView accountText,
			TextView amountText,
			RadioButton firstRadio,
			RadioButton secondRadio,
			F9000302 detail
	)
	{
		this.owner = owner;
		this.confirmButton = confirmButton;
		this.accountText = accountText;
		this.amountText = amountText;
		this.firstRadio = firstRadio;
		this.secondRadio = secondRadio;
		this.detail = detail;
	}
	
	@Override
	public void onClick(View v)
	{
		// The button is set clickable again only at the end of the final branch, so each return
		// inside that branch leaves it unclickable.
		confirmButton.setClickable(false);
		
		ArrayList<String> accountDetail = owner.activity.getIntent().getExtras().getStringArrayList("wantToPayBrrowAccout");
		String accountSelected = accountText.getText().toString();
		String amountInputed = amountText.getText().toString();
		
		if(accountSelected.equals(""))
		{
			// 未選取轉出帳號
			UiHelper.showInputError(owner.activity, "未選取轉出帳號", confirmButton);
		}
		else if(amountInputed.equals(""))
		{
			// 未輸入繳款金額
			UiHelper.showInputError(owner.activity, "未輸入繳納金額", confirmButton);
		}
		else if(!amountInputed.matches("[0-9]+?"))  // 繳款金額須為數字
		{
			// 格式不符
			UiHelper.showInputError(owner.activity, "繳納金額格式不符", confirmButton);
		}
		else if(!firstRadio.isChecked() && !secondRadio.isChecked())
		{
			// 尚未勾選還款方式
			UiHelper.showInputError(owner.activity, "尚未勾選還款方式", confirmButton);
		}
		else
		{
			BorrowPeriod data = owner.activity.getIntent().getExtras().getParcelable("overDueData");
			PaymentDetail paymentDetail = new PaymentDetail();
			
			paymentDetail.borrowAccount = accountDetail.get(0);
			paymentDetail.originalDebit = accountDetail.get(1);
			paymentDetail.nowDebit = accountDetail.get(2);
			paymentDetail.trxType = owner.activity.statusText;
			// Dashes are removed from the chosen account, so "123-456" is sent as "123456".
			paymentDetail.trnsfrOutAccnt = accountSelected.replace("-", "");
			paymentDetail.trnsfrAmount = amountInputed;
			paymentDetail.businessType = detail.businessType;
			paymentDetail.trnsToken = detail.trnsToken;
			paymentDetail.issueSeq = data.issueSeq;
			// Index 3 of the intent list is sent as payType and also selects the branch below.
			paymentDetail.payType = accountDetail.get(3);
			String payType = accountDetail.get(3);
			
			if (payType.equals("1") || payType.equals("3"))
			{
				if (owner.activity.pendingList != null && owner.activity.pendingList.size() > 0)
				{
					if (secondRadio.isChecked() || firstRadio.isChecked())
					{
						// 透過Flag辨識還款方式
						if(AppConfig.getUpdateCheck())
						{
							owner.activity.fundListH = owner.activity.pendingList;
							owner.activity.loanManage = paymentDetail;
							owner.activity.confirmed = true;
							
							if(!owner.activity.sendRequest(owner.activity))
							{
								return;
							}
						}
						
						owner.activity.startPaymentActivity
						(
								ConfirmPayInterestAndCaptial.class,
								owner.activity.pendingList,
								paymentDetail,
								false
						);
					}
					else
					{
						// 尚未勾選還款方式
						UiHelper.showInputError(owner.activity, "尚未勾選還款方式", confirmButton);
						return;
					}
				}
			}
			else if(payType.equals("2"))
			{
				if(AppConfig.getUpdateCheck())
				{
					owner.activity.fundListH = owner.activity.pendingList;
					owner.activity.loanManage = paymentDetail;
					owner.activity.confirmed = false;
					
					if(!owner.activity.sendRequest(owner.activity))
					{
						return;
					}
				}
				
				owner.activity.startPaymentActivity
				(
						ConfirmPayInterestAndCaptial.class,
						owner.activity.pendingList,
						paymentDetail,
						false
				);
			}
			
			confirmButton.setClickable(true);
		}
	}
}
