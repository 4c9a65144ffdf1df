/*
 * Drives PayLoansAndInterest from two kinds of message. A what 0 message with no object asks the
 * owner for the next bill page. A what 0 F9000301 reply becomes BorrowBill rows, and a trailing
 * null is kept as a loading row while more rows remain. A what 1 message takes the F9000302 reply
 * that follows a bill tap and turns it into BorrowPeriod entries. It then opens OverDueDebitDetail
 * with those entries and the paymentParams stored by BorrowItemClickListener, so that tap must
 * come before this message.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F9000301;
import com.drateto.android.bk.object.F9000302;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

import java.util.ArrayList;

class PayLoansHandler extends Handler
{
	final PayLoansAndInterest owner;
	
	PayLoansHandler(PayLoansAndInterest owner)
	{
		super();
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		switch(msg.what)
		{
			case 0:
				if(msg.obj == null)
				{
					// 取得帳單
					this.owner.requestBillPage();
				}
				else
				{
					if(!this.owner.handleResponse(msg.obj))
					{
						if (msg.obj != null && msg.obj instanceof F9000301)
						{
							// 如讀取列表尚有資料則要移除讀取列提示
							if (this.owner.bills.size() != 0)
								this.owner.bills.remove(this.owner.bills.size() - 1);
							
							// 取得 9000301電文
							F9000301 f9000301 = (F9000301) msg.obj;
							// 資料總數
							int count = f9000301.detailCount;
							
							for (int i = 0; i < count; i++)
							{
								PayLoansAndInterest.BorrowBill bill = this.owner.new BorrowBill();
								bill.setAccount(f9000301.borrowAccount[i]);
								bill.setOriginalDebit(f9000301.oriBorrowCapital[i]);
								bill.setNowDebit(f9000301.nowBorrowCapital[i]);
								bill.setLastInterestDate(f9000301.lastInterRecDay[i]);
								bill.setShouldPayDebitLimit(f9000301.lowestAmount[i]);
								bill.setNowDayShouldPayDebit(f9000301.totalAmount[i]);
								// payType is stored as the bill's account name, which
								// BorrowItemClickListener later passes on at index 3.
								bill.setAccountName(f9000301.payType[i]);
								bill.setStatus(f9000301.payTypeDesc[i]);
								this.owner.bills.add(bill);
							}
							
							this.owner.bills.add(null);
							// With pageSize 10 and pageNumber 3, a totalRowCount of 20 is at most
							// 20, so the loading row is removed. A totalRowCount of 35 keeps it
							// and clears requested so the next page can be fetched. A null
							// totalRowCount also removes it.
							if (f9000301.totalRowCount != null)
							{
								if (Integer.parseInt(f9000301.totalRowCount) <= (this.owner.pageNumber - 1)
										* this.owner.pageSize)
									this.owner.bills.remove(this.owner.bills.size() - 1);
								else
									this.owner.requested = false;
							}
							else
								this.owner.bills.remove(this.owner.bills.size() - 1);
							this.owner.billAdapter.notifyDataSetChanged();

							this.owner.dismissLoadingDialog();
							// A page of zero bills while pageNumber is 2 shows a no-results
							// dialog, and that dialog's button finishes the owner.
							if (count == 0 && this.owner.pageNumber == 2)
							{
								DialogHelper.showConfirmDialog
								(
									this.owner,
									this.owner.getString(R.string.result_of_search_title),
									this.owner.getString(R.string.result_of_search_null),
									new FinishOnDismissListener(this)
								);
							}
						}
					}
				}
				break;
			case 1:
				// Requires that what 1 messages carry an F9000302 reply, because the cast below
				// has no type check.
				if (!this.owner.handleResponse(msg.obj))
				{
					// 取得 9000302電文
					F9000302 f9000302 = (F9000302) msg.obj;
					// periods為回傳陣列
					ArrayList periods = new ArrayList();
					// 判斷是否有回傳細節，如果有則將資料交給下一個Activity
					if (f9000302.detailCount > 0)
					{
						for (int i = 0; i < f9000302.detailCount; i++)
						{
							BorrowPeriod period = new BorrowPeriod();
							// startDate
							period.startDate = f9000302.startDate[i];
							// endDate
							period.endDate = f9000302.endDate[i];
							// rate
							period.rate = f9000302.rate[i];
							// capital
							period.capital = f9000302.capital[i];
							// interest
							period.interest = f9000302.interest[i];
							// breakPromiMoney
							period.breakPromiMoney = f9000302.breakPromiMoney[i];
							// delayInter
							period.delayInter = f9000302.delayInter[i];
							// totalAmount
							period.totalAmount = f9000302.totalAmount[i];
							// sumAmount
							period.sumAmount = f9000302.sumAmount[i];
							// issueSeq
							period.issueSeq = f9000302.issueSeq[i];
							periods.add(period);
						}
					}
					// Same order as the list built in BorrowItemClickListener: account, original
					// debit, current debit, account name.
					ArrayList paymentFlowInformationData = new ArrayList();
					paymentFlowInformationData.add(0, owner.paymentParams.account);
					paymentFlowInformationData.add(1, owner.paymentParams.originalDebit);
					paymentFlowInformationData.add(2, owner.paymentParams.nowDebit);
					paymentFlowInformationData.add(3, owner.paymentParams.accountName);
					
					owner.dismissLoadingDialog();
					owner.startBillActivity(OverDueDebitDetail.class, periods, paymentFlowInformationData, true);
				}
				break;
		}
	}
}
