/*
 * Shows the chosen loan's account and amounts for the due-date payment path, then requests that
 * loan's repayment data with an F9000302. onPushInStart reads the raw "wantToPayBrrowAccout" list,
 * opens a progress dialog and sends the request. onResponse re-posts each reply to responseHandler
 * with what 8888602, 8888105 or 0, chosen by reply type. handleResponse clears the dialog and
 * reports errors through PayDueDialogListener, and startPaymentActivity forwards the loan list,
 * payment detail and due flag.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.F9000302;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneTabScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;

import java.util.ArrayList;

/*
 * 畫面: 償還借款本息：登錄
 * 功能: 發送電文
 */
public class PayInterestAndCaptialLoginForDueDate extends PhoneTabScreen
		implements ResponseListener {

	/**
	 * 畫面管理，跳轉到下一頁面
	 * */
	void startPaymentActivity(Class target,
			ArrayList accountList, PaymentDetail paymentDetail, boolean isDue) {
		Intent intent = new Intent();
		intent.setClass(this, target);

		// Without both the loan list and the payment detail, the next screen gets no extras,
		// including no isDue flag.
		if (accountList != null && paymentDetail != null) {
			Bundle data = new Bundle();
			data.putParcelableArrayList("overDueData", accountList);
			data.putParcelable("paymentDetail", paymentDetail);
			data.putBoolean("isDue", isDue);
			// The authentication type and otpData are added only when AppConfig.getUpdateCheck
			// returns true.
			if (AppConfig.getUpdateCheck()) {
				data.putSerializable("VC_TRANSFER_NOW_SECURITY_TYPE",
						getSelectedAuthType());
				data.putSerializable("VC_TRANSFER_OTP_DATA", otpData);
			}
			intent.putExtras(data);
		}
		startActivity(intent);
	}

	String statusText = "";
	private ProgressDialog progressDialog;
	ArrayList pendingList;
	/**
	 * Raw list, so each read below casts its element to String.
	 */
	ArrayList loanAccountInfo;

	boolean handleResponse(Object xmlObject) {
		boolean returnVal = true;
		IData response = (IData) xmlObject;
		hideLoadingDialog();

		// Return code -1 marks an error. The method returns true after showing it, either through
		// SessionInfo.showErrorDialog or, when that returns false, a confirm dialog; any other
		// code returns false.
		if (response.getReturnCode() == -1) {
			String message = response.getReturnMsg();
			if (!SessionInfo.getInstance().showErrorDialog(this, message,
					response.getErrCode())) {
				DialogHelper.showConfirmDialog(this, "訊息通知", message,
						new PayDueDialogListener(this));
			}
		} else
			returnVal = false;
		return returnVal;
	}

	// 顯示進度
	private void showLoadingDialog() {
		// Creates a dialog only if none is showing, so a second call while one is up does nothing.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....", false);
		}
	}

	// 關掉進度
	private void hideLoadingDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onResponse(IData object) {

		if (object instanceof FG000602) {
			responseHandler.sendMessage(responseHandler.obtainMessage(8888602, object));
		} else if (object instanceof F1000105) {
			responseHandler.sendMessage(responseHandler.obtainMessage(8888105, object));
		} else {
			responseHandler.sendMessage(responseHandler.obtainMessage(0, object));
		}
	}

	/**
	 * Handler field built at construction with this screen; replies from onResponse reach it only
	 * through its message queue.
	 */
	Handler responseHandler = new DueDateDataHandler(this);

	/**
	 * 画面设定
	 * */
	@Override
	protected void setupViews() {
		setContentView(R.layout.pay_interest_and_capital_acct_for_duedate);
		activity = this;
		connRequest = this;
	}

	/**
	 * 显示借款资料并发送电文
	 * */
	@Override
	public void onPushInStart() {

		super.onPushInStart();
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "繳納借款本息");// 标题栏中心显示内容
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "返回");// 左边返回按钮
		NavBarHelper.setupNavBar(PayInterestAndCaptialLoginForDueDate.this); // 设定NavBar
		((Button) findViewById(R.id.phone_tab_navbar_left_button)).setTextSize(12);
		// Needs extras with at least three strings under "wantToPayBrrowAccout"; missing extras or
		// fewer entries throw.
		loanAccountInfo = getIntent().getExtras().getStringArrayList("wantToPayBrrowAccout");
		TextView bktcbDebitAccount = (TextView) findViewById(R.id.bktcbDebitAccount);// 借款账号
		TextView bktcbOriginalDebit = (TextView) findViewById(R.id.bktcbOriginalDebit);
		TextView bktcbNowaDayDebit = (TextView) findViewById(R.id.bktcbNowaDayDebit);
		bktcbDebitAccount.setText(AmountFormatter.formatDateOrEmpty((String) loanAccountInfo
				.get(0)));
		bktcbOriginalDebit.setText(AmountFormatter.formatAmountNoCents((String) loanAccountInfo
				.get(1)) + " 元");
		bktcbNowaDayDebit.setText(AmountFormatter.formatAmountNoCents((String) loanAccountInfo
				.get(2)) + " 元");
		showLoadingDialog();
		SessionInfo sessionInfo = SessionInfo.getInstance();
		F9000302 f9000302 = new F9000302();
		// The request is keyed by the same account string shown in the first field.
		f9000302.borrowAccount = (String) loanAccountInfo.get(0);
		sessionInfo.sendTelegram(this, f9000302);
	}
}
