/*
 * Click handler for the transfer-currency field. It refuses to open until an account is chosen and
 * does nothing when the chosen account has no currencies. Otherwise it opens the selection dialog
 * in mode 1 with that account's currency list, aimed at currencyView.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.object.F5000101;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class TransferCurrencyPickListener implements View.OnClickListener {
	
	final SynthesisCurrentAcctHandler handler;
	private final EditText[] list;
	private final TextView accountView;
	private final F5000101 info;
	private final TextView currencyView;
	private final EditText integerField;
	private final EditText decimalField;
	private final TextView labelView;
	
	TransferCurrencyPickListener(SynthesisCurrentAcctHandler thiz,
			EditText[] list,
			TextView tv,
			F5000101 info,
			TextView currencyView,
			EditText integerField,
			EditText decimalField,
			TextView labelView) {
		handler = thiz;
		this.list = list;
		accountView = tv;
		this.info = info;
		this.currencyView = currencyView;
		this.integerField = integerField;
		this.decimalField = decimalField;
		this.labelView = labelView;
	}
	
	@Override
	public void onClick(View v) {
		KeyboardUtils.hideKeyboard(handler.activity, list);
		
		// An empty account view means no account has been picked yet, so only an error dialog
		// appears and no list is offered.
		if(accountView.getText().toString().equals("")) {
			DialogHelper.showDefaultMessageDialog(handler.activity, "錯誤操作", "請先選擇轉出帳號，轉存幣別因轉出帳號的不同，有不同的設定。");
		} else if (info.getTrnsOutCurr(handler.activity.selectedAccountIndex)== null || 
				info.getTrnsOutCurr(handler.activity.selectedAccountIndex).length <= 0) { 
			// A null or empty list ends the click silently, without a dialog. This check always
			// uses selectedAccountIndex, even when the list below comes from outCurrencyIndex.
			return; 
		} else {
			
			// The accountSelected flag decides whether the currency list is taken from
			// selectedAccountIndex or from outCurrencyIndex.
			if (handler.activity.accountSelected)
				handler.activity.showSelectionDialog("請選擇轉存幣別", 1, info.getTrnsOutCurr(handler.activity.selectedAccountIndex), currencyView, integerField, decimalField, labelView, currencyView);
			else
				handler.activity.showSelectionDialog("請選擇轉存幣別", 1, info.getTrnsOutCurr(handler.activity.outCurrencyIndex), currencyView, integerField, decimalField, labelView, currencyView);
		}
	}
}
