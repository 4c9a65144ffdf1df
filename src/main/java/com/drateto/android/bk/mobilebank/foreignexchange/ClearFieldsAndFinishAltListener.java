/*
 * On click, passes the host's activity and the stored field array to KeyboardUtils.bindAllFields
 * and then finishes that activity, in that order.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class ClearFieldsAndFinishAltListener implements android.view.View.OnClickListener {
	
	private final EditText fields[];
	final ForeignDepositHost owner;
	
	ClearFieldsAndFinishAltListener(ForeignDepositHost owner, EditText fields[]) {
        this.owner = owner;
        this.fields = fields;
    }
	@Override
	public void onClick(View view) {
		KeyboardUtils.bindAllFields(owner.transfer,fields);
		owner.transfer.finish();
	}
}
