/*
 * Validates the transfer form when confirm is pressed and, once every check passes, sends an
 * F6000302 request. The button is turned off first, and the form's texts are copied onto the
 * activity. The checks then run in a fixed order, and the first one that fails turns the button
 * back on and shows an error dialog. TransferResponseHandler later copies the values left on the
 * activity into the summary item.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.F6000302;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.tcb.ui.UiHelper;

class SubmitTransferListener implements View.OnClickListener {
	
	final SynthesisCurrentAcctHandler handler;
	private final EditText[] list;
	private final TextView transferOutAccount;
	private final TextView transferOutCurrency;
	private final TextView transferInterestOpt;
	private final TextView fdSign;
	private final EditText transDecimalNumber;
	private final EditText transAmountInt;
	
	SubmitTransferListener(SynthesisCurrentAcctHandler thiz,
			EditText[] list,
			TextView transferOutAccount,
			TextView transferOutCurrency,
			TextView transferInterestOpt,
			TextView fdSign,
			EditText transDecimalNumber,
			EditText transAmountInt) {
		handler = thiz;
		this.list = list;
		this.transferOutAccount = transferOutAccount;
		this.transferOutCurrency = transferOutCurrency;
		this.transferInterestOpt = transferInterestOpt;
		this.fdSign = fdSign;
		this.transDecimalNumber = transDecimalNumber;
		this.transAmountInt = transAmountInt;
	}
	
	@Override
	public void onClick(View v) {
		KeyboardUtils.hideKeyboard(handler.activity, list);

		// Turning the button off stops a second tap from sending another request. Each failing
		// branch below must turn it back on, or the form stays locked.
		handler.activity.confirmButton.setClickable(false);
		handler.activity.confirmButton.setEnabled(false);

		// Dashes are removed, so 12-345 is stored as 12345. An empty view leaves an empty string
		// for the first check to catch.
		handler.activity.accountNo = this.transferOutAccount.getText().toString().replace("-", "");
		String currency = this.transferOutCurrency.getText().toString();
		String interestOption = this.transferInterestOpt.getText().toString();
		// activity.currency holds the maturity-arrangement text from fdSign, and activity.dueDate
		// holds the interest-type text from periodView. The picked currency stays in the local
		// variable.
		handler.activity.currency = this.fdSign.getText().toString();
		handler.activity.dueDate = handler.activity.periodView.getText().toString();
		
		// The decimal part is added only when its field is visible and not empty. For example,
		// 1500 and 25 give 1500.25, 1500 with an empty decimal gives 1500, and an empty integer
		// with 25 gives .25.
		if(transDecimalNumber.getVisibility() == View.VISIBLE && !transDecimalNumber.getText().toString().equals("")) {
			
			handler.activity.amount = transAmountInt.getText().toString() + "." +
					transDecimalNumber.getText().toString();
		} else {
			
			handler.activity.amount = transAmountInt.getText().toString();
		}

		if (handler.activity.accountNo.equals("")) {
			
			handler.activity.confirmButton.setClickable(true);
			handler.activity.confirmButton.setEnabled(true);
			
			DialogHelper.showDefaultMessageDialog(handler.activity, "輸入錯誤", "請選擇綜存帳號");
		} else if (currency.equals("")) {
			
			handler.activity.confirmButton.setClickable(true);
			handler.activity.confirmButton.setEnabled(true);
			
			DialogHelper.showDefaultMessageDialog(handler.activity, "輸入錯誤", "請選擇轉存幣別");
		} else if (interestOption.equals("")) {
			
			handler.activity.confirmButton.setClickable(true);
			handler.activity.confirmButton.setEnabled(true);
			
			DialogHelper.showDefaultMessageDialog(handler.activity, "輸入錯誤", "請選擇轉存期別");
		} else if (handler.activity.currency.equals("")) {
			
			handler.activity.confirmButton.setClickable(true);
			handler.activity.confirmButton.setEnabled(true);
			
			DialogHelper.showDefaultMessageDialog(handler.activity, "輸入錯誤", "請選擇到期約定事項");
		} else if (handler.activity.dueDate.equals("")) {
			
			handler.activity.confirmButton.setClickable(true);
			handler.activity.confirmButton.setEnabled(true);
			
			DialogHelper.showDefaultMessageDialog(handler.activity, "輸入錯誤", "請選擇計息方式");
		} else if (handler.activity.amount.equals("")) {
			
			handler.activity.confirmButton.setClickable(true);
			handler.activity.confirmButton.setEnabled(true);
			
			DialogHelper.showDefaultMessageDialog(handler.activity, "輸入錯誤", "請輸入轉存金額");
		} else if (handler.activity.amount.startsWith("0")) {
			
			// Any amount beginning with 0 lands here, so 0.5 and 05 are both refused.
			handler.activity.confirmButton.setClickable(true);
			handler.activity.confirmButton.setEnabled(true);
			
			DialogHelper.showDefaultMessageDialog(handler.activity, "輸入錯誤", "轉存金額第一位數不可為0或非數字。");
		} else if ( currency.equalsIgnoreCase("JPY") && !UiHelper.isAllDigits(handler.activity.amount)){
			
			// For JPY, compared without regard to case, the amount must be digits only, so 1500.25
			// stops here while 1500 goes on.
			handler.activity.confirmButton.setClickable(true);
			handler.activity.confirmButton.setEnabled(true);
			
			DialogHelper.showDefaultMessageDialog(handler.activity, "輸入錯誤", "此計價幣別(" + currency + ")之交易金額僅提供整數交易(不可具有小數位)" );
			
		} else if ( !UiHelper.isValidDecimal(handler.activity.amount)){
			
			handler.activity.confirmButton.setClickable(true);
			handler.activity.confirmButton.setEnabled(true);
			
			DialogHelper.showDefaultMessageDialog(handler.activity, "輸入錯誤", "此計價幣別(" + currency + ")之交易金額，僅可輸入數字及二位小數位" );
			
		} else if (handler.activity.amountMap != null && !handler.activity.amount.equals("") && !currency.equals("") && null != handler.activity.amountMap.get(currency) && Double.parseDouble(handler.activity.amount) < (Double) handler.activity.amountMap.get(currency) ) {
			
			// The minimum applies only when amountMap exists and has an entry for this currency.
			// With a limit of 1000.0, 999.99 is refused and 1000 passes.
			handler.activity.confirmButton.setClickable(true);
			handler.activity.confirmButton.setEnabled(true);

			DialogHelper.showDefaultMessageDialog(handler.activity, "輸入錯誤", "您所選取之幣別(" + currency + ") : 轉存之金額不得低於" + AmountFormatter.formatCurrency((Double) handler.activity.amountMap.get(currency)));
		} else {
			
			handler.activity.showLoadingDialog();

			// Only the currency and the term code from periodToCode go into the request. The
			// account, the amount and the other texts wait on the activity for the reply.
			F6000302 request = new F6000302();
			request.currency = currency;
			request.transfrTimes = handler.activity.periodToCode(interestOption);

			// The button stays off until the reply (or an error) arrives and turns it back on.
			SessionInfo.getInstance().sendTelegram(handler.activity, request);
		}
	}
}
