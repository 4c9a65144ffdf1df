/*
 * Confirmation screen for a foreign-currency transfer described by the foreignSynthesisToDeferral
 * summary extra. On push-in it sets up the nav bar, hides its left button, fills the source
 * account, amount, period, rate, due-date memo and interest type views, and attaches
 * SynthesisDeferralClickListener to confirm and SynthesisConfirmClickListener to cancel. The base
 * OTP timer starts when AppConfig.getUpdateCheck() is true. Two helpers map the maturity option
 * and interest-payment option labels to short codes. startResultActivity opens the result screen
 * with the outcome under resultOfSynthesisFXToDeferralData after stopping the OTP timer under the
 * same flag.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneNavScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;

public class ConfirmSynthesisCurrentAcct extends PhoneNavScreen  {

	public ConfirmSynthesisCurrentAcct() {
	}
	

    @Override
	protected void setupViews() {
		setContentView(R.layout.bktcb_synthesis_current_acct_confirm);

		this.activity = this;
	}

    /* (non-Javadoc)
     * @see com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneNavScreen#onPushInStart()
     */
    @Override
    public void onPushInStart() {
    	super.onPushInStart();

		/*
		 * 內容更新
		 */
		ForeignTransferSummary con  = (ForeignTransferSummary) this
			.getIntent().getExtras().getParcelable("foreignSynthesisToDeferral");
	
		getIntent().putExtra(NavBarKeys.CENTER_TEXT,"交易確認");
		getIntent().putExtra(NavBarKeys.LEFT_BUTTON,"存款查詢" );
		NavBarHelper.setupNavBar(this);
		
		Button anchestralButton = (Button)findViewById(R.id.phone_tab_navbar_left_button);
		// The left button is hidden immediately after NavBarHelper configures it.
		anchestralButton.setVisibility(View.GONE);
		

    	TextView fromAccount = (TextView) this
				.findViewById(R.id.confirmSynthesisFromAccount);		
     	
    	TextView transAmount = (TextView) this
				.findViewById(R.id.confirmSynthesisTransAmount);
     	
    	TextView transPeriod = (TextView) this
				.findViewById(R.id.confirmSynthesisTransPeriod);
     	
    	TextView depositPeriod = (TextView) this
				.findViewById(R.id.confirmSynthesisDespoitPeriod);
     	
    	TextView dueDateMemo = (TextView) this
				.findViewById(R.id.confirmSynthesisDueDateMemo);
     	
    	TextView interestType = (TextView) this
				.findViewById(R.id.confirm_interest_type);
     			
   		
    	// The leading empty-string concatenation makes each value a String, so a null field is
    	// shown as the text null.
    	fromAccount.setText(""+ AmountFormatter.formatDateOrEmpty(con.trnsfrOutAccnt));	
    	transAmount.setText(""+ con.transfrAmount + " "+
    				AmountFormatter.formatAmountIfNumeric(con.trnsfrOutCurr));	
    	transPeriod.setText("" + con.transfrTimesDesc);
    	// The rate is followed by a fixed annual-rate label; for example, 1.5 is shown as
    	// 1.5年息(%).
    	depositPeriod.setText(""+ con.intrstRate + "年息(%)");	
    	dueDateMemo.setText(""+ con.dueDateMemo);
    	interestType.setText(""+ con.interestType);
   		
		final Button confirm 	= (Button) this
				.findViewById(R.id.confirmButton);
		
		final Button forCancel = (Button) this
				.findViewById(R.id.cancelButton);
		
		
		confirm.setOnClickListener(new SynthesisDeferralClickListener
					(this, confirm));
    	
		forCancel.setOnClickListener(new SynthesisConfirmClickListener
				(this));
    	
    	if (AppConfig.getUpdateCheck()) {
    		startOtpTimer();
    	}
    	
    }
	
  

	/**
	 * Returns "0", "1" or "2" for the three exact maturity option labels and "" for any other
	 * text. option must be non-null because equals is called on it.
	 */
	String mapMaturityOption(String option) {
		
		String mappedOption = "";
		
		if (option.equals("到期解約本息入綜活存")) {
			mappedOption = "0";
		} else if (option.equals("到期本金續存，利息入綜活存")) {
			mappedOption = "1";
		} else if (option.equals("到期本息原條件續存")) {
			mappedOption = "2";
		}
		
		return mappedOption;
	}
	/**
	 * Maps the monthly-interest label to "1" and the interest-at-maturity label to "5". Any other
	 * label gives "", and a null option throws.
	 */
	String mapInterestPayCycle(String option) {
		
		String mappedOption = "";
		
		if (option.equals("按月領息")) {
			mappedOption = "1";
		} else if (option.equals("到期領息")) {
			mappedOption ="5";
		}
		
		return mappedOption;
	}
	
	/**
	 * The result bundle is attached only for a non-null con. The OTP timer is cancelled only under
	 * the flag that started it in onPushInStart.
	 */
	void startResultActivity(Class<?> clazz, ForeignTransferData con) {
		Intent intent = new Intent();
		intent.setClass(this, clazz);
		

		if (con != null) {
			Bundle bundle = new Bundle();

			bundle.putParcelable("resultOfSynthesisFXToDeferralData",con);

			intent.putExtras(bundle);
		}
		
		if (AppConfig.getUpdateCheck()) {
			cancelOtpTimer();
		}
		
		startActivity(intent);
	}
    
}
