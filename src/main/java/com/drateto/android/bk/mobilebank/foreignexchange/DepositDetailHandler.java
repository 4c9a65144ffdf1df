/*
 * Renders one page of foreign deferral deposit detail from an F2100202 response: header fields
 * fill the screen's text views, and the per-transaction arrays become DepositDetailItem rows in
 * the outer activity's depositItems list. A message with no object calls sendDepositQuery instead
 * of rendering. The handler shares depositItems, pageNumber, pageSize, requestSent and adapter
 * with ForeignDeferralDepositDetail. A trailing null entry in the list is kept or dropped
 * depending on totalRowCount. On an empty response it may show a confirm dialog that
 * DepositDetailDialogListener closes.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.F2100202;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.AmountFormatter;

/**
 * Receives deposit detail response and renders summary/detail rows.
 */
class DepositDetailHandler extends Handler {
	final ForeignDeferralDepositDetail outer;

	DepositDetailHandler(ForeignDeferralDepositDetail foreignDeferralDepositDetail) {
		outer = foreignDeferralDepositDetail;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.obj == null) {
			outer.sendDepositQuery();
			return;
		}

		// handleResponseStatic sees the response first; when it returns true, nothing on screen
		// changes and no rows are added.
		if (ForeignDeferralDepositDetail.handleResponseStatic(outer, msg.obj))
			return;

		if (msg.obj != null && msg.obj instanceof F2100202) {
			F2100202 responseTO = (F2100202) msg.obj;

			// The search criteria come from the launching intent's depositSearchData extra; if
			// that extra is missing, getParcelable returns null and the field reads below throw
			// NullPointerException.
			DepositSearchData parcelable = ((DepositSearchData) outer
					.getIntent().getExtras().getParcelable("depositSearchData"));

			TextView accountText = (TextView) outer
					.findViewById(R.id.foreignDepositDetailAccount);
			TextView accountNumberText = (TextView) outer
					.findViewById(R.id.foreignDepositDetailAccountNumber);
			TextView currencyText = (TextView) outer
					.findViewById(R.id.foreignDepositDetailCurrencyType);
			TextView periodText = (TextView) outer
					.findViewById(R.id.foreignDepositDetailPeriod);
			TextView bookText = (TextView) outer
					.findViewById(R.id.foreignDepositDetailBookValue);
			TextView totalText = (TextView) outer
					.findViewById(R.id.foreignDepositDetailDetainToalValue);
			TextView beginText = (TextView) outer
					.findViewById(R.id.foreignDepositDetailBeginInterestDate);
			TextView dueText = (TextView) outer
					.findViewById(R.id.foreignDepositDetailDueInterestDate);
			TextView interestTypeText = (TextView) outer
					.findViewById(R.id.foreignDepositDetailInterestType);
			TextView rateText = (TextView) outer
					.findViewById(R.id.foreignDepositDetailDepositRate);
			TextView periodTimeText = (TextView) outer
					.findViewById(R.id.foreignDepositDetailSearchPeriod);
			TextView timeText = (TextView) outer
					.findViewById(R.id.foreignDepositDetailSearchTime);

			accountText.setText(""
					+ com.drateto.android.bk.tcb.ui.AmountFormatter
							.formatDateOrEmpty(parcelable.account));
			accountNumberText
					.setText(responseTO.getSaveListNo());
			currencyText.setText("" + parcelable.currency);

			periodText.setText(responseTO.depositDay);
			bookText.setText(AmountFormatter.formatAmountNoCents(
					responseTO.saveListBal));
			totalText.setText(AmountFormatter.formatAmountNoCents(
					responseTO.distrainBal));
			beginText.setText(com.drateto.android.bk.tcb.ui.DateFormatter
					.formatDate(responseTO.startInterestDay));
			dueText.setText(com.drateto.android.bk.tcb.ui.DateFormatter
					.formatDate(responseTO.endAccountDay));
			interestTypeText
					.setText(responseTO.rateType);
			// The rate is shown with a percent sign appended directly, e.g. 1.25 becomes 1.25%.
			rateText.setText(responseTO.rate + "%");
			periodTimeText
					.setText(com.drateto.android.bk.tcb.ui.DateFormatter
							.formatDate(parcelable.startDate)
							+ "~"
							+ com.drateto.android.bk.tcb.ui.DateFormatter
									.formatDate(parcelable.endDate));
			// The query time shown is the session's stored date-time, not a time taken from the
			// response.
			timeText.setText(""
					+ SessionInfo.getInstance().getDateTime());

			// Drops the last entry before new rows are appended. When an earlier response kept its
			// trailing null placeholder, this keeps the null from sitting between old and new
			// rows.
			if (outer.depositItems.size() != 0) {
				outer.depositItems.remove(outer.depositItems.size() - 1);
			}

			// detailCount drives the loop, so every parallel array must hold at least detailCount
			// entries, or an ArrayIndexOutOfBoundsException stops rendering. balance1 becomes the
			// capital and balance2 the continued saves. A detailCount of 0 adds no rows.
			int detailCount = responseTO.detailCount;
			int i = 0;
			while (i < detailCount) {
				ForeignDeferralDepositDetail.DepositDetailItem item = outer.new DepositDetailItem();
				item.setTransDate(responseTO.transDate[i]);
				item.setCapital(responseTO.balance1[i]);
				item.setGross(responseTO.grossInterest[i]);
				item.setTax(responseTO.tax[i]);
				item.setInterest(responseTO.interest[i]);
				item.setContinuesSaves(responseTO.balance2[i]);
				outer.depositItems.add(item);
				i++;
			}

			// The null is appended after the new rows so that it is the last entry, the one the
			// removal at the top of the next response takes off.
			outer.depositItems.add(null);

			// The placeholder is dropped when the total row count is at or below
			// (pageNumber-1)*pageSize, e.g. 20 rows with page 3 and size 10; otherwise it stays
			// and requestSent is cleared. With no total, it is always dropped.
			if (responseTO.totalRowCount != null) {
				// parseInt throws NumberFormatException on an empty or non-numeric totalRowCount.
				if (Integer.parseInt(responseTO.totalRowCount) <= (outer.pageNumber - 1)
						* outer.pageSize) {
					outer.depositItems.remove(outer.depositItems.size() - 1);
				} else {
					outer.requestSent = false;
				}
			} else {
				outer.depositItems.remove(outer.depositItems.size() - 1);
			}
			// The adapter is notified only after the placeholder decision, so the list redraws
			// with the final set of entries.
			outer.adapter.notifyDataSetChanged();

			// The progress indicator is dismissed only on this rendering path; the null-object and
			// handleResponseStatic returns above leave it as it is.
			outer.dismissProgress();

			// The no-data notice appears only when pageNumber is 2, which suggests the first page
			// was just loaded.
			if (detailCount == 0) {
				if (outer.pageNumber == 2) {
					com.drateto.android.bk.tcb.dialog.DialogHelper
							.showConfirmDialog(
									outer,
									outer.getString(R.string.result_of_search_title),
									"查詢期間無交易資料",
									new DepositDetailDialogListener(this));
				}
			}
		}
	}
}
