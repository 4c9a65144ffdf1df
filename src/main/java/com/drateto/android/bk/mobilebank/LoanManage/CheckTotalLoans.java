/*
 * Shows the signed-in user's loans as a paged list that loads more as it is scrolled.
 * onPushInStart shows a progress dialog, binds an empty items list to a DataAdapter drawn by
 * LoanRowBuilder, and sends page 0 through SessionInfo.sendTelegram with this activity as
 * listener. Each reply reaches onResponse and is passed to CheckLoansHandler. handleResponse
 * dismisses the dialog and shows any error. A null entry in items is drawn as a loading row, which
 * asks the handler for the next page unless requestSent is already true.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.F9000101;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

/**
 * 借款查詢畫面
 */
public class CheckTotalLoans extends ChildActivity implements ResponseListener {
	/**
	 * Built in onPushInStart over items; drawing is done by LoanRowBuilder.
	 */
	DataAdapter adapter;
	/**
	 * Row data for the adapter; a null entry is drawn as the loading row instead of a loan.
	 */
	ArrayList<LoanSummary> items;
	private ProgressDialog progressDialog;
	private ListView listView;
	/**
	 * Page number for the next request, reset to 0 in onPushInStart; the sequence sent is 0, 2, 3,
	 * 4 and so on.
	 */
	int pageIndex = 0;
	/**
	 * Rows asked for per request, sent as the string "20".
	 */
	int pageSize = 20;
	/**
	 * Set true by requestLoanPage and by the loading row before it posts; while true, newly drawn
	 * loading rows post nothing.
	 */
	boolean requestSent = false;
	/**
	 * Built with this activity; it gets both server replies from onResponse and the empty messages
	 * posted by the loading row.
	 */
	private Handler handler = new CheckLoansHandler(CheckTotalLoans.this);
	
	@Override
	public void onResponse(IData response) {
		// The reply travels as the obj of a message whose what is 0, so it is handled on the
		// handler's looper rather than in this callback.
		this.handler.sendMessage(this.handler.obtainMessage(0, response));
	}
	
    /**
     * Starts act; the "loansAccount" extra is added only when loansAccount is non-null, otherwise
     * the intent carries no extras at all.
     */
    final void openWithLoansAccount(Class act, String loansAccount)
 	{
 		Intent intent = new Intent();
 		intent.setClass(CheckTotalLoans.this, act);
 		Bundle b = new Bundle();
 		if(loansAccount != null) {
 			b.putString("loansAccount", loansAccount);
 			intent.putExtras(b);
 		}
 		CheckTotalLoans.this.startActivity(intent);
 	}
	
	/**
	 * Returns true only when the reply's return code is -1; the progress dialog is dismissed first
	 * whether or not the reply is an error.
	 */
	boolean handleResponse(Object response) {
		IData data = (IData) response;
		this.dismissProgress();

		boolean isError = data.getReturnCode() == -1;

		if (isError) {
			// SessionInfo gets the first try at showing the error by message and code; only when
			// it returns false is the generic confirm dialog shown with the server message.
			if (SessionInfo.getInstance().showErrorDialog(this,
					data.getReturnMsg(), data.getErrCode())) {

			} else {
				DialogHelper.showConfirmDialog(this, "訊息通知",
						data.getReturnMsg(), new LoanDialogDismissListener(CheckTotalLoans.this));

			}
		}
		return isError;
	}
	
	/**
	 * Builds an F9000101 request for one page sorted by acctNo ascending, sends it with this
	 * activity as listener, and advances pageIndex.
	 */
	final void requestLoanPage() {
		
		SessionInfo session = SessionInfo.getInstance();
		F9000101 sendBirthdayNoData = new F9000101();
		sendBirthdayNoData.pageSize = "" + pageSize;
		sendBirthdayNoData.pageNumber = "" + pageIndex;
		// the page number goes from 0 straight to 2
		pageIndex++;
		// Trace: the first call sends "0", then pageIndex becomes 1 and is bumped to 2; the next
		// call sends "2" and leaves 3.
		if (pageIndex == 1) {
			pageIndex++;
		}
		sendBirthdayNoData.sortColName = "acctNo";
		sendBirthdayNoData.sortDirection = "ASC";
		session.sendTelegram(CheckTotalLoans.this, sendBirthdayNoData);
		// Marks a request in flight so loading rows drawn meanwhile do not post another one.
		requestSent = true;
	}
	
