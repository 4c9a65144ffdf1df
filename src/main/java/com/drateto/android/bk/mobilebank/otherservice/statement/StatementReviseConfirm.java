/*
 * Confirm screen for changing the statement email. fillTitles shows the current and new addresses
 * passed by StatementReviseQuery. onDataConfirmed turns the reply into the six-entry result list
 * and opens StatementReviceResult.
 */
package com.drateto.android.bk.mobilebank.otherservice.statement;

import android.content.Intent;
import android.os.Bundle;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.R;

import java.util.ArrayList;

public class StatementReviseConfirm extends StatementConfirmBase {
	private String email = "";
	private String originalEmail = "";

	@Override
	protected void onDataConfirmed(IData data) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("StatementServiceType", serviceType);
		ArrayList<String> parameters = new ArrayList<String>();
		// Entries 0 to 3 follow the same layout as StatementApplyConfirm, including "4001" being
		// stored as "0". Entry 4 is the old email, and entry 5 is the new one read back from the
		// screen.
		parameters.add(0, "4001".equals(data.get("hostCode")) ? "0" : data.get("hostCode"));
		parameters.add(1, data.get("hostCodeMsg"));
		parameters.add(2, data.get("trnsDateTime"));
		parameters.add(3, data.get("trnsNo"));
		parameters.add(4, originalEmail);
		parameters.add(5, titleSecondText.getText().toString());
		bundle.putStringArrayList("StatementResult", parameters);
		intent.setClass(this, StatementReviceResult.class);
		intent.putExtras(bundle);
		// Stops the OTP timer that onPushInStart started under the same flag.
		if (AppConfig.getUpdateCheck()) {
			cancelOtpTimer();
		}
		startActivity(intent);
	}

	@Override
	protected void fillTitles() {
		Bundle extras = getIntent().getExtras();
		email = extras.getString("StatementReviseEmail");
		// The key must match, character for character, the one StatementReviseQuery writes, or the
		// value comes back null.
		originalEmail = extras.getString("StatementReviseoOriginalEmail");
		titleFirst.setText(getResources().getString(R.string.statement_revice_common_title_1));
		titleFirstText.setText(originalEmail);
		titleSecond.setText(getResources().getString(R.string.statement_revice_common_title_2));
		titleSecondText.setText(email);
	}

}
