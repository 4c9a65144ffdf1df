/*
 * Handles each click on the purchase screen, switching on the clicked view's id. Picker views open
 * a list dialog built from the activity's lists and pass the view id to createClickListener, so
 * the pick is applied per view; when the list is empty or an earlier choice is missing, a notice
 * is shown instead. Confirm, cancel and the back button defer to the activity, and link views open
 * WebIntroduce. The company and target pickers may start an inquiry and set a pending flag instead
 * of listing at once. Business type must precede fund target, trust account must precede sales
 * person, and both accounts must precede introducer.
 */
package com.drateto.android.bk.mobilebank.funds.purchase.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.WebIntroduce;
import com.drateto.android.bk.mobilebank.funds.purchase.FundsSmallAmountPeriodSetting;
import com.drateto.android.bk.mobilebank.funds.purchase.FundsSmallAmountPeriodSetting2;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.navigation.ActivityLauncher;

class PurchaseButtonClickListener extends ViewClickListener {

    final PurchaseActivity purchaseActivity;

    PurchaseButtonClickListener(PurchaseActivity purchaseActivity, Context context) {
        super(context);
        this.purchaseActivity = purchaseActivity;
    }

    @Override
    protected boolean onViewClicked(View source) {
        switch (source.getId()) {
            case R.id.cancel:
                playFadeAnimation(source);
                purchaseActivity.showCancelConfirm();
                break;
            case R.id.confirm:
                playFadeAnimation(source);
                // Submission and its checks live in the activity; this only triggers them after
                // the fade.
                purchaseActivity.validateAndSubmit();
                break;
            case R.id.amount_account:
                // The list follows the currency radio. twAccounts rows are made through
                // toCodeArray and setAdapterData, and foreign ones use the FrgnOutAcnt adapter.
                // Row order must match the list ItemSelectListener indexes under the same radio.
                // With neither radio checked, nothing opens.
                if (purchaseActivity.twCurrency.isChecked()) {
                    if (purchaseActivity.twAccounts.size() > 0) {
                        DialogHelper.showListDialog(purchaseActivity,
                                purchaseActivity.setAdapterData(purchaseActivity.toCodeArray(purchaseActivity.twAccounts)),
                                "請選擇台幣約定扣款帳號", purchaseActivity.createClickListener(source.getId()));
                    } else {
                        DialogHelper.showAcknowledgeDialog(purchaseActivity, "無台幣約定扣款帳號紀錄。");
                    }
                } else if (purchaseActivity.foreignCurrency.isChecked()) {
                    if (purchaseActivity.foreignAccounts.size() > 0) {
                        DialogHelper.showListDialog(purchaseActivity, purchaseActivity.getAdapter(PurchaseActivity.ListType.FrgnOutAcnt),
                                "請選外幣約定扣款帳號", purchaseActivity.createClickListener(source.getId()));
                    } else {
                        DialogHelper.showAcknowledgeDialog(purchaseActivity, "無外幣約定扣款帳號紀錄。");
                    }
                }
                break;
            case R.id.describe_link_icon:
                playFadeAnimation(source);
                // The icon and the text link open the same periodUrl page; only the icon plays the
                // fade.
                ActivityLauncher.startActivityWithString(purchaseActivity, WebIntroduce.class, purchaseActivity.periodUrl);
                break;
            case R.id.describe_link:
                ActivityLauncher.startActivityWithString(purchaseActivity, WebIntroduce.class, purchaseActivity.periodUrl);
                break;
            case R.id.credit_account:
                // An empty trustAccounts list shows a notice instead of an empty picker. The
                // picked row becomes trustAccountIndex, which the sales and introducer pickers
                // read.
                if (purchaseActivity.trustAccounts.size() > 0) {
                    DialogHelper.showListDialog(purchaseActivity, purchaseActivity.getAdapter(PurchaseActivity.ListType.TrustAcnt),
                            "請選擇信託帳號。", purchaseActivity.createClickListener(source.getId()));
                } else {
                    DialogHelper.showAcknowledgeDialog(purchaseActivity, "無理信託帳號紀錄。");
                }
                break;
            case R.id.sales_person:
                if (purchaseActivity.creditAccount.getText().toString().equals("")) {
                    DialogHelper.showAcknowledgeDialog(purchaseActivity, "請選擇「信託帳號」。");
                } else {
                    // trustAccountIndex is the trust account picked earlier, so this relies on a trust
                    // account having been chosen, which the empty check above enforces through the
                    // displayed text.
                    if (purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).salesNames != null) {
                        // Each row is the display name plus the first five characters of the sales
                        // code. This is the same text ItemSelectListener writes back for the
                        // picked row.
                        String[] dataArray = new String[purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).salesDisplay.length];
                        for (int i = 0; i < purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).salesDisplay.length; i++)
                            dataArray[i] = purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).salesDisplay[i] + "-" + purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).salesCodes[i].substring(0, 5);
                        DialogHelper.showListDialog(purchaseActivity, purchaseActivity.setAdapterData(dataArray),
                                "請選擇理財專員", purchaseActivity.createClickListener(source.getId()));
                    } else {
                        DialogHelper.showAcknowledgeDialog(purchaseActivity, "查無「理財專員」資料。");
                    }
                }
                break;
            case R.id.period_float_solution:
                if (purchaseActivity.packages.size() > 0) {
                    DialogHelper.showListDialog(purchaseActivity, purchaseActivity.getAdapter(PurchaseActivity.ListType.PkgList),
                            "請選擇定期不定額套餐。", purchaseActivity.createClickListener(source.getId()));
                } else {
                    DialogHelper.showAcknowledgeDialog(purchaseActivity, "無定期不定額套餐紀錄。");
                }
                break;
            case R.id.period_float_solution_link:
                playFadeAnimation(source);
                // The intro page link is read from the private TcbTelData preferences under
                // FUND04_URL.
                SharedPreferences sp = purchaseActivity.getSharedPreferences("TcbTelData", Activity.MODE_PRIVATE);
                String url = sp.getString("FUND04_URL", SessionInfo.getInstance().cardNo);
                ActivityLauncher.startActivityWithString(purchaseActivity, WebIntroduce.class, url);
                break;
            case R.id.select_funds_company:
                // No list opens here. A company inquiry with an empty key is sent, and
                // pendingFundSelect is set for the activity's reply handling.
                purchaseActivity.showLoading();
                purchaseActivity.sendInquiry("");
                purchaseActivity.pendingFundSelect = true;
                break;
            case R.id.select_funds_target:
                // A business type must be chosen first. In self-select mode, an empty fundItems
                // list means no company's funds are loaded, so the user is asked for a company.
                if (purchaseActivity.businessTypeRadio1.isChecked() || purchaseActivity.businessTypeRadio2.isChecked()) {
                    if (purchaseActivity.fundItems.size() == 0 && purchaseActivity.selfSelectTarget.isChecked()) {
                        DialogHelper.showAcknowledgeDialog(purchaseActivity, "請選擇或輸入「基金公司」");
                    } else {
                        // Good-target mode sends a fresh inquiry with an empty key and sets
                        // pendingCompanySelect instead of listing at once.
                        if (purchaseActivity.goodSelectTarget.isChecked()) {
                            purchaseActivity.showLoading();
                            purchaseActivity.sendInquiry("");
                            purchaseActivity.pendingCompanySelect = true;
                        } else {
                            if (purchaseActivity.selfSelectTarget.isChecked()) {
                                if (purchaseActivity.selectFundsCompany.getText().toString().equals("")) {
                                    DialogHelper.showAcknowledgeDialog(purchaseActivity, "請選擇或輸入「基金公司」");
                                    // This break leaves the outer switch, so no list opens while
                                    // the company field is empty.
                                    break;
                                }
                            }
                            DialogHelper.showListDialog(purchaseActivity, purchaseActivity.getAdapter(PurchaseActivity.ListType.FundTarget),
                                    "請選擇基金標的", purchaseActivity.createClickListener(source.getId()));
                        }
                    }
                } else {
                    DialogHelper.showAcknowledgeDialog(purchaseActivity, "請先選擇業務別:國內標的或國外標的");
                }
                break;
            case R.id.spend_amount_date:
                // ForwardAmount opens a date picker for spendDate, and SmallAmount opens a period
                // settings screen. Other purchase types do nothing here.
                switch (purchaseActivity.getPurchaseType()) {
                    case ForwardAmount:
                        purchaseActivity.showDatePicker(purchaseActivity.spendDate, "請選擇扣款日期");
                        break;
                    case SmallAmount:
                        String fundType = "";

                        // fundType is C for business type radio1, F for radio2, or empty when
                        // neither is checked. These are the same letters PurchaseRadioListener
                        // stores in purchaseRequest.fundType.
                        if (purchaseActivity.businessTypeRadio1.isChecked()) {
                            fundType = "C";
                        } else if (purchaseActivity.businessTypeRadio2.isChecked()) {
                            fundType = "F";
                        }
                        // AppConfig.getShowReload() picks the screen.
                        // FundsSmallAmountPeriodSetting2 also receives the current spendDate text,
                        // trimmed, under originalDaysKey, or an empty string when spendDate is
                        // null. The other screen gets only fundType.
                        if (AppConfig.getShowReload()) {

                            Intent intent = new Intent();
                            intent.setClass(purchaseActivity, FundsSmallAmountPeriodSetting2.class);
                            intent.putExtra("fundType", fundType);

                            String trim = "";
                            if (this.purchaseActivity.spendDate != null) {

                                if (this.purchaseActivity.spendDate.getText() != null
                                        && !"".equals(this.purchaseActivity.spendDate.getText())) {
                                    trim = this.purchaseActivity.spendDate.getText()
                                            .toString().trim();
                                }
                            }
                            intent.putExtra(FundsSmallAmountPeriodSetting2.originalDaysKey, trim);

                            purchaseActivity.startActivity(intent);
                        } else {
                            ActivityLauncher.startActivityWithString((Activity) purchaseActivity,
                                    FundsSmallAmountPeriodSetting.class, fundType);
                        }
                        break;
                }
                break;
            case R.id.introduce_person:
                // The introducer picker needs both a trust account and a deposit account shown,
                // checked in that order.
                if (purchaseActivity.creditAccount.getText().toString().equals("")) {
                    DialogHelper.showAcknowledgeDialog(purchaseActivity, "請先選擇「信託帳號」。");
                } else {
                    if (purchaseActivity.amountAccount.getText().toString().equals("")) {
                        DialogHelper.showAcknowledgeDialog(purchaseActivity, "請先選擇「約定扣款帳號」。");
                    } else {
                        if (purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).introNames != null) {
                            String[] dataArray = new String[purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).introDisplay.length];
                            // When cutting a code to five characters throws, for instance on a
                            // code shorter than five, the row falls back to the whole code, e.g.
                            // code 123 shows Name-123.
                            for (int i = 0; i < dataArray.length; i++)
                                try {
                                    dataArray[i] = purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).introDisplay[i] + "-" + purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).introCodes[i].substring(0, 5);
                                } catch (Exception e) {
                                    dataArray[i] = purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).introDisplay[i] + "-" + purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).introCodes[i];
                                }
                            DialogHelper.showListDialog(purchaseActivity, purchaseActivity.setAdapterData(dataArray),
                                    "請選擇轉介人員", purchaseActivity.createClickListener(source.getId()));
                        } else {
                            DialogHelper.showAcknowledgeDialog(purchaseActivity, "查無「轉介行員」資料。");
                        }
                    }
                }
                break;
            // The nav bar's left button asks the same cancel question as the cancel view, without
            // the fade.
            case R.id.phone_tab_navbar_left_button:
                purchaseActivity.showCancelConfirm();
                break;
        }
        // Returns true for every id, including ones with no case.
        return true;
    }
}
