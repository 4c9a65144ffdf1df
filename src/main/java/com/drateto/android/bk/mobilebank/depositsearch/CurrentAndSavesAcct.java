/*
 * Shows the transaction details of one deposit account for a date range. onPushInStart reads the
 * "depositData" string list from the intent: entry 0 is the account number, 1 the account type
 * code, 2 and 3 the start and end dates, and 4 the branch. It fills the header and, for type codes
 * CK, PB, XS or MB, sends an F2100101 or F2100105 request through requestPage. Replies reach
 * onResponse and are posted to CurrentAcctHandler, and handleResult treats return code -1 as an
 * error. AccountAdapter renders AccountItem rows; a null item acts as a loading row that posts one
 * empty message to the handler while requested is false.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.F2100101;
import com.drateto.android.bk.object.F2100105;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import vc.android.security.component.diagnostics.Debuk;

public class CurrentAndSavesAcct extends ChildActivity implements
		ResponseListener {

	private class AccountAdapter extends BaseViewProvider {

		/**
		 * Creates a new view on every call and ignores convertView; a null item yields the loading
		 * row instead of a transaction row.
		 */
		@Override
		protected View createView(Context context, View convertView,
								  Object item, int position) {
			NumberFormat nf;
			View            view;
			AccountItem     accountItem;
			TextView        transactionDateTextView;
			TextView        summaryTextView;
			TextView        bankNameTextView;
			TextView        withdrawAccountTextView;
			TextView        depositeAccountTextView;
			TextView        checkBankNameNumberTextView;
			TextView        notationTextView;
			TextView        surplusAccountTextView;

			if (item != null) {
				// Taiwan currency format, built per row and used only for the withdraw and deposit
				// amounts.
				nf = NumberFormat.getCurrencyInstance(Locale.TAIWAN);
				accountItem = (AccountItem) item;
				view = CurrentAndSavesAcct.this.getLayoutInflater().inflate(
						R.layout.current_and_saves_acct_content, null);
				transactionDateTextView = (TextView) view
						.findViewById(R.id.transactionDate);
				summaryTextView = (TextView) view
						.findViewById(R.id.summary);
				withdrawAccountTextView = (TextView) view
						.findViewById(R.id.withdrawAccount);
				depositeAccountTextView = (TextView) view
						.findViewById(R.id.depositeAccount);
				bankNameTextView = (TextView) view
						.findViewById(R.id.bankName);
				checkBankNameNumberTextView = (TextView) view
						.findViewById(R.id.checkBankNameNumber);
				notationTextView = (TextView) view
						.findViewById(R.id.notation);
				surplusAccountTextView = (TextView) view
						.findViewById(R.id.surplusAccount);
				transactionDateTextView.setText(DateFormatter
						.formatDate(accountItem.getTransactionDate()));
				summaryTextView.setText(accountItem.getSummary());
				bankNameTextView.setText(accountItem.getBankName());
				checkBankNameNumberTextView.setText(accountItem
						.getCheckBankNameNumber());
				notationTextView.setText(accountItem.getNotation());
				// Amounts are parsed with Double.valueOf, formatted as currency and stripped of
				// "NT" and "$", so "1234.5" shows as a grouped figure such as "1,234.50". An empty
				// or non-numeric string throws NumberFormatException, and null throws
				// NullPointerException.
				withdrawAccountTextView.setText(nf.format(Double.valueOf(
						accountItem.getWithdrawAccount()))
						.replace("NT", "").replace("$", ""));
				depositeAccountTextView.setText(nf.format(Double.valueOf(
						accountItem.getDepositAccount()))
						.replace("NT", "").replace("$", ""));
				// The surplus figure is shown as received, without currency formatting.
				surplusAccountTextView.setText(accountItem
						.getSurplusAccount());
			}                                       // if
			else {
				view = ((LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
						R.layout.progress_bar, null);
				view.setBackgroundColor(CurrentAndSavesAcct.this
						.getResources().getColor(R.color.bktcb_Second_theme));
				// Only one message is posted until requested goes back to false; requestPage also
				// sets it to true.
				if (false == CurrentAndSavesAcct.this.requested) {
					CurrentAndSavesAcct.this.requested = true;
					CurrentAndSavesAcct.this.handler
							.sendMessage(CurrentAndSavesAcct.this.handler
									.obtainMessage());
				}
			}                                       // else
			return view;
		}                                               // createView()
	}                                                       // AccountAdapter

	/**
	 * Row data for one transaction, filled through the setters; every getter is private and is
	 * read only by AccountAdapter.
	 */
	class AccountItem {

		private String transactionDate;

		private String summary;

		private String bankName;

		private String checkBankNameNumber;

		private String notation;

		private String withdrawAccount;

		private String depositAccount;

		private String surplusAccount;

		private String getTransactionDate() {
			return this.transactionDate;
		}

		final void setDepositAccount(String depositAccount) {
			this.depositAccount = depositAccount;
		}

		private String getDepositAccount() {
			return this.depositAccount;
		}

		final void setTransactionDate(String transactionDate) {
			this.transactionDate = transactionDate;
		}

		private String getSummary() {
			return this.summary;
		}

		final void setSummary(String summary) {
			this.summary = summary;
		}

		private String getBankName() {
			return this.bankName;
		}

		final void setBankName(String bankName) {
			this.bankName = bankName;
		}

		private String getCheckBankNameNumber() {
			return this.checkBankNameNumber;
		}

		final void setCheckBankNameNumber(String checkBankNameNumber) {
			this.checkBankNameNumber = checkBankNameNumber;
		}

		private String getNotation() {
			return this.notation;
		}

		final void setNotation(String notation) {
			this.notation = notation;
		}

		private String getWithdrawAccount() {
			return this.withdrawAccount;
		}

		final void setWithdrawAccount(String withdrawAccount) {
			this.withdrawAccount = withdrawAccount;
		}

		private String getSurplusAccount() {
			return this.surplusAccount;
		}

		final void setSurplusAccount(String surplusAccount) {
			this.surplusAccount = surplusAccount;
		}
	}

	/**
	 * Account parameters from the intent extra "depositData": number, type code, start date, end
	 * date and branch at indexes 0 to 4.
	 */
	private ArrayList depositData;

	ArrayList items;

	DataAdapter adapter;

	/**
	 * True after a CK, PB or XS request and false after an MB request; left unchanged for any
	 * other type code.
	 */
	boolean currentType = false;

	int pageIndex = 0;

	boolean requested = false;

	int pageSize = 10;

	private ProgressDialog progressDialog;

	private Handler handler = new CurrentAcctHandler(this);

	/**
	 * The currentType parameter shadows the field. Every call puts depositData under
	 * "deferraldepositType" and the flag under the key "isCurent", spelled that way, so receivers
	 * must read that exact key.
	 */
	final void startAccountActivity(Class nextClass, boolean currentType) {
		Intent intent;
		Bundle bundle;

		intent = new Intent();
		intent.setClass(this, nextClass);
		bundle = new Bundle();
		bundle.putStringArrayList("deferraldepositType", this.depositData);
		if (currentType) {
			bundle.putBoolean("isCurent", true);
			intent.putExtras(bundle);
		}                                       // if
		else {
			bundle.putBoolean("isCurent", false);
			intent.putExtras(bundle);
		}                                       // else
		startActivity(intent);
	}

	/***************************************************************************
	 * 回應
	 **************************************************************************/
	boolean handleResult(Object o) {
		// Returns true for an error. Only return code -1 counts as one, and the progress dialog is
		// hidden only on that path. When SessionInfo.showErrorDialog does not handle the error, a
		// confirm dialog with DialogRetryListener shows the server message.
		IData response;
		boolean isError = true;

		response = (IData) o;
		if (-1 == response.getReturnCode()) {
			hideLoading();
			if (!SessionInfo.getInstance().showErrorDialog(this,
					response.getReturnMsg(), response.getErrCode())) {
				DialogHelper.showConfirmDialog(this, "訊息通知",
						response.getReturnMsg(), new DialogRetryListener(this));
			}                                   // if
		}                                       // if
		else
			isError = false;
		return isError;
	}                                               // handleResult()

	/***************************************************************************
	 * 檢查欄位是否空白
	 **************************************************************************/
	boolean isBlank(String s) {
		// Only null and the empty string count as blank; a string of spaces does not.
		return ((null == s) || (s.equals("")));
	}                                               // isBlank()

	void requestPage(IData request) {
		SessionInfo sessionInfo;

		sessionInfo = SessionInfo.getInstance();
		// Dashes are removed from the account number, so "123-456-789" is sent as "123456789".
		request.set("acctNo",
				((String) this.depositData.get(0))
						.replace("-", ""));
		request.set("acctType", (String) this.depositData.get(1));
		request.set("startDate", (String) this.depositData.get(2));
		request.set("endDate", (String) this.depositData.get(3));
		request.set("pageSize", "" + this.pageSize);
		request.set("pageNumber", "" + this.pageIndex);
		// Page numbers sent run 0, 2, 3, 4 and so on: after the first call pageIndex goes from 1
		// straight to 2, so page 1 is skipped.
		this.pageIndex++;
		if (1 == this.pageIndex)
			this.pageIndex++;
		request.set("sortColName", "");
		request.set("sortDirection", "DESC");
		sessionInfo.sendTelegram(this, request);
		this.requested = true;
	}                                               // requestPage()

	/***************************************************************************
	 * 讀取資料中
	 **************************************************************************/
	private void showLoading() {
		if ((this.progressDialog == null) || (!this.progressDialog.isShowing())) {
			this.progressDialog = DialogHelper.createProgressDialog(this,
					"讀取資料中....", false);
		}
	}

	final void hideLoading() {
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
		}
	}

	@Override
	public void onResponse(IData data) {
		this.handler.sendMessage(this.handler.obtainMessage(0, data));
	}

	@Override
	public void onPushInStart() {

		super.onPushInStart();

		setContentView(R.layout.current_and_saves_acct_title);

		this.items = new ArrayList();
		// getExtras() must be non-null and the list must hold at least five entries, since indexes
		// 0 to 4 are read right away.
		this.depositData = getIntent().getExtras().getStringArrayList(
				"depositData");
		((TextView) findViewById(R.id.depositPeriodDate))
				.setText(DateFormatter.formatDate((String) this.depositData.get(2))
						+ "-"
						+ DateFormatter.formatDate((String) this.depositData.get(3)));
		((TextView) findViewById(R.id.currentAccount)).setText(
				(CharSequence) this.depositData.get(0));
		((TextView) findViewById(R.id.currentBankBranch)).setText(
				(CharSequence) this.depositData.get(4));
		// FD and XF are labelled NT dollar time deposits, PB and XS demand deposits, CK cheque
		// deposits, and MB and XM combined deposits; any other code leaves the layout's own text.
		if (((String) this.depositData.get(1)).equals("FD") || ((String) this.depositData.get(1)).equals("XF"))
			((TextView) findViewById(R.id.currencyType)).setText("台幣定期性存款");
		else if (((String) this.depositData.get(1)).equals("PB")||((String) this.depositData.get(1)).equals("XS"))
			((TextView) findViewById(R.id.currencyType)).setText("台幣活期性存款");
		else if (((String) this.depositData.get(1)).equals("CK"))
			((TextView) findViewById(R.id.currencyType)).setText("台幣支票存款");
		else if (((String) this.depositData.get(1)).equals("MB")||((String) this.depositData.get(1)).equals("XM")) 
			((TextView) findViewById(R.id.currencyType)).setText("台幣綜合性存款");
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "交易明細");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "存款查詢");
		NavBarHelper.setupNavBar(this);

		// Dismissing first means showLoading finds no showing dialog, so it always builds a new
		// one.
		hideLoading();
		showLoading();
		this.pageIndex = 0;
		// Only CK, PB and XS send F2100101, and MB sends F2100105; FD, XF, XM and any other code
		// send no request in this method.
		if ((null != this.depositData)
				&& (((String) this.depositData.get(1)).equals("CK") || ((String) this.depositData
						.get(1)).equals("PB") || ((String) this.depositData
						.get(1)).equals("XS"))) {
			requestPage(new F2100101());
			this.currentType = true;
		}// if
		else if ((null != this.depositData) && ((String) this.depositData.get(1)).equals("MB")) {
			requestPage(new F2100105());
			this.currentType = false;
		}// else if
		ListView accountListView = (ListView) findViewById(R.id.bktcb_index_listView);
		this.adapter = new DataAdapter(this, new AccountAdapter());
		accountListView.setBackgroundColor(Color.WHITE);
		accountListView.setCacheColorHint(Color.WHITE);
		try {
			this.adapter.setData(this.items);
		} catch (UnsupportedTypeException e1) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e1.getMessage());
		}
		accountListView.setAdapter(this.adapter);

		// Set after NavBarHelper.setupNavBar, so CloseClickListener replaces any listener already
		// set on the left nav button.
		Button backButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);

		backButton.setOnClickListener(new CloseClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity. True is returned for every key code, so all key-down events
		// are reported as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return true;
	}
}
