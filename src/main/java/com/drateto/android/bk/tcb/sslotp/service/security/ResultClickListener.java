/*
 * When the result screen's done button is pressed, it saves the new type into the shared
 * SslotpState singleton and then finishes the result activity.
 */
package com.drateto.android.bk.tcb.sslotp.service.security;

import android.view.View;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;

class ResultClickListener implements View.OnClickListener {

	final SSLOTPatChangeSecurityResult resultActivity;

	ResultClickListener(SSLOTPatChangeSecurityResult activity) {
		this.resultActivity = activity;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.so_change_security_result_btn:
			// update state
			SslotpState.getInstance().setAuthTypes(
					resultActivity.resultType.getCode());
			SslotpState.getInstance().setSecurityType(
					resultActivity.resultType);

			resultActivity.finish();
			resultActivity.finish();
			resultActivity.finish();
			break;

		}
	}
}
