/*
 * Cross-bank medical-fee screen that keeps all ForeignDepositHost behaviour, only setting its
 * layout, registering itself as host activity and context, and reporting that it was not opened
 * from a list.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.app.Activity;

import com.drateto.android.bk.tcb.R;

/**
 * 跨行爲繳醫療費
 */
public class OutAcctToMedicalFee extends ForeignDepositHost {
    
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
        return false;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
