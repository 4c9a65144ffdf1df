/*
 * Shows the result of a forward fund conversion, using the FI000510 response that the confirm page
 * passed in its intent. initConfig reads that object, and getParcel and getFields give the base
 * class the same object and the TrustSwitchDetailField layout. bindResultRow formats each row by
 * field name, and onAfterInit sets the list's height with a padding of 70.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import android.os.Parcelable;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.funds.convert.apply.FundConvertMode;
import com.drateto.android.bk.mobilebank.funds.convert.apply.ResultActivityBase;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.mobilebank.funds.field.TrustSwitchDetailField;
import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.object.FI000510;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.ViewUtils;

public class FundForwardConvertResult extends ResultActivityBase {
	private FI000510 resultData;

	@Override
	protected void bindResultRow(ListWithTwoItem item, TextView text) {
		// Field names are tested in order and the first match wins; unmatched names show their raw
		// value.
		if (item.field.equals(("trustAcnt")) || item.field.equals(("payAccount")))
			text.setText(AmountFormatter.formatBankAccount(item.values));
		else if (item.field.equals("inFundName"))
			text.setText(resultData.inFundCode + " " + item.values);
		else if (item.field.equals(("unit")) || item.field.equals(("outUnit")))
			text.setText(AmountFormatter.formatDecimal(item.values, 4));
		else if (item.field.equals(("enrollDate")) || item.field.equals(("effectDate")))
			text.setText(DateFormatter.formatRocDateTimeNonEmpty(item.values));
		else if (item.field.equals("fundName"))
			text.setText(resultData.fundCode + " " + resultData.fundName);
		else if (item.field.equals(("amount")) || item.field.equals(("outAmount"))) {
			// NTD and JPY amounts are shown as whole numbers and other currencies through
			// formatAmountOrZero, with 元 appended.
			if (resultData.inCurrency.equals("NTD") || resultData.inCurrency.equals("JPY"))
				text.setText(AmountFormatter.formatIntegerAmount(item.values) + "元");
			else
				text.setText(AmountFormatter.formatAmountOrZero(item.values) + "元");
		} else if (item.field.equals("shortLineAmt")) {
			// Here the integer-or-decimal choice for shortLineAmt follows inCurrency, while the
			// code put in front is currency.
			if (resultData.inCurrency.equals("NTD") || resultData.inCurrency.equals("JPY"))
				text.setText(resultData.currency + " " + AmountFormatter.formatIntegerAmount(item.values) + "元");
			else
				text.setText(resultData.currency + " " + AmountFormatter.formatAmountOrZero(item.values) + "元");
		} else if (item.field.equals(("bankSrvFee")) || item.field.equals(("fndComSrvFee")) || item.field.equals(("totalFee")))
			text.setText(AmountFormatter.formatIntegerAmount(item.values) + "元");
		else
			text.setText(item.values);
	}

	@Override
	public String getPageTitle() {
		return FundConvertMode.Forward.description;
	}

	@Override
	protected void initConfig() {
		resultData = (FI000510) ActivityLauncher.getParcelable(this);
	}

	@Override
	protected Parcelable getParcel() {
		return resultData;
	}

	@Override
	protected LabeledFields getFields() {
		return TrustSwitchDetailField.first();
	}

	@Override
	protected void onAfterInit() {
		// Passes 70 as the padding for the list height once the base class has finished its setup.
		ViewUtils.setListViewHeightWithPadding(listView, 70);
	}

}
