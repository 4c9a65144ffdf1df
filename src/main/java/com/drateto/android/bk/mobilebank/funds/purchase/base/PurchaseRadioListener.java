/*
 * Keeps the purchase form consistent when a radio choice changes, switching on the radio group's
 * id. The currency group toggles checkMinAmount and the business-type controls, then resets the
 * form. The invest-way group sets isPeriodic and clears the periodic package. The business-type
 * group sets purchaseRequest.fundType. The target group sets selectfund and fetches data only when
 * it is not yet cached. Each group clears the fields that depend on it.
 */
package com.drateto.android.bk.mobilebank.funds.purchase.base;

import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;

import com.drateto.android.bk.mobilebank.base.RadioCheckedListener;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

class PurchaseRadioListener extends RadioCheckedListener {

    final PurchaseActivity purchaseActivity;

    PurchaseRadioListener(PurchaseActivity purchaseActivity, Activity activity) {
        super(activity);
        this.purchaseActivity = purchaseActivity;
    }

    @Override
    public void onOptionChanged(RadioGroup group, int checkedId) {
        switch (group.getId()) {
            case R.id.currency_group:
                // Foreign currency needs at least one foreign account. With none, the tw radio is
                // checked again and a notice is shown. Otherwise the business type is forced to
                // radio2, fund type F, and its group is replaced by the plain text view.
                switch (checkedId) {
                    case R.id.tw_currency:
                        purchaseActivity.checkMinAmount = true;
                        purchaseActivity.investCurrency.setText("NTD");
                        purchaseActivity.businessTypeText.setVisibility(View.GONE);
                        purchaseActivity.businessTypeGroup.setVisibility(View.VISIBLE);
                        break;
                    case R.id.foreign_currency:
                        if (purchaseActivity.foreignAccounts.size() == 0) {
                            purchaseActivity.twCurrency.setChecked(true);
                            purchaseActivity.investCurrency.setText("NTD");
                            DialogHelper.showAcknowledgeDialog(purchaseActivity, "請先臨櫃辦理約定「外幣轉出帳號」");
                        } else {
                            purchaseActivity.checkMinAmount = false;
                            purchaseActivity.businessTypeRadio2.setChecked(true);
                            purchaseActivity.businessTypeGroup.setVisibility(View.GONE);
                            purchaseActivity.businessTypeText.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                // resetForm runs after either currency branch, including the fallback to tw
                // currency.
                purchaseActivity.resetForm();
                break;
            case R.id.invest_way_group:
                switch (checkedId) {
                    case R.id.period_fixed_amount:
                        purchaseActivity.isPeriodic = false;
                        purchaseActivity.periodFloatContainer.setVisibility(View.GONE);
                        break;
                    case R.id.period_available_amount:
                        purchaseActivity.isPeriodic = true;
                        purchaseActivity.periodFloatContainer.setVisibility(View.VISIBLE);
                        break;
                }
                // The package only applies to the periodic-float way, so any chosen code and its
                // text are cleared on every switch.
                purchaseActivity.smallAmountOrderRequest.code = "";
                purchaseActivity.periodFloatSolution.setText("");
                break;

            case R.id.business_type_group:
                switch (checkedId) {
                    case R.id.business_type_radio1:
                        purchaseActivity.purchaseRequest.fundType = "C";
                        purchaseActivity.investCurrency.setText("NTD");
                        break;
                    case R.id.business_type_radio2:
                        purchaseActivity.purchaseRequest.fundType = "F";
                        // radio2 shows pendingFlag, the currency kept from the last foreign fund
                        // picked in ItemSelectListener; radio1 shows NTD.
                        purchaseActivity.investCurrency.setText(purchaseActivity.pendingFlag);
                        break;
                }
                // Fund, company, amount and date depend on the business type, so all four are
                // cleared.
                purchaseActivity.selectFundsTarget.setText("");
                purchaseActivity.selectFundsCompany.setText("");
                purchaseActivity.amountInput.setText("");
                purchaseActivity.spendDate.setText("");
                break;

            case R.id.funds_target_group:
                switch (checkedId) {
                    case R.id.good_select_target:
                        purchaseActivity.purchaseRequest.selectfund = "Y";
                        purchaseActivity.selectCompanyContainer.setVisibility(View.GONE);
                        // fundsByKey and companiesByKey hold lists under currentSelectionKey(). An
                        // inquiry with an empty key is sent only when the list for the chosen mode
                        // is missing.
                        if (purchaseActivity.fundsByKey.get(purchaseActivity.currentSelectionKey()) == null) {
                            purchaseActivity.showLoading();
                            purchaseActivity.sendInquiry("");
                        }
                        break;
                    case R.id.self_select_target:
                        purchaseActivity.purchaseRequest.selectfund = "N";
                        purchaseActivity.selectCompanyContainer.setVisibility(View.VISIBLE);
                        if (purchaseActivity.companiesByKey.get(purchaseActivity.currentSelectionKey()) == null) {
                            purchaseActivity.showLoading();
                            purchaseActivity.sendInquiry("");
                        }
                        break;
                }
                purchaseActivity.selectFundsTarget.setText("");
                purchaseActivity.selectFundsCompany.setText("");
                break;
        }
    }
}
