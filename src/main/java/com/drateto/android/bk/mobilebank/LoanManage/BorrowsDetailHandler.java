/*
 * Handles the replies of the paged loan-detail query for the EachBorrows screen. A null reply
 * makes the screen request a page. Otherwise, after the screen's own response check, an F9000201
 * reply fills the header text views and appends one BorrowDetail per detail row to the screen's
 * items list, which the adapter displays. A null entry at the end of items acts as a trailing
 * placeholder. It is removed before each page is added and kept only while the total row count
 * shows that more rows remain; in that case requestSent is cleared so the next page can be
 * requested.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.drateto.android.bk.object.F9000201;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

/** 取得放款明細查詢資料 */
class BorrowsDetailHandler
	extends
		Handler {

	final EachBorrows borrowsScreen;

	BorrowsDetailHandler(EachBorrows a_) {
		borrowsScreen = a_;
	}

	@Override
	public void handleMessage(Message msg) {

		// A null payload means there is no data yet, so the screen asks for a page instead of
		// rendering anything.
		if (msg.obj == null) {
			borrowsScreen.requestPage();
			return;
		}

		// When handleResponse returns true, the reply has already been dealt with there, and
		// nothing is rendered.
		if (borrowsScreen.handleResponse(msg.obj)) {
			return;
		}

		if (msg.obj == null || !(msg.obj instanceof F9000201)) {
			return;
		}

		// Drops the trailing null placeholder left by the previous page before the new rows are
		// appended.
		if (borrowsScreen.items.size() != 0) {
			borrowsScreen.items.remove(borrowsScreen.items.size() - 1);

		}

		F9000201 f9000201 = (F9000201) msg.obj;

		TextView borrowAccount =
			(TextView) borrowsScreen.findViewById(R.id.borrowAccount);
		TextView debtRate = (TextView) borrowsScreen.findViewById(R.id.debtRate);
		TextView agentPayInterest =
			(TextView) borrowsScreen.findViewById(R.id.agentPayInterest);
		TextView currentDebt =
			(TextView) borrowsScreen.findViewById(R.id.currentDebt);
		TextView loanAmount =
			(TextView) borrowsScreen.findViewById(R.id.loanAmount);
		TextView eachMonthPayments =
			(TextView) borrowsScreen.findViewById(R.id.eachMonthPayments);
		TextView interestReceiveDate =
			(TextView) borrowsScreen.findViewById(R.id.interestReceiveDate);
		TextView interestDueDate =
			(TextView) borrowsScreen.findViewById(R.id.interestDueDate);
		TextView insuranceDueDate =
			(TextView) borrowsScreen.findViewById(R.id.insuranceDueDate);
		TextView debtDate = (TextView) borrowsScreen.findViewById(R.id.debtDate);

		borrowAccount.setText(AmountFormatter.formatDateOrEmpty(borrowsScreen.account));
		debtRate.setText(new StringBuilder(String.valueOf(f9000201.nowRate))
			.append("%")
			.toString());
		agentPayInterest.setText(AmountFormatter.formatDateOrEmpty(f9000201.aupayAccount));
		currentDebt.setText(AmountFormatter.formatAmountOrZero(f9000201.balance));
		loanAmount.setText(AmountFormatter.formatAmountOrZero(f9000201.loanCredit));
		eachMonthPayments.setText(AmountFormatter.formatAmountOrZero(f9000201.anuMonPay));
		interestReceiveDate.setText(DateFormatter.formatDate(f9000201.ltrateDueDate));
		interestDueDate.setText(DateFormatter.formatDate(f9000201.expirDate));
		insuranceDueDate.setText(DateFormatter.formatDate(f9000201.isranDueDate));
		debtDate.setText(DateFormatter.formatDate(f9000201.loanDate));

		int limitDetail = f9000201.detailCount;
		for (int i = 0; i < limitDetail; i++) {
			EachBorrows.BorrowDetail item =
				borrowsScreen.new BorrowDetail();
			item.setOpenDate(f9000201.transDay[i]);
			item.setAccountSurplus(f9000201.capitalBal[i]);
			item.setAccountNo(f9000201.digest[i]);
			item.setPaySeedCapital(f9000201.captilPay[i]);
			item.setPayInterest(f9000201.ratePay[i]);
			item.setPenalty(f9000201.breakFee[i]);
			item.setDelayInterest(f9000201.delayRate[i]);
			item.setBeginInterestDate(f9000201.startDate[i]);
			item.setEndInterestDate(f9000201.endDate[i]);
			item.setCountInterestDate(f9000201.rateCountdays[i]);
			// A zero rate written with one to four decimals, or an empty string, is shown as the
			// mask "*.***". Any other text, such as "0" or "0.00000", is shown unchanged. A null
			// rate entry would make equals throw.
			if (f9000201.rate[i].equals("0.0")
				|| f9000201.rate[i].equals("0.00")
				|| f9000201.rate[i].equals("0.000")
				|| f9000201.rate[i].equals("0.0000")
				|| f9000201.rate[i].equals("")) {
				item.setDelayInterestRate("*.***");

			} else {
				item.setDelayInterestRate(f9000201.rate[i]);

			}
			item.setExceedDate(f9000201.delayDays[i]);
			borrowsScreen.items.add(item);
		}
		borrowsScreen.items.add(null);

		// 比較查詢回應與請求的筆數,來決定是否要繼續發出 request
		if (f9000201.totalRowCount != null) {
			int total = Integer.parseInt(f9000201.totalRowCount);
			// With pageIndex 3 and pageSize 10, show is 20. A total of 20 removes the placeholder
			// and stops paging, while a total of 25 keeps it and clears requestSent. A non-numeric
			// totalRowCount makes parseInt throw NumberFormatException.
			int show = (borrowsScreen.pageIndex - 1) * borrowsScreen.pageSize;
			if (total <= show) {
				borrowsScreen.items.remove(borrowsScreen.items.size() - 1);

			} else {
				borrowsScreen.requestSent = false;
			}

		} else {
			borrowsScreen.items.remove(borrowsScreen.items.size() - 1);

		}
		borrowsScreen.adapter.notifyDataSetChanged();
		borrowsScreen.dismissProgress();
		// An empty page while pageIndex is 2 shows a no-results dialog, and its button closes the
		// screen.
		if (limitDetail == 0 && borrowsScreen.pageIndex == 2) {
			DialogHelper.showConfirmDialog(
				borrowsScreen,
				borrowsScreen.getString(R.string.result_of_search_title),
				borrowsScreen.getString(R.string.result_of_search_null),
				new DismissAndFinishHandlerListener(this));
		}
	}

}
