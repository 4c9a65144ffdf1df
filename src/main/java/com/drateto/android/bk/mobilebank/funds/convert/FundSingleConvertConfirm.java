/*
 * Confirmation step for a single fund conversion. The parceled FundsConvertData goes into
 * convertData, and its requestFI000507 both fills the detail rows and serves as the parcel.
 * buildConfirmRequest copies fields from it into one reusable FI000508 request. handleError casts
 * its result to FI000508, dismisses loading and opens FundSingleConvertResult with it.
 * ConvertActivityBase decides when each hook runs.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import android.os.Parcelable;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.funds.convert.apply.ConvertActivityBase;
import com.drateto.android.bk.mobilebank.funds.convert.apply.FundConvertMode;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.mobilebank.funds.field.TrustSwitchBriefField;
import com.drateto.android.bk.object.FI000508;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.FundsConvertData;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

public class FundSingleConvertConfirm 
	extends ConvertActivityBase {
	
	/**
	 * Created once in the constructor and refilled on each buildConfirmRequest call, so repeated
	 * calls return the same object.
	 */
	private FI000508 requestData;
	private FundsConvertData convertData;
	
	
	public FundSingleConvertConfirm() {
		super();
		requestData = new FI000508();
	}

	/**
	 * Formats one detail row by its field key. Accounts go through formatDateSeparated, units and
	 * outUnits get four decimals, and fund names are prefixed with their fund code. The enroll
	 * date is shown as an ROC date-time, and fees get zero decimals plus 元. Unmatched keys show
	 * the raw value.
	 */
	@Override
	protected void bindDetailRow(ListWithTwoItem item, TextView view, int index) {
		if (item.field.equals("trustAcnt") || item.field.equals("payAccount")) { 
			view.setText(AmountFormatter.formatDateSeparated(item.values));
        } else if (item.field.equals("unit") || item.field.equals("outUnit")) {
        	view.setText(AmountFormatter.formatDecimal(item.values, 4));
        } else if (item.field.equals("inFundName")) {
        	view.setText(String.valueOf(convertData.requestFI000507.inFundCode) + " " + item.values);
        } else if (item.field.equals("enrollDate")) {
        	view.setText(DateFormatter.formatRocDateTimeNonEmpty(item.values));
        } else if (item.field.equals("fundName")) {
			view.setText(String.valueOf(convertData.requestFI000507.fundCode) + " " + convertData.requestFI000507.fundName);
		} else if (item.field.equals("amount") || item.field.equals("outAmount")) {
			// Amount decimals follow inCurrency: zero for NTD or JPY, two otherwise. For example,
			// '1234.5' with inCurrency USD is shown as formatDecimal('1234.5', 2) followed by 元.
			if (convertData.requestFI000507.inCurrency.equals("NTD") || convertData.requestFI000507.inCurrency.equals("JPY")) {
				view.setText(AmountFormatter.formatDecimal(item.values, 0) + "元");
			} else {
				view.setText(AmountFormatter.formatDecimal(item.values, 2) + "元");
			}
		} else if (item.field.equals("shortLineAmt")) {
			// Unlike amounts, shortLineAmt chooses its decimals by the outbound currency and
			// prefixes that currency code.
			if (convertData.requestFI000507.currency.equals("NTD") || convertData.requestFI000507.currency.equals("JPY")) {
				view.setText(convertData.requestFI000507.currency + " " + AmountFormatter.formatDecimal(item.values, 0) + "元");
			} else {
				view.setText(convertData.requestFI000507.currency + " " + AmountFormatter.formatDecimal(item.values, 2) + "元");
			}
		} else if (item.field.equals("bankSrvFee") || item.field.equals("fndComSrvFee") || item.field.equals("totalFee")) {
			view.setText(AmountFormatter.formatDecimal(item.values, 0) + "元");
		} else {
			view.setText(item.values);
		}
	}

	/**
	 * Precondition: result must be an FI000508, because the cast throws ClassCastException for any
	 * other type.
	 */
	@Override
	protected void handleError(Object result) {
		FI000508 data = (FI000508) result;
		dismissLoading();
		
		if (AppConfig.getUpdateCheck()) {
			cancelOtpTimer();
		}
		
		// The reply becomes the parcel that FundSingleConvertResult.initConfig reads back.
		ActivityLauncher.startActivityWithParcelable(this, FundSingleConvertResult.class, data);
	}
	
	@Override
	protected void setupViews() {
		setContentView(R.layout.funds_purchase_confrim);
		activity = this;
	}

	@Override
	protected void loadParcelData() {
		// Must run before bindDetailRow, getHighRiskFlag or buildConfirmRequest, since they all dereference
		// convertData.
		convertData = ((FundsConvertData) ActivityLauncher.getParcelable(this));
	}

	@Override
	public String getFundName() {
		return FundConvertMode.Single.description;
	}

	/**
	 * The value comes from the request's trnsDatetime, formatted by formatRocDateTimeNonEmpty;
	 * loadParcelData must have run first.
	 */
	@Override
	public String getHighRiskFlag() {
		return DateFormatter.formatRocDateTimeNonEmpty(convertData.requestFI000507.trnsDatetime);
	}

	@Override
	protected Parcelable getParcel() {
		// Returns the inner request object, not the FundsConvertData wrapper.
		return convertData.requestFI000507;
	}

	@Override
	protected LabeledFields getFieldDescriptor() {
		return TrustSwitchBriefField.first();
	}

	/**
	 * Copies eighteen fields one by one from requestFI000507 into the shared requestData. Other
	 * request fields used on this screen, such as fundName and trnsDatetime, are not copied, so
	 * any field the confirm telegram needs must be added here.
	 */
	@Override
	protected IData buildConfirmRequest() {
		requestData.trustAcnt = convertData.requestFI000507.trustAcnt;
		requestData.transCode = convertData.requestFI000507.transCode;
		requestData.fundCode = convertData.requestFI000507.fundCode;
		requestData.investType = convertData.requestFI000507.investType;
		requestData.currency = convertData.requestFI000507.currency;
		requestData.inCurrency = convertData.requestFI000507.inCurrency;
		requestData.amount = convertData.requestFI000507.amount;
		requestData.unit = convertData.requestFI000507.unit;
		requestData.outAmount = convertData.requestFI000507.outAmount;
		requestData.outUnit = convertData.requestFI000507.outUnit;
		requestData.enrollDate = convertData.requestFI000507.enrollDate;
		requestData.effectDate = convertData.requestFI000507.effectDate;
		requestData.payAccount = convertData.requestFI000507.payAccount;
		requestData.redeemType = convertData.requestFI000507.redeemType;
		requestData.inFundCode = convertData.requestFI000507.inFundCode;
		requestData.bankSrvFee = convertData.requestFI000507.bankSrvFee;
		requestData.fndComSrvFee = convertData.requestFI000507.fndComSrvFee;
		requestData.trnsToken = convertData.requestFI000507.trnsToken;
		return requestData;
	}

}
