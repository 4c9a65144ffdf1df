/*
 * Result screen after payment: initContent reads the payment object from the launch intent, and
 * the base result activity lists its fields. getFundsData picks the field set from trnsRsltCode,
 * and bindItem formats each value by field name.
 */
package com.drateto.android.bk.mobilebank.otherspayment.vibo;

import android.os.Parcelable;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.TransResultActivity;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.mobilebank.funds.field.TransferHistoryField;
import com.drateto.android.bk.mobilebank.funds.field.TransferRecordField;
import com.drateto.android.bk.object.F7000902;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

public class VIBOFeeResultShower extends TransResultActivity {

	private F7000902 resultData;

	private String title = "繳交威寶電信費";

	@Override
	protected void bindItem(ListWithTwoItem item, TextView detail) {
		if ("trnsDateTime".equals(item.field)) {
			detail.setText(DateFormatter.formatDateTime(item.values));

		} else if ("transPaymentType".equals(item.field)) {
			detail.setText("威寶電信費");
		} else if ("trnsfrOutAccnt".equals(item.field)) {

			detail.setText(AmountFormatter.formatDateOrEmpty(item.values));
		}

		else if ("trnsfrAmount".equals(item.field)) {
			// A null amount shows as "0" plus the unit suffix instead of being passed to the
			// formatter.
			String result = item.values == null ? "0" : AmountFormatter
					.formatIntegerAmount(item.values);
			detail.setText(result + "元");
		} else if ("billDt".equals(item.field)) {
			if (item.values != null)
				detail.setText("" + DateFormatter.formatYearMonth(item.values, true));
			else
				detail.setText("");
		} else {
			detail.setText("" + item.values);
		}
	}

	@Override
	public String getResultTitle() {
		return title;
	}

	@Override
	protected void initContent() {
		resultData = (F7000902) ActivityLauncher
				.getParcelable(this);
	}

	@Override
	protected Parcelable getResultData() {
		return resultData;
	}

	@Override
	protected LabeledFields getFundsData() {
		// Code "0" selects the first TransferHistoryField set and any other code the first
		// TransferRecordField set; trnsRsltCode must be non-null because equals is called on it.
		return resultData.trnsRsltCode.equals("0") ? TransferHistoryField
				.first() : TransferRecordField.first();
	}

}
