/*
 * Handler that turns the F5000101 account reply into a working form. Once activity.handleMessage
 * accepts a message, code 88881051 opens the confirmation screen with activity.fundRedeem. Any
 * other code goes through handleResponse and is then read as the reply. From that reply the
 * handler keeps the amount limits, businessType and trnsToken, then finds the views, resets the
 * amount fields and attaches every listener; each listener reaches the activity through this
 * handler's activity field.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F5000101;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.InputFilters;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class SynthesisCurrentAcctHandler extends Handler {
	
	final SynthesisCurrentAcct activity;
	
	SynthesisCurrentAcctHandler(SynthesisCurrentAcct thiz) {
		activity = thiz;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages that activity.handleMessage rejects are dropped without any change to the form.
		if(activity.handleMessage(activity.uiHandler, msg)) {
			switch(msg.what) {
			case 88881051: 
				// TransferResponseHandler fills fundRedeem when the update check is on, and this
				// line opens whatever item fundRedeem holds at that moment.
				activity.startActivityWithData(ConfirmSynthesisCurrentAcct.class, activity.fundRedeem);
				break;
			default:
				// When handleResponse returns true, processing ends before the cast to F5000101.
				if(activity.handleResponse(msg.obj)) return;

				F5000101 response = (F5000101) msg.obj;
				
				// With no transfer-out account, the loading dialog closes and a notice appears
				// whose button finishes the activity. Returning here leaves the form unwired.
				if (response.trnsfrOutAccnt.length == 0) {
					activity.hideLoadingDialog();
					
					DialogHelper.showConfirmDialog(activity, "訊息通知", "你未設定綜存帳號，尚無法執行本項交易，" +
							"欲設定綜存帳號，請洽本行營業單位辦理", new DismissAndFinishListener(this));
					
					return;
				}
				
				// The limit map is rebuilt only when both arrays have entries. Otherwise amountMap
				// keeps its earlier value, and SubmitTransferListener skips the minimum check
				// while it is null.
				if(response.trnsCurrId.length > 0 && response.trnsFdLimit.length > 0) {
					activity.buildAmountMap(response.trnsCurrId,
							response.trnsFdLimit);
				}
				
				activity.businessType = response.businessType;
				activity.trnsToken = response.trnsToken;

				final String[] selectableIntrstOpt = { "一星期", 
						"一個月", "三個月", "六個月", "九個月", "一年" }; //轉存期別

				final String[] selectableFdSigns = { "到期解約本息入綜活存", 
						"到期本金續存，利息入綜活存", "到期本息原條件續存" }; //到期約定事項

				TextView transferOutAccount = (TextView) activity.findViewById(R.id.synthesisFromAccount);	//轉出帳號
				TextView transferOutCurrency = (TextView) activity.findViewById(R.id.synthesisChoseCurrency); //轉存幣別
				TextView transferInterestOpt = (TextView) activity.findViewById(R.id.synthesisPeriod); //轉存期別
				TextView fdSign = (TextView) activity.findViewById(R.id.synthesisDueDateMemo); //到期約定事項
				// periodView is kept on the activity because SubmitTransferListener and
				// InterestTypePickListener read it from there on each click.
				activity.periodView = (TextView) activity.findViewById(R.id.interest_type); //計息方式
				TextView transDecimalPoint = (TextView) activity.findViewById(R.id.synthesisTransAmountDecimalPoint); //轉存金額小數
				EditText transAmountInt = (EditText) activity.findViewById(R.id.synthesisTransAmountInteger); //轉存金額輸入框-整數
				EditText transDecimalNumber = (EditText) activity.findViewById(R.id.synthesisTransAmountnumberDecimal); //轉存金額輸入框-小數
				// Every listener gets this one array holding both amount fields, so each can hide
				// the keyboard for both.
				final EditText[] list = new EditText[] { transAmountInt, transDecimalNumber };

				KeyboardUtils.hideKeyboard(activity, transAmountInt);
				KeyboardUtils.hideKeyboard(activity, transDecimalNumber);

				transAmountInt.setFilters(new InputFilter[] { InputFilters.createPhoneNumberFilter() });
				transDecimalNumber.setFilters(new InputFilter[] { InputFilters.createTwoDigitFilter() });

				TextView synthesisTransDiscipleView = (TextView) activity.findViewById(R.id.synthesisTransDisciple);
				TextView synthesisDepositRateView = (TextView) activity.findViewById(R.id.synthesisDepositRate);
				TextView synthesisTransPremiumView = (TextView) activity.findViewById(R.id.synthesisTransPremium);
				
				activity.confirmButton = (Button) activity.findViewById(R.id.confirmButton);
				Button cancelButton = (Button) activity.findViewById(R.id.cancelButton);
				Button btnBack = (Button) activity.findViewById(R.id.phone_tab_navbar_left_button);
				
				
				btnBack.setOnClickListener(new BackClickListener2(this, list));

				// Both amount fields are cleared and made visible on every reply, so an amount
				// typed earlier does not survive a repeated reply.
				transDecimalNumber.setText("");
				transDecimalNumber.setVisibility(View.VISIBLE);
				transAmountInt.setText("");
				transAmountInt.setVisibility(View.VISIBLE);
				transDecimalNumber.setHint("00");
				KeyboardUtils.hideKeyboard(activity, list);

				// The account, term, maturity and interest-type pickers receive, as their last
				// four arguments, the decimal field, the integer field, the decimal-point label
				// and the currency view, in that order. The currency picker instead takes the
				// account view and the reply first, then the currency view, the decimal field, the
				// integer field and the label.
				transferOutAccount.setOnClickListener(new OutAccountPickListener(this, list,
						response, transferOutAccount, transDecimalNumber, transAmountInt, transDecimalPoint, transferOutCurrency));
				transferOutCurrency.setOnClickListener(new TransferCurrencyPickListener(this, list, transferOutAccount, response, transferOutCurrency, transDecimalNumber, transAmountInt, transDecimalPoint));
				transferInterestOpt.setOnClickListener(new PeriodPickListener(this, list, selectableIntrstOpt, transferInterestOpt, transDecimalNumber, transAmountInt, transDecimalPoint, transferOutCurrency));
				fdSign.setOnClickListener(new DueDatePickListener(this, list, selectableFdSigns, fdSign, transDecimalNumber, transAmountInt, transDecimalPoint, transferOutCurrency));
				activity.periodView.setOnClickListener(new InterestTypePickListener(this, list, transDecimalNumber, transAmountInt, transDecimalPoint, transferOutCurrency));
				synthesisTransDiscipleView.setOnClickListener(new ShowTelUrl1Listener(this, list));
				synthesisDepositRateView.setOnClickListener(new ShowDepositRateListener(this, list));
				synthesisTransPremiumView.setOnClickListener(new ShowTelUrl2Listener(this, list));

				activity.confirmButton.setClickable(true);
				activity.confirmButton.setEnabled(true);

				activity.confirmButton.setOnClickListener(new SubmitTransferListener(this, list, transferOutAccount, transferOutCurrency, transferInterestOpt, fdSign, transDecimalNumber, transAmountInt));

				cancelButton.setOnClickListener(new CancelClickListener2(this, list));
				
				activity.hideLoadingDialog();
				
				// onResumeSetup runs only when the update check is on, as on the other FX forms.
				if (AppConfig.getUpdateCheck()) {
					activity.onResumeSetup();
				}
				
				break;
			}
		}
	}

}
