/*
 * Reacts to a tap on a row of the owner's bills list. When the tapped entry is a BorrowBill, its
 * account, original debit, current debit, accountName and today's due amount are copied into a
 * list, and the owner opens PayInterestAndCaptialLogin with that list through
 * startAccountActivity.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.view.View;
import android.widget.AdapterView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.F9000302;

import java.util.ArrayList;

class BorrowItemClickListener implements AdapterView.OnItemClickListener
{
	final PayLoansAndInterest owner;
	
	BorrowItemClickListener(PayLoansAndInterest owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id)
	{
		// The bills list can end with a null entry that PayLoansHandler adds as a loading row, so
		// a tap on that row, or on an empty list, does nothing.
		if(owner.bills != null && owner.bills.size() > 0 && owner.bills.get(position) != null)
		{
			PayLoansAndInterest.BorrowBill selected = (PayLoansAndInterest.BorrowBill)owner.bills.get(position);
			
			if (selected != null)
			{
				// Values go in at fixed indices 0 to 4, so the screen that receives the list
				// depends on this order.
				ArrayList<String> detailData = new ArrayList<String>();
				detailData.add(0, selected.getAccount());
				detailData.add(1, selected.getOriginalDebit());
				detailData.add(2, selected.getNowDebit());
				detailData.add(3, selected.getAccountName());
				detailData.add(4, selected.getNowDayShouldPayDebit());
				owner.startAccountActivity(PayInterestAndCaptialLogin.class, detailData);
			}
			else if (selected.getAccountName().equals("2"))
			{
				ArrayList<String> lastDetailData = new ArrayList<String>();
				lastDetailData.add(0, selected.getAccount());
				lastDetailData.add(1, selected.getOriginalDebit());
				lastDetailData.add(2, selected.getNowDebit());
				lastDetailData.add(3, selected.getAccountName());
				owner.startAccountActivity(PayInterestAndCaptialLogin.class, lastDetailData);
			}
			else
			{
				owner.paymentParams = owner.new PaymentParams();
				owner.paymentParams.account = selected.getAccount();
				owner.paymentParams.originalDebit = selected.getOriginalDebit();
				owner.paymentParams.nowDebit = selected.getNowDebit();
				owner.paymentParams.accountName = selected.getAccountName();
				
				F9000302 f9000302 = new F9000302();
				f9000302.borrowAccount = selected.getAccount();
				owner.showLoadingDialog();
				
				SessionInfo.getInstance().sendTelegram(owner, f9000302);
			}
		}
	}
}
