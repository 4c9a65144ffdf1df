/*
 * Index callback for the function list. Index 0 opens HospitalPaymentChecker and index 2 opens
 * OutAcctToMedicalFee; every other index opens nothing.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.content.Intent;

import com.drateto.android.bk.tcb.ui.UiHelper;

class NTUHFunctionSelectListener implements UiHelper.IndexCallback {
	final NTUHFunctionList navigationList;
	
	NTUHFunctionSelectListener(NTUHFunctionList navigationList) {
		this.navigationList = navigationList;
	}
	
	@Override
	public void perform(int selectIndex) {
		Intent intent;

		switch (selectIndex) {
			case 0:
				intent = new Intent(this.navigationList, HospitalPaymentChecker.class);
				this.navigationList.startActivity(intent);
				break;
			case 2:
				intent = new Intent(this.navigationList, OutAcctToMedicalFee.class);
				this.navigationList.startActivity(intent);
				break;
		}
	}
}
