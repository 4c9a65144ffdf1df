/*
 * Click handler that runs the keyboard helper over the query's input fields and then finishes the
 * query activity.
 */
package com.drateto.android.bk.mobilebank.otherspayment.fueltax;

import android.view.View;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class ConfirmClickListener implements View.OnClickListener {
	
	final FuelTaxQuery query;
	
	ConfirmClickListener(FuelTaxQuery query){
		this.query = query;
	}

	@Override
    public void onClick(View v) {
        KeyboardUtils.bindAllFields(query, query.inputFields);
        query.finish();
    }
}
