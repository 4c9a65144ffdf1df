/*
 * Shows one chosen telecom bill from the intent's extras, then sends an F7000104 telegram with a
 * loading dialog up. onResponse queues each reply on responseHandler with a message code chosen by
 * its type. handleResponse treats a return code of -1 as an error: it closes the dialog and shows
 * an error or retry prompt. openActivity moves on to a next screen with the bill and, when
 * AppConfig.getUpdateCheck() is true, the selected auth type and OTP data.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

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
import com.drateto.android.bk.object.F7000104;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneTabScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

import java.util.ArrayList;

/**
 * Pay screen for a telecom bill; it shows the chosen bill, then sends an F7000104 request and
 * handles the reply through responseHandler.
 */
public class ChosePayHinetFee extends PhoneTabScreen implements ResponseListener {
	private ProgressDialog progressDialog;

	Handler responseHandler = new ChosePayHinetFeeHandler(this);

	/**
	 * A null finalBill starts the target screen with no extras at all; otherwise the bill goes in
	 * under finalBill.
	 */
	void openActivity(Class clazz, HinetFeeBill finalBill) {
		Intent intent = new Intent();
		intent.setClass(this, clazz);
		if (finalBill != null) {
			Bundle bundle = new Bundle();
			bundle.putParcelable("finalBill", finalBill);
			if (AppConfig.getUpdateCheck()) {
				bundle.putSerializable("VC_TRANSFER_NOW_SECURITY_TYPE",
						this.getSelectedAuthType());
				bundle.putSerializable("VC_TRANSFER_OTP_DATA",
						this.otpData);
			}

			intent.putExtras(bundle);
		}
		this.startActivity(intent);
		return;
	}

	/**
	 * Returns true only for return code -1; any other code is left to the caller and the loading
	 * dialog stays open.
	 */
	boolean handleResponse(Object response) {
		boolean handled = false;
		IData data = (IData) response;
		if (data.getReturnCode() == -1) {
			handled = true;
			this.dismissLoadingDialog();
			// When the session's showErrorDialog returns false, a confirm dialog with the reply
			// message and a HinetFeeRetryDialogListener is shown instead.
			if (!SessionInfo.getInstance().showErrorDialog(this,
					data.getReturnMsg(), data.getErrCode())) {
				DialogHelper.showConfirmDialog(this, "訊息通知",
						data.getReturnMsg(), new HinetFeeRetryDialogListener(
								this));
			}
		}
		return handled;
	}

	private void showLoadingDialog() {
		// A new dialog is made only when none exists or the last one is no longer showing, so
		// repeated calls do not stack dialogs.
		if ((this.progressDialog == null)
				|| !this.progressDialog.isShowing()) {
			this.progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....",
					false);
		}
		return;
	}

	final void dismissLoadingDialog() {
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
		}
		return;
	}

	@Override
	public void onResponse(IData data) {
		// Responses are passed on to the UI thread through the handler
		if ((data instanceof FG000602)) {
			this.responseHandler.sendMessage(this.responseHandler.obtainMessage(8888602,
					data));
			return;
		}

		if (!(data instanceof F1000105)) {
			this.responseHandler.sendMessage(this.responseHandler
					.obtainMessage(0, data));
			return;
		} else {
			this.responseHandler.sendMessage(this.responseHandler.obtainMessage(
					8888105, data));
		}
		return;
	}

	@Override
	protected void setupViews() {
		this.setContentView(R.layout.chose_certain_pay_hinet_fee);
		this.activity = this;
		this.connRequest = this;
		return;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		// Nav bar text goes into this screen's own intent extras before
		// NavBarHelper.setupNavBar(this) is called.
		this.getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "中華電信費繳款");
		this.getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "返回");
		NavBarHelper.setupNavBar(this);
		Button leftButton = ((Button) this
				.findViewById(R.id.phone_tab_navbar_left_button));
		leftButton.setTextSize(13.0f);
		// The intent must carry transWantPayTelecomBill with at least four entries, where index 3
		// is shown as the phone number and index 2 as the amount. It must also carry a
		// telephoneBill parcelable for the two dates.
		ArrayList billInfo = this.getIntent().getExtras()
				.getStringArrayList("transWantPayTelecomBill");
		TelephoneBill telephoneBill = this.getIntent()
				.getExtras().getParcelable("telephoneBill");
		TextView phoneNumberView = ((TextView) this.findViewById(R.id.choseTelephoneNumber));
		TextView totalView = ((TextView) this.findViewById(R.id.choseHaveToPayTotal));
		TextView billDateView = ((TextView) this.findViewById(R.id.listBillDate));
		TextView dueDateView = ((TextView) this.findViewById(R.id.listBillPayDueDate));
		billDateView.setText(DateFormatter.formatBillDate(telephoneBill.billPeriod));
		dueDateView.setText(DateFormatter.formatDueDate(telephoneBill.dueDate));
		phoneNumberView.setText((CharSequence) billInfo.get(3));
		totalView.setText(AmountFormatter.formatFloorAmount((String) billInfo.get(2)));
		// The dialog is raised before the telegram is sent, so a reply that reaches handleResponse
		// finds it there to dismiss.
		this.showLoadingDialog();
		F7000104 request = new F7000104();
		SessionInfo.getInstance().sendTelegram(this, request);
		return;
	}
}
