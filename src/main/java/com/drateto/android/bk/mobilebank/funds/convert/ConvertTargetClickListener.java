/*
 * Handles a choice in one of the conversion screen's picker dialogs, writing the chosen row into
 * both the visible field and the pending requestFI000511 on FundMultipleConvert. The view id given
 * at construction selects the picker, and the dialog's which index selects the row in the matching
 * list (trnsAcctList, fundItems or companyList). The three fund target slots share one rule: a
 * fund already chosen in another slot is refused with an acknowledge dialog. Picking a company
 * only starts a fund query and shows loading; the query's result is handled elsewhere.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import android.content.DialogInterface;

import com.drateto.android.bk.mobilebank.funds.RiskLevel;
import com.drateto.android.bk.mobilebank.funds.convert.FundMultipleConvert.ConvertSlot;
import com.drateto.android.bk.mobilebank.funds.purchase.model.PurchaseOption;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;

class ConvertTargetClickListener implements DialogInterface.OnClickListener {
	final FundMultipleConvert convert;
	/**
	 * id must be one of the picker view ids handled below; with any other id every click falls to
	 * the default case and does nothing.
	 */
	ConvertTargetClickListener(FundMultipleConvert convert, int id) { this.convert = convert; viewId = id; }
	private final int viewId;
	@Override
	public void onClick(DialogInterface dialog, int which) {
		PurchaseOption opt;
		switch(viewId)
		{
		case R.id.amount_account:
			// The field shows the account through formatDateSeparated, while the request receives
			// the unformatted list entry.
			convert.amountAccountText.setText(AmountFormatter.formatDateSeparated(convert.trnsAcctList.get(which)));
			convert.pageConvertData.requestFI000511.payAcnt = convert.trnsAcctList.get(which);
			break;
		case R.id.fund_one_target:
			// fundCodeOf must return non-null for slots Two and Third, because equals is called on
			// its result. Example: if slot Two already holds code A and row which also has code A,
			// the first test is false, so slot One keeps its old value and the warning dialog
			// opens instead.
			if(!convert.fundCodeOf(ConvertSlot.Two).equals(convert.fundItems.get(which).fundCode) && !convert.fundCodeOf(ConvertSlot.Third).equals(convert.fundItems.get(which).fundCode))
			{
				convert.fundOneTarget.setText(convert.fundItems.get(which).fundCode+ "-"+ convert.fundItems.get(which).fundName+ "("+ convert.fundItems.get(which).amount + ")");
				convert.convertOneCurrency.setText(convert.preview.iNCurrency);
				convert.pageConvertData.requestFI000511.inFundCode1 = convert.fundItems.get(which).fundCode;
				convert.pageConvertData.requestFI000511.inFundName1 = convert.fundItems.get(which).fundName;
				convert.hiIncomeOne = convert.fundItems.get(which).channel;
				convert.ourFundOne = convert.fundItems.get(which).status;
				// defaultUrl and unusedCount are single shared fields, so each slot's selection
				// overwrites them; buildSelectRisk below reads them straight away.
				convert.defaultUrl = RiskLevel.describeCode(convert.fundItems.get(which).amount);
				convert.unusedCount = RiskLevel.levelIndex(convert.fundItems.get(which).amount);
				
				// The risk record is stored under this slot's key, so picking slot One again puts
				// a new record under the same key.
				convert.selectedRisks.put(ConvertSlot.One,
						convert.buildSelectRisk(convert.unusedCount,
											    convert.fundItems.get(which).amount,
											    convert.defaultUrl,
											    convert.fundItems.get(which)));
			}
			else
			{
				DialogHelper.showAcknowledgeDialog(convert, "轉換標的請勿重覆。");
			}
			break;
		case R.id.fund_two_target:
			// Same duplicate rule as slot One, checked against slots One and Third.
			if(!convert.fundCodeOf(ConvertSlot.One).equals(convert.fundItems.get(which).fundCode) && !convert.fundCodeOf(ConvertSlot.Third).equals(convert.fundItems.get(which).fundCode))
			{
				convert.fundTwoTarget.setText(convert.fundItems.get(which).fundCode+ "-"+ convert.fundItems.get(which).fundName+ "("+ convert.fundItems.get(which).amount + ")");
				convert.convertTwoCurrency.setText(convert.preview.iNCurrency);
				convert.pageConvertData.requestFI000511.inFundCode2 = convert.fundItems.get(which).fundCode;
				convert.pageConvertData.requestFI000511.inFundName2 = convert.fundItems.get(which).fundName;
				convert.hiIncomeTwo = convert.fundItems.get(which).channel;
				convert.ourFundTwo = convert.fundItems.get(which).status;
				convert.defaultUrl = RiskLevel.describeCode(convert.fundItems.get(which).amount);
				convert.unusedCount = RiskLevel.levelIndex(convert.fundItems.get(which).amount);
				
				convert.selectedRisks.put(ConvertSlot.Two,
						convert.buildSelectRisk(convert.unusedCount,
											    convert.fundItems.get(which).amount,
											    convert.defaultUrl,
											    convert.fundItems.get(which)));
			}
			else
			{
				DialogHelper.showAcknowledgeDialog(convert, "轉換標的請勿重覆。");
			}
			break;
		case R.id.fund_third_target:
			// Same duplicate rule again, checked against slots One and Two.
			if(!convert.fundCodeOf(ConvertSlot.One).equals(convert.fundItems.get(which).fundCode) && !convert.fundCodeOf(ConvertSlot.Two).equals(convert.fundItems.get(which).fundCode))
			{
				convert.fundThirdTarget.setText(convert.fundItems.get(which).fundCode+ "-"+ convert.fundItems.get(which).fundName+ "("+ convert.fundItems.get(which).amount + ")");
				convert.convertThirdCurrency.setText(convert.preview.iNCurrency);
				convert.pageConvertData.requestFI000511.inFundCode3 = convert.fundItems.get(which).fundCode;
				convert.pageConvertData.requestFI000511.inFundName3 = convert.fundItems.get(which).fundName;
				convert.hiIncomeThird = convert.fundItems.get(which).channel;
				convert.ourFundThird = convert.fundItems.get(which).status;
				convert.defaultUrl = RiskLevel.describeCode(convert.fundItems.get(which).amount);
				convert.unusedCount = RiskLevel.levelIndex(convert.fundItems.get(which).amount);
				
				convert.selectedRisks.put(ConvertSlot.Third,
						convert.buildSelectRisk(convert.unusedCount,
											    convert.fundItems.get(which).amount,
											    convert.defaultUrl,
											    convert.fundItems.get(which)));
			}
			else
			{
				DialogHelper.showAcknowledgeDialog(convert, "轉換標的請勿重覆。");
			}
			break;
		// Company pickers set only the company label, show the loading indicator and query funds
		// for the row's title with an empty second argument; loading is not hidden in this
		// listener, and the fund target fields are not cleared here.
		case R.id.fund_one_company:
			opt = convert.companyList.get(which);
			convert.fundOneCompany.setText(opt.value);
			convert.showLoading();
			convert.queryFund(convert.companyList.get(which).title, "");
			break;
		case R.id.fund_two_company:
			opt = convert.companyList.get(which);
			convert.fundTwoCompany.setText(opt.value);
			convert.showLoading();
			convert.queryFund(convert.companyList.get(which).title, "");
			break;
		case R.id.fund_third_company:
			opt = convert.companyList.get(which);
			convert.fundThirdCompany.setText(opt.value);
			convert.showLoading();
			convert.queryFund(convert.companyList.get(which).title, "");
			break;
		default:
			break;
		}
	}
};