	private void showProgress() {
		// A new dialog is created only when none exists or the last one is no longer showing, so
		// repeated calls do not stack dialogs.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = DialogHelper.createProgressDialog(this,
					"讀取資料中....", false);
		}
	}
	final void dismissProgress() {
		// Does nothing when showProgress was never called.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
	
	@Override
	public void onPushInStart() {
		super.onPushInStart();
		// A fresh list on every push-in, so rows from an earlier visit are dropped.
		this.items = new ArrayList();
		setContentView(R.layout.bktcb_total_loans_title);

		// Title and back-button text are put into the intent before NavBarHelper.setupNavBar is
		// called with this activity.
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "借款查詢");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "授信業務");
		NavBarHelper.setupNavBar(this);
		this.showProgress();
		adapter = new DataAdapter(this, new LoanRowBuilder());
		listView = (ListView) this.findViewById(R.id.bktcb_index_listView);
		listView.setBackgroundColor(android.graphics.Color.WHITE);
		listView.setCacheColorHint(android.graphics.Color.WHITE);
		listView.setOnItemClickListener(new LoanItemClickListener(this));
		try {
			adapter.setData(this.items);

		} catch (UnsupportedTypeException e) {
			// A failed setData is only logged; the adapter is still attached and the first page is
			// still requested.
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}

		listView.setAdapter(adapter);
		// Restarts paging so the first request asks for page "0".
		this.pageIndex = 0;
		this.requestLoanPage();
	}

	/**
	 * One loan row as strings; the private getters are still reachable from LoanRowBuilder because
	 * both are members of this activity.
	 */
	class LoanSummary {
		String account;//款項編號
		String lastInterestTime;//上次收息日
		String interestDueDate;//利息繳納截止日
		String interestRate;//利率
		String balance;//借款本金總額
		
		final String getAccount() {
			return account;
		}

		final void setAccount(String account) {
			this.account = account;
		}

		private String getLastInterestTime() {
			return lastInterestTime;
		}

		final void setLastInterestTime(String lastInterestTime) {
			this.lastInterestTime = lastInterestTime;
		}

		private String getInterestDueDate() {
			return interestDueDate;
		}

		final void setInterestDueDate(String interestDueDate) {
			this.interestDueDate = interestDueDate;
		}

		private String getInterestRate() {
			return interestRate;
		}

		final void setInterestRate(String interestRate) {
			this.interestRate = interestRate;
		}

		private String getBalance() {
			return balance;
		}

		final void setBalance(String balance) {
			this.balance = balance;
		}
		
	}

	private class LoanRowBuilder extends BaseViewProvider {
		@Override
		protected View createView(Context context, View convertView, Object data, int position) {
			View view = null;
			LoanSummary item = (LoanSummary) data;

			// A real row shows account, last interest date, due date, rate with "%" appended, and
			// balance without cents.
			if (item != null) {
				view = CheckTotalLoans.this.getLayoutInflater().inflate(
						R.layout.bktcb_total_loans_inner, null);
				TextView aou_to_name = (TextView) view
						.findViewById(R.id.loansAccount);
				TextView aou_amount = (TextView) view
						.findViewById(R.id.loansInterestLastTime);
				TextView time_to_name = (TextView) view
						.findViewById(R.id.loansInterestDueDate);
				TextView interestRate = (TextView) view
						.findViewById(R.id.currLoansRate);
				TextView balance = (TextView) view.findViewById(R.id.currLoans);

				aou_to_name.setText(""+AmountFormatter.formatDateOrEmpty(item.getAccount()));
				aou_amount.setText(""+DateFormatter.formatDate(item.getLastInterestTime()));
				time_to_name.setText(""+DateFormatter.formatDate(item.getInterestDueDate()));
				interestRate.setText(item.getInterestRate()+"%");
				balance.setText(""+AmountFormatter.formatAmountNoCents(item.getBalance()));
			} else {
				// an empty row is the loading row at the end of the list
				view = CheckTotalLoans.this.getLayoutInflater().inflate(R.layout.progress_bar, null);
				view.setBackgroundColor(CheckTotalLoans.this.getResources()
						.getColor(R.color.bktcb_Second_theme));
				// Only the first loading row drawn while no request is in flight triggers a fetch;
				// later redraws post nothing.
				if (!requestSent) {
					requestSent = true;
					// An empty message has what 0 and no obj, so it differs from a reply message
					// only by its missing obj.
					handler.sendMessage(handler.obtainMessage());
				}
			}
			return view;
		}
	}

}
