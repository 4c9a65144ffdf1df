/*
 * Shows the outcome of a forward fund purchase from the FI000406 reply passed on by
 * FundsForwardAmountConfirm. initData stores it in orderData, getResultData returns it,
 * SubscribeReserveField supplies the rows, and bindItemValue formats each row. Because the
 * account, fund name, referrer and currency rows read orderData, initData must run before rows are
 * bound.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import android.os.Parcelable;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.mobilebank.funds.field.SubscribeReserveField;
import com.drateto.android.bk.mobilebank.funds.purchase.base.BaseResultActivity;
import com.drateto.android.bk.object.FI000406;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

public class FundsForwardAmountResult extends BaseResultActivity {
    private FI000406 orderData;

	@Override
	protected void bindItemValue(ListWithTwoItem fieldItem, TextView valueLabel) {
		// Both account rows show orderData.payAcnt, not the row value.
		if( fieldItem.field.equals("payAcnt") || fieldItem.field.equals("revenueDeposit")){
			valueLabel.setText(AmountFormatter.formatBankAccount(orderData.payAcnt));
		}else if( fieldItem.field.equals("fundName") ) {
			valueLabel.setText(orderData.getShowName());
		}else if( fieldItem.field.equals("trustAcnt") ) {
			valueLabel.setText(AmountFormatter.formatBankAccount(fieldItem.values));
		}else if( fieldItem.field.equals("enrollDate") || fieldItem.field.equals("effectDate") ) {
			valueLabel.setText(DateFormatter.formatRocDateTimeNonEmpty(fieldItem.values));
		}else if( fieldItem.field.equals("payDate") ) {
			valueLabel.setText(DateFormatter.toDayList(fieldItem.values));
		}else if( fieldItem.field.equals("baseRate") || fieldItem.field.equals("favorRate") ) {
			valueLabel.setText(fieldItem.values + "%");
		}else if( fieldItem.field.equals("introName") ) {
			try{
				// Unlike the salesName branch, a null or empty introName leaves the label
				// untouched; otherwise an introId shorter than five characters throws and is
				// swallowed. Example: introName "X" with introId "C555555" shows X-C5555.
				if(orderData.introName != null && !orderData.introName.equals(""))
					valueLabel.setText(orderData.introName+"-"+ orderData.introId.substring(0, 5));
			}catch(Exception ex) {

			}
		}else if( fieldItem.field.equals("salesName") ) {
			try{
				valueLabel.setText(orderData.salesName+"-"+ orderData.salesId.substring(0, 5));
			}catch(Exception ex) {}
		}else if( fieldItem.field.equals("amount") || fieldItem.field.equals("totalAmnt") ||
                fieldItem.field.equals("serviceFee") ){

			// NTD and JPY go through formatIntegerAmount, other currencies through
			// formatAmountOrZero, and all amounts end with 元.
			if( !orderData.currency.equals("NTD") && !orderData.currency.equals("JPY"))
				valueLabel.setText(orderData.currency + " " + AmountFormatter.formatAmountOrZero(fieldItem.values) + "元" );
			else
				valueLabel.setText(orderData.currency + " " + AmountFormatter.formatIntegerAmount(fieldItem.values) + "元" );
		} else {
			valueLabel.setText(fieldItem.values);
		}
	}

	@Override
	public String getResultTitle() {
		// The title here is a fixed string, while the once-purchase result page takes its title
		// from FundPurchaseType.Once.label.
		return "基金預約申購";
	}

	@Override
	protected void initData() {
		orderData = (FI000406) ActivityLauncher.getParcelable(this);
	}

	@Override
	protected Parcelable getResultData() {
		return orderData;
	}

	@Override
	protected LabeledFields getFieldDescriptor() {
		return SubscribeReserveField.getDefault();
	}

}
