/*
 * Dispatches clicks on the multiple-conversion form to FundMultipleConvert. Cancel and the nav-bar
 * button ask for cancel confirmation, and confirm runs validation. The clear buttons empty slot
 * two or three, and the company and target fields open pickers keyed by view id. The account field
 * opens a list dialog of trnsAcctList, or a notice when that list is empty. The description links
 * open WebIntroduce with fund08Url or fund09Url.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.WebIntroduce;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

class MultipleConvertClickListener
	extends ViewClickListener {

	final FundMultipleConvert convert;

	MultipleConvertClickListener(FundMultipleConvert convert, Context context) {
		super(context);
		this.convert = convert;
	}

	@Override
	protected boolean onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.cancel:
			playFadeAnimation(view);
			convert.showCancelConfirm();
			break;
		case R.id.confirm:
			playFadeAnimation(view);
			convert.validateConvert();
			break;
		case R.id.clear_two:

			// Clearing a slot drops its entry from selectedRisks and blanks its amount, company
			// and target fields. It also empties that slot's inFundCode and inFundName in
			// requestFI000511, so a later request carries no fund for it.
			if (convert.selectedRisks.get(FundMultipleConvert.ConvertSlot.Two) != null) {
				convert.selectedRisks.remove(FundMultipleConvert.ConvertSlot.Two);
			}

			convert.convertTwoAmount.setText("");
			convert.fundTwoCompany.setText("");
			convert.fundTwoTarget.setText("");
			convert.pageConvertData.requestFI000511.inFundCode2 = "";
			convert.pageConvertData.requestFI000511.inFundName2 = "";
			break;
		case R.id.clear_third:

			if (convert.selectedRisks.get(FundMultipleConvert.ConvertSlot.Third) != null) {
				convert.selectedRisks.remove(FundMultipleConvert.ConvertSlot.Third);
			}

			convert.convertThirdAmount.setText("");
			convert.fundThirdCompany.setText("");
			convert.fundThirdTarget.setText("");
			convert.pageConvertData.requestFI000511.inFundCode3 = "";
			convert.pageConvertData.requestFI000511.inFundName3 = "";
			break;
		case R.id.amount_account:
			if (convert.trnsAcctList.size() > 0) {
				DialogHelper.showListDialog(convert, convert.getAdapter(FundMultipleConvert.ListType.TrnsAcct), "請選擇約定扣款帳號", convert.riskDialogListener(view.getId()));
			} else {
				DialogHelper.showAcknowledgeDialog(convert, "無約定扣款帳號。");
			}
			break;
		case R.id.fund_one_company:
		case R.id.fund_two_company:
		case R.id.fund_third_company:
			convert.pickCompany(view.getId());
			break;
		case R.id.fund_one_target:
		case R.id.fund_two_target:
		case R.id.fund_third_target:
			convert.pickTarget(view.getId());
			break;
		// The text and icon variants of each link open the same page; only the icon variants play
		// the fade animation.
		case R.id.describe_link:
			ActivityLauncher.startActivityWithString(convert, WebIntroduce.class, convert.fund08Url);
			break;
		case R.id.describe_link_icon:
			playFadeAnimation(view);
			ActivityLauncher.startActivityWithString(convert, WebIntroduce.class, convert.fund08Url);
			break;
		case R.id.convet_way_introduce_text:
			ActivityLauncher.startActivityWithString(convert, WebIntroduce.class, convert.fund09Url);
			break;
		case R.id.convet_way_introduce_link:
			playFadeAnimation(view);
			ActivityLauncher.startActivityWithString(convert, WebIntroduce.class, convert.fund09Url);
			break;
		case R.id.phone_tab_navbar_left_button:
			convert.showCancelConfirm();
			break;
		}
		
		// true is returned for every id, including ids that match no case.
		return true;
	}

}
