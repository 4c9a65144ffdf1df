/*
 * Sends the forward-transfer write-off request from the confirm page. Validation is skipped when
 * the update-check flag is off. Every F4000502 field is copied from the parcelled ForwardTransData
 * in the intent extras, apart from trnsToken, which comes from its own extra. The reply goes to
 * WriteOffResultHandler, and the button is passed to submitWithHandler along with the request.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;
import android.widget.Button;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F4000502;

class SubmitWriteOffClickListener implements View.OnClickListener {
	final ConfrimWriteOffForwardTrans trans;
	private final Button button;

	SubmitWriteOffClickListener(final ConfrimWriteOffForwardTrans trans, final Button button) {
		this.trans = trans;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		// When the flag is on, validateInput must pass, or nothing is sent.
		if (!AppConfig.getUpdateCheck() || trans.validateInput()) {
			ForwardTransData data = trans.getIntent().getExtras().getParcelable("forwardTransData");
			String trnsToken = trans.getIntent().getExtras().getString("trnsToken");
			F4000502 f4000502 = new F4000502();
			f4000502.trnsfrDate = data.trnsfrDate;
			f4000502.orderDate = data.orderDate;
			f4000502.orderNo = data.orderNo;
			f4000502.trnsToken = trnsToken;
			f4000502.trnsfrOutAccnt = data.trnsfrOutAccnt;
			f4000502.trnsfrInBank = data.trnsfrInBank;
			f4000502.trnsfrInAccnt = data.trnsfrInAccnt;
			f4000502.trnsfrAmount = data.trnsfrAmount;

			// Built with this listener so that the reply can reach the trans page and its intent.
			WriteOffResultHandler handler = new WriteOffResultHandler(this);

			trans.submitWithHandler(button, f4000502, handler);
		}

	}
}
