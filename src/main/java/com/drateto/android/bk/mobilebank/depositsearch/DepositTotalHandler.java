/*
 * Handles messages for the deposit-total screen on the handler's thread. An empty message asks the
 * activity for the next page. A message with a response is first offered to the activity's error
 * handling, and an F2000101 result then fills the three totals and appends one list row per detail
 * entry. A trailing null list entry is dropped before the new rows are added and put back only
 * while the server reports more rows.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.F2000101;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.UiHelper;

import java.text.NumberFormat;
import java.util.Locale;

/***
 * 查詢存款主頁畫面
 */
	
	class DepositTotalHandler extends Handler
	{
		final CheckTotalDeposit activity;

		DepositTotalHandler(CheckTotalDeposit activity) 
		{
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) 
		{
			// No object means a page request, so fetch instead of drawing.
			if (msg.obj == null) 
			{
				activity.requestPage();
				return;
			}

			// True means the activity has already handled the reply, such as an error, so nothing
			// is drawn.
			if (activity.handleResponse(msg.obj)) 
			{
				return;
			}

			if(msg.obj == null)
				return;
			else if(!(msg.obj instanceof F2000101))
				return;

			TextView timeText = (TextView)activity.findViewById(R.id.time);
			timeText.setText(DateFormatter.formatDateTime(SessionInfo.getInstance().getDateTime()));

			F2000101 f2000101 = (F2000101) msg.obj;
			TextView depositTotalAccount = (TextView) activity.findViewById(R.id.depositTotalAccount);
			TextView regularityDepositAccount = (TextView) activity.findViewById(R.id.regularityDepositAccount);
			TextView currentDepositAccount = (TextView) activity.findViewById(R.id.currentDepositAccount);

			NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.TAIWAN);
			depositTotalAccount.setText(currencyFormat.format(Double.parseDouble(f2000101.totalAcctAmt)));
			regularityDepositAccount.setText(currencyFormat.format(Double.parseDouble((f2000101.totlTimeDepositeAmt))));
			currentDepositAccount.setText(currencyFormat.format(Double.parseDouble(f2000101.totlSaveAcctAmt)));

			// Removes the previous trailing null so new rows follow the last real item; an empty
			// list is left alone.
			if (activity.items.size() != 0)
				activity.items.remove(activity.items.size() - 1);

			int count = f2000101.detailCount;
			
			for (int i = 0; i < count; i++) 
			{
				CheckTotalDeposit.DepositItem item = activity.new DepositItem();
				item.setBankBranch(f2000101.openBranchName[i]);
				item.setSummary(f2000101.acctType[i]);
				item.setDepositType(f2000101.acctTypeName[i]);
				item.setBankAccount(AmountFormatter.formatDateOrEmpty(f2000101.acctNo[i]));
				item.setTransactionDate(f2000101.lastTrnsDate[i]);
				item.setAccountType(f2000101.checkNumber[i]);
				
				if (UiHelper.isEmpty(f2000101.balance[i]))
					item.setBalance(currencyFormat.format(0.0));
				else
					item.setBalance(currencyFormat.format(Double.parseDouble(f2000101.balance[i])));

				activity.items.add(item);
			}

			activity.items.add(null);

			if (f2000101.totalRowCount != null)
			{
				// With pageSize 20 and pageIndex 3 the limit is 40: a totalRowCount of 35 removes
				// the null row, while 45 keeps it and clears requested.
				if (Integer.parseInt(f2000101.totalRowCount) <= (activity.pageIndex - 1) * activity.pageSize)
					activity.items.remove(activity.items.size() - 1);
				else
					activity.requested = false;
			} else {
				activity.items.remove(activity.items.size() - 1);
			}
			activity.adapter.notifyDataSetChanged();
			activity.hideLoading();

			if (count == 0) 
			{
				// Only a pageIndex of 2 shows the empty-result dialog; an empty later page shows
				// none.
				if (activity.pageIndex == 2)
					DialogHelper.showDefaultMessageDialog(activity, activity.getString(R.string.result_of_search_title),
							activity.getString(R.string.result_of_search_null));
			}
		
		}
}
