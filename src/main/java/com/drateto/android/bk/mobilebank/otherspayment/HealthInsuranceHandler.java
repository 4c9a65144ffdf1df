/*
 * Drives the health insurance screen from responses posted to the handler. A message whose what is
 * 88881051 opens ConfirmHealthInsurance with the list the confirm listener stored in
 * healthInsuranceData. Any other message goes to handleResponse first, and only when that returns
 * false is msg.obj treated as the F7000104 account query. With no accounts, a confirm dialog ends
 * the screen. Otherwise the handler finds the views, limits the three bar-code fields to
 * upper-case alphanumerics of lengths 9, 16 and 15, and attaches the back, account, example,
 * confirm and cancel listeners, which all share one field array.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F7000104;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.InputFilters;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

/**
 * Builds the health insurance form once the account query answers. Messages not accepted by
 * isHandlerMessage for responseHandler are ignored.
 */
class HealthInsuranceHandler extends Handler {
	final HealthInsurance insurance;

	HealthInsuranceHandler(HealthInsurance insurance) {
		this.insurance = insurance;
	}

	public void handleMessage(Message msg) {
		if (this.insurance.handleMessage(this.insurance.responseHandler, msg)) {
			if (msg.what == 88881051) {
				this.insurance.startActivityWithList(ConfirmHealthInsurance.class,
						this.insurance.healthInsuranceData, "healthInsuranceData");
			} else if (this.insurance.handleResponse(msg.obj)) {
				return;
			} else {
				F7000104 info = (F7000104) msg.obj;
				// An empty acctNo array leaves the form unwired, and the dialog's button finishes
				// the activity.
				if (info.acctNo.length == 0) {
					this.insurance.dismissLoadingDialog();
					DialogHelper.showConfirmDialog(this.insurance, "訊息通知",
							"你未設定扣款帳號，尚無法執行本項交易，欲設定扣款帳號，請洽本行營業單位辦理",
							new HealthInsuranceDialogClickListener(this));
				} else {
					TextView account = (TextView) this.insurance.findViewById(R.id.healthInsuranceAccount);
					EditText barCodeOne = (EditText) this.insurance
							.findViewById(R.id.healthInsuranceBarCodeOne);
					EditText barCodeTwo = (EditText) this.insurance
							.findViewById(R.id.healthInsuranceBarCodeTwo);
					EditText barCodeThird = (EditText) this.insurance
							.findViewById(R.id.healthInsuranceBarCodeThird);

					// These filter lengths equal the lengths the confirm listener demands, so
					// input cannot run longer, while shorter input is still rejected there.
					barCodeOne.setFilters(InputFilters.createUpperAlphanumericFilters(9));
					barCodeTwo
							.setFilters(InputFilters.createUpperAlphanumericFilters(16));
					barCodeThird
							.setFilters(InputFilters.createUpperAlphanumericFilters(15));
					final EditText[] texts = { barCodeOne, barCodeTwo,
							barCodeThird };

					// Only the third field gets the search-key listeners.
					KeyboardUtils.bindSearchListeners(this.insurance, barCodeThird);

					Button example = (Button) this.insurance.findViewById(R.id.healthInsuranceExample);

					Button confirm = (Button) this.insurance.findViewById(R.id.confirmButton);
					Button cancel = (Button) this.insurance.findViewById(R.id.cancelButton);

					Button back = (Button) this.insurance
							.findViewById(R.id.phone_tab_navbar_left_button);
					back.setOnClickListener(new HealthInsuranceBackClickListener(this, texts));

					DialogHelper.showNextDayRemindDialog(this.insurance,
							info.businessType);

					// The same account TextView is the picker's output and the confirm listener's
					// input, so both listeners receive it.
					account.setOnClickListener(new HealthInsuranceAccountClickListener(this, texts,
							info, account));

					example.setOnClickListener(new HealthInsuranceExampleClickListener(this, texts));
					confirm.setOnClickListener(new HealthInsuranceConfirmClickListener(this, texts,
							account, barCodeOne, barCodeTwo, barCodeThird, info));

					cancel.setOnClickListener(new HealthInsuranceCancelClickListener(this, texts));

					// dismissLoadingDialog runs on both branches. onResumeSetup runs only when
					// the update check is on.
					this.insurance.dismissLoadingDialog();
					if (AppConfig.getUpdateCheck()) {
						this.insurance.onResumeSetup();
					}
				}
			}
		}
	}
}
