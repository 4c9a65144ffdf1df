/*
 * Shows an example health insurance bill in OpenURLWithTitle. It hides the keyboard for the
 * bar-code fields and reads the URL from the "TcbTelData" preferences under "EXMP_F7000701_URL".
 * When the key is missing, SessionInfo's payeeAccount is used instead. The screen is started via
 * startActivityBySystem, with the URL, a title and a return-button label in its extras.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.depositsearch.OpenURLWithTitle;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class HealthInsuranceExampleClickListener implements View.OnClickListener {
	final HealthInsuranceHandler handler;
	private final EditText[] texts;

	HealthInsuranceExampleClickListener(HealthInsuranceHandler handler, EditText[] texts) {
		this.handler = handler;
		this.texts = texts;
	}

	public void onClick(View v) {
		KeyboardUtils.hideKeyboard(this.handler.insurance, this.texts);
		String url = this.handler.insurance.getSharedPreferences(
				"TcbTelData", 0)
				.getString("EXMP_F7000701_URL",
						SessionInfo.getInstance().payeeAccount);

		Intent intent = new Intent();
		intent.setClass(this.handler.insurance, OpenURLWithTitle.class);
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		bundle.putString("title", "健保費帳單範例");
		bundle.putString("returnButton", "返回");
		intent.putExtras(bundle);
		this.handler.insurance.startActivityBySystem(intent);
	}
}
