/*
 * Insurance entry point that reuses HospitalBillingPay's billing payment screen unchanged, with no
 * overrides.
 */
package com.drateto.android.bk.mobilebank.insurance;

import com.drateto.android.bk.mobilebank.hospital.HospitalBillingPay;

public class InsuranceBillingPay extends HospitalBillingPay
{
}
