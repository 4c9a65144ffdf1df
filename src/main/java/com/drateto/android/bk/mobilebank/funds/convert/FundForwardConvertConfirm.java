/*
 * Shows the forward-conversion confirm page and builds the FI000510 confirm request from the
 * FI000509 response that the apply page put into the FundsConvertData parcel. loadParcelData reads
 * that parcel, and getParcel and getFieldDescriptor give the base class the FI000509 and the
 * TrustSwitchField layout. bindDetailRow formats each row's value by its field name. handleError
 * takes the FI000510 response, stops the loading indicator and, in update-check mode, the OTP
 * timer, and then opens FundForwardConvertResult with that response.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import android.os.Parcelable;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.funds.convert.apply.ConvertActivityBase;
import com.drateto.android.bk.mobilebank.funds.convert.apply.FundConvertMode;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.mobilebank.funds.field.TrustSwitchField;
import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.object.FI000510;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.FundsConvertData;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

public class FundForwardConvertConfirm extends ConvertActivityBase {
	private FundsConvertData pageConvertData;
	/**
	 * One FI000510 per activity; each buildConfirmRequest call overwrites its fields in place.
	 */
	private FI000510 confirmRequest = new FI000510();

	@Override
	protected void bindDetailRow(ListWithTwoItem item, TextView text, int position) {
		// The branches are tested in order and the first matching field name wins, so each name
		// uses the earliest branch that lists it.
		if (item.field.equals(("trustAcnt")) || item.field.equals(("payAccount")))
			text.setText(AmountFormatter.formatBankAccount(item.values));
		else if (item.field.equals(("enrollDate")) || item.field.equals(("effectDate")))
			text.setText(DateFormatter.formatRocDateTimeNonEmpty(item.values));
		else if (item.field.equals(("unit")) || item.field.equals(("outUnit")))
			text.setText(AmountFormatter.formatDecimal(item.values, 4));
		else if (item.field.equals("fundName"))
			text.setText(pageConvertData.requestFI000509.fundCode + " " + pageConvertData.requestFI000509.fundName);
		else if (item.field.equals("inFundName"))
			text.setText(pageConvertData.requestFI000509.inFundCode + " " + pageConvertData.requestFI000509.inFundName);
		else if (item.field.equals(("amount")) || item.field.equals(("outAmount"))) {
			// Amount rows follow the incoming currency: NTD and JPY go through
			// formatIntegerAmount, and all others through formatAmountOrZero, with 元 appended in
			// both cases.
			if (pageConvertData.requestFI000509.inCurrency.equals("NTD") || pageConvertData.requestFI000509.inCurrency.equals("JPY"))
				text.setText(AmountFormatter.formatIntegerAmount(item.values) + "元");
			else
				text.setText(AmountFormatter.formatAmountOrZero(item.values) + "元");
		} else if (item.field.equals("shortLineAmt")) {
			// shortLineAmt follows the outgoing currency and puts its code in front, e.g. currency
			// "USD" shows as "USD " plus the formatted value plus 元.
			if (pageConvertData.requestFI000509.currency.equals("NTD") || pageConvertData.requestFI000509.currency.equals("JPY"))
				text.setText(pageConvertData.requestFI000509.currency + " " + AmountFormatter.formatIntegerAmount(item.values) + "元");
			else
				text.setText(pageConvertData.requestFI000509.currency + " " + AmountFormatter.formatAmountOrZero(item.values) + "元");
		} else if (item.field.equals(("bankSrvFee")) || item.field.equals(("fndComSrvFee")) || item.field.equals(("totalFee")))
			text.setText(AmountFormatter.formatIntegerAmount(item.values) + "元");
		else if (item.field.equals(("outUnit")))
			text.setText(AmountFormatter.formatAmountOrZero(item.values));
		else {
			// Any field name not matched above shows its raw value unformatted.
			text.setText(item.values);
		}
	}

	@Override
	protected void handleError(Object response) {
		FI000510 resObj = (FI000510) response;
		dismissLoading();
		// The OTP timer is cancelled only in update-check mode, which is the same condition under
		// which the apply page passed OTP data on.
		if (AppConfig.getUpdateCheck())
			cancelOtpTimer();
		ActivityLauncher.startActivityWithParcelable(this, FundForwardConvertResult.class, resObj);
	}

	@Override
	protected void setupViews() {
		setContentView(R.layout.funds_purchase_confrim);
		// Stores this instance in the base class's activity field.
		activity = this;
	}

	@Override
	protected void loadParcelData() {
		pageConvertData = ((FundsConvertData) ActivityLauncher.getParcelable(this));
	}

	@Override
	public String getFundName() {
		return FundConvertMode.Forward.description;
	}

	@Override
	public String getHighRiskFlag() {
		// Returns the FI000509 response's trnsDatetime, formatted with formatRocDateTimeNonEmpty.
		return DateFormatter.formatRocDateTimeNonEmpty(pageConvertData.requestFI000509.trnsDatetime);
	}

	@Override
	protected Parcelable getParcel() {
		return pageConvertData.requestFI000509;
	}

	@Override
	protected LabeledFields getFieldDescriptor() {
		return TrustSwitchField.first();
	}

	@Override
	protected IData buildConfirmRequest() {
		// Copies each needed field from the FI000509 response, including its trnsToken; any
		// FI000510 field not set here keeps whatever it held before.
		confirmRequest.trustAcnt = pageConvertData.requestFI000509.trustAcnt;
		confirmRequest.transCode = pageConvertData.requestFI000509.transCode;
		confirmRequest.fundCode = pageConvertData.requestFI000509.fundCode;
		confirmRequest.investType = pageConvertData.requestFI000509.investType;
		confirmRequest.currency = pageConvertData.requestFI000509.currency;
		confirmRequest.inCurrency = pageConvertData.requestFI000509.inCurrency;
		confirmRequest.amount = pageConvertData.requestFI000509.amount;
		confirmRequest.unit = pageConvertData.requestFI000509.unit;
		confirmRequest.outAmount = pageConvertData.requestFI000509.outAmount;
		confirmRequest.outUnit = pageConvertData.requestFI000509.outUnit;
		confirmRequest.enrollDate = pageConvertData.requestFI000509.enrollDate;
		confirmRequest.effectDate = pageConvertData.requestFI000509.effectDate;
		confirmRequest.payAccount = pageConvertData.requestFI000509.payAccount;
		confirmRequest.redeemType = pageConvertData.requestFI000509.redeemType;
		confirmRequest.inFundCode = pageConvertData.requestFI000509.inFundCode;
		confirmRequest.bankSrvFee = pageConvertData.requestFI000509.bankSrvFee;
		confirmRequest.fndComSrvFee = pageConvertData.requestFI000509.fndComSrvFee;
		confirmRequest.trnsToken = pageConvertData.requestFI000509.trnsToken;
		return confirmRequest;
	}
}
