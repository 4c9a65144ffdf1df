/*
 * Dispatches a tap on the other-payments list to the matching bill flow. The tapped position
 * becomes an OtherPayments.PaymentType, and each type either calls the owner's start with a
 * StarterHolder.BillType when AppConfig.getUpdateCheck() is on, or opens its own page class
 * through startPage when it is off. The bill type held by both the owner and the SslotpState
 * singleton is reset before each dispatch.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.ctcard.PersonalCTCardPayLogIn;
import com.drateto.android.bk.mobilebank.otherspayment.vibo.VIBOFeeInput;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;

class OtherPaymentsItemClickListener implements AdapterView.OnItemClickListener {

    final OtherPayments owner;

    OtherPaymentsItemClickListener(OtherPayments payments) {
        this.owner = payments;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        // Both copies are reset to Null before the switch, so a tap that reaches the default
        // branch leaves no earlier bill type set in either place.
        this.owner.currentBillAction = StarterHolder.BillType.Null;
        SslotpState.getInstance().setBillType(StarterHolder.BillType.Null);
        // Each case returns right after its one start or startPage call, so only one flow begins
        // per tap and no case falls through into the next.
        switch (OtherPayments.PaymentType.fromIndex(position)) {
            case TaxPayInfo:
                // The update check is read again on every tap, so the route taken can change
                // between taps without rebuilding the listener.
                if (AppConfig.getUpdateCheck()) {
                    this.owner.start(this.owner, StarterHolder.BillType.Fee);
                    return;
                } else {
                    this.owner.startPage(TaxPayInfo.class);
                    return;
                }
            case ElectricityFee:
                if (AppConfig.getUpdateCheck()) {
                    this.owner.start(this.owner, StarterHolder.BillType.TaiPower);
                    return;
                } else {
                    this.owner.startPage(ElectricityFee.class);
                    return;
                }
            case WaterFee:
                if (AppConfig.getUpdateCheck()) {
                    this.owner.start(this.owner, StarterHolder.BillType.TaiwanWater);
                    return;
                } else {
                    this.owner.startPage(WaterFee.class);
                    return;
                }
            case TaipeiWaterFee:
                if (AppConfig.getUpdateCheck()) {
                    this.owner.start(this.owner, StarterHolder.BillType.TaipeiWater);
                    return;
                } else {
                    this.owner.startPage(TaipeiWaterFee.class);
                    return;
                }
            case HinetFeeLogin:
                if (AppConfig.getUpdateCheck()) {
                    this.owner.start(this.owner, StarterHolder.BillType.Cht);
                    return;
                } else {
                    this.owner.startPage(HinetFeeLogin.class);
                    return;
                }
            case VIBOFeeInput:
                if (AppConfig.getUpdateCheck()) {
                    this.owner.start(this.owner, StarterHolder.BillType.Vibo);
                    return;
                } else {
                    this.owner.startPage(VIBOFeeInput.class);
                    return;
                }
            // Fuel tax differs when the update check is off: instead of a page class, the owner's
            // buildFuelTaxIntent supplies an Intent, and a null Intent means the tap does nothing.
            case FuelTax:
                if (AppConfig.getUpdateCheck()) {
                    this.owner.start(this.owner, StarterHolder.BillType.FeulTax);
                    return;
                }
                Intent callFuelInstruction = this.owner.buildFuelTaxIntent();
                if (callFuelInstruction != null) {
                    this.owner.startActivity(callFuelInstruction);
                    return;
                }
                return;
            // With the update check off this type opens eBillWebActivity, the only startPage call
            // whose class name differs from its enum constant.
            case EBill:
                if (AppConfig.getUpdateCheck()) {
                    this.owner.start(this.owner, StarterHolder.BillType.EBill);
                    return;
                } else {
                    this.owner.startPage(eBillWebActivity.class);
                    return;
                }
            case HealthInsurance:
                if (AppConfig.getUpdateCheck()) {
                    this.owner.start(this.owner, StarterHolder.BillType.Health);
                    return;
                } else {
                    this.owner.startPage(HealthInsurance.class);
                    return;
                }
            case LaborInsurance:
                if (AppConfig.getUpdateCheck()) {
                    this.owner.start(this.owner, StarterHolder.BillType.Labor);
                    return;
                } else {
                    this.owner.startPage(LaborInsurance.class);
                    return;
                }
            case TuitionLogin:
                if (AppConfig.getUpdateCheck()) {
                    this.owner.start(this.owner, StarterHolder.BillType.Tuition);
                    return;
                } else {
                    this.owner.startPage(TuitionLogin.class);
                    return;
                }
            case NationalAnnuity:
                if (AppConfig.getUpdateCheck()) {
                    this.owner.start(this.owner, StarterHolder.BillType.National);
                    return;
                } else {
                    this.owner.startPage(NationalAnnuity.class);
                    return;
                }
            // PersonalCTCardPayLogIn and VIBOFeeInput come from the imports above rather than this
            // package.
            case PersonalCTCardPayLogIn:
                if (AppConfig.getUpdateCheck()) {
                    this.owner.start(this.owner, StarterHolder.BillType.TcbCCCard);
                    return;
                } else {
                    this.owner.startPage(PersonalCTCardPayLogIn.class);
                    return;
                }
            // Any PaymentType without a case ends the tap after the reset above.
            default:
                return;
        }
    }
}
