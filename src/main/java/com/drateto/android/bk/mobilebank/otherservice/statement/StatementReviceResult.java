/*
 * Fills the revise result's rows with the old email from entry 4 and the new email from entry 5.
 * It stores the new email in SslotpState so later query screens show it.
 */
package com.drateto.android.bk.mobilebank.otherservice.statement;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;

public class StatementReviceResult extends StatementResultBase {
	@Override
	protected void bindResult() {
		thirdValue = (String) resultData.get(4);
		email = (String) resultData.get(5);

		thirdTitle.setText(getResources().getString(R.string.statement_revice_common_title_1));
		thirdText.setText(thirdValue);
		fourthTitle.setText(getResources().getString(R.string.statement_revice_common_title_2));
		fourthText.setText(email);
		SslotpState.getInstance().setEmail(email);
	}

	private String thirdValue = "";
	private String email = "";

}
