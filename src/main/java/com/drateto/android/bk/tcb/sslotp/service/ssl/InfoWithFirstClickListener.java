/*
 * Handles the two buttons of the first-time notice page, hiding the soft keyboard before any case
 * runs. Confirm opens the password change query page tagged FirstServiceType.First and closes the
 * notice. Cancel closes the notice, then asks SslotpState to check service states with Starter and
 * the value 3.
 */
package com.drateto.android.bk.tcb.sslotp.service.ssl;

import android.content.Intent;
import android.view.View;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.Starter;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.FirstServiceType;
import com.drateto.android.bk.tcb.ui.ViewUtils;

class InfoWithFirstClickListener implements View.OnClickListener {
	final SSLOTPatSSLID4InfoWithFirst page;

	InfoWithFirstClickListener(SSLOTPatSSLID4InfoWithFirst activity) {
		page = activity;
	}

	@Override
	public void onClick(View view) {
		ViewUtils.hideSoftInput(page);
		switch (view.getId()) {
		default:
			break;
		case R.id.so_ssl_change_pasword_info_confirm_button:
			Intent queryIntent = new Intent();
			queryIntent.setClass(page, SSLOTPatSSLID4QueryWithShared.class);
			// The query page reads this extra in setupViews to choose its nav bar, back key and
			// exit behaviour.
			queryIntent.putExtra("VC_SSL_SERVICE_ACTION",
					FirstServiceType.First);
			page.startActivityBySystem(queryIntent);
			page.finish();
			break;
		case R.id.so_ssl_change_pasword_info_cancel_button:
			page.finish();
			SslotpState
					.getInstance()
					.checkServiceStates(
							Starter.getInstance(),
							3);
			break;
		}
	}
}
