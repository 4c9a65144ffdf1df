/*
 * Fills the apply result's two extra rows from list entries 4 and 5 and stores the email in
 * SslotpState for later query screens. It also sets the session reference number to "1", which
 * makes StatementService offer the item titled like StatementReviseQuery instead of
 * StatementApplyQuery.
 */
package com.drateto.android.bk.mobilebank.otherservice.statement;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;

public class StatementApplyResult extends StatementResultBase {
	@Override
	protected void bindResult() {
		thirdValue = (String) resultData.get(4);
		email = (String) resultData.get(5);

		thirdTitle.setText(getResources().getString(R.string.statement_apply_common_title_1));
		thirdText.setText(thirdValue);
		fourthTitle.setText(getResources().getString(R.string.statement_apply_common_title_2));
		fourthText.setText(email);
		SslotpState.getInstance().setEmail(email);
		SessionInfo.getInstance().setRefNo("1");
	}

	private String thirdValue = "";
	private String email = "";

}
