/*
 * Query screen for a new application. It prefills the email with the address stored in
 * SslotpState. When the checks in QueryClickListener pass, it starts StatementApplyConfirm with
 * that email and the service type.
 */
package com.drateto.android.bk.mobilebank.otherservice.statement;

import android.content.Intent;
import android.os.Bundle;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;

public class StatementApplyQuery extends StatementQueryBase {
	@Override
	protected void fillTitles() {
		titleFirst.setText(getResources().getString(R.string.statement_apply_common_title_1));
		titleFirstText.setText(getResources().getString(R.string.statement_apply_common_title_1_txt));
		titleSecond.setText(getResources().getString(R.string.statement_apply_common_title_2));
		emailField.setText(SslotpState.getInstance().getEmail());

	}

	@Override
	protected String getNavTitle() {
		return "綜合對帳單申請";
	}

	@Override
	protected void goToConfirm() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// The text is passed untrimmed; ConfirmClickListener trims it when it builds the request.
		bundle.putString("StatementApplyEmail", emailField.getText().toString());
		bundle.putSerializable("StatementServiceType", serviceType);

		// Security type and OTP data are added only under update check, the same flag that starts
		// the confirm screen's OTP timer.
		if (AppConfig.getUpdateCheck()) {
			bundle.putSerializable("VC_TRANSFER_NOW_SECURITY_TYPE", getSelectedAuthType());
			bundle.putSerializable("VC_TRANSFER_OTP_DATA", otpData);
		}
		intent.setClass(this, StatementApplyConfirm.class);
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
