/*
 * Applies a choice made in one of the purchase screen's list dialogs. The view id given at
 * construction says which picker opened the dialog. `which` is the row index, read against the
 * same activity list, in the same currency or target mode, that PurchaseButtonClickListener used
 * to build that dialog. Each chosen value is written to the screen and to onceOrderRequest,
 * forwardOrderRequest and smallAmountOrderRequest alike, so whichever purchase type is submitted
 * carries it. Sales and introducer picks read trustAccountIndex, so a trust account must be chosen
 * first, and the dialog is dismissed after every pick.
 */
package com.drateto.android.bk.mobilebank.funds.purchase.base;

import android.content.DialogInterface;

import com.drateto.android.bk.mobilebank.funds.RiskLevel;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.AmountFormatter;

class ItemSelectListener implements DialogInterface.OnClickListener {

    final PurchaseActivity purchaseActivity;
    /**
     * Id of the view whose click opened the dialog. It picks the branch in onClick, and an id with
     * no case only dismisses the dialog.
     */
    private final int selectedViewId;

    ItemSelectListener(PurchaseActivity purchaseActivity, int selectedViewId) {
        this.purchaseActivity = purchaseActivity;
        this.selectedViewId = selectedViewId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.selectedViewId) {
            case R.id.credit_account:
                // Shows the chosen trust account's number and branch. It remembers the row index
                // for the sales and introducer pickers and copies the number into all three order
                // requests.
                purchaseActivity.creditAccount.setText("" + AmountFormatter.formatDateSeparated(purchaseActivity.trustAccounts.get(which).trustAccountNo));
                purchaseActivity.bankName.setText("" + purchaseActivity.trustAccounts.get(which).branchName);
                purchaseActivity.trustAccountIndex = which;

                purchaseActivity.onceOrderRequest.trustAcnt = purchaseActivity.trustAccounts.get(which).trustAccountNo;
                purchaseActivity.forwardOrderRequest.trustAcnt = purchaseActivity.trustAccounts.get(which).trustAccountNo;
                purchaseActivity.smallAmountOrderRequest.trustAcnt = purchaseActivity.trustAccounts.get(which).trustAccountNo;
                purchaseActivity.purchaseData.branchName = purchaseActivity.trustAccounts.get(which).branchName;

                // The sales and introducer lists belong to the trust account, so their shown names
                // are cleared when the account changes and must be picked again.
                purchaseActivity.salesPerson.setText("");
                purchaseActivity.introducePerson.setText("");
                break;
            case R.id.amount_account:
                // The currency radio decides which list `which` indexes. twAccounts holds the
                // account strings themselves, while foreignAccounts holds records whose accountNo
                // is used. With neither radio checked, nothing is set.
                if (purchaseActivity.twCurrency.isChecked()) {
                    purchaseActivity.amountAccount.setText(
                            AmountFormatter.formatDateSeparated(purchaseActivity.twAccounts.get(which)));
                    purchaseActivity.onceOrderRequest.payAcnt = purchaseActivity.twAccounts.get(which);
                    purchaseActivity.forwardOrderRequest.payAcnt = purchaseActivity.twAccounts.get(which);
                    purchaseActivity.smallAmountOrderRequest.payAcnt = purchaseActivity.twAccounts.get(which);
                } else if (purchaseActivity.foreignCurrency.isChecked()) {
                    purchaseActivity.amountAccount.setText(
                            AmountFormatter.formatDateSeparated(purchaseActivity.foreignAccounts.get(which).accountNo));
                    purchaseActivity.onceOrderRequest.payAcnt = purchaseActivity.foreignAccounts.get(which).accountNo;
                    purchaseActivity.forwardOrderRequest.payAcnt = purchaseActivity.foreignAccounts.get(which).accountNo;
                    purchaseActivity.smallAmountOrderRequest.payAcnt = purchaseActivity.foreignAccounts.get(which).accountNo;
                }
                break;
            case R.id.sales_person:
                // salesDisplay and salesCodes are read by the same index, and only when the trust
                // account has salesNames. The label is the display name plus the first five
                // characters of the code, e.g. code 1234567 gives Name-12345, matching the list
                // rows. The requests get the full code.
                if (purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).salesNames != null) {
                    purchaseActivity.salesPerson.setText(purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).salesDisplay[which] + "-" + purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).salesCodes[which].substring(0, 5));
                    purchaseActivity.onceOrderRequest.salesId = purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).salesCodes[which];
                    purchaseActivity.onceOrderRequest.salesName = purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).salesDisplay[which];

                    purchaseActivity.forwardOrderRequest.salesId = purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).salesCodes[which];
                    purchaseActivity.forwardOrderRequest.salesName = purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).salesDisplay[which];

                    purchaseActivity.smallAmountOrderRequest.salesId = purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).salesCodes[which];
                    purchaseActivity.smallAmountOrderRequest.salesName = purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).salesDisplay[which];
                }
                break;
            case R.id.period_float_solution:
                // Only the small-amount request receives the package code. The shown text is
                // code-name.
                purchaseActivity.smallAmountOrderRequest.code = purchaseActivity.packages.get(which).packageCode;
                purchaseActivity.periodFloatSolution.setText(purchaseActivity.packages.get(which).packageCode + "-" + purchaseActivity.packages.get(which).packageName);
                break;
            case R.id.introduce_person:
                // Same pattern as the sales branch: it is guarded by introNames, the label uses
                // the first five characters of introCodes[which], and the requests get the full
                // code and the display name.
                if (purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).introNames != null) {
                    purchaseActivity.introducePerson.setText(purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).introDisplay[which] + "-" + purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).introCodes[which].substring(0, 5));
                    purchaseActivity.onceOrderRequest.introId = purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).introCodes[which];
                    purchaseActivity.onceOrderRequest.introName = purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).introDisplay[which];

                    purchaseActivity.forwardOrderRequest.introId = purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).introCodes[which];
                    purchaseActivity.forwardOrderRequest.introName = purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).introDisplay[which];

                    purchaseActivity.smallAmountOrderRequest.introId = purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).introCodes[which];
                    purchaseActivity.smallAmountOrderRequest.introName = purchaseActivity.trustAccounts.get(purchaseActivity.trustAccountIndex).introDisplay[which];
                }
                break;
            case R.id.select_funds_company:
                // The list is closed and loading shown before a new inquiry keyed by the company's
                // title is sent. The company's value, not its title, is what the field shows.
                dialog.dismiss();
                purchaseActivity.showLoading();
                purchaseActivity.selectFundsCompany.setText(purchaseActivity.companiesByKey.get(purchaseActivity.currentSelectionKey()).get(which).value);
                // hiIncome and ourFund come from a chosen fund, so they are emptied when the
                // company changes. The fund pick below sets them again.
                purchaseActivity.purchaseData.hiIncome = "";
                purchaseActivity.purchaseData.ourFund = "";

                purchaseActivity.sendInquiry(purchaseActivity.companiesByKey.get(purchaseActivity.currentSelectionKey()).get(which).title);
                break;
            case R.id.select_funds_target:
                // In good-target mode, rows come from fundsByKey under currentSelectionKey();
                // otherwise they come from fundItems. The row's amount field is treated as the
                // risk grade. It is fed to RiskLevel for dateText and clientRiskLevel and shown in
                // parentheses, e.g. code F01 named Alpha with grade G shows F01-Alpha(G).
                if (purchaseActivity.goodSelectTarget.isChecked()) {//好標的
                    purchaseActivity.riskGradeText = purchaseActivity.fundsByKey.get(purchaseActivity.currentSelectionKey()).get(which).amount;
                    purchaseActivity.dateText = RiskLevel.describeCode(purchaseActivity.riskGradeText);
                    purchaseActivity.clientRiskLevel = RiskLevel.levelIndex(purchaseActivity.riskGradeText);
                    purchaseActivity.selectFundsTarget.setText(purchaseActivity.fundsByKey.get(purchaseActivity.currentSelectionKey()).get(which).fundCode + "-" + purchaseActivity.fundsByKey.get(purchaseActivity.currentSelectionKey()).get(which).fundName + "(" + purchaseActivity.fundsByKey.get(purchaseActivity.currentSelectionKey()).get(which).amount + ")");

                    // Only this branch saves the fund code in pendingText.
                    purchaseActivity.pendingText = purchaseActivity.fundsByKey.get(purchaseActivity.currentSelectionKey()).get(which).fundCode;
                    // With twCurrency checked, the currency shows NTD. With foreignCurrency
                    // checked, the row's date field is taken as the currency and kept in
                    // pendingFlag, which PurchaseRadioListener shows again when business type
                    // radio2 is picked.
                    if (purchaseActivity.twCurrency.isChecked())
                        purchaseActivity.investCurrency.setText("NTD");
                    else if (purchaseActivity.foreignCurrency.isChecked()) {
                        purchaseActivity.pendingFlag = purchaseActivity.fundsByKey.get(purchaseActivity.currentSelectionKey()).get(which).date;
                        purchaseActivity.investCurrency.setText(purchaseActivity.pendingFlag);
                    }
                    // Fund code and name go to all three order requests. The row's channel and
                    // status are stored as hiIncome and ourFund on purchaseData.
                    purchaseActivity.onceOrderRequest.fundCode = purchaseActivity.fundsByKey.get(purchaseActivity.currentSelectionKey()).get(which).fundCode;
                    purchaseActivity.forwardOrderRequest.fundCode = purchaseActivity.fundsByKey.get(purchaseActivity.currentSelectionKey()).get(which).fundCode;
                    purchaseActivity.smallAmountOrderRequest.fundCode = purchaseActivity.fundsByKey.get(purchaseActivity.currentSelectionKey()).get(which).fundCode;
                    purchaseActivity.onceOrderRequest.fundName = purchaseActivity.fundsByKey.get(purchaseActivity.currentSelectionKey()).get(which).fundName;
                    purchaseActivity.forwardOrderRequest.fundName = purchaseActivity.fundsByKey.get(purchaseActivity.currentSelectionKey()).get(which).fundName;
                    purchaseActivity.smallAmountOrderRequest.fundName = purchaseActivity.fundsByKey.get(purchaseActivity.currentSelectionKey()).get(which).fundName;
                    purchaseActivity.purchaseData.hiIncome = purchaseActivity.fundsByKey.get(purchaseActivity.currentSelectionKey()).get(which).channel;
                    purchaseActivity.purchaseData.ourFund = purchaseActivity.fundsByKey.get(purchaseActivity.currentSelectionKey()).get(which).status;

                } else {
                    // Same steps as the branch above, applied to fundItems, without setting
                    // pendingText.
                    String riskGrade = purchaseActivity.fundItems.get(which).amount;
                    purchaseActivity.dateText = RiskLevel.describeCode(riskGrade);
                    purchaseActivity.clientRiskLevel = RiskLevel.levelIndex(riskGrade);
                    purchaseActivity.selectFundsTarget.setText(purchaseActivity.fundItems.get(which).fundCode + "-" + purchaseActivity.fundItems.get(which).fundName + "(" + purchaseActivity.fundItems.get(which).amount + ")");

                    if (purchaseActivity.twCurrency.isChecked())
                        purchaseActivity.investCurrency.setText("NTD");
                    else if (purchaseActivity.foreignCurrency.isChecked()) {
                        purchaseActivity.pendingFlag = purchaseActivity.fundItems.get(which).date;
                        purchaseActivity.investCurrency.setText(purchaseActivity.pendingFlag);
                    }
                    purchaseActivity.onceOrderRequest.fundCode = purchaseActivity.fundItems.get(which).fundCode;
                    purchaseActivity.forwardOrderRequest.fundCode = purchaseActivity.fundItems.get(which).fundCode;
                    purchaseActivity.smallAmountOrderRequest.fundCode = purchaseActivity.fundItems.get(which).fundCode;
                    purchaseActivity.onceOrderRequest.fundName = purchaseActivity.fundItems.get(which).fundName;
                    purchaseActivity.forwardOrderRequest.fundName = purchaseActivity.fundItems.get(which).fundName;
                    purchaseActivity.smallAmountOrderRequest.fundName = purchaseActivity.fundItems.get(which).fundName;
                    purchaseActivity.purchaseData.hiIncome = purchaseActivity.fundItems.get(which).channel;
                    purchaseActivity.purchaseData.ourFund = purchaseActivity.fundItems.get(which).status;
                }
                // Once a fund is chosen, the amount field is made focusable by key and by touch.
                purchaseActivity.amountInput.setFocusable(true);
                purchaseActivity.amountInput.setFocusableInTouchMode(true);
                break;
        }
        // Runs after every branch, including ids with no case. In the company branch the dialog
        // was already dismissed above.
        dialog.dismiss();
    }
}
