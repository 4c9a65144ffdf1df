/*
 * Reacts to the two radio groups of the add-agreed-account query screen by updating the owner's
 * bankKind or transferType and which fields are visible. The transfer-type group switches between
 * the own-bank and other-bank layouts. Both branches show the divider and the currency layout,
 * reset the fields and refresh the currency, but only own-bank enables the currency choice. The
 * currency group sets TW or Foreign and resets the fields.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;

import com.drateto.android.bk.mobilebank.base.RadioCheckedListener;
import com.drateto.android.bk.tcb.R;

/**
 * 其他服務 - 新增約定轉入帳號設定 - 事件接聽器
 * 
 * 
 */
class AddAgreeTransferAcctRadioListener extends RadioCheckedListener {
	
	final AddAgreeTransferAcctQuery query;
	
	AddAgreeTransferAcctRadioListener(AddAgreeTransferAcctQuery query, Activity activity) {
		super(activity);
		this.query = query;
	}

	@Override
	public void onOptionChanged(RadioGroup group, int checkedId) {
		
		switch(group.getId())
		{
			case R.id.tranfertype_group:
				switch(checkedId) {
				// 本行帳戶類型
				case R.id.tranfer_type_self:
					query.bankKind = AddAgreeTransferAcctQuery.TransferBankKind.TCB;
					query.dividerLine.setVisibility(View.VISIBLE);
					query.currencyLayout.setVisibility(View.VISIBLE);
					query.tcbBankText.setVisibility(View.VISIBLE);
					// Own-bank shows the own-bank code and the account selector and hides the
					// other-bank bank picker and the free-text account input.
					query.selectBankText.setVisibility(View.GONE);
					query.selectAccountText.setVisibility(View.VISIBLE);
					query.accountEdit.setVisibility(View.GONE);
					query.resetFields();
					query.refreshCurrency();
					query.setCurrencyEnabled(true);
					break;
					// 於他行/外行商業帳戶類型
				case R.id.tranfer_type_others:
					query.bankKind = AddAgreeTransferAcctQuery.TransferBankKind.Others;
					query.dividerLine.setVisibility(View.VISIBLE);
					query.currencyLayout.setVisibility(View.VISIBLE);
					// This branch leaves the visibility of tcbBankText and selectBankText
					// unchanged.
					query.selectAccountText.setVisibility(View.GONE);
					query.accountEdit.setVisibility(View.VISIBLE);
					query.resetFields();
					query.refreshCurrency();
					// Currency is disabled for other banks after refreshCurrency has run.
					query.setCurrencyEnabled(false);
					break;
	
				default:
					break;
				}
				break;
			case R.id.currency_group:
				switch(checkedId) {
				// 新台幣
				case R.id.tw_currency:
					query.transferType = AddAgreeTransferAcctQuery.TransferType.TW;
					// Changing currency resets the fields so no value entered under the other
					// currency is kept.
					query.resetFields();
					break;
					// 外幣
				case R.id.foreign_currency:
					query.transferType = AddAgreeTransferAcctQuery.TransferType.Foreign;
					query.resetFields();
					break;
				}
				break;
				
		}
	}
}
