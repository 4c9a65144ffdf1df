/*
 * Shows a paged deposit overview list. onPushInStart binds a DataAdapter over the shared items
 * list to the list view, shows a progress dialog and sends the first F2000101 telegram through
 * requestPage. Each reply reaches onResponse, which posts it to DepositTotalHandler rather than
 * handling it directly, and handleResponse hides the progress dialog and reports a -1 return code
 * as an error. DepositAdapter renders DepositItem rows; a null item renders a progress bar row
 * that posts one empty message to the handler while the requested flag is false.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.F2000101;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class CheckTotalDeposit extends ChildActivity implements ResponseListener {

	/**
	 * Row data for one deposit account, filled through the setters. accountType is written but has
	 * no getter, and transactionDate must be a string of at least five characters because
	 * DepositAdapter slices it at fixed positions.
	 */
	class DepositItem {

		private String bankAccount;

		private String bankBranch;

		private String accountType;

		private String depositType;

		private String balance;

		private String transactionDate;

		private String summary;

		final String getBankAccount() {
			return this.bankAccount;
		}

		final void setBankAccount(String bankAccount) {
			this.bankAccount = bankAccount;
		}

		final String getBankBranch() {
			return this.bankBranch;
		}

		final void setBankBranch(String bankBranch) {
			this.bankBranch = bankBranch;
		}

		private String getTransactionDate() {
			return this.transactionDate;
		}

		final void setTransactionDate(String transactionDate) {
			this.transactionDate = transactionDate;
		}

		final String getSummary() {
			return this.summary;
		}

		final void setAccountType(String accountType) {
			this.accountType = accountType;
		}

		private String getDepositType() {
			return this.depositType;
		}

		final void setSummary(String summary) {
			this.summary = summary;
		}

		final String getBalance() {
			return this.balance;
		}

		final void setDepositType(String depositType) {
			this.depositType = depositType;
		}

		final void setBalance(String balance) {
			this.balance = balance;
		}
	}

	private class DepositAdapter extends BaseViewProvider {

		/**
		 * Builds a fresh view on every call without reusing convertView; a non-null item becomes a
		 * filled deposit row and null becomes the loading row.
		 */
		@Override
		protected View createView(Context context, View convertView,
								  Object item, int position) {
			View            view;
			DepositItem     depositItem;
			TextView        bankBranchTextView;
			TextView        depositTypeTextView;
			TextView        bankAccountTextView;
			TextView        transactionDateTextView;
			TextView        balanceTextView;
			int             textOffset;
			int             labelLength;

			// Substring bounds used to split transactionDate into three parts joined by "/".
			textOffset = 3;
			labelLength = 2;
			if (item != null) {
				depositItem = (DepositItem) item;
				view = CheckTotalDeposit.this.getLayoutInflater().inflate(
						R.layout.total_deposit_content, null);
				bankBranchTextView = (TextView) view
						.findViewById(R.id.bankBranch);
				depositTypeTextView = (TextView) view
						.findViewById(R.id.depositType);
				bankAccountTextView = (TextView) view
						.findViewById(R.id.bankAccount);
				transactionDateTextView = (TextView) view
						.findViewById(R.id.transactionDate);
				balanceTextView = (TextView) view
						.findViewById(R.id.balanceAccount);
				bankBranchTextView.setText(depositItem.getBankBranch());
				depositTypeTextView.setText(depositItem.getDepositType());
				bankAccountTextView.setText(depositItem.getBankAccount());
				// A leading "0" is dropped: "0990101" gives substring(1,3)="99",
				// substring(3,5)="01" and the rest "01", so "99/01/01"; otherwise "1120305" gives
				// "112/03/05". Strings shorter than five characters throw
				// StringIndexOutOfBoundsException, and a null date throws NullPointerException.
				if (depositItem.getTransactionDate().substring(0, 1).equals(
						"0")) {
					transactionDateTextView.setText(depositItem
							.getTransactionDate().substring(
									labelLength - 1, textOffset)
							+ "/"
							+ depositItem.getTransactionDate().substring(
									textOffset, 5)
							+ "/"
							+ depositItem.getTransactionDate().substring(5,
							depositItem.getTransactionDate().length()));
				} else {
					transactionDateTextView.setText(depositItem
							.getTransactionDate().substring(0, textOffset)
							+ "/"
							+ depositItem.getTransactionDate().substring(
									textOffset, 5)
							+ "/"
							+ depositItem.getTransactionDate().substring(5,
							depositItem.getTransactionDate().length()));
				}
				// Appending "" turns a null balance into the text "null".
				balanceTextView.setText(depositItem.getBalance() + "");
				// Each rendered row replaces summaryView with a new TextView holding that row's
				// summary, so the field ends up with the summary of whichever row was built last.
				CheckTotalDeposit.this.summaryView = new TextView(
						view.getContext());
				CheckTotalDeposit.this.summaryView.setText(depositItem
						.getSummary());
			}                                       // if
			else {
				// Null item: inflate the progress bar layout as a loading row, tinted with the
				// theme colour.
				view = ((LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
						R.layout.progress_bar, null);
				view.setBackgroundColor(CheckTotalDeposit.this.getResources()
						.getColor(R.color.bktcb_Second_theme));
				// Only one message goes out until requested is set back to false; requestPage also
				// sets it to true.
				if (false == CheckTotalDeposit.this.requested) {
					CheckTotalDeposit.this.requested = true;
					CheckTotalDeposit.this.handler
							.sendMessage(CheckTotalDeposit.this.handler
									.obtainMessage());
				}
			}                                       // else
			return view;
		}                                               // createView()
	}                                                       // DepositAdapter

	private TextView summaryView;

	/**
	 * Row list shared with the adapter; onPushInStart replaces it with an empty list before
	 * binding.
	 */
	ArrayList items;

	DataAdapter adapter;

	int pageIndex = 0;

	int pageSize = 10;

	boolean requested = false;

	private ProgressDialog progressDialog;

	private Handler handler = new DepositTotalHandler(this);

	/**
	 * Opens nextClass and adds the three deposit extras only when depositType is non-null; the
	 * other two values are put as given, even if null.
	 */
	final void startDepositActivity(Class nextClass, String depositType,
			String depositAccount, String depositBankName) {
		Intent intent;
		Bundle bundle;

		intent = new Intent();
		intent.setClass(this, nextClass);
		bundle = new Bundle();
		if (null != depositType) {
			bundle.putString("depositType", depositType);
			bundle.putString("depositAccount", depositAccount);
			bundle.putString("depositBankName", depositBankName);
			intent.putExtras(bundle);
		}                                       // if
		startActivity(intent);
	}

	/***************************************************************************
	 * 若取得遞延之帳號 , 點選後帶入取得之帳號
	 * 
	 * @param nextClazz
	 * @param accountList
	 **************************************************************************/
	final void startDepositListActivity(Class nextClazz,
			ArrayList accountList) {
		Intent i = new Intent();
		i.setClass(this, nextClazz);

		Bundle b = new Bundle();
		// A null list starts the activity without any extras.
		if (accountList != null) {
			b.putStringArrayList("deferraldepositType", accountList);
			i.putExtras(b);
		}
		startActivity(i);
	}

	/***************************************************************************
	 * 回應
	 **************************************************************************/
	boolean handleResponse(Object o) {
		// Returns true for an error. Every reply hides the progress dialog, but only return code
		// -1 counts as an error. When SessionInfo.showErrorDialog does not handle it, a confirm
		// dialog with DismissRefreshListener shows the server message.
		IData response;
		boolean isError = true;

		response = (IData) o;
		hideLoading();
		if (-1 == response.getReturnCode()) {
			if (!SessionInfo.getInstance().showErrorDialog(this,
					response.getReturnMsg(), response.getErrCode())) {
				DialogHelper.showConfirmDialog(this, "訊息通知",
						response.getReturnMsg(), new DismissRefreshListener(
								this));
			}                                   // if
		}                                       // if
		else
			isError = false;
		return isError;
	}                                               // handleResult()

	/***************************************************************************
	 * 下頁交易
	 **************************************************************************/
	final void requestPage() {
		SessionInfo sessionInfo;
		F2000101 F2000101;

		sessionInfo = SessionInfo.getInstance();
		F2000101 = new F2000101();
		F2000101.pageSize = "" + this.pageSize;
		F2000101.pageNumber = "" + this.pageIndex;
		// Page numbers sent run 0, 2, 3, 4 and so on: the first call sends "0", moves to 1 and is
		// bumped to 2, so page 1 is never requested.
		this.pageIndex++;
		if (1 == this.pageIndex)
			this.pageIndex++;
		F2000101.sortColName = "acctNo";
		F2000101.sortDirection = "ASC";
		sessionInfo.sendTelegram(this, F2000101);
		this.requested = true;
	}                                               // requestPage()

	/***************************************************************************
	 * 讀取資料中
	 **************************************************************************/
	private void showLoading() {
		// Builds a new progress dialog only when none exists or the last one is no longer showing,
		// so repeated calls do not stack dialogs.
		if ((this.progressDialog == null) || (!this.progressDialog.isShowing())) {
			this.progressDialog = DialogHelper.createProgressDialog(this,
					"讀取資料中....", false);
		}
	}

	final void hideLoading() {
		// Dismisses but keeps the reference, so a later showLoading sees it as not showing and
		// builds another.
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
		}
	}

	@Override
	public void onResponse(IData data) {
		// Wraps the reply as message what 0, with the data as obj, and queues it on the handler.
		this.handler.sendMessage(this.handler.obtainMessage(0, data));
	}

	@Override
	public void onPushInStart() {
		ListView accountListView = null;

		super.onPushInStart();
		this.items = new ArrayList();
		setContentView(R.layout.total_deposit_title);
		// The nav bar texts go into the intent before NavBarHelper.setupNavBar is called.
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "存款總覽");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "存款查詢");
		NavBarHelper.setupNavBar(this);
		showLoading();

		this.adapter = new DataAdapter(this, new DepositAdapter());
		accountListView = (ListView) findViewById(R.id.bktcb_index_listView);
		accountListView.setBackgroundColor(Color.WHITE);
		accountListView.setCacheColorHint(Color.WHITE);
		accountListView
				.setOnItemClickListener(new CheckTotalItemClickListener(this));
		// A rejected data type is only logged; the adapter is still attached below.
		try {
			this.adapter.setData(this.items);
		} catch (UnsupportedTypeException e1) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e1.getMessage());
		}
		accountListView.setAdapter(this.adapter);

		// Reset so that the first request asks for page "0".
		this.pageIndex = 0;
		requestPage();
	}
}
