/*
 * Lists insufficient-funds checks page by page. onPushInStart attaches an empty list to a
 * DataAdapter and sends the first F2000301 request, and replies come back through onResponse as
 * handler messages. handleResponse tells the caller whether a reply was an error it has already
 * shown. The row provider draws each item, and a null row draws a loading footer that posts an
 * empty message to the handler; the requested flag keeps the footer from posting again while a
 * request is pending.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.F2000301;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

/**
 * 存款不足票據查詢
 */
public class InsufficiencyDepositSearch extends ChildActivity implements ResponseListener {

	/**
	 * pageNumber is the next page to send, pageSize the rows asked for per page, and totalCount
	 * the count compared with items.size() to decide whether more pages remain, 0 while unknown.
	 */
	int pageNumber = 0;
	int pageSize = 20;
	int totalCount = 0;
	/**
	 * True once a request has gone out; the footer posts a new message only while it is false.
	 */
	boolean requested = false;
	ArrayList items;
	ListView listView;
	DataAdapter adapter;
	private ProgressDialog progressDialog;
	private Handler handler = new InsufficiencyDepositSearchHandler(this);

	/**
	 * Returns true when the reply's return code is -1: the progress dialog is closed and the error
	 * shown, either by SessionInfo's error dialog or, when that returns false, by a confirm dialog
	 * whose button only closes it. Any other code returns false and leaves the data to the caller.
	 */
	boolean handleResponse(Object response) {
		boolean handled = true;
		IData receivedData = (IData) response;

		if (receivedData.getReturnCode() == -1) {
			hideProgress();
			if (!SessionInfo.getInstance().showErrorDialog(this, receivedData.getReturnMsg(), receivedData.getErrCode())) {
				DialogHelper.showConfirmDialog(this, "訊息通知", receivedData.getReturnMsg(), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
			}
		} else {
			handled = false;
		}

		return handled;
	}

	void requestPage() {
		SessionInfo session = SessionInfo.getInstance();
		F2000301 request = new F2000301();

		request.pageSize = pageSize + "";
		request.pageNumber = pageNumber + "";
		request.sortColName = "acctNo";
		request.sortDirection = "ASC";

		// Sends only while more rows can exist: the total is unknown (0), nothing is loaded yet,
		// or fewer rows are held than the total; e.g. totalCount 45 with 40 loaded sends, and with
		// 45 loaded it does not.
		if (totalCount == 0 || items.size() == 0 || items.size() < totalCount) {
			session.sendTelegram(this, request);
			requested = true;
		}

		// The counter advances even when nothing was sent; starting from 0, the pages sent are 0,
		// then 2, 3, 4, because 1 is skipped after the first call.
		pageNumber++;

		if (pageNumber == 1) {
			pageNumber++;
		}
	}

	@Override
	public void onResponse(IData receivedData) {
		handler.sendMessage(handler.obtainMessage(0, receivedData));
	}

	public void showProgress() {
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....", false);
		}
	}

	public void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.bktcb_insufficient_deposit_title);

		getIntent().putExtra(NavBarKeys.CENTER_TEXT, "存款不足票據查詢");
		getIntent().putExtra(NavBarKeys.LEFT_BUTTON, "存款查詢");
		NavBarHelper.setupNavBar(this);
		// The dialog opens before the first request so it covers the wait for the first page.
		showProgress();
		items = new ArrayList();
		adapter = new DataAdapter(this, new InsufficiencyListAdapter());
		listView = (ListView) findViewById(R.id.bktcb_index_listView);
		listView.setBackgroundColor(Color.WHITE);
		listView.setCacheColorHint(Color.WHITE);

		try {
			adapter.setData(items);
		} catch (UnsupportedTypeException e1) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e1.getMessage());
		}

		listView.setAdapter(adapter);
		// Reset so the first request asks for page 0.
		pageNumber = 0;
		requestPage();
	}

	/**
	 * Holds one row's date, account, check number and amount strings; its getters are private but
	 * reachable from InsufficiencyListAdapter because both classes are nested in this one.
	 */
	class InsufficiencyDepositItem {

		private String date;
		private String account;
		private String checkNumber;
		private String amount;

		private String getDate() {
			return this.date;
		}

		final void setDate(String date) {
			this.date = date;
		}

		private String getAccount() {
			return this.account;
		}

		final void setAccount(String account) {
			this.account = account;
		}

		private String getCheckNumber() {
			return this.checkNumber;
		}

		final void setCheckNumber(String checkNumber) {
			this.checkNumber = checkNumber;
		}

		private String getAmount() {
			return this.amount;
		}

		final void setAmount(String amount) {
			this.amount = amount;
		}
	}

	private class InsufficiencyListAdapter extends BaseViewProvider {

		@Override
		protected View createView(Context context, View convertView, Object data, int index) {
			// Casting null is allowed, so the footer case still reaches the else branch; a new
			// view is inflated on every call and convertView is not reused.
			InsufficiencyDepositItem item = (InsufficiencyDepositItem) data;
			View view;

			if (data != null) {
				view = getLayoutInflater().inflate(R.layout.insufficiency_deposit_content, null);
				TextView insufficiencyEachDate = (TextView) view.findViewById(R.id.insufficiencyEachDate);
				TextView insufficiencyEachAccount = (TextView) view.findViewById(R.id.insufficiencyEachAccount);
				TextView insufficiencyCheckNumber = (TextView) view.findViewById(R.id.insufficiencyCheckNumber);
				TextView insufficiencyEachAmount = (TextView) view.findViewById(R.id.insufficiencyEachAmount);

				insufficiencyEachDate.setText(DateFormatter.formatDate(item.getDate()));
				insufficiencyEachAccount.setText(AmountFormatter.formatAccount(item.getAccount()));
				insufficiencyCheckNumber.setText(item.getCheckNumber());
				insufficiencyEachAmount.setText(AmountFormatter.formatAmount(item.getAmount()));
			} else {
				// A null row is the loading footer; request the next page if none is pending
				view = getLayoutInflater().inflate(R.layout.progress_bar, null);
				view.setBackgroundColor(getResources().getColor(R.color.bktcb_Second_theme));

				if (!requested) {
					requested = true;
					// obtainMessage() with no arguments carries what 0 and no obj, the same what
					// value that onResponse uses for real replies.
					handler.sendMessage(handler.obtainMessage());
				}
			}

			return view;
		}
	}
}
