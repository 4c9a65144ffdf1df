/*
 * Shows the outcome of a single fund purchase from an FI000404 handed over by the previous
 * activity. initData stores that object in orderData, getResultData hands the same object back,
 * InvestmentSubscribeField supplies the rows, and bindItemValue turns each row's raw value into
 * display text. Several rows read orderData rather than their own value, so initData has to have
 * run before any row is bound.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import android.os.Parcelable;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.mobilebank.funds.field.InvestmentSubscribeField;
import com.drateto.android.bk.mobilebank.funds.purchase.base.BaseResultActivity;
import com.drateto.android.bk.mobilebank.funds.purchase.base.FundPurchaseType;
import com.drateto.android.bk.object.FI000404;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

public class FundOncePurchaseResult extends BaseResultActivity {
    private FI000404 orderData;


    @Override
    protected void bindItemValue(ListWithTwoItem fieldItem, TextView valueLabel) {
		// Both account rows show the order's payAcnt instead of the row's own value, so a
		// revenueDeposit row always mirrors the pay account.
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
				// Appends the first five characters of introId, so introId "A123456" gives
				// name-A1234; a null id or one shorter than five characters throws inside
				// substring, the empty catch swallows it and the label is left unchanged.
				valueLabel.setText(orderData.introName+"-"+ orderData.introId.substring(0, 5));
			}catch(Exception ex) {}
		}else if( fieldItem.field.equals("salesName") ) {
			try{
				valueLabel.setText(orderData.salesName+"-"+ orderData.salesId.substring(0, 5));
			}catch(Exception ex) {}
		}else if( fieldItem.field.equals("amount") || fieldItem.field.equals("totalAmnt") ||
                fieldItem.field.equals("serviceFee") ){
			// NTD and JPY amounts go through formatIntegerAmount and every other currency through
			// formatAmountOrZero; both forms put the currency code in front and end with 元, so a
			// USD row reads "USD " plus the formatted value plus 元.
			if( !orderData.currency.equals("NTD") && !orderData.currency.equals("JPY") )
				valueLabel.setText(orderData.currency + " " + AmountFormatter.formatAmountOrZero(fieldItem.values) + "元" );
			else
				valueLabel.setText(orderData.currency + " " + AmountFormatter.formatIntegerAmount(fieldItem.values) + "元" );
		} else {
			valueLabel.setText(fieldItem.values);
		}
    }

    @Override
    public String getResultTitle() {
        return FundPurchaseType.Once.label;
    }

    @Override
    protected void initData() {
        orderData = (FI000404) ActivityLauncher.getParcelable(this);
    }

    @Override
    protected Parcelable getResultData() {
        return orderData;
    }

    @Override
    protected LabeledFields getFieldDescriptor() {
        return InvestmentSubscribeField.getDefault();
    }
}
