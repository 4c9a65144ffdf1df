/*
 * Handles a choice in a dialog listing options for one card summary: any choice other than index 3
 * is inserted as text at index 1 of options, and ToTalCTCardBill then starts CTCardBillList with
 * those options and the card type of the summary at position.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * 選擇期別後開啟帳單明細之DialogListener
 *
 */
class ToTalCTCardBillDialogListener implements DialogInterface.OnClickListener{
	
	final ToTalCTCardBill bill;
	private final ArrayList options;
	private final int position;
	
	/**
	 * 初始化
	 * @param bill ToTalCTCardBill
	 */
	ToTalCTCardBillDialogListener(ToTalCTCardBill bill , ArrayList options , int position){
		this.bill = bill;
		this.options = options;
		this.position = position;
		
	}
	
	
	/**
	 * 選擇期別後開啟帳單明細
	 */
	@Override
	public void onClick(DialogInterface dialog, int which){
		if( which != 3 )
		{
			options.add(1,""+which);
			String cardType =  ((ToTalCTCardBill.CardBillSummary)bill.cardBillList.get(position)).cardType;
			bill.startNextActivity(CTCardBillList.class,options,cardType);
		}
	}
}
