/*
 * Index callback from a UiHelper selection. Only index 2 acts: it opens CommonAcctSetting with
 * NEED_SHOW_SECURITY set to false. Every other index does nothing.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.content.Intent;

import com.drateto.android.bk.mobilebank.hospital_insurance_helper.CommonAcctSetting;
import com.drateto.android.bk.tcb.ui.UiHelper;

class HospitalFunctionSelectListener implements UiHelper.IndexCallback {
	final HospitalFunction function;
	
	HospitalFunctionSelectListener(HospitalFunction owner) {
		this.function = owner;
	}
	
	@Override
	public void perform(int selectIndex) {
		Intent intent;
		switch (selectIndex) {
			case 2:
				// The Hospital and Insurance types start the same screen with the same extra. A
				// type not listed here starts nothing.
				switch (HospitalList.currentHospitalType) {
				case Hospital:
					intent = new Intent(this.function, CommonAcctSetting.class).putExtra("NEED_SHOW_SECURITY", false);
					this.function.startActivity(intent);
					break;
				case Insurance:
					intent = new Intent(this.function, CommonAcctSetting.class).putExtra("NEED_SHOW_SECURITY", false);
					this.function.startActivity(intent);
					break;
				}
				break;
		}
	}
}
