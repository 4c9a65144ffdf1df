/*
 * Ends the result screen's flow through goBack when its confirm button is tapped. Taps from any
 * other view id are ignored.
 */
package com.drateto.android.bk.mobilebank.otherservice.statement;

import android.view.View;

import com.drateto.android.bk.tcb.R;

class ResultClickListener implements View.OnClickListener {
	final StatementResultBase owner;

	ResultClickListener(StatementResultBase owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.statement_result_confirmButton:
			owner.goBack();
			break;
		}
	}
}
