/*
 * Click handler that passes the host's activity and its field array to
 * KeyboardUtils.bindAllFields, then finishes the activity; the constructor keeps the array by
 * reference and does not copy it.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class ClearFieldsAndFinishListener implements View.OnClickListener {
	private final EditText[] fields;
	
	final ForeignDepositHost owner;
	
    ClearFieldsAndFinishListener(ForeignDepositHost owner, EditText fields[]) {
        this.owner = owner;
        this.fields = fields;
    }
	@Override
	public void onClick(View view) {
		KeyboardUtils.bindAllFields(owner.transfer,fields);
		owner.transfer.finish();
	}
}
