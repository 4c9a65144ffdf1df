/*
 * Opens an example electricity bill in the OpenURLWithTitle screen. After bindAllFields runs on
 * the form fields, the URL is read from the "TcbTelData" shared preferences under
 * "EXMP_F7000301_URL". When that key is absent, SessionInfo's payeeName is used instead. The
 * intent's extras carry the URL, a page title and a return-button label, and it is started through
 * startActivityBySystem.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.depositsearch.OpenURLWithTitle;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class ElectricityExampleClickListener implements View.OnClickListener {
	final ElectricityFeeHandler wrapper;
	private final EditText[] texts;

	ElectricityExampleClickListener(ElectricityFeeHandler wrapper, EditText[] texts) {
		this.wrapper = wrapper;
		this.texts = texts;
	}

	public void onClick(View v) {
		KeyboardUtils.bindAllFields(this.wrapper.fee, this.texts);
		String url = this.wrapper.fee.getSharedPreferences(
				"TcbTelData", 0)
				.getString("EXMP_F7000301_URL",
						SessionInfo.getInstance().payeeName);

		Intent intent = new Intent();
		intent.setClass(this.wrapper.fee, OpenURLWithTitle.class);
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		bundle.putString("title", "電費帳單範例");
		bundle.putString("returnButton", "返回");
		intent.putExtras(bundle);
		this.wrapper.fee.startActivityBySystem(intent);
	}
}
