/*
 * Applies a row picked in a list dialog to the owning FundConvertPage. The view id given at
 * construction tells it which list the row index belongs to and which request fields to fill.
 * Picking an account or a fund writes the same values into both requestFI000507 and
 * requestFI000509, which keeps the two in step.
 */
package com.drateto.android.bk.mobilebank.funds.convert.apply;

import android.content.DialogInterface;

import com.drateto.android.bk.mobilebank.funds.RiskLevel;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.AmountFormatter;

class ChoiceDialogListener implements DialogInterface.OnClickListener {
	
	/**
	 * The view id of the field that opened the dialog. Any id other than the three cases makes
	 * onClick do nothing.
	 */
	private final int actionId;
	final FundConvertPage owner;
	
	ChoiceDialogListener(FundConvertPage fundConvertPage, int actionId) {
		this.owner = fundConvertPage;
		this.actionId = actionId;
	}

	@Override
	public void onClick(DialogInterface dialog, int choice) {
		switch (actionId) {
		case R.id.amount_account:
			// The choice is the tapped row's index, used directly as an index into trnsAcctList.
			owner.amountAccountText.setText(AmountFormatter
					.formatDateSeparated(owner.trnsAcctList.get(choice)));
			owner.pageConvertData.requestFI000507.payAcnt = owner.trnsAcctList.get(choice);
			owner.pageConvertData.requestFI000509.payAcnt = owner.trnsAcctList.get(choice);
			break;
		case R.id.fund_company:
			owner.fundCompanyText.setText(owner.companyItems.get(choice).value);
			// Picking a company fills no request fields; it shows loading and asks for that
			// company's fund list using the item's title, while the text field shows its value.
			owner.showLoading();
			owner.requestFundList(owner.companyItems
					.get(choice).title, "");
			break;
		case R.id.fund_target:
			// The label is built as code-name(amount): code F1, name X and amount 3 give
			// "F1-X(3)".
			owner.fundTargetText.setText(owner.fundItems.get(choice).fundCode + "-"
					+ owner.fundItems.get(choice).fundName + "("
					+ owner.fundItems.get(choice).amount + ")");
			owner.pageConvertData.requestFI000507.inFundCode = owner.fundItems
					.get(choice).fundCode;
			owner.pageConvertData.requestFI000509.inFundCode = owner.fundItems
					.get(choice).fundCode;
			owner.pageConvertData.requestFI000507.inFundName = owner.fundItems
					.get(choice).fundName;
			owner.pageConvertData.requestFI000509.inFundName = owner.fundItems
					.get(choice).fundName;
			owner.pageConvertData.hiIncome = owner.fundItems.get(choice).channel;
			owner.pageConvertData.ourFund = owner.fundItems.get(choice).status;
			// The item's amount field is what feeds the risk description, the risk level index and
			// riskLevelText.
			owner.fundRiskDescription = RiskLevel
					.describeCode(owner.fundItems.get(choice).amount);
			owner.fundRiskLevel = RiskLevel
					.levelIndex(owner.fundItems.get(choice).amount);
			owner.riskLevelText = owner.fundItems.get(choice).amount;
			// The currency comes from previewData, not from the chosen fund.
			owner.amountCurrencyText.setText(owner.previewData.iNCurrency);
			break;
		}
	}
}
