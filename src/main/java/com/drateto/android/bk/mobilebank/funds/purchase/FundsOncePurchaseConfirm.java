/*
 * Shows the confirmation page for a single fund purchase, built from the FundsPurchaseData parcel
 * the launcher passed in, and forwards the server's reply to the result page. loadParcelData has
 * to run before any other override, because each of them dereferences pagePurchaseData.
 * bindItemValue formats each labeled row, mostly from the FI000403 request held in the parcel.
 * buildConfirmRequest mirrors that request into an FI000404, and handleResponse takes the FI000404
 * reply and opens FundOncePurchaseResult.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import android.os.Parcelable;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.mobilebank.funds.field.SubscribeSimpleField;
import com.drateto.android.bk.mobilebank.funds.purchase.base.BaseConfirmActivity;
import com.drateto.android.bk.mobilebank.funds.purchase.base.FundPurchaseType;
import com.drateto.android.bk.object.FI000404;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.FundsPurchaseData;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

/**
 * 單筆申購確認
 */
public class FundsOncePurchaseConfirm extends BaseConfirmActivity {

	/**
	 * Set only in loadParcelData; every other method here reads requestFI000403 through it
	 * and throws if the launching parcelable was absent.
	 */
	private FundsPurchaseData pagePurchaseData;
	/**
	 * One instance is kept for the page's lifetime, and buildConfirmRequest overwrites its fields
	 * on every call instead of allocating a new request.
	 */
	private FI000404 requestData = new FI000404();

	@Override
	protected void setupViews() {
		setContentView(R.layout.funds_purchase_confrim);
		// The base class's activity field has to point at this page before the base class uses it.
		activity = this;
	}

	@Override
	protected void loadParcelData() {
		pagePurchaseData = (FundsPurchaseData) ActivityLauncher
				.getParcelable(this);
	}

	@Override
	public String getNavTitle() {
		return FundPurchaseType.Once.label;
	}

	@Override
	protected Parcelable getRequestData() {
		// The page describes the original FI000403 request, not the FI000404 confirmation built
		// later.
		return pagePurchaseData.requestFI000403;
	}

	@Override
	protected LabeledFields getFieldDescriptor() {
		return SubscribeSimpleField.getDefault();
	}

	@Override
	public String getCurrentTime() {
		// The header time comes from the request's trnsDatetime, formatted in the ROC calendar.
		return DateFormatter
				.formatRocDateTimeNonEmpty(pagePurchaseData.requestFI000403.trnsDatetime);
	}

	/**
	 * Copies the original FI000403 request field by field into the reusable FI000404 object, which
	 * onConfirm sends with the same values and transaction token.
	 */
	@Override
	protected IData buildConfirmRequest() {
		requestData.custId = pagePurchaseData.requestFI000403.custId;
		requestData.trustAcnt = pagePurchaseData.requestFI000403.trustAcnt;
		requestData.fundCode = pagePurchaseData.requestFI000403.fundCode;
		requestData.fundType = pagePurchaseData.requestFI000403.fundType;
		requestData.amount = pagePurchaseData.requestFI000403.amount;
		requestData.payAcnt = pagePurchaseData.requestFI000403.payAcnt;
		requestData.salesId = pagePurchaseData.requestFI000403.salesId;
		requestData.salesName = pagePurchaseData.requestFI000403.salesName;
		requestData.introId = pagePurchaseData.requestFI000403.introId;
		requestData.introName = pagePurchaseData.requestFI000403.introName;
		requestData.enrollDate = pagePurchaseData.requestFI000403.enrollDate;
		requestData.effectDate = pagePurchaseData.requestFI000403.effectDate;
		requestData.currency = pagePurchaseData.requestFI000403.currency;
		requestData.baseRate = pagePurchaseData.requestFI000403.baseRate;
		requestData.favorRate = pagePurchaseData.requestFI000403.favorRate;
		requestData.serviceFee = pagePurchaseData.requestFI000403.serviceFee;
		requestData.trnsToken = pagePurchaseData.requestFI000403.trnsToken;

		// The same object is returned on every call, so a second confirmation carries the same
		// field values.
		return requestData;
	}

	@Override
	protected void bindItemValue(ListWithTwoItem item, TextView tv, int position) {
		// Both payAcnt and revenueDeposit rows show the request's payAcnt, not the row's own
		// value.
		if (item.field.equals("payAcnt") || item.field.equals("revenueDeposit")) {
			tv.setText(AmountFormatter
					.formatDateSeparated(pagePurchaseData.requestFI000403.payAcnt));
		} else if (item.field.equals("fundName")) {
			tv.setText(pagePurchaseData.requestFI000403.getCodeName());
		} else if (item.field.equals("trustAcnt")) {
			// Unlike payAcnt, the trust account is taken from the row value itself.
			tv.setText(AmountFormatter.formatDateSeparated(item.values));
		} else if (item.field.equals("enrollDate")
				|| item.field.equals("effectDate")) {
			tv.setText(DateFormatter.formatRocDateTimeNonEmpty(item.values));
		} else if (item.field.equals("baseRate")
				|| item.field.equals("favorRate")) {
			// Rates are shown as received with a percent sign appended, e.g. "1.25" becomes
			// "1.25%".
			tv.setText(item.values + "%");
		} else if (item.field.equals("introName")) {
			// Shows the name followed by the first five characters of the ID. If introId is null
			// or shorter than five characters, the exception is swallowed and this call sets no
			// text.
			try {
				tv.setText(pagePurchaseData.requestFI000403.introName + "-"
						+ pagePurchaseData.requestFI000403.introId.substring(0, 5));
			} catch (Exception ex) {
			}

		} else if (item.field.equals("salesName")) {
			try {

				tv.setText(pagePurchaseData.requestFI000403.salesName + "-"
						+ pagePurchaseData.requestFI000403.salesId.substring(0, 5));
			} catch (Exception ex) {
			}
		} else if (item.field.equals("amount") || item.field.equals("totalAmnt")
				|| item.field.equals("serviceFee")) {
			// NTD and JPY amounts go through integer formatting; any other currency, such as USD,
			// uses formatAmountOrZero. Both forms are prefixed with the currency code and end with
			// 元.
			if (pagePurchaseData.requestFI000403.currency.equals("NTD")
					|| pagePurchaseData.requestFI000403.currency.equals("JPY")) {
				tv.setText(pagePurchaseData.requestFI000403.currency + " "
						+ AmountFormatter.formatIntegerAmount(item.values) + "元");
			} else {
				tv.setText(pagePurchaseData.requestFI000403.currency + " "
						+ AmountFormatter.formatAmountOrZero(item.values) + "元");
			}

		} else {
			// Any field not matched above is shown as its raw value.
			tv.setText(item.values);
		}
	}

	@Override
	protected void handleResponse(Object object) {
		FI000404 fi000404 = (FI000404) object;
		// The purchase kind label is set on the reply so the result page can show it.
		fi000404.investmentWay = "單筆申購";

		if (AppConfig.getUpdateCheck()) {
			// The OTP timer is cancelled only when the update-check setting is on.
			cancelOtpTimer();
		}

		ActivityLauncher.startActivityWithParcelable(this,
				FundOncePurchaseResult.class, fi000404);
	}

}
