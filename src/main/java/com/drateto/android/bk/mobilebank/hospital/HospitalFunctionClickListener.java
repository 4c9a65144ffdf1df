/*
 * Forwards each click on the views it is attached to straight to HospitalFunction.handleClick,
 * passing the clicked view unchanged.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.view.View;

/**
 * Sub-function clicked
 */
class HospitalFunctionClickListener implements View.OnClickListener {
	final HospitalFunction function;
	HospitalFunctionClickListener(HospitalFunction owner) {
		this.function = owner;
	}
	
	@Override
	public void onClick(View v) {
		this.function.handleClick(v);
	}
}
