/*
 * Result screen for a Taipei water-fee payment: it loads the F7001001 reply from its parcel in
 * initContent. It returns that reply as the result data and uses TransactionField's first
 * descriptor to pick the rows. bindItem formats each row by its field name.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.os.Parcelable;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.TransResultActivity;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.mobilebank.funds.field.TransactionField;
import com.drateto.android.bk.object.F7001001;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.navigation.ActivityLauncher;

public class TaipeiWaterFeeResultShower extends TransResultActivity {

	private String titleText = "臺北自來水費繳費";
	/**
	 * Filled in initContent from the parcel sent by TaipeiWaterFeeConfirmer.handleResponse.
	 */
	private F7001001 billData;

	@Override
	protected LabeledFields getFundsData() {
		return TransactionField.values()[0];
	}
	
	@Override
	protected void bindItem(ListWithTwoItem twoItem,TextView result) {
		if ("trnsDateTime".equals(twoItem.field)) {
			result.setText("" + DateFormatter.formatDateTime(twoItem.values));
		} else if ("account".equals(twoItem.field)) {
			result.setText("" + AmountFormatter.formatDateOrEmpty(twoItem.values));
		}else if ("billDate".equals(twoItem.field)) {
			result.setText(twoItem.values);
		}else if ("bussNO".equals(twoItem.field)) {
			result.setText(AmountFormatter.formatBankAccount(twoItem.values));
		}
		else if ("recordDate".equals(twoItem.field)) {
			// Formatted through formatDateTime, like trnsDateTime.
			result.setText("" + DateFormatter.formatDateTime(twoItem.values));
		}  else if ("balance".equals(twoItem.field) || "trnsfrAmount".equals(twoItem.field)) {
			String fourDotThree = AmountFormatter.formatIntegerAmount(twoItem.values);
			// An empty string from the formatter means the raw value is shown without the "元"
			// suffix; any other result gets the suffix.
			if(fourDotThree.equals("")){
				result.setText(twoItem.values);
			}else{
				result.setText(fourDotThree + "元");
			}
		}else {
			result.setText(twoItem.values);
		}
	}
	
	@Override
	public String getResultTitle() {
		return titleText;
	}

	@Override
	protected void initContent() {
		billData=(F7001001)ActivityLauncher.getParcelable(this);

	}
	
	@Override
	protected Parcelable getResultData() {
		return billData;
	}
}
