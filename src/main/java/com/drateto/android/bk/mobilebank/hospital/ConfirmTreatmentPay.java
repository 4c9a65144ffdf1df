/*
 * Shows a confirmation screen for a hospital treatment payment and submits it. When the screen is
 * pushed in, onPushInStart loads the NTUHData parcel into payInfo, then sets up the title bar and
 * fills the views from it, so payInfo must exist before bindViews runs. onConfirm copies payInfo
 * into the single reused FH000104 request and submits it, and the reply goes to a
 * ConfirmTreatmentPayHandler. The same click listener serves the confirm and cancel buttons.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateto.android.bk.conn.ConnectionTask;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.object.FH000104;
import com.drateto.android.bk.parcel.NTUHData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.NavBarHelper2;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneNavScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;

/**
 * 就醫繳費確認
 */
public class ConfirmTreatmentPay extends PhoneNavScreen
{
	//ActivityLauncher Use
	NTUHData payInfo;
	
	/**
	 * Created once and reused, so each confirm overwrites the fields set in onConfirm before the
	 * request is sent again.
	 */
	FH000104 paymentRequest = new FH000104();
	private Button confirmButton;
	
	/**
	 * One listener instance is attached to both the confirm and cancel buttons in bindViews.
	 */
	private ViewClickListener clickListener = new ConfirmTreatmentPayClickHandler(this,
			this);
	
	/**
	 * Passed to submitWithHandler in onConfirm, so the result of the payment request arrives here.
	 */
	private Handler handler = new ConfirmTreatmentPayHandler(this);
	
	private void initTitleBar()
	{
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "繳費確認");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "返回");
		
		//setup title bar
		NavBarHelper.setupNavBar(this);
		NavBarHelper2.hideLeftButton(this);
	}
	
	private void bindViews()
	{
		TextView outAccount = (TextView) findViewById(R.id.out_account);
		TextView amountCount = (TextView) findViewById(R.id.amount_count);
		TextView transPerson = (TextView) findViewById(R.id.trans_person);
		TextView amountTotal = (TextView) findViewById(R.id.amount);
		LinearLayout container = (LinearLayout) findViewById(R.id.need_to_pay_confirm_container);
		
		confirmButton = (Button) findViewById(R.id.confirmButton);
		Button cancelButton = (Button) findViewById(R.id.cancelButton);
		
		confirmButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		
		transPerson.setText(PaymentHelper
				.normalizeRelation(payInfo.isMySelfPayment));
		// String concatenation turns the account number into text; a null value would show as
		// "null".
		outAccount.setText("" + payInfo.trnsAcctNo);
		amountCount.setText("" + payInfo.totalCount);
		AmountFormatter.displayAmountYuan(this, payInfo.totalAmount,
				amountTotal);
		
		TreatmentListBuilder.addPaymentReminderRows(this, // 設置繳費內容確認
				container, payInfo.wantToPay);
	}
	
	/**
	 * Proceeds when OTP is not required; when it is, the inherited validateInput() must also
	 * return true, otherwise nothing is sent.
	 */
	final void onConfirm()
	{
		/** 啟用OTP做交易時 */
		if (!SessionInfo.getInstance().isOtpRequired() || validateInput())
		{
			//prepare ConnectionTask
			ConnectionTask.appContext = this;
			
			// custId and the normalized relation code must be set before personId is computed
			// below, because that line reads both back from paymentRequest.
			paymentRequest.custId = payInfo.custId;
			paymentRequest.queryTimeFlag = payInfo.queryTimeFlag;
			paymentRequest.trnsAcctNo = payInfo.trnsAcctNo;
			// The request carries the count as text, for example 3 becomes "3".
			paymentRequest.totalCount = String.valueOf(payInfo.totalCount);
			paymentRequest.totalAmount = payInfo.totalAmount;
			paymentRequest.businessType = payInfo.businessType;
			paymentRequest.trnsToken = payInfo.trnsToken;
			paymentRequest.isMySelfPayment = PaymentHelper.normalizeRelationCode(payInfo.isMySelfPayment);
			PaymentHelper.buildDetailXml(payInfo.wantToPay);
			/**
			 * isMySelfPayment為"0"時帶入登入ID，
			 * 否則帶入查詢他人回傳的personId
			 */
			paymentRequest.personId = paymentRequest.isMySelfPayment.equals("0")?paymentRequest.custId:payInfo.searchData.personId;
			
			// confirmButton is passed along with the request and handler, and the reply is
			// delivered to handler.
			submitWithHandler(confirmButton, paymentRequest, handler);
		}
	}
	
	@Override
	protected void setupViews()
	{
		// Only inflates the layout; the views are filled later in onPushInStart, once payInfo has
		// been loaded.
		setContentView(R.layout.ntuhd_treatment_payment_confrim);
		activity = this;
	}
	
	@Override
	public void onPushInStart()
	{
		super.onPushInStart();
		/** ActivityLauncher */	
		payInfo = (NTUHData) com.drateto.android.bk.navigation.ActivityLauncher
				.getParcelable(this);
		initTitleBar();
		bindViews();
		
		// The OTP timer only runs when OTP is on, matching the check in onConfirm().
		if (SessionInfo.getInstance().isOtpRequired()) // 啟用OTP做交易時
			startOtpTimer();
	}
}
