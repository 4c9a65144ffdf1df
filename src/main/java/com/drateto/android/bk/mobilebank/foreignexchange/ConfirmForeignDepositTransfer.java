/*
 * Confirmation screen for a foreign-currency deposit transfer. On push-in it reads the
 * foreignToForeignData extra, fills the account, rate, amount and payee views, hides the nav bar's
 * left button, and wires the submit and cancel buttons. It also starts a repeating one-second
 * Timer running CountdownTask, and it starts the base screen's OTP timer when
 * AppConfig.getUpdateCheck() is true. The countdown fields are package-visible, so the countdown
 * helpers built with this screen can use them; pushing the screen out cancels the Timer and resets
 * the seconds to 61. startResultActivity is the exit path: it bundles the result, stops the OTP
 * timer under the same flag and opens the given screen.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneNavScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;

import java.util.Timer;

public class ConfirmForeignDepositTransfer  extends PhoneNavScreen{

	/**
	 * The resultOfForeignToForeignTransData extra is added only for a non-null result, so the
	 * target screen may receive no result entry.
	 */
	void startResultActivity(Class<?> clazz,
			ForeignRateData foreignRateData) {
		Intent intent = new Intent();
		intent.setClass(this, clazz);
		

		if (foreignRateData != null) {
			Bundle bundle = new Bundle();

			bundle.putParcelable("resultOfForeignToForeignTransData",
					foreignRateData);

			intent.putExtras(bundle);
		}
		// The OTP timer is cancelled before leaving only under the same flag that started it in
		// onPushInStart.
		if (AppConfig.getUpdateCheck()) {
			cancelOtpTimer();
		}
		
		startActivity(intent);
	}
	
	
	/* ----------- OTP 檢核倒數計時相關欄位  ----------- */

	
	int countdownSeconds = 61;		//  秒數
	/**
	 * A new Timer is created on every push-in. Both push-out callbacks cancel it, and a cancelled
	 * java.util.Timer cannot schedule again.
	 */
	Timer countdownTimer;
	TextView reciprocalText;
	int elapsedSeconds = 0;
	
	/**
	 * Created once per screen instance at field initialisation and reused across push-ins.
	 */
	Handler countdownHandler = new CountdownHandler(this);
	
	
	/* ----------- Override methods ----------- */
	@SuppressWarnings("deprecation")
	@Override
	protected void setupViews() {
		setContentView(R.layout.bktcb_foreign_deposit_transfer_confrim);
		this.activity = this;
	}

	/* (non-Javadoc)
	 * @see com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneNavScreen#onPushInStart()
	 */
	@Override
	public void onPushInStart() {
		super.onPushInStart();
		
		// The title and left-button label go into this screen's intent before
		// NavBarHelper.setupNavBar, which receives only the screen.
		getIntent().putExtra(NavBarKeys.CENTER_TEXT,"轉帳確認");
		getIntent().putExtra(NavBarKeys.LEFT_BUTTON,"存款查詢" );
		NavBarHelper.setupNavBar(this);
				
		Button confirm_foreignToDeposit_left_button_confirmACTIVITYAgainstUI = (Button)findViewById(R.id.phone_tab_navbar_left_button);
		// The left button is hidden right after setup, so the label set above never shows on this
		// screen.
		confirm_foreignToDeposit_left_button_confirmACTIVITYAgainstUI.setVisibility(View.GONE);

		// Precondition: the starting intent must carry a foreignToForeignData parcelable. Without
		// it, this line or the field reads below throw.
		ForeignToForeignData con  = (ForeignToForeignData) this.getIntent().getExtras().getParcelable("foreignToForeignData");

		TextView fd2fd_text_fromAcct = (TextView) this
			.findViewById(R.id.confirmForeignDepositFromAccount);
		
		TextView fd2fd_text_toAcct = (TextView) this
				.findViewById(R.id.confirmForeignDepositToAccount);
		
		TextView fd2fd_text_fromExRate = (TextView) this
				.findViewById(R.id.confirmForeignDepositFromExRate);
		
		TextView fd2fd_text_toExRate = (TextView) this
				.findViewById(R.id.confirmForeignDepositToExRate);
		
		TextView fd2fd_text_fromAmount = (TextView) this
				.findViewById(R.id.confirmForeignDepositFromAmount);
		
		TextView fd2fd_text_toAmount = (TextView) this
				.findViewById(R.id.confirmForeignDepositToAmount);
		
		TextView fd2fd_text_notes = (TextView) this
				.findViewById(R.id.confirmForeignDepositNotes);
		
		// 提交
		Button submitBtn = (Button) this
			.findViewById(R.id.confirmButton);
		
		reciprocalText = (TextView) this
			.findViewById(R.id.fdToForeignReciprocal);
		// 取消
		Button cancelBtn = (Button) this
				.findViewById(R.id.cancelButton);
		
		// Account numbers pass through AmountFormatter.formatDateOrEmpty, while both rates are
		// shown unchanged.
		fd2fd_text_fromAcct.setText(AmountFormatter.formatDateOrEmpty(con.trnsfrOutAccnt));
		fd2fd_text_toAcct.setText(AmountFormatter.formatDateOrEmpty(con.trnsfrInAccnt));
		fd2fd_text_fromExRate.setText(con.trnsfrOutRate);
		fd2fd_text_toExRate.setText(con.trnsfrInRate);
		
		// The amount is shown as received; only the currency field goes through
		// formatAmountIfNumeric, joined to the amount with two spaces.
		fd2fd_text_fromAmount.setText(con.trnsfrOutAmount + "  " + AmountFormatter.formatAmountIfNumeric(con.trnsfrOutCurr)  );
		fd2fd_text_toAmount.setText(con.trnsfrInAmount + "  " +  AmountFormatter.formatAmountIfNumeric(con.trnsfrInCurr) );
		fd2fd_text_notes.setText(con.payeeName);
		
		submitBtn.setOnClickListener(
				new ConfirmSubmitListener(this,
						submitBtn,
						fd2fd_text_notes));
		cancelBtn.setOnClickListener(
				new ConfirmDepositClickListener(this));
		
		//** OTP
		countdownTimer = new Timer();
		CountdownTask task = new CountdownTask(this);

		// schedule 方法收到的單位是ms
		// 1000ms => 1s
		countdownTimer.scheduleAtFixedRate(task, 0, 1 * 1000);
		// This is separate from the countdown above: the base screen's OTP timer runs only when
		// update checking is enabled.
		if (AppConfig.getUpdateCheck()) {
			startOtpTimer();
		}
		
	}

	/* (non-Javadoc)
	 * @see com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneNavScreen#onPushOutEnd()
	 */
	@Override
	public void onPushOutEnd() {
		super.onPushOutEnd();
		// The null guard covers a push-out before any push-in created the Timer. cancel stops
		// future runs, purge drops the cancelled task, and the count returns to 61 for the next
		// push-in.
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer.purge();
			countdownSeconds = 61;
		}
			
	}

	/* (non-Javadoc)
	 * @see com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneNavScreen#onPushOutStart()
	 */
	@Override
	public void onPushOutStart() {
		super.onPushOutStart();
		// This is the same teardown as onPushOutEnd. Running both is harmless, because cancelling
		// an already cancelled Timer has no effect.
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer.purge();
			countdownSeconds = 61;
		}
	}

}
