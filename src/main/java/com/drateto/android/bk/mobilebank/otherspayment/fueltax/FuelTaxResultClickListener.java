/*
 * Click handler for the result screen: a click on the view with id fuel_tax_confirmButton finishes
 * the result activity, and clicks on any other id do nothing.
 */
package com.drateto.android.bk.mobilebank.otherspayment.fueltax;

import android.view.View;

import com.drateto.android.bk.tcb.R;

class FuelTaxResultClickListener implements View.OnClickListener {
	
	final FuelTaxResult result;
	
	FuelTaxResultClickListener(FuelTaxResult result){
		this.result = result;
	}

	@Override
	public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fuel_tax_confirmButton:
                result.finish();
                result.finish();
                result.finish();
                break;
        }
    }
}
