/*
 * Lists the user's loans page by page and lets a row lead to the next repayment step.
 * onPushInStart attaches an empty bills list to a DataAdapter, shows a progress dialog and calls
 * requestBillPage, which sends an F9000301 sorted by account number ascending. onResponse posts
 * F9000301 replies to handler as what 0 and every other reply as what 1. BorrowBillAdapter draws a
 * BorrowBill as a loan row, and draws a null item as a progress row that messages handler, with
 * the requested flag limiting that to one message.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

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
import com.drateto.android.bk.object.F9000301;
import com.drateto.android.bk.object.F9000302;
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

public class PayLoansAndInterest extends ChildActivity implements
		ResponseListener {
	/**
	 * 畫面管理，跳轉到下一頁面
	 * */
	final void startAccountActivity(Class activityClass, ArrayList bources) {
		Intent intent = new Intent();
		intent.setClass(this, activityClass);
		// Only the loan string list is sent; PayInterestAndCaptialLogin reads this key and expects
		// account, original amount and today's amount at indices 0 to 2.
		if (bources != null) {
			Bundle bundle = new Bundle();
			bundle.putStringArrayList("wantToPayBrrowAccout", bources);
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	final void startBillActivity(Class activityClass,
			ArrayList billList, ArrayList bources, boolean isFromDueDate) {
		Intent intent = new Intent();
		intent.setClass(this, activityClass);
		// Both lists must be non-null for any extras. The bills go under "overDueData" as a
		// parcelable list, the key OverDueDebitDetail reads its rows from.
		if (billList != null && bources != null) {
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("overDueData", billList);
			bundle.putStringArrayList("wantToPayBrrowAccout", bources);
			bundle.putBoolean("isFromDueDate", isFromDueDate);
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	/**
	 * Holds one loan row as raw strings; formatting happens only when BorrowBillAdapter draws it.
	 */
	class BorrowBill {
		String account;
		String accountName;
		String status;
		String lastInterestDate;
		String originalDebit;
		String nowDebit;
		String shouldPayDebitLimit;
		String nowDayShouldPayDebit;

		String getAccountName() {
			return accountName;
		}

		void setAccountName(String accountName) {
			this.accountName = accountName;
		}

		String getAccount() {
			return account;
		}

		void setAccount(String account) {
			this.account = account;
		}

		String getStatus() {
			return status;
		}

		void setStatus(String status) {
			this.status = status;
		}

		String getLastInterestDate() {
			return lastInterestDate;
		}

		void setLastInterestDate(String lastInterestDate) {
			this.lastInterestDate = lastInterestDate;
		}

		String getOriginalDebit() {
			return originalDebit;
		}

		void setOriginalDebit(String originalDebit) {
			this.originalDebit = originalDebit;
		}

		String getNowDebit() {
			return nowDebit;
		}

		void setNowDebit(String nowDebit) {
			this.nowDebit = nowDebit;
		}

		String getShouldPayDebitLimit() {
			return shouldPayDebitLimit;
		}

		void setShouldPayDebitLimit(String shouldPayDebitLimit) {
			this.shouldPayDebitLimit = shouldPayDebitLimit;
		}

		String getNowDayShouldPayDebit() {
			return nowDayShouldPayDebit;
		}

		void setNowDayShouldPayDebit(String nowDayShouldPayDebit) {
			this.nowDayShouldPayDebit = nowDayShouldPayDebit;
		}
	}

	private class BorrowBillAdapter extends BaseViewProvider {
		@Override
		protected View createView(Context context, View convertView,
				Object object, int position) {
			// Casting a null item yields null without an exception, so the null check below can
			// safely follow the cast.
			BorrowBill bill = (BorrowBill) object;
			if (object != null) {
				convertView = ((LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
						R.layout.borrow_bill_list, null);
				TextView accountView = (TextView) convertView.findViewById(R.id.account);
				TextView statusView = (TextView) convertView.findViewById(R.id.status);
				TextView lastInterestDateView = (TextView) convertView.findViewById(R.id.lastInterestDate);
				TextView originalDebitView = (TextView) convertView.findViewById(R.id.originalDebit);
				TextView nowDebitView = (TextView) convertView.findViewById(R.id.nowDebit);
				TextView shouldPayDebitLimitView = (TextView) convertView.findViewById(R.id.shouldPayDebitLimit);
				TextView nowDayShouldPayDebitView = (TextView) convertView.findViewById(R.id.nowDayShouldPayDebit);
				accountView.setText(AmountFormatter.formatDateOrEmpty(bill.getAccount()));
				statusView.setText(bill.getStatus());
				lastInterestDateView.setText(DateFormatter.formatDate(bill.getLastInterestDate()));
				originalDebitView.setText(AmountFormatter.formatAmountNoCents(bill.getOriginalDebit()));
				nowDebitView.setText(AmountFormatter.formatAmountNoCents(bill.getNowDebit()));
				shouldPayDebitLimitView.setText(AmountFormatter.formatAmountNoCents(bill.getShouldPayDebitLimit()));
				nowDayShouldPayDebitView.setText(AmountFormatter.formatAmountNoCents(bill.getNowDayShouldPayDebit()));
			} else {
				// A null item is drawn as a progress row instead of a loan row and may trigger a
				// message to handler.
				convertView = ((LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
						R.layout.progress_bar, null);
				convertView.setBackgroundColor(getResources().getColor(R.color.bktcb_Second_theme));
				// 请求分页数据
				if (!requested) {
					requested = true;
					handler.sendMessage(handler.obtainMessage());
				}
			}
			return convertView;
		}
	}

	/**
	 * Groups the fields of one payment as strings; an instance can be kept in paymentParams.
	 */
	class PaymentParams {
		String account;
		String accountName;
		String originalDebit;
		String nowDebit;
		String debitAccount;
		String payAmount;
		String payDate;
		String memo;
	}

	// 顯示進度
	final void showLoadingDialog() {
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = DialogHelper.createProgressDialog(this,
					"讀取資料中....", false);
		}
	}

	// 關掉進度
	final void dismissLoadingDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * pageNumber is the next page to request; pageSize is sent as the page length.
	 */
	int pageNumber = 0;
	int pageSize = 10;
	/**
	 * Set by requestBillPage and by the progress row; while it is true, the progress row sends no
	 * further message.
	 */
	boolean requested = false;

	// 请求分页数据
	final void requestBillPage() {

		SessionInfo sessionInfo = SessionInfo.getInstance();
		F9000301 object = new F9000301();
		// Both numbers go out as decimal strings, "10" and "0" on the first call.
		object.pageSize = "" + pageSize;
		object.pageNumber = "" + pageNumber;
		// 首次请求后略过第1页
		pageNumber++;
		if (pageNumber == 1)
			pageNumber++;
		object.sortColName = "acctNo";
		object.sortDirection = "ASC";
		sessionInfo.sendTelegram(this, object);
		requested = true;
	}

	private ProgressDialog progressDialog;
	ArrayList bills;
	PaymentParams paymentParams;

	/**
	 * Dismisses the progress dialog, then returns true when the reply has return code -1 after
	 * showing its message. The message goes through SessionInfo.showErrorDialog, or else a confirm
	 * dialog handled by PayLoansDialogListener; other codes return false.
	 */
	boolean handleResponse(Object xmlObject) {
		boolean returnVal = true;
		IData response = (IData) xmlObject;
		dismissLoadingDialog();

		if (response.getReturnCode() == -1) {
			String message = response.getReturnMsg();
			SessionInfo sessionInfo = SessionInfo.getInstance();
			if (!sessionInfo.showErrorDialog(this, message,
					response.getErrCode())) {
				DialogHelper.showConfirmDialog(this, "訊息通知", message,
						new PayLoansDialogListener(this));
			}
		} else
			returnVal = false;
		return returnVal;
	}

	@Override
	public void onResponse(IData object) {
		// F9000302 and any other type both go out as what 1, so handler can tell them apart only
		// by the object. F9000301 page replies use what 0, the same code the progress row sends
		// with no object.
		if (object instanceof F9000301) {
			handler.sendMessage(handler.obtainMessage(0, object));
		} else if (object instanceof F9000302) {
			handler.sendMessage(handler.obtainMessage(1, object));
		} else {
			handler.sendMessage(handler.obtainMessage(1, object));
		}
	}

	private Handler handler = new PayLoansHandler(this);
	DataAdapter billAdapter;

	/**
	 * 画面设定并请求借款资料
	 * */
	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.bktcb_pay_loans_and_interest_title);
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "繳納借款本息");// 标题栏中心显示内容
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "授信業務");// 左边返回按钮
		NavBarHelper.setupNavBar(PayLoansAndInterest.this); // 设定NavBar
		// A fresh empty list and adapter are made on each entry, so rows from an earlier visit are
		// not kept.
		bills = new ArrayList();
		final ListView billListView = (ListView) findViewById(R.id.bktcb_index_listView);
		billListView.setBackgroundColor(Color.WHITE);
		billListView.setCacheColorHint(Color.WHITE);
		billAdapter = new DataAdapter(this, new BorrowBillAdapter());
		showLoadingDialog();

		try {
			billAdapter.setData(bills);
		} catch (UnsupportedTypeException ex) {
			Debuk.WriteLine(VerifyConstants.verifyCode, ex.getMessage());
		}
		billListView.setAdapter(billAdapter);
		// Reset before the request so each entry starts again from page 0.
		pageNumber = 0;
		requestBillPage();
		billListView.setOnItemClickListener(new BorrowItemClickListener(this));
	}
}
