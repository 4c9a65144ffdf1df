/*
 * Keeps the convert form in step with two radio groups: the convert-way group, with all or part,
 * and the continue-invest group. Each choice writes the matching code into the FI000503 and
 * FI000505 requests held in pageRedeemData and adjusts related views. Checks in any other group
 * are ignored.
 */
package com.drateto.android.bk.mobilebank.funds.redeem.convert;

import android.view.View;
import android.widget.RadioGroup;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.ViewUtils;

/**
 * <code>RedeemRadioListener</code> is the listener to the internal <code>FundsConvertActivity</code> and responds to changes of state in the radio
 * buttons of checked convert categories.
 */
class RedeemRadioListener implements RadioGroup.OnCheckedChangeListener {

    final FundsConvertActivity activity;

    RedeemRadioListener(FundsConvertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Dispatch is by group id, so one instance can serve both groups.
        switch (group.getId()) {
            case R.id.convet_way_group:
                switch (checkedId) {
                    case R.id.convert_to_all:
                        // For Small and ForwardSmall, converting all shows the continue-invest
                        // choice and hides the forced-continue text. Once and Forward leave these
                        // views as they are.
                        switch (this.activity.getRedeemType()) {
                            case ForwardSmall:
                                this.activity.continueInvestGroup.setVisibility(View.VISIBLE);
                                this.activity.forceContinueInvestText.setVisibility(View.GONE);
                                break;
                            case Small:
                                this.activity.continueInvestGroup.setVisibility(View.VISIBLE);
                                this.activity.forceContinueInvestText.setVisibility(View.GONE);
                                break;
                        }
                        // Both requests get the same redeemType, "1" for all and "2" for part,
                        // whatever the redeem type.
                        this.activity.pageRedeemData.requestFI000503.redeemType = "1";
                        this.activity.pageRedeemData.requestFI000505.redeemType = "1";
                        // The amount field is focused, its keyboard hidden, then unfocused and
                        // made unfocusable, so it cannot be edited while converting all.
                        // resetAmountField runs after that.
                        this.activity.convertToAmountInput.requestFocus();
                        ViewUtils.hideSoftInputForView(this.activity, this.activity.convertToAmountInput);
                        this.activity.convertToAmountInput.clearFocus();
                        this.activity.convertToAmountInput.setFocusable(false);
                        this.activity.convertToAmountInput.setFocusableInTouchMode(false);
                        this.activity.resetAmountField();

                        break;

                    case R.id.convert_to_part:
                        switch (this.activity.getRedeemType()) {
                            case ForwardSmall:
                                this.activity.continueInvestGroup.setVisibility(View.GONE);
                                this.activity.forceContinueInvestText.setVisibility(View.VISIBLE);
                                // Converting part forces continue-invest for Small and
                                // ForwardSmall: the choice group is hidden, the forced text is
                                // shown and the continue button is checked.
                                activity.continueInvestButton.setChecked(true);
                                break;
                            case Small:
                                this.activity.continueInvestGroup.setVisibility(View.GONE);
                                this.activity.forceContinueInvestText.setVisibility(View.VISIBLE);
                                activity.continueInvestButton.setChecked(true);
                                break;
                        }
                        this.activity.pageRedeemData.requestFI000503.redeemType = "2";
                        this.activity.pageRedeemData.requestFI000505.redeemType = "2";
                        // Part conversion calls resetAmountInput rather than resetAmountField.
                        this.activity.resetAmountInput();
                        break;
                }
                break;
            case R.id.continue_invest_chose_group:
                // isContinue is written only to the request of the current type: FI000503 for
                // Small and FI000505 for ForwardSmall. For Once and Forward, the choice changes no
                // request.
                if (this.activity.getRedeemType() == RedeemType.Small) {
                    switch (checkedId) {
                        case R.id.continue_invest:
                            this.activity.pageRedeemData.requestFI000503.isContinue = "Y";
                            break;
                        case R.id.not_continue_invest:
                            this.activity.pageRedeemData.requestFI000503.isContinue = "N";
                            break;
                    }
                } else if (this.activity.getRedeemType() == RedeemType.ForwardSmall) {
                    switch (checkedId) {
                        case R.id.continue_invest:
                            this.activity.pageRedeemData.requestFI000505.isContinue = "Y";
                            break;
                        case R.id.not_continue_invest:
                            this.activity.pageRedeemData.requestFI000505.isContinue = "N";
                            break;
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }
}
