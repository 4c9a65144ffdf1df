/*
 * Confirmation screen for a small-amount fund purchase. loadParcelData reads a FundsPurchaseData
 * parcel, and its FI000407 request feeds the row text, the request given to the base class, the
 * shown time and the FI000408 built by buildConfirmRequest. When the response arrives, the OTP
 * timer may be cancelled and the response is passed to the result screen.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import android.os.Parcelable;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.funds.field.FundApplyField;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.mobilebank.funds.purchase.base.BaseConfirmActivity;
import com.drateto.android.bk.mobilebank.funds.purchase.base.FundPurchaseType;
import com.drateto.android.bk.object.FI000408;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.FundsPurchaseData;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

public class FundsSmallAmountPurchaseConfirm extends BaseConfirmActivity {

	private FundsPurchaseData pagePurchaseData;
	
	/**
	 * A single FI000408 is kept for the activity's life and overwritten field by field on each
	 * buildConfirmRequest call, so every build returns the same object.
	 */
	private FI000408 confirmRequest = new FI000408();
	
	@Override
	protected void bindItemValue(ListWithTwoItem listItem, TextView infoValueTextView, int position) {
		if(listItem.field.equals("payAcnt") || listItem.field.equals("revenueDeposit")){
			infoValueTextView.setText(AmountFormatter.formatBankAccount(pagePurchaseData.requestFI000407.payAcnt));
		}else if(listItem.field.equals("fundName")){
			infoValueTextView.setText(pagePurchaseData.requestFI000407.getShowName());
		}else if(listItem.field.equals("trustAcnt")){
			infoValueTextView.setText(AmountFormatter.formatBankAccount(listItem.values));
		}else if(listItem.field.equals("enrollDate") || listItem.field.equals("effectDate")){
			infoValueTextView.setText(DateFormatter.formatRocDateTimeNonEmpty(listItem.values));
		}else if(listItem.field.equals("payDate")){
			infoValueTextView.setText(DateFormatter.toDayList(listItem.values));
		}else if(listItem.field.equals("baseRate") || listItem.field.equals("favorRate")){
			// Rates get a percent sign appended, so a value of 1.5 shows as 1.5%.
			infoValueTextView.setText(listItem.values + "%");
		}else if(listItem.field.equals("introName")){
			try{
			// Shows the name and the first five ID characters: introName ABC with introId
			// A123456789 gives ABC-A1234. An ID shorter than five characters, or a null field,
			// throws, and the catch leaves the row text unchanged.
			infoValueTextView.setText(pagePurchaseData.requestFI000407.introName + "-" + pagePurchaseData.requestFI000407.introId.substring(0,5));
			}catch(Exception ex){
				
			}
		}else if(listItem.field.equals("salesName")){
			try{
			// Uses the same name-plus-five-character format for the salesperson.
			infoValueTextView.setText(pagePurchaseData.requestFI000407.salesName + "-" + pagePurchaseData.requestFI000407.salesId.substring(0,5));
			}catch(Exception ex){
				
			}
		}else if(listItem.field.equals("amount") || listItem.field.equals("totalAmnt") || listItem.field.equals("serviceFee")){
			// NTD and JPY amounts use formatIntegerAmount and other currencies use
			// formatAmountOrZero. Both are prefixed with the currency code and a space and end
			// with 元.
			if(pagePurchaseData.requestFI000407.currency.equals("NTD") || pagePurchaseData.requestFI000407.currency.equals("JPY") ){
				infoValueTextView.setText(pagePurchaseData.requestFI000407.currency + " " + AmountFormatter.formatIntegerAmount(listItem.values) + "元"); 
			}else{
				infoValueTextView.setText(pagePurchaseData.requestFI000407.currency + " " + AmountFormatter.formatAmountOrZero(listItem.values) + "元");
			}
		}else{
			infoValueTextView.setText(listItem.values);
		}
	}

	@Override
	protected void handleResponse(Object response) {
		FI000408 resCode = (FI000408) response;

        // The OTP timer is cancelled only when AppConfig.getUpdateCheck() returns true.
        if (AppConfig.getUpdateCheck()) {
            cancelOtpTimer();
        }

		// The FI000408 response itself is parcelled to FundsSmallAmountPurchaseResult, whose
		// initData reads it back.
		ActivityLauncher.startActivityWithParcelable(this, FundsSmallAmountPurchaseResult.class, resCode);
		
	}

	@Override
	protected void setupViews() {
		this.setContentView(R.layout.funds_purchase_confrim);
		activity = this;
	}

	@Override
	protected void loadParcelData() {
		// Must run before any row binding or request building, since every other method reads
		// pagePurchaseData.
		pagePurchaseData = (FundsPurchaseData) ActivityLauncher.getParcelable(this);
	}

	@Override
	public String getNavTitle() {
		return FundPurchaseType.SmallAmount.label;
	}

	@Override
	protected Parcelable getRequestData() {
		// Gives the base class the FI000407 request from the parcel, the same object that
		// bindItemValue and buildConfirmRequest read.
		return pagePurchaseData.requestFI000407;
	}

	@Override
	protected LabeledFields getFieldDescriptor() {
		// Rows and labels come from the default FundApplyField descriptor, which the result screen
		// uses too.
		return FundApplyField.getDefault();
	}

	@Override
	protected IData buildConfirmRequest() {
		// Copies twenty FI000407 fields, including code and trnsToken, into the reused request.
		// Any field not copied here keeps its previous or default value.
		confirmRequest.custId = pagePurchaseData.requestFI000407.custId;
		confirmRequest.trustAcnt = pagePurchaseData.requestFI000407.trustAcnt;
		confirmRequest.fundCode = pagePurchaseData.requestFI000407.fundCode;
		confirmRequest.fundType = pagePurchaseData.requestFI000407.fundType;
		confirmRequest.amount = pagePurchaseData.requestFI000407.amount;
		confirmRequest.payAcnt = pagePurchaseData.requestFI000407.payAcnt;
		confirmRequest.salesId = pagePurchaseData.requestFI000407.salesId;
		confirmRequest.salesName = pagePurchaseData.requestFI000407.salesName;
		confirmRequest.introId = pagePurchaseData.requestFI000407.introId;
		confirmRequest.introName = pagePurchaseData.requestFI000407.introName;
		confirmRequest.enrollDate = pagePurchaseData.requestFI000407.enrollDate;
		confirmRequest.effectDate = pagePurchaseData.requestFI000407.effectDate;
		confirmRequest.currency = pagePurchaseData.requestFI000407.currency;
		confirmRequest.baseRate = pagePurchaseData.requestFI000407.baseRate;
		confirmRequest.favorRate = pagePurchaseData.requestFI000407.favorRate;
		confirmRequest.serviceFee = pagePurchaseData.requestFI000407.serviceFee;
		confirmRequest.payDate = pagePurchaseData.requestFI000407.payDate;
		confirmRequest.payDateS = pagePurchaseData.requestFI000407.payDateS;
		confirmRequest.code = pagePurchaseData.requestFI000407.code;
		confirmRequest.trnsToken = pagePurchaseData.requestFI000407.trnsToken;
		return confirmRequest;
	}

	@Override
	public String getCurrentTime() {
		// The time shown is the request's trnsDatetime, passed through formatRocDateTimeNonEmpty.
		return DateFormatter.formatRocDateTimeNonEmpty(pagePurchaseData.requestFI000407.trnsDatetime);
	}
	
}
