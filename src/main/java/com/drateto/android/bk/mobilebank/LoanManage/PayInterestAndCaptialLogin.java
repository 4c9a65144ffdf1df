/*
 * Shows one loan's account, original amount and today's amount, then asks the server for that
 * loan's repayment data. onPushInStart reads three strings from "wantToPayBrrowAccout", raises a
 * progress dialog and sends an F9000302 for the account at index 0. onResponse touches no views;
 * it posts each reply to responseHandler with what 8888602 for FG000602, 8888105 for F1000105 and
 * 0 otherwise. handleResponse closes the dialog and reports server errors.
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
public class PayInterestAndCaptialLogin extends PhoneTabScreen implements
		ResponseListener {

	/**
	 * 畫面管理，跳轉到下一頁面
	 * */
	void startPaymentActivity(Class target,
			ArrayList accountList, PaymentDetail paymentDetail, boolean isDue) {
		Intent intent = new Intent();
		intent.setClass(this, target);

		// The list and the payment detail must both be non-null for any extras to be attached;
		// otherwise the target starts with none, not even isDue.
		if (accountList != null && paymentDetail != null) {
			Bundle data = new Bundle();
			data.putParcelableArrayList("overDueData", accountList);
			data.putParcelable("paymentDetail", paymentDetail);
			data.putBoolean("isDue", isDue);
			// Only when AppConfig.getUpdateCheck is true do the selected authentication type and
			// the inherited otpData travel with the intent.
			if (AppConfig.getUpdateCheck()) {
				data.putSerializable("VC_TRANSFER_NOW_SECURITY_TYPE",
						getSelectedAuthType());
				data.putSerializable("VC_TRANSFER_OTP_DATA",
						otpData);
			}
			intent.putExtras(data);
		}
		startActivity(intent);
	}
	
	void startAccountActivity(Class activityClass,
			ArrayList bources, ArrayList bamount) {
		Intent intent = new Intent();
		intent.setClass(this, activityClass);
		// Only bources decides whether a bundle is attached; bamount is put even when it is null.
		if (bources != null) {
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("overDueData", bources);
			bundle.putStringArrayList("wantToPayBrrowAccout", bamount);
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	String statusText = "";
	private ProgressDialog progressDialog;
	ArrayList pendingList;
	ArrayList<String> loanAccountInfo;

	/**
	 * Dismisses the progress dialog first, then returns true when the reply has return code -1 and
	 * its message has been shown, and false for any other code. SessionInfo.showErrorDialog is
	 * tried first; only when it returns false is a plain confirm dialog shown, closed through
	 * DialogDismissListener.
	 */
	boolean handleResponse(Object xmlObject) {
		boolean returnVal = true;
		IData response = (IData) xmlObject;
		hideLoadingDialog();
		if (response.getReturnCode() == -1) {
			String message = response.getReturnMsg();
			SessionInfo sessionInfo = SessionInfo.getInstance();
			if (!sessionInfo.showErrorDialog(this, message, response.getErrCode())) {
				DialogHelper.showConfirmDialog(this, "訊息通知", message,
						new DialogDismissListener(this));
			}
		} else
			returnVal = false;
		return returnVal;
	}

	// 顯示進度
	private void showLoadingDialog() {
		// A new dialog is created only when none exists or the last one is no longer showing, so
		// repeated calls do not stack dialogs.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = DialogHelper.createProgressDialog(this,
					"讀取資料中....", false);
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
			// Replies are not handled here but queued on responseHandler; the what code is the
			// only sign of which reply type arrived besides the object itself.
			responseHandler.sendMessage(responseHandler.obtainMessage(8888602, object));
		} else if (object instanceof F1000105) {
			responseHandler.sendMessage(responseHandler.obtainMessage(8888105, object));
		} else {
			responseHandler.sendMessage(responseHandler.obtainMessage(0, object));
		}
	}

	/**
	 * Created as an instance field holding this activity, so it exists before any telegram is
	 * sent.
	 */
	Handler responseHandler = new PayLoginHandler(this);

	/**
	 * 画面设定
	 * */
	@Override
	protected void setupViews() {
		setContentView(R.layout.pay_interest_and_capital_acct);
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
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "繳納借款本息");// 左边返回按钮
		NavBarHelper.setupNavBar(PayInterestAndCaptialLogin.this); // 设定NavBar
		((Button) findViewById(R.id.phone_tab_navbar_left_button))
				.setTextSize(12);
		// The list must hold at least three strings: index 0 the loan account, 1 the original
		// amount, 2 today's amount; fewer entries throw IndexOutOfBoundsException below.
		loanAccountInfo = getIntent().getExtras().getStringArrayList(
				"wantToPayBrrowAccout");
		TextView bktcbDebitAccount = (TextView) findViewById(R.id.bktcbDebitAccount);// 借款账号
		TextView bktcbOriginalDebit = (TextView) findViewById(R.id.bktcbOriginalDebit);// 原借款金额
		TextView bktcbNowaDayDebit = (TextView) findViewById(R.id.bktcbNowaDayDebit);// 今日借款金额
		bktcbDebitAccount.setText(AmountFormatter
				.formatDateOrEmpty(loanAccountInfo.get(0)));
		bktcbOriginalDebit.setText(AmountFormatter
				.formatAmountNoCents(loanAccountInfo.get(1)) + " 元");
		bktcbNowaDayDebit.setText(AmountFormatter
				.formatAmountNoCents(loanAccountInfo.get(2)) + " 元");
		// The dialog goes up before the request is sent; handleResponse takes it down when a reply
		// is processed.
		showLoadingDialog();

		SessionInfo sessionInfo = SessionInfo.getInstance();
		F9000302 f9000302 = new F9000302();
		f9000302.borrowAccount = loanAccountInfo.get(0);
		sessionInfo.sendTelegram(this, f9000302);
	}
}
