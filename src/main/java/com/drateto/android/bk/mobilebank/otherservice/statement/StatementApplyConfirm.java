/*
 * Confirm screen for a statement application. fillTitles reads the email passed by
 * StatementApplyQuery and shows it. onDataConfirmed turns the server reply into the six-entry list
 * that StatementResultBase reads, then opens StatementApplyResult.
 */
package com.drateto.android.bk.mobilebank.otherservice.statement;

import android.content.Intent;
import android.os.Bundle;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.R;

import java.util.ArrayList;

public class StatementApplyConfirm extends StatementConfirmBase {

	@Override
	protected void onDataConfirmed(IData data) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("StatementServiceType", serviceType);
		ArrayList<String> parameters = new ArrayList<String>();
		// The index order is fixed by StatementResultBase and StatementApplyResult: 0 host code, 1
		// its message, 2 transaction time, 3 transaction number, 4 the service label, 5 the email.
		// A host code of "4001" is stored as "0", and any other code, such as "1234", passes
		// through unchanged.
		parameters.add(0, "4001".equals(data.get("hostCode")) ? "0" : data.get("hostCode"));
		parameters.add(1, data.get("hostCodeMsg"));
		parameters.add(2, data.get("trnsDateTime"));
		parameters.add(3, data.get("trnsNo"));
		parameters.add(4, getResources().getString(R.string.statement_apply_common_title_1_txt));
		parameters.add(5, email);
		bundle.putStringArrayList("StatementResult", parameters);
		intent.setClass(this, StatementApplyResult.class);
		intent.putExtras(bundle);
		// Stops the OTP timer that onPushInStart started under the same flag, before leaving this
		// screen.
		if (AppConfig.getUpdateCheck()) {
			cancelOtpTimer();
		}
		startActivity(intent);
	}

	private String email = "";

	@Override
	protected void fillTitles() {
		Bundle extras = getIntent().getExtras();
		// getExtras returns null when the intent carries no extras, so this relies on the bundle
		// that StatementApplyQuery.goToConfirm builds.
		email = extras.getString("StatementApplyEmail");

		titleFirst.setText(getResources().getString(R.string.statement_apply_common_title_1));
		titleFirstText.setText(getResources().getString(R.string.statement_apply_common_title_1_txt));
		titleSecond.setText(getResources().getString(R.string.statement_apply_common_title_2));
		titleSecondText.setText(email);

	}

}
