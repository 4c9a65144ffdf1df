/*
 * Routes clicks on the fund conversion page to FundConvertPage actions: submitting, cancelling,
 * opening list pickers or a date picker, and opening intro web pages. The soft keyboard is hidden
 * for the amount input before any branch runs, and every click returns true.
 */
package com.drateto.android.bk.mobilebank.funds.convert.apply;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.WebIntroduce;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.ViewUtils;

class ConvertClickListener2 extends ViewClickListener {
	
	final FundConvertPage owner;

	ConvertClickListener2(FundConvertPage fundConvertPage, Context context) {
		super(context);
		this.owner = fundConvertPage;
	}

	@Override
	protected boolean onViewClicked(View v) {
        ViewUtils.hideSoftInputForView(owner, owner.amountInput);
		switch (v.getId()) {
		case R.id.confirm:
            // Only some branches play the fade animation; the nav-bar back button and the plain
            // text links skip it.
            playFadeAnimation(v);
            owner.validateAndSubmit();
			break;
		case R.id.cancel:
            playFadeAnimation(v);
            owner.showCancelConfirm();
			break;
		case R.id.phone_tab_navbar_left_button:
			owner.showCancelConfirm();
			break;
		case R.id.amount_account:
			if (owner.trnsAcctList.size() > 0) {
				DialogHelper.showListDialog(owner, owner
						.buildAdapter(FundConvertPage.ItemListKind.TrnsAcct),
						"請選擇約定扣款帳號", owner.createButtonListener(v.getId()));
			} else {
				// With no accounts, an acknowledge dialog is shown instead of an empty list.
				DialogHelper.showAcknowledgeDialog(owner, "無約定扣款帳號。");
			}
			break;
		case R.id.fund_company:
			if (owner.companyItems.size() > 0) {
				DialogHelper.showListDialog(owner,
						owner.buildAdapter(FundConvertPage.ItemListKind.FundCompany),
						"請選擇基金公司", owner.createButtonListener(v.getId()));
			} else {
				// While no companies are loaded, a click fetches the fund list with an empty
				// company and the preview's fund code instead of opening a dialog.
				owner.showLoading();
				owner.requestFundList(
						"", owner.previewData.fundCode);
			}
			break;
		case R.id.fund_target:
			// The fund target list is offered only once the company text is non-empty; until then,
			// an info dialog asks for a company first.
			if (owner.fundCompanyText.getText().toString() == null
					|| owner.fundCompanyText.getText().toString().equals("")) {
				DialogHelper.showInfoDialog(owner, "請選擇或輸入「基金公司」");
			} else if (owner.fundItems.size() > 0) {
				DialogHelper.showListDialog(owner,
						owner.buildAdapter(FundConvertPage.ItemListKind.FundTarget),
						"請選擇基金標的", owner.createButtonListener(v.getId()));
			} else {
				owner.showLoading();
				owner.requestFundList("", owner.previewData.fundCode);
			}
			break;
		case R.id.describe_link:
			// describe_link and describe_link_icon both open fund08Url, and the two convet_way ids
			// both open fund09Url.
			ActivityLauncher.startActivityWithString(owner,
					WebIntroduce.class, owner.fund08Url);
			break;
		case R.id.describe_link_icon:
            playFadeAnimation(v);
			ActivityLauncher.startActivityWithString(owner,
					WebIntroduce.class, owner.fund08Url);
			break;
		case R.id.spend_amount_date:
			owner.showDatePicker(owner.spendDateText, "請選擇生效日期");
			break;
		case R.id.convet_way_introduce_link:
            playFadeAnimation(v);
			ActivityLauncher.startActivityWithString(owner,
					WebIntroduce.class, owner.fund09Url);
			break;
		case R.id.convet_way_introduce_text:
			ActivityLauncher.startActivityWithString(owner,
					WebIntroduce.class, owner.fund09Url);
			break;
		}
		return true;
	}
}
