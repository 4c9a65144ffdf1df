/*
 * Shows a paged list of borrowing details for one loan account and date range. The account, start
 * date and end date come from the "borrowData" string list in the intent, and requestPage reads it
 * again on every request. onPushInStart shows a progress dialog, attaches an empty adapter drawn
 * by BorrowRowBuilder and sends page 0. Replies go through onResponse to BorrowsDetailHandler, and
 * handleResponse dismisses the dialog and reports errors. A null row is drawn as a loading row
 * that asks for the next page unless a request is in flight. Back refreshes the current tab
 * instead of the default handling.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.F9000201;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

/**
 * 借款明細表
 */
public class EachBorrows extends ChildActivity implements ResponseListener {
	/**
	 * Built in onPushInStart over items, drawn by BorrowRowBuilder.
	 */
	DataAdapter adapter;
	/**
	 * Row data; a null entry is drawn as the loading row.
	 */
	ArrayList items;
	/**
	 * Overwritten with the first "borrowData" entry on every request.
	 */
	String account;
	private ProgressDialog progressDialog;
	/**
	 * Page number for the next request; the pages sent are 0, 2, 3 and so on.
	 */
	int pageIndex = 0;
	/**
	 * Ten rows per request, sent as the string "10".
	 */
	int pageSize = 10;
	/**
	 * True while a request is in flight; loading rows post nothing while it is set.
	 */
	boolean requestSent = false;
	/**
	 * Receives reply messages from onResponse and empty fetch messages from the loading row.
	 */
	private Handler handler = new BorrowsDetailHandler(EachBorrows.this);
	@Override
	public void onResponse(IData response) {
		// The reply is the obj of a message with what 0.
		this.handler.sendMessage(this.handler.obtainMessage(0, response));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent e) {
		// Back refreshes the current tab and is reported as handled; other keys reach the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			TabNavigator.refreshCurrentTab();
			return true;
		}
		return super.onKeyDown(keyCode, e);
	}
	
	/**
	 * Returns true only when the return code is -1, after dismissing the progress dialog in every
	 * case.
	 */
	boolean handleResponse(Object response) {
		IData data = (IData) response;
		// 1.先推掉dialog
		this.dismissProgress();

		boolean isError = data.getReturnCode() == -1;

		if (isError) {
			// 2.顯示錯誤訊息 mapping錯誤訊息
			if (SessionInfo.getInstance().showErrorDialog(this,
					data.getReturnMsg(), data.getErrCode())) {

			} else {
				DialogHelper.showConfirmDialog(EachBorrows.this, "訊息通知",
						data.getReturnMsg(), new BorrowsDismissListener(
								EachBorrows.this));

			}

		} 
		return isError;
	}
	
	/**
	 * One detail row kept as the strings received; amounts, dates, rate and day counts are
	 * formatted only when drawn.
	 */
	class BorrowDetail {
		String openDate;//貸款起日 
		String accountSurplus;//借貸餘額
		String accountNo;//戶號
		String paySeedCapital;//應繳本金
		String payInterest;//應繳利息
		String penalty;//違約金
		String delayInterest;//遲延利息
		String beginInterestDate;//計息起日
		String endInterestDate;//計息迄日
		String countInterestDate;//計息天數
		String delayInterestRate;//遲延利率
		String exceedDate;//逾期天數
		
		private String getOpenDate() {
			return openDate;
		}
		final void setOpenDate(String openDate) {
			this.openDate = openDate;
		}
		private String getAccountSurplus() {
			return accountSurplus;
		}
		final void setAccountSurplus(String accountSurplus) {
			this.accountSurplus = accountSurplus;
		}
		private String getAccountNo() {
			return accountNo;
		}
		final void setAccountNo(String accountNo) {
			this.accountNo = accountNo;
		}
		private String getPaySeedCapital() {
			return paySeedCapital;
		}
		final void setPaySeedCapital(String paySeedCapital) {
			this.paySeedCapital = paySeedCapital;
		}
		private String getPayInterest() {
			return payInterest;
		}
		final void setPayInterest(String payInterest) {
			this.payInterest = payInterest;
		}
		private String getPenalty() {
			return penalty;
		}
		final void setPenalty(String penalty) {
			this.penalty = penalty;
		}
		private String getDelayInterest() {
			return delayInterest;
		}
		final void setDelayInterest(String delayInterest) {
			this.delayInterest = delayInterest;
		}
		private String getBeginInterestDate() {
			return beginInterestDate;
		}
		final void setBeginInterestDate(String beginInterestDate) {
			this.beginInterestDate = beginInterestDate;
		}
		private String getEndInterestDate() {
			return endInterestDate;
		}
		final void setEndInterestDate(String endInterestDate) {
			this.endInterestDate = endInterestDate;
		}
		private String getCountInterestDate() {
			return countInterestDate;
		}
		final void setCountInterestDate(String countInterestDate) {
			this.countInterestDate = countInterestDate;
		}
		private String getDelayInterestRate() {
			return delayInterestRate;
		}
		final void setDelayInterestRate(String delayInterestRate) {
			this.delayInterestRate = delayInterestRate;
		}
		private String getExceedDate() {
			return exceedDate;
		}
		final void setExceedDate(String exceedDate) {
			this.exceedDate = exceedDate;
		}

	}
	
	private void showProgress() {
		// Creates a dialog only when none is showing, so calls do not stack dialogs.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = DialogHelper.createProgressDialog(this,
					"讀取資料中....", false);
		}
	}

	final void dismissProgress() {
		// Does nothing before the first showProgress.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
	
	/**
	 * Requires extras holding a "borrowData" list of at least three entries (account, start date,
	 * end date); a shorter list makes get throw.
	 */
	final void requestPage() {
		ArrayList<String> data = getIntent().getExtras().getStringArrayList("borrowData");
		SessionInfo session = SessionInfo.getInstance();
		F9000201 sendBirthdayNoData = new F9000201();
		// Example: borrowData ["A", "S", "E"] sends account "A", range "S" to "E", page "0" on the
		// first call.
		account = data.get(0);
		sendBirthdayNoData.account = data.get(0);
		sendBirthdayNoData.reqStartDate = data.get(1);
		sendBirthdayNoData.reqendDate = data.get(2);
		sendBirthdayNoData.pageSize = "" + pageSize;
		sendBirthdayNoData.pageNumber = "" + pageIndex;
		// the page number goes from 0 straight to 2
		pageIndex++;
		// Trace: after sending "0", pageIndex goes to 1 and is bumped to 2; after sending "2" it
		// is 3.
		if (pageIndex == 1) {
			pageIndex++;
		}
		sendBirthdayNoData.sortColName = "acctNo";
		sendBirthdayNoData.sortDirection = "ASC";
		// Sorted by acctNo ascending, with this screen as listener.
		session.sendTelegram(EachBorrows.this, sendBirthdayNoData);
		// Set after sending so loading rows drawn before the reply post nothing.
		requestSent = true;
		
	}
	
	@Override
	public void onPushInStart() {
		super.onPushInStart();
	
		
		setContentView(R.layout.each_borrow_title);

		// Nav bar texts are put into the intent before setupNavBar is called.
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "借款資料");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "行動網銀");
		NavBarHelper.setupNavBar(this);

		ListView listView = (ListView) this
				.findViewById(R.id.bktcb_index_listView);
		listView.setBackgroundColor(android.graphics.Color.WHITE);
		listView.setCacheColorHint(android.graphics.Color.WHITE);
		// A fresh list each push-in drops rows from an earlier visit.
		items = new ArrayList();
		adapter = new DataAdapter(this, new BorrowRowBuilder());
		this.showProgress();
		try {
			adapter.setData(this.items);

		} catch (UnsupportedTypeException e) {
			// A failed setData is only logged; paging still starts.
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}

		listView.setAdapter(adapter);
		// Resets paging so the first request asks for page "0".
		this.pageIndex = 0;
		this.requestPage();
	}

	/**
	 * Draws a BorrowDetail row, or the loading row for null, using the inflater service of the
	 * context passed in.
	 */
	private class BorrowRowBuilder extends BaseViewProvider {

        @Override
        protected View createView(Context context, View convertView, Object data, int position) {
            View vi = null;
            BorrowDetail item = (BorrowDetail) data;

            if (item != null) {
                vi = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.each_borrow_inner, null);
                TextView openDate = (TextView) vi
                        .findViewById(R.id.openDate);
                TextView accountNo = (TextView) vi
                        .findViewById(R.id.accountNo);
                TextView accountSurplus = (TextView) vi
                        .findViewById(R.id.accountSurplus);
                TextView paySeedCapital = (TextView) vi
                        .findViewById(R.id.paySeedCapital);
                TextView payInterest = (TextView) vi.findViewById(R.id.payInterest);
                TextView penalty = (TextView) vi
                        .findViewById(R.id.penalty);
                TextView delayInterest = (TextView) vi
                        .findViewById(R.id.delayInterest);
                TextView delayInterestRate = (TextView) vi
                        .findViewById(R.id.delayInterestRate);
                TextView beginInterestDate = (TextView) vi
                        .findViewById(R.id.beginInterestDate);
                TextView endInterestDate = (TextView) vi
                        .findViewById(R.id.endInterestDate);
                TextView countInterestDate = (TextView) vi
                        .findViewById(R.id.countInterestDate);
                TextView exceedDate = (TextView) vi
                        .findViewById(R.id.exceedDate);
                
                openDate.setText(DateFormatter.formatDate(item.getOpenDate()));
                accountNo.setText(item.getAccountNo());
                // Money fields use formatAmountOrZero, dates use formatDate, the rate gets "%" and
                // both day counts get "日"; the account number is shown as is.
                accountSurplus.setText(AmountFormatter.formatAmountOrZero(item.getAccountSurplus()));
                paySeedCapital.setText(AmountFormatter.formatAmountOrZero(item.getPaySeedCapital()));
                payInterest.setText(AmountFormatter.formatAmountOrZero(item.getPayInterest()));
                penalty.setText(AmountFormatter.formatAmountOrZero(item.getPenalty()));
                delayInterest.setText(AmountFormatter.formatAmountOrZero(item.getDelayInterest()));
                delayInterestRate.setText(item.getDelayInterestRate()+"%");
                beginInterestDate.setText(DateFormatter.formatDate(item.getBeginInterestDate()));
                endInterestDate.setText(DateFormatter.formatDate(item.getEndInterestDate()));
                countInterestDate.setText(item.getCountInterestDate()+"日");
                exceedDate.setText(item.getExceedDate()+"日");
            } else {
                // an empty row is the loading row at the end of the list
                vi = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.progress_bar, null);
        		vi.setBackgroundColor(EachBorrows.this.getResources().getColor(R.color.bktcb_Second_theme));
        		// Only one fetch is posted per request cycle, however often the loading row is
        		// redrawn.
        		if (!requestSent) {
        			requestSent = true;
        			// An empty message (what 0, no obj) asks the handler for the next page.
        			handler.sendMessage(handler.obtainMessage());
        		}
            }

            return vi;
        }
    }
}
