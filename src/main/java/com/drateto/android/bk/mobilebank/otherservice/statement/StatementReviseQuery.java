/*
 * Query screen for changing the email. It shows the address stored in SslotpState as the current
 * one and passes both the current and the entered addresses to StatementReviseConfirm.
 */
package com.drateto.android.bk.mobilebank.otherservice.statement;

import android.content.Intent;
import android.os.Bundle;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;

public class StatementReviseQuery extends StatementQueryBase {
	@Override
	protected void fillTitles() {
		titleFirstText.setText(SslotpState.getInstance().getEmail());
		titleFirst.setText(getResources().getString(R.string.statement_revice_common_title_1));
		titleSecond.setText(getResources().getString(R.string.statement_revice_common_title_2));
	}

	@Override
	protected String getNavTitle() {
		return "綜合對帳單異動";
	}

	@Override
	protected void goToConfirm() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// The current email is read back from the label set in fillTitles and stored under the key
		// that StatementReviseConfirm reads.
		bundle.putString("StatementReviseoOriginalEmail", titleFirstText.getText().toString());
		bundle.putString("StatementReviseEmail", emailField.getText().toString());
		bundle.putSerializable("StatementServiceType", serviceType);

		// Security type and OTP data are added only under update check.
		if (AppConfig.getUpdateCheck()) {
			bundle.putSerializable("VC_TRANSFER_NOW_SECURITY_TYPE", getSelectedAuthType());
			bundle.putSerializable("VC_TRANSFER_OTP_DATA", otpData);
		}
		intent.setClass(this, StatementReviseConfirm.class);
		intent.putExtras(bundle);
		startActivity(intent);

	}

}
