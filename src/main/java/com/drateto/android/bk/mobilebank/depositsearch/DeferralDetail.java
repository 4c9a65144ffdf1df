/*
 * Shows the summary of one time-deposit account. onPushInStart reads the "deferraldepositType"
 * string list from the intent, shows a progress dialog and sends an F2100102 request, using entry
 * 1 as the account number and entry 2 as the account type. Replies go from onResponse to
 * DeferralDetailHandler, and handleResult treats return code -1 as an error. DepositAdapter turns
 * each DepositItem into a row; it has no loading-row branch, so every item it receives must be
 * non-null.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.object.F2100102;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

public class DeferralDetail extends ChildActivity implements ResponseListener {

	/**
	 * Row data for one time deposit. productName, interestRate and balance start as "", while the
	 * other four fields stay null until set.
	 */
	class DepositItem {

		private String productName = "";

		private String interestRate = "";

		private String depositNumber;

		private String depositRate;

		private String beginDate;

		private String dueDate;

		private String balance = "";

		private String getProductName() {
			return productName;
		}

		final void setProductName(String productName) {
			this.productName = productName;
		}

		private String getInterestRate() {
			return interestRate;
		}

		final void setInterestRate(String interestRate) {
			this.interestRate = interestRate;
		}

		private String getDepositNumber() {
			return this.depositNumber;
		}

		final void setDepositNumber(String depositNumber) {
			this.depositNumber = depositNumber;
		}

		private String getDepositRate() {
			return this.depositRate;
		}

		final void setDepositRate(String depositRate) {
			this.depositRate = depositRate;
		}

		private String getBeginDate() {
			return this.beginDate;
		}

		final void setBeginDate(String beginDate) {
			this.beginDate = beginDate;
		}

		private String getDueDate() {
			return this.dueDate;
		}

		final void setDueDate(String dueDate) {
			this.dueDate = dueDate;
		}

		private String getBalance() {
			return this.balance;
		}

		/**
		 * A null balance is ignored, and the previous value ("" by default) is kept.
		 */
		final void setBalance(String balance) {
			if (balance != null) {
				this.balance = balance;
			}
		}
	}

	class DepositAdapter extends BaseViewProvider {

		@Override
		protected View createView(Context context, View convertView,
								  Object item, int position) {
			View deferContentView = null;
			DepositItem depositItem;
			TextView depositNumberTextView;
			TextView depositRateTextView;
			TextView beginDateTextView;
			TextView dueDateTextView;
			TextView balanceTextView;
			TextView depositDescribe;

			depositItem = (DepositItem) item;
			deferContentView = DeferralDetail.this.getLayoutInflater().inflate(
					R.layout.deferral_deposit_content, null);
			depositNumberTextView = (TextView) deferContentView
					.findViewById(R.id.depositNumber);
			depositRateTextView = (TextView) deferContentView
					.findViewById(R.id.depositRate);
			beginDateTextView = (TextView) deferContentView
					.findViewById(R.id.depositBeginDate);
			dueDateTextView = (TextView) deferContentView
					.findViewById(R.id.depositDueTime);
			balanceTextView = (TextView) deferContentView
					.findViewById(R.id.depositBalance);
			depositDescribe = (TextView) deferContentView.findViewById(R.id.depositDescribe);

			// Builds the description as "(" + productName + the rate label + interestRate + ")",
			// so product "A" with rate "1.5" gives "(A利率  1.5)".
			depositDescribe.setText("("+depositItem.getProductName()+"利率  "+
					depositItem.getInterestRate()+")");
			// Appending "" shows a null deposit number as the text "null".
			depositNumberTextView.setText(depositItem.getDepositNumber() + "");
			// A rate of "1.35" is shown as "1.35%"; a null rate shows as "null%".
			depositRateTextView
					.setText(depositItem.getDepositRate() + "%");

			// Non-empty dates go through DateFormatter and an empty one is shown as is; a null
			// beginDate or dueDate throws NullPointerException at equals.
			if (!depositItem.getBeginDate().equals("")) {
				beginDateTextView.setText(DateFormatter.formatDate(depositItem.getBeginDate()));
			}
			else
			{
				beginDateTextView.setText(depositItem.getBeginDate());
			}
			if (!depositItem.getDueDate().equals("")) {
				dueDateTextView.setText(DateFormatter.formatDate(depositItem
						.getDueDate()));
			} else {
				dueDateTextView.setText(depositItem.getDueDate());
			}
			// Balance defaults to "", so an unset balance shows blank.
			balanceTextView.setText(depositItem.getBalance() + "");
			return deferContentView;
		}
	}

	/**
	 * Account parameters from the intent extra "deferraldepositType"; only entries 1 and 2 are
	 * read here.
	 */
	ArrayList<String> depositData;

	private ProgressDialog progressDialog = null;

	/**
	 * Receives the replies that onResponse posts.
	 */
	private Handler handler = new DeferralDetailHandler(this);

	/***************************************************************************
	 * 回應
	 **************************************************************************/
	boolean handleResult(Object o) {
		// Returns true for an error. Only return code -1 counts, and the progress dialog is hidden
		// only then. When SessionInfo.showErrorDialog does not handle the error, a confirm dialog
		// with DeferralDialogListener shows the server message.
		IData response;
		boolean isError;

		response = (IData) o;
		isError = true;
		if (-1 == response.getReturnCode()) {
			hideLoading();
			if (!SessionInfo.getInstance().showErrorDialog(this,
					response.getReturnMsg(), response.getErrCode())) {
				DialogHelper.showConfirmDialog(this, "訊息通知",
						response.getReturnMsg(),
						new DeferralDialogListener(this));
			}                                   // if
		}                                       // if
		else
			isError = false;
		return isError;
	}

	/***************************************************************************
	 * 檢查欄位是否空白
	 **************************************************************************/
	boolean isBlank(String s) {
		// Null and "" are blank; whitespace is not.
		return ((null == s) || (s.equals("")));
	}                                               // isBlank()

	/***************************************************************************
	 * 讀取資料中
	 **************************************************************************/
	private void showLoading() {
		// A new dialog is built only when none exists or the last one is no longer showing.
		if ((this.progressDialog == null) || (!this.progressDialog.isShowing())) {
			this.progressDialog = DialogHelper.createProgressDialog(this,
					"讀取資料中....", false);
		}
	}

	final void hideLoading() {
		// Dismisses but keeps the reference, so a later showLoading builds a fresh dialog.
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
		}
	}

	@Override
	public void onResponse(IData data) {
		// Queues the reply as message what 0, with the data as obj, so it is handled through the
		// handler.
		this.handler.sendMessage(this.handler.obtainMessage(0, data));
	}

	@Override
	public void onPushInStart() {
		F2100102 request;

		super.onPushInStart();

		this.depositData = new ArrayList();

		setContentView(R.layout.deferral_deposit_title);

		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "帳戶彙總");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "交易明細");
		NavBarHelper.setupNavBar(this);

		showLoading();

		// Replaces the empty list set above. getExtras() must be non-null and the list needs at
		// least three entries, since indexes 1 and 2 are read.
		this.depositData = getIntent().getExtras().getStringArrayList(
				"deferraldepositType");
		request = new F2100102();
		request.acctNo = this.depositData.get(1);
		request.acctType = this.depositData.get(2);
		SessionInfo.getInstance().sendTelegram(this, request);

		Button backButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);

		// Set after NavBarHelper.setupNavBar, so BackClickListener replaces any listener already
		// set on the left nav button.
		backButton.setOnClickListener(new BackClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity. Every key code returns true, so no key-down event reaches
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return true;
	}
}
