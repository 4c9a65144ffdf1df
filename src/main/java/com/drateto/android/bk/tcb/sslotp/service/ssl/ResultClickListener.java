/*
 * Handles the result page's confirm button: it hides the keyboard, sets the SslotpState status to
 * "3" and closes the page. For First it also asks SslotpState to check service states with the
 * value 3.
 */
package com.drateto.android.bk.tcb.sslotp.service.ssl;

import android.view.View;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.Starter;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.ui.ViewUtils;

class ResultClickListener implements View.OnClickListener {
	final SSLOTPatSSLID4ResultWithShared page;

	ResultClickListener(SSLOTPatSSLID4ResultWithShared activity) {
		page = activity;
	}

	@Override
	public void onClick(View view) {
		ViewUtils.hideSoftInput(page);
		switch (view.getId()) {
		default:
			break;
		case R.id.so_ssl_change_pasword_result_confirm_button:
			SslotpState.getInstance().setStatus("3");
			switch (page.serviceAction) {
			default:
				break;
			case First:
				page.finish();
				SslotpState
						.getInstance()
						.checkServiceStates(
								Starter.getInstance(),
								3);
				break;
			case Service:
				page.finish();
				page.finish();
				break;
			}
			break;
		}
	}
}
