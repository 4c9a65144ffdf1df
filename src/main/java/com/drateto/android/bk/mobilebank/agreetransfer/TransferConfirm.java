/*
 * Confirmation screen for a transfer. It reads seven strings from the "AgreeTransData" extra into
 * labelled views. Unless "isAgreeTrans" is true, it shows four random digit images as a graphic
 * check code. The confirm button gets a TransferConfirmClickListener holding the code field, the
 * data and the button. startResultActivity opens a result screen, passing titles, values and the
 * host code and message as extras. When AppConfig.getUpdateCheck() is true, onPushInStart starts
 * an OTP timer and startResultActivity cancels it.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneNavScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.BankUtils;
import com.drateto.android.bk.tcb.ui.InputFilters;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

import java.util.ArrayList;

public class TransferConfirm extends PhoneNavScreen {

	/**
	 * Holds the digits behind the four check images; replaced on every onPushInStart and shared
	 * with the local array random.
	 */
	int[] checkImageIndexes;

	/**
	 * The raw lists go to putStringArrayList, so their elements must be Strings. The whole bundle
	 * is attached only when resultTransFerList and hostCodeMsg are both non-null; otherwise the
	 * activity starts with no extras, and titles and hostCode are not checked.
	 */
	final void startResultActivity(Class resultActivityClass, ArrayList titles,
			ArrayList resultTransFerList, String hostCodeMsg, String hostCode) {

		Intent intent = new Intent();
		intent.setClass(this, resultActivityClass);

		Bundle bundle = new Bundle();
		
		if (resultTransFerList != null && hostCodeMsg != null) {
			bundle.putStringArrayList("title", titles);
			bundle.putStringArrayList("resultTransFer", resultTransFerList);
			bundle.putString("transferhostCodeMsg", hostCodeMsg);
			bundle.putString("transferhostCode", hostCode);
			intent.putExtras(bundle);
		}

		// 取消計時
		if (AppConfig.getUpdateCheck()) {
			// Stops the timer started under the same flag in onPushInStart before the next screen
			// starts.
			cancelOtpTimer();
		}
		startActivity(intent);
	}

	@Override
	protected void setupViews() {
		setContentView(R.layout.transfer_acct_confrim);
		this.activity = this;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "轉帳確認");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "行動網銀");
		NavBarHelper.setupNavBar(this);
		Button leftButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
		leftButton.setVisibility(View.GONE);

		TextView showTransFromBank = (TextView) findViewById(R.id.showTransFromBank);
		TextView showTransBank = (TextView) findViewById(R.id.showTransBank);
		TextView showTransToBank = (TextView) findViewById(R.id.showTransToBank);
		TextView showTransMoney = (TextView) findViewById(R.id.showTransMoney);
		TextView showPayerNote = (TextView) findViewById(R.id.showPayerNote);
		TextView showReceiverMessage = (TextView) findViewById(R.id.showReceiverMessage);
		
		Button cancelButton = (Button) findViewById(R.id.cancelButton);
		Button confirmButton  = (Button) findViewById(R.id.confirmButton);

		ArrayList<String> agreeTransData = getIntent().getExtras().getStringArrayList(
				"AgreeTransData");

		// getBoolean returns false when the key is absent, so the check code is shown by default.
		boolean isAgreeTrans = getIntent().getExtras().getBoolean("isAgreeTrans");
		
		LinearLayout container = (LinearLayout) findViewById(R.id.graphCheckCodeContainer);
		// When isAgreeTrans is true the check-code area is hidden; otherwise it is shown.
		if (isAgreeTrans) {
			container.setVisibility(View.GONE);
		} else {
			container.setVisibility(View.VISIBLE);
		}
		
		ImageView transCheckOneImage = (ImageView) findViewById(R.id.transCheckOne);
		ImageView transCheckTwoImage = (ImageView) findViewById(R.id.transCheckTwo);
		ImageView transCheckThirdImage = (ImageView) findViewById(R.id.transCheckThird);
		ImageView transCheckFourImage = (ImageView) findViewById(R.id.transCheckFour);

		// 取亂數數字
		final int[] random = checkImageIndexes = BankUtils.generateRandomDigits();

		// 依亂數產生出現圖案
		transCheckOneImage.setBackgroundResource(BankUtils.numberImages[random[0]]);
		transCheckTwoImage.setBackgroundResource(BankUtils.numberImages[random[1]]);
		transCheckThirdImage.setBackgroundResource(BankUtils.numberImages[random[2]]);
		transCheckFourImage.setBackgroundResource(BankUtils.numberImages[random[3]]);

		final EditText graphCheckCode = (EditText) findViewById(R.id.graphCheckCode);
		KeyboardUtils.bindDoneKeyListeners(this, graphCheckCode);
		// The field accepts only digits, with a limit of 4, one per check image.
		graphCheckCode.setFilters(new InputFilter[]{InputFilters.createDigitsFilter(4)});
		// agreeTransData must hold at least seven entries, read by index into the six views; fewer
		// throws IndexOutOfBoundsException. Entries 1 and 2 share one view, so "A" and "B" show as
		// "A  (B)".
		showTransFromBank.setText(AmountFormatter.formatDateOrEmpty(agreeTransData.get(0)));
		showTransBank.setText(agreeTransData.get(1) + "  " + "(" + agreeTransData.get(2)
				+ ")");

		showTransToBank.setText(agreeTransData.get(3));
		showTransMoney.setText(AmountFormatter.formatAmountNoCents(agreeTransData
				.get(4))
				+ "元");
		showPayerNote.setText(agreeTransData.get(5));
		showReceiverMessage.setText(agreeTransData.get(6));

		// The listener receives the EditText itself, so the entered code is read when the button
		// is clicked, not now.
		confirmButton.setOnClickListener(new TransferConfirmClickListener(this, isAgreeTrans,
				graphCheckCode, agreeTransData, confirmButton));

		cancelButton.setOnClickListener(new TransferConfirmButtonListener(this));
		
		// 開始計時
		if (AppConfig.getUpdateCheck()) {
			startOtpTimer();
		}
	}

}
