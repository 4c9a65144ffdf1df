/*
 * Result screen for a single fund conversion. initConfig reads the FI000508 parcel passed on by
 * the confirm step. bindResultRow formats each row of TrustSwitchBriefField.first() against that
 * parcel. onAfterInit passes the list view and 70 to setListViewHeightWithPadding.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import android.os.Parcelable;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.funds.convert.apply.FundConvertMode;
import com.drateto.android.bk.mobilebank.funds.convert.apply.ResultActivityBase;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.mobilebank.funds.field.TrustSwitchBriefField;
import com.drateto.android.bk.object.FI000508;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.ViewUtils;

public class FundSingleConvertResult 
	extends ResultActivityBase {
	
	private FI000508 resultData;
	
	/**
	 * Follows the confirm screen's row formatting with three differences. outUnit is not given
	 * four decimals, bookDate is formatted like enrollDate, and shortLineAmt picks its decimal
	 * count from inCurrency while still prefixing currency. For example, with inCurrency JPY, an
	 * amount row '5000' is shown as formatDecimal('5000', 0) followed by 元.
	 */
	@Override
	protected void bindResultRow(ListWithTwoItem item, TextView view) {
		if (item.field.equals("trustAcnt") || item.field.equals("payAccount")) { 
			view.setText(AmountFormatter.formatDateSeparated(item.values));
        } else if (item.field.equals("unit")) {
        	view.setText(AmountFormatter.formatDecimal(item.values, 4));
        } else if (item.field.equals("inFundName")) {
        	view.setText(String.valueOf(resultData.inFundCode) + " " + item.values);
        } else if (item.field.equals("enrollDate") || item.field.equals("bookDate")) {
        	view.setText(DateFormatter.formatRocDateTimeNonEmpty(item.values));
        } else if (item.field.equals("fundName")) {
			view.setText(String.valueOf(resultData.fundCode) + " " + resultData.fundName);
		} else if (item.field.equals("amount") || item.field.equals("outAmount")) {
			if (resultData.inCurrency.equals("NTD") || resultData.inCurrency.equals("JPY")) {
				view.setText(AmountFormatter.formatDecimal(item.values, 0) + "元");
			} else {
				view.setText(AmountFormatter.formatDecimal(item.values, 2) + "元");
			}
		} else if (item.field.equals("shortLineAmt")) {
			if (resultData.inCurrency.equals("NTD") || resultData.inCurrency.equals("JPY")) {
				view.setText(resultData.currency + " " + AmountFormatter.formatDecimal(item.values, 0) + "元");
			} else {
				view.setText(resultData.currency + " " + AmountFormatter.formatDecimal(item.values, 2) + "元");
			}
		} else if (item.field.equals("bankSrvFee") || item.field.equals("fndComSrvFee") || item.field.equals("totalFee")) {
			view.setText(AmountFormatter.formatDecimal(item.values, 0) + "元");
		} else {
			view.setText(item.values);
		}
	}
	
	@Override
	public String getPageTitle() {
		return FundConvertMode.Single.description;
	}

	@Override
	protected void initConfig() {
		// Fills resultData, which bindResultRow and getParcel dereference.
		resultData = (FI000508) ActivityLauncher.getParcelable(this);
	}

	@Override
	protected Parcelable getParcel() {
		return resultData;
	}

	@Override
	protected LabeledFields getFields() {
		return TrustSwitchBriefField.first();
	}
	
	@Override
	protected void onAfterInit() {
		ViewUtils.setListViewHeightWithPadding(listView, 70);
	}

}
