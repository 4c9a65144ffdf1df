/*
 * Cross-bank medical-fee screen with the same layout and host setup as OutAcctToMedicalFee,
 * differing only in isFromList returning true.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.app.Activity;

import com.drateto.android.bk.tcb.R;

/**
 * 跨行爲繳醫療費
 */
public class OutAcctToMedicalFeeFromList extends ForeignDepositHost {
	
	// overrides ForeignDepositHost ============================================
	// event: 預設布局
	@Override
    protected void setupLayout() {
        setContentView(R.layout.out_acct_to_medical_fee);
        hostActivity = this;
        hostContext = this; 
    }

    @Override
    public boolean isFromList() {
        return true;
    }
    
    @Override
    protected Activity getActivity() {
        return this;
    }
}
