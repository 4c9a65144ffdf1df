/*
 * Handles the messages that drive the paged loan summary list in CheckTotalLoans. A message with
 * no object asks the owner for the next page. An F9000101 reply that the owner's handleResponse
 * does not consume becomes LoanSummary rows, with a trailing null entry kept as a loading row
 * while more rows remain, and a confirm dialog appears when a page comes back empty while
 * pageIndex is 2.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.F9000101;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

class CheckLoansHandler extends Handler
{
	final CheckTotalLoans owner;
	
	CheckLoansHandler(CheckTotalLoans owner)
	{
		super();
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		if (msg.obj == null)
		{
			this.owner.requestLoanPage();
		}
		else
		{
			// The reply is read as a page of loans only when handleResponse returns false.
			if (!this.owner.handleResponse(msg.obj))
			{
				if (msg.obj != null && msg.obj instanceof F9000101)
				{
					// 如讀取列表尚有資料則要移除讀取列提示
					if (this.owner.items.size() != 0)
						this.owner.items.remove(this.owner.items.size() - 1);
					// CORE時間換算
					((TextView) this.owner
							.findViewById(R.id.loansAccountTime))
							.setText((DateFormatter.formatDateTime(SessionInfo
									.getInstance().getDateTime())));
					// 取得 9000101電文
					F9000101 f9000101 = (F9000101) msg.obj;
					// 資料總數
					int count = f9000101.detailCount;
					((TextView) this.owner.findViewById(R.id.loansTotalAccount))
							.setText(AmountFormatter
									.formatAmountNoCents(f9000101.totalAmount));

					for (int i = 0; i < count; i++)
					{
						CheckTotalLoans.LoanSummary summary = this.owner.new LoanSummary();
						summary.setAccount(f9000101.acctNo[i]);
						summary.setBalance(f9000101.balence[i]);
						summary.setInterestRate(f9000101.rate[i]);
						summary.setLastInterestTime(f9000101.lastInterRecDate[i]);
						summary.setInterestDueDate(f9000101.expirDate[i]);
						this.owner.items.add(summary);
					}

					// With pageSize 10 and pageIndex 2, a totalRowCount of 8 is at most 10, so the
					// loading row just added is removed again. A totalRowCount of 25 keeps the row
					// and clears requestSent so another page can be asked for. A null
					// totalRowCount also removes the row, and a non-numeric one makes parseInt
					// throw NumberFormatException.
					this.owner.items.add(null);
					if (f9000101.totalRowCount != null)
					{
						if (Integer.parseInt(f9000101.totalRowCount) <= (this.owner.pageIndex - 1)
								* this.owner.pageSize)
							this.owner.items.remove(this.owner.items.size() - 1);
						else
						{
							this.owner.requestSent = false;
						}
					}
					else
					{
						this.owner.items.remove(this.owner.items.size() - 1);
					}
					this.owner.adapter.notifyDataSetChanged();

					this.owner.dismissProgress();
					if (count == 0 && this.owner.pageIndex == 2)
					{
						DialogHelper.showConfirmDialog
						(
								this.owner,
								this.owner.getString(R.string.result_of_search_title),
								this.owner.getString(R.string.result_of_search_null),
								new DismissAndFinishListener(this)
						);
					}
				}

			}
		}
	}
}
