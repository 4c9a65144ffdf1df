/*
 * Confirmation screen for writing off an agreed transfer account. It reads a string list from the
 * "writeOffConfirmData" extra into text views and hands confirm and cancel to listener classes.
 * When the update-check flag is set, onPushInStart starts the OTP timer and startNextActivity
 * cancels it before launching the next screen.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import com.drateto.android.bk.tcb.ui.BankUtils;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneNavScreen;
import com.drateto.android.bk.tcb.ui.DateFormatter;

import java.util.ArrayList;

public class ConfirmWriteOffAgreeTransferAcct extends PhoneNavScreen {
	TextView setTypeView = null;

	/**
	 * Extras are added only when both data and key are non-null. cancelOtpTimer runs before
	 * startActivity when the update check flag is set.
	 */
	void startNextActivity(Class clazz, ArrayList data, String key) {
		Intent intent = new Intent();
		intent.setClass(this, clazz);
		if (data != null && key != null) {
			Bundle bundle = new Bundle();
			bundle.putStringArrayList(key, data);
			intent.putExtras(bundle);
		}

		if (AppConfig.getUpdateCheck()) {
			cancelOtpTimer();
		}

		startActivity(intent);
	}

	@Override
	protected void setupViews() {
		setContentView(R.layout.bktcb_writeoff_agreetransfer_acct_confrim);
		activity = this;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		this.getIntent().putExtra(NavBarKeys.CENTER_TEXT, "\u4ea4\u6613\u78ba\u8a8d");
		this.getIntent().putExtra(NavBarKeys.LEFT_BUTTON, "\u5176\u4ed6\u670d\u52d9");
		NavBarHelper.setupNavBar(this);
		Button leftButton = (Button) this.findViewById(R.id.phone_tab_navbar_left_button);
		// The left navigation button is hidden, so the screen is left only through the confirm and
		// cancel buttons.
		leftButton.setVisibility(View.GONE);

		// Extras must be present and the list must hold at least six entries. Index 0 is the bank,
		// 1 the account, 2 the raw date, 3 the account name, 4 the agreement type code and 5 a
		// masking flag. Missing extras or a shorter list throws.
		ArrayList confirmArray = this.getIntent().getExtras().getStringArrayList("writeOffConfirmData");

		TextView bankDelegateCode = (TextView) findViewById(R.id.confirmWriteOffBank);
		TextView fixWriteOffAcct = (TextView) findViewById(R.id.confirmWriteOffAccount);
		TextView confirmWriteOffApplyDate = (TextView) findViewById(R.id.confirmWriteOffApplyDate);
		TextView agreeTransferChannel = (TextView) findViewById(R.id.confirmWriteOffAccountName);

		bankDelegateCode.setText((String) confirmArray.get(0));
		fixWriteOffAcct.setText((String) confirmArray.get(1));
		confirmWriteOffApplyDate.setText(DateFormatter.formatDate((String) confirmArray.get(2)));
		String acctName = (String) confirmArray.get(3);
		// Only the exact value "Y" at index 5 masks the name with maskFirstChar; "y", "N" or null
		// show it unchanged.
		agreeTransferChannel.setText("Y".equals((String) confirmArray.get(5)) ? BankUtils.maskFirstChar(acctName) : acctName);
		setTypeView = (TextView) findViewById(R.id.confirmWriteOffSetType);
		setTypeView.setText(BankUtils.getAgreementType((String) confirmArray.get(4)));

		Button confrimBtn = (Button) findViewById(R.id.confirmButton);
		Button closeBtn = (Button) findViewById(R.id.cancelButton);

		confrimBtn.setOnClickListener(new WriteOffConfirmClickListener(this, confrimBtn));
		closeBtn.setOnClickListener(new WriteOffCancelClickListener(this));

		if (AppConfig.getUpdateCheck()) {
			startOtpTimer();
		}
	}

}
