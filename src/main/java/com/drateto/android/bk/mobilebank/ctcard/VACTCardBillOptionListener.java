/*
 * Handles a period choice: indexes other than 3, the cancel entry, are inserted at slot 2 of the
 * number-and-type list before VACTCardDetailBill is opened with it.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.content.DialogInterface;

import java.util.ArrayList;

class VACTCardBillOptionListener implements DialogInterface.OnClickListener{
	
	final VACTCardBill bill;
	private final ArrayList options;
	
	
	VACTCardBillOptionListener(VACTCardBill bill , ArrayList options ){
		this.bill = bill;
		this.options = options;
		
	}
	
	
	
	@Override
	public void onClick(DialogInterface dialog, int which){
		if( which != 3 )
		{
			
			options.add(2,""+which);
			dialog.dismiss();
			bill.openActivity(VACTCardDetailBill.class, options);
		}
		
	}
}
