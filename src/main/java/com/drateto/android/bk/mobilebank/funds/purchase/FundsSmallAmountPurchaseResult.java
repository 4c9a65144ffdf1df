/*
 * Result screen for a small-amount fund purchase. initData reads back the FI000408 response
 * parcelled by the confirm screen. bindItemValue formats rows by the confirm screen's rules but
 * takes the payer account, fund name, IDs and currency from this response. After the base list is
 * populated, the list view height is set with a padding of 50.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import android.os.Parcelable;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.funds.field.FundApplyField;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.mobilebank.funds.purchase.base.BaseResultActivity;
import com.drateto.android.bk.object.FI000408;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.ViewUtils;

public class FundsSmallAmountPurchaseResult extends BaseResultActivity {
	/**
	 * Filled by initData and read by every binding and by getResultData.
	 */
	private FI000408 resultData;

	@Override
	public String getResultTitle() {
		return "基金申購";
	}

	@Override
	protected void bindItemValue(ListWithTwoItem listItem, TextView infoValueTextView) {
		if(listItem.field.equals("payAcnt") || listItem.field.equals("revenueDeposit")){
			// Both the payer account and revenue deposit rows show the response's payAcnt, not the
			// row's own value.
			infoValueTextView.setText(AmountFormatter.formatBankAccount(resultData.payAcnt));
		}else if(listItem.field.equals("fundName")){
			infoValueTextView.setText(resultData.getShowName());
		}else if(listItem.field.equals("trustAcnt")){
			infoValueTextView.setText(AmountFormatter.formatBankAccount(listItem.values));
		}else if(listItem.field.equals("enrollDate") || listItem.field.equals("effectDate")){
			infoValueTextView.setText(DateFormatter.formatRocDateTimeNonEmpty(listItem.values));
		}else if(listItem.field.equals("payDate")){
			infoValueTextView.setText(DateFormatter.toDayList(listItem.values));
		}else if(listItem.field.equals("baseRate") || listItem.field.equals("favorRate")){
			infoValueTextView.setText(listItem.values + "%");
		}else if(listItem.field.equals("introName")){
			try{
			// Uses the same name-plus-first-five-ID-characters format as the confirm screen. An
			// exception, such as a short or null ID, leaves the row text unchanged.
			infoValueTextView.setText(resultData.introName + "-" + resultData.introId.substring(0,5));
			}catch(Exception ex){
				
			}
		}else if(listItem.field.equals("salesName")){
			try{
			infoValueTextView.setText(resultData.salesName + "-" + resultData.salesId.substring(0,5));
			}catch(Exception ex){
				
			}
		}else if(listItem.field.equals("amount") || listItem.field.equals("totalAmnt") || listItem.field.equals("serviceFee")){
			// NTD and JPY use integer formatting and other currencies use formatAmountOrZero. A
			// JPY row shows JPY, a space, the integer amount, then 元.
			if(resultData.currency.equals("NTD") || resultData.currency.equals("JPY")){
				infoValueTextView.setText(resultData.currency + " " + AmountFormatter.formatIntegerAmount(listItem.values) + "元");
			}else{
				infoValueTextView.setText(resultData.currency + " " + AmountFormatter.formatAmountOrZero(listItem.values) + "元");
			}
		}else{
			infoValueTextView.setText(listItem.values);
		}
	}

	@Override
	protected void initData() {
		resultData = (FI000408) ActivityLauncher.getParcelable(this);

	}

	@Override
	protected Parcelable getResultData() {
		return resultData;
	}

	@Override
	protected LabeledFields getFieldDescriptor() {
		return FundApplyField.getDefault();
	}

	@Override
	public void populateList() {
		super.populateList();
        // Called after super.populateList, so the height helper sees the populated list.
        ViewUtils.setListViewHeightWithPadding(listView, 50);
	}

}
